/*
 * Wraps the list of centres; the getter returns the stored list or null.
 */
package com.tornevo.core.model;

import java.util.List;

// The offline centres.
public class OfflineCentersResponse {
    private List<OfflineCenterModel> data;

    public List<OfflineCenterModel> getData() {
        return data;
    }
}
