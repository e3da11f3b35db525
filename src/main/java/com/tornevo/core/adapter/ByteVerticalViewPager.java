package com.tornevo.core.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager for current-affairs bytes that pages up and down: pages are laid over one another and
 * moved vertically, and vertical swipes are turned into the horizontal swipes the pager expects.
 */
public class ByteVerticalViewPager extends ViewPager {

    public ByteVerticalViewPager(Context context) {
        super(context);
        init();
    }

    public ByteVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // true draws the pages in reverse order, which decides which page lies on top as they
        // overlap.
        setPageTransformer(true, new VerticalPageTransformer());
        // The pager's own overscroll is horizontal, so its edge effect is turned off.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /** Moves each page vertically instead of horizontally. */
    private static final class VerticalPageTransformer implements PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Position 0 is the current page, -1 the one before, 1 the next. Pages further away
            // are hidden.
            if (position < -1 || position > 1) {
                page.setAlpha(0f);
            } else {
                page.setAlpha(1f);
                // Cancel the horizontal slide and slide by the page height instead.
                page.setTranslationX(page.getWidth() * -position);
                // At position 0.5 the page is shifted back by half its width and down by half its
                // height.
                page.setTranslationY(position * page.getHeight());
            }
        }
    }

    /** Swaps the x and y of a touch event, scaled to the view's size. */
    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        // Coordinates are scaled, not just swapped. In a 1080×1920 view, a touch at (0, 1920)
        // becomes (1080, 0), so a drag from bottom to top reads as right to left and pages
        // forward.
        float newX = (event.getY() / height) * width;
        float newY = (event.getX() / width) * height;
        // The event is changed in place. Calling this twice restores the original coordinates.
        event.setLocation(newX, newY);
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        // Give the event back its own coordinates for the children.
        swapXY(event);
        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Not swapped back, because the pager consumes the touch itself.
        return super.onTouchEvent(swapXY(event));
    }
}
