/*
 * Renders home-screen tiles in one of six card layouts, chosen once by the theme number given to
 * the constructor. The tiles live in an AsyncListDiffer whose item callback comes from
 * TileListFactory through a Kotlin Lazy, and both getItemCount and onBindViewHolder read the
 * differ's current list. onCreateViewHolder ignores the view type and inflates the layout for the
 * theme, and onBindViewHolder tests the holder's class to pick the binding code. Each branch sets
 * the title and optional text color, wires two click targets with a pair of action numbers that
 * differs per theme, adds a BrowseCourseListener on the image, and passes the image and card to
 * TileViewBinder with a theme tag.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardPairBinding;
import app.binding.CardViewBinding;
import app.binding.MultiLayoutBinding;
import app.util.AppUtils;
import app.util.TileViewBinder;

import com.tornevo.core.model.Tile;
import com.reed.learning.R;

import common.ThemeFiveMarker;
import common.ThemeTwoMarker;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the displayed list. The adapter has no list field of its own, so new lists are
     * submitted through this differ, which computes the changes off the main thread and then
     * notifies this adapter.
     */
    public final AsyncListDiffer<Tile> differ;
    public final TileClickListener listener;
    /**
     * Lazy holding the diff callback. It is evaluated in the constructor, so later reads return
     * that same TileDiffCallback.
     */
    public final Lazy tilesLazy;
    /**
     * Read only by onCreateViewHolder. Values 1 to 6 pick the matching holder; any other value
     * falls back to element_home_grid in a ThemeThreeViewHolder.
     */
    public final int theme;

    /**
     * Callback type for tile clicks, taking two strings; the instance passed to the constructor is
     * stored in listener.
     */
    public interface TileClickListener {
        void onTileClicked(String str, String str2);
    }

    public TileAdapter(int i2, TileClickListener listener) {
        this.theme = i2;
        this.listener = listener;
        // LazyKt.lazy without a mode argument is synchronized, so the factory's invoke runs at
        // most once for this adapter.
        Lazy lazy = LazyKt.lazy(TileListFactory.instance);
        this.tilesLazy = lazy;
        // The cast holds because TileListFactory.invoke returns a TileDiffCallback. getValue
        // forces that call now, because AsyncListDiffer needs its callback at construction.
        this.differ = new AsyncListDiffer<>(this, (TileDiffCallback) lazy.getValue());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        // The differ's current list is empty until the first submission, so a fresh adapter shows
        // zero tiles.
        return this.differ.getCurrentList().size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The binding is chosen by the holder's class, not by a view type, so it always follows
        // the theme that created the holder. An adapter with an unknown theme therefore binds
        // every row with the theme-three code.
        Tile tile = this.differ.getCurrentList().get(i2);
        // Theme one uses a CardViewBinding, action numbers 10 and 11, and the tag "t1".
        if (holder instanceof ThemeOneViewHolder) {
            ThemeOneViewHolder themeOneViewHolder = (ThemeOneViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(tile, "item");
            CardViewBinding cardViewBinding = themeOneViewHolder.binding;
            cardViewBinding.label.setText(tile.getTitle());
            // The color is applied only when the tile gives a non-empty string. Color.parseColor
            // accepts forms such as #RRGGBB or #AARRGGBB and some color names, and throws
            // IllegalArgumentException for anything else.
            if (!AppUtils.isNullOrEmpty(tile.getTextColor())) {
                cardViewBinding.label.setTextColor(Color.parseColor(tile.getTextColor()));
            }
            // The first card gets action 10 and the second card gets 11; TileClickBinder receives
            // this adapter and the tile for each.
            TileClickBinder.bindTileClick(
                    this, tile, 10,
                    cardViewBinding.getFirstCard());
            TileClickBinder.bindTileClick(
                    this, tile, 11,
                    cardViewBinding.secondCard);
            // The image gets its own listener, built from the whole binding rather than from the
            // tile.
            cardViewBinding.image.setOnClickListener(
                    new BrowseCourseListener(cardViewBinding, null));
            ImageView imageView = cardViewBinding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "image");
            Context context = cardViewBinding.getFirstCard().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "root.context");
            // Image loading and card styling both receive the tag matching this theme, together
            // with the context of the first card.
            TileViewBinder.loadTileImage(imageView, context, tile, "t1");
            CardView cardView = cardViewBinding.secondCard;
            Intrinsics.checkNotNullExpressionValue(cardView, "lytParent");
            Context context2 = cardViewBinding.getFirstCard().getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "root.context");
            TileViewBinder.applyTileStyle(cardView, context2, tile, "t1");
            return;
        }
        // Theme two uses a CardPairBinding, actions 6 and 7, and the tag "t2"; otherwise it
        // follows the same steps as theme one.
        if (holder instanceof ThemeTwoViewHolder) {
            ThemeTwoViewHolder themeTwoViewHolder = (ThemeTwoViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(tile, "item");
            CardPairBinding cardPairBinding = themeTwoViewHolder.binding;
            cardPairBinding.label.setText(tile.getTitle());
            if (!AppUtils.isNullOrEmpty(tile.getTextColor())) {
                cardPairBinding.label.setTextColor(Color.parseColor(tile.getTextColor()));
            }
            TileClickBinder.bindTileClick(this, tile, 6, cardPairBinding.getFirstCard());
            TileClickBinder.bindTileClick(this, tile, 7, cardPairBinding.secondCard);
            // The typed null only selects which listener constructor is used.
            cardPairBinding.image.setOnClickListener(new BrowseCourseListener(cardPairBinding, (ThemeTwoMarker) null));
            ImageView imageView2 = cardPairBinding.image;
            Intrinsics.checkNotNullExpressionValue(imageView2, "image");
            Context context3 = cardPairBinding.getFirstCard().getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "root.context");
            TileViewBinder.loadTileImage(imageView2, context3, tile, "t2");
            CardView cardView2 = cardPairBinding.secondCard;
            Intrinsics.checkNotNullExpressionValue(cardView2, "lytParent");
            Context context4 = cardPairBinding.getFirstCard().getContext();
            Intrinsics.checkNotNullExpressionValue(context4, "root.context");
            TileViewBinder.applyTileStyle(cardView2, context4, tile, "t2");
            return;
        }
        // Also reached by adapters built with a theme outside 1 to 6, because their holders are
        // ThemeThreeViewHolder. Uses actions 2 and 3 and the tag "t3".
        if (holder instanceof ThemeThreeViewHolder) {
            ThemeThreeViewHolder themeThreeViewHolder = (ThemeThreeViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(tile, "item");
            CardViewBinding cardViewBinding2 = themeThreeViewHolder.binding;
            cardViewBinding2.label.setText(tile.getTitle());
            if (!AppUtils.isNullOrEmpty(tile.getTextColor())) {
                cardViewBinding2.label.setTextColor(Color.parseColor(tile.getTextColor()));
            }
            TileClickBinder.bindTileClick(
                    this, tile, 2, cardViewBinding2.getFirstCard());
            TileClickBinder.bindTileClick(
                    this, tile, 3,
                    cardViewBinding2.secondCard);
            // Unlike themes one, two and five, the image listener here is built from the binding
            // alone.
            cardViewBinding2.image.setOnClickListener(new BrowseCourseListener(cardViewBinding2));
            ImageView imageView3 = cardViewBinding2.image;
            Intrinsics.checkNotNullExpressionValue(imageView3, "image");
            Context context5 = cardViewBinding2.getFirstCard().getContext();
            Intrinsics.checkNotNullExpressionValue(context5, "root.context");
            TileViewBinder.loadTileImage(imageView3, context5, tile, "t3");
            CardView cardView3 = cardViewBinding2.secondCard;
            Intrinsics.checkNotNullExpressionValue(cardView3, "lytParent");
            Context context6 = cardViewBinding2.getFirstCard().getContext();
            Intrinsics.checkNotNullExpressionValue(context6, "root.context");
            TileViewBinder.applyTileStyle(cardView3, context6, tile, "t3");
            return;
        }
        // Theme four has its own layout. MultiLayoutBinding exposes views as general fields, so
        // each one is cast before use.
        if (holder instanceof ThemeFourViewHolder) {
            ThemeFourViewHolder themeFourViewHolder = (ThemeFourViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(tile, "item");
            MultiLayoutBinding multiLayoutBinding = themeFourViewHolder.binding;
            ((TextView) multiLayoutBinding.thirdView).setText(tile.getTitle());
            if (!AppUtils.isNullOrEmpty(tile.getTextColor())) {
                ((TextView) multiLayoutBinding.thirdView)
                        .setTextColor(Color.parseColor(tile.getTextColor()));
            }
            // The fully qualified name is needed because the nested TileClickListener interface
            // shadows app.adapter.TileClickListener inside this class. Action 0 is attached to the
            // root LinearLayout directly rather than through TileClickBinder.
            multiLayoutBinding.getLinearLayout().setOnClickListener(new app.adapter.TileClickListener(this, tile, 0));
            // fifthView is cast to CardView and takes action 1.
            TileClickBinder.bindTileClick(
                    this, tile, 1, (CardView) multiLayoutBinding.fifthView);
            ((ImageView) multiLayoutBinding.fourthView).setOnClickListener(
                    new BrowseCourseListener(multiLayoutBinding));
            ImageView imageView4 = (ImageView) multiLayoutBinding.fourthView;
            Intrinsics.checkNotNullExpressionValue(imageView4, "image");
            Context context7 = multiLayoutBinding.getLinearLayout().getContext();
            Intrinsics.checkNotNullExpressionValue(context7, "root.context");
            // The tag "t4" is used for both image loading and card styling.
            TileViewBinder.loadTileImage(imageView4, context7, tile, "t4");
            CardView cardView4 = (CardView) multiLayoutBinding.fifthView;
            Intrinsics.checkNotNullExpressionValue(cardView4, "lytParent");
            Context context8 = multiLayoutBinding.getLinearLayout().getContext();
            Intrinsics.checkNotNullExpressionValue(context8, "root.context");
            TileViewBinder.applyTileStyle(cardView4, context8, tile, "t4");
            return;
        }
        // Theme five uses actions 8 and 9 and the tag "t5".
        if (holder instanceof ThemeFiveViewHolder) {
            ThemeFiveViewHolder themeFiveViewHolder = (ThemeFiveViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(tile, "item");
            CardPairBinding cardPairBinding2 = themeFiveViewHolder.binding;
            cardPairBinding2.label.setText(tile.getTitle());
            if (!AppUtils.isNullOrEmpty(tile.getTextColor())) {
                cardPairBinding2.label.setTextColor(Color.parseColor(tile.getTextColor()));
            }
            TileClickBinder.bindTileClick(
                    this, tile, 8, cardPairBinding2.getFirstCard());
            TileClickBinder.bindTileClick(
                    this, tile, 9, cardPairBinding2.secondCard);
            // As in theme two, the cast null picks the BrowseCourseListener constructor that takes
            // a ThemeFiveMarker.
            cardPairBinding2.image.setOnClickListener(
                    new BrowseCourseListener(cardPairBinding2, (ThemeFiveMarker) null));
            ImageView imageView5 = cardPairBinding2.image;
            Intrinsics.checkNotNullExpressionValue(imageView5, "image");
            Context context9 = cardPairBinding2.getFirstCard().getContext();
            Intrinsics.checkNotNullExpressionValue(context9, "root.context");
            TileViewBinder.loadTileImage(imageView5, context9, tile, "t5");
            CardView cardView5 = cardPairBinding2.secondCard;
            Intrinsics.checkNotNullExpressionValue(cardView5, "lytParent");
            Context context10 = cardPairBinding2.getFirstCard().getContext();
            Intrinsics.checkNotNullExpressionValue(context10, "root.context");
            TileViewBinder.applyTileStyle(cardView5, context10, tile, "t5");
            return;
        }
        // Theme six uses actions 4 and 5 and the tag "t6". A holder of any other class would leave
        // the row unbound, but onCreateViewHolder creates only the six classes tested here.
        if (holder instanceof ThemeSixViewHolder) {
            ThemeSixViewHolder themeSixViewHolder = (ThemeSixViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(tile, "item");
            CardPairBinding cardPairBinding3 = themeSixViewHolder.binding;
            cardPairBinding3.label.setText(tile.getTitle());
            if (!AppUtils.isNullOrEmpty(tile.getTextColor())) {
                cardPairBinding3.label.setTextColor(Color.parseColor(tile.getTextColor()));
            }
            TileClickBinder.bindTileClick(
                    this, tile, 4, cardPairBinding3.getFirstCard());
            TileClickBinder.bindTileClick(
                    this, tile, 5, cardPairBinding3.secondCard);
            cardPairBinding3.image.setOnClickListener(
                    new BrowseCourseListener(cardPairBinding3));
            ImageView imageView6 = cardPairBinding3.image;
            Intrinsics.checkNotNullExpressionValue(imageView6, "image");
            Context context11 = cardPairBinding3.getFirstCard().getContext();
            Intrinsics.checkNotNullExpressionValue(context11, "root.context");
            TileViewBinder.loadTileImage(imageView6, context11, tile, "t6");
            CardView cardView6 = cardPairBinding3.secondCard;
            Intrinsics.checkNotNullExpressionValue(cardView6, "lytParent");
            Context context12 = cardPairBinding3.getFirstCard().getContext();
            Intrinsics.checkNotNullExpressionValue(context12, "root.context");
            TileViewBinder.applyTileStyle(cardView6, context12, tile, "t6");
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i2) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is not read: every row of one adapter uses the same layout, decided by theme.
        switch (this.theme) {
            case 1:
                // Each case inflates without attaching to parent, leaving that to RecyclerView,
                // and wraps the view in the matching holder.
                View inflate = LayoutInflaters.inflate(parent, R.layout.theme_one_layout, parent, false,
                        "from(parent.context)\n   …ne_layout, parent, false)");
                return new ThemeOneViewHolder(inflate);
            case 2:
                View inflate2 = LayoutInflaters.inflate(parent, R.layout.theme_two_layout, parent, false,
                        "from(parent.context)\n   …wo_layout, parent, false)");
                return new ThemeTwoViewHolder(inflate2);
            case 3:
                View inflate3 = LayoutInflaters.inflate(parent, R.layout.theme_three_layout, parent, false,
                        "from(parent.context)\n   …ee_layout, parent, false)");
                return new ThemeThreeViewHolder(inflate3);
            case 4:
                View inflate4 = LayoutInflaters.inflate(parent, R.layout.theme_four_layout, parent, false,
                        "from(parent.context)\n   …ur_layout, parent, false)");
                return new ThemeFourViewHolder(inflate4);
            case 5:
                View inflate5 = LayoutInflaters.inflate(parent, R.layout.theme_five_layout, parent, false,
                        "from(parent.context)\n   …ve_layout, parent, false)");
                return new ThemeFiveViewHolder(inflate5);
            case 6:
                View inflate6 = LayoutInflaters.inflate(parent, R.layout.theme_six_layout, parent, false,
                        "from(parent.context)\n   …ix_layout, parent, false)");
                return new ThemeSixViewHolder(inflate6);
            // Any theme other than 1 to 6, including 0 or a negative number, lands here.
            // element_home_grid must therefore contain the views that ThemeThreeViewHolder looks
            // up.
            default:
                View inflate7 = LayoutInflaters.inflate(parent, R.layout.element_home_grid, parent, false,
                        "from(parent.context)\n   …home_grid, parent, false)");
                return new ThemeThreeViewHolder(inflate7);
        }
    }

    /**
     * Binds theme_five_layout by finding home_layout as a RelativeLayout, then image and title,
     * and treats the root itself as the card.
     */
    public final class ThemeFiveViewHolder extends RecyclerView.ViewHolder {
        public final CardPairBinding binding;

        public ThemeFiveViewHolder(View view) {
            super(view);
            // i2 is reassigned before each lookup, so the exception below names the first view
            // that was not found.
            int i2 = R.id.home_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i2);
            if (relativeLayout != null) {
                i2 = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView != null) {
                    // The root must be a CardView, or this cast throws ClassCastException. It is
                    // passed to CardPairBinding twice.
                    CardView cardView = (CardView) view;
                    i2 = com.razorpay.R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView != null) {
                        this.binding = new CardPairBinding(cardView, relativeLayout, imageView, cardView, textView, 0);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
    }

    /**
     * Unlike the other holders, the root here is a LinearLayout and the card is a separate
     * lyt_parent child, so this holder makes four lookups instead of three.
     */
    public final class ThemeFourViewHolder extends RecyclerView.ViewHolder {
        public final MultiLayoutBinding binding;

        public ThemeFourViewHolder(View view) {
            super(view);
            int i2 = R.id.home_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
            if (linearLayout != null) {
                i2 = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView != null) {
                    // Checked after image, so a layout missing both views reports image.
                    i2 = R.id.lyt_parent;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(view, i2);
                    if (cardView != null) {
                        i2 = com.razorpay.R.id.title;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                        if (textView != null) {
                            this.binding = new MultiLayoutBinding((LinearLayout) view, linearLayout, imageView, cardView, textView);
                            return;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
    }

    /**
     * Binds theme_one_layout. home_layout is a LinearLayout here, the root serves as the card, and
     * the views go into a CardViewBinding.
     */
    public final class ThemeOneViewHolder extends RecyclerView.ViewHolder {
        public final CardViewBinding binding;

        public ThemeOneViewHolder(View view) {
            super(view);
            int i2 = R.id.home_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
            if (linearLayout != null) {
                i2 = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    i2 = com.razorpay.R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView != null) {
                        this.binding = new CardViewBinding(cardView, linearLayout, imageView, cardView, textView, 0);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
    }

    /**
     * Makes the same lookups as ThemeFiveViewHolder, against theme_six_layout; only the last
     * argument passed to CardPairBinding differs.
     */
    public final class ThemeSixViewHolder extends RecyclerView.ViewHolder {
        public final CardPairBinding binding;

        public ThemeSixViewHolder(View view) {
            super(view);
            int i2 = R.id.home_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i2);
            if (relativeLayout != null) {
                i2 = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    i2 = com.razorpay.R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView != null) {
                        this.binding = new CardPairBinding(cardView, relativeLayout, imageView, cardView, textView, 1);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
    }

    /**
     * Also wraps element_home_grid for unknown themes, so both that layout and theme_three_layout
     * need a CardView root holding a LinearLayout home_layout, an image and a title.
     */
    public final class ThemeThreeViewHolder extends RecyclerView.ViewHolder {
        public final CardViewBinding binding;

        public ThemeThreeViewHolder(View view) {
            super(view);
            int i2 = R.id.home_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
            if (linearLayout != null) {
                i2 = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    i2 = com.razorpay.R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView != null) {
                        this.binding = new CardViewBinding(cardView, linearLayout, imageView, cardView, textView, 1);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
    }

    /**
     * Makes the same lookups as ThemeFiveViewHolder, against theme_two_layout, with a different
     * last argument to CardPairBinding.
     */
    public final class ThemeTwoViewHolder extends RecyclerView.ViewHolder {
        public final CardPairBinding binding;

        public ThemeTwoViewHolder(View view) {
            super(view);
            int i2 = R.id.home_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i2);
            if (relativeLayout != null) {
                i2 = com.razorpay.R.id.image;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
                if (imageView != null) {
                    CardView cardView = (CardView) view;
                    i2 = com.razorpay.R.id.title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                    if (textView != null) {
                        this.binding = new CardPairBinding(cardView, relativeLayout, imageView, cardView, textView, 2);
                        return;
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
        }
    }
}
