/*
 * Gives a view pager one page per PDF notes item; each page is a new PdfNotesFragment built from
 * that item's category. FragmentStatePagerAdapter calls getItem only when a page has to be
 * created, and the page count follows the size of the list the adapter was given.
 */
package app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.PdfNotesFragment;
import com.tornevo.core.model.PDFNotesDynamicDataModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryData;

import java.util.List;

public class StudyMaterialPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    public List<PDFNotesDynamicDataModel> items;
    public List<StudyMaterialUniqueCategoryData> categories;

    public StudyMaterialPagerAdapter(Context context, FragmentManager fm, List<PDFNotesDynamicDataModel> items, List<StudyMaterialUniqueCategoryData> categories) {
        super(fm);
        this.items = items;
        this.categories = null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return new PdfNotesFragment(items.get(position).getCategory());
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

}
