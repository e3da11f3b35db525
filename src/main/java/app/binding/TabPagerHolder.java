/*
 * Holds a tab strip, a ViewPager and their ConstraintLayout root, plus an int recording which
 * layout built it; all four are final and set once, with no lookup logic.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerHolder {
  // Tells which layout this holder was built for.
  public final int type;

  public final ConstraintLayout rootView;

  public final TabLayout tab;

  public final ViewPager viewPager;

  public TabPagerHolder(ConstraintLayout rootView, TabLayout tab,
                        ViewPager viewPager, int type) {
    this.type = type;
    this.rootView = rootView;
    this.tab = tab;
    this.viewPager = viewPager;
  }

}
