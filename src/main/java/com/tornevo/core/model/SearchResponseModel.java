/*
 * Holds five typed lists of hits; nothing in the class fills them, so any list may be null and
 * should be checked before iterating.
 */
package com.tornevo.core.model;

import java.util.List;

// Search results by kind: courses, test series, products and recorded classes.
public class SearchResponseModel {
    private List<CourseModel> courseList;
    private List<TestSeriesModel> testSeriesList;
    private List<ProductDataItem> productsList;
    /**
     * Recorded classes come in two lists: paid ones as AllRecordModel and free ones as
     * AllRecordYoutubeClassModel.
     */
    private List<AllRecordModel> paidRecordsList;
    private List<AllRecordYoutubeClassModel> freeRecordsList;

    public List<CourseModel> getCourseList() {
        return courseList;
    }

    public List<TestSeriesModel> getTestSeriesList() {
        return testSeriesList;
    }

    public List<ProductDataItem> getProductsList() {
        return productsList;
    }

    public List<AllRecordModel> getPaidRecordsList() {
        return paidRecordsList;
    }

    public List<AllRecordYoutubeClassModel> getFreeRecordsList() {
        return freeRecordsList;
    }
}
