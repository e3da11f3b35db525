/*
 * Binds a search screen's views into its activity. Each required view is found by id in the source
 * view, cast to its expected widget type and stored on the target. The back and search frames also
 * send clicks to the activity's single onViewClicked handler. Lookup happens once, in the
 * constructor, in the order listed. The first missing or mistyped view stops binding with an
 * exception that names that field.
 */
package com.tornevo.core.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.reed.learning.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    View view;
    // For the two clickable views, the found view is kept in a local. The same instance is then
    // cast into the field and given the listener. The description names the method as well, so a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", FrameLayout.class);
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap does not call onViewClicked twice. onViewClicked gets the clicked
    // view and must tell back from search by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text field, result lists and section layouts from here on are only stored. No listener
    // is attached to them here.
    target.searchText = Utils.castView(Utils.findRequiredView(source, R.id.search_text, "field 'searchText'"), R.id.search_text, "field 'searchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", FrameLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.freeRecordList = Utils.castView(Utils.findRequiredView(source, R.id.free_record_list, "field 'freeRecordList'"), R.id.free_record_list, "field 'freeRecordList'", RecyclerView.class);
    target.paidRecordList = Utils.castView(Utils.findRequiredView(source, R.id.paid_record_list, "field 'paidRecordList'"), R.id.paid_record_list, "field 'paidRecordList'", RecyclerView.class);
    target.noDataImage = Utils.castView(Utils.findRequiredView(source, R.id.no_data_image, "field 'noDataImage'"), R.id.no_data_image, "field 'noDataImage'", ImageView.class);
    target.noDataText = Utils.castView(Utils.findRequiredView(source, R.id.no_data_text, "field 'noDataText'"), R.id.no_data_text, "field 'noDataText'", TextView.class);
    target.noDataLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_data_layout, "field 'noDataLayout'"), R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    target.courseList = Utils.castView(Utils.findRequiredView(source, R.id.course_list, "field 'courseList'"), R.id.course_list, "field 'courseList'", RecyclerView.class);
    target.testSeriesList = Utils.castView(Utils.findRequiredView(source, R.id.test_series_list, "field 'testSeriesList'"), R.id.test_series_list, "field 'testSeriesList'", RecyclerView.class);
    target.testSeriesLayout = Utils.castView(Utils.findRequiredView(source, R.id.test_series_layout, "field 'testSeriesLayout'"), R.id.test_series_layout, "field 'testSeriesLayout'", LinearLayout.class);
    target.courseLayout = Utils.castView(Utils.findRequiredView(source, R.id.course_layout, "field 'courseLayout'"), R.id.course_layout, "field 'courseLayout'", LinearLayout.class);
    target.storeLayout = Utils.castView(Utils.findRequiredView(source, R.id.store_layout, "field 'storeLayout'"), R.id.store_layout, "field 'storeLayout'", LinearLayout.class);
    target.storeList = Utils.castView(Utils.findRequiredView(source, R.id.store_list, "field 'storeList'"), R.id.store_list, "field 'storeList'", RecyclerView.class);
  }

  /**
   * unbind is empty: the fields and listeners set above are not cleared, so the activity still
   * references its views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
