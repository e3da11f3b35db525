/*
 * Styles tile views and loads their icons. Each value comes from the Tile when it is set, and
 * otherwise from a resource whose name is built from the tile's type and a layout code such as
 * "t1". For the card background, a gradient takes precedence over a solid color, which takes
 * precedence over a resource color. Corner radius and image tint come from the Tile in the same
 * way. Resource lookups that throw fall back to fixed names, but colors and radii taken from the
 * Tile are parsed without a fallback.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import app.util.AppUtils;
import com.tornevo.core.model.Tile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import androidx.core.content.ContextCompat;
import timber.log.Timber;

import java.util.Locale;

/**
 * TileViewBinder provides common tile styling and image loading logic
 * that is shared by the tile layouts.
 */
public final class TileViewBinder {

    public static final void applyTileStyle(CardView cv, Context ctx, Tile t, String layoutType) {
        if (!AppUtils.isBlank(t.getGradientStartColor())) {
            String gStart = t.getGradientStartColor();
            String gEnd = t.getGradientEndColor();
            String angle = t.getGradientAngle();
            String r = t.getBackgroundRadius();

            GradientDrawable.Orientation orient;
            // The angle string picks the gradient direction, so "90" gives TOP_BOTTOM. Any value
            // not listed behaves like "0" and gives RIGHT_LEFT.
            switch (angle) {
                case "0":   orient = GradientDrawable.Orientation.RIGHT_LEFT; break;
                case "45":  orient = GradientDrawable.Orientation.TR_BL; break;
                case "90":  orient = GradientDrawable.Orientation.TOP_BOTTOM; break;
                case "135": orient = GradientDrawable.Orientation.BR_TL; break;
                case "180": orient = GradientDrawable.Orientation.LEFT_RIGHT; break;
                case "225": orient = GradientDrawable.Orientation.BL_TR; break;
                case "270": orient = GradientDrawable.Orientation.BOTTOM_TOP; break;
                case "315": orient = GradientDrawable.Orientation.TL_BR; break;
                default:    orient = GradientDrawable.Orientation.RIGHT_LEFT; break;
            }
            // Both strings go to Color.parseColor, for example "#FF8800". Only the start color is
            // checked for blankness before this.
            int[] colors = {Color.parseColor(gStart), Color.parseColor(gEnd)};
            GradientDrawable gd = new GradientDrawable(orient, colors);
            // This radius applies to the gradient drawable only. A blank value gives 12, and "8"
            // gives 8f. The card's own radius is set separately below.
            if (AppUtils.isBlank(r)) {
                gd.setCornerRadius(12f);
            } else {
                gd.setCornerRadius(Float.parseFloat(r));
            }
            cv.setBackground(gd);
        } else if (!AppUtils.isBlank(t.getBackgroundColor())) {
            cv.setCardBackgroundColor(Color.parseColor(t.getBackgroundColor()));
        } else {
            // The tile type is lowercased to build a resource name, so "Quiz" becomes "quiz".
            String key = t.getType().toLowerCase(Locale.ROOT);
            int colorRes;

            // Layouts t1, t2 and t4 use fixed color names. Any other layout builds
            // "<type>_color_<layout>", so type "Quiz" with layout "t3" looks up "quiz_color_t3".
            // If resolving that color throws, t1_tile_color is used instead.
            switch (layoutType) {
                case "t1":
                    colorRes = ContextCompat.getColor(ctx, AppUtils.getColorId(ctx, "t1_tile_color"));
                    break;
                case "t2":
                    colorRes = ContextCompat.getColor(ctx, AppUtils.getColorId(ctx, "t2_tile_color"));
                    break;
                case "t4":
                    colorRes = ContextCompat.getColor(ctx, AppUtils.getColorId(ctx, "t4_tile_color"));
                    break;
                default: {
                    Timber.d(key + "_color_" + layoutType);
                    try {
                        colorRes = ContextCompat.getColor(ctx, AppUtils.getColorId(ctx, key + "_color_" + layoutType));
                    } catch (Exception e) {
                        colorRes = ContextCompat.getColor(ctx, AppUtils.getColorId(ctx, "t1_tile_color"));
                    }
                    break;
                }
            }
            cv.setCardBackgroundColor(colorRes);
        }

        // A blank radius gives 100 for layout t4 and 10 for every other layout. Otherwise the
        // tile's value is parsed, the same string the gradient uses.
        if (AppUtils.isBlank(t.getBackgroundRadius())) {
            if ("t4".equals(layoutType)) {
                cv.setRadius(100f);
            } else {
                cv.setRadius(10f);
            }
        } else {
            cv.setRadius(Float.parseFloat(t.getBackgroundRadius()));
        }
    }

    public static final void loadTileImage(ImageView img, Context ctx, Tile t, String layoutType) {
        // With no image URL, a drawable is chosen by name. Layout t3 uses "ic_<type>" and other
        // layouts use "ic_<type>_<layout>", so type "Notes" with layout "t2" gives "ic_notes_t2".
        if (AppUtils.isBlank(t.getImage())) {
            RequestManager glide = Glide.with(ctx);
            String key = t.getType().toLowerCase(Locale.ROOT);
            int resId;
            Drawable d;
            if ("t3".equals(layoutType)) {
                Timber.d("ic_" + key.toLowerCase(Locale.ROOT));
                try {
                    resId = ctx.getResources().getIdentifier("ic_" + key.toLowerCase(Locale.ROOT), "drawable", ctx.getPackageName());
                    // getIdentifier returns 0 for an unknown name, and getDrawable then throws
                    // Resources.NotFoundException, which the catch turns into the ic_paid_courses
                    // icon.
                    d = ContextCompat.getDrawable(ctx, resId);
                } catch (Exception e) {
                    resId = ctx.getResources().getIdentifier("ic_paid_courses", "drawable", ctx.getPackageName());
                    d = ContextCompat.getDrawable(ctx, resId);
                }
            } else {
                Timber.d("ic_" + key.toLowerCase(Locale.ROOT) + '_' + layoutType);
                try {
                    resId = ctx.getResources().getIdentifier("ic_" + key.toLowerCase(Locale.ROOT) + '_' + layoutType, "drawable", ctx.getPackageName());
                    d = ContextCompat.getDrawable(ctx, resId);
                } catch (Exception e) {
                    resId = ctx.getResources().getIdentifier("ic_paid_courses", "drawable", ctx.getPackageName());
                    d = ContextCompat.getDrawable(ctx, resId);
                }
            }
            glide.load(d).into(img);
        } else {
            Glide.with(ctx).load(t.getImage()).into(img);
        }

        // A tint is applied only when the tile sets one. A filter set by an earlier call on the
        // same ImageView is not cleared.
        if (!AppUtils.isBlank(t.getImageColor())) {
            img.setColorFilter(Color.parseColor(t.getImageColor()));
        }
    }
}
