package com.tornevo.core.model;

// The answer to a help request; callers read only its status code.
public class HelpResponseModel {
}
