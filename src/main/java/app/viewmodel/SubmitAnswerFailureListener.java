package app.viewmodel;

import com.google.android.gms.tasks.OnFailureListener;
import timber.log.Timber;

/**
 * Logs a live-quiz answer that could not be written to the database.
 */
public final class SubmitAnswerFailureListener implements OnFailureListener {
    /**
     * Holds no state, so one shared instance serves every write.
     */
    public static final SubmitAnswerFailureListener INSTANCE = new SubmitAnswerFailureListener();

    @Override
    public final void onFailure(Exception e) {
        // Only logged; the answer is not written again.
        Timber.d("Submit answer failed : " + e.getMessage());
    }
}
