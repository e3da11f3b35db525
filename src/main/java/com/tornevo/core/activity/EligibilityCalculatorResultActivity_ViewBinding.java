/*
 * Finds the no-data layout and the eligibility list in the inflated view, casts each to its widget
 * type and stores it on the target activity. Binding fails with an exception if either view is
 * missing or has the wrong type.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.reed.learning.R;

public class EligibilityCalculatorResultActivity_ViewBinding implements Unbinder {
  public EligibilityCalculatorResultActivity_ViewBinding(EligibilityCalculatorResultActivity target,
      View source) {
    target.noDataLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'"), R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.eligibilityListRecycler = Utils.castView(Utils.findRequiredView(source, R.id.eligibilityListRecycler, "field 'eligibilityListRecycler'"), R.id.eligibilityListRecycler, "field 'eligibilityListRecycler'", RecyclerView.class);
  }

  /**
   * unbind does nothing, so the activity keeps both view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
