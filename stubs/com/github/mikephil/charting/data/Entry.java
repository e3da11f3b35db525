// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the real library.
package com.github.mikephil.charting.data;

/** One data point: an x position and a y value. */
public class Entry {
    private float x;
    private float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
