package com.tornevo.core.model;

// The reply to a purchase or lead request; callers read only its HTTP status.
public class PaymentResponse {
}
