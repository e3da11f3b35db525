package com.tornevo.core.model;

import java.util.ArrayList;
import java.util.List;

// Response holding the combo offers and their total count.
public class ComboResponseModel {
    /**
     * The concrete ArrayList type is part of the getter's signature.
     */
    private ArrayList<ComboModel> comboModelArrayList;
    /**
     * total is a String held apart from the list. Nothing here ties it to the list's size.
     */
    private String total;

    public ArrayList<ComboModel> getComboModelArrayList() {
        return comboModelArrayList;
    }

    public String getTotal() {
        return total;
    }
}
