/*
 * The constructor sets every field except userId, which setUserId adds afterwards; only start can
 * be read back.
 */
package com.tornevo.core.model;

// The body of a search: the text, where it comes from, filters, offset and who searches.
public class SearchRequestModel {
    private String search;
    private String source;
    private String category;
    private String subCategory;
    private String exam;
    /**
     * start is an int, so the no-arg constructor leaves it at 0.
     */
    private int start;
    private String teacherId;
    private String userId;

    public SearchRequestModel() {
    }

    /**
     * userId is not a constructor parameter, so it stays null unless setUserId is called.
     */
    public SearchRequestModel(String search, String source, String category, String subCategory, String exam, int start, String teacherId) {
        this.search = search;
        this.source = source;
        this.category = category;
        this.subCategory = subCategory;
        this.exam = exam;
        this.start = start;
        this.teacherId = teacherId;
    }

    public int getStart() {
        return start;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
