/*
 * Holds one help request: who raised it and when, the issue, the chosen reason, the reply and a
 * photo link. All are read-only strings exposed through getters.
 */
package com.tornevo.core.model;

// A help request of the user and its answer.
public class UserHelpDataModel {
    private String userName;
    private String dateTime;
    private String issue;
    private String reasonSelect;
    private String response;
    private String photo;

    public String getUserName() {
        return userName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getIssue() {
        return issue;
    }

    public String getReasonSelect() {
        return reasonSelect;
    }

    public String getResponse() {
        return response;
    }

    public String getPhoto() {
        return photo;
    }
}
