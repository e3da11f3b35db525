package app.pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.AllCourseFragment;
import app.ui.CategoryCourseFragment;
import app.ui.ComboFragment;
import app.ui.MyCourseFragment;
import app.ui.TelegramFragment;
import app.util.AppUtils;

import com.reed.learning.R;

/**
 * Course tabs: one page per title. Titles naming a fixed section (combo, my courses, doubts,
 * trending, all courses) get that section's screen; any other title is an exam category whose
 * courses are listed.
 */
public class CoursePagerAdapter extends FragmentStateAdapter {

    public final List<String> titles = new ArrayList<>();
    public Bundle arguments;

    public CoursePagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /** Sets the tab titles and the arguments the course pages get, and redraws the pages. */
    public void setTitleList(List<String> titleList, Bundle arguments) {
        // A null list clears the titles and leaves no tabs.
        this.titles.clear();
        if (titleList != null) {
            this.titles.addAll(titleList);
        }
        this.arguments = arguments;
        // Item ids default to positions, so a page already made for a position is kept here even
        // if its title changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        String title = titles.get(position);
        // Titles are matched against the current string resources. A category whose name equals a
        // section label gets that section's screen.
        if (title.equals(AppUtils.getStringRes(R.string.combo))) {
            return new ComboFragment();
        } else if (title.equals(AppUtils.getStringRes(R.string.my_courses))) {
            return new MyCourseFragment();
        } else if (title.equals(AppUtils.getStringRes(R.string.doubts))) {
            return new TelegramFragment();
        } else if (title.equals(AppUtils.getStringRes(R.string.trending))) {
            // Trending uses the category fragment without a title, unlike the exam categories
            // below.
            return new CategoryCourseFragment();
        } else if (title.equals(AppUtils.getStringRes(R.string.all_courses))) {
            Fragment fragment = new AllCourseFragment();
            // Only this page gets the arguments, and it reads them when it is created. Later
            // arguments do not reach a page that already exists.
            fragment.setArguments(arguments);
            return fragment;
        }
        return new CategoryCourseFragment(title);
    }
}
