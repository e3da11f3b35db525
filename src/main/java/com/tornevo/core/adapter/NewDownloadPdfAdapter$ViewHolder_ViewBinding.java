/*
 * Fills the twelve view fields of a NewDownloadPdfAdapter.ViewHolder from one inflated row,
 * finding each view by id and casting it to the field's widget type. The constructor does all the
 * work: once it returns, every field is set, and unbind adds nothing afterwards.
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

public class NewDownloadPdfAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws an IllegalStateException naming the field when the id is absent from
     * the row, and castView throws when the view is not the expected type. A layout change that
     * drops or retypes a view therefore fails here, when the holder is created, rather than later
     * when it is bound.
     */
    public NewDownloadPdfAdapter$ViewHolder_ViewBinding(NewDownloadPdfAdapter.ViewHolder viewHolder, View view) {
        // The icon, title and actionText ids come from the imported R class, while the other nine
        // come from com.reed.learning.R. A changed id must be changed in the class it is read
        // from.
        viewHolder.icon = Utils.castView(Utils.findRequiredView(view, R.id.icon, "field 'icon'"), R.id.icon, "field 'icon'", ImageView.class);
        viewHolder.title = Utils.castView(Utils.findRequiredView(view, R.id.title, "field 'title'"), R.id.title, "field 'title'", TextView.class);
        viewHolder.progressBar = Utils.castView(Utils.findRequiredView(view, com.reed.learning.R.id.progress_bar, "field 'progressBar'"), com.reed.learning.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        viewHolder.progress = Utils.castView(Utils.findRequiredView(view, com.reed.learning.R.id.progress, "field 'progress'"), com.reed.learning.R.id.progress, "field 'progress'", TextView.class);
        viewHolder.downloadSpeed = Utils.castView(Utils.findRequiredView(view, com.reed.learning.R.id.download_speed, "field 'downloadSpeed'"), com.reed.learning.R.id.download_speed, "field 'downloadSpeed'", TextView.class);
        viewHolder.remainingTime = Utils.castView(Utils.findRequiredView(view, com.reed.learning.R.id.remaining_time, "field 'remainingTime'"), com.reed.learning.R.id.remaining_time, "field 'remainingTime'", TextView.class);
        viewHolder.status = Utils.castView(Utils.findRequiredView(view, com.reed.learning.R.id.status, "field 'status'"), com.reed.learning.R.id.status, "field 'status'", TextView.class);
        viewHolder.downloadInfoLayout = Utils.castView(Utils.findRequiredView(view, com.reed.learning.R.id.download_info_layout, "field 'downloadInfoLayout'"), com.reed.learning.R.id.download_info_layout, "field 'downloadInfoLayout'", LinearLayout.class);
        viewHolder.actionText = Utils.castView(Utils.findRequiredView(view, R.id.action_text, "field 'actionText'"), R.id.action_text, "field 'actionText'", TextView.class);
        viewHolder.actionButton = Utils.castView(Utils.findRequiredView(view, com.reed.learning.R.id.action_button, "field 'actionButton'"), com.reed.learning.R.id.action_button, "field 'actionButton'", LinearLayout.class);
        viewHolder.remove = Utils.castView(Utils.findRequiredView(view, com.reed.learning.R.id.remove, "field 'remove'"), com.reed.learning.R.id.remove, "field 'remove'", TextView.class);
        viewHolder.layout = Utils.castView(Utils.findRequiredView(view, com.reed.learning.R.id.layout, "field 'layout'"), com.reed.learning.R.id.layout, "field 'layout'", LinearLayout.class);
    }

    /**
     * Keeps no reference to the holder, so unbinding leaves its fields set.
     */
    @Override
    public void unbind() {
    }
}
