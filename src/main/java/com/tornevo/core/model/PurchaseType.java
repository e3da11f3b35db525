package com.tornevo.core.model;

// The kind of item bought, with the item type id the server uses.
public enum PurchaseType {
    None(0),
    Course(1),
    StudyMaterial(2),
    TestSeries(3),
    DynamicNotes(4),
    Store(5),
    GoogleDriveCourse(6),
    Counselling(7);

    /**
     * Keys equal the ordinals today, but use getKey: reordering the constants changes ordinals,
     * not keys.
     */
    private final int key;

    PurchaseType(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}
