package com.tornevo.core.model;

// The reply to a delivery pincode check; callers read only its HTTP status.
public class PincodeResponseModel {
}
