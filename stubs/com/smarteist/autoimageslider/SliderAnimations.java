// Stand-in replacement for the autoimageslider library (com.smarteist:autoimageslider), not the real library.
package com.smarteist.autoimageslider;

/** Page transition of the slider. SIMPLETRANSFORMATION is a plain slide; FADETRANSFORMATION cross-fades. */
public enum SliderAnimations {
    SIMPLETRANSFORMATION,
    /**
     * The library has many more transformations than these two.
     */
    FADETRANSFORMATION
}
