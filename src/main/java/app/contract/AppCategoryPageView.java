/*
 * Marker contract that adds nothing to AppCategoryView, so implementers only receive app
 * categories.
 */
package app.contract;

public interface AppCategoryPageView extends AppCategoryView {
}
