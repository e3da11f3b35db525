// Stand-in replacement for the cardslider library (com.github.islamkhsh:cardslider), not the real library.
package com.github.islamkhsh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Card slider: a ViewPager that shows its adapter's pages as cards, with the neighbouring cards
 * peeking in at the sides.
 */
public class CardSliderViewPager extends ViewPager {

    public CardSliderViewPager(Context context) {
        this(context, null);
    }

    public CardSliderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int peek = (int) (24 * density);
        setClipToPadding(false);
        setPadding(peek, 0, peek, 0);
        setPageMargin((int) (8 * density));
    }
}
