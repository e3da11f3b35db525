/*
 * Shows faculty members in a RecyclerView, one card per FacultyDataModel with a round photo, a
 * name and a subject. onCreateViewHolder inflates faculty_item_layout and wraps it in
 * FacultyViewHolder, whose constructor finds the three child views and stores them in a
 * FacultyItemBinding. onBindViewHolder then fills that binding from the entry at the position and
 * attaches a click listener built from the binding and the entry.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;

import com.tornevo.core.model.FacultyDataModel;
import com.reed.learning.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;
import app.binding.FacultyItemBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FacultyAdapter extends RecyclerView.Adapter {
    /**
     * Backing list read by getItemCount and onBindViewHolder. This adapter never calls a notify
     * method, so whoever edits or replaces the list must notify it afterwards.
     */
    public ArrayList<FacultyDataModel> faculties = new ArrayList<>();

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.faculties.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        FacultyViewHolder holder2 = (FacultyViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        FacultyDataModel facultyDataModel = this.faculties.get(i2);
        // ArrayList.get already throws for an out-of-range position; this check adds a
        // NullPointerException when the list holds null at that index.
        Intrinsics.checkNotNullExpressionValue(facultyDataModel, "adapterList[position]");
        FacultyDataModel data = facultyDataModel;
        FacultyItemBinding contentHolder = holder2.binding;
        // The photo is loaded from the entry's image value into the circular view, using the
        // context of the row's root.
        ImageUtils.loadImageUrl(contentHolder.getRoot().getContext(), (CircleImageView) contentHolder.image, data.getImage());
        ((TextView) contentHolder.name).setText(data.getName());
        ((TextView) contentHolder.subject).setText(data.getSubject());
        ((TextView) contentHolder.subject).setSelected(true);
        contentHolder.getRoot().setEnabled(true);
        // Holders are recycled, so every bind re-enables the root and replaces the listener from
        // the earlier row with one built from this binding and entry.
        contentHolder.getRoot().setOnClickListener(new com.amplifyframework.devmenu.b_2(contentHolder, data));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to parent, because RecyclerView adds the row itself.
        View inflate = LayoutInflaters.inflateChecked(parent, R.layout.faculty_item_layout, parent, false,
                "from(parent.context).inf…em_layout, parent, false)");
        return new FacultyViewHolder(inflate);
    }

    public final class FacultyViewHolder extends RecyclerView.ViewHolder {
        public final FacultyItemBinding binding;

        public FacultyViewHolder(View view) {
            super(view);
            // i2 is reassigned before each lookup, so when a view is missing it still holds that
            // ID. For example, if faculty_name is absent, the nested checks stop there and the
            // exception names faculty_name.
            int i2 = R.id.faculty_image;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i2);
            if (circleImageView != null) {
                i2 = R.id.faculty_name;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                if (textView != null) {
                    i2 = R.id.faculty_subject;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView2 != null) {
                        // The root must be a CardView, or this cast throws ClassCastException.
                        this.binding = new FacultyItemBinding((CardView) view, circleImageView, textView, textView2);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
    }
}
