/*
 * Builds the study-material screen: a tab strip over a view pager whose pages are chosen when the
 * view is created, from which study-material kinds the two view models report as absent. Tab
 * titles are gathered into a list in the order Books, Notes, E-Books. The inner pager adapter
 * reads that list live for its count, titles and page fragments, so the list must be complete
 * before the adapter is attached. A product-list request also starts when the network is
 * available, and its reply goes to a separate callback that holds this fragment.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.api.ApiClient;
import app.api.AppApiService;
import app.util.AppUtils;
import com.google.gson.Gson;
import timber.log.Timber;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.StoreViewModel;

import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends BaseFragment {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AppApiService apiService;
    public SharedPreferences.Editor preferencesEditor;
    public Activity activity;
    public StudyPagerAdapter pagerAdapter;
    /**
     * Ordered tab labels shared with the pager adapter. Each label's text decides which fragment
     * its page shows.
     */
    public ArrayList<String> tabTitles;
    public PaymentViewModel notesViewModel;
    public StoreViewModel booksViewModel;
    public Type type;
    public SharedPreferences preferences;

    public StudyFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();

        tabLayout = view.findViewById(R.id.study_tabs);
        viewPager = view.findViewById(R.id.study_tabs_viewPager);
        preferences = AppUtils.getAppPreferences(getActivity());

        preferencesEditor = preferences.edit();
        apiService = ApiClient.getClient().getApiService();
        tabTitles = new ArrayList<>();

        notesViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        booksViewModel = new ViewModelProvider(this).get(StoreViewModel.class);

        Timber.d(String.valueOf(booksViewModel.hasCachedStoreList()));
        // A tab is added when its check returns false. No cached store list gives Books,
        // hasStudyMaterial2 false gives Notes, and hasStudyMaterial1 false gives E-Books. If all
        // three return true, the list stays empty and the pager has no pages.
        if (!booksViewModel.hasCachedStoreList()) {
            tabTitles.add("Books");
        }
        Timber.d(String.valueOf(notesViewModel.hasStudyMaterial2()));
        if (!notesViewModel.hasStudyMaterial2()) {
            tabTitles.add("Notes");
        }
        Timber.d(String.valueOf(notesViewModel.hasStudyMaterial1()));
        if (!notesViewModel.hasStudyMaterial1()) {
            tabTitles.add("E-Books");
        }

        Timber.d("Study Material Tabs - %s", tabTitles.toString());

        type = new ProductListTypeToken(this).getType();
        {
            List mCallList = new Gson().fromJson(preferences.getString("STORE_LIST_DATA", null), type);
            if (mCallList != null) {
                Timber.d("true");
            }
        }

        // Without a network only a toast is shown; the tabs are still built from the view model
        // checks below.
        if (AppUtils.isNetworkAvailable(getActivity())) {
            apiService.getProductList().enqueue(new StoreListCallback(this));
        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }

        pagerAdapter = new StudyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Keeps the other pages alive. Three tabs give a limit of 2, two tabs give 1, and one or
        // zero tabs also give 1.
        int limit = (pagerAdapter.getCount() > 1 ? pagerAdapter.getCount() - 1 : 1);
        viewPager.setOffscreenPageLimit(limit);

        // setupWithViewPager takes the tab labels from the adapter's getPageTitle, so the adapter
        // has to be attached first, as it is above.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }


    /**
     * Adapter over tabTitles. Behavior 1 means only the current page fragment is moved to the
     * resumed state.
     */
    public class StudyPagerAdapter extends FragmentPagerAdapter {

        public StudyPagerAdapter(FragmentManager fm) {
            super(fm, 1);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        /**
         * Maps by title, ignoring case. Notes gives ClassNotesFragment, Syllabus gives
         * SyllabusFragment and Books gives StoreFragment. Anything else, including E-Books, gives
         * EbookListFragment.
         */
        @Override
        public Fragment getItem(int position) {
            String title = tabTitles.get(position);
            if (title.equalsIgnoreCase("Notes")) {
                return new ClassNotesFragment();
            } else if (title.equalsIgnoreCase("Syllabus")) {
                return new SyllabusFragment();
            } else if (title.equalsIgnoreCase("Books")) {
                return new StoreFragment();
            } else if (title.equalsIgnoreCase("Books")) {
                return new StoreFragment();
            } else {
                return new EbookListFragment();
            }
        }
    }
}
