package com.tornevo.core.model;

// Response of posting an API quota update.
public class ApiQuotaModel {
}
