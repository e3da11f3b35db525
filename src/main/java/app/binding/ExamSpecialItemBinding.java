/*
 * Declares the data-binding base for a video list row. The constructor passes the binding
 * component, the root view and an observed-field count to ViewDataBinding and stores the row's
 * widgets. Subclasses supply setExamSpecial to fill those widgets from a model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.tornevo.core.model.ExamSpecialModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class ExamSpecialItemBinding extends ViewDataBinding {

    public final ImageButton playButton;
    public final ImageView thumbnail;
    /**
     * Written by the subclass setter whenever setExamSpecial runs, which is why it is not final
     * like the view fields.
     */
    public ExamSpecialModel mExamSpecial;
    public final MaterialTextView dateText;
    public final MaterialCardView card;
    public final MaterialTextView titleText;
    public final MaterialTextView viewsText;

    public ExamSpecialItemBinding(Object obj, View view, int i, RelativeLayout relativeLayout, ImageView imageView,
                                  MaterialCardView materialCardView, ImageButton imageButton, MaterialTextView materialTextView,
                                  MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        // The int passed on is the base class's count of observable fields; the subclass passes 0.
        super(obj, view, i);
        playButton = imageButton;
        thumbnail = imageView;
        card = materialCardView;
        titleText = materialTextView;
        viewsText = materialTextView2;
        dateText = materialTextView3;
    }

    public abstract void setExamSpecial(ExamSpecialModel examSpecialModel);
}
