/*
 * Holds the views of one of eighteen layouts in a single class. Each constructor writes a fixed
 * variant number from 0 to 17 and spreads its eight arguments over the same eight Object fields,
 * in an order that differs by variant. The static factories bindShare, bindOverview and inflate
 * look up required child views by ID and stop at the first one that is missing, throwing with that
 * ID's resource name. Otherwise they pass the views to the constructor whose parameter types
 * match, which yields variants 10, 15 and 0. Readers must cast each field to the type its variant
 * stored there; getRoot, getRootView and getRelativeLayout do this for the root and for a
 * RelativeLayout.
 */
package app.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.razorpay.R;
import com.rd.PageIndicatorView;
import com.smarteist.autoimageslider.SliderView;

import androidx.viewbinding.ViewBindings;
import app.binding.ToolbarBinding;

import io.github.kamaravichow.shelftabs.VerticalTabLayout;
import io.github.kexanie.library.MathView;

public final class ContentBinding {

    /**
     * Variant 16 puts the LinearLayout root in rootView and the two ImageViews in contentView and
     * thirdView. The two inner LinearLayouts go to footerView and actionView, and the three
     * TextViews to titleView, subtitleView and extraView.
     */
    public ContentBinding(LinearLayout view, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, ImageView imageView2, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 16;
        this.rootView = view;
        this.contentView = imageView;
        this.footerView = linearLayout2;
        this.actionView = linearLayout3;
        this.thirdView = imageView2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.extraView = textView3;
    }

    /**
     * Binds an already inflated share row. Each lookup first stores its ID in i, so if the share
     * button is missing, the lookups stop there and the exception names the share ID. On success
     * the root LinearLayout is passed both as rootView and as footerView, so those two fields
     * refer to the same view.
     */
    public static ContentBinding bindShare(View view) {
        // The image ID is read from the imported R class, while every other ID in this class
        // except title uses the fully qualified app R class.
        int i = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (imageView != null) {
            // The root is cast only after the image lookup succeeds. A missing image is therefore
            // reported before a wrong root type, which would throw ClassCastException here.
            LinearLayout linearLayout = (LinearLayout) view;
            i = com.reed.learning.R.id.name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.name);
            if (textView != null) {
                i = com.reed.learning.R.id.share;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, com.reed.learning.R.id.share);
                if (imageButton != null) {
                    i = com.reed.learning.R.id.share_layout;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.share_layout);
                    if (linearLayout2 != null) {
                        i = com.reed.learning.R.id.share_tv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.share_tv);
                        if (textView2 != null) {
                            i = com.reed.learning.R.id.subtitle;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.subtitle);
                            if (textView3 != null) {
                                // The static argument types (LinearLayout, ImageView,
                                // LinearLayout, TextView, ImageButton, LinearLayout, TextView,
                                // TextView) select the variant 10 constructor. Reordering
                                // arguments of different types would pick another overload or fail
                                // to compile, which changes which fields the views land in.
                                return new ContentBinding(linearLayout, imageView, linearLayout, textView, imageButton, linearLayout2, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with i still holding the ID of that lookup.
        // getResourceName throws Resources.NotFoundException instead if that ID has no name in the
        // resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The root is cast to FrameLayout only when the result is built, after all seven lookups pass.
     * If the root has another type, every child is still checked first, and a ClassCastException
     * then replaces the missing-view error.
     */
    public static ContentBinding bindOverview(View view) {
        int i = com.reed.learning.R.id.go_back;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.go_back);
        if (textView != null) {
            i = com.reed.learning.R.id.main_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.main_layout);
            if (relativeLayout != null) {
                i = com.reed.learning.R.id.overView_heading;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.overView_heading);
                if (textView2 != null) {
                    i = com.reed.learning.R.id.overview_image;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.overview_image);
                    if (imageView != null) {
                        i = com.reed.learning.R.id.review;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.review);
                        if (textView3 != null) {
                            i = com.reed.learning.R.id.score;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.score);
                            if (textView4 != null) {
                                i = com.reed.learning.R.id.your_score;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.your_score);
                                if (textView5 != null) {
                                    // Selects the variant 15 constructor. go_back lands in
                                    // titleView, main_layout in footerView, the heading in
                                    // subtitleView and the image in contentView. review, score and
                                    // your_score land in extraView, actionView and thirdView.
                                    // Because footerView holds main_layout, getRelativeLayout
                                    // returns it through its default case.
                                    return new ContentBinding((FrameLayout) view, textView, relativeLayout, textView2, imageView, textView3, textView4, textView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
     * to a hierarchy itself. The seven children are then checked in order, with the same i
     * tracking as bindShare.
     */
    public static ContentBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(com.reed.learning.R.layout.activity_all_subject, null, false);
        int i = com.reed.learning.R.id.eBook_rcv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, com.reed.learning.R.id.eBook_rcv);
        if (recyclerView != null) {
            i = com.reed.learning.R.id.ebookNoData;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, com.reed.learning.R.id.ebookNoData);
            if (textView != null) {
                i = com.reed.learning.R.id.ebookNoInternet;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, com.reed.learning.R.id.ebookNoInternet);
                if (textView2 != null) {
                    i = com.reed.learning.R.id.ebookRefresh;
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, com.reed.learning.R.id.ebookRefresh);
                    if (swipeRefreshLayout != null) {
                        i = com.reed.learning.R.id.no_network_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, com.reed.learning.R.id.no_network_layout);
                        if (linearLayout != null) {
                            // The title ID comes from the imported R class, unlike the other IDs
                            // in this method.
                            i = R.id.title;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.title);
                            if (textView3 != null) {
                                i = com.reed.learning.R.id.toolbar;
                                // The toolbar is fetched as a plain View and wrapped by
                                // ToolbarBinding.bind below, so thirdView ends up holding a
                                // ToolbarBinding rather than a View.
                                View toolbarView = ViewBindings.findChildViewById(inflate, com.reed.learning.R.id.toolbar);
                                if (toolbarView != null) {
                                    // The root must be a LinearLayout for this cast. The result is
                                    // variant 0: RecyclerView in contentView, the no-data and
                                    // no-internet texts in titleView and subtitleView, and
                                    // SwipeRefreshLayout in actionView. The no-network layout goes
                                    // to footerView and the title to extraView.
                                    return new ContentBinding((LinearLayout) inflate, recyclerView, textView, textView2, swipeRefreshLayout, linearLayout, textView3, ToolbarBinding.bind(toolbarView));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Uses the inflated root for resources, since no view was passed in.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Variant 10, built by bindShare. footerView gets the third argument, which bindShare sets to
     * the root itself.
     */
    public ContentBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, ImageButton imageButton, LinearLayout linearLayout3, TextView textView2, TextView textView3) {
        this.variant = 10;
        this.rootView = linearLayout;
        this.contentView = imageView;
        this.footerView = linearLayout2;
        this.titleView = textView;
        this.actionView = imageButton;
        this.thirdView = linearLayout3;
        this.subtitleView = textView2;
        this.extraView = textView3;
    }

    /**
     * Variant 13 stores an EditText in contentView and keeps the first argument as rootView.
     */
    public ContentBinding(LinearLayout linearLayout, TextView textView, EditText editText, TextView textView2, LinearLayout linearLayout2, TextView textView3, LinearLayout linearLayout3, TextView textView4) {
        this.variant = 13;
        this.rootView = linearLayout;
        this.titleView = textView;
        this.contentView = editText;
        this.subtitleView = textView2;
        this.footerView = linearLayout2;
        this.extraView = textView3;
        this.actionView = linearLayout3;
        this.thirdView = textView4;
    }

    /**
     * Variant 15, built by bindOverview. Its rootView is a FrameLayout, so getRoot's LinearLayout
     * cast fails for it while getRootView works.
     */
    public ContentBinding(FrameLayout frameLayout, TextView textView, RelativeLayout relativeLayout, TextView textView2, ImageView imageView, TextView textView3, TextView textView4, TextView textView5) {
        this.variant = 15;
        this.rootView = frameLayout;
        this.titleView = textView;
        this.footerView = relativeLayout;
        this.subtitleView = textView2;
        this.contentView = imageView;
        this.extraView = textView3;
        this.actionView = textView4;
        this.thirdView = textView5;
    }

    /**
     * Variant 0, built by inflate. thirdView receives a ToolbarBinding, not a View.
     */
    public ContentBinding(LinearLayout linearLayout, RecyclerView recyclerView, TextView textView, TextView textView2, SwipeRefreshLayout swipeRefreshLayout, LinearLayout linearLayout2, TextView textView3, ToolbarBinding toolbarBinding) {
        this.variant = 0;
        this.rootView = linearLayout;
        this.contentView = recyclerView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.actionView = swipeRefreshLayout;
        this.footerView = linearLayout2;
        this.extraView = textView3;
        this.thirdView = toolbarBinding;
    }

    /**
     * Variant 9 puts the VerticalTabLayout in contentView, the ViewPager2 in actionView, the
     * ToolbarBinding in thirdView and a TextView in footerView.
     */
    public ContentBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, VerticalTabLayout verticalTabLayout, ToolbarBinding toolbarBinding, ViewPager2 viewPager2) {
        this.variant = 9;
        this.rootView = linearLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.extraView = textView3;
        this.footerView = textView4;
        this.contentView = verticalTabLayout;
        this.thirdView = toolbarBinding;
        this.actionView = viewPager2;
    }

    /**
     * Variant 11 takes rootView from the third argument. The first two CardViews go to contentView
     * and subtitleView, and the third to actionView.
     */
    public ContentBinding(CardView cardView, CardView cardView2, LinearLayout linearLayout, ImageView imageView, CardView cardView3, LinearLayout linearLayout2, TextView textView, Button button) {
        this.variant = 11;
        this.contentView = cardView;
        this.subtitleView = cardView2;
        this.rootView = linearLayout;
        this.extraView = imageView;
        this.actionView = cardView3;
        this.footerView = linearLayout2;
        this.titleView = textView;
        this.thirdView = button;
    }

    /**
     * Variant 3 puts the MaterialSpinner in contentView, the MathView in extraView, the PlayerView
     * in actionView and the ToolbarBinding in thirdView.
     */
    public ContentBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, MaterialSpinner materialSpinner, TextView textView2, MathView mathView, ToolbarBinding toolbarBinding, PlayerView playerView) {
        this.variant = 3;
        this.rootView = linearLayout;
        this.titleView = textView;
        this.footerView = linearLayout2;
        this.contentView = materialSpinner;
        this.subtitleView = textView2;
        this.extraView = mathView;
        this.thirdView = toolbarBinding;
        this.actionView = playerView;
    }

    /**
     * Variant 17 stores its ToolbarBinding in extraView rather than thirdView, which holds the
     * SliderView.
     */
    public ContentBinding(LinearLayout linearLayout, ToolbarBinding toolbarBinding, RecyclerView recyclerView, RelativeLayout relativeLayout, LinearLayout linearLayout2, SliderView sliderView, TextView textView, TextView textView2) {
        this.variant = 17;
        this.rootView = linearLayout;
        this.extraView = toolbarBinding;
        this.contentView = recyclerView;
        this.actionView = relativeLayout;
        this.footerView = linearLayout2;
        this.thirdView = sliderView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    /**
     * Variant 5 keeps a RelativeLayout as rootView; getRelativeLayout returns that root for this
     * variant.
     */
    public ContentBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, Button button, FrameLayout frameLayout2, PageIndicatorView pageIndicatorView, RelativeLayout relativeLayout2, FrameLayout frameLayout3, ViewPager viewPager) {
        this.variant = 5;
        this.rootView = relativeLayout;
        this.footerView = frameLayout;
        this.contentView = button;
        this.titleView = frameLayout2;
        this.subtitleView = pageIndicatorView;
        this.extraView = relativeLayout2;
        this.actionView = frameLayout3;
        this.thirdView = viewPager;
    }

    /**
     * Variant 1 sends the leading RelativeLayout to extraView and takes rootView from the second
     * argument.
     */
    public ContentBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, RecyclerView recyclerView, LinearLayout linearLayout2, Button button, TextView textView, ToolbarBinding toolbarBinding, TextView textView2) {
        this.variant = 1;
        this.extraView = relativeLayout;
        this.rootView = linearLayout;
        this.contentView = recyclerView;
        this.footerView = linearLayout2;
        this.actionView = button;
        this.titleView = textView;
        this.thirdView = toolbarBinding;
        this.subtitleView = textView2;
    }

    /**
     * Variant 12 stores the NestedScrollView in footerView while rootView gets the inner
     * LinearLayout.
     */
    public ContentBinding(NestedScrollView nestedScrollView, TextView textView, RecyclerView recyclerView, ImageView imageView, TextView textView2, LinearLayout linearLayout, TextView textView3, RecyclerView recyclerView2) {
        this.variant = 12;
        this.footerView = nestedScrollView;
        this.titleView = textView;
        this.contentView = recyclerView;
        this.actionView = imageView;
        this.subtitleView = textView2;
        this.rootView = linearLayout;
        this.extraView = textView3;
        this.thirdView = recyclerView2;
    }

    /**
     * Variant 8 puts the RecyclerView in contentView and the EditText in thirdView.
     */
    public ContentBinding(LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, FrameLayout frameLayout2, EditText editText, RecyclerView recyclerView) {
        this.variant = 8;
        this.rootView = linearLayout;
        this.subtitleView = frameLayout;
        this.extraView = imageView;
        this.footerView = linearLayout2;
        this.titleView = textView;
        this.actionView = frameLayout2;
        this.thirdView = editText;
        this.contentView = recyclerView;
    }

    /**
     * Variant 2 has a ConstraintLayout as rootView, so only getRootView can return its root.
     */
    public ContentBinding(ConstraintLayout constraintLayout, Button button, TextView textView, EditText editText, ImageView imageView, EditText editText2, TextView textView2, TextView textView3) {
        this.variant = 2;
        this.rootView = constraintLayout;
        this.footerView = button;
        this.titleView = textView;
        this.contentView = editText;
        this.actionView = imageView;
        this.thirdView = editText2;
        this.subtitleView = textView2;
        this.extraView = textView3;
    }

    /**
     * Variant 4 stores the RelativeLayout in footerView and takes rootView from the LinearLayout
     * argument.
     */
    public ContentBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, FloatingActionButton floatingActionButton, TextView textView, LinearLayout linearLayout, TextView textView2, RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
        this.variant = 4;
        this.footerView = relativeLayout;
        this.extraView = frameLayout;
        this.actionView = floatingActionButton;
        this.titleView = textView;
        this.rootView = linearLayout;
        this.subtitleView = textView2;
        this.contentView = recyclerView;
        this.thirdView = toolbarBinding;
    }

    /**
     * Variant 6 stores the RelativeLayout in footerView, the TabLayout in extraView and the
     * ViewPager in actionView.
     */
    public ContentBinding(RelativeLayout relativeLayout, RecyclerView recyclerView, FrameLayout frameLayout, TextView textView, LinearLayout linearLayout, TabLayout tabLayout, ToolbarBinding toolbarBinding, ViewPager viewPager) {
        this.variant = 6;
        this.footerView = relativeLayout;
        this.contentView = recyclerView;
        this.subtitleView = frameLayout;
        this.titleView = textView;
        this.rootView = linearLayout;
        this.extraView = tabLayout;
        this.thirdView = toolbarBinding;
        this.actionView = viewPager;
    }

    /**
     * Variant 14 puts the outer ConstraintLayout in footerView and the inner RelativeLayout in
     * actionView.
     */
    public ContentBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, RelativeLayout relativeLayout, LinearLayout linearLayout, TextView textView2, TextView textView3, ConstraintLayout constraintLayout2) {
        this.variant = 14;
        this.footerView = constraintLayout;
        this.titleView = textView;
        this.contentView = imageView;
        this.actionView = relativeLayout;
        this.rootView = linearLayout;
        this.subtitleView = textView2;
        this.extraView = textView3;
        this.thirdView = constraintLayout2;
    }

    /**
     * Variant 7 puts the RelativeLayout in footerView, the ProgressBar in extraView and the
     * SwipeRefreshLayout in actionView.
     */
    public ContentBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, ToolbarBinding toolbarBinding) {
        this.variant = 7;
        this.rootView = linearLayout;
        this.footerView = relativeLayout;
        this.subtitleView = imageView;
        this.extraView = progressBar;
        this.contentView = recyclerView;
        this.actionView = swipeRefreshLayout;
        this.titleView = textView;
        this.thirdView = toolbarBinding;
    }

    // Selects which layout this instance was built for; the other fields depend on it.
    public final int variant;
    /**
     * The slots are typed Object because their contents change with variant. For example,
     * actionView holds a SwipeRefreshLayout in variant 0, a PlayerView in variant 3 and a
     * ViewPager in variant 6.
     */
    public final Object actionView;
    public final Object contentView;
    public final Object extraView;
    public final Object footerView;
    /**
     * A LinearLayout in fifteen variants, but a FrameLayout in 15, a RelativeLayout in 5 and a
     * ConstraintLayout in 2.
     */
    public final Object rootView;
    public final Object subtitleView;
    /**
     * Holds a ToolbarBinding in variants 0, 1, 3, 4, 6, 7 and 9, so it cannot be cast to View
     * there.
     */
    public final Object thirdView;
    public final Object titleView;

    /**
     * Throws ClassCastException for variants 2, 5 and 15, whose rootView is not a LinearLayout.
     */
    public LinearLayout getRoot() {
        return (LinearLayout) this.rootView;
    }

    /**
     * Succeeds for every variant, since every constructor stores a layout view in rootView.
     */
    public View getRootView() {
        return (View) this.rootView;
    }

    /**
     * Returns the slot that holds a RelativeLayout for the variant: extraView for 1, rootView for
     * 5 and footerView otherwise; case 4 matches the default. The default fits 6, 7 and 15 as
     * well. For variant 0, whose footerView is a LinearLayout, the cast throws ClassCastException.
     */
    public RelativeLayout getRelativeLayout() {
        switch (this.variant) {
            case 1:
                return (RelativeLayout) this.extraView;
            case 4:
                return (RelativeLayout) this.footerView;
            case 5:
                return (RelativeLayout) this.rootView;
            default:
                return (RelativeLayout) this.footerView;
        }
    }
}
