/*
 * Read-only wrapper; getData returns null if no list was filled in.
 */
package com.tornevo.core.model;

import java.util.List;

// Response holding current-affairs items.
public class CaResponse {
    private List<CaModel> data;

    public List<CaModel> getData() {
        return data;
    }
}
