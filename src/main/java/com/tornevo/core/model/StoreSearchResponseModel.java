package com.tornevo.core.model;

import java.util.List;

// The store search reply: the matching products.
public class StoreSearchResponseModel {
    /**
     * The list is named productRecords, not data, and it may be null.
     */
    private List<ProductDataItem> productRecords;

    public List<ProductDataItem> getProductRecords() {
        return productRecords;
    }
}
