package com.tornevo.core.model;

// Response of creating a BharatX transaction.
public class BharatXResponseModel {
    /**
     * data may be null, so check it before calling getRedirectUrl.
     */
    private BharatXDataModel data;

    public BharatXDataModel getData() {
        return data;
    }
}
