// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the real library.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * The area of a chart view that holds the data (the content rect, inside the offsets) and the
 * touch matrix (zoom and pan) applied to it.
 */
public class ViewPortHandler {
    private final Matrix matrixTouch = new Matrix();
    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;

    /** Sets the size of the chart view; the content rect then fills it. */
    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
        // Offsets become zero; MPAndroidChart keeps the current offsets on resize.
        contentRect.set(0f, 0f, width, height);
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public float offsetLeft() {
        return contentRect.left;
    }

    public float offsetTop() {
        return contentRect.top;
    }

    public float offsetBottom() {
        return chartHeight - contentRect.bottom;
    }

    public float getChartHeight() {
        return chartHeight;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }
}
