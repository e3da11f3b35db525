// Stand-in replacement for PageIndicatorView (com.romandanylyk:pageindicatorview), not the real library.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Row of dots, one per page, the selected page's dot highlighted. */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only piv_count and piv_select are read here and the dot colours are fixed, unlike the
        // library, which also takes colour and radius attributes.
        if (attrs != null) {
            count = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "piv_count", count);
            selection = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "piv_select", 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float radius = Math.min(getHeight() / 2f, 6 * getResources().getDisplayMetrics().density);
        float gap = radius * 3f;
        float startX = getWidth() / 2f - (count - 1) * gap / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.WHITE : Color.argb(128, 255, 255, 255));
            canvas.drawCircle(startX + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
