/*
 * Hosts a two-page pager of downloaded content, a video tab and a PDF tab, under a heading.
 * onCreateView builds the binding after checking that each required child exists. onViewCreated
 * supplies the titles, connects the tabs to the pager and opens the requested tab. The inner
 * adapter picks each page's fragment from its title and gives it a reference to this fragment.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;
import app.contract.TeacherBaseView;
import app.binding.DownloadTabsBinding;
import app.util.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DownloadTabsFragment extends BaseFragment implements TeacherBaseView {

    public DownloadTabsBinding binding;
    public List<String> listTitle;
    /**
     * The page opened first: 0 is the video tab and 1 the PDF tab, matching the title order set in
     * onViewCreated.
     */
    public int initialTab = 0; // Default to Videos

    public DownloadTabsFragment(int tabPosition) {
        this.initialTab = tabPosition;
    }

    public DownloadTabsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_new_download, null, false);
        // The required children are looked up in the order heading, tab layout, view pager, and
        // the first one missing has its ID stored here for the exception. A layout lacking both
        // the heading and the pager therefore reports only the heading. The root must be a
        // LinearLayout for the binding cast.
        int id;

        // Find views
        TextView heading = (TextView) ViewBindings.findChildViewById(rootView, R.id.heading);
        if (heading == null) {
            id = R.id.heading;
        } else {
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
            if (tabLayout == null) {
                id = R.id.tab_layout;
            } else {
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.view_pager);
                if (viewPager == null) {
                    id = R.id.view_pager;
                } else {
                    binding = new DownloadTabsBinding(
                            (LinearLayout) rootView,
                            heading,
                            tabLayout,
                            viewPager);
                    return binding.getRoot();
                }
            }
        }
        // Turns the stored ID into its resource name so the message says which child is absent.
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));

    }

    /**
     * The titles are built before the adapter because getCount, getPageTitle and getItem all read
     * this list, and its order fixes page order. setupWithViewPager lets the tabs follow the
     * pager's adapter. An offscreen limit of 2 with two pages keeps both fragments alive, and
     * ViewPager clamps an out-of-range initialTab into 0..1.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Initialize tab titles
        listTitle = new ArrayList<>();
        listTitle.add(AppUtils.getStringRes(R.string.video));
        listTitle.add(AppUtils.getStringRes(R.string.pdfs));

        // Setup ViewPager
        DownloadPagerAdapter adapter = new DownloadPagerAdapter(getChildFragmentManager());
        ((TabLayout) binding.tabLayout).setupWithViewPager((ViewPager) binding.viewPager);
        ((ViewPager) binding.viewPager).setAdapter(adapter);
        ((ViewPager) binding.viewPager).setOffscreenPageLimit(2);
        
        ((ViewPager) binding.viewPager).setCurrentItem(initialTab);
    }

    public class DownloadPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public DownloadPagerAdapter(@NonNull androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        // Page count
        @Override
        public int getCount() {
            // Always 2 here, one page per title.
            return listTitle.size();
        }

        // Page title
        @Override
        public CharSequence getPageTitle(int position) {
            return listTitle.get(position);
        }

        // Page fragment
        @Override
        public Fragment getItem(int position) {
            // A page whose title equals the video string gets a video fragment, and every other
            // title gets the PDF fragment. FragmentPagerAdapter calls this only when it holds no
            // fragment for that position.
            if (Objects.equals(listTitle.get(position), AppUtils.getStringRes(R.string.video))) {
                return new DownloadVideoFragment(DownloadTabsFragment.this);
            }
            return new PdfDownloadFragment(DownloadTabsFragment.this);
        }
    }
}
