/*
 * Pages through note categories with one NoteFragment per category; the page count equals the size
 * of the category list.
 */
package app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tornevo.core.model.NoteCategoryModel;

import app.ui.NoteFragment;

import java.util.ArrayList;

public class NoteCategoryPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<NoteCategoryModel> categories;

    public NoteCategoryPagerAdapter(Context context, FragmentManager fm, ArrayList<NoteCategoryModel> categories2) {
        super(fm);
        this.categories = categories2;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call, and a state pager adapter may call this again for a
        // position whose fragment it destroyed earlier.
        return new NoteFragment(this.categories.get(position).getCategory());
    }


    @Override
    public int getCount() {
        return this.categories.size();
    }
}
