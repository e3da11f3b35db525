/*
 * Inflates layouts with the parent view's context and fails with the given message when inflation
 * yields null; inflate simply delegates to inflateChecked.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutInflaters {

    /**
     * container and attach go straight to LayoutInflater.inflate; parent only supplies the
     * context.
     */
    public static View inflateChecked(ViewGroup parent, int layoutRes, ViewGroup container, boolean attach, String message) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, container, attach);
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }

    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup container, boolean attach, String message) {
        return inflateChecked(parent, layoutRes, container, attach, message);
    }
}
