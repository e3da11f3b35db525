// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the real library.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Easing curves for chart animations. */
public final class Easing {
    private Easing() {
    }

    /** An easing curve: maps elapsed fraction (0..1) to animation progress. */
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = input -> input;

    public static final EasingFunction EaseInOutQuad = input -> {
        float t = input * 2f;
        if (t < 1f) {
            return 0.5f * t * t;
        }
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };
}
