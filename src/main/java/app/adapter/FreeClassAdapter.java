/*
 * Lists free classes in two row kinds chosen by live status. Items whose status is "1" get the
 * live layout with FreeClassViewHolder, and all others get the upcoming layout with
 * UpcomingViewHolder. getItemViewType picks the type, onCreateViewHolder maps type 0 and every
 * other value to those holders, and onBindViewHolder tells them apart with instanceof, so the
 * three must stay in step. Both kinds alternate their background colour by position. Both load the
 * item's thumbnail URL or, when it is missing, one derived from the file link. Live rows also wire
 * click listeners and show a PDF view only for a usable link.
 */
package app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.UpcomingItemBinding;
import app.binding.ScreenProvider;
import app.contract.ExtraEmptySpareView;
import app.util.ImageUtils;
import androidx.viewbinding.ViewBindings;

import com.tornevo.core.model.FreeClassModel;
import com.reed.learning.R;

import java.util.List;

public class FreeClassAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    public List<FreeClassModel> items;
    public ExtraEmptySpareView listener;

    public FreeClassAdapter(Activity activity, List<FreeClassModel> items, ExtraEmptySpareView listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        FreeClassModel stoItem = items.get(position);
        // getLive_status must not be null, or equals throws here; any value other than exactly "1"
        // gives type 1.
        if (stoItem.getLive_status().equals("1")){
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FreeClassModel stoItem = items.get(position);
        if (holder instanceof FreeClassViewHolder) {
            FreeClassViewHolder viewHolder = (FreeClassViewHolder) holder;
            ((TextView) viewHolder.binding.infoView).setText(stoItem.getTitle());

            // Even positions take the first colour and odd ones the second. Setting it on every
            // bind keeps a recycled holder from showing the colour of the row it displayed before.
            switch (position % 2) {
                case 0:
                    ((LinearLayout) viewHolder.binding.cardView).setBackgroundColor(Color.parseColor("#FCFCFC"));
                    break;
                case 1:
                    ((LinearLayout) viewHolder.binding.cardView).setBackgroundColor(Color.parseColor("#F5F5F5"));
                    break;
            }
            // A null or empty thumbnail falls back to getYoutubeThumbnail applied to the file
            // link, and that result is passed to the loader as the URL.
            if (stoItem.getThumbnail() != null && !stoItem.getThumbnail().isEmpty()) {
                ImageUtils.loadImageUrl(activity, (ImageView) viewHolder.binding.imageView, stoItem.getThumbnail());
            } else {
                ImageUtils.loadImageUrl(activity, (ImageView) viewHolder.binding.imageView, ImageUtils.getYoutubeThumbnail(stoItem.getFile_link()));
            }
            ((TextView) viewHolder.binding.footerView).setVisibility(View.VISIBLE);
            ((LinearLayout) viewHolder.binding.actionView).setOnClickListener(new FreeClassClickListener(this, stoItem, 0));
            ((LinearLayout) viewHolder.binding.cardView).setOnClickListener(new com.amplifyframework.devmenu.a_2(viewHolder));
            // A link counts as usable only if it is non-null, not "0" in any letter case, and
            // non-empty. The null check must stay first because the later calls would throw on
            // null. The else branch hides the view again, so a recycled row does not keep a PDF
            // view from an earlier item.
            if(stoItem.getPdf_link() != null && !stoItem.getPdf_link().equalsIgnoreCase("0") && !stoItem.getPdf_link().isEmpty()) {
                ((TextView) viewHolder.binding.textView).setVisibility(View.VISIBLE);
                ((TextView) viewHolder.binding.textView).setOnClickListener(new FreeClassClickListener(this, stoItem, 1));
            } else {
                ((TextView) viewHolder.binding.textView).setVisibility(View.GONE);
            }
        } else {
            // Any holder that is not a FreeClassViewHolder is cast to UpcomingViewHolder, which
            // holds only while onCreateViewHolder returns just these two kinds.
            UpcomingViewHolder viewHolder = (UpcomingViewHolder) holder;
            viewHolder.binding.youtubeLiveTitle.setText(stoItem.getTitle());

            switch (position % 2) {
                case 0:
                    viewHolder.binding.contentLayout.setBackgroundColor(Color.parseColor("#FCFCFC"));
                    break;
                case 1:
                    viewHolder.binding.contentLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
                    break;
            }
            if (stoItem.getThumbnail() != null && !stoItem.getThumbnail().isEmpty()) {
                ImageUtils.loadImageUrl(activity, viewHolder.binding.iconView, stoItem.getThumbnail());
            } else {
                ImageUtils.loadImageUrl(activity, viewHolder.binding.iconView, ImageUtils.getYoutubeThumbnail(stoItem.getFile_link()));
            }
            // The label is the live_on string, one space, then the item's date and time text.
            viewHolder.binding.upcomingText.setText(String.format("%s %s", activity.getResources().getString(R.string.live_on), stoItem.getDate_and_time()));
            // Upcoming rows always hide the PDF button, whatever the item's link.
            viewHolder.binding.viewPdfButton.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 comes from getItemViewType for live items; every other type builds the upcoming
        // row.
        if (viewType == 0) {
            View v = LayoutInflater.from(activity).inflate(R.layout.youtubeliverow, parent, false);
            return new FreeClassViewHolder(v);
        } else {
            View v = LayoutInflater.from(activity).inflate(R.layout.upcomingmycourserow, parent, false);
            return new UpcomingViewHolder(v);
        }
    }

    public static class FreeClassViewHolder extends RecyclerView.ViewHolder {
        public final ScreenProvider binding;

        public FreeClassViewHolder(View view) {
            super(view);
            // Seven children are looked up in a fixed order, with id tracking the current one, so
            // the exception names the first one missing; the first id comes from a library's R
            // class. The root itself must be a LinearLayout and is passed to ScreenProvider in two
            // positions.
            int id = com.razorpay.R.id.icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.viewpdfbutton;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    id = R.id.youtube_watch_btn;
                    TextView view2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (view2 != null) {
                        id = R.id.youtubelive_play_image;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView2 != null) {
                            id = R.id.youtubelive_title;
                            TextView view3 = (TextView) (ViewBindings.findChildViewById(view, id));
                            if (view3 != null) {
                                id = R.id.youtubelive_watch_layout;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout2 != null) {
                                    id = R.id.youtubeliverow_liveText;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        binding = new ScreenProvider(linearLayout, imageView, textView, linearLayout, view2, imageView2, view3, linearLayout2, textView2);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    public static class UpcomingViewHolder extends RecyclerView.ViewHolder {
        public final UpcomingItemBinding binding;

        public UpcomingViewHolder(View view) {
            super(view);
            // Child lookup for the upcoming layout is left to
            // UpcomingItemBinding.inflateUpcomingItem, which receives the view already inflated.
            binding = UpcomingItemBinding.inflateUpcomingItem(view);
        }
    }
}
