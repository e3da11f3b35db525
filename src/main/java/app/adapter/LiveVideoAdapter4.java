/*
 * Lists live and upcoming class videos in two row layouts, chosen by each model's live status.
 * Upcoming rows show a title, a thumbnail and a start time, and their button only shows a toast.
 * Live rows wire a watch button, the whole row and up to two PDF buttons to click listeners. On
 * the narrow layout rows are striped, and on the wide layout each row is sized to about 69% of the
 * screen width. The adapter also takes quality picks and launches ExoLiveActivity or
 * StreamingActivity with the chosen stream path and the video's details as extras.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.reed.learning.R;

import app.contract.LiveUpcomingRecordedView;
import app.util.AppUtils;
import app.util.ImageUtils;
import timber.log.Timber;

import java.util.List;

public class LiveVideoAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements QualityAdapter2.QualityClickListener, LiveQualityAdapter.QualitySelectionListener {

    /**
     * The list is read by reference, and getItemCount and every bind index straight into it.
     */
    public List<LiveVideoModel> videos;
    public Context context;
    /**
     * Both quality callbacks click this view, but nothing in this class assigns it, so it must be
     * set from outside before they run.
     */
    public ImageView liveButton;
    public Activity activity;
    public Dialog dialog;
    /**
     * When true, rows are sized from the screen width and left unstriped. When false, rows
     * alternate colors and small screens get a reweighted layout.
     */
    public boolean isWideLayout;
    /**
     * The view holders write the display width in pixels here when the wide layout is on.
     */
    public int screenWidth;
    public LiveUpcomingRecordedView liveListener;

    /**
     * context must be an Activity, because it is cast to one and then used for the window manager,
     * resources and screen size.
     */
    public LiveVideoAdapter4(Context context, List<LiveVideoModel> videos, Dialog dialog,
                             boolean isWideLayout, LiveUpcomingRecordedView liveListener) {
        this.context = context;
        this.videos = videos;
        this.activity = (Activity) context;
        this.dialog = dialog;
        this.isWideLayout = isWideLayout;
        this.liveListener = liveListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = ViewInflater.inflate2(parent, R.layout.upcomingrow_timetable, parent, false);
            return new UpcomingViewHolder(view);
        } else {
            view = ViewInflater.inflate2(parent, R.layout.timetableliverow, parent, false);
            return new LiveViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    // Type 0 is an upcoming video; live status "1" and "3" get their own types
    @Override
    public int getItemViewType(int position) {
        // getLiveStatus must not return null. The comparisons ignore case, and any other status,
        // such as "2", is shown as upcoming.
        if (videos.get(position).getLiveStatus().equalsIgnoreCase("1")) return 1;
        if (videos.get(position).getLiveStatus().equalsIgnoreCase("3")) return 2;
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            UpcomingViewHolder upcomingHolder = (UpcomingViewHolder) holder;
            LiveVideoModel model = videos.get(position);

            upcomingHolder.titleText.setText(model.getTitle());
            // A missing or empty thumbnail falls back to one that ImageUtils.getYoutubeThumbnail
            // derives from the video's file link.
            if (model.getThumbnail() != null && !model.getThumbnail().isEmpty()) {
                ImageUtils.loadImageUrl(upcomingHolder.adapter.context, upcomingHolder.iconView, model.getThumbnail());
            } else {
                ImageUtils.loadImageUrl(upcomingHolder.adapter.context, upcomingHolder.iconView, ImageUtils.getYoutubeThumbnail(model.getFileLink()));
            }
            // Shows the live_at string, then a space, then the model's date and time text as
            // given.
            upcomingHolder.upcomingText.setText(upcomingHolder.adapter.activity.getResources().getString(R.string.live_at) + " " + model.getDateAndTime());

            // This button only shows a not-live toast through UpcomingClickListener, and no
            // playback starts.
            upcomingHolder.watchButton.setOnClickListener(new UpcomingClickListener(upcomingHolder));

            // Stripes follow position parity: even rows are white and odd rows are grey, so
            // position 3 gets background_list_grey. Both cases set a color, so a recycled row
            // never keeps the wrong one.
            if (!upcomingHolder.adapter.isWideLayout) {
                if (position % 2 == 0) {
                    LayoutColorHelper.setBackgroundFromColor(upcomingHolder.adapter.context, R.color.white, upcomingHolder.mainLayout);
                } else {
                    LayoutColorHelper.setBackgroundFromColor(upcomingHolder.adapter.context, R.color.background_list_grey, upcomingHolder.mainLayout);
                }
            }

        } else {
            LiveViewHolder liveViewHolder = (LiveViewHolder) holder;
            LiveVideoModel model = videos.get(position);
            liveViewHolder.titleText.setText(model.getTitle());
            if (model.getThumbnail() != null && !model.getThumbnail().isEmpty()) {
                ImageUtils.loadImageUrl(liveViewHolder.adapter.context, liveViewHolder.iconView, model.getThumbnail());
            } else {
                ImageUtils.loadImageUrl(liveViewHolder.adapter.context, liveViewHolder.iconView, ImageUtils.getYoutubeThumbnail(model.getFileLink()));
            }

            // The watch button uses action code 0 with this row's model.
            liveViewHolder.watchButton.setOnClickListener(new LiveVideoClickListener2(liveViewHolder, model, 0));
            // A tap anywhere on the row goes to BrowseCourseListener with this holder.
            liveViewHolder.mainLayout.setOnClickListener(new BrowseCourseListener(liveViewHolder));

            // The four branches cover every combination of the two PDF links, so visibility is
            // reset on every bind. With a single link, the first button is shown whichever link it
            // is, and the action code tells the cases apart: 1 when only the second link exists, 2
            // when only the first does, and 3 and 4 when both do.
            if (AppUtils.isNullOrEmpty(model.getPdfLink()) && AppUtils.isNullOrEmpty(model.getPdfLink2())) {
                liveViewHolder.pdfButton.setVisibility(View.GONE);
                liveViewHolder.pdfButton2.setVisibility(View.GONE);
            } else if (AppUtils.isNullOrEmpty(model.getPdfLink()) && !AppUtils.isNullOrEmpty(model.getPdfLink2())) {
                liveViewHolder.pdfButton.setVisibility(View.VISIBLE);
                liveViewHolder.pdfButton2.setVisibility(View.GONE);
                liveViewHolder.pdfButton.setOnClickListener(new LiveVideoClickListener2(liveViewHolder, model, 1));
            } else if (!AppUtils.isNullOrEmpty(model.getPdfLink()) && AppUtils.isNullOrEmpty(model.getPdfLink2())) {
                liveViewHolder.pdfButton.setVisibility(View.VISIBLE);
                liveViewHolder.pdfButton2.setVisibility(View.GONE);
                liveViewHolder.pdfButton.setOnClickListener(new LiveVideoClickListener2(liveViewHolder, model, 2));
            } else if (!AppUtils.isNullOrEmpty(model.getPdfLink()) && !AppUtils.isNullOrEmpty(model.getPdfLink2())) {
                // The second PDF button is shown only in this branch.
                liveViewHolder.pdfButton2.setVisibility(View.VISIBLE);
                liveViewHolder.pdfButton.setVisibility(View.VISIBLE);
                liveViewHolder.pdfButton.setOnClickListener(new LiveVideoClickListener2(liveViewHolder, model, 3));
                liveViewHolder.pdfButton2.setOnClickListener(new LiveVideoClickListener2(liveViewHolder, model, 4));
            }
            if (!liveViewHolder.adapter.isWideLayout) {
                if (position % 2 == 0) {
                    LayoutColorHelper.setBackgroundFromColor(liveViewHolder.adapter.context, R.color.white, liveViewHolder.mainLayout);
                } else {
                    LayoutColorHelper.setBackgroundFromColor(liveViewHolder.adapter.context, R.color.background_list_grey, liveViewHolder.mainLayout);
                }
            }
            // This applies to narrow layouts whose diagonal, as AppUtils.getScreenDiagonal
            // computes it, is 4.5 or less.
            if (!liveViewHolder.adapter.isWideLayout && AppUtils.getScreenDiagonal(liveViewHolder.adapter.activity) <= 4.5) {
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 7f);
                liveViewHolder.mainLayout.setLayoutParams(params1);
                // The image and text containers have zero width and weights 2 and 4, so the image
                // gets one third and the text two thirds of the space left after the 10-pixel
                // margins.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2f);
                params2.setMargins(10, 0, 0, 0);
                liveViewHolder.imageLayout.setLayoutParams(params2);
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 4f);
                params3.setMargins(10, 0, 0, 0);
                liveViewHolder.dataLayout.setLayoutParams(params3);
                liveViewHolder.mainLayout.setPadding(5, 5, 5, 5);
            }

        }
    }

    @Override
    public void onQualitySelected(LiveStreamModel stream, LiveVideoModel model) {
        // Clicks liveButton first, then opens ExoLiveActivity with the stream's path and quality,
        // with quality selection turned off.
        liveButton.callOnClick();
        openLiveActivity(model, stream.getPath(), stream.getQuality(), false);
    }

    @Override
    public void onRecordQualitySelected(QualityModel quality, AllRecordModel record) {

    }

    @Override
    public void onLiveQualitySelected(QualityModel quality, LiveVideoModel record) {
        // Turns a live video and its chosen quality into an AllRecordModel and hands it to
        // liveListener. It then opens StreamingActivity as a special class and clicks liveButton
        // last.
        String chatStatus = record.getChatStatus();
        String liveQuizId = record.getQuizTitleId();
        String videoId = record.getId();
        String title = record.getTitle();
        String path = quality.getPath();
        // The thumbnail starts as an empty string. The model's own thumbnail is used if it has
        // one; otherwise one derived from the file link is tried, and any exception leaves the
        // string empty.
        String thumbnail = "";
        if (record.getThumbnail() != null && !record.getThumbnail().isEmpty()) {
            thumbnail = record.getThumbnail();
        } else {
            try {
                thumbnail = ImageUtils.getYoutubeThumbnail(record.getFileLink());
            } catch (Exception ignored) {
            }
        }
        // The third and sixth constructor slots get empty strings, and the path comes from the
        // chosen quality rather than from the model.
        AllRecordModel allRecordModel = new AllRecordModel(chatStatus, liveQuizId, "", videoId, title, "", path, thumbnail);
        allRecordModel.setCourseId(record.getCourseId());
        allRecordModel.setYtFlag(record.getYtFlag());
        allRecordModel.setShowQualities(false);
        // liveListener receives the record before StreamingActivity is started.
        liveListener.onUpcomingRecordSelected(allRecordModel);
        Intent intent = new Intent(context, StreamingActivity.class);
        intent.putExtra("specialClass", true);
        intent.putExtra("specialCourseModel", record.getSpecialCourse());
        context.startActivity(intent);
        liveButton.callOnClick();
    }

    /**
     * Packs the model's fields into extras for ExoLiveActivity, and also the whole model as
     * mainModel, which needs LiveVideoModel to be Parcelable or Serializable. The path and quality
     * come from the caller. specialClass is always true, and qualityActivity only sets
     * qualitySelectionEnabled.
     */
    public final void openLiveActivity(LiveVideoModel model, String path, String quality, boolean qualityActivity) {
        Timber.d(model.toString());
        Intent intent = new Intent(context, ExoLiveActivity.class);
        intent.putExtra("url", path);
        intent.putExtra("chatID", model.getRecordingSchedule());
        intent.putExtra("isPremiere", model.getIsPremiere());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("image", model.getThumbnail());
        intent.putExtra("courseID", model.getCourseId());
        intent.putExtra("liveCourseID", model.getVideoId());
        intent.putExtra("ytFlag", model.getYtFlag());
        intent.putExtra("specialClass", true);
        intent.putExtra("qualitySelectionEnabled", qualityActivity);
        intent.putExtra("specialCourseModel", model.getSpecialCourse());
        intent.putExtra("chat_status", model.getChatStatus());
        intent.putExtra("live_quiz_id", model.getLiveQuizId());
        intent.putExtra("mainModel", model);
        intent.putExtra("quality", quality);
        context.startActivity(intent);
    }

    /**
     * Holds an upcoming row's views and a reference to the outer adapter. The click listener and
     * bind code use that reference for the context, the activity and the layout mode.
     */
    public class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, upcomingText;
        public ImageView iconView;
        public LinearLayout watchButton;
        LiveVideoAdapter4 adapter;
        public LinearLayout mainLayout;

        public UpcomingViewHolder(@NonNull View itemView) {
            super(itemView);
            adapter = LiveVideoAdapter4.this;
            titleText = itemView.findViewById(R.id.youtubelive_title);
            upcomingText = itemView.findViewById(R.id.upcomingtext);
            iconView = itemView.findViewById(com.razorpay.R.id.icon);
            watchButton = itemView.findViewById(R.id.youtubevideobutton);
            mainLayout = itemView.findViewById(R.id.mainlayout);
            // This runs once per holder, at creation, so the width stays fixed for the holder's
            // whole life.
            if (adapter.isWideLayout) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
                // The width is the screen width divided by 1.45: a 1080-pixel display gives 744.8,
                // which is truncated to 744 pixels.
                double width = screenWidth / 1.45;
                // The cast requires mainlayout's params in this layout to be
                // FrameLayout.LayoutParams, otherwise it throws ClassCastException.
                FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
                // The height is read and written back unchanged, so only the width is replaced.
                int height = frameLayoutParams.height;
                frameLayoutParams.height = height;
                frameLayoutParams.width = (int) (width);
                mainLayout.setLayoutParams(frameLayoutParams);
            }
        }
    }

    /**
     * Has the same structure as UpcomingViewHolder, plus the PDF buttons and the image and text
     * containers that the small-screen branch of onBindViewHolder reweights.
     */
    public class LiveViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleText, pdfButton, pdfButton2;
        public LinearLayout watchButton;
        LiveVideoAdapter4 adapter;
        public LinearLayout mainLayout;
        public LinearLayout imageLayout, dataLayout;

        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);
            adapter = LiveVideoAdapter4.this;
            iconView = itemView.findViewById(com.razorpay.R.id.icon);
            titleText = itemView.findViewById(R.id.youtubelive_title);
            watchButton = itemView.findViewById(R.id.youtubevideobutton);
            pdfButton = itemView.findViewById(R.id.viewpdfbutton);
            pdfButton2 = itemView.findViewById(R.id.viewpdfbutton2);
            mainLayout = itemView.findViewById(R.id.mainlayout);
            ImageView play = itemView.findViewById(R.id.play);
            dataLayout = itemView.findViewById(R.id.data_layout);
            imageLayout = itemView.findViewById(R.id.image_layout);
            if (adapter.isWideLayout) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                screenWidth = displayMetrics.widthPixels;
                double width = screenWidth / 1.45;
                // Unlike the upcoming row, this cast expects RecyclerView.LayoutParams, so
                // mainlayout must be the view that RecyclerView lays out directly.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) mainLayout.getLayoutParams();
                int height = params.height;
                params.height = height;
                params.width = (int) (width);
                mainLayout.setLayoutParams(params);
            }
        }
    }
}
