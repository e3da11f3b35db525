/*
 * Supplies a fixed three-page onboarding pager: each position maps to an OnBoardingFragment built
 * with one of three drawables, and each title is "Page " plus the zero-based index.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.OnBoardingFragment;
import com.reed.learning.R;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * The context argument is neither stored nor passed on; only the fragment manager reaches the
     * superclass.
     */
    public OnboardingPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 1 gives "Page 1", so titles start at "Page 0".
        StringBuilder sb = new StringBuilder("Page ");
        sb.append(position);
        return sb.toString();
    }

    @Override
    public Fragment getItem(int position) {
        OnBoardingFragment fragment = null;
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    fragment = OnBoardingFragment.newInstance(R.drawable.onboarding_3);
                }
            } else {
                fragment = OnBoardingFragment.newInstance(R.drawable.onboarding_2);
            }
        } else {
            fragment = OnBoardingFragment.newInstance(R.drawable.onboarding_1);
        }
        // Any position outside 0 to 2 leaves fragment null, so this check throws; getCount
        // returning 3 keeps the pager inside that range.
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
