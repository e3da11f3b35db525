package common;

/**
 * Marker type that only picks the theme-five constructor of a listener that takes the same binding
 * for several tile themes; callers pass a null of this type. It is never instantiated.
 */
public final class ThemeFiveMarker {

    /**
     * Private, so nothing outside this class can create an instance.
     */
    private ThemeFiveMarker() {
    }
}
