/*
 * View model that loads doubt lists and doubt comments for a DoubtListView, and only for a
 * logged-in user. When a stack base is stored, each request goes to a URL built from it; otherwise
 * it goes to the API's fixed endpoint. Each route has its own callback that delivers results to
 * the same view.
 */
package app.viewmodel;

import android.app.Application;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DoubtViewModel extends BaseViewModel implements CustomErrorHandler {

    /**
     * The stack base is read from preferences once, when the model is built, so a stack chosen
     * later is not seen by this instance. An empty value selects the fixed endpoints.
     */
    public final String selectedStack = prefs.getString("SELECTED_STACK", "");

    public DoubtViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void getDoubtComments(app.contract.DoubtListView doubtListView, String doubtId) {
        Intrinsics.checkNotNullParameter(doubtId, "doubtId");
        if (isLoggedIn()) {
            if (!AppUtils.isNullOrEmpty(selectedStack)) {
                // The stored stack is joined directly to the path with no separator, so it has to
                // end with a slash itself.
                api.getDoubtCommentsByUrl(selectedStack + "doubt/get_doubt_comments", "-1", doubtId).enqueue(new DoubtCommentCallback(doubtListView, this));
                return;
            }
            // Without a stored stack, the fixed-endpoint call is used with the fallback callback.
            api.getDoubtComments("-1", doubtId).enqueue(new DoubtCommentFallbackCallback(doubtListView, this));
            return;
        }
        // When the user is not logged in, no request is sent and the view gets error code 1001.
        handleErrorResponse(doubtListView, 1001);
    }

    public final void getDoubtList(app.contract.DoubtListView doubtListView, String examId, String subjectId) {
        if (isLoggedIn()) {
            if (!AppUtils.isNullOrEmpty(selectedStack)) {
                api.getDoubtListByUrl(selectedStack + "doubt/get_doubt_list", "-1", examId, subjectId).enqueue(new DoubtListCallback(doubtListView, this));
                return;
            }
            api.getDoubtList("-1", examId, subjectId).enqueue(new DoubtListFallbackCallback(doubtListView, this));
            return;
        }
        handleErrorResponse(doubtListView, 1001);
    }
}
