/*
 * Shows free YouTube classes in a RecyclerView, in one of two styles picked by mode. Mode 1 gives
 * rows a red Watch button, live marks and an optional PDF button; mode 2 gives a date label for a
 * class that has not yet gone live. Every row gets a title, a striped background and a thumbnail
 * from its file link. Mode is given to the constructor and applies to all rows, so a recycled row
 * is always bound again in the same style.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageUtils;
import com.tornevo.core.model.FreeClassModel;
import com.reed.learning.R;

import java.util.List;

public class YoutubeLiveAdapter extends RecyclerView.Adapter {

    public List<FreeClassModel> youtubeliveList;

    public Context mCtx;

    /**
     * Mode is compared with == against int literals, which unboxes it, so a null mode throws
     * NullPointerException on bind. A value other than 1 or 2 leaves only the title, the stripe
     * and the thumbnail set.
     */
    public Integer mode;

    public YoutubeLiveAdapter(Context mCtx,Integer mode, List<FreeClassModel> youtubeliveList) {
        this.mCtx = mCtx;
        this.youtubeliveList = youtubeliveList;
        this.mode = mode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mCtx);
        View view = inflater.inflate(R.layout.youtubeliverow, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        YoutubeLiveHolder holder = new YoutubeLiveHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        YoutubeLiveHolder holder = (YoutubeLiveHolder) viewHolder;

        FreeClassModel yo = youtubeliveList.get(position);
        holder.title.setText(yo.getTitle());

        // Position parity picks the stripe: even rows get #FCFCFC and odd rows get #F5F5F5.
        switch (position % 2) {
            case 0:
                holder.rowLayout.setBackgroundColor(Color.parseColor("#FCFCFC"));
                break;
            case 1:
                holder.rowLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                break;
        }

        ImageUtils.loadImageUrl(mCtx, holder.icon, ImageUtils.getYoutubeThumbnail(yo.getFile_link()));
        if (this.mode == 1) {
            holder.watchButton.setText("Watch");
            holder.watchLayout.setBackgroundColor(Color.parseColor("#FF0000"));
            holder.watchButton.setTextColor(Color.parseColor("#FCFCFC"));
            holder.playImage.setVisibility(View.VISIBLE);
            holder.liveText.setVisibility(View.VISIBLE);
            // The watch and PDF listeners get the same item and differ only in their last
            // argument, 0 for watch and 1 for PDF.
            holder.watchButton.setOnClickListener(new FreeClassClickListener2(this, yo, 0));

            // A PDF link of "0" or an empty link means there is no PDF, and the button is then
            // hidden. A null link throws here. Otherwise the button is made visible again, so a
            // recycled row that was hidden shows it.
            if (yo.getPdf_link().equalsIgnoreCase("0")|| yo.getPdf_link().isEmpty()){
                holder.pdfButton.setVisibility(View.INVISIBLE);
            } else {
                holder.pdfButton.setVisibility(View.VISIBLE);
                holder.pdfButton.setOnClickListener(new FreeClassClickListener2(this, yo, 1));
            }

        } else if (this.mode == 2) {
            // The label is the live_on string, a space, then the class's date and time text.
            holder.watchButton.setText(mCtx.getResources().getString(R.string.live_on) + " " + yo.getDate_and_time());
            holder.watchLayout.setBackgroundResource(R.drawable.youtube_date_backgound);
            // The watch layout is set to wrap its content in both directions, so its size follows
            // the date label.
            holder.watchLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            holder.watchButton.setTextColor(Color.parseColor("#FF0000"));
            // Padding is in pixels: 20 on the left and right, 4 at the top and 3 at the bottom.
            holder.watchButton.setPadding(20, 4, 20, 3);
            holder.playImage.setVisibility(View.GONE);
            holder.liveText.setVisibility(View.GONE);
            holder.pdfButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return youtubeliveList.size();
    }

    public class YoutubeLiveHolder extends RecyclerView.ViewHolder {
        public ImageView icon, playImage;
        public TextView title, watchButton, liveText, pdfButton;
        public LinearLayout watchLayout, rowLayout;

        public YoutubeLiveHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(com.razorpay.R.id.icon);
            title = itemView.findViewById(R.id.youtubelive_title);
            watchButton = itemView.findViewById(R.id.youtube_watch_btn);
            watchLayout = itemView.findViewById(R.id.youtubelive_watch_layout);
            playImage = itemView.findViewById(R.id.youtubelive_play_image);
            liveText = itemView.findViewById(R.id.youtubeliverow_liveText);
            pdfButton = itemView.findViewById(R.id.viewpdfbutton);
            rowLayout = itemView.findViewById(R.id.youtube_live_row_layout);
        }
    }
}
