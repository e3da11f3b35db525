/*
 * Holds the tab strip, pager and title of a course layout, and builds one from that layout through
 * inflate. inflate creates the view, optionally attaches it, checks the two required children and
 * returns a binding marked variant 1 whose title is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

public final class TabPagerBinding {
    // Tells which of the constructors built this binding.
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final TextView titleText;

    public TabPagerBinding(ConstraintLayout rootLayout, ViewPager viewPager,
        TabLayout tabLayout, TextView titleText) {
      variant = 1;
      this.rootLayout = rootLayout;
      this.viewPager = viewPager;
      this.tabLayout = tabLayout;
      this.titleText = titleText;
    }

    public TabPagerBinding(ConstraintLayout rootLayout, TextView titleText,
        ViewPager viewPager, TabLayout tabLayout) {
      variant = 0;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.viewPager = viewPager;
      this.tabLayout = tabLayout;
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false while still passing parent lets the parent supply
      // layout params. The view is added below only if asked, and a null parent with true fails at
      // addView.
      View view = inflater.inflate(R.layout.fragment_stack_course_layout, parent, false);
      if (attachToParent) {
        parent.addView(view);
      }
      TabLayout tabLayout = view.findViewById(R.id.tabs);
      ViewPager viewPager = view.findViewById(R.id.view_pager);
      if (tabLayout == null || viewPager == null) {
        // When both views are missing, the message names the tabs id, since that check runs first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tabLayout == null ? R.id.tabs : R.id.view_pager)));
      }
      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new TabPagerBinding((ConstraintLayout) view, viewPager, tabLayout, null);
    }

    public ConstraintLayout getRoot() {
      return rootLayout;
    }

}
