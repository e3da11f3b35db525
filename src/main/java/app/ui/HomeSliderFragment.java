/*
 * Home screen showing an auto-cycling image slider and a fixed three-column grid of six tiles. The
 * slider data is a JSON list cached in app preferences under "SLIDER_LIST", decoded with Gson in
 * onLogout, which onViewCreated also calls during setup. onCreateView builds the binding by hand
 * and creates the MainViewModel. onViewCreated sets up the preferences, session store, tiles and
 * grid listener, then passes this fragment to loadSliders. onResume refreshes the greeting from
 * the stored session name. The Context from onAttach is used until onDetach clears it.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HomeGridAdapter;
import app.adapter.SliderAdapter;
import app.binding.SimilarTileHomeBinding;
import app.contract.CategoryView;
import app.contract.LogoutView;
import app.binding.ToolbarBinding;
import app.listeners.ResourceTextBinder;
import app.util.AppUtils;
import app.util.GridSpacingDecoration;
import app.util.ImageUtils;
import app.util.LoginSessionStore;
import app.viewmodel.SettingsViewModel;
import app.viewmodel.MainViewModel;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.SliderModel;
import com.reed.learning.R;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HomeSliderFragment extends BaseFragment implements LogoutView, CategoryView {
    public static final int DEFAULT_VALUE = 0;

    public Context context6;
    public SimilarTileHomeBinding binding;
    public HomeSliderFragment self;
    public MainViewModel sliderViewModel;
    public SharedPreferences preferences;
    public LoginSessionStore sessionManager;
    public SettingsViewModel homeViewModel;
    public HomeGridAdapter gridAdapter;
    public List<GridModel> gridItems;
    public List<String> tileTitles;
    public List<Integer> tileIcons, tileBackgrounds;
    public List<SliderModel> sliderModels;
    public Type sliderListType;
    final static int ZERO = 0;

    /**
     * Same fail-fast helper as in the other fragments. The message carries the full resource name
     * of the missing id.
     */
    private static NullPointerException missingView(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Stored for preferences, the session store, dp conversion and greeting strings. It is
        // valid only between attach and detach.
        this.context6 = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstance) {
        View homeFragment = layoutInflater.inflate(R.layout.similar_tile_home_fragment, viewGroup, false);

        View cardSliderLayout = androidx.viewbinding.ViewBindings.findChildViewById(homeFragment, R.id.card_slider_layout);
        if (cardSliderLayout == null) throw missingView(homeFragment, R.id.card_slider_layout);
        // The card slider layout is wrapped as a ToolbarBinding. onLogout later hides that
        // binding's root.
        ToolbarBinding toolbar = ToolbarBinding.bind(cardSliderLayout);
        RecyclerView gridRecycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(homeFragment, R.id.grid_recycler);
        if (gridRecycler == null) throw missingView(homeFragment, R.id.grid_recycler);
        RelativeLayout languageHolder = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(homeFragment, R.id.language_holder);
        if (languageHolder == null) throw missingView(homeFragment, R.id.language_holder);
        LinearLayout normalSlider = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(homeFragment, R.id.normal_slider);
        if (normalSlider == null) throw missingView(homeFragment, R.id.normal_slider);
        SliderView slider = (SliderView) androidx.viewbinding.ViewBindings.findChildViewById(homeFragment, R.id.slider);
        if (slider == null) throw missingView(homeFragment, R.id.slider);
        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(homeFragment, com.razorpay.R.id.title);
        if (title == null) throw missingView(homeFragment, com.razorpay.R.id.title);
        TextView userName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(homeFragment, R.id.user_name);
        if (userName == null) throw missingView(homeFragment, R.id.user_name);


        // The root must be a LinearLayout, or the cast throws. Argument order must match the
        // binding constructor.
        binding = new SimilarTileHomeBinding((LinearLayout) homeFragment, toolbar, gridRecycler, languageHolder, normalSlider, slider, title, userName);

        // Created here so it exists before onViewCreated calls loadSliders on it.
        sliderViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        self = this;

        // Must be assigned before onLogout runs a few lines below, because onLogout reads the
        // cached slider list from these preferences.
        preferences = AppUtils.getAppPreferences(context6);

        sessionManager = new LoginSessionStore(context6);
        homeViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        gridItems = new ArrayList<>();
        tileTitles = new ArrayList<>();
        tileIcons = new ArrayList<>();
        tileBackgrounds = new ArrayList<>();

        binding.actionView.setVisibility(View.VISIBLE);

        binding.actionView.setOnClickListener(new ActionClickListener(this));

        // Builds the slider from the cached JSON straight away, before any network result arrives.
        onLogout();

        // Titles, icons and backgrounds are parallel lists of six that must stay the same length.
        // The loop indexes all three up to tileTitles.size(), so a missing icon or background
        // would throw IndexOutOfBoundsException.
        tileTitles.add("Live");
        tileTitles.add("1 on 1");
        tileTitles.add("Pre Recorded");
        tileTitles.add("Diet & Workout Chart");
        tileTitles.add("Yoga");
        tileTitles.add("HIIT & Functional");

        tileIcons.add(R.drawable.ic_similar_tile_1);
        tileIcons.add(R.drawable.ic_similar_tile_2);
        tileIcons.add(R.drawable.ic_similar_tile_3);
        tileIcons.add(R.drawable.ic_similar_tile_4);
        tileIcons.add(R.drawable.ic_similar_tile_5);
        tileIcons.add(R.drawable.ic_similar_tile_6);

        tileBackgrounds.add(R.drawable.ic_similar_item_bg_1);
        tileBackgrounds.add(R.drawable.ic_similar_item_bg_2);
        tileBackgrounds.add(R.drawable.ic_similar_item_bg_3);
        tileBackgrounds.add(R.drawable.ic_similar_item_bg_4);
        tileBackgrounds.add(R.drawable.ic_similar_item_bg_5);
        tileBackgrounds.add(R.drawable.ic_similar_item_bg_6);
        for (int i = 0; i < tileTitles.size(); i++) {
            // Each tile gets its title, icon and background at the same index, a 0, and its
            // position. For i = 2 this gives "Pre Recorded", ic_similar_tile_3,
            // ic_similar_item_bg_3, 0, 2.
            gridItems.add(new GridModel(tileTitles.get(i), tileIcons.get(i), tileBackgrounds.get(i), 0, i));
        }


        // Three columns turn the six tiles into two rows. The decoration uses 0 dp spacing with
        // edge spacing enabled.
        binding.contentView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.contentView.addItemDecoration(new GridSpacingDecoration(3, ImageUtils.dpToPx(context6, 0), true));
        binding.contentView.setHasFixedSize(true);
        gridAdapter = new HomeGridAdapter(getContext(), gridItems);
        binding.contentView.setAdapter(gridAdapter);
        // Set after the adapter is attached; tile clicks go through ListenerDispatcher with this
        // fragment.
        gridAdapter.gridListener = new ListenerDispatcher(this);

        // Called last, once the grid and the cached slider are set up. It passes this fragment and
        // false.
        sliderViewModel.loadSliders(self, false);
    }

    @Override
    public void showCategories(List<CourseCategoryItem> categoryItem) {

    }

    @Override
    public void hideCategories() {
        ((MainActivity) getActivity()).hideCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Capitalises only the first letter. A stored name "rIVER" becomes the hello_ string, then
        // "River", then " !".
        if (sessionManager.getName() != null && !sessionManager.getName().isEmpty() && sessionManager.getName().length() > 0) {
            binding.subtitleView.setText(String.format("%s %s%s !", context6.getResources().getString(R.string.hello_), sessionManager.getName().substring(ZERO, 1).toUpperCase(), sessionManager.getName().substring(1).toLowerCase()));
        } else {
            // With no stored name the generic hello_blank text is used instead.
            ResourceTextBinder.setTextFromResource(context6, R.string.hello_blank, binding.subtitleView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLogout() {
        // A TypeToken keeps the generic List<SliderModel> type that erasure would otherwise lose
        // for Gson.
        sliderListType = new com.google.gson.reflect.TypeToken<List<SliderModel>>() {
        }.getType();
        // With no cached value the string is null. Gson then returns null and the slider adapter
        // is left unset.
        String slider = preferences.getString("SLIDER_LIST", null);
        sliderModels = (List<SliderModel>) new com.google.gson.Gson().fromJson(slider, sliderListType);
        // The slider container is shown and the toolbar hidden whether or not any slider data
        // exists.
        binding.normalSlider.setVisibility(View.VISIBLE);
        binding.toolbar.getRoot().setVisibility(View.GONE);
        if (sliderModels != null) {
            SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), sliderModels, false);
            binding.slider.setSliderAdapter(sliderAdapter);
            binding.slider.setIndicatorAnimation(com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType.WORM);
            binding.slider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            binding.slider.setAutoCycleDirection(2);
            binding.slider.setIndicatorSelectedColor(Color.WHITE);
            binding.slider.setIndicatorUnselectedColor(Color.GRAY);
            // Each slide stays up for 10 seconds before auto-cycling to the next.
            binding.slider.setScrollTimeInSec(10);
            binding.slider.startAutoCycle();
        }
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach; onResume and onViewCreated need it again after
        // reattaching.
        this.context6 = null;
        super.onDetach();
    }

}
