// Stand-in replacement for the autoimageslider library (com.smarteist:autoimageslider), not the real library.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** How the page indicator moves between dots. The stand-in indicator only redraws the dots. */
public enum IndicatorAnimationType {
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL
}
