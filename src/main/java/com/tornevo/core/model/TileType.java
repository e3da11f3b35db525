/*
 * Lists the tile type names as a fixed list behind a single shared instance. The private
 * constructor makes INSTANCE the only object.
 */
package com.tornevo.core.model;

import java.util.Arrays;
import java.util.List;

// The tile types the home screen knows how to open.
public final class TileType {
    public static final TileType INSTANCE = new TileType();

    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException. Names are case-sensitive, so contains("books") does not match
     * BOOKS.
     */
    private final List<String> ALL_TYPES = Arrays.asList(
            "BOOKS", "ONLY_BOOKS", "CATEGORIZED_BOOKS", "NOTES", "PDF_DYNAMIC", "FREE_COURSES", "PAID_COURSES",
            "CATEGORIZED_COURSES", "FREE_PAID_COURSE", "CURRENT_AFFAIRS", "CURRENT_AFFAIRS_BYTES", "E_BOOKS",
            "TEST_SERIES", "QUIZ_SERIES", "DAILY_QUIZ", "TIMETABLE", "PDF_TIMETABLE", "PREVIOUS_YEAR", "SYLLABUS",
            "FEATURED_CLASSES", "ZOOM_CLASSES", "JOB_ALERTS", "MOCK_TEST_PDF", "PREVIOUS_YEAR_WITH_EXAMS",
            "COUNSELLING", "AUDIO", "FEED", "DISCUSSION", "QUICK_LINKS", "BLOG", "STUDY_MATERIAL",
            "OFFLINE_CENTRES", "EXTERNAL_BOOK", "TEACHERS", "QR_CODE", "INSTANT_DOUBTS");

    private TileType() {
    }

    public List<String> getALL_TYPES() {
        return ALL_TYPES;
    }
}
