/*
 * Lists instructors in a RecyclerView for a MainActivity, with null list entries standing for a
 * loading row. getItemViewType turns each entry into type 0 or 1, onCreateViewHolder picks the
 * instructor or loading layout from that type, and onBindViewHolder fills only instructor rows
 * with picture, name and a click listener. The list starts empty and is public, so callers fill it
 * and notify the adapter themselves.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ElementOptionsBinding;
import app.util.ImageUtils;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.StudyPassDataModel;
import com.reed.learning.R;
import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

public final class InstructorAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May contain nulls; each null is drawn as a loading row, and getItemViewType and
     * onBindViewHolder depend on that.
     */
    public final List<StudyPassDataModel> items;
    public final MainActivity activity;

    public InstructorAdapter4(MainActivity activity) {
        this.activity = activity;
        this.items = new ArrayList<>();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 gets the loading layout, though getItemViewType only produces 0 or
        // 1.
        return viewType == 0
                ? new InstructorAdapter4.InstructorViewHolder(LayoutInflaters.inflateChecked(parent, R.layout.item_instructor, parent, false,
                "from(parent.context).inf\u2026nstructor, parent, false)"))
                : new InstructorAdapter4.LoadingViewHolder(LayoutInflaters.inflateChecked(parent, R.layout.item_loading, parent, false,
                "from(parent.context).inf\u2026m_loading, parent, false)"));
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have no binding to fill, so only non-null entries reach the cast below.
        if (this.getItemViewType(position) != 1) {
            InstructorAdapter4.InstructorViewHolder viewHolder = (InstructorAdapter4.InstructorViewHolder)holder;
            StudyPassDataModel item = this.items.get(position);

            ElementOptionsBinding binding = viewHolder.binding;
            // The picture is loaded into the circular image, which the holder's constructor found
            // under the image id.
            ImageUtils.loadImageUrl(binding.getRoot().getContext(), (CircleImageView)binding.tertiaryView, item.getPicture());
            ((TextView) binding.quaternaryView).setText(item.getName());
            ((TextView) binding.primaryView).setVisibility(View.GONE);
            // Built per bind from the current item, so a recycled row never keeps the previous
            // instructor's listener.
            binding.getRoot().setOnClickListener(new ItemClickListener2(item, this));
        }

    }

    public int getItemCount() {
        return this.items.size();
    }

    public int getItemViewType(int position) {
        // A null entry gives 1, the loading type; any item gives 0, which equals
        // VIEW_TYPE_INSTRUCTOR.
        return this.items.get(position) == null ? 1 : 0;
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {

        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    public final class InstructorViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_INSTRUCTOR = 0;
        public final ElementOptionsBinding binding;

        /**
         * Each required child is looked up in turn and id is moved on before each lookup, so the
         * exception names the first child missing from the layout; the root itself is cast to
         * CardView.
         */
        public InstructorViewHolder(View view) {
            super(view);
            int id = R.id.features;
            TextView features = (TextView) ViewBindings.findChildViewById(view, R.id.features);
            if (features != null) {
                id = com.razorpay.R.id.image;
                CircleImageView image = (CircleImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                if (image != null) {
                    id = R.id.main_layout;
                    LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.main_layout);
                    if (mainLayout != null) {
                        id = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                        if (name != null) {
                            id = R.id.verified;
                            ImageView verified = (ImageView) ViewBindings.findChildViewById(view, R.id.verified);
                            if (verified != null) {
                                this.binding = new ElementOptionsBinding((CardView) view, features, image, mainLayout, name, verified);
                                return;
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }
}
