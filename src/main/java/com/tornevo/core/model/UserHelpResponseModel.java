package com.tornevo.core.model;

import java.util.List;

// The reply listing the user's help requests.
public class UserHelpResponseModel {
    /**
     * No setter or constructor sets this, so it stays null unless filled from the reply.
     */
    private List<UserHelpDataModel> data;

    public List<UserHelpDataModel> getData() {
        return data;
    }
}
