/*
 * Fills a vertical list with one tappable banner image per app category. onCreate asks
 * courseViewModel to load the categories, with this activity as the AppCategoryView.
 * showAppCategories rebuilds the whole list on each answer and gives each banner a click listener
 * built from the category's position.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.reed.learning.R;
import com.tornevo.core.model.AppCategoryDataModel;

import java.util.List;

import app.contract.AppCategoryView;
import app.listeners.CheckoutActivity;
import app.listeners.PreferenceCategoryClickListener;

/** The app categories (MainActivityClickHandler 0): MainViewModel.loadAppCategories, one banner each. */
public class PreferenceCategoryActivity extends CheckoutActivity implements AppCategoryView {

    public LinearLayout categoryList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference_category);
        ((TextView) findViewById(R.id.preference_category_title)).setText("Categories");
        findViewById(R.id.preference_category_back).setOnClickListener(v -> onBackPressed());
        categoryList = findViewById(R.id.preference_category_list);
        courseViewModel.loadAppCategories(this);
    }

    @Override
    public void showAppCategories(List<AppCategoryDataModel> categories) {
        // Cleared first, so a repeated answer replaces the banners instead of adding to them; a
        // null answer leaves the list empty.
        categoryList.removeAllViews();
        if (categories == null) return;
        for (int i = 0; i < categories.size(); i++) {
            ImageView banner = new ImageView(this);
            banner.setAdjustViewBounds(true);
            banner.setContentDescription(categories.get(i).getId());
            // The listener receives only the index i, for example 2 for the third banner.
            banner.setOnClickListener(new PreferenceCategoryClickListener(this, i));
            categoryList.addView(banner, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Glide loads the banner image asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(this).load(categories.get(i).getBanner()).into(banner);
        }
    }
}
