/*
 * Shows a feed in a RecyclerView, where each non-null FeedDataModel in feedList becomes a card
 * with a title, an image and an elapsed-time label, and each null entry becomes a loading row.
 * getItemViewType picks the row kind from whether the entry is null. onCreateViewHolder inflates
 * the matching layout and checks that its required children exist. onBindViewHolder fills the card
 * and wires its click to the FeedView listener. feedList is public and filled by callers; the
 * adapter only reads it, so callers must send RecyclerView change notifications themselves.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MultiLayoutBinding;
import app.contract.FeedView;
import util.StringUtils;
import androidx.viewbinding.ViewBindings;
import app.util.ImageUtils;
import com.tornevo.core.model.FeedDataModel;
import com.reed.learning.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, where a null element marks a loading placeholder row (view type 1) rather than
     * a feed item.
     */
    public final List<FeedDataModel> feedList = new ArrayList<>();
    public final FeedView listener;

    public FeedAdapter(FeedView listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries give type 1 and anything else gives type 0 (ITEM_VIEW_TYPE);
        // onBindViewHolder relies on the same test to skip placeholders.
        return feedList.get(position) == null ? 1 : FeedViewHolder.ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FeedViewHolder.ITEM_VIEW_TYPE) {
            View view = ViewInflater.inflate(parent, R.layout.feed_item, parent, false);
            // missingId is moved ahead before each lookup, so when a lookup returns null it names
            // the missing child for the exception below.
            int missingId = R.id.feedAddedOn;
            TextView addedOnView = (TextView) ViewBindings.findChildViewById(view, R.id.feedAddedOn);
            if (addedOnView != null) {
                missingId = R.id.feedImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.feedImage);
                if (imageView != null) {
                    missingId = R.id.feedTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.feedTitle);
                    if (titleView != null) {
                        // The root is cast to CardView, so feed_item must have a CardView as its
                        // root. It is passed both as the binding root and as fifthView, which
                        // later receives the click listener.
                        CardView cardView = (CardView) view;
                        // Binding slots map as secondView to the image, thirdView to the added-on
                        // label, fourthView to the title and fifthView to the card;
                        // onBindViewHolder casts them back in that order.
                        return new FeedViewHolder(new MultiLayoutBinding(cardView, addedOnView, imageView, titleView, cardView));
                    }
                }
            }
            // A child view the layout must contain was not found
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else {
            // Any other view type, which here means 1, gets the plain loading row with nothing to
            // bind.
            return new LoadingViewHolder(ViewInflater.inflate(parent, R.layout.item_loading, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows have no data to bind, so only type 0 rows go on.
        if (getItemViewType(position) != 1) {
            FeedViewHolder viewHolder = (FeedViewHolder) holder;
            FeedDataModel feedName = feedList.get(position);
            FeedView listener = this.listener;
            ((TextView) viewHolder.binding.fourthView).setText(feedName.getTitle());
            {
                TextView addedOn = (TextView) viewHolder.binding.thirdView;
                String outputDateStr = feedName.getAddedOn();
                // A new formatter is made for each bind, and the parse uses zone "IST", so the
                // stored string is read as a wall-clock time in that zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("IST"));
                Date date = null;
                try {
                    date = simpleDateFormat.parse(outputDateStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If parsing fails, date stays null and no elapsed time is shown; addedOn must be
                // in "yyyy-MM-dd HH:mm:ss" form.
                long timeBefore = date == null ? 0 : System.currentTimeMillis() - date.getTime();

                // Splits the elapsed milliseconds into whole days, then takes hours, minutes and
                // seconds from each remainder; for example, 3,725,000 ms gives 0 days, 1 hour, 2
                // minutes and 5 seconds.
                long day_time = timeBefore / (24 * 60 * 60 * 1000);
                timeBefore %= (24 * 60 * 60 * 1000);
                long hour_time = timeBefore / (60 * 60 * 1000);
                timeBefore %= (60 * 60 * 1000);
                long min_time = timeBefore / (60 * 1000);
                timeBefore %= (60 * 1000);
                long second_time = timeBefore / ((1000));
                // Only the largest nonzero unit is shown, with singular wording at exactly 1, so
                // the example above yields "1 hr ago". Under one second, an unparsed date or a
                // time in the future leaves every unit at zero or below, so the label is empty.
                String textToShow = "";
                if (day_time > 0) {
                    if (day_time == 1)
                        textToShow = StringUtils.formatWithSuffix(day_time, " day ago");
                    else
                        textToShow = StringUtils.formatWithSuffix(day_time, " days ago");
                } else if (hour_time > 0 ) {
                    if (hour_time == 1)
                        textToShow = StringUtils.formatWithSuffix(hour_time, " hr ago");
                    else
                        textToShow = StringUtils.formatWithSuffix(hour_time, " hrs ago");
                } else if (min_time > 0) {
                    if (min_time == 1)
                        textToShow = StringUtils.formatWithSuffix(min_time, " min ago");
                    else
                        textToShow = StringUtils.formatWithSuffix(min_time, " mins ago");
                } else if (second_time > 0) {
                    if (second_time == 1)
                        textToShow = StringUtils.formatWithSuffix(second_time, " sec ago");
                    else
                        textToShow = StringUtils.formatWithSuffix(second_time, " secs ago");
                }
                addedOn.setText(textToShow);
            }
            // Image loading is given the card view along with the image view and the item's URL.
            ImageUtils.loadImageUrlForView(viewHolder.binding.getCardView(), (ImageView) viewHolder.binding.secondView, feedName.getImageUrl());
            ((CardView) viewHolder.binding.fifthView).setOnClickListener(new com.amplifyframework.devmenu.b_2(listener, feedName));
        }
    }

    @Override
    public int getItemCount() {
        // Counts placeholder nulls too, so loading rows take positions.
        return feedList.size();
    }

    public static class FeedViewHolder extends RecyclerView.ViewHolder {
        /**
         * Must match the non-null value returned by getItemViewType.
         */
        public static final int ITEM_VIEW_TYPE = 0;
        public final MultiLayoutBinding binding;

        public FeedViewHolder(MultiLayoutBinding binding) {
            super(binding.getCardView());
            this.binding = binding;
        }
    }

    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
