/*
 * Shows offline centre courses in a RecyclerView, one card per OfflineCenterCourseModel in the
 * courses list. Each card is bound to a FormBinding2 built by hand from the inflated layout.
 * onBindViewHolder fills the texts and images and chooses the button label and EMI visibility from
 * the paid flag and the purchased ids. It also attaches click listeners.
 * OfflineCenterCourseClickListener receives this adapter, the item and a type code, and
 * PositionClickListener receives the bound position. So click handling reads the adapter's fields,
 * such as activity, courseListener and shareListener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.reed.learning.R;

import java.util.List;

import app.binding.FormBinding2;
import app.contract.BitmapShareView;
import app.contract.OfflineCenterView;
import app.listeners.PositionClickListener;
import androidx.viewbinding.ViewBindings;

public class OfflineCenterCourseAdapter extends RecyclerView.Adapter {
    /**
     * Used as the Glide context and to resolve string resources during binding.
     */
    public OfflineCenterCoursesActivity activity;
    public List<OfflineCenterCourseModel> courses;
    public OfflineCenterView courseListener;
    public BitmapShareView shareListener;
    /**
     * Checked against each paid course's id with contains, which uses equals, so the ids must
     * match exactly.
     */
    public List<String> purchasedCourseIds;

    public OfflineCenterCourseAdapter(
            OfflineCenterCoursesActivity activity,
            List<OfflineCenterCourseModel> courses,
            OfflineCenterView courseListener,
            List<String> purchasedCourseIds,
            BitmapShareView shareListener) {
        this.courses = courses;
        this.activity = activity;
        this.courseListener = courseListener;
        this.shareListener = shareListener;
        this.purchasedCourseIds = purchasedCourseIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself. The parent is still
        // passed so the item's layout parameters are resolved against it.
        View view = LayoutInflater.from(activity).inflate(R.layout.offline_center_course_item, viewGroup, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.offlineCenterCourseButton;
        // Lookups run in a fixed order and each stops at the first null. The later views are never
        // searched once one is missing.
        TextView courseButton = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseButton);
        if (courseButton != null) {
            missingId = R.id.offlineCenterCourseCard;
            CardView courseCard = (CardView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseCard);
            if (courseCard != null) {
                missingId = R.id.offlineCenterCourseEMI;
                TextView emiText = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseEMI);
                if (emiText != null) {
                    missingId = R.id.offlineCenterCourseExamLogo;
                    ImageView examLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseExamLogo);
                    if (examLogo != null) {
                        missingId = R.id.offlineCenterCourseFeature1;
                        TextView feature1 = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseFeature1);
                        if (feature1 != null) {
                            missingId = R.id.offlineCenterCourseFeature2;
                            TextView feature2 = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseFeature2);
                            if (feature2 != null) {
                                missingId = R.id.offlineCenterCourseFeature3;
                                TextView feature3 = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseFeature3);
                                if (feature3 != null) {
                                    missingId = R.id.offlineCenterCourseFeature4;
                                    TextView feature4 = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseFeature4);
                                    if (feature4 != null) {
                                        missingId = R.id.offlineCenterCourseFeature5;
                                        TextView feature5 = (TextView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseFeature5);
                                        if (feature5 != null) {
                                            missingId = R.id.offlineCenterCourseLive;
                                            ImageView live = (ImageView) ViewBindings.findChildViewById(view, R.id.offlineCenterCourseLive);
                                            if (live != null) {
                                                missingId = R.id.offlineCenterCourseLiveTag;
                                                ImageView liveTag = (ImageView) ViewBindings.findChildViewById(view,
                                                        R.id.offlineCenterCourseLiveTag);
                                                if (liveTag != null) {
                                                    missingId = R.id.offlineCenterCourseName;
                                                    TextView courseName = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.offlineCenterCourseName);
                                                    if (courseName != null) {
                                                        missingId = R.id.offlineCenterCourseShare;
                                                        ImageButton share = (ImageButton) ViewBindings.findChildViewById(view,
                                                                R.id.offlineCenterCourseShare);
                                                        if (share != null) {
                                                            missingId = R.id.offlineCenterCourseShareLayout;
                                                            LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.offlineCenterCourseShareLayout);
                                                            if (shareLayout != null) {
                                                                missingId = R.id.offlineCenterCourseShareText;
                                                                TextView shareText = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.offlineCenterCourseShareText);
                                                                if (shareText != null) {
                                                                    missingId = R.id.offlineCenterCourseThumbnail;
                                                                    ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view,
                                                                            R.id.offlineCenterCourseThumbnail);
                                                                    if (thumbnail != null) {
                                                                        missingId = R.id.offlineCenterCourseViewDetails;
                                                                        TextView viewDetails = (TextView) ViewBindings.findChildViewById(view,
                                                                                R.id.offlineCenterCourseViewDetails);
                                                                        if (viewDetails != null) {
                                                                            // The layout's root must be a LinearLayout, or this
                                                                            // cast throws ClassCastException even though every
                                                                            // child was found.
                                                                            LinearLayout root = (LinearLayout) view;
                                                                            FormBinding2 binding = new FormBinding2(root, courseButton, courseCard,
                                                                                    emiText, examLogo, feature1, feature2, feature3,
                                                                                    feature4, feature5, live, liveTag, courseName,
                                                                                    share, shareLayout, shareText, thumbnail, viewDetails);
                                                                            return new OfflineCenterCourseViewHolder(binding);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id set just before the failed lookup. For example, if feature1 and
        // feature2 are found but feature3 is not, the message names offlineCenterCourseFeature3
        // through its resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // A missing view is treated as a broken layout and fails at once instead of yielding a
        // holder with null fields.
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OfflineCenterCourseViewHolder vh = (OfflineCenterCourseViewHolder) holder;
        // position comes from the RecyclerView and is always below getItemCount, which is
        // courses.size().
        final OfflineCenterCourseModel item = courses.get(position);
        ((TextView) vh.binding.courseName).setText(item.getCourseName());
        vh.binding.feature1.setText(item.getCourseFeature1());
        ((TextView) vh.binding.feature2).setText(item.getCourseFeature2());
        ((TextView) vh.binding.feature3).setText(item.getCourseFeature3());
        ((TextView) vh.binding.feature4).setText(item.getCourseFeature4());
        ((TextView) vh.binding.feature5).setText(item.getCourseFeature5());
        // DiskCacheStrategy.ALL keeps both the original download and the resized result on disk.
        // Thumbnails and logos are therefore not fetched again when rows are recycled.
        com.bumptech.glide.Glide.with(this.activity)
                .load(item.getCourseThumbnail())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into((ImageView) vh.binding.thumbnail);
        // The two animated drawables are loaded with asGif, so Glide plays them as animations and
        // does not decode a single frame.
        com.bumptech.glide.Glide
                .with(this.activity)
                .asGif()
                .load(R.drawable.live_gif)
                .into(vh.binding.liveImage);
        com.bumptech.glide.Glide.with(this.activity)
                .load(item.getSmallCourseLogo())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(vh.binding.examLogo);
        com.bumptech.glide.Glide
                .with(this.activity)
                .asGif()
                .load(R.drawable.newbatch)
                .into(vh.binding.newBatchImage);
        // Only getIsPaid() == 1 counts as paid; every other value, including 0, takes the else
        // branch, which always shows buy_course on a blue button.
        if (item.getIsPaid() == 1) {
            // When the id is listed, the button gets the blue background and buy_course text.
            // Otherwise only the text changes, to view_course, and the background is left as it
            // was.
            if (purchasedCourseIds.contains(item.getId())) {
                vh.binding.courseButton.setBackgroundResource(R.drawable.round_button_blue);
                vh.binding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
            } else {
                vh.binding.courseButton.setText(activity.getResources().getString(R.string.view_course));
            }
            vh.binding.emiText.setVisibility(View.GONE);
        } else {
            // "1".equals is null-safe, so a null or any other value of the EMI flag hides the EMI
            // text.
            if ("1".equals(item.getEmiEnabled())) {
                vh.binding.emiText.setVisibility(View.VISIBLE);
            } else {
                vh.binding.emiText.setVisibility(View.GONE);
            }
            vh.binding.courseButton.setBackgroundResource(R.drawable.round_button_blue);
            vh.binding.courseButton.setText(activity.getResources().getString(R.string.buy_course));
        }
        // Each listener gets this adapter, the item and a type code: 0 for the EMI text, 1 for the
        // button, 2 for the card, and 3 for view details. The listener's own switch decides what
        // each code does.
        vh.binding.emiText.setOnClickListener(
                new OfflineCenterCourseClickListener(
                        this, item, 0));
        vh.binding.courseButton.setOnClickListener(
                new OfflineCenterCourseClickListener(
                        this, item, 1));
        ((CardView) vh.binding.courseCard).setOnClickListener(
                new OfflineCenterCourseClickListener(
                        this, item, 2));
        ((TextView) vh.binding.viewDetails).setOnClickListener(
                new OfflineCenterCourseClickListener(
                        this, item, 3));
        // The share button listener receives the position as it was at bind time, not the item
        // itself.
        vh.binding.share.setOnClickListener(new PositionClickListener(this, position));
        // The live image is shown only for a positive live class count. Zero or a negative count
        // hides it.
        if (item.getLiveClassCount() != 0 && item.getLiveClassCount() > 0) {
            vh.binding.liveImage.setVisibility(View.VISIBLE);
        } else {
            vh.binding.liveImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    public class OfflineCenterCourseViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds every child view of the card, so binding needs no further view lookups.
         */
        public FormBinding2 binding;

        public OfflineCenterCourseViewHolder(FormBinding2 b) {
            // The binding's root becomes the holder's itemView.
            super(b.root);
            this.binding = b;
        }
    }
}
