/*
 * Runnable for StudyMaterialActivity. Mode 0 sets the title and loads the content fragment; any
 * other mode shows the activity's dialog. In mode 0 the flags are checked in a fixed order
 * (categorized books, only books, then e-books), with the plain study fragment as the fallback,
 * and onFragmentLoaded runs after whichever fragment was loaded.
 */
package app.listeners;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.CategorizedBookFragment;
import app.ui.EbookListFragment;
import app.ui.OnlyBooksFragment;
import app.ui.StudyFragment;
import app.util.AppUtils;
import com.tornevo.core.activity.StudyMaterialActivity;

public final class StudyMaterialRunnable implements Runnable {
    public final int mode;
    public final StudyMaterialActivity activity;

    public StudyMaterialRunnable(StudyMaterialActivity studyMaterialActivity, int mode) {
        this.mode = mode;
        this.activity = studyMaterialActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                StudyMaterialActivity studyMaterialActivity = this.activity;
                Bundle bundle = new Bundle();
                // The title is first set to the activity's title, or "Study Material" when that is
                // empty. The book branches then overwrite it, so only the study-fragment branch
                // keeps it. For example, title "Physics" with showEbooks true ends as "E-Books".
                studyMaterialActivity.titleView.setText(AppUtils.isNullOrEmpty(studyMaterialActivity.title) ? "Study Material" : studyMaterialActivity.title);
                if (studyMaterialActivity.showCategorizedBooks) {
                    studyMaterialActivity.loadFragment(new CategorizedBookFragment());
                    studyMaterialActivity.titleView.setText("Books");
                } else if (studyMaterialActivity.showOnlyBooks) {
                    studyMaterialActivity.loadFragment(new OnlyBooksFragment());
                    studyMaterialActivity.titleView.setText("Books");
                } else if (studyMaterialActivity.showEbooks) {
                    studyMaterialActivity.loadFragment(new EbookListFragment());
                    studyMaterialActivity.titleView.setText("E-Books");
                } else {
                    // The study fragment gets an empty Bundle as its arguments.
                    Fragment fragment = new StudyFragment();
                    fragment.setArguments(bundle);
                    studyMaterialActivity.loadFragment(fragment);
                }
                studyMaterialActivity.onFragmentLoaded();
                return;
            default:
                this.activity.dialog.show();
                return;
        }
    }
}
