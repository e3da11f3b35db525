package com.tornevo.core.model;

// The questions matched to an instant doubt image.
public class InstantDoubtsData {
}
