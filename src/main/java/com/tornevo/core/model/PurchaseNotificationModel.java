/*
 * Holds what one notification needs, set only through the full constructor and read through
 * getters.
 */
package com.tornevo.core.model;

// What the purchase notification shows and opens.
public class PurchaseNotificationModel {
    private String title;
    private String id;
    private String image;
    /**
     * testId is kept apart from id and may be null.
     */
    private String testId;
    /**
     * type is a PurchaseType, so only its eight constants or null are possible.
     */
    private PurchaseType type;

    public PurchaseNotificationModel() {
    }

    public PurchaseNotificationModel(String title, String id, String image, String testId, PurchaseType type) {
        this.title = title;
        this.id = id;
        this.image = image;
        this.testId = testId;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTestId() {
        return testId;
    }

    public PurchaseType getType() {
        return type;
    }
}
