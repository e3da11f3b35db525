// Stand-in replacement for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not the real library.
package com.github.mikephil.charting.components;

/** Common settings of chart components (description, legend, axes). */
public abstract class ComponentBase {
    protected boolean enabled = true;
    protected float yOffset;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Ignored here; MPAndroidChart shifts the component by this offset.
     */
    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
