package com.tornevo.core.model;

// The reply to a submitted book order.
public class SubmitOrderResponse {
}
