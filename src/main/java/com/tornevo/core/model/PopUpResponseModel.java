package com.tornevo.core.model;

import java.util.ArrayList;

// The pop-ups the server offers and their count.
public class PopUpResponseModel {
    private ArrayList<PopUpModel> popUpModelArrayList;
    /**
     * total is a String sent separately, and nothing checks it against the list's size.
     */
    private String total;

    public ArrayList<PopUpModel> getPopUpModelArrayList() {
        return popUpModelArrayList;
    }

    public String getTotal() {
        return total;
    }
}
