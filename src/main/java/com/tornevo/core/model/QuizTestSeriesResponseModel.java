/*
 * Wraps the test series list; getData returns null if it is never filled.
 */
package com.tornevo.core.model;

import java.util.List;

// The quiz test series.
public class QuizTestSeriesResponseModel {
    private List<QuizTestSeriesDataModel> data;

    public List<QuizTestSeriesDataModel> getData() {
        return data;
    }
}
