package com.tornevo.core.activity;

import android.os.Bundle;

/**
 * A test series opened from a slider, popup, feed or eligibility result (extras "id", "type",
 * "is_notification"): loaded by id, then shown in TestSeriesDetailFragment, as NewTestTitleActivity
 * shows it.
 */
public class SliderTestSeriesActivity extends NewTestTitleActivity {

    @Override
    protected void readExtras(Bundle extras) {
        // With no extras bundle, parseId receives null instead of this line throwing.
        testSeriesId = parseId(extras == null ? null : extras.get("id"));
    }
}
