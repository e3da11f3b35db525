/*
 * Shows test series subjects as rows, each with a name label, a circular logo and a click listener
 * built from this adapter and the subject. The data lives in an AsyncListDiffer, which diffs new
 * lists on a background thread with TestSeriesSubjectDiffCallback and then applies the changes to
 * this adapter. getItemCount and onBindViewHolder both read the differ's current list.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.reed.learning.R;

import app.util.ImageUtils;
import app.binding.SubjectItemBinding;
import de.hdodenhof.circleimageview.CircleImageView;

public final class SubjectAdapter2 extends RecyclerView.Adapter {
    public final kotlin.Lazy differLazy;
    public final AsyncListDiffer<TestSeriesSubjectDataModel> differ;
    public final SubjectSelectListener listener;

    public SubjectAdapter2(SubjectSelectListener listener) {
        this.listener = listener;
        this.differLazy = kotlin.LazyKt.lazy(SubjectAdapter2$DiffCallbackFactory.INSTANCE);
        // getValue runs the lazy's factory right away, so the diff callback exists before the
        // differ is built. Passing this makes the differ send list changes to this adapter.
        this.differ = new AsyncListDiffer<>(this, (TestSeriesSubjectDiffCallback) ((kotlin.Lazy) this.differLazy).getValue());
    }

    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubjectViewHolder subjectHolder = (SubjectViewHolder) holder;
        TestSeriesSubjectDataModel subject = this.differ.getCurrentList().get(position);
        SubjectItemBinding binding = subjectHolder.binding;
        ((TextView) binding.label).setText(subject.getSubjectName());
        ((TextView) binding.label).setSelected(true);
        ImageUtils.loadImageUrl(binding.getRoot().getContext(), (CircleImageView) binding.icon, subject.getSubjectLogo());
        ((LinearLayout) binding.container).setOnClickListener(new ItemClickListener2(this, subject));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectViewHolder(LayoutInflaters.inflate(parent, R.layout.grid_view_subject_element, parent, false,
                "from(parent.context)\n   \u2026t_element, parent, false)"));
    }

    public interface SubjectSelectListener {
        void onSubjectSelected(TestSeriesSubjectDataModel subject);
    }

    public final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public final SubjectItemBinding binding;

        // binds the row views, or fails naming the first missing one
        public SubjectViewHolder(View view) {
            super(view);
            // id names the view whose lookup failed. It starts as the image's ID and becomes the
            // label's ID only after the image was found.
            int id = R.id.imageView3;
            CircleImageView image = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.imageView3);
            if (image != null) {
                // The root must be a LinearLayout. It is passed both as the binding root and as
                // the container that gets the click listener.
                LinearLayout layout = (LinearLayout) view;
                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textView2);
                if (title != null) {
                    binding = new SubjectItemBinding(layout, image, layout, title);
                    return;
                }
                id = R.id.textView2;
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

}
