/*
 * Wraps the purchase list under data; it stays null until filled.
 */
package com.tornevo.core.model;

import java.util.List;

// The user's purchases.
public class MyPurchaseResponse {
    private List<MyPurchaseModel> data;

    public List<MyPurchaseModel> getData() {
        return data;
    }
}
