/*
 * Wraps the product list; getData returns it or null.
 */
package com.tornevo.core.model;

import java.util.List;

// The store products.
public class ProductResponse {
    private List<ProductDataItem> data;

    public List<ProductDataItem> getData() {
        return data;
    }
}
