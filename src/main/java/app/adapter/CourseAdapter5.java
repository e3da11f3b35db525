/*
 * Shows a list of course cards in a RecyclerView in one of two layouts, picked once per adapter by
 * isAllCourseLayout. That flag drives the whole path: getItemViewType turns it into view type 0 or
 * 1, onCreateViewHolder inflates the matching layout, the holder builds only the matching binding,
 * and onBindViewHolder fills only that binding from the CourseModel at the position. Both layouts
 * apply the same price and ownership rules to decide which labels and buttons show, and give each
 * control a numbered click handler. handleCourseClick starts a purchase for a priced course,
 * either directly or through a bottom sheet of pricing plans kept on the hosting activity.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.CourseModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemHolder;
import app.binding.MediaControlsBinding;
import app.contract.BitmapShareView;
import app.contract.CourseListLoadView;
import app.listeners.RecyclerViewHelper;
import app.listeners.ResourceTextBinder;
import timber.log.Timber;
import app.binding.ToolbarBinding;
import app.util.AppUtils;
import app.util.ImageUtils;
import androidx.viewbinding.ViewBindings;

public class CourseAdapter5 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Read directly by getItemCount and onBindViewHolder. It is public and not final, so any
     * outside change to it must be followed by a RecyclerView notify call to keep bound positions
     * in range.
     */
    public List<CourseModel> courses;
    
    /**
     * Hosting activity. It serves as the Glide and Toast context and the source of string
     * resources, and handleCourseClick uses it as the owner of pricingPlansDialog and buyCourse.
     */
    public final ExampurStyleCourseActivity activity;
    
    public final CourseListLoadView listener;
    
    /**
     * Category this adapter was filtered by. The all-course constructor sets it to an empty string
     * and does no filtering.
     */
    public final String examCategory;
    
    /**
     * Builds a plain-layout adapter (isAllCourseLayout false) that keeps only courses whose exam
     * category passes AppUtils.matchesCategory against examCategory. The kept courses go into a
     * new ArrayList, so the caller's list is left unchanged. An empty input, or one with no
     * matches, gives zero items.
     */
    public CourseAdapter5(ExampurStyleCourseActivity activity, CourseListLoadView listener, List<CourseModel> courses, String examCategory, BitmapShareView helper, List<String> tags) {
        this.courses = courses;
        this.activity = activity;
        this.listener = listener;
        this.examCategory = examCategory;
        this.isAllCourseLayout = false;
        this.helper = helper;
        this.tags = tags;
        List<CourseModel> list = new ArrayList<>();
        for (CourseModel courseModel : this.courses) {
            if (AppUtils.matchesCategory(courseModel.getExamCategory(), this.examCategory))
                list.add(courseModel);
        }
        this.courses = list;
    }
    
    /**
     * Chooses the layout for every row. It is fixed at construction, so one adapter never mixes
     * the two card types.
     */
    public final boolean isAllCourseLayout;
    
    public final BitmapShareView helper;
    
    public final List<String> tags;
    
    /**
     * Uses the caller's list as is, without filtering, and lets the caller pick the layout. With
     * isAllCourseLayout false it shows the same plain cards as the category constructor.
     */
    public CourseAdapter5(ExampurStyleCourseActivity activity, CourseListLoadView listener, BitmapShareView helper,
    List<CourseModel> courses, boolean isAllCourseLayout, List<String> tags) {
        this.courses = courses;
        this.activity = activity;
        this.listener = listener;
        this.examCategory = "";
        this.isAllCourseLayout = isAllCourseLayout;
        this.helper = helper;
        this.tags = tags;
    }
    
    @Override
    public int getItemCount() {
        return this.courses.size();
    }
    
    @Override
    public int getItemViewType(int i) {
        // Every position gets the same type: 0 for the all-course layout and 1 otherwise.
        // onCreateViewHolder relies on these two values.
        return isAllCourseLayout ? 0 : 1;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Type 0 inflates the all-course card and any other type inflates the plain card. The
        // holder is told the layout through the adapter's flag, which agrees with the type because
        // getItemViewType derives the type from that same flag.
        if (i == 0) {
            view = ViewInflater.inflate(viewGroup, R.layout.element_all_course_exampur, viewGroup, false);
        } else {
            view = ViewInflater.inflate(viewGroup, R.layout.element_course_exampur, viewGroup, false);
        }
        return new CourseViewHolder(view, this.isAllCourseLayout);
    }
    
    /**
     * Looks up every child view the chosen layout needs and packs them into one binding. When the
     * flag is true only allCourseBinding is set, otherwise only courseBinding; the other one stays
     * null.
     */
    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        
        public MediaControlsBinding allCourseBinding;
        
        public ItemHolder courseBinding;
        
        /**
         * Each lookup first records its id in missingId and then breaks out of the labeled block
         * if the view is absent, so the exception names the first required view, in lookup order,
         * that the layout lacks. Example: if course_button is found but course_price is not, the
         * break happens with missingId holding course_price, and the message ends with that
         * resource's name.
         */
        public CourseViewHolder(View view, Boolean bool) {
            super(view);
            // The id of the first required child view that is missing from the layout
            int missingId;
            if (bool) {
                missing:
                {
                    missingId = R.id.course_button;
                    TextView courseButton = (TextView) ViewBindings.findChildViewById(view, R.id.course_button);
                    if (courseButton == null) break missing;
                    // The root of the all-course layout is cast to CardView and passed twice, once
                    // as the binding's root and once as its card view. A root of any other type
                    // throws ClassCastException here.
                    CardView rootCard = (CardView) view;
                    missingId = R.id.course_price;
                    TextView coursePrice = (TextView) ViewBindings.findChildViewById(view, R.id.course_price);
                    if (coursePrice == null) break missing;
                    missingId = R.id.emi_button;
                    TextView emiButton = (TextView) ViewBindings.findChildViewById(view, R.id.emi_button);
                    if (emiButton == null) break missing;
                    missingId = R.id.exam_logo;
                    ImageView examLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.exam_logo);
                    if (examLogo == null) break missing;
                    missingId = R.id.feature_1;
                    TextView feature1 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_1);
                    if (feature1 == null) break missing;
                    missingId = R.id.feature_2;
                    TextView feature2 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_2);
                    if (feature2 == null) break missing;
                    missingId = R.id.feature_3;
                    TextView feature3 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_3);
                    if (feature3 == null) break missing;
                    missingId = R.id.feature_4;
                    TextView feature4 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_4);
                    if (feature4 == null) break missing;
                    missingId = R.id.feature_5;
                    TextView feature5 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_5);
                    if (feature5 == null) break missing;
                    missingId = R.id.free;
                    TextView free = (TextView) ViewBindings.findChildViewById(view, R.id.free);
                    if (free == null) break missing;
                    // This id is taken from another package's R class rather than the app's own.
                    missingId = com.razorpay.R.id.image;
                    ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                    if (image == null) break missing;
                    missingId = R.id.linearlivetag;
                    LinearLayout liveTagLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearlivetag);
                    if (liveTagLayout == null) break missing;
                    missingId = R.id.live_course;
                    ImageView liveCourse = (ImageView) ViewBindings.findChildViewById(view, R.id.live_course);
                    if (liveCourse == null) break missing;
                    missingId = R.id.livetag;
                    ImageView liveTag = (ImageView) ViewBindings.findChildViewById(view, R.id.livetag);
                    if (liveTag == null) break missing;
                    missingId = R.id.name;
                    TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                    if (name == null) break missing;
                    missingId = R.id.share;
                    ImageButton share = (ImageButton) ViewBindings.findChildViewById(view, R.id.share);
                    if (share == null) break missing;
                    missingId = R.id.share_button;
                    ImageButton shareButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.share_button);
                    if (shareButton == null) break missing;
                    missingId = R.id.share_layout;
                    LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_layout);
                    if (shareLayout == null) break missing;
                    missingId = R.id.share_tv;
                    TextView shareText = (TextView) ViewBindings.findChildViewById(view, R.id.share_tv);
                    if (shareText == null) break missing;
                    missingId = R.id.thumbnail;
                    ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
                    if (thumbnail == null) break missing;
                    missingId = R.id.view_details;
                    TextView viewDetails = (TextView) ViewBindings.findChildViewById(view, R.id.view_details);
                    if (viewDetails == null) break missing;
                    // The argument order must match the MediaControlsBinding constructor.
                    // Returning here skips the exception below.
                    this.allCourseBinding = new MediaControlsBinding(rootCard, courseButton, rootCard, coursePrice,
                            emiButton, examLogo, feature1, feature2, feature3,
                            feature4, feature5, free, image, liveTagLayout,
                            liveCourse, liveTag, name, share, shareButton,
                            shareLayout, shareText, thumbnail, viewDetails);
                    return;
                }
                // Reached only through a break. The resource name of the last recorded id becomes
                // the end of the exception message.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The plain layout uses the same lookup-then-break pattern with its own ids. It adds
            // course_cardview and frame and drops image, linearlivetag and share_button.
            missing:
            {
                missingId = R.id.course_button;
                TextView courseButton = (TextView) ViewBindings.findChildViewById(view, R.id.course_button);
                if (courseButton == null) break missing;
                missingId = R.id.course_cardview;
                CardView courseCard = (CardView) ViewBindings.findChildViewById(view, R.id.course_cardview);
                if (courseCard == null) break missing;
                missingId = R.id.course_price;
                TextView coursePrice = (TextView) ViewBindings.findChildViewById(view, R.id.course_price);
                if (coursePrice == null) break missing;
                missingId = R.id.emi_button;
                TextView emiButton = (TextView) ViewBindings.findChildViewById(view, R.id.emi_button);
                if (emiButton == null) break missing;
                missingId = R.id.exam_logo;
                ImageView examLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.exam_logo);
                if (examLogo == null) break missing;
                missingId = R.id.feature_1;
                TextView feature1 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_1);
                if (feature1 == null) break missing;
                missingId = R.id.feature_2;
                TextView feature2 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_2);
                if (feature2 == null) break missing;
                missingId = R.id.feature_3;
                TextView feature3 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_3);
                if (feature3 == null) break missing;
                missingId = R.id.feature_4;
                TextView feature4 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_4);
                if (feature4 == null) break missing;
                missingId = R.id.feature_5;
                TextView feature5 = (TextView) ViewBindings.findChildViewById(view, R.id.feature_5);
                if (feature5 == null) break missing;
                missingId = R.id.frame;
                LinearLayout frame = (LinearLayout) ViewBindings.findChildViewById(view, R.id.frame);
                if (frame == null) break missing;
                missingId = R.id.free;
                TextView free = (TextView) ViewBindings.findChildViewById(view, R.id.free);
                if (free == null) break missing;
                missingId = R.id.live_course;
                ImageView liveCourse = (ImageView) ViewBindings.findChildViewById(view, R.id.live_course);
                if (liveCourse == null) break missing;
                missingId = R.id.livetag;
                ImageView liveTag = (ImageView) ViewBindings.findChildViewById(view, R.id.livetag);
                if (liveTag == null) break missing;
                missingId = R.id.name;
                TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                if (name == null) break missing;
                missingId = R.id.share;
                ImageButton share = (ImageButton) ViewBindings.findChildViewById(view, R.id.share);
                if (share == null) break missing;
                missingId = R.id.share_layout;
                LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.share_layout);
                if (shareLayout == null) break missing;
                missingId = R.id.share_tv;
                TextView shareText = (TextView) ViewBindings.findChildViewById(view, R.id.share_tv);
                if (shareText == null) break missing;
                missingId = R.id.thumbnail;
                ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.thumbnail);
                if (thumbnail == null) break missing;
                missingId = R.id.view_details;
                TextView viewDetails = (TextView) ViewBindings.findChildViewById(view, R.id.view_details);
                if (viewDetails == null) break missing;
                // The root is cast to LinearLayout here, so the plain layout's root must be one.
                this.courseBinding = new ItemHolder((LinearLayout) view, courseButton,
                        courseCard, coursePrice, emiButton, examLogo, feature1,
                        feature2, feature3, feature4, feature5, frame,
                        free, liveCourse, liveTag, name, share,
                        shareLayout, shareText, thumbnail, viewDetails);
                return;
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates CourseViewHolder. The branch
        // below is chosen by the same flag the holder was built with, so the binding read here is
        // always the one that was set.
        CourseViewHolder holder = (CourseViewHolder) viewHolder;
        CourseModel courseModel = this.courses.get(position);
        if (this.isAllCourseLayout) {
            ((TextView) holder.allCourseBinding.nameText).setText(courseModel.getCourseName());
            // The model's raw price string is passed through AppUtils.prefixRupee.
            holder.allCourseBinding.priceText.setText(AppUtils.prefixRupee(courseModel.getPrice()));
            ((TextView) holder.allCourseBinding.feature1Text).setText(courseModel.getCourseFeature1());
            ((TextView) holder.allCourseBinding.feature2Text).setText(courseModel.getCourseFeature2());
            ((TextView) holder.allCourseBinding.feature3Text).setText(courseModel.getCourseFeature3());
            ((TextView) holder.allCourseBinding.feature4Text).setText(courseModel.getCourseFeature4());
            ((TextView) holder.allCourseBinding.feature5Text).setText(courseModel.getCourseFeature5());
            ImageUtils.loadImageUrl(this.activity, holder.allCourseBinding.thumbnailImage, courseModel.getCourseThumbnail());
            // A non-empty small logo is made visible and loaded from its URL. Otherwise the
            // bundled app logo is loaded with Glide and cached on disk with DiskCacheStrategy.ALL.
            if (!AppUtils.isNullOrEmpty(courseModel.getSmall_course_logo())) {
                holder.allCourseBinding.logoImage.setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrl(this.activity, holder.allCourseBinding.logoImage, courseModel.getSmall_course_logo());
            } else {
                ((RequestBuilder) Glide.with(this.activity).load(R.drawable.app_logo)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(holder.allCourseBinding.logoImage);
            }
            // In this layout the share row is always hidden.
            holder.allCourseBinding.shareLayout.setVisibility(View.GONE);
            // Both GIF views are loaded on every bind, and the checks that follow settle whether
            // they are visible.
            Glide.with(this.activity).asGif().load(Integer.valueOf(R.drawable.live_gif)).into(holder.allCourseBinding.liveGifImage);
            Glide.with(this.activity).asGif().load(Integer.valueOf(R.drawable.newbatch)).into(holder.allCourseBinding.newBatchImage);
            // A gifdisplay value of "0" hides the new-batch GIF and any other non-empty value
            // shows it. A null or empty value skips the change and leaves the view's current
            // visibility.
            if (courseModel.getGifdisplay() != null && !courseModel.getGifdisplay().isEmpty())
                if ("0".equals(courseModel.getGifdisplay())) {
                    holder.allCourseBinding.newBatchImage.setVisibility(View.GONE);
                } else {
                    holder.allCourseBinding.newBatchImage.setVisibility(View.VISIBLE);
                }
            // Price "-10" together with isPaid "0" shows the free label. The demo button
            // visibility set here does not last, because the next if/else sets it in both
            // branches. Example: price "-10" with isPaid "0" matches none of the next conditions,
            // so the demo button ends up visible beside the free label.
            if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid())) {
                ((TextView) holder.allCourseBinding.freeText).setVisibility(View.VISIBLE);
                holder.allCourseBinding.demoButton.setVisibility(8);
            } else {
                ((TextView) holder.allCourseBinding.freeText).setVisibility(8);
                holder.allCourseBinding.demoButton.setVisibility(View.VISIBLE);
            }
            // Reads as owned or no-charge: isPaid "1", or price "0" or "-3". A null price reads as
            // neither.
            if ("1".equals(courseModel.getIsPaid()) || "0".equals(courseModel.getPrice()) || "-3".equals(courseModel.getPrice())) {
                Timber.d("1");
                ((TextView) holder.allCourseBinding.detailsButton).setVisibility(View.GONE);
                holder.allCourseBinding.demoButton.setVisibility(View.GONE);
                // Owned or no-charge courses get the "view" label on the buy button, with details
                // and demo hidden. Every other course gets "view demo" and "buy now", with details
                // shown.
                ResourceTextBinder.setTextFromResource(this.activity, R.string.view, holder.allCourseBinding.buyButton);
            } else {
                holder.allCourseBinding.demoButton.setVisibility(View.VISIBLE);
                ResourceTextBinder.setTextFromResource(this.activity, R.string.view_demo, holder.allCourseBinding.demoButton);
                ResourceTextBinder.setTextFromResource(this.activity, R.string.buy_now, holder.allCourseBinding.buyButton);
                ((TextView) holder.allCourseBinding.detailsButton).setVisibility(View.VISIBLE);
            }
            // The details label is set on every bind, whether or not the button is visible.
            ResourceTextBinder.setTextFromResource(this.activity, R.string.view_details, (TextView) holder.allCourseBinding.detailsButton);
            // Each control gets its own code, 6 to 10 in this layout, so the shared click classes
            // can tell them apart. The plain layout uses 0 to 5.
            CourseClickBinder.bindClick(this, courseModel, 6, (TextView) holder.allCourseBinding.freeText);
            CourseClickBinder.bindClick(this, courseModel, 7, holder.allCourseBinding.demoButton);
            CourseClickBinder.bindClick(this, courseModel, 8, holder.allCourseBinding.buyButton);
            CourseClickBinder.bindClick(this, courseModel, 9, (TextView) holder.allCourseBinding.detailsButton);
            holder.allCourseBinding.shareLayout.setOnClickListener(new CourseClickListener3(this, courseModel,10));
            ((CardView)holder.allCourseBinding.cardView).setOnClickListener(
            new com.amplifyframework.devmenu.a_2(holder));
            // A null, empty or non-numeric live class count hides the live gif.
            if (AppUtils.hasLiveClasses(courseModel.getLiveClassCount())) {
                holder.allCourseBinding.liveGifImage.setVisibility(View.VISIBLE);
            } else {
                holder.allCourseBinding.liveGifImage.setVisibility(8);
            }
        } else {
            ((TextView) holder.courseBinding.timeText).setText(courseModel.getCourseName());
            // As in the other layout, the name, the price and features 1 to 5 are written in that
            // order. Here they land in timeText, textMessage, and then nameText through
            // detailText.
            holder.courseBinding.textMessage.setText(AppUtils.prefixRupee(courseModel.getPrice()));
            ((TextView) holder.courseBinding.nameText).setText(courseModel.getCourseFeature1());
            ((TextView) holder.courseBinding.dateText).setText(courseModel.getCourseFeature2());
            ((TextView) holder.courseBinding.countText).setText(courseModel.getCourseFeature3());
            ((TextView) holder.courseBinding.statusText).setText(courseModel.getCourseFeature4());
            ((TextView) holder.courseBinding.detailText).setText(courseModel.getCourseFeature5());
            // badge shows the course thumbnail. When the small logo is null or empty, nothing is
            // loaded into icon and no fallback image is used.
            ImageUtils.loadImageUrl(this.activity, (ImageView)holder.courseBinding.badge, courseModel.getCourseThumbnail());
            if (!AppUtils.isNullOrEmpty(courseModel.getSmall_course_logo())) {
                (((ImageView)holder.courseBinding. icon)).setVisibility(View.VISIBLE);
                ImageUtils.loadImageUrl(this.activity, (ImageView)holder.courseBinding. icon, courseModel.getSmall_course_logo());
            }
            holder.courseBinding.footerLayout.setVisibility(8);
            // The live GIF goes into thumbnail and the new-batch GIF into avatar. gifdisplay is
            // not consulted in this layout.
            Glide.with(this.activity).asGif().load(Integer.valueOf(R.drawable.live_gif)).into((ImageView)holder.courseBinding. thumbnail);
            Glide.with(this.activity).asGif().load(Integer.valueOf(R.drawable.newbatch)).into(((ImageView)holder.courseBinding. avatar));
            // Same free-label rule as the other layout, with labelText as the free label and
            // priceText in the demo role. The priceText visibility set here is again overwritten
            // by the next if/else.
            if ("-10".equals(courseModel.getPrice()) && "0".equals(courseModel.getIsPaid())) {
                ((TextView)holder.courseBinding.labelText).setVisibility(View.VISIBLE);
                ((TextView)holder.courseBinding.priceText).setVisibility(8);
            } else {
                ((TextView)holder.courseBinding.labelText).setVisibility(8);
                ((TextView)holder.courseBinding.priceText).setVisibility(View.VISIBLE);
            }
            // Same owned or no-charge rule, applied to this binding's fields.
            if ("1".equals(courseModel.getIsPaid()) || "0".equals(courseModel.getPrice()) || "-3".equals(courseModel.getPrice())) {
                Timber.d("1");
                ((TextView)holder.courseBinding.footerText).setVisibility(8);
                ((TextView)holder.courseBinding.priceText).setVisibility(8);
                // titleText takes the buy or view label and priceText the demo label, matching the
                // buy and demo buttons of the other layout.
                ResourceTextBinder.setTextFromResource(this.activity, R.string.view, holder.courseBinding.titleText);
            } else {
                ((TextView)holder.courseBinding.priceText).setVisibility(View.VISIBLE);
                ResourceTextBinder.setTextFromResource(this.activity, R.string.view_demo, (TextView) holder.courseBinding.priceText);
                ResourceTextBinder.setTextFromResource(this.activity, R.string.buy_now, holder.courseBinding.titleText);
                ((TextView)holder.courseBinding.footerText).setVisibility(View.VISIBLE);
            }
            ResourceTextBinder.setTextFromResource(this.activity, R.string.view_details, (TextView) holder.courseBinding.footerText);
            // Codes 0 to 5 identify the controls here. footerLayout and the card get
            // CourseClickListener3 directly, with codes 4 and 5.
            CourseClickBinder.bindClick(this, courseModel, 0, (TextView) holder.courseBinding.labelText);
            CourseClickBinder.bindClick(this, courseModel, 1, (TextView) holder.courseBinding.priceText);
            CourseClickBinder.bindClick(this, courseModel, 2, holder.courseBinding.titleText);
            CourseClickBinder.bindClick(this, courseModel, 3, (TextView) holder.courseBinding.footerText);
            holder.courseBinding.footerLayout.setOnClickListener(new CourseClickListener3(this, courseModel,4));
            ((CardView)holder.courseBinding.card).setOnClickListener(new CourseClickListener3(this, courseModel,5));
            // Live GIF visibility follows the same live class count check as the other layout.
            if (AppUtils.hasLiveClasses(courseModel.getLiveClassCount())) {
                ((ImageView)holder.courseBinding.thumbnail).setVisibility(View.VISIBLE);
            } else {
                ((ImageView)holder.courseBinding.thumbnail).setVisibility(8);
            }
        }
    }

    
    /**
     * Parses the price as an int, so a null or non-numeric price throws NumberFormatException. A
     * price above zero buys directly with plan "-1" when the course has no pricing plans, and
     * otherwise opens a bottom sheet listing the plans. A price of zero or below, such as "-10" or
     * "-3", only shows the invalid-price toast.
     */
    public final void handleCourseClick(CourseModel courseModel) {
        Timber.d(courseModel.toString());
        if (Integer.parseInt(courseModel.getPrice()) > 0) {
            if (AppUtils.isListEmpty(courseModel.getPricingPlans())) {
                this.activity.buyCourse(courseModel, "-1");
            } else {
                ExampurStyleCourseActivity activity = this.activity;
                // The sheet is stored on the activity as pricingPlansDialog, replacing any earlier
                // one. Its RecyclerView gets a linear layout manager and a CoursePricingAdapter
                // for this course.
                CoursePricingAdapter coursePricingAdapter = new CoursePricingAdapter(courseModel, activity);
                activity.pricingPlansDialog = new BottomSheetDialog(activity, R.style.SheetDialog);
                ToolbarBinding activityCourseExamExpurBinding = ToolbarBinding.inflate(activity.getLayoutInflater());
                activity.pricingPlansDialog.setContentView(activityCourseExamExpurBinding.getRoot());
                RecyclerViewHelper.applyLinearLayoutManager(1, false, (RecyclerView) activityCourseExamExpurBinding.recyclerView);
                ((RecyclerView) activityCourseExamExpurBinding.recyclerView).setAdapter(coursePricingAdapter);
                if (!activity.pricingPlansDialog.isShowing())
                    activity.pricingPlansDialog.show();
            }
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, this.activity.getResources().getString(R.string.price_invalid), 0).show();
        }
    }
}
