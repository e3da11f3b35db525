/*
 * Inflates a layout using the LayoutInflater of the given view group's context. view only supplies
 * that context; root and attachToRoot are passed straight through, and inflate2 simply forwards to
 * inflate.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
    public static View inflate(ViewGroup view, int layoutResId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(view.getContext()).inflate(layoutResId, root, attachToRoot);
    }

    public static View inflate2(ViewGroup view, int layoutResId, ViewGroup root, boolean attachToRoot) {
        return inflate(view, layoutResId, root, attachToRoot);
    }
}
