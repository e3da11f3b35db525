/*
 * Walks a view tree depth first and reports, one line per view, each shown control or non-blank
 * text that has zero size, lies outside an ancestor that does not scroll, or has sample touches
 * that land on another view. hidden leaves out views wholly covered by an opaque view drawn later,
 * and hit mirrors touch dispatch by searching children from last to first. touch sends a real down
 * and up pair at a view's centre and runs the main looper. All checks read laid-out geometry, so
 * layout must have run first.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user can see and touch on a screen: every shown control (a view that takes taps, a field)
 * and every shown text has a size, lies inside what holds it (scrolling lists and pages aside), and a
 * touch somewhere on a control in view reaches it rather than a view on top of it. Views that an
 * opaque view drawn later hides whole (a screen added over another) are not in view.
 */
public final class Usable {

    private Usable() {
    }

    /** The faults of the views under root, one line each. */
    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        collect(root, root, faults);
        return faults;
    }

    private static void collect(View root, View view, List<String> faults) {
        // A view that is not shown or is hidden is skipped together with its whole subtree.
        if (!view.isShown() || hidden(view)) {
            return;
        }
        boolean control = view.hasOnClickListeners() || view instanceof EditText;
        // Whitespace-only text does not count, so a blank label is never checked.
        boolean text = view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
        if (control || text) {
            String fault = fault(root, view, control);
            if (fault != null) {
                faults.add(name(view) + ": " + fault);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(root, group.getChildAt(i), faults);
            }
        }
    }

    /**
     * Returns null when the view passes; otherwise it returns the first fault found, checking
     * size, then bounds, then touch.
     */
    private static String fault(View root, View view, boolean control) {
        if (view instanceof WebView) {
            return null; // Robolectric's WebView gives its view no size, whatever the layout says
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return "0 px (" + view.getWidth() + "x" + view.getHeight() + ")";
        }
        View child = view;
        for (View parent = parent(view); parent != null; child = parent, parent = parent(parent)) {
            // The climb stops at the first scrolling ancestor, because a list or page may hold
            // content outside its bounds; ancestors above it are not checked.
            if (scrolls(parent)) {
                break;
            }
            // A slack of 1 px on each side allows for rounding: in a parent 360 px wide, a right
            // edge of 361 passes and 362 fails.
            if (child.getLeft() < -1 || child.getTop() < -1 || child.getRight() > parent.getWidth() + 1
                    || child.getBottom() > parent.getHeight() + 1) {
                return "off the screen (outside " + name(parent) + ")";
            }
        }
        Rect shown = new Rect();
        // Only controls get the touch check, and only when at least 2 px of them are visible, so
        // the sample points can differ.
        if (control && view.getGlobalVisibleRect(shown) && shown.width() > 1 && shown.height() > 1) {
            View hit = null;
            // Samples a 4 by 4 grid at 1/8, 3/8, 5/8 and 7/8 of the visible rect: left 100 and
            // width 80 give x = 110, 130, 150, 170. The view passes when any sample reaches it or
            // one of its descendants.
            for (int i = 1; i < 8; i += 2) {
                for (int j = 1; j < 8; j += 2) {
                    hit = hit(root, shown.left + shown.width() * i / 8, shown.top + shown.height() * j / 8);
                    if (hit != null && within(hit, view)) {
                        return null;
                    }
                }
            }
            // The view named in the fault is the hit at the last sample, the bottom-right point.
            return "a touch reaches " + (hit == null ? "nothing" : name(hit));
        }
        return null;
    }

    /** Whether a view drawn after view, or a part of one, is opaque and covers all of view. */
    private static boolean hidden(View view) {
        Rect box = new Rect();
        // A view with no visible part is never called hidden here, so it still gets the size
        // check.
        if (!view.getGlobalVisibleRect(box)) {
            return false;
        }
        View child = view;
        for (View parent = parent(view); parent instanceof ViewGroup; child = parent, parent = parent(parent)) {
            ViewGroup group = (ViewGroup) parent;
            // Only children after child in each ancestor are looked at, because they are drawn
            // later and so lie on top.
            for (int i = group.indexOfChild(child) + 1; i < group.getChildCount(); i++) {
                if (covers(group.getChildAt(i), box)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the view's visible rect contains box and either its background is opaque or one of
     * its descendants covers box, so a see-through container with an opaque child over box counts.
     */
    private static boolean covers(View view, Rect box) {
        Rect over = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(over) || !over.contains(box)) {
            return false;
        }
        Drawable background = view.getBackground();
        if (background != null && background.getOpacity() == PixelFormat.OPAQUE) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (covers(group.getChildAt(i), box)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Scrolls view into sight, as a user does, taps it with a touch at its middle, and lets the app handle it. */
    public static void touch(View view) {
        // With immediate set to true, scrolling ancestors are asked to bring the whole view into
        // sight; idling the looper lets the scroll and layout finish before the rect is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            throw new AssertionError(name(view) + " is not on the screen");
        }
        View root = view.getRootView();
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        // The root's location on the screen is taken off the centre of the visible rect to give
        // the point handed to the root.
        float x = shown.exactCenterX() - at[0];
        float y = shown.exactCenterY() - at[1];
        long now = SystemClock.uptimeMillis();
        // Down and up share one point, with the up 50 ms later, so the pair forms a short tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the click handlers and anything they post before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The topmost view under root, at a point of the screen, that takes a touch there. */
    private static View hit(View view, int x, int y) {
        // A view that is not VISIBLE takes no touch, and neither does anything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Rect box = new Rect();
        if (!view.getGlobalVisibleRect(box) || !box.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched from last to first, since later children are drawn on top; if
            // none takes the touch, the view itself does when it is clickable, has a listener or
            // is a field, and otherwise null sends the search on to earlier siblings.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = hit(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() || view.hasOnClickListeners() || view instanceof EditText ? view : null;
    }

    /**
     * True also when view is ancestor itself.
     */
    private static boolean within(View view, View ancestor) {
        for (View v = view; v != null; v = parent(v)) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }

    private static boolean scrolls(View view) {
        return view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager;
    }

    /**
     * Null at the root, whose parent is not a View.
     */
    private static View parent(View view) {
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    /**
     * Builds a label from the class name, the id's resource entry name (or "#" and the number if
     * it cannot be resolved) and any text, such as Button sign_in_button "Sign in".
     */
    private static String name(View view) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " " + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + id + text;
    }
}
