/*
 * Shows a mixed list of recorded-class items in a RecyclerView: items whose material type is "PDF"
 * get a pdf_row layout, and all others get a video row with a thumbnail and buttons.
 * getItemViewType decides the kind, onCreateViewHolder inflates the matching holder, and
 * onBindViewHolder casts back using the same type, so the three must agree. Click handling is
 * delegated to separate listener classes that receive the holder and the model. The static helpers
 * openPdfLink and openPdfLink2 start PdfViewerActivity with a url, a title and a save flag taken
 * from the model.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.contract.YoutubeProgressView;
import app.util.AppUtils;
import app.util.ImageUtils;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.reed.learning.R;

import java.util.List;

public class PdfVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final List<AllRecordYoutubeClassModel> classModels;
    public final Dialog dialog;
    public YoutubeProgressView listener;

    public PdfVideoAdapter(Activity activity, List<AllRecordYoutubeClassModel> classModels, YoutubeProgressView listener) {
        this.activity = activity;
        this.classModels = classModels;
        this.listener = listener;
        // One Dialog bound to the activity is created per adapter, not per row.
        this.dialog = new Dialog(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // Matching ignores case, so "pdf" and "Pdf" also give PDF_TYPE, while any other value,
        // including an empty one, gives 1; a null material type throws here.
        if (classModels.get(position).getMaterial_type().equalsIgnoreCase("PDF"))
            return PdfViewHolder.PDF_TYPE;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == PdfViewHolder.PDF_TYPE) {
            View layoutView = ViewInflater.inflate(parent,R.layout.pdf_row,parent,false);
            return new PdfViewHolder(layoutView);
        } else {
            View layoutView = ViewInflater.inflate(parent,R.layout.video_row2,parent,false);
            return new VideoViewHolder(layoutView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the model rather than read from the holder, so it matches
        // the holder made for this position only while the item at this position is unchanged.
        int viewType = getItemViewType(position);
        if (viewType == PdfViewHolder.PDF_TYPE) {
            PdfViewHolder pdfHolder = (PdfViewHolder) holder;
            AllRecordYoutubeClassModel model = classModels.get(position);
            pdfHolder.titleView.setText(model.getTitle());
            pdfHolder.infoButton.setOnClickListener(new com.amplifyframework.devmenu.b_2(pdfHolder, model));
        } else if (viewType == 1) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            AllRecordYoutubeClassModel model = classModels.get(position);
            videoHolder.titleView.setText(model.getTitle());
            videoHolder.examNameView.setText(model.getConcept());

            // A null or empty thumbnail falls back to a YouTube thumbnail that ImageUtils derives
            // from the item's file link.
            if (model.getThumbnail() == null || model.getThumbnail().isEmpty()) {
                ImageUtils.loadImageUrl(activity, videoHolder.iconView, ImageUtils.getYoutubeThumbnail(model.getFile_link()));
            } else {
                ImageUtils.loadImageUrl(activity, videoHolder.iconView, model.getThumbnail());
            }

            // The YouTube button always gets mode 0; modes 1 to 4 below are chosen by which PDF
            // links are present.
            videoHolder.youtubeButton.setOnClickListener(new RecordClickListener(videoHolder, model,0));

            videoHolder.layout.setOnClickListener(new com.amplifyframework.devmenu.a_2(videoHolder));
            // The four branches cover every combination of the two PDF links, and each one sets
            // both visibilities so a recycled row never keeps buttons from an earlier item. With
            // only the second link present, the first button is shown and bound with mode 2 while
            // the second button stays hidden.
            if (AppUtils.isNullOrEmpty(model.getPdf_link()) && AppUtils.isNullOrEmpty(model.getPdfLink2())) {
                videoHolder.viewPdfButton.setVisibility(View.GONE);
                videoHolder.viewPdfButton2.setVisibility(View.GONE);
            } else if (!AppUtils.isNullOrEmpty(model.getPdf_link()) && AppUtils.isNullOrEmpty(model.getPdfLink2())) {
                videoHolder.viewPdfButton.setVisibility(View.VISIBLE);
                videoHolder.viewPdfButton2.setVisibility(View.GONE);
                videoHolder.viewPdfButton.setOnClickListener(new RecordClickListener(videoHolder, model,1));
            } else if (AppUtils.isNullOrEmpty(model.getPdf_link()) && !AppUtils.isNullOrEmpty(model.getPdfLink2())) {
                videoHolder.viewPdfButton.setVisibility(View.VISIBLE);
                videoHolder.viewPdfButton2.setVisibility(View.GONE);
                videoHolder.viewPdfButton.setOnClickListener(new RecordClickListener(videoHolder, model,2));
            } else if (!AppUtils.isNullOrEmpty(model.getPdf_link()) && !AppUtils.isNullOrEmpty(model.getPdfLink2())) {
                videoHolder.viewPdfButton.setVisibility(View.VISIBLE);
                videoHolder.viewPdfButton2.setVisibility(View.VISIBLE);

                videoHolder.viewPdfButton.setOnClickListener(new RecordClickListener(videoHolder, model,3));

                videoHolder.viewPdfButton2.setOnClickListener(new RecordClickListener(videoHolder, model,4));
            }
        }
    }

    /**
     * Opens the second PDF link in PdfViewerActivity; "url", "title" and "save_flag" are the extra
     * keys that activity receives.
     */
    public static void openPdfLink2(PdfVideoAdapter adapter, AllRecordYoutubeClassModel model) {
        Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
        intent.putExtra("url", model.getPdfLink2());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("save_flag", model.getSave_flag());
        adapter.activity.startActivity(intent);
    }

    /**
     * Same as openPdfLink2, but passes the first PDF link as "url".
     */
    public static void openPdfLink(PdfVideoAdapter adapter, AllRecordYoutubeClassModel model) {
        Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
        intent.putExtra("url", model.getPdf_link());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("save_flag", model.getSave_flag());
        adapter.activity.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return classModels.size();
    }

    public class PdfViewHolder extends RecyclerView.ViewHolder {

        /**
         * Type value 0 marks PDF rows; video rows use the literal 1 in getItemViewType and
         * onBindViewHolder.
         */
        public static final int PDF_TYPE = 0;
        public final PdfVideoAdapter adapter = PdfVideoAdapter.this;
        public TextView titleView;
        public LinearLayout infoButton;

        public PdfViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.name);
            ImageView iconView = itemView.findViewById(com.razorpay.R.id.icon);
            infoButton = itemView.findViewById(R.id.info_button);

        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public final PdfVideoAdapter adapter = PdfVideoAdapter.this;
        public TextView titleView;
        public TextView examNameView;
        public LinearLayout layout;
        public ImageView iconView;
        public LinearLayout youtubeButton;
        public Button viewPdfButton;
        public Button viewPdfButton2;
        public LinearLayout containerView;

        public VideoViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.youtubelive_title);
            examNameView = itemView.findViewById(R.id.youtubelive_examName);
            layout = itemView.findViewById(R.id.layout);
            iconView = itemView.findViewById(com.razorpay.R.id.icon);
            youtubeButton = itemView.findViewById(R.id.youtubevideobutton);
            // containerView and youtubeButton refer to the same view.
            containerView = youtubeButton;
            viewPdfButton = itemView.findViewById(R.id.viewpdfbutton);
            viewPdfButton2 = itemView.findViewById(R.id.view_pdf_2);

        }
    }
}
