/*
 * Shows live classes in a RecyclerView as two kinds of row, upcoming and live, chosen for each
 * item by its live status. onCreateViewHolder inflates a layout for the kind, and the holder
 * constructors look up every child view before building the binding, failing at once if one is
 * absent. onBindViewHolder fills each row and attaches CardClickListener and
 * LiveVideoClickListener instances, the latter with action codes 0 to 5 that pick what a tap does.
 * The adapter also receives quality choices: a chosen quality fires clickTrigger and then starts
 * ExoLiveActivity, while openStreamingActivity hands a recorded class to streamHandler before
 * opening StreamingActivity.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding2;
import app.binding.UpcomingItemBinding;
import app.contract.LiveVideoView;
import timber.log.Timber;
import app.util.AppUtils;
import app.util.ImageUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.reed.learning.R;

import java.util.List;

public class LiveVideoAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LiveQualityAdapter.QualitySelectionListener {

    /**
     * This is the caller's list itself, not a copy, so changes made to it reach the rows once the
     * adapter is notified.
     */
    public List<LiveVideoModel> liveVideos;
    public Activity activity;
    /**
     * Receives the record model in openStreamingActivity before StreamingActivity starts.
     */
    public LiveVideoView streamHandler;
    public Dialog dialog;
    /**
     * onQualitySelected calls it without a null check, so it must be assigned before any quality
     * is chosen.
     */
    public ImageView clickTrigger;


    public LiveVideoAdapter2(Activity activity, LiveVideoView streamHandler, List<LiveVideoModel> liveVideos, Dialog dialog) {
        this.activity = activity;
        this.liveVideos = liveVideos;
        this.streamHandler = streamHandler;
        this.dialog = dialog;
    }


    @Override
    public int getItemCount() {
        // Needs a non-null list; a null one throws NullPointerException here.
        return liveVideos.size();
    }

    private static final int UPCOMING_TYPE = 0;
    private static final int LIVE_TYPE = 1;

    @Override
    public int getItemViewType(int position) {
        // Only a status equal to "1", ignoring case, marks a row as live; "0", any other text and
        // null all give UPCOMING_TYPE, since equalsIgnoreCase returns false for null.
        if ("1".equalsIgnoreCase(liveVideos.get(position).getLiveStatus())) return LIVE_TYPE;
        return UPCOMING_TYPE;
    }

    @Override
    public void onQualitySelected(LiveStreamModel item, LiveVideoModel mainModel) {
        // callOnClick runs the trigger's attached click listener directly, and it does so before
        // the launch; the activity is then told quality selection is off, because the quality has
        // already been picked.
        clickTrigger.callOnClick();
        this.openExoLiveActivity(mainModel, item.getPath(), item.getQuality(), false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the same rule that onCreateViewHolder received, so the cast below
        // matches the holder made for this kind of row.
        int viewType = getItemViewType(position);

        if(viewType == UPCOMING_TYPE){
            LiveVideoAdapter2.UpcomingViewHolder upcomingViewHolder = (LiveVideoAdapter2.UpcomingViewHolder) holder;
            LiveVideoModel mainModel = liveVideos.get(position);

            upcomingViewHolder.binding.youtubeLiveTitle.setText(mainModel.getTitle());
            // A non-empty thumbnail wins; otherwise a YouTube thumbnail address is derived from
            // the file link.
            if(mainModel.getThumbnail() != null && !mainModel.getThumbnail().isEmpty()){
                ImageUtils.loadImageUrl(activity, upcomingViewHolder.binding.iconView, mainModel.getThumbnail());
            } else {
                ImageUtils.loadImageUrl(activity, upcomingViewHolder.binding.iconView, ImageUtils.getYoutubeThumbnail(mainModel.getFileLink()));
            }
            // The text is the live_at string, a space, and then the date and time exactly as the
            // model gives them.
            upcomingViewHolder.binding.upcomingText.setText(activity.getResources().getString(R.string.live_at) + " " + mainModel.getDateAndTime());
            // An upcoming row's whole video layout opens through CardClickListener; no
            // LiveVideoClickListener is attached to upcoming rows.
            upcomingViewHolder.binding.youtubeVideoLayout.setOnClickListener(new CardClickListener(upcomingViewHolder));
            // Rows alternate shades by position (0 white, 1 grey, 2 white, and so on); both
            // branches set a colour, so a recycled row never keeps the wrong one.
            if (position%2 == 0){
                LayoutColors.setBackgroundColor(activity, R.color.white, upcomingViewHolder.binding.contentLayout);
            } else {
                LayoutColors.setBackgroundColor(activity, R.color.background_list_grey, upcomingViewHolder.binding.contentLayout);
            }
        } else if(viewType == LIVE_TYPE){
            // A tap on the footer uses action code 0 and a tap on the card uses CardClickListener;
            // the thumbnail image gets code 5 further down.
            LiveVideoAdapter2.LiveViewHolder liveViewHolder = (LiveViewHolder) holder;
            LiveVideoModel mainModel = liveVideos.get(position);

            ((TextView) liveViewHolder.binding.titletext2).setText(mainModel.getTitle());
            if(mainModel.getThumbnail() != null && !mainModel.getThumbnail().isEmpty()){
                ImageUtils.loadImageUrl(activity, (ImageView) liveViewHolder.binding.iconView, mainModel.getThumbnail());
            } else {
                ImageUtils.loadImageUrl(activity, (ImageView) liveViewHolder.binding.iconView, ImageUtils.getYoutubeThumbnail(mainModel.getFileLink()));
            }
            ((LinearLayout) liveViewHolder.binding.footerLayout).setOnClickListener(new LiveVideoClickListener(liveViewHolder, mainModel, 0));
            ((LinearLayout) liveViewHolder.binding.actionButton).setOnClickListener(new CardClickListener(liveViewHolder));
            // Which PDF buttons show depends on which links are set, and the code on the first
            // button tells which link it serves. Only the second link gives code 1, only the first
            // gives code 2, both give codes 3 and 4 on the two buttons, and neither hides both
            // buttons. Every branch sets both visibilities, so a recycled row never shows a stale
            // button.
            if (AppUtils.isNullOrEmpty(mainModel.getPdfLink()) && AppUtils.isNullOrEmpty(mainModel.getPdfLink2())){
                ((TextView) liveViewHolder.binding.viewpdfbutton).setVisibility(View.GONE);
                ((TextView) liveViewHolder.binding.viewpdfbutton2).setVisibility(View.GONE);
            } else if (AppUtils.isNullOrEmpty(mainModel.getPdfLink()) && !AppUtils.isNullOrEmpty(mainModel.getPdfLink2())) {
                ((TextView) liveViewHolder.binding.viewpdfbutton).setVisibility(View.VISIBLE);
                ((TextView) liveViewHolder.binding.viewpdfbutton2).setVisibility(View.GONE);
                ((TextView) liveViewHolder.binding.viewpdfbutton).setOnClickListener(new LiveVideoClickListener(liveViewHolder, mainModel, 1));
            } else if (!AppUtils.isNullOrEmpty(mainModel.getPdfLink()) && AppUtils.isNullOrEmpty(mainModel.getPdfLink2())){
                ((TextView) liveViewHolder.binding.viewpdfbutton).setVisibility(View.VISIBLE);
                ((TextView) liveViewHolder.binding.viewpdfbutton2).setVisibility(View.GONE);
                ((TextView) liveViewHolder.binding.viewpdfbutton).setOnClickListener(new LiveVideoClickListener(liveViewHolder, mainModel, 2));
            } else if (!AppUtils.isNullOrEmpty(mainModel.getPdfLink()) && !AppUtils.isNullOrEmpty(mainModel.getPdfLink2())) {
                ((TextView) liveViewHolder.binding.viewpdfbutton).setVisibility(View.VISIBLE);
                ((TextView) liveViewHolder.binding.viewpdfbutton2).setVisibility(View.VISIBLE);
                ((TextView) liveViewHolder.binding.viewpdfbutton).setOnClickListener(new LiveVideoClickListener(liveViewHolder, mainModel, 3));
                ((TextView) liveViewHolder.binding.viewpdfbutton2).setOnClickListener(new LiveVideoClickListener(liveViewHolder, mainModel, 4));
            }

            ((ImageView) liveViewHolder.binding.thumbnailView).setOnClickListener(new LiveVideoClickListener(liveViewHolder, mainModel, 5));

            // Live rows alternate in the same way but colour the action button layout instead of
            // contentLayout.
            if (position%2 == 0){
                LayoutColors.setBackgroundColor(activity, R.color.white, (LinearLayout) liveViewHolder.binding.actionButton);
            } else {
                LayoutColors.setBackgroundColor(activity, R.color.background_list_grey, (LinearLayout) liveViewHolder.binding.actionButton);
            }

            // Compact row layout on small screens
            if(AppUtils.getScreenDiagonal(activity) <= 4.5){
                // On screens with a diagonal of 4.5 inches or less the row is laid out by weight:
                // the action layout spans the width with weight 7, and the image and content areas
                // get width 0 so that weights 2 and 4 decide their widths. Margins and padding are
                // raw pixels, not density-scaled.
                LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 7);
                ((LinearLayout) liveViewHolder.binding.actionButton).setLayoutParams(cardParams);
                LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2);
                par.setMargins(10, 0, 0,0);
                ((LinearLayout) liveViewHolder.binding.relativeLayout).setLayoutParams(par);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 4);
                params.setMargins(10, 0, 0,0);
                ((LinearLayout) liveViewHolder.binding.contentLayout).setLayoutParams(params);
                ((LinearLayout) liveViewHolder.binding.actionButton).setPadding(5,5,5,5);
            }
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than UPCOMING_TYPE, LIVE_TYPE included, gets the live row layout.
        if( viewType == UPCOMING_TYPE) {
            return new LiveVideoAdapter2.UpcomingViewHolder(ViewInflater.inflate2(parent, R.layout.upcomingrow_timetable,parent,false));
        }

        return new LiveVideoAdapter2.LiveViewHolder(ViewInflater.inflate2(parent, R.layout.timetableliverow,parent,false));
    }

    /**
     * As an inner class it holds its adapter; its binding is built once in the constructor and
     * reused on every bind.
     */
    public class UpcomingViewHolder extends RecyclerView.ViewHolder{
        public final LiveVideoAdapter2 adapter = LiveVideoAdapter2.this;

        public UpcomingItemBinding binding;
        public UpcomingViewHolder(View view) {
            super(view);
            // Binds the row's child views; a missing one fails with its resource name
            int id = com.razorpay.R.id.icon;
            // id always holds the view being looked up, so a failed lookup names the first missing
            // view: if the icon is found but the text is not, the message names R.id.upcomingtext.
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.icon);
            if (iconView != null) {
                LinearLayout rootLayout = (LinearLayout) view;
                id = R.id.upcomingtext;
                TextView upcomingText = (TextView) ViewBindings.findChildViewById(view, R.id.upcomingtext);
                if (upcomingText != null) {
                    id = R.id.viewpdfbutton;
                    TextView viewPdfButton = (TextView) ViewBindings.findChildViewById(view, R.id.viewpdfbutton);
                    if (viewPdfButton != null) {
                        id = R.id.youtubelive_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.youtubelive_title);
                        if (titleView != null) {
                            id = R.id.youtubevideobutton;
                            LinearLayout videoButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.youtubevideobutton);
                            if (videoButton != null) {
                                // The root LinearLayout fills two of the binding's slots.
                                binding = new UpcomingItemBinding(rootLayout, iconView, rootLayout, upcomingText, viewPdfButton, titleView, videoButton, 1);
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

    /**
     * Follows the same pattern as UpcomingViewHolder, checking eight child views in order, from
     * data_layout to youtubevideobutton, before building MultiLayoutBinding2.
     */
    public class LiveViewHolder extends RecyclerView.ViewHolder{
        public final LiveVideoAdapter2 outer = LiveVideoAdapter2.this;

        public MultiLayoutBinding2 binding;
        public LiveViewHolder(View view) {
            super(view);
            // Binds the row's child views; a missing one fails with its resource name
            int id = R.id.data_layout;
            LinearLayout dataLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.data_layout);
            if (dataLayout != null) {
                id = com.razorpay.R.id.icon;
                ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.icon);
                if (iconView != null) {
                    id = R.id.image_layout;
                    LinearLayout imageLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.image_layout);
                    if (imageLayout != null) {
                        // This cast needs the inflated root to be a LinearLayout; any other type
                        // throws ClassCastException rather than the missing-view error.
                        LinearLayout rootLayout = (LinearLayout) view;
                        id = R.id.play;
                        ImageView playView = (ImageView) ViewBindings.findChildViewById(view, R.id.play);
                        if (playView != null) {
                            id = R.id.viewpdfbutton;
                            TextView viewPdfButton = (TextView) ViewBindings.findChildViewById(view, R.id.viewpdfbutton);
                            if (viewPdfButton != null) {
                                id = R.id.viewpdfbutton2;
                                TextView viewPdfButton2 = (TextView) ViewBindings.findChildViewById(view, R.id.viewpdfbutton2);
                                if (viewPdfButton2 != null) {
                                    id = R.id.youtubelive_title;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.youtubelive_title);
                                    if (titleView != null) {
                                        id = R.id.youtubevideobutton;
                                        LinearLayout videoButton = (LinearLayout) ViewBindings.findChildViewById(view, R.id.youtubevideobutton);
                                        if (videoButton != null) {
                                            binding = new MultiLayoutBinding2(rootLayout, dataLayout, iconView, imageLayout, rootLayout, playView, viewPdfButton,
                                                    viewPdfButton2, titleView, videoButton);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, so the constructor never leaves a holder
            // half-bound.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

    /**
     * Starts ExoLiveActivity with the stream URL and the quality from the caller and takes the
     * other extras from the model. The whole model also goes in as the mainModel extra, which
     * putExtra accepts only for a Serializable or Parcelable type. The chatID extra carries the
     * recording schedule value.
     */
    public final void openExoLiveActivity(LiveVideoModel mainModel, String url, String quality, boolean qualitySelectionEnabled){
        Timber.d(mainModel.toString());
        activity.startActivity(new Intent(activity, ExoLiveActivity.class)
                .putExtra("url", url)
                .putExtra("courseID", mainModel.getCourseId())
                .putExtra("liveCourseID", mainModel.getId())
                .putExtra("ytFlag", mainModel.getYtFlag())
                .putExtra("title", mainModel.getTitle())
                .putExtra("image", mainModel.getThumbnail())
                .putExtra("isPremiere", mainModel.getIsPremiere())
                .putExtra("chat_status", mainModel.getChatStatus())
                .putExtra("isVideoSeekable", mainModel.getLiveRewindEnable())
                .putExtra("live_quiz_id", mainModel.getLiveQuizId())
                .putExtra("chatID", mainModel.getRecordingSchedule())
                .putExtra("qualitySelectionEnabled", qualitySelectionEnabled)
                .putExtra("mainModel", mainModel)
                .putExtra("quality", quality));
    }

    /**
     * Copies the class into an AllRecordModel whose current URL is the first download link and
     * whose secondary URL is empty, hands it to streamHandler, and then opens StreamingActivity.
     * The intent carries only specialClass set to false, and the record itself goes through
     * onRecordPlayed, which is called before the activity starts.
     */
    public final void openStreamingActivity(LiveVideoModel mainModel){
        AllRecordModel model = new AllRecordModel(mainModel.getChatStatus(), "", "", mainModel.getId(), mainModel.getTitle(), mainModel.getDownloadLink2(), mainModel.getDownloadLink(), mainModel.getThumbnail());
        model.setCurrentUrl(mainModel.getDownloadLink());
        model.setSecondaryUrl("");
        model.setYtFlag(mainModel.getYtFlag());
        model.setCourseId(mainModel.getCourseId());
        streamHandler.onRecordPlayed(model);
        Timber.d(model.toString());
        Intent intent = new Intent(activity, StreamingActivity.class);
        intent.putExtra("specialClass", false);
        activity.startActivity(intent);
    }

}
