/*
 * Shows the comments on a doubt as RecyclerView rows. onCreateViewHolder inflates
 * doubt_comment_item_layout, and DoubtCommentViewHolder resolves that layout's child views into a
 * ScreenProvider, throwing at once if any is absent. onBindViewHolder then fills the username,
 * comment text, time label and optional image from one DoubtCommentDataModel. The delete icon
 * shows only on comments whose user id matches the signed-in user from LoginSessionStore, and
 * OnDoubtActionListener declares a deletion callback keyed by a string.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenProvider;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DoubtCommentAdapter extends RecyclerView.Adapter {
    /**
     * Public and reassignable, so the whole list can be swapped; getItemCount and binding always
     * read whichever list is current.
     */
    public List<DoubtCommentDataModel> comments;
    /**
     * Unlike the list, the constructor does not null-check this.
     */
    public final OnDoubtActionListener listener;

    public interface OnDoubtActionListener {
        void onCommentDelete(String str);
    }

    public DoubtCommentAdapter(List<DoubtCommentDataModel> list, OnDoubtActionListener onDoubtActionListener) {
        Intrinsics.checkNotNullParameter(list, "doubtComments");
        this.comments = list;
        this.listener = onDoubtActionListener;
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DoubtCommentViewHolder doubtCommentViewHolder = (DoubtCommentViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(doubtCommentViewHolder, "holder");
        DoubtCommentDataModel doubtCommentDataModel = this.comments.get(i);
        ScreenProvider binding = doubtCommentViewHolder.binding;
        ((TextView) binding.infoView).setText(doubtCommentDataModel.getUserName());
        ((TextView) binding.textView).setText(doubtCommentDataModel.getComment());
        ((TextView) binding.labelView).setText(AppUtils.timeAgo(doubtCommentDataModel.getDatetime()));
        // Text and image are both optional: an empty or null value hides the view with GONE (8) so
        // it takes no space. Every bind resets visibility in both directions, because a recycled
        // row otherwise keeps the state left by its previous comment.
        if (AppUtils.isNullOrEmpty(doubtCommentDataModel.getComment())) {
            ((TextView) binding.textView).setVisibility(8);
        } else {
            ((TextView) binding.textView).setVisibility(0);
        }
        if (AppUtils.isNullOrEmpty(doubtCommentDataModel.getImage())) {
            ((ImageView) binding.imageView).setVisibility(8);
        } else {
            // Glide is tied to the card view's lifecycle, and it only loads when an image value is
            // present.
            Glide.with(binding.getCardView()).load(doubtCommentDataModel.getImage()).into((ImageView) binding.imageView);
            ((ImageView) binding.imageView).setVisibility(0);
        }
        // Intrinsics.areEqual is null-safe, so a comment with no user id matches only when the
        // session id is also null. The two listeners set just after are rebuilt on every bind, so
        // they hold this row's comment rather than one from an earlier use of the recycled row.
        if (Intrinsics.areEqual(doubtCommentDataModel.getUserId(), LoginSessionStore.getInstance().getUserId())) {
            ((ImageView) binding.secondView).setVisibility(0);
        } else {
            ((ImageView) binding.secondView).setVisibility(8);
        }
        ((ImageView) binding.secondView).setOnClickListener(new com.amplifyframework.devmenu.b_2(this, doubtCommentDataModel));
        ((ImageView) binding.imageView).setOnClickListener(new com.amplifyframework.devmenu.b_2(binding, doubtCommentDataModel));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates without attaching to the parent (false), because RecyclerView adds the row view
        // itself.
        return new DoubtCommentViewHolder(LayoutInflaters.inflateChecked(viewGroup, R.layout.doubt_comment_item_layout, viewGroup, false,
                "from(parent.context)\n   \u2026em_layout, parent, false)"));
    }

    public final class DoubtCommentViewHolder extends RecyclerView.ViewHolder {
        public final ScreenProvider binding;

        public DoubtCommentViewHolder(View view) {
            super(view);
            // i always holds the id currently being looked up, so the exception names the first
            // missing view; for example, if R.id.dot is absent, i is R.id.dot when the chain falls
            // through.
            int i = R.id.comment;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.comment);
            if (textView != null) {
                i = R.id.comment_image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.comment_image);
                if (imageView != null) {
                    i = R.id.delete;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.delete);
                    if (imageView2 != null) {
                        i = R.id.dot;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.dot);
                        if (imageView3 != null) {
                            // The root view is the CardView itself, and it is passed twice to
                            // ScreenProvider.
                            CardView cardView = (CardView) view;
                            i = R.id.doubt_tile;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.doubt_tile);
                            if (linearLayout != null) {
                                // The time view's id comes from the com.razorpay R class rather
                                // than the app's own.
                                i = com.razorpay.R.id.time;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.time);
                                if (textView2 != null) {
                                    i = R.id.username;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.username);
                                    if (textView3 != null) {
                                        this.binding = new ScreenProvider(cardView, textView, imageView, imageView2, imageView3, cardView, linearLayout, textView2, textView3);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returns null, so a layout lacking any of these seven
            // child views fails here, at creation, rather than at bind time.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
