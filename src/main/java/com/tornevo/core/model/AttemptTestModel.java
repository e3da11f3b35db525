package com.tornevo.core.model;

// Response of checking whether a test may be attempted.
public class AttemptTestModel {
}
