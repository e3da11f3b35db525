package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.tornevo.core.activity.YoutubeClassActivity2;

/**
 * "View all" labels of the home sections; the section number picks the screen: 0 all courses,
 * 1 test series, 2 study material, 3 featured videos, 4 free videos, 5 purchased courses,
 * 6 course categories, 7 e-books.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final int section;
    public final HomeFragment3 fragment;

    public HomeClickListener(HomeFragment3 fragment, int section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (section) {
            case 0:
                intent = new Intent(fragment.getContext(), CourseActivity.class);
                break;
            case 1:
                intent = new Intent(fragment.getContext(), TestSeriesActivity.class);
                break;
            case 2:
                intent = new Intent(fragment.getContext(), StudyMaterialActivity.class);
                break;
            case 3:
                intent = new Intent(fragment.getContext(), YoutubeClassActivity2.class);
                break;
            case 4:
                intent = new Intent(fragment.getContext(), FreeClassActivity.class);
                break;
            case 5:
                intent = new Intent(fragment.getContext(), MyCourseActivity.class);
                break;
            case 6:
                intent = new Intent(fragment.getContext(), CategorizedCourseActivity.class);
                break;
            default:
                intent = new Intent(fragment.getContext(), StudyMaterialActivity.class);
                intent.putExtra("isEBook", true);
                break;
        }
        fragment.startActivity(intent);
    }
}
