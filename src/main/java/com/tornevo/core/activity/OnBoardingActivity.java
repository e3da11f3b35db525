/*
 * Shows the onboarding pages in a ViewPager and wires the next button and the footer view to one
 * OnBoardingClickListener, with an int telling them apart. The listener can find where the pager
 * stands through getPosition.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.reed.learning.R;

import app.adapter.OnboardingPagerAdapter;
import app.binding.ContentBinding;
import app.listeners.CheckoutActivity;
import app.listeners.OnBoardingClickListener;

/** Three onboarding pages (OnboardingPagerAdapter); next pages on, skip goes to OpeningActivity. */
public class OnBoardingActivity extends CheckoutActivity {

    public static final int $stable = 0;

    /** Variant 5 of ContentBinding: thirdView is the pager, contentView the next button. */
    public ContentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        // The eight views must go in this order, because ContentBinding exposes them by slot: the
        // pager lands in thirdView and the next button in contentView.
        binding = new ContentBinding(
                (RelativeLayout) findViewById(R.id.onboarding_root),
                (FrameLayout) findViewById(R.id.onboarding_skip_layout),
                (Button) findViewById(R.id.onboarding_next),
                (FrameLayout) findViewById(R.id.onboarding_next_layout),
                (PageIndicatorView) findViewById(R.id.onboarding_indicator),
                (RelativeLayout) findViewById(R.id.onboarding_bottom),
                (FrameLayout) findViewById(R.id.onboarding_pager_layout),
                (ViewPager) findViewById(R.id.onboarding_pager));
        ViewPager pager = (ViewPager) binding.thirdView;
        // Uses the activity's support fragment manager, so the page fragments belong to this
        // activity.
        pager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager(), this));
        ((Button) binding.contentView).setOnClickListener(new OnBoardingClickListener(this, 0));
        ((FrameLayout) binding.footerView).setOnClickListener(new OnBoardingClickListener(this, 1));
    }

    /** The pager's current page moved by offset. */
    public int getPosition(int offset) {
        // Example: on page 1, offset 1 returns 2 and offset -1 returns 0.
        return ((ViewPager) binding.thirdView).getCurrentItem() + offset;
    }
}
