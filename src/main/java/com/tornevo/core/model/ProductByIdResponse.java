/*
 * Wraps a single product; getData returns it or null.
 */
package com.tornevo.core.model;

// One store product.
public class ProductByIdResponse {
    private ProductDataItem data;

    public ProductDataItem getData() {
        return data;
    }
}
