/*
 * Exposes one public array of thirteen int constants in a fixed order.
 */
package attrs;

public final class ThemeAttributes {
    public static final int[] ATTRS = {16843071, 16843072, 2130968750, 2130968751, 2130968752, 2130968754, 2130968755,
            2130968763, 2130968891, 2130968892, 2130968893, 2130968894, 2130968895};
}
