/*
 * Read-only wrapper whose getter returns the held ArrayList itself, so changes a caller makes are
 * shared; it returns null if the list was never filled.
 */
package com.tornevo.core.model;

import java.util.ArrayList;
import java.util.List;

// Response holding current-affairs bytes.
public class CurrentAffairBytesResponseModel {
    private ArrayList<CurrentAffairBytesModel> currentAffairBytesModelArrayList;

    public ArrayList<CurrentAffairBytesModel> getCurrentAffairBytesModelArrayList() {
        return currentAffairBytesModelArrayList;
    }
}
