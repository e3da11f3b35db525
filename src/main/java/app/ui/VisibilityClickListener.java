/*
 * Click handler that makes the host GoogleDriveCourseDetailFragment's coupon input layout visible;
 * it never hides it again.
 */
package app.ui;

import android.view.View;

public class VisibilityClickListener implements View.OnClickListener {
    public final GoogleDriveCourseDetailFragment host;

    public VisibilityClickListener(GoogleDriveCourseDetailFragment host) { this.host = host; }

    @Override
    public void onClick(View v) { host.couponInputLayout.setVisibility(View.VISIBLE); }
}
