/*
 * Builds a course screen with an auto-cycling image slider above a set of course tabs.
 * onCreateView inflates the layout and looks up each required child view by hand, throwing if any
 * is missing. onViewCreated fills the slider from the view model's cached sliders through
 * onLogout, then asks MainViewModel to load sliders. It also seeds the tab titles and builds the
 * tab bar and pager. When categories arrive through showCategories, new exam-category titles are
 * appended to tabList and setupTabs rebuilds the tabs, with createTabFragment choosing which
 * fragment each title opens.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.SliderAdapter;
import app.binding.MultiLayoutBinding2;
import app.binding.ToolbarBinding;
import kotlin.jvm.internal.Intrinsics;
import app.contract.CategoryView;
import app.contract.LogoutView;
import util.FragmentHelper;
import androidx.viewbinding.ViewBindings;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import timber.log.Timber;
import app.pager.CoursePagerAdapter;
import kotlin.text.StringsKt;
import app.util.AppUtils;
import app.viewmodel.ComboViewModel;
import app.viewmodel.CourseViewModel;
import app.viewmodel.MainViewModel;

import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.SliderModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CourseWithSliderFragment extends BaseFragment implements LogoutView, CategoryView {

    /**
     * Assigned only in onCreateView; onLogout and setupTabs dereference it, so they must not run
     * before the view is created.
     */
    public MultiLayoutBinding2 binding;
    public List<? extends SliderModel> sliderList;
    /**
     * The list order is the tab order: two fixed titles first, then exam categories in the order
     * showCategories first sees them.
     */
    public List<String> tabList;
    public CoursePagerAdapter pagerAdapter;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Assigned in onViewCreated before onLogout reads its cached sliders.
     */
    public MainViewModel dashboardViewModel;

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent, so the returned root is attached by the fragment manager rather
        // than here.
        View view = inflater.inflate(R.layout.course_with_slider_fragment_layout, null, false);
        // missingId is set to each ID just before that ID is looked up, so when a lookup returns
        // null the exception names that view. For example, if course_tabs is absent, missingId is
        // course_tabs when control reaches the throw.
        int missingId = R.id.card_slider_layout;
        View cardSliderLayout = ViewBindings.findChildViewById(view, R.id.card_slider_layout);
        if (cardSliderLayout != null) {
            ToolbarBinding cardSliderBinding = ToolbarBinding.bind(cardSliderLayout);
            missingId = R.id.course_tabs;
            TabLayout courseTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.course_tabs);
            if (courseTabs != null) {
                missingId = R.id.course_tabs_viewPager;
                ViewPager2 courseTabsViewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.course_tabs_viewPager);
                if (courseTabsViewPager != null) {
                    missingId = R.id.fragment_container;
                    FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container);
                    if (fragmentContainer != null) {
                        missingId = R.id.home_video;
                        CardView homeVideo = (CardView) ViewBindings.findChildViewById(view, R.id.home_video);
                        if (homeVideo != null) {
                            missingId = R.id.home_video_play;
                            ImageView homeVideoPlay = (ImageView) ViewBindings.findChildViewById(view, R.id.home_video_play);
                            if (homeVideoPlay != null) {
                                missingId = R.id.simple_exo_player_view;
                                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.simple_exo_player_view);
                                if (playerView != null) {
                                    missingId = R.id.slider;
                                    SliderView slider = (SliderView) ViewBindings.findChildViewById(view, R.id.slider);
                                    if (slider != null) {
                                        missingId = R.id.volume_control;
                                        ImageView volumeControl = (ImageView) ViewBindings.findChildViewById(view, R.id.volume_control);
                                        if (volumeControl != null) {
                                            // The layout's root must be a NestedScrollView, or
                                            // this cast throws ClassCastException.
                                            NestedScrollView root = (NestedScrollView) view;
                                            binding = new MultiLayoutBinding2(root, cardSliderBinding, courseTabs,
                                                    courseTabsViewPager, fragmentContainer, homeVideo, homeVideoPlay,
                                                    playerView, slider, volumeControl);
                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the numeric ID
        // into its readable resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache along with the destroyed view hierarchy.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        CourseViewModel courseViewModel = (CourseViewModel) new ViewModelProvider(this).get(CourseViewModel.class);
        ComboViewModel comboViewModel = (ComboViewModel) new ViewModelProvider(this).get(ComboViewModel.class);
        dashboardViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // Shows whatever sliders are already cached, using the same routine as the LogoutView
        // callback.
        onLogout();

        dashboardViewModel.loadSliders(this, false);

        // The list starts with two titles and is only appended to elsewhere, so it never holds
        // exactly one entry and setupTabs takes the tabbed branch.
        tabList = new ArrayList<>();
        tabList.add(AppUtils.getStringRes(R.string.trending));
        tabList.add(getResources().getString(R.string.all_courses));

        // setupTabs needs requireContext and the child fragment manager, both of which require the
        // fragment to be attached.
        if (isAdded()) {
            setupTabs();
        }

        Timber.d("CourseWithSliderFragment");
    }

    public final void setupTabs() {
        // With a single title, that title's fragment is shown directly in the FrameLayout held by
        // binding.actionButton, and the tab bar and pager are hidden.
        if(tabList.size() == 1) {
            ((FrameLayout) binding.actionButton).setVisibility(View.VISIBLE);
            ((TabLayout) binding.subtitleText).setVisibility(View.GONE);
            ((ViewPager2) binding.rootLayout).setVisibility(View.GONE);
            FragmentHelper.showFragment(requireContext(), ((FrameLayout) binding.actionButton).getId(),
                    createTabFragment(tabList.get(0)), createTabFragment(tabList.get(0)).getTag());
        }else {
            ((FrameLayout) binding.actionButton).setVisibility(View.GONE);
            ((TabLayout) binding.subtitleText).setVisibility(View.VISIBLE);
            ((ViewPager2) binding.rootLayout).setVisibility(View.VISIBLE);

            // Each call creates a new adapter on the child fragment manager and this fragment's
            // lifecycle, so a rebuild after showCategories replaces the previous pages.
            pagerAdapter = new CoursePagerAdapter(getChildFragmentManager(), getLifecycle());
            ((ViewPager2) binding.rootLayout).setAdapter(pagerAdapter);

            ((TabLayout) binding.subtitleText).removeAllTabs();

            List<String> titleList = tabList;
            for (Iterator<String> iterator = titleList.iterator(); iterator.hasNext(); ) {
                String title = iterator.next();
                TabLayout.Tab newTab = ((TabLayout) binding.subtitleText).newTab().setText(title);
                ((TabLayout) binding.subtitleText).addTab(newTab, ((TabLayout) binding.subtitleText).getTabCount() == 0);
            }

            pagerAdapter.setTitleList(tabList, getArguments());
            ((TabLayout) binding.subtitleText).addOnTabSelectedListener(new ZoneTabListener(this));
            ((ViewPager2) binding.rootLayout).registerOnPageChangeCallback(new TabPageChangeCallback(this));
        }
    }

    @NotNull
    public final Fragment createTabFragment(@NotNull String tabTitle) {
        Fragment fragment;
        if (Intrinsics.areEqual(tabTitle, AppUtils.getStringRes(R.string.combo))) {
            fragment = new ComboFragment();
        } else if (Intrinsics.areEqual(tabTitle, AppUtils.getStringRes(R.string.my_courses))) {
            fragment = new MyCourseFragment();
        } else if (Intrinsics.areEqual(tabTitle, AppUtils.getStringRes(R.string.doubts))) {
            fragment = new TelegramFragment();
        } else if (Intrinsics.areEqual(tabTitle, AppUtils.getStringRes(R.string.trending))) {
            fragment = new CategoryCourseFragment();
        } else if (Intrinsics.areEqual(tabTitle, AppUtils.getStringRes(R.string.all_courses))) {
            fragment = new AllCourseFragment();
            // Only the AllCourseFragment branches pass on this fragment's arguments; the other
            // fragments get none.
            fragment.setArguments(getArguments());
        } else {
            fragment = new AllCourseFragment();
            fragment.setArguments(getArguments());
        }
        return fragment;
    }

    @Override
    public void onLogout() {
        // checkNotNullExpressionValue throws NullPointerException if the view model returns null
        // instead of an empty list.
        List<SliderModel> sliderDataList = dashboardViewModel.getCachedSliders();
        Intrinsics.checkNotNullExpressionValue(sliderDataList, "dashboardViewModel.sliderData");
        sliderList = sliderDataList;

        ((CardView) binding.contentLayout).setVisibility(View.VISIBLE);
        ((ToolbarBinding) binding.thumbnailView).getRoot().setVisibility(View.GONE);

        // With an empty or missing list, no adapter is set and the slider stays unconfigured.
        if(!AppUtils.isListEmpty(sliderList)) {
            SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), (List) sliderList, false);
            ((SliderView) binding.statusText).setSliderAdapter(sliderAdapter);
            ((SliderView) binding.statusText).setIndicatorAnimation(IndicatorAnimationType.WORM);
            ((SliderView) binding.statusText).setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            ((SliderView) binding.statusText).setAutoCycleDirection(2);
            ((SliderView) binding.statusText).setIndicatorSelectedColor(Color.WHITE);
            ((SliderView) binding.statusText).setIndicatorUnselectedColor(Color.GRAY);
            ((SliderView) binding.statusText).setScrollTimeInSec(10); //set scroll delay in seconds :
            ((SliderView) binding.statusText).startAutoCycle();
        }
    }

    @Override
    public void showCategories(@Nullable List<CourseCategoryItem> categories) {

        // A null list adds no titles, but the tabs are still rebuilt below.
        if(categories!=null) {
            for (CourseCategoryItem item : categories) {
                // Skips "For All" in any letter case and any title already present. For example,
                // ["For All", "SSC", "SSC"] adds "SSC" once, and a repeated delivery adds nothing.
                if (!StringsKt.equals(item.getExamCategory(), "For All", true) && !tabList.contains(item.getExamCategory())) {
                    tabList.add(item.getExamCategory());
                }
            }
        }

        // If the fragment is detached, only tabList is updated.
        if(isAdded()) {
            setupTabs();
        }
    }

    @Override
    public void hideCategories() {
        // The no-internet state comes from BaseFragment; existing tabs are left as they are.
        showNoInternet();
    }
}
