package com.tornevo.core.model;

// An app that must not be installed while the app runs.
public class BlockedAppModel {
    /**
     * Both name and packageName are nullable Strings with no setters.
     */
    private String name;
    private String packageName;

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
