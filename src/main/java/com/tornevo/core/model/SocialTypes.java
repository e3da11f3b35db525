package com.tornevo.core.model;

// The kind of a help contact option.
public enum SocialTypes {
    /**
     * These are the only two kinds of help contact option.
     */
    EMAIL, PHONE
}
