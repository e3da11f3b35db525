/*
 * Four attempt states; each constant's name() returns its lowercase spelling exactly as written.
 */
package com.tornevo.core.model;

public enum AttemptType {
    correct, wrong, unattempted, combined
}
