// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the real library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Vertical bars of the entries of every data set, from y = 0 up, labelled by the x axis formatter. */
public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private int maxVisibleValueCount = 100;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /** Value labels are drawn only while there are fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        // Only stored: this chart handles no touch, so pinch zoom has no effect, unlike
        // MPAndroidChart, where it lets both axes be scaled with two fingers.
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        int entries = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                xMin = Math.min(xMin, set.getEntryForIndex(i).getX());
                xMax = Math.max(xMax, set.getEntryForIndex(i).getX());
                entries++;
            }
        }
        if (entries == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float labelSpace = 20 * density;
        float top = 20 * density;
        float bottom = getHeight() - labelSpace;
        // Bars always rise from y = 0 at the bottom edge, and of the axis settings only spaceTop
        // is read; MPAndroidChart lays its axes out from their other settings too.
        float yMax = data.getYMax() * (1f + axisLeft.getSpaceTop() / 100f);
        if (yMax <= 0f) {
            yMax = 1f;
        }
        float slots = xMax - xMin + 1f;
        float slotWidth = getWidth() / slots;
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(0, top, getWidth(), bottom, paint);
        }
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float center = (entry.getX() - xMin + 0.5f) * slotWidth;
                float half = slotWidth * data.getBarWidth() / 2f;
                float barTop = bottom - (bottom - top) * (entry.getY() / yMax) * phaseY;
                if (drawBarShadow) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawRect(center - half, top, center + half, bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(center - half, barTop, center + half, bottom, paint);
                if (set.isDrawValuesEnabled() && entries < maxVisibleValueCount) {
                    float y = drawValueAboveBar ? barTop - 4 * density : barTop + 14 * density;
                    canvas.drawText(formatValue(entry.getY()), center, y, textPaint);
                }
                // Labels go at the bottom edge whatever the x axis position, one per entry at its
                // bar centre and only when a formatter was set; MPAndroidChart places them by the
                // axis position and settings and falls back to a default formatter.
                if (xAxis.isEnabled() && xAxis.getValueFormatter() != null) {
                    canvas.drawText(xAxis.getValueFormatter().getFormattedValue(entry.getX()),
                            center, getHeight() - 4 * density, textPaint);
                }
            }
        }
    }
}
