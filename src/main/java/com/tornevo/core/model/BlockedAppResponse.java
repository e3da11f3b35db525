package com.tornevo.core.model;

import java.util.List;

// Response holding the list of blocked apps.
public class BlockedAppResponse {
    /**
     * Nothing here assigns data, so it may be null. Check it before iterating.
     */
    private List<BlockedAppModel> data;

    public List<BlockedAppModel> getData() {
        return data;
    }
}
