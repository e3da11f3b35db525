/*
 * Handles two taps on the study material screen: mode 0 opens the store search screen, and any
 * other mode shows the activity's own search bar.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.StoreSearchActivity;
import com.tornevo.core.activity.StudyMaterialActivity;

public final class StudyMaterialClickListener implements View.OnClickListener {
    public final StudyMaterialActivity activity;
    public final int mode;

    public StudyMaterialClickListener(StudyMaterialActivity studyMaterialActivity, int mode) {
        this.mode = mode;
        this.activity = studyMaterialActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentMode = this.mode;
        StudyMaterialActivity studyMaterialActivity = this.activity;
        switch (currentMode) {
            case 0:
                studyMaterialActivity.startActivity(new Intent(studyMaterialActivity, StoreSearchActivity.class));
                break;
            // Every non-zero mode lands here; visibility 0 is VISIBLE.
            default:
                studyMaterialActivity.searchBar.setVisibility(0);
                break;
        }
    }
}
