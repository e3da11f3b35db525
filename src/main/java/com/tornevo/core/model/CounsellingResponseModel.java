package com.tornevo.core.model;

import java.util.List;

// Response holding the counselling offers.
public class CounsellingResponseModel {
    private List<CounsellingDataModel> data;

    public List<CounsellingDataModel> getData() {
        return data;
    }
}
