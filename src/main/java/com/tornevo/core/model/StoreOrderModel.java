package com.tornevo.core.model;

// A saved book order of the store.
public class StoreOrderModel {
}
