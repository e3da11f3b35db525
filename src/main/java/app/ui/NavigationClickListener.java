/*
 * Serves several navigation tiles on HomeFragment3 with one listener class. The index given at
 * construction decides which activity a click opens: 0 through 6 map to fixed screens, and any
 * other value opens study material in e-book mode. Every screen is started through the owning
 * fragment's startActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.FreeClassActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.SubscriptionCoursesActivity;
import com.tornevo.core.activity.TestSeriesActivity;
import com.reed.learning.R;

import java.util.Objects;

public final class NavigationClickListener implements View.OnClickListener{
    /**
     * The switch has only a default branch, so owner is set to mainFragment whatever the index.
     */
    public NavigationClickListener(HomeFragment3 mainFragment, int index) {
        this.index = index;
        switch(index) {
            default: {
                this.owner = mainFragment;
            }
        }

    }

    public final int index;
    public final HomeFragment3 owner;

    @Override
    public final void onClick(View it) {

        switch(index) {
            case 0:{
                // This throws NullPointerException only if the constructor was given a null
                // fragment, since owner is final.
                Objects.requireNonNull(this.owner);
                Intent intent = new Intent(this.owner.getActivity(), CourseActivity.class);
                // The title is read through the fragment's activity field, not through
                // getActivity(); filter false goes to CourseActivity along with it.
                intent.putExtra("title", this.owner.activity.getResources().getString(R.string.all_courses));
                intent.putExtra("filter", false);
                this.owner.startActivity(intent);
                break;
            }
            case 1: {
                Objects.requireNonNull(this.owner);
                this.owner.startActivity(new Intent(this.owner.getActivity(), TestSeriesActivity.class));
                break;
            }
            case 2: {
                Objects.requireNonNull(this.owner);
                this.owner.startActivity(new Intent(this.owner.getActivity(), PDFNotesDynamicActivity.class));
                break;
            }
            case 3: {
                Objects.requireNonNull(this.owner);
                Intent featuredIntent = new Intent(this.owner.getActivity(), NavigationLiveClassActivity.class);
                // This title is a fixed literal rather than a string resource, so it is not
                // localized.
                featuredIntent.putExtra("title", "Featured Videos");
                this.owner.startActivity(featuredIntent);
                break;
            }
            case 4: {
                Objects.requireNonNull(this.owner);
                this.owner.startActivity(new Intent(this.owner.getActivity(), FreeClassActivity.class));
                break;
            }
            case 5: {
                Objects.requireNonNull(this.owner);
                this.owner.startActivity(new Intent(this.owner.getActivity(), SubscriptionCoursesActivity.class));
                break;
            }
            case 6: {
                Objects.requireNonNull(this.owner);
                this.owner.startActivity(new Intent(this.owner.getActivity(), CategorizedCourseActivity.class));
                break;
            }
            // Any index outside 0 through 6, including negative values, ends here and opens
            // StudyMaterialActivity with isEBook set to true.
            default:{
                Objects.requireNonNull(this.owner);
                Intent freeNotesIntent = new Intent(this.owner.getActivity(), StudyMaterialActivity.class);
                freeNotesIntent.putExtra("isEBook", true);
                this.owner.startActivity(freeNotesIntent);
            }
        }
    }
}
