/*
 * Click handler that opens a quick link by passing its model to the adapter's listener, which is
 * cast to QuickLinksActivity. Case 0 and every other variant make the same call, so the variant
 * value does not change what a click does.
 */
package app.adapter;

import android.view.View;

import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.model.QuickLinkDataModel;

public final class QuickLinkClickListener implements View.OnClickListener {
    public final int variant;
    public final QuickLinkAdapter adapter;
    public final QuickLinkDataModel model;

    @Override
    public final void onClick(View view) {
        // Both branches cast the adapter's listener, so they throw a ClassCastException unless it
        // is a QuickLinksActivity.
        switch (variant) {
            case 0:
                QuickLinkAdapter quickLinkAdapter = adapter;
                QuickLinkDataModel quickLinkDataModel = model;
                ((QuickLinksActivity) quickLinkAdapter.listener).openQuickLink(quickLinkDataModel);
                return;
            default:
                QuickLinkAdapter quickLinkAdapter2 = adapter;
                QuickLinkDataModel quickLinkDataModel2 = model;
                ((QuickLinksActivity) quickLinkAdapter2.listener).openQuickLink(quickLinkDataModel2);
                return;
        }
    }

    public QuickLinkClickListener(QuickLinkAdapter quickLinkAdapter, QuickLinkDataModel quickLinkDataModel, int variant) {
        this.variant = variant;
        this.adapter = quickLinkAdapter;
        this.model = quickLinkDataModel;
    }
}
