/*
 * Handles the onboarding screen's two buttons. Kind 0 moves the pager forward or, past the last
 * page, opens OpeningActivity; any other kind skips straight to OpeningActivity. Both exits finish
 * the onboarding screen, so Back does not return to it.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.binding.ContentBinding;
import com.tornevo.core.activity.OnBoardingActivity;
import com.tornevo.core.activity.OpeningActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingClickListener implements View.OnClickListener {
    public final int kind;
    public final OnBoardingActivity activity;

    public OnBoardingClickListener(OnBoardingActivity onBoardingActivity, int i) {
        this.kind = i;
        this.activity = onBoardingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                OnBoardingActivity onBoardingActivity = this.activity;
                int i = OnBoardingActivity.$stable;
                Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                // The value of getPosition(1) serves both as the test and as the page to show:
                // above 2 (e.g. 3) onboarding ends, while 0 to 2 becomes the pager's current item.
                if (onBoardingActivity.getPosition(1) > 2) {
                    onBoardingActivity.startActivity(new Intent(onBoardingActivity, OpeningActivity.class));
                    onBoardingActivity.finish();
                    return;
                }
                ContentBinding contentBinding = onBoardingActivity.binding;
                if (contentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewPager viewPager = (ViewPager) contentBinding.thirdView;
                // Passing true animates the page change.
                viewPager.setCurrentItem(onBoardingActivity.getPosition(1), true);
                return;
            // Every kind other than 0 skips the remaining pages.
            default:
                Activity activity2 = this.activity;
                int i2 = OnBoardingActivity.$stable;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.startActivity(new Intent(activity2, OpeningActivity.class));
                activity2.finish();
                return;
        }
    }
}
