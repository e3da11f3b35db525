package com.tornevo.core.model;

// The request for an interactive live class token.
public class LiveInteractiveGenerateTokenModel {
}
