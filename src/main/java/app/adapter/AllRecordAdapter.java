/*
 * Backs a RecyclerView of course records: it picks a row layout for each record (loading
 * placeholder, PDF, quiz, upcoming live session or playable record) and wires the row's buttons.
 * Tapping a playable record goes through openRecord, which takes the first path that applies:
 * screenshot block, embedded web player, media-id fetch through the host, quality picker, file
 * link, player chooser or direct stream. One shared Dialog serves the player chooser and both
 * quality pickers, and each of these calls replaces its content. openRecord sets selectedRecord,
 * which showHlsQualities later reads. Binding a record row builds qualityBinding, which both
 * quality dialogs display, so a record row must be bound before either of those dialogs opens.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentBinding;
import app.binding.ElementOptionsBinding;
import app.binding.RecordRowBinding;
import app.contract.ItemListener;
import app.contract.RecordProgressView;
import app.contract.TestPositionView;
import app.util.AppUtils;
import app.util.ImageUtils;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.WebViewPlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.QualityModel;
import com.reed.learning.R;

import androidx.viewbinding.ViewBindings;
import com.google.gson.Gson;
import timber.log.Timber;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.List;

/**
 * Acts as the click callback for both quality adapters and as the ItemListener passed to
 * fetchMediaLink, so quality choices and fetched media results come back into this adapter.
 */
public class AllRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements QualityAdapter2.QualityClickListener, ItemListener, QualityAdapter.QualityListener {

    /**
     * Kept by reference rather than copied, so changes the caller makes to the list show up on the
     * next layout or notify call. A null entry marks a loading row.
     */
    public List<AllRecordModel> records;
    public Activity activity;
    /**
     * A single dialog shared by every picker; each show method swaps its content view before
     * showing it again.
     */
    public Dialog dialog;
    /**
     * Left null until a record row (type 1) has been bound; showQualityDialog, showHlsQualities
     * and onRecordQualitySelected all dereference it.
     */
    public ElementOptionsBinding qualityBinding;
    /**
     * Written by openRecord before any branching, so the asynchronous showHlsQualities path still
     * knows which record was tapped.
     */
    public AllRecordModel selectedRecord;
    /**
     * A null or "0" batch counts as no batch in isLocked.
     */
    public String batchId;
    public TestPositionView eventListener;
    public RecordActionListener actionListener;

    public AllRecordAdapter(final Activity activity,
                            List<AllRecordModel> records,
                            Dialog dialog,
                            String batchId,
                            TestPositionView listener,
                            RecordActionListener actionListener) {
        this.records = records;
        // Stable ids are declared, but getItemId returns the position, so an item's id changes
        // whenever items move.
        setHasStableIds(true);
        this.activity = activity;
        this.dialog = dialog;
        this.batchId = batchId;
        this.eventListener = listener;
        this.actionListener = actionListener;
    }

    /**
     * Opens the primary PDF link in the PDF viewer, passing the record's title and save flag as
     * extras.
     */
    public static void openPdf(AllRecordAdapter adapter, AllRecordModel item) {
        final Intent si = new Intent(adapter.activity,PdfViewerActivity.class);
        si.putExtra("url", item.getPdfLink());
        si.putExtra("title", item.getTitle());
        si.putExtra("save_flag", item.getSaveFlag());
        adapter.activity.startActivity(si);
    }

    /**
     * Same as openPdf, but it opens the second PDF link.
     */
    public static void openPdfSecondary(AllRecordAdapter adapter, AllRecordModel item) {
        final Intent si = new Intent(adapter.activity, PdfViewerActivity.class);
        si.putExtra("url", item.getPdfLink2());
        si.putExtra("title", item.getTitle());
        si.putExtra("save_flag", item.getSaveFlag());
        adapter.activity.startActivity(si);
    }

    /**
     * Stores the record in selectedRecord first, then dispatches on the record's fields in a fixed
     * priority. The first matching branch returns, so a record with both an embed URL and download
     * links always opens the web player.
     */
    public static void openRecord(AllRecordAdapter adapter, AllRecordModel item) {
      adapter.selectedRecord = item;
        // When the host reports screenshots blocked, the record does not open; a toast asks the
        // user to disable screenshots.
        if (adapter.actionListener.isScreenshotBlocked()) {
            Toast.makeText(adapter.activity, AppUtils.getStringRes(R.string.please_disable_screenshot), Toast.LENGTH_SHORT).show();
            return;
        }

        String link = item.getFileLink();
        List<QualityModel> download_links = item.getDownload_links();
        // An embed URL wins over every other link. The thumbnail is resolved onto the record
        // before openPlayer hands it over, and then the web player activity starts with no extras.
        if (!AppUtils.isNullOrEmpty(item.getEmbedUrl())) {
            if (adapter.eventListener != null) {
                adapter.eventListener.onTestSelected(item.getId(), item.getYtFlag());
            }
            item.setImageUrl(adapter.resolveThumbnail(item));
            adapter.actionListener.openPlayer(item);
            adapter.activity.startActivity(new Intent(adapter.activity, WebViewPlayerActivity.class));
            return;
        }

        // The media id is sent to the host with this adapter as the callback, and nothing else
        // happens here; any further display for this record runs from that callback.
        if (!AppUtils.isNullOrEmpty(item.getMediaId())) {
            adapter.actionListener.fetchMediaLink(item.getMediaId(), adapter);
            return;
        }

        if (download_links != null && !download_links.isEmpty()) {
            adapter.showQualityDialog(download_links, item);
            return;
        }

        // Vimeo file links (yt flag 2) take the file-link path only when both download links are
        // unusable by hasNoDownloadLinks. link is dereferenced here, so a null file link throws
        // when yt flag is 2.
        if (item.getYtFlag() ==2 && link.contains("vimeo.com")&&adapter.hasNoDownloadLinks(item)) {
            adapter.openFileLink(item);
            return;
        }

        // For yt flag 1 the user chooses a player instead of streaming directly.
        if (item.getYtFlag()==1) {
            adapter.showPlayerDialog(item);
            return;
        }

        // Fallback: stream the two download links with the quality list turned on.
        adapter.playStream(item, item.getDownloadLink(), item.getDownloadLink2(), true);
    }

    /**
     * Fills the shared dialog with the player chooser layout. Each of the three buttons gets the
     * same listener class with codes 0, 1 and 2, and the close icon is passed in as well.
     */
    public final void showPlayerDialog(AllRecordModel item) {

        dialog.setContentView(R.layout.select_player_layout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Button player1, player2, player3;
        ImageView cross;
        player1 = dialog.findViewById(R.id.player1);
        player2 = dialog.findViewById(R.id.player2);
        player3 = dialog.findViewById(R.id.player3);
        cross = dialog.findViewById(R.id.close);

        boolean play3 = true;

        // When neither download link is usable, the third player button is hidden. Its click
        // listener is still attached below, but a hidden view cannot be tapped.
        boolean check = hasNoDownloadLinks(item);

        if (check) {
            play3 = false;
        }

        if (!play3) {
            player3.setVisibility(View.GONE);
        }

        player1.setOnClickListener(new DownloadClickListener(this, item, cross, 0));
        player2.setOnClickListener(new DownloadClickListener(this, item, cross, 1));

        player3.setOnClickListener(new DownloadClickListener(this, item, cross, 2));
        cross.setOnClickListener(new DismissClickListener(this, 1));
        dialog.show();
    }

    /**
     * A record is locked only when there is no batch (null or "0") and its free flag is exactly
     * "0". For example, batchId "0" with free flag "1" stays unlocked, and batchId "12" unlocks
     * every record.
     */
    public boolean isLocked(AllRecordModel item) {
        return (batchId == null || "0".equals(this.batchId)) && "0".equals(item.getFreeFlag());
    }

    /**
     * Skipped entirely while the activity is finishing, since showing a dialog on a finishing
     * activity can fail.
     */
    public final void showQualityDialog(List<QualityModel> qualityModels, AllRecordModel recordModel) {

        if (!activity.isFinishing()) {

            // Reuses the layout built during record-row binding. The list shows QualityAdapter2
            // rows for this record, and its close view gets dismiss code 2.
            dialog.setContentView(qualityBinding.getLinearLayout());
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            QualityAdapter2 adapter = new QualityAdapter2(qualityModels, recordModel, this);
            ((RecyclerView) qualityBinding.quinaryView).setLayoutManager(new LinearLayoutManager(activity));
            ((RecyclerView) qualityBinding.quinaryView).setAdapter(adapter);
            ((View) qualityBinding.secondaryView).setOnClickListener(new DismissClickListener(this, 2));
            dialog.show();
        }
    }

    /**
     * Stores the chosen quality as JSON under CURRENT_QUALITY in the app preferences, then streams
     * that single path with no secondary URL and the quality list off.
     */
    @Override
    public void onRecordQualitySelected(QualityModel qualityModel, AllRecordModel recordModel) {
        AppUtils.getAppPreferences(activity).edit().putString("CURRENT_QUALITY", new Gson().toJson(qualityModel)).apply();
        playStream(recordModel, qualityModel.getPath(), "", false);
        ((View) qualityBinding.secondaryView).callOnClick();
    }

    @Override
    public void onLiveQualitySelected(QualityModel qualityModel, LiveVideoModel liveVideoModel) {

    }

    /**
     * Uses the record's own thumbnail when it is non-null and non-empty; otherwise it derives a
     * YouTube thumbnail from the file link. Any exception during that step gives an empty string,
     * so the image loader gets "" instead of a crash.
     */
    public final String resolveThumbnail(AllRecordModel record) {
        if (record.getThumbnail() != null && !record.getThumbnail().isEmpty()) {
            return record.getThumbnail();
        }
        try {
            return ImageUtils.getYoutubeThumbnail(record.getFileLink());
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Writes the playback state into the record (quality flag, primary and secondary URLs,
     * thumbnail) before openPlayer receives it. The StreamingActivity Intent carries no extras, so
     * the record reaches the player only through openPlayer.
     */
    public void playStream(AllRecordModel record, String downloadLink, String downloadLink2, boolean hlsApiNeeded) {
        if (eventListener != null) {
            eventListener.onTestSelected(record.getId(), record.getYtFlag());
        }
        record.setShowQualities(hlsApiNeeded);
        record.setCurrentUrl(downloadLink);
        record.setSecondaryUrl(downloadLink2);
        record.setImageUrl(resolveThumbnail(record));
        Timber.d(record.toString());
        actionListener.openPlayer(record);
        activity.startActivity(new Intent(activity, StreamingActivity.class));
    }

    public final boolean hasNoDownloadLinks(AllRecordModel item) {
        return (item.getDownloadLink() == null || item.getDownloadLink().isEmpty() || item.getDownloadLink().equalsIgnoreCase("0") || item.getDownloadLink().contains("'"))
                && (item.getDownloadLink2() == null || item.getDownloadLink2().isEmpty() || item.getDownloadLink2().equalsIgnoreCase("0") || item.getDownloadLink2().contains("'"));
    }

    /**
     * Needs selectedRecord from a prior openRecord. With no HLS qualities it falls back to the
     * record's own download links, and then to the same vimeo, player-chooser and stream order
     * that openRecord uses.
     */
    public void showHlsQualities(List<HlsQualityModel> qualities) {
        List<QualityModel> download_links = selectedRecord.getDownload_links();
        if (AppUtils.isListEmpty(qualities)) {
            if (AppUtils.isListEmpty(download_links)) {
                // getFileLink is dereferenced, so a null file link throws here when yt flag is 2.
                if (selectedRecord.getYtFlag() ==2 && selectedRecord.getFileLink().contains("vimeo.com") && hasNoDownloadLinks(selectedRecord)) {
                    openFileLink(selectedRecord);
                    return;
                }

                if (selectedRecord.getYtFlag()==1) {
                    showPlayerDialog(selectedRecord);
                    return;
                }
                
                playStream(selectedRecord, selectedRecord.getDownloadLink(), selectedRecord.getDownloadLink2(), true);
            } else {
                showQualityDialog(download_links, selectedRecord);
            }
            return;
        }

        // With at least one HLS quality, the shared dialog lists them through QualityAdapter, and
        // its close view gets dismiss code 0.
        dialog.setContentView(qualityBinding.getLinearLayout());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        QualityAdapter adapter = new QualityAdapter(qualities, this);
        ((RecyclerView) qualityBinding.quinaryView).setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) qualityBinding.quinaryView).setAdapter(adapter);
        ((View) qualityBinding.secondaryView).setOnClickListener(new DismissClickListener(this, 0));
        dialog.show();
    }

    /**
     * File links containing "event" open in the web view with rotation enabled and is_notification
     * false. Any other link goes to the hosting activity, which must implement RecordProgressView
     * or the cast throws ClassCastException.
     */
    public final void openFileLink(AllRecordModel item) {
        if (eventListener != null) {
            eventListener.onTestSelected(item.getId(), item.getYtFlag());
        }

        if (item.getFileLink().contains("event")) {
            Intent i = new Intent(activity, WebViewActivity.class);
            i.putExtra("url", item.getFileLink());
            i.putExtra("is_notification", false);
            i.putExtra("rotate", true);
            activity.startActivity(i);
        }else {
            ((RecordProgressView) activity).showRecordProgress(item);
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int i) {
        // View types: -1 for a null record (loading), 0 for PDF, 2 for QUIZ, 3 for a future
        // scheduled record, and 1 otherwise. getMaterialType must be non-null for any non-null
        // record, or equalsIgnoreCase throws.
        if (records.get(i) == null) return -1;
        if (records.get(i).getMaterialType().equalsIgnoreCase("PDF")) {
            return 0;
        } else if (records.get(i).getMaterialType().equalsIgnoreCase("QUIZ")) {
            return 2;
        } else if (records.get(i).getDateAndTime() != null) {
            // a record whose scheduled time is still ahead is shown as upcoming
            boolean ended;
            String datetime = records.get(i).getDateAndTime();
            try {
                // Joins characters 0–9 (trimmed) directly to everything from index 13 on, and the
                // result must match the pattern "dd-MM-yyyy hh:mm aa". For example, a day part of
                // ten digit-and-dash characters followed by a tail of " 04:30 PM" parses to that
                // day at half past four in the afternoon.
                String day = datetime.substring(0, 10).trim();
                String time = datetime.substring(13);
                String finalDateTime = day + time;
                SimpleDateFormat dtf = new SimpleDateFormat("dd-MM-yyyy hh:mm aa", Locale.ENGLISH);
                Date date = dtf.parse(finalDateTime);
                ended = date.getTime() < System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
                // A string that is too short, or that fails to parse, counts as ended, so the row
                // falls through to the normal record layout instead of the upcoming one.
                ended = true;
            }
            if (!ended) return 3;
        }
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Maps each view type from getItemViewType to its row layout. Any type other than 0, 2, 3
        // and -1 gets the record row.
        if (i == 0) {
            return new PdfViewHolder(LayoutInflater.from(activity).inflate(R.layout.pdf_row, viewGroup, false));
        } else if (i == 2) {
            return new QuizViewHolder(LayoutInflater.from(activity).inflate(R.layout.quiz_list_content, viewGroup, false));
        } else if (i == 3) {
            return new UpcomingViewHolder(LayoutInflater.from(activity).inflate(R.layout.upcomingrow_timetable, viewGroup, false));
        } else if (i == -1) {
            return new LoadingViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_loading, viewGroup, false));
        } else {
            return new RecordViewHolder(LayoutInflater.from(activity).inflate(R.layout.allrecordsrow, viewGroup, false));
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the view type from the record instead of trusting the holder, so the date
        // check runs again on every bind. A record whose start time passed after its holder was
        // created would then be cast to the wrong holder class.
        final int type = getItemViewType(position);
        if (type == -1) {
            return;
        }

        if (type == 1) {
            final RecordViewHolder recordHolder = (RecordViewHolder) holder;
            final AllRecordModel item = records.get(position);
            if (isLocked(item)) {
                recordHolder.binding.layout.setAlpha(0.8f);
                recordHolder.binding.lockView.setVisibility(View.VISIBLE);
            } else {
                recordHolder.binding.layout.setAlpha(1.0f);
                recordHolder.binding.lockView.setVisibility(View.GONE);
            }

            // Inflates the quality-picker layout on every record-row bind and checks its required
            // views one by one. i always holds the id being checked, so a missing view ends in an
            // exception naming that id.
            View view = LayoutInflater.from(activity).inflate(R.layout.select_quality_layout, null, false);
            int i = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
            if (close != null) {
                i = R.id.header;
                RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.header);
                if (header != null) {
                    LinearLayout layout = (LinearLayout) view;
                    i = R.id.qualityButtonRecycler;
                    RecyclerView recycler2 = (RecyclerView) ViewBindings.findChildViewById(view, R.id.qualityButtonRecycler);
                    if (recycler2 != null) {
                        i = R.id.selectQuality;
                        TextView selectQuality = (TextView) ViewBindings.findChildViewById(view, R.id.selectQuality);
                        if (selectQuality != null) {
                            // Overwrites the shared qualityBinding each time a record row binds,
                            // so the quality dialogs always show the most recently built copy.
                            this.qualityBinding = new ElementOptionsBinding(layout, close, header, layout, recycler2, selectQuality);
                            recordHolder.binding.titleView.setText(item.getTitle());
                            ImageUtils.loadImageUrl(activity, recordHolder.binding.iconView, resolveThumbnail(item));
                            // The row body, the video button and the quiz button get codes 0, 1
                            // and 2 of the same listener class.
                            recordHolder.binding.layout.setOnClickListener(new RecordClickListener2(recordHolder , item, 0));
                            recordHolder.binding.videoButton.setOnClickListener(new RecordClickListener2(recordHolder , item, 1));



                            recordHolder.binding.attemptQuiz.setOnClickListener(new RecordClickListener2(recordHolder , item, 2));

                            // The PDF buttons follow which links exist. With only the first link,
                            // pdfButton uses code 3. With only the second link, pdfButton shows
                            // alone with code 4. With both links, both buttons show with codes 5
                            // and 6. With neither, both buttons are hidden.
                            if (!AppUtils.isNullOrEmpty(item.getPdfLink()) || !AppUtils.isNullOrEmpty(item.getPdfLink2())) {
                                if (!AppUtils.isNullOrEmpty(item.getPdfLink()) && AppUtils.isNullOrEmpty(item.getPdfLink2())) {
                                    recordHolder.binding.pdfButton.setVisibility(View.VISIBLE);
                                    recordHolder.binding.pdfButton2.setVisibility(View.GONE);
                                    recordHolder.binding.pdfButton.setOnClickListener(new RecordClickListener2(recordHolder , item, 3));
                                } else  if (AppUtils.isNullOrEmpty(item.getPdfLink()) && !AppUtils.isNullOrEmpty(item.getPdfLink2())) {
                                    recordHolder.binding.pdfButton.setVisibility(View.VISIBLE);
                                    recordHolder.binding.pdfButton2.setVisibility(View.GONE);
                                    recordHolder.binding.pdfButton.setOnClickListener(new RecordClickListener2(recordHolder , item, 4));
                                } else  if (!AppUtils.isNullOrEmpty(item.getPdfLink()) && !AppUtils.isNullOrEmpty(item.getPdfLink2())) {
                                    recordHolder.binding.pdfButton.setVisibility(View.VISIBLE);
                                    recordHolder.binding.pdfButton2.setVisibility(View.VISIBLE);
                                    recordHolder.binding.pdfButton.setOnClickListener(new RecordClickListener2(recordHolder , item, 5));
                                    recordHolder.binding.pdfButton2.setOnClickListener(new RecordClickListener2(recordHolder , item, 6));
                                }
                            }
                            else {
                                recordHolder.binding.pdfButton.setVisibility(View.GONE);
                                recordHolder.binding.pdfButton2.setVisibility(View.GONE);
                            }

                            // The quiz title id must be a numeric string; null or non-numeric text
                            // throws NumberFormatException during binding. The quiz button shows
                            // only for ids above zero.
                            if (Integer.parseInt(item.getQuizTitleId()) > 0) {
                                recordHolder.binding.attemptQuiz.setVisibility(View.VISIBLE);
                            }
                            else {
                                recordHolder.binding.attemptQuiz.setVisibility(View.GONE);
                            }

                            // On screens with a diagonal of 4.5 or less, the row layout gets
                            // weight 7 and the data column gets zero width with weight 4, so the
                            // two share space by weight. Padding is then cut to 5 pixels per side.
                            if (AppUtils.getScreenDiagonal(activity)<=4.5){
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 7f);
                                recordHolder.binding.layout.setLayoutParams(params);
                                params = new LinearLayout.LayoutParams(
                                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 4f);
                                recordHolder.binding.dataLayout.setLayoutParams(params);
                                recordHolder.binding.layout.setPadding(5,5,5,5);
                            }

                            // Returning here skips the throw below, which runs only when one of
                            // the picker's views was missing.
                            return;
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (type == 0) {
            final PdfViewHolder pdfHolder = (PdfViewHolder) holder;
            final AllRecordModel item = records.get(position);

            // Locked PDF rows are dimmed to 80% opacity and show the binding's third view;
            // unlocked rows are reset to full opacity and hide it, which is needed because holders
            // are recycled.
            if (isLocked(item)) {
                ((View) pdfHolder.binding.actionView).setAlpha(0.8f);
                ((View) pdfHolder.binding.thirdView).setVisibility(View.VISIBLE);
            } else {
                ((View) pdfHolder.binding.actionView).setAlpha(1.0f);
                ((View) pdfHolder.binding.thirdView).setVisibility(View.GONE);
            }

            ((TextView) pdfHolder.binding.titleView).setText(item.getTitle());

            ((View) pdfHolder.binding.footerView).setOnClickListener(new ItemClickListener2(pdfHolder, item));

            // The whole PDF row and its footer view get separate listeners; the footer listener
            // also receives the item.
            pdfHolder.binding.getRootView().setOnClickListener(new BrowseCourseListener(pdfHolder));

        } else if (type == 2) {
            final QuizViewHolder quizHolder = (QuizViewHolder) holder;
            final AllRecordModel item = records.get(position);
            quizHolder.titleView.setText(item.getTitle());
            // Quiz rows show a lock icon when isLocked holds and an arrow otherwise, set as the
            // attempt button's background.
            quizHolder.attemptButton.setBackground(isLocked(item) ? activity.getResources().getDrawable(R.drawable.ic_lock_white) : activity.getResources().getDrawable(R.drawable.ic_icons8_right_arrow));
            quizHolder.itemView.setOnClickListener(new ItemClickListener2(quizHolder, item));
        } else if (type == 3) {
            final UpcomingViewHolder upcomingHolder = (UpcomingViewHolder) holder;
            final AllRecordModel item = records.get(position);
            upcomingHolder.titleView.setText(item.getTitle());
            ImageUtils.loadImageUrl(activity, upcomingHolder.iconView, resolveThumbnail(item));
            upcomingHolder.timeView.setText(String.format("%s %s", activity.getResources().getString(R.string.live_at), item.getDateAndTime()));
            upcomingHolder.videoButton.setOnClickListener(new BrowseCourseListener(upcomingHolder));
            // Upcoming rows alternate white and grey backgrounds by position parity, with even
            // positions white.
            if (position % 2 == 0) {
                LayoutColors.applyBackgroundColor(activity, R.color.white, upcomingHolder.mainLayout);
            } else {
                LayoutColors.applyBackgroundColor(activity, R.color.background_list_grey, upcomingHolder.mainLayout);
            }
        }
    }

    /**
     * Callbacks the host must supply. isScreenshotBlocked gates openRecord, openPlayer receives
     * the fully prepared record before any player activity starts, and fetchMediaLink gets this
     * adapter as its callback.
     */
    public interface RecordActionListener {
        void showMessage2(String message);

        void openPlayer(AllRecordModel record);

        boolean isScreenshotBlocked();

        void fetchMediaLink(String mediaId, ItemListener adapter);
    }

    public class PdfViewHolder extends RecyclerView.ViewHolder {
        public final AllRecordAdapter this$0 = AllRecordAdapter.this;
        public final ContentBinding binding;

        /**
         * Looks up each required child of the PDF row in turn, with i tracking the current id. The
         * holder is built only when all are present; otherwise it throws an exception naming the
         * first missing id.
         */
        public PdfViewHolder(View itemView) {
            super(itemView);
            int i = com.razorpay.R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, com.razorpay.R.id.icon);
            if (icon != null) {
                i = R.id.info_button;
                LinearLayout info_button = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.info_button);
                if (info_button != null) {
                    i = R.id.layout;
                    LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.layout);
                    if (layout != null) {
                        i = R.id.lock;
                        ImageView lock = (ImageView) ViewBindings.findChildViewById(itemView, R.id.lock);
                        if (lock != null) {
                            i = R.id.name;
                            TextView name = (TextView) ViewBindings.findChildViewById(itemView, R.id.name);
                            if (name != null) {
                                i = R.id.study_item_view_Btn;
                                TextView study_item_view_Btn = (TextView) ViewBindings.findChildViewById(itemView, R.id.study_item_view_Btn);
                                if (study_item_view_Btn != null) {
                                    i = com.razorpay.R.id.time;
                                    TextView time = (TextView) ViewBindings.findChildViewById(itemView, com.razorpay.R.id.time);
                                    if (time != null) {
                                        this.binding = new ContentBinding((LinearLayout) itemView, icon, info_button, layout, lock, name, study_item_view_Btn, time);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = itemView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public final AllRecordAdapter adapter = AllRecordAdapter.this;
        public final RecordRowBinding binding;

        /**
         * Same check-in-turn pattern as PdfViewHolder for the record row's eleven required
         * children, throwing with the name of the first one missing.
         */
        public RecordViewHolder(View itemView) {
            super(itemView);
            int i = R.id.attemptQuiz;
            TextView attemptQuiz = (TextView) ViewBindings.findChildViewById(itemView, R.id.attemptQuiz);
            if (attemptQuiz != null) {
                i = R.id.data_layout;
                LinearLayout data_layout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.data_layout);
                if (data_layout != null) {
                    i = com.razorpay.R.id.icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(itemView, com.razorpay.R.id.icon);
                    if (icon != null) {
                        i = R.id.layout;
                        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.layout);
                        if (layout != null) {
                            i = R.id.lock;
                            ImageView lock = (ImageView) ViewBindings.findChildViewById(itemView, R.id.lock);
                            if (lock != null) {
                                i = R.id.play;
                                ImageView play = (ImageView) ViewBindings.findChildViewById(itemView, R.id.play);
                                if (play != null) {
                                    i = R.id.viewpdfbutton;
                                    TextView viewpdfbutton = (TextView) ViewBindings.findChildViewById(itemView, R.id.viewpdfbutton);
                                    if (viewpdfbutton != null) {
                                        i = R.id.viewpdfbutton2;
                                        TextView viewpdfbutton2 = (TextView) ViewBindings.findChildViewById(itemView, R.id.viewpdfbutton2);
                                        if (viewpdfbutton2 != null) {
                                            i = R.id.youtubelive_time;
                                            TextView youtubelive_time = (TextView) ViewBindings.findChildViewById(itemView, R.id.youtubelive_time);
                                            if (youtubelive_time != null) {
                                                i = R.id.youtubelive_title;
                                                TextView youtubelive_title = (TextView) ViewBindings.findChildViewById(itemView, R.id.youtubelive_title);
                                                if (youtubelive_title != null) {
                                                    i = R.id.youtubevideobutton;
                                                    LinearLayout youtubevideobutton = (LinearLayout) ViewBindings.findChildViewById(itemView, R.id.youtubevideobutton);
                                                    if (youtubevideobutton != null) {
                                                        this.binding = new RecordRowBinding((LinearLayout) itemView, attemptQuiz, data_layout, icon, layout, lock, play, viewpdfbutton, viewpdfbutton2, youtubelive_time, youtubelive_title, youtubevideobutton);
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
            }
            String resourceName = itemView.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Holds the placeholder row used for null records; binding a type -1 holder returns without
     * changes.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class QuizViewHolder extends RecyclerView.ViewHolder {
        public final AllRecordAdapter this$0 = AllRecordAdapter.this;
        public TextView titleView;
        public ImageView attemptButton;

        /**
         * Uses plain findViewById and keeps only the title and attempt button. A missing view
         * leaves the field null instead of throwing at construction.
         */
        public QuizViewHolder(View itemView) {
            super(itemView);
            ImageView quizImage = itemView.findViewById(R.id.quiz_image);
            this.attemptButton = itemView.findViewById(R.id.quiz_attempt2);
            this.titleView = itemView.findViewById(R.id.quiz_title);
            TextView quizQuestionCount = itemView.findViewById(R.id.quiz_question_count);
            TextView quizAttempt = itemView.findViewById(R.id.quiz_attempt);
            TextView attemptCount = itemView.findViewById(R.id.attempt_count);
        }
    }

    public class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public final AllRecordAdapter adapter = AllRecordAdapter.this;
        public TextView titleView;
        public TextView timeView;
        public ImageView iconView;
        public LinearLayout videoButton;
        public LinearLayout mainLayout;

        /**
         * Looks views up by id without checks, so a missing view only surfaces as a null field
         * when onBindViewHolder uses it.
         */
        public UpcomingViewHolder(View v) {
            super(v);
            this.titleView = v.findViewById(R.id.youtubelive_title);
            this.timeView = v.findViewById(R.id.upcomingtext);
            this.iconView = v.findViewById(com.razorpay.R.id.icon);
            this.videoButton = v.findViewById(R.id.youtubevideobutton);
            this.mainLayout = v.findViewById(R.id.mainlayout);
        }
    }
}
