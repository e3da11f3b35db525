/*
 * Screen contract that is told which view was clicked, with a tag string and a list position.
 */
package app.contract;

import android.view.View;

public interface ViewClickView extends BaseView {
    void onViewClicked(View view, String tag, int position);
}
