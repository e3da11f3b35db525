package app.adapter;

import android.view.View;
import android.widget.Toast;

import com.tornevo.core.model.TeacherPaidCourseModel;

import app.binding.CourseItemBinding;

/**
 * A click on a whole card does what the card's main control does: a teacher course opens its
 * detail flow, a course row presses its course button, a live row joins the class, and an upcoming
 * row tells the user the class has not started yet.
 */
public final class CardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public CardClickListener(TeacherCourseAdapter adapter, TeacherPaidCourseModel course) {
        this.kind = 0;
        this.owner = adapter;
        this.item = course;
    }

    public CardClickListener(CourseItemBinding binding) {
        this.kind = 1;
        this.owner = binding;
        this.item = null;
    }

    public CardClickListener(LiveVideoAdapter2.UpcomingViewHolder holder) {
        this.kind = 2;
        this.owner = holder;
        this.item = null;
    }

    public CardClickListener(LiveVideoAdapter2.LiveViewHolder holder) {
        this.kind = 3;
        this.owner = holder;
        this.item = null;
    }

    @Override
    public final void onClick(View view) {
        // kind records which constructor ran and fixes owner's type: 0 teacher course, 1 course
        // binding, 2 upcoming row, 3 live row.
        switch (kind) {
            case 0:
                // Delegates to a fresh TeacherCourseClickListener, so a card click acts like the
                // course's own control.
                new TeacherCourseClickListener((TeacherCourseAdapter) owner, (TeacherPaidCourseModel) item).onClick(view);
                return;
            case 1:
                ((CourseItemBinding) owner).courseButton.performClick();
                return;
            // An upcoming row has no action yet; it only shows a toast.
            case 2:
                Toast.makeText(view.getContext(), "This class has not started yet", Toast.LENGTH_SHORT).show();
                return;
            // Only kind 3 reaches here, since the constructors set only 0 to 3.
            default:
                ((View) ((LiveVideoAdapter2.LiveViewHolder) owner).binding.footerLayout).performClick();
        }
    }
}
