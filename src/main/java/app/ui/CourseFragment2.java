/*
 * Shows a course screen made of a tab strip and a ViewPager whose adapter holds one "all courses"
 * page. onAttach keeps the context, and onCreateView inflates the layout and binds the two
 * widgets, failing fast if either is missing. onViewCreated then reads resources from that
 * context, builds the adapter and links tabs and pager in both directions. The adapter reads
 * titles through the outer fragment's resources, so those must be loaded before it is built.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.binding.TabPagerHolder;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.ComboViewModel;
import app.viewmodel.CourseViewModel;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CourseFragment2 extends BaseFragment {

    /**
     * Set in onAttach and cleared in onDetach; onViewCreated dereferences it, so it is only usable
     * between those two calls.
     */
    public Context context;

    /**
     * Built in onCreateView and read by onViewCreated and onDestroyView, so it must exist before
     * either runs.
     */
    public TabPagerHolder binding;
    /**
     * Assigned in onViewCreated before the adapter is built, because the adapter's constructor
     * reads page titles from it.
     */
    public Resources it;
    /**
     * Static, so it is shared by every instance and keeps the last adapter made until that
     * fragment's view is destroyed.
     */
    public static CoursePagerAdapter pagerAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parent means the root's XML layout params are not resolved against any container;
        // the view is only returned, never attached here.
        View view = inflater.inflate(R.layout.fragment_course, null, false);
        // id always holds the view currently being looked up, so the exception below names the one
        // that was missing.
        int id = R.id.course_tabs;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = R.id.course_tabs_viewPager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                // The type passed here is 0, and both switch branches return rootView anyway.
                binding = new TabPagerHolder((ConstraintLayout) view, tabLayout, viewPager, 0);
                ConstraintLayout root;
                switch (binding.type) {
                    case 0:
                        root = binding.rootView;
                        break;
                    default:
                        root = binding.rootView;
                        break;
                }
                return root;
            }
        }

        // Reached only after a lookup returned null; if the pager is missing, id was advanced to
        // course_tabs_viewPager and that name appears in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.it = this.context.getResources();

        CourseViewModel viewModel2 = new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = new ViewModelProvider(this).get(ComboViewModel.class);

        if (getActivity() != null) {

            pagerAdapter = new CoursePagerAdapter(getChildFragmentManager());
            // One page gives a limit of 1; four pages would give 3, keeping every page alive off
            // screen.
            binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
            binding.tab.setupWithViewPager(binding.viewPager);
            binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tab));

            // Registers the tab selection listener only once.
            TabLayout.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager);
            binding.tab.addOnTabSelectedListener(tabSelectedListener);

            // The adapter is set after setupWithViewPager, so the TabLayout picks up the adapter
            // change and builds its tabs from the page titles at that point.
            binding.viewPager.setAdapter(pagerAdapter);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the shared adapter only if this fragment's pager still holds it, so destroying
        // one instance does not drop an adapter another instance built later.
        if (pagerAdapter != null && binding.viewPager.getAdapter() == pagerAdapter) {
            pagerAdapter = null;
        }
    }

    /**
     * Inner, not static, because it reads the outer fragment's resources and arguments; titles fix
     * page order and the map gives the fragment for each title.
     */
    public class CoursePagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        public Map<String, Fragment> fragments;
        public List<String> titles;

        public CoursePagerAdapter(FragmentManager fm) {
            // 1 is the library's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page
            // is resumed.
            super(fm, 1);
            this.fragments = new ArrayMap<>();
            this.titles = new ArrayList<>();
            Fragment fragment = new AllCourseFragment();

            // getArguments resolves to the outer fragment, so the child page receives the
            // arguments this fragment was opened with.
            fragment.setArguments(getArguments());

            // The same string is used as the map key and the title, and getItem depends on the two
            // matching exactly.
            this.fragments.put(CourseFragment2.this.it.getString(R.string.all_courses), fragment);
            this.titles.add(CourseFragment2.this.it.getString(R.string.all_courses));
        }

        @Override
        public int getCount() {
            return this.titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // Throws NullPointerException if a title has no fragment in the map.
            return Objects.requireNonNull(this.fragments.get(this.titles.get(position)));
        }
    }
}
