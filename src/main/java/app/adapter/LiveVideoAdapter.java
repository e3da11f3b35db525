/*
 * Binds a list of live-class entries to rows in a RecyclerView and starts the screen matching
 * whatever the user taps on a row. onCreateViewHolder inflates the row layout and wraps its child
 * views in a MultiLayoutBinding2. onBindViewHolder reads one LiveVideoModel and fills the title,
 * thumbnail, stripe colour, lock styling and PDF links. Every tap handler first checks isFree,
 * which also gates all other actions. When isFree is true the tap shows the purchase dialog;
 * otherwise it opens the live player, a PDF viewer or the streaming screen through an Intent
 * started from the stored activity.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.devmenu.a_2;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveStreamModel;
import com.tornevo.core.model.LiveVideoModel;
import com.reed.learning.R;

import app.binding.MultiLayoutBinding2;
import app.contract.LiveVideoView;
import app.contract.SpareLogoutView;
import app.util.AppUtils;
import app.util.ImageUtils;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public class LiveVideoAdapter extends RecyclerView.Adapter implements LiveQualityAdapter.QualitySelectionListener {
    public Activity activity;
    public List<LiveVideoModel> liveVideos;
    public Dialog dialog;
    /**
     * Only read in onQualitySelected, where it is clicked; none of the code here assigns it.
     */
    public ImageView playButton;
    /**
     * Course-wide flag compared against "0" in isFree; every row uses the same value.
     */
    public String courseFreeFlag;
    public SpareLogoutView listener;

    /**
     * Receives a record of the video in openStreaming before the streaming screen opens.
     */
    public LiveVideoView recordRepository;
    public Context context;
    public LiveVideoAdapter(Activity activity, SpareLogoutView listener, LiveVideoView recordRepository, List<LiveVideoModel> liveVideos, Dialog dialog, String courseFreeFlag) {
        this.activity = activity;
        this.liveVideos = liveVideos;
        this.dialog = dialog;
        this.courseFreeFlag = courseFreeFlag;
        this.listener = listener;
        this.recordRepository = recordRepository;
        // Holds the same object as activity.
        this.context = activity;
    }

    @Override
    public void onQualitySelected(LiveStreamModel stream, LiveVideoModel model) {
      // Fires the stored play button's click handler first, then opens the live player with the
      // chosen stream's path and quality label, passing false so the player gets quality selection
      // turned off.
      playButton.callOnClick();
        openLiveVideo(model, stream.getPath(), stream.getQuality(), false);
    }
    @Override
    public int getItemCount() {
        // Row count follows the list passed in, so changing that list needs a matching notify call
        // on the adapter.
        return liveVideos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveVideoViewHolder h1 = (LiveVideoViewHolder) holder;
        LiveVideoModel liveVideo = liveVideos.get(position);
        Timber.d(liveVideo.toString());

        // Locked rows are dimmed to 0.8 alpha, show the action icon and get a grey footer;
        // unlocked rows go back to full alpha and hide the icon.
        if (isFree(liveVideo)) {
            ((LinearLayout) h1.binding.relativeLayout).setAlpha(0.8f);

            ((ImageView) h1.binding.actionButton).setVisibility(View.VISIBLE);
            LayoutColors.setBackgroundColor(activity, R.color.grey, (LinearLayout) h1.binding.footerLayout);

        } else {
            ((LinearLayout) h1.binding.relativeLayout).setAlpha(1f);
            ((ImageView) h1.binding.actionButton).setVisibility(View.GONE);
        }

        ((TextView) h1.binding.titleText).setText(liveVideo.getTitle());
        // A missing or empty thumbnail falls back to an image URL built from the file link by
        // ImageUtils.getYoutubeThumbnail.
        if (liveVideo.getThumbnail() != null && !liveVideo.getThumbnail().isEmpty()) {
            ImageUtils.loadImageUrl(activity, (ImageView) h1.binding.thumbnailView, liveVideo.getThumbnail());
        } else {
            String videoId = ImageUtils.getYoutubeThumbnail(liveVideo.getFileLink());
            ImageUtils.loadImageUrl(activity, (ImageView) h1.binding.thumbnailView, videoId);
        }

        // Alternating stripes: position 0 gets #FCFCFC, 1 gets #F5F5F5, 2 gets #FCFCFC again.
        switch (position % 2) {
            case 0:
                ((LinearLayout) h1.binding.relativeLayout).setBackgroundColor(Color.parseColor("#FCFCFC"));
                break;

            case 1:
                ((LinearLayout) h1.binding.relativeLayout).setBackgroundColor(Color.parseColor("#F5F5F5"));
                break;
        }

        ((LinearLayout) h1.binding.relativeLayout).setOnClickListener(new a_2(h1));
        ((LinearLayout) h1.binding.footerLayout).setOnClickListener(view -> {
            // The lambda captures this row's model, so a recycled view always acts on the entry it
            // was last bound to.
            if (isFree(liveVideo)) {
                DataLock.getInstance().showPurchaseMessageDialog(activity);
            } else {
                // Starts at "auto" quality; quality selection is on unless the no-quality flag is
                // exactly "0", so a null flag also turns it on.
                openLiveVideo(liveVideo, liveVideo.getUrl(), "auto", !("0").equals(liveVideo.getNoQualityFlag()));
            }
        });

        // Four cases over the two PDF links: neither hides both texts, only the second shows
        // subtitleText for the second PDF, only the first shows subtitleText for the first PDF,
        // and both shows subtitleText for the first and statusText for the second.
        if (AppUtils.isNullOrEmpty(liveVideo.getPdfLink()) && AppUtils.isNullOrEmpty(liveVideo.getPdfLink2())) {
            ((TextView) h1.binding.subtitleText).setVisibility(View.GONE);
            ((TextView) h1.binding.statusText).setVisibility(View.GONE);
        } else if (AppUtils.isNullOrEmpty(liveVideo.getPdfLink()) && !AppUtils.isNullOrEmpty(liveVideo.getPdfLink2())) {
            ((TextView) h1.binding.subtitleText).setVisibility(View.VISIBLE);
            ((TextView) h1.binding.statusText).setVisibility(View.GONE);
            ((TextView) h1.binding.subtitleText).setOnClickListener(v -> {
                // When only the second link exists, subtitleText opens that second PDF rather than
                // the first.
                if (isFree(liveVideo)) {
                    DataLock.getInstance().showPurchaseMessageDialog(activity);
                } else {
                    openSecondPdf(liveVideo);
                }
            });
        } else if (!AppUtils.isNullOrEmpty(liveVideo.getPdfLink()) && AppUtils.isNullOrEmpty(liveVideo.getPdfLink2())) {
            ((TextView) h1.binding.subtitleText).setVisibility(View.VISIBLE);
            ((TextView) h1.binding.statusText).setVisibility(View.GONE);
            ((TextView) h1.binding.subtitleText).setOnClickListener(v -> {
                if (isFree(liveVideo)) {
                    DataLock.getInstance().showPurchaseMessageDialog(activity);
                } else {
                    openPdf(liveVideo);
                }
            });
        } else if (!AppUtils.isNullOrEmpty(liveVideo.getPdfLink()) && !AppUtils.isNullOrEmpty(liveVideo.getPdfLink2())) {
            ((TextView) h1.binding.statusText).setVisibility(View.VISIBLE);
            ((TextView) h1.binding.subtitleText).setVisibility(View.VISIBLE);
            ((TextView) h1.binding.subtitleText).setOnClickListener(v -> {
                if (isFree(liveVideo)) {
                    DataLock.getInstance().showPurchaseMessageDialog(activity);
                } else {
                    openPdf(liveVideo);
                }
            });
            ((TextView) h1.binding.statusText).setOnClickListener(v -> {
                // statusText is only wired in the both-links case, so it always leads to the
                // second PDF.
                if (isFree(liveVideo)) {
                    DataLock.getInstance().showPurchaseMessageDialog(activity);
                } else {
                    openSecondPdf(liveVideo);
                }
            });
        }

        ((ImageView) h1.binding.iconView).setOnClickListener(v -> {
            // The icon goes to the streaming screen, not the live player that the footer opens.
            if (isFree(liveVideo)) {
                DataLock.getInstance().showPurchaseMessageDialog(activity);
            } else {
                openStreaming(liveVideo);
            }
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.element_course_live, parent, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.data_layout;
        // Each lookup sets missingId before it runs, so if any view is absent the error names that
        // view; for example, a missing lock view leaves missingId at R.id.lock.
        LinearLayout dataLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.data_layout);
        if (dataLayout != null) {
            missingId = com.razorpay.R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
            if (image != null) {
                // The inflated root must itself be a LinearLayout, or this cast throws before the
                // binding is built.
                LinearLayout root = (LinearLayout) view;
                missingId = R.id.lock;
                ImageView lock = (ImageView) ViewBindings.findChildViewById(view, R.id.lock);
                if (lock != null) {
                    missingId = R.id.play;
                    ImageView play = (ImageView) ViewBindings.findChildViewById(view, R.id.play);
                    if (play != null) {
                        missingId = com.razorpay.R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
                        if (title != null) {
                            missingId = R.id.view_pdf;
                            TextView viewPdf = (TextView) ViewBindings.findChildViewById(view, R.id.view_pdf);
                            if (viewPdf != null) {
                                missingId = R.id.view_pdf_2;
                                TextView viewPdf2 = (TextView) ViewBindings.findChildViewById(view, R.id.view_pdf_2);
                                if (viewPdf2 != null) {
                                    missingId = R.id.watch;
                                    LinearLayout watch = (LinearLayout) ViewBindings.findChildViewById(view, R.id.watch);
                                    if (watch != null) {
                                        // The root is passed twice, filling two binding slots with
                                        // the same view.
                                        MultiLayoutBinding2 binding = new MultiLayoutBinding2(root, dataLayout, image, root, lock, play, title,
                                                viewPdf, viewPdf2, watch);
                                        return new LiveVideoViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of missingId goes into the
        // exception text.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // True when neither the course nor this video is free, so the item is shown locked
    public final boolean isFree(LiveVideoModel liveVideo) {
        // Example: courseFreeFlag "0" with a video flag "1" gives false, so the row is unlocked; a
        // null course flag also gives false.
        return ("0").equals(courseFreeFlag) && ("0").equals(liveVideo.getFreeFlag());
    }

    /**
     * Records the play through recordRepository before starting StreamingActivity, so the record
     * is made even if the screen then fails to open.
     */
    public final void openStreaming(LiveVideoModel liveVideo) {
        Timber.d(liveVideo.toString());
        // The third constructor argument is an empty string; the two download links are passed in
        // the order second, then first.
        AllRecordModel AllRecords = new AllRecordModel(liveVideo.getChatStatus(), liveVideo.getQuizTitleId(), "", liveVideo.getId(), liveVideo.getTitle(), liveVideo.getDownloadLink2(), liveVideo.getDownloadLink(), liveVideo.getThumbnail());
        recordRepository.onRecordPlayed(AllRecords);
        Intent intent = new Intent(activity, StreamingActivity.class);
        intent.putExtra("specialClass", true);
        intent.putExtra("specialCourseModel", liveVideo.getSpecialCourse());

        activity.startActivity(intent);
    }

    /**
     * Differs from openSecondPdf only in which link goes into the "url" extra.
     */
    public final void openPdf(LiveVideoModel liveVideo) {
        Intent intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("url", liveVideo.getPdfLink());
        intent.putExtra("title", liveVideo.getTitle());
        intent.putExtra("save_flag", liveVideo.getSaveFlag());
        activity.startActivity(intent);
    }

    public final void openSecondPdf(LiveVideoModel liveVideo) {
        Intent intent = new Intent(activity, PdfViewerActivity.class);
        intent.putExtra("url", liveVideo.getPdfLink2());
        intent.putExtra("title", liveVideo.getTitle());
        intent.putExtra("save_flag", liveVideo.getSaveFlag());
        activity.startActivity(intent);
    }

    /**
     * The url and quality come from the caller, so the same player opens for both the footer tap
     * ("auto", row URL) and a picked quality stream.
     */
    public final void openLiveVideo(LiveVideoModel liveVideo, String url, String quality, boolean flag) {
        Intent intent = new Intent(activity, ExoLiveActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("courseID", liveVideo.getCourseId());
        intent.putExtra("liveCourseID", liveVideo.getVideoId());
        intent.putExtra("ytFlag", liveVideo.getYtFlag());
        intent.putExtra("isPremiere", liveVideo.getIsPremiere());
        intent.putExtra("title", liveVideo.getTitle());
        intent.putExtra("chatID", liveVideo.getRecordingSchedule());
        intent.putExtra("image", liveVideo.getThumbnail());
        intent.putExtra("chat_status", liveVideo.getChatStatus());
        intent.putExtra("live_quiz_id", liveVideo.getLiveQuizId());
        intent.putExtra("isVideoSeekable", liveVideo.getLiveRewindEnable());
        intent.putExtra("qualitySelectionEnabled", flag);
        // Passing the whole model as an extra needs LiveVideoModel to be Parcelable or
        // Serializable for this putExtra overload.
        intent.putExtra("mainModel", liveVideo);
        intent.putExtra("quality", quality);

        activity.startActivity(intent);
    }

    /**
     * The item view is the binding's LinearLayout root, the same view that onCreateViewHolder
     * cast.
     */
    public static class LiveVideoViewHolder extends RecyclerView.ViewHolder {
        public MultiLayoutBinding2 binding;

        public LiveVideoViewHolder(MultiLayoutBinding2 binding) {
            super(binding.getLinearRoot());
            this.binding = binding;
        }
    }

    /**
     * Same result as isFree: true means the row is locked and needs a purchase.
     */
    public final boolean isPurchaseRequired(LiveVideoModel liveVideo) {
        return isFree(liveVideo);
    }

    /**
     * Opens the second PDF link, not the first.
     */
    public final void viewPdf(LiveVideoModel liveVideo) {
        openSecondPdf(liveVideo);
    }

    /**
     * Passes straight through to openLiveVideo with the same arguments.
     */
    public final void playVideo(LiveVideoModel liveVideo, String url, String quality, boolean flag) {
        openLiveVideo(liveVideo, url, quality, flag);
    }

    /**
     * Leads to the streaming screen and also records the play through recordRepository.
     */
    public final void playWithDownloadLink(LiveVideoModel liveVideo) {
        openStreaming(liveVideo);
    }
}
