/*
 * Retry click handler for a TestTermsFragment. Mode 0 retries at once through the host's
 * TestActivity. Any other mode first checks the network, and when offline it stops the host's
 * spinner and shows the no-internet text in place of the status text and content.
 */
package app.ui;

import android.view.View;

import com.tornevo.core.activity.TestActivity;
import com.reed.learning.R;

import app.util.AppUtils;

public final class RetryClickListener2 implements View.OnClickListener {
    public final int mode;
    public final TestTermsFragment host;
    public RetryClickListener2(TestTermsFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                TestTermsFragment host = this.host;
                ((TestActivity) host.activity).retry();
                return;
            default:
                TestTermsFragment host1 = this.host;
                if (AppUtils.isNetworkAvailable(host1.activity)) {
                    ((TestActivity) host1.activity).retry();
                    return;
                }
                host1.refreshLayout.setRefreshing(false);
                host1.noInternetText.setText(host1.activity.getResources().getString(R.string.no_internet_));
                host1.statusText.setVisibility(View.GONE);
                host1.noInternetText.setVisibility(View.VISIBLE);
                host1.contentLayout.setVisibility(View.GONE);
                return;
        }
    }
}
