package com.tornevo.core.model;

// The answer to an instant doubt view-time update; callers do not read it.
public class InstantDoubtsUpdateViewResponseModel {
}
