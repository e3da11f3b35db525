/*
 * Supplies one course-list fragment per sub-category tab, with an "All" tab always placed first.
 * The constructor drops the first incoming entry whose type is "all" in any case and puts its own
 * "All" in front, so a single such entry is not doubled. Every page gets the category and its own
 * tab's type as arguments.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.CategorizedCourseFragment;
import app.ui.CategorizedCourseFragment2;

import com.tornevo.core.model.SubCategoryType;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    public List<SubCategoryType> subCategories = new ArrayList<>();
    public String category = "";
    public Boolean useAltLayout;

    public SubCategoryPagerAdapter(androidx.fragment.app.FragmentManager fm, List<SubCategoryType> subCategories, String category, Boolean useAltLayout) {
        super(fm);
        this.useAltLayout = useAltLayout;
        // Only the first match is removed, and it is removed from the caller's own list, which
        // this constructor changes. Example: ALL, Maths, Physics becomes All, Maths, Physics.
        SubCategoryType remove = null;
        for (SubCategoryType category1 : subCategories) {
            if (category1.getType().equalsIgnoreCase("all")) {
                remove = category1;
                break;
            }
        }
        this.subCategories.add(new SubCategoryType("All"));
        if (remove != null) {
            subCategories.remove(remove);
        }
        this.subCategories.addAll(subCategories);
        this.category = category;
    }

    @Override
    public int getCount() {
        return this.subCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.subCategories.get(position).getType();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Unboxes useAltLayout, so a null value throws NullPointerException; false gives
        // CategorizedCourseFragment and true gives CategorizedCourseFragment2.
        if(!useAltLayout){
            fragment =  new CategorizedCourseFragment();
        } else {
            fragment = new CategorizedCourseFragment2();
        }
        Bundle args = new Bundle();
        args.putString("category", this.category);
        args.putString("sub_category", this.subCategories.get(position).getType());
        fragment.setArguments(args);
        return fragment;
    }
}
