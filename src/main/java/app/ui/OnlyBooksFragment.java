/*
 * Hosts book screens either as a single store fragment in a frame or as tabs over a view pager,
 * depending on which of the store, e-book and web-store flags are on. onCreateView binds the
 * layout's four required views into a MultiLayoutBinding and fails at once if any is missing.
 * onViewCreated then sets the flags to store only and either shows the store directly or gives the
 * pager adapter one title per enabled flag. The pager adapter builds each page's fragment from its
 * title.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.binding.MultiLayoutBinding;
import com.tornevo.core.model.OnlyBooksTabOrderingClass;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;
import util.FragmentHelper;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OnlyBooksFragment extends BaseFragment {
    public MultiLayoutBinding binding;
    public OnlyBooksTabOrderingClass tabOrderingClass;
    public OnlyBooksPagerAdapter viewPagerAdapter;

    /**
     * Cleared in onDestroyView; nothing else in this file writes to it.
     */
    public Map<Integer, View> viewCache;

    /**
     * The pages are an ordered list of titles: the position picks a title, and the title picks the
     * fragment type.
     */
    public static final class OnlyBooksPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
        public ArrayList<String> fragments;

        public OnlyBooksPagerAdapter(FragmentManager fm) {
            // Behaviour 1 is the FragmentStatePagerAdapter mode in which only the current page is
            // resumed.
            super(fm,1);
            this.fragments = new ArrayList<>();
        }

        @Override
        public Fragment getItem(int position) {
            String title = this.fragments.get(position);
            String str = title;
            // Matching ignores case. "E-Books" yields an e-book list, and any other title, "Books"
            // included, yields a StoreFragment.
            return str.equalsIgnoreCase("E-Books") ? new EbookListFragment() : str.equalsIgnoreCase("Books") ? new StoreFragment() : str.equalsIgnoreCase("Books") ? new EBookFragment() : new StoreFragment();
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = this.fragments.get(position);
            return title;
        }

        public final void addTitle(String title) {
            this.fragments.add(title);
        }
    }

    public OnlyBooksFragment() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_only_books_layout, null, false);
        // missingId always names the view currently being looked up, so the exception reports the
        // first one that is absent.
        int missingId = R.id.fragment_layout;
        FrameLayout fragmentLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_layout);
        if (fragmentLayout != null) {
            missingId = R.id.fragment_tabs;
            TabLayout fragmentTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.fragment_tabs);
            if (fragmentTabs != null) {
                missingId = R.id.fragment_viewpager;
                ViewPager fragmentViewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.fragment_viewpager);
                if (fragmentViewPager != null) {
                    missingId = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                    if (mainLayout != null) {
                        // onViewCreated later reads the tabs, pager, main layout and frame back
                        // through casts of fourthView, fifthView, firstView and thirdView.
                        this.binding = new MultiLayoutBinding((RelativeLayout) view, fragmentLayout, fragmentTabs, fragmentViewPager, mainLayout);
                        RelativeLayout relativeLayout = this.binding.getRelativeLayout();
                        return relativeLayout;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewPagerAdapter = new OnlyBooksPagerAdapter(getChildFragmentManager());
        TabLayout tabLayout = (TabLayout) binding.fourthView;
        ViewPager viewPager = (ViewPager) binding.fifthView;
        // The tabs and pager are wired in both directions: swiping selects the tab, and tapping a
        // tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Store is on and e-book and web store are off, both at construction and in the setters
        // that follow.
        this.tabOrderingClass = new OnlyBooksTabOrderingClass(false, true, false);
        OnlyBooksTabOrderingClass onlyBooksTabOrderingClass = this.tabOrderingClass;
        onlyBooksTabOrderingClass.setEBook(false);
        onlyBooksTabOrderingClass.setStore(true);
        onlyBooksTabOrderingClass.setWebStore(false);
        // With only the store enabled, the store is shown directly without tabs
        boolean onlyStore = onlyBooksTabOrderingClass.getStore() && !onlyBooksTabOrderingClass.getEBook() && !onlyBooksTabOrderingClass.getWebStore();
        // With these flags onlyStore is true, so the tab branch below does not run.
        if (onlyStore) {
            ((LinearLayout) binding.firstView).setVisibility(8);
            ((FrameLayout) binding.thirdView).setVisibility(0);
            // 8 is View.GONE and 0 is View.VISIBLE: the tab area is hidden, the frame is shown,
            // and the store fragment is placed in the frame.
            FragmentHelper.showFragment(this.context, ((FrameLayout) binding.thirdView).getId(), new StoreFragment(), "StoreFragment");
        } else {
            ((LinearLayout) binding.firstView).setVisibility(0);
            ((FrameLayout) binding.thirdView).setVisibility(8);
            // Titles are added in the order store, e-book, web store, which fixes the tab order;
            // web store also uses the "Books" title.
            if (this.tabOrderingClass.getStore()) {
                this.viewPagerAdapter.addTitle("Books");
            }
            if (this.tabOrderingClass.getEBook()) {
                this.viewPagerAdapter.addTitle("E-Books");
            }
            if (this.tabOrderingClass.getWebStore()) {
                this.viewPagerAdapter.addTitle("Books");
            }
            ViewPager viewPager2 = (ViewPager) binding.fifthView;
            viewPager2.setAdapter(this.viewPagerAdapter);
            // Tab mode 0 is scrollable and 1 is fixed, so more than three tabs scroll; gravity 0
            // is fill.
            if (this.viewPagerAdapter.getCount() > 3) {
                ((TabLayout) binding.fourthView).setTabMode(0);
            } else {
                ((TabLayout) binding.fourthView).setTabMode(1);
            }
            ((TabLayout) binding.fourthView).setTabGravity(0);
            // This keeps every other page alive: with 3 pages the limit is 2, and with 0 or 1 page
            // it stays at the minimum of 1.
            OnlyBooksPagerAdapter onlyBooksPagerAdapter6 = this.viewPagerAdapter;
            ((ViewPager) binding.fifthView).setOffscreenPageLimit((onlyBooksPagerAdapter6.getCount() > 1 ? onlyBooksPagerAdapter6.getCount() - 1 : 1));
            ((TabLayout) binding.fourthView).setupWithViewPager((ViewPager) binding.fifthView);
        }
    }
}
