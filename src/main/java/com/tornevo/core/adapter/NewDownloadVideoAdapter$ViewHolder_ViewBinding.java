/*
 * Fills every view field of the adapter's row holder by finding a required child view in the
 * inflated row and casting it to the widget type that field declares. Each lookup passes the id
 * together with a description of the field, and ButterKnife uses that description in the exception
 * it throws when the view is absent or of another type. Binding therefore either completes in full
 * or fails at the first id the layout lacks. Unbinding clears nothing.
 */
package com.tornevo.core.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.razorpay.R;

import butterknife.internal.Utils;

public class NewDownloadVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Runs once for each holder, from ButterKnife.bind in the holder's constructor, so a layout that
   * lacks any of these ids fails when the row is created rather than when it is first shown. Each
   * call repeats the id twice, once to find the view and once to cast it.
   */
  public NewDownloadVideoAdapter$ViewHolder_ViewBinding(
      NewDownloadVideoAdapter.ViewHolder target, View view) {
    // The icon, title and actionText ids come from the imported R class, and the other ids come
    // from the fully qualified one. Both sets must resolve to ids that exist in the row layout.
    target.icon =
        Utils.castView(
            Utils.findRequiredView(view, R.id.icon, "field 'icon'"),
            R.id.icon,
            "field 'icon'",
            ImageView.class);
    target.title =
        Utils.castView(
            Utils.findRequiredView(view, R.id.title, "field 'title'"),
            R.id.title,
            "field 'title'",
            TextView.class);
    target.progressBar =
        Utils.castView(
            Utils.findRequiredView(
                view, com.reed.learning.R.id.progress_bar, "field 'progressBar'"),
            com.reed.learning.R.id.progress_bar,
            "field 'progressBar'",
            ProgressBar.class);
    target.progress =
        Utils.castView(
            Utils.findRequiredView(
                view, com.reed.learning.R.id.progress, "field 'progress'"),
            com.reed.learning.R.id.progress,
            "field 'progress'",
            TextView.class);
    target.downloadSpeed =
        Utils.castView(
            Utils.findRequiredView(
                view, com.reed.learning.R.id.download_speed, "field 'downloadSpeed'"),
            com.reed.learning.R.id.download_speed,
            "field 'downloadSpeed'",
            TextView.class);
    target.remainingTime =
        Utils.castView(
            Utils.findRequiredView(
                view, com.reed.learning.R.id.remaining_time, "field 'remainingTime'"),
            com.reed.learning.R.id.remaining_time,
            "field 'remainingTime'",
            TextView.class);
    target.status =
        Utils.castView(
            Utils.findRequiredView(view, com.reed.learning.R.id.status, "field 'status'"),
            com.reed.learning.R.id.status,
            "field 'status'",
            TextView.class);
    target.downloadInfoLayout =
        Utils.castView(
            Utils.findRequiredView(
                view, com.reed.learning.R.id.download_info_layout, "field 'downloadInfoLayout'"),
            com.reed.learning.R.id.download_info_layout,
            "field 'downloadInfoLayout'",
            LinearLayout.class);
    target.actionText =
        Utils.castView(
            Utils.findRequiredView(view, R.id.action_text, "field 'actionText'"),
            R.id.action_text,
            "field 'actionText'",
            TextView.class);
    target.actionButton =
        Utils.castView(
            Utils.findRequiredView(
                view, com.reed.learning.R.id.action_button, "field 'actionButton'"),
            com.reed.learning.R.id.action_button,
            "field 'actionButton'",
            LinearLayout.class);
    target.remove =
        Utils.castView(
            Utils.findRequiredView(view, com.reed.learning.R.id.remove, "field 'remove'"),
            com.reed.learning.R.id.remove,
            "field 'remove'",
            TextView.class);
    target.layout =
        Utils.castView(
            Utils.findRequiredView(view, com.reed.learning.R.id.layout, "field 'layout'"),
            com.reed.learning.R.id.layout,
            "field 'layout'",
            LinearLayout.class);
  }

  /**
   * The body is empty, so the holder keeps its references to the row's views after unbind is
   * called.
   */
  @Override
  public void unbind() {
  }
}
