// Stand-in replacement for the autoimageslider library (com.smarteist:autoimageslider), not the real library.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Image slider: a ViewPager over a {@link SliderViewAdapter} with a row of indicator dots at the
 * bottom, and optional automatic cycling through the pages.
 */
public class SliderView extends FrameLayout {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final ViewPager pager;
    private final DotsView dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<?> adapter;
    /**
     * Only a null value has an effect here: it stops the dots from drawing. No type changes how
     * the dots look, unlike the library's indicator, which animates from dot to dot according to
     * the chosen type.
     */
    private IndicatorAnimationType indicatorAnimation = IndicatorAnimationType.NONE;
    private SliderAnimations transformAnimation = SliderAnimations.SIMPLETRANSFORMATION;
    private int autoCycleDirection = AUTO_CYCLE_DIRECTION_RIGHT;
    private int scrollTimeInSec = 2;
    private boolean autoCycling;
    private boolean goingBack;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (!autoCycling) {
                return;
            }
            slideToNextPosition();
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new DotsView(context);
        float density = context.getResources().getDisplayMetrics().density;
        LayoutParams dotParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) (16 * density),
                Gravity.BOTTOM);
        dotParams.bottomMargin = (int) (8 * density);
        addView(dots, dotParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dots.invalidate();
            }
        });
    }

    public void setSliderAdapter(@NonNull SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        dots.invalidate();
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        this.indicatorAnimation = animation;
        dots.invalidate();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        this.transformAnimation = animation;
        if (animation == SliderAnimations.FADETRANSFORMATION) {
            pager.setPageTransformer(false, (page, position) -> {
                page.setTranslationX(-position * page.getWidth());
                page.setAlpha(1f - Math.min(1f, Math.abs(position)));
            });
        } else {
            pager.setPageTransformer(false, null);
        }
    }

    public void setAutoCycleDirection(int direction) {
        this.autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        dots.selectedColor = color;
        dots.invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        dots.unselectedColor = color;
        dots.invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = Math.max(1, seconds);
    }

    /** Moves to the next page every scroll time, in the auto-cycle direction. */
    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        autoCycling = true;
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        autoCycling = false;
        handler.removeCallbacks(cycle);
    }

    public boolean isAutoCycle() {
        return autoCycling;
    }

    public int getCurrentPagePosition() {
        return pager.getCurrentItem();
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position, true);
    }

    public void slideToNextPosition() {
        PagerAdapter current = pager.getAdapter();
        int count = current == null ? 0 : current.getCount();
        if (count < 2) {
            return;
        }
        int position = pager.getCurrentItem();
        int next;
        if (autoCycleDirection == AUTO_CYCLE_DIRECTION_LEFT) {
            next = position == 0 ? count - 1 : position - 1;
        } else if (autoCycleDirection == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            if (position == count - 1) {
                goingBack = true;
            } else if (position == 0) {
                goingBack = false;
            }
            next = goingBack ? position - 1 : position + 1;
        } else {
            next = (position + 1) % count;
        }
        pager.setCurrentItem(next, true);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycling) {
            handler.removeCallbacks(cycle);
            handler.postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    /** One dot per page; the current page's dot in the selected color. */
    private final class DotsView extends View {
        int selectedColor = Color.WHITE;
        int unselectedColor = Color.GRAY;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DotsView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            PagerAdapter current = pager.getAdapter();
            int count = current == null ? 0 : current.getCount();
            if (count == 0 || indicatorAnimation == null) {
                return;
            }
            // Dot size and spacing follow only the 16dp strip height set in the constructor, so
            // the radius is 4dp and dot centres sit 12dp apart. The library's indicator instead
            // takes its radius, padding and gravity from its own settings.
            float radius = getHeight() / 4f;
            float gap = radius * 3f;
            float total = (count - 1) * gap;
            float startX = getWidth() / 2f - total / 2f;
            float cy = getHeight() / 2f;
            int selected = pager.getCurrentItem();
            for (int i = 0; i < count; i++) {
                paint.setColor(i == selected ? selectedColor : unselectedColor);
                canvas.drawCircle(startX + i * gap, cy, radius, paint);
            }
        }
    }
}
