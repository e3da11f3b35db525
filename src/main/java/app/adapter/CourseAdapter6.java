/*
 * Shows course cards in a RecyclerView and keeps the list in an AsyncListDiffer, whose item
 * callback comes from a Kotlin lazy built by CourseModelInitializer. onCreateViewHolder inflates
 * the course element and wraps it in CourseViewHolder. onBindViewHolder then fills that holder's
 * binding from the CourseModel at the position: name, price, five features, thumbnail and exam
 * logo. The share, price, instalment and teacher sections are hidden on every bind. The main
 * button reads "View Course" or "View Demo" depending on the isPaid string given at construction.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseModel;
import com.reed.learning.R;

import app.binding.CourseItemBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.listeners.DispatchClickListener;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import app.util.ImageUtils;

public final class CourseAdapter6 extends RecyclerView.Adapter {

    /**
     * Holds the diff callback; getValue is called in the constructor, so the callback exists as
     * soon as the adapter does.
     */
    public final Lazy adapterLazy;

    public final AsyncListDiffer<CourseModel> differ;
    /**
     * Only the exact string "1" counts as paid; any other value, including "0", gives the demo
     * label.
     */
    public final String isPaid;

    public CourseAdapter6(String isPaid) {
        // A null isPaid throws here, so the label check in onBindViewHolder never sees null.
        Intrinsics.checkNotNullParameter(isPaid, "isPaid");
        this.isPaid = isPaid;
        this.adapterLazy = LazyKt.lazy(CourseModelInitializer.INSTANCE);
        // The differ reports the changes it computes to this adapter, so the list must change only
        // through it for counts and positions to stay in step.
        this.differ = new AsyncListDiffer<>(this, (CourseDiffCallback) this.adapterLazy.getValue());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count follows whatever list the differ last published, which is empty until one is
        // submitted.
        return this.differ.getCurrentList().size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflaters.inflateChecked(parent, R.layout.element_course, parent, false, "from(parent.context).inf\u2026nt_course, parent, false)");
        return new CourseViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
        // Position i indexes the same current list that getItemCount measures.
        CourseModel item = this.differ.getCurrentList().get(i);
        CourseModel courseModel = item;
        CourseItemBinding binding = courseViewHolder.binding;
        Context context = ((CardView) binding.root).getContext();
        // Visibility 8 is View.GONE and 0 is View.VISIBLE; the share and price sections stay
        // hidden on every card even though the price text is still set.
        binding.shareLayout.setVisibility(8);
        ((TextView) binding.name).setText(courseModel.getCourseName());
        ((TextView) binding.name).setSelected(true);
        binding.coursePrice.setText(courseModel.getPrice());
        ((TextView) binding.feature1).setText(courseModel.getCourseFeature1());
        ((TextView) binding.feature2).setText(courseModel.getCourseFeature2());
        ((TextView) binding.feature3).setText(courseModel.getCourseFeature3());
        ((TextView) binding.feature4).setText(courseModel.getCourseFeature4());
        ((TextView) binding.feature5).setText(courseModel.getCourseFeature5());
        binding.priceLayout.setVisibility(8);
        ImageUtils.loadImageUrl(context, (ImageView) binding.thumbnail, courseModel.getCourseThumbnail());
        ImageUtils.loadImageUrl(context, binding.examLogo, courseModel.getExamLogo());
        ImageView imageView = binding.liveCourse;
        // A non-null live class count that is not a plain integer string is treated as zero.
        if (courseModel.getLiveClassCount() != null) {
            String liveClassCount = courseModel.getLiveClassCount();
            Intrinsics.checkNotNullExpressionValue(liveClassCount, "item.liveClassCount");
            if (AppUtils.hasLiveClasses(liveClassCount)) {
                imageView.setVisibility(0);
            } else {
                imageView.setVisibility(8);
            }
        } else {
            imageView.setVisibility(8);
        }
        // When the gif flag is null or empty, the tag keeps whatever visibility the recycled row
        // had; any value other than "0" shows it.
        View textView = binding.liveTag;
        if (!AppUtils.isNullOrEmpty(courseModel.getGifdisplay())) {
            if (!Intrinsics.areEqual("0", courseModel.getGifdisplay())) {
                textView.setVisibility(0);
            } else {
                textView.setVisibility(8);
            }
        }
        TextView textView2 = binding.courseInstallment;
        LinearLayout linearLayout = binding.teacherLayout;
        Button button = binding.courseButton;
        Button button2 = (Button) binding.viewDetails;
        View imageView2 = binding.viewCourse;
        ImageView imageView3 = binding.liveCourse;
        View imageView4 = binding.liveTag;
        // These calls run after the live checks above, so the live icon and live tag end up hidden
        // on every bind whatever those checks chose; the course button is the only action left
        // visible.
        textView2.setVisibility(8);
        linearLayout.setVisibility(8);
        button.setVisibility(0);
        button2.setVisibility(8);
        imageView2.setVisibility(8);
        imageView3.setVisibility(8);
        imageView4.setVisibility(8);
        button.setText(Intrinsics.areEqual("1", this.isPaid) ? "View Course" : "View Demo");
        // Listeners are replaced on each bind so a recycled row acts on its current course, not
        // the one it showed before.
        button.setOnClickListener(new DispatchClickListener(context, courseModel, this));
        ((CardView) binding.container).setOnClickListener(new CardClickListener(binding));
    }

    public final class CourseViewHolder extends RecyclerView.ViewHolder {
        public final CourseItemBinding binding;

        public CourseViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, and onBindViewHolder reuses these view references
            // for every item the holder later shows.
            this.binding = CourseItemBinding.bind(itemView);
        }
    }
}
