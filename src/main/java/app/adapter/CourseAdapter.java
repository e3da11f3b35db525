/*
 * Shows a list of courses as cards in a RecyclerView. The adapter owns a list that starts empty
 * and that callers fill directly; getItemCount reports its size. onCreateViewHolder inflates one
 * card layout, and CourseViewHolder resolves every child view into a binding. onBindViewHolder
 * copies one course's name, thumbnail, rupee price and five feature lines into that binding.
 * Clicks go to listener objects that receive this adapter and the bound model, so they can reach
 * the public listener and callback fields.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CourseEBookBinding;
import kotlin.jvm.internal.Intrinsics;
import app.contract.BitmapShareView;
import app.listeners.DispatchClickListener;
import app.util.AppUtils;
import app.util.ImageUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.CourseModel;
import com.reed.learning.R;

import java.util.ArrayList;

public final class CourseAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for the rows. It is public and mutable, so whoever adds or removes entries must
     * also notify the adapter before the RecyclerView redraws.
     */
    public final ArrayList<CourseModel> courses;
    public final CourseClickListener listener;
    public final BitmapShareView callback;

    public CourseAdapter(CourseClickListener listener, BitmapShareView callback) {
        this.listener = listener;
        this.callback = callback;
        this.courses = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The item view is inflated without being attached to the parent, because RecyclerView
        // attaches it itself. The CourseViewHolder constructor then throws if the layout lacks any
        // required child.
        return new CourseViewHolder(LayoutInflaters.inflateChecked(parent, R.layout.new_home_course_item_layout, parent, false, "from(parent.context)\n   …em_layout, parent, false)"));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this one holder type, whatever
        // the view type.
        CourseAdapter.CourseViewHolder courseViewHolder = (CourseAdapter.CourseViewHolder) holder;
        Intrinsics.checkNotNullParameter(courseViewHolder, "holder");
        Object obj = this.courses.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "adapterList[position]");
        CourseModel model = (CourseModel) obj;
        // Selecting the title below is what starts TextView marquee scrolling, if the layout sets
        // marquee ellipsizing.
        CourseEBookBinding binding = courseViewHolder.binding;
        ((TextView) binding.title).setSelected(true);
        ((TextView) binding.title).setText(model.getCourseName());
        ImageUtils.loadImageUrlForView((CardView) binding.card, (ImageView) binding.image, model.getCourseThumbnail());
        ((TextView) binding.price).setText(AppUtils.prefixRupee(model.getPrice()));
        ((TextView) binding.feature1).setText(model.getCourseFeature1());
        ((TextView) binding.feature2).setText(model.getCourseFeature2());
        ((TextView) binding.feature3).setText(model.getCourseFeature3());
        ((TextView) binding.feature4).setText(model.getCourseFeature4());
        ((TextView) binding.feature5).setText(model.getCourseFeature5());
        ((Button) binding.exploreButton).setOnClickListener(new ItemClickListener2(this, model));
        // The share row is hidden for every course but still gets a click listener, so making it
        // visible is enough for taps on it to be handled.
        CourseAdapter.CourseViewHolder viewHolder = courseViewHolder;
        ((LinearLayout) viewHolder.binding.shareLayout).setVisibility(View.GONE);
        ((LinearLayout) viewHolder.binding.shareLayout).setOnClickListener(new DispatchClickListener(binding, model, this));
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return this.courses.size();
    }


    /**
     * Holds the typed child views of one card. The constructor looks up each required child by id
     * in a fixed order and moves missingId forward before each lookup, so a null result names
     * exactly that id. For example, if course_explore and course_feature_1 are found but
     * course_feature_2 is not, the message carries the resource name of course_feature_2. The item
     * view itself is cast to CardView, so the layout root must be one.
     */
    public final class CourseViewHolder extends RecyclerView.ViewHolder {

        public final CourseEBookBinding binding;

        public CourseViewHolder(View itemView) {
            super(itemView);
            // Tracks the id of the view being looked up, for the error message
            int missingId = R.id.course_explore;
            Button exploreButton = (Button) ViewBindings.findChildViewById(itemView, R.id.course_explore);
            if (exploreButton != null) {
                missingId = R.id.course_feature_1;
                TextView feature1 = (TextView) ViewBindings.findChildViewById(itemView, R.id.course_feature_1);
                if (feature1 != null) {
                    missingId = R.id.course_feature_2;
                    TextView feature2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.course_feature_2);
                    if (feature2 != null) {
                        missingId = R.id.course_feature_3;
                        TextView feature3 = (TextView) ViewBindings.findChildViewById(itemView, R.id.course_feature_3);
                        if (feature3 != null) {
                            missingId = R.id.course_feature_4;
                            TextView feature4 = (TextView) ViewBindings.findChildViewById(itemView, R.id.course_feature_4);
                            if (feature4 != null) {
                                missingId = R.id.course_feature_5;
                                TextView feature5 = (TextView) ViewBindings.findChildViewById(itemView, R.id.course_feature_5);
                                if (feature5 != null) {
                                    missingId = R.id.course_image;
                                    ImageView image = (ImageView) ViewBindings.findChildViewById(itemView, R.id.course_image);
                                    if (image != null) {
                                        missingId = R.id.course_price;
                                        TextView price = (TextView) ViewBindings.findChildViewById(itemView, R.id.course_price);
                                        if (price != null) {
                                            missingId = R.id.course_title;
                                            TextView title = (TextView) ViewBindings.findChildViewById(itemView, R.id.course_title);
                                            if (title != null) {
                                                missingId = R.id.share_layout;
                                                LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.share_layout);
                                                if (shareLayout != null) {
                                                    this.binding = new CourseEBookBinding((CardView) itemView, exploreButton, feature1, feature2,
                                                            feature3, feature4, feature5, image, price, title, shareLayout);
                                                    // Returning here skips the throw below; the end of
                                                    // the constructor is reached only when some lookup
                                                    // returned null.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName yields the full package:type/entry name of the id, which makes the
            // message readable.
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

    /**
     * Receives the course the user picked; implemented by whoever creates the adapter.
     */
    public interface CourseClickListener {
        void onCourseClick(CourseModel courseModel);
    }

}
