/*
 * Supplies fragments for a ViewPager2 tab strip: two tabs, or three when an extra tab is
 * requested. Each fragment receives the host activity as a TestSubjectiveView, so the Activity
 * passed in must implement that interface or the constructor throws ClassCastException.
 */
package app.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.contract.TestSubjectiveView;
import app.ui.RecordedClassesFragment;
import app.ui.TestSubjectiveDownloadFragment;
import app.ui.TestSubjectiveResultFragment;

public class LiveTabsAdapter extends FragmentStateAdapter {

    public boolean hasExtraTab;

    public TestSubjectiveView activity;

    public LiveTabsAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                           Activity activity, boolean extraTab) {
        super(fragmentManager, lifecycle);
        this.activity = (TestSubjectiveView) activity;
        hasExtraTab = extraTab;
    }

    @Override
    public int getItemCount() {
        return hasExtraTab ? 3 : 2;
    }

    /**
     * Position 0 gives the subjective download fragment, 1 recorded classes and 2 results. A new
     * fragment is built on each call, and any other position gets null.
     */
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) return new TestSubjectiveDownloadFragment(activity);
        if (position == 1) return new RecordedClassesFragment(activity);
        if (position == 2) return new TestSubjectiveResultFragment(activity);
        return null;

    }
}
