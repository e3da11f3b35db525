package com.tornevo.core.model;

// The end of a test attempt sent to the server.
public class UpdateTestAttemptRequestModel {
}
