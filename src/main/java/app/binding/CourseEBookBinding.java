/*
 * Collects the views of several inflated layouts in generic Object fields, with variant recording
 * which constructor filled them. inflate looks up each required child of the e-book layout and
 * fails on the first one that is absent. The ViewPortHandler constructor instead fills the same
 * fields with matrices and float buffers. updateScale and updateTranslation rebuild the first and
 * last matrix of a three-step chain. transformPoints, transformRect and mapToDocument push
 * coordinates forward through that chain, while invertPoints, mapPoint and mapPointInto undo it in
 * reverse order. pointBuffer is one shared scratch array, so mapping calls on one instance must
 * not overlap across threads.
 */
package app.binding;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.reed.learning.R;
import com.smarteist.autoimageslider.SliderView;

import in.aabhasjindal.otptextview.OtpTextView;

import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;
import app.binding.ToolbarBinding;

/**
 * Holder shared by several layouts (variants 0 to 5) and, in variant 7, by a point-mapping helper
 * made of three matrices. In variant 7 viewMatrix, pageBounds and boundsMatrix are applied in that
 * order, and the methods that cast them to Matrix, ViewPortHandler or float[] only work there.
 */
public class CourseEBookBinding {
    /**
     * Set once per constructor: 0 to 5 by the view constructors, 6 by the no-argument one and 7 by
     * the ViewPortHandler one. getRootLayout switches on it.
     */
    public final int variant;
    /**
     * Typed Object because each variant stores something different here; in variant 7 it is the
     * Matrix applied last, holding the offsets set by updateTranslation.
     */
    public Object boundsMatrix;
    public Object detail;
    public Object label;
    /**
     * Holds the root view in variants 0 to 5; in variant 7 it is the Matrix applied first, rebuilt
     * by updateScale.
     */
    public Object viewMatrix;
    /**
     * Holds the ViewPortHandler in variant 7; its touch matrix is the middle step of every
     * mapping.
     */
    public Object pageBounds;
    public Object secondary;
    public Object primary;
    /**
     * In variant 7 this is scratch space that invertPoints overwrites on each call; elsewhere it
     * holds a view.
     */
    public Object inverseMatrix;
    /**
     * In variant 7 a two-element array reused by every point-mapping call: index 0 is x and index
     * 1 is y.
     */
    public Object pointBuffer;
    public Object trailing;
    public Object extra;
    /**
     * Named copies of the constructor arguments; only the variant 5 constructor assigns them, so
     * they stay null for every other variant.
     */
    public Object card, exploreButton, feature1, feature2, feature3, feature4, feature5, image, price, title, shareLayout;
    /**
     * Named copies set only by the variant 4 constructor; null otherwise.
     */
    public Object root, cardSliderLayout, homeBanner, homeRecycler, homeVideo, homeVideoPlay, scrollView, simpleExoPlayerView, slider, volumeControl, welcome;

    /**
     * Leaves every reference field null, so any method that casts a field fails on an instance
     * built this way.
     */
    public CourseEBookBinding() {
        this.variant = 6;
    }

    /**
     * Inflates with no parent and without attaching, then passes the found views to the variant 2
     * constructor. The layout's root must be a RelativeLayout or the cast throws.
     */
    public static CourseEBookBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.course_e_book_layout, null, false);
        // id is advanced before each lookup, so when a lookup returns null it still names the view
        // that was missing.
        int id = R.id.comboBookHeading;
        TextView heading = (TextView) ViewBindings.findChildViewById(view, R.id.comboBookHeading);
        if (heading != null) {
            id = R.id.comboBookImage;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.comboBookImage);
            if (image != null) {
                id = R.id.comboBookOfferPrice;
                TextView offerPrice = (TextView) ViewBindings.findChildViewById(view, R.id.comboBookOfferPrice);
                if (offerPrice != null) {
                    id = R.id.comboBookPrice;
                    TextView price = (TextView) ViewBindings.findChildViewById(view, R.id.comboBookPrice);
                    if (price != null) {
                        id = R.id.comboBookPriceImage;
                        ImageView priceImage = (ImageView) ViewBindings.findChildViewById(view, R.id.comboBookPriceImage);
                        if (priceImage != null) {
                            id = R.id.comboBookPriceImage2;
                            ImageView priceImage2 = (ImageView) ViewBindings.findChildViewById(view, R.id.comboBookPriceImage2);
                            if (priceImage2 != null) {
                                id = R.id.comboBookProceed;
                                Button proceed = (Button) ViewBindings.findChildViewById(view, R.id.comboBookProceed);
                                if (proceed != null) {
                                    id = R.id.comboBookSkip;
                                    Button skip = (Button) ViewBindings.findChildViewById(view, R.id.comboBookSkip);
                                    if (skip != null) {
                                        id = R.id.comboBookTitle;
                                        TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.comboBookTitle);
                                        if (title != null) {
                                            id = R.id.header;
                                            FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(view, R.id.header);
                                            if (header != null) {
                                                return new CourseEBookBinding((RelativeLayout) view, heading, image,
                                                        offerPrice, price, priceImage, priceImage2, proceed, skip,
                                                        title, header);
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
        // Reached from the first failed lookup; for example, if comboBookPrice is absent, id is
        // still R.id.comboBookPrice and that resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Maps a point through the value, page and bounds matrices.
     *
     * @param x the point's x coordinate
     * @param y the point's y coordinate
     */
    public MPPointD mapToDocument(float x, float y) {
        ((float[]) this.pointBuffer)[0] = x;
        ((float[]) this.pointBuffer)[1] = y;
        // Maps in place, so afterwards the buffer holds the output coordinates rather than the
        // input.
        transformPoints((float[]) this.pointBuffer);
        // getInstance hands back a new or reused MPPointD carrying the mapped floats widened to
        // double.
        return MPPointD.getInstance(((float[]) this.pointBuffer)[0], ((float[]) this.pointBuffer)[1]);
    }

    /**
     * Every branch returns the same cast, so the result is a RelativeLayout only for variants 0 to
     * 3, whose constructors store one in viewMatrix.
     */
    public RelativeLayout getRootLayout() {
        switch (this.variant) {
            case 0:
                return (RelativeLayout) this.viewMatrix;
            case 1:
            case 3:
            default:
                return (RelativeLayout) this.viewMatrix;
            case 2:
                return (RelativeLayout) this.viewMatrix;
        }
    }

    /**
     * Maps a point back through the inverted matrices into a new point.
     *
     * @param x the point x coordinate
     * @param y the point y coordinate
     */
    public MPPointD mapPoint(float x, float y) {
        // Starts at (0, 0); mapPointInto overwrites both coordinates.
        MPPointD outPoint = MPPointD.getInstance(0.0, 0.0);
        mapPointInto(x, y, outPoint);
        return outPoint;
    }

    /**
     * Maps a point back through the inverted matrices, writing the result into
     * {@code outPoint}.
     *
     * @param x the point x coordinate
     * @param y the point y coordinate
     * @param outPoint the point to copy the mapped point to
     */
    public void mapPointInto(float x, float y, MPPointD outPoint) {
        ((float[]) this.pointBuffer)[0] = x;
        ((float[]) this.pointBuffer)[1] = y;
        // Runs the inverse chain in place on the shared buffer before its two floats are copied
        // into outPoint.
        invertPoints((float[]) this.pointBuffer);
        outPoint.x = ((float[]) this.pointBuffer)[0];
        outPoint.y = ((float[]) this.pointBuffer)[1];
    }

    /**
     * Undoes transformPoints by inverting the bounds, touch and view matrices in that reverse
     * order, reusing one scratch Matrix for all three. dest is changed in place, and every x,y
     * pair in it is mapped.
     */
    public void invertPoints(float[] dest) {
        Matrix inverse = (Matrix) this.inverseMatrix;
        // Android's Matrix.invert leaves its argument unchanged when the source cannot be
        // inverted, so this reset makes that first step an identity map in that case.
        inverse.reset();
        ((Matrix) this.boundsMatrix).invert(inverse);
        inverse.mapPoints(dest);
        ((ViewPortHandler) this.pageBounds).getMatrixTouch().invert(inverse);
        inverse.mapPoints(dest);
        ((Matrix) this.viewMatrix).invert(inverse);
        inverse.mapPoints(dest);
    }

    /**
     * Transforms points through the value matrix, the page matrix and the bounds matrix, in that order.
     *
     * @param points The points to transform
     */
    public void transformPoints(float[] points) {
        ((Matrix) this.viewMatrix).mapPoints(points);
        ((ViewPortHandler) this.pageBounds).getMatrixTouch().mapPoints(points);
        ((Matrix) this.boundsMatrix).mapPoints(points);
    }

    /**
     * Rebuilds the bounds matrix from the handler's current offsets. Without inversion, a point at
     * (0, 0) after the earlier steps lands at the bottom-left of the content area: with offsetLeft
     * 20, chartHeight 500 and offsetBottom 30 it moves to (20, 470).
     */
    public void updateTranslation(boolean invertY) {
        ((Matrix) this.boundsMatrix).reset();

        // In the inverted case the translate runs first and the flip second, so y ends as
        // offsetTop minus y. Combined with the negative y scale from updateScale, larger values
        // then move down from the top offset instead of up from the bottom.
        if (!invertY) {
            ((Matrix) this.boundsMatrix).postTranslate(((ViewPortHandler) this.pageBounds).offsetLeft(),
                    ((ViewPortHandler) this.pageBounds).getChartHeight() - ((ViewPortHandler) this.pageBounds).offsetBottom());
        } else {

            ((Matrix) this.boundsMatrix)
                    .setTranslate(((ViewPortHandler) this.pageBounds).offsetLeft(), -((ViewPortHandler) this.pageBounds).offsetTop());

            ((Matrix) this.boundsMatrix).postScale(1.0F, -1.0F);
        }
    }

    /**
     * Translates by (-minX, -minY) first so that the minimum maps to 0, then scales each axis to
     * fill the content area. Y is negated so that larger values get smaller screen y.
     */
    public void updateScale(float minX, float rangeX, float rangeY, float minY) {
        // With contentWidth 400 and rangeX 100 the scale is 4, so minX + 25 ends at x = 100 once
        // the translate and scale run.
        float fitScaleX = ((ViewPortHandler) this.pageBounds).contentWidth() / rangeX;
        float fitScaleY = ((ViewPortHandler) this.pageBounds).contentHeight() / rangeY;

        // A zero range gives an infinite scale; fall back to 0.
        if (Float.isInfinite(fitScaleX)) fitScaleX = 0;
        // For example, if rangeY is 0, every y value collapses onto a single row instead of
        // producing infinite coordinates.
        if (Float.isInfinite(fitScaleY)) fitScaleY = 0;

        ((Matrix) this.viewMatrix).reset();
        ((Matrix) this.viewMatrix).postTranslate(-minX, -minY);
        ((Matrix) this.viewMatrix).postScale(fitScaleX, -fitScaleY);
    }

    /**
     * Uses the same order as transformPoints. Each mapRect stores the bounding box of the mapped
     * corners, so the rectangle stays ordered even after the negative y scale.
     */
    public void transformRect(RectF rectangle) {
        ((Matrix) this.viewMatrix).mapRect(rectangle);
        ((ViewPortHandler) this.pageBounds).getMatrixTouch().mapRect(rectangle);
        ((Matrix) this.boundsMatrix).mapRect(rectangle);
    }

    /**
     * The handler is kept by reference, so later changes to its touch matrix or offsets affect
     * every mapping without rebuilding this object. updateScale and updateTranslation must still
     * run before mapping, or the first and last steps stay identity.
     */
    public CourseEBookBinding(ViewPortHandler pageBounds) {
        this.variant = 7;
        this.viewMatrix = new Matrix();
        this.boundsMatrix = new Matrix();
        this.primary = new float[1];
        this.label = new float[1];
        this.detail = new float[1];
        this.secondary = new float[1];
        this.inverseMatrix = new Matrix();
        this.pointBuffer = new float[2];
        this.trailing = new Matrix();
        this.extra = new Matrix();
        this.pageBounds = pageBounds;
    }

    /**
     * Variant 0: stores each argument under the field of the same name; extra is an OtpTextView
     * here.
     */
    public CourseEBookBinding(RelativeLayout viewMatrix, LinearLayout boundsMatrix, Button primary, TextView label,
            TextView detail, TextView secondary, OtpTextView extra, TextView inverseMatrix, LinearLayout pageBounds,
            TextView pointBuffer, TextView trailing) {
        this.variant = 0;
        this.viewMatrix = viewMatrix;
        this.boundsMatrix = boundsMatrix;
        this.primary = primary;
        this.label = label;
        this.detail = detail;
        this.secondary = secondary;
        this.extra = extra;
        this.inverseMatrix = inverseMatrix;
        this.pageBounds = pageBounds;
        this.pointBuffer = pointBuffer;
        this.trailing = trailing;
    }

    /**
     * Variant 3: stores each argument under the field of the same name; root is a RelativeLayout,
     * so getRootLayout works.
     */
    public CourseEBookBinding(RelativeLayout viewMatrix, LinearLayout boundsMatrix, LinearLayout pageBounds,
            ImageView label, LinearLayout detail, ImageButton secondary, RelativeLayout inverseMatrix,
            ImageView pointBuffer, Button primary, ImageButton trailing, Button extra) {
        this.variant = 3;
        this.viewMatrix = viewMatrix;
        this.boundsMatrix = boundsMatrix;
        this.pageBounds = pageBounds;
        this.label = label;
        this.detail = detail;
        this.secondary = secondary;
        this.inverseMatrix = inverseMatrix;
        this.pointBuffer = pointBuffer;
        this.primary = primary;
        this.trailing = trailing;
        this.extra = extra;
    }

    /**
     * Variant 2, the one inflate builds: boundsMatrix, pageBounds and pointBuffer hold images and
     * extra holds the header FrameLayout.
     */
    public CourseEBookBinding(RelativeLayout viewMatrix, TextView label, ImageView boundsMatrix, TextView detail,
            TextView secondary, ImageView pageBounds, ImageView pointBuffer, Button primary, Button trailing,
            TextView inverseMatrix, FrameLayout extra) {
        this.variant = 2;
        this.viewMatrix = viewMatrix;
        this.label = label;
        this.boundsMatrix = boundsMatrix;
        this.detail = detail;
        this.secondary = secondary;
        this.pageBounds = pageBounds;
        this.pointBuffer = pointBuffer;
        this.primary = primary;
        this.trailing = trailing;
        this.inverseMatrix = inverseMatrix;
        this.extra = extra;
    }

    /**
     * Variant 5: the root is a CardView, and each argument is also copied to a named field, for
     * example viewMatrix to card and trailing to price.
     */
    public CourseEBookBinding(CardView viewMatrix, Button primary, TextView label, TextView detail, TextView secondary,
            TextView inverseMatrix, TextView pointBuffer, ImageView pageBounds, TextView trailing, TextView extra,
            LinearLayout boundsMatrix) {
        this.variant = 5;
        this.viewMatrix = viewMatrix;
        this.primary = primary;
        this.label = label;
        this.detail = detail;
        this.secondary = secondary;
        this.inverseMatrix = inverseMatrix;
        this.pointBuffer = pointBuffer;
        this.pageBounds = pageBounds;
        this.trailing = trailing;
        this.extra = extra;
        this.boundsMatrix = boundsMatrix;
        this.card = viewMatrix;
        this.exploreButton = primary;
        this.feature1 = label;
        this.feature2 = detail;
        this.feature3 = secondary;
        this.feature4 = inverseMatrix;
        this.feature5 = pointBuffer;
        this.image = pageBounds;
        this.price = trailing;
        this.title = extra;
        this.shareLayout = boundsMatrix;
    }

    /**
     * Variant 4: the root is a NestedScrollView and boundsMatrix holds a nested ToolbarBinding.
     * Each argument is also stored under a named field such as homeRecycler or slider.
     */
    public CourseEBookBinding(NestedScrollView viewMatrix, ToolbarBinding boundsMatrix, ImageView pageBounds,
            RecyclerView primary, CardView detail, ImageView secondary, NestedScrollView inverseMatrix,
            PlayerView pointBuffer, SliderView trailing, ImageView extra, TextView label) {
        this.variant = 4;
        this.viewMatrix = viewMatrix;
        this.boundsMatrix = boundsMatrix;
        this.pageBounds = pageBounds;
        this.primary = primary;
        this.detail = detail;
        this.secondary = secondary;
        this.inverseMatrix = inverseMatrix;
        this.pointBuffer = pointBuffer;
        this.trailing = trailing;
        this.extra = extra;
        this.label = label;
        this.root = viewMatrix;
        this.cardSliderLayout = boundsMatrix;
        this.homeBanner = pageBounds;
        this.homeRecycler = primary;
        this.homeVideo = detail;
        this.homeVideoPlay = secondary;
        this.scrollView = inverseMatrix;
        this.simpleExoPlayerView = pointBuffer;
        this.slider = trailing;
        this.volumeControl = extra;
        this.welcome = label;
    }

    /**
     * Variant 1: the root RelativeLayout goes to viewMatrix, not to the first parameter, and extra
     * holds a nested ToolbarBinding.
     */
    public CourseEBookBinding(LinearLayout boundsMatrix, ImageView detail, TextView label, RelativeLayout viewMatrix,
            LinearLayout pageBounds, RecyclerView secondary, Button primary, EditText inverseMatrix,
            ImageView pointBuffer, RelativeLayout trailing, ToolbarBinding extra) {
        this.variant = 1;
        this.boundsMatrix = boundsMatrix;
        this.detail = detail;
        this.label = label;
        this.viewMatrix = viewMatrix;
        this.pageBounds = pageBounds;
        this.secondary = secondary;
        this.primary = primary;
        this.inverseMatrix = inverseMatrix;
        this.pointBuffer = pointBuffer;
        this.trailing = trailing;
        this.extra = extra;
    }
}
