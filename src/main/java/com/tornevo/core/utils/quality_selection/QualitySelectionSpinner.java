package com.tornevo.core.utils.quality_selection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/** The player's drop-down of video qualities ("Auto", "720p", ...). */
public class QualitySelectionSpinner extends AppCompatSpinner {

    public QualitySelectionSpinner(Context context) {
        super(context);
    }

    public QualitySelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QualitySelectionSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the given qualities, the first one selected. */
    public void setQualities(List<String> qualities) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, new ArrayList<>(qualities));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }

    /** The quality shown, or null when none is. */
    public String getSelectedQuality() {
        Object item = getSelectedItem();
        // Null when there is no adapter or the list is empty.
        return item == null ? null : item.toString();
    }
}
