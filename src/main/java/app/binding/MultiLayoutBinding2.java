/*
 * One holder for eleven layouts: each constructor stores ten views in the same shared fields and
 * writes its own layoutVariant from 0 to 10. The concrete type behind each Object field depends on
 * that variant. inflateAllCourse and inflatePdfItem inflate a layout, look up every required child
 * by id, and call the variant 7 or variant 6 constructor; if any lookup returns null, they throw a
 * NullPointerException naming that id. getRoot and the typed getters read layoutVariant to decide
 * which field is the root and what it can be cast to. The constructors for variants 4, 5, 8 and 10
 * also fill alias fields that point at the same views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.reed.learning.R;
import com.smarteist.autoimageslider.SliderView;

import app.binding.ContentHolder;
import io.github.kexanie.library.MathView;
import app.binding.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiLayoutBinding2 {
   // Tells which of the constructors (layouts) created this binding
   public final int layoutVariant;
   /**
    * This is Object because each variant stores a different type here; most store a LinearLayout,
    * but variant 3 stores a ViewPager2.
    */
   public final Object rootLayout;
   public final Object contentLayout;
   public final Object iconView;
   /**
    * It holds a RelativeLayout only for variants 0, 1 and 9; variant 4 stores a CardView here,
    * variant 7 a SwipeRefreshLayout and variant 6 a TextView.
    */
   public final Object relativeLayout;
   public final Object actionButton;
   public final Object thumbnailView;
   /**
    * titleText holds a TextView in most variants, but an ImageView in variant 8, a PlayerView in
    * variant 3 and a Button in variant 1.
    */
   public final Object titleText;
   public final Object subtitleText;
   public final Object statusText;
   public final Object footerLayout;
   /**
    * These are set only by the variant 4 constructor, as second names for its views, and are null
    * in every other variant.
    */
   public Object card, delete, doubtImage, doubtText, examName, time, username;
   /**
    * These are set only by variant 10, as is liveLayout below; container is set only by variant 5.
    */
   public Object titletext2, viewpdfbutton, viewpdfbutton2;
   public Object container, liveLayout;
   /**
    * These are set only by variant 8 and name its MathView, ImageView and Button views.
    */
   public Object answer, answerImage, question, questionImage, solutionHeader, solutionImage, solutionText, videoSolution;

   /**
    * Variant 5. Its parameter list differs from variant 10 only in the fifth type, ImageView here
    * versus LinearLayout there, and that type alone decides which overload a call binds to.
    */
   public MultiLayoutBinding2(LinearLayout rootLayout, LinearLayout contentLayout, ImageView iconView, LinearLayout relativeLayout, ImageView actionButton, ImageView thumbnailView, TextView titleText, TextView subtitleText, TextView statusText, LinearLayout footerLayout) {
      this.layoutVariant = 5;
      this.rootLayout = rootLayout;
      this.contentLayout = contentLayout;
      this.iconView = iconView;
      this.relativeLayout = relativeLayout;
      this.actionButton = actionButton;
      this.thumbnailView = thumbnailView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.statusText = statusText;
      this.footerLayout = footerLayout;
      // container aliases footerLayout; it is the only alias this variant sets.
      this.container = footerLayout;
   }

   /**
    * Inflates with no parent, so the returned root is not attached to any view. Builds variant 7,
    * whose getRoot returns rootLayout, the inflated root.
    */
   public static MultiLayoutBinding2 inflateAllCourse(LayoutInflater inflater) {
      View root = inflater.inflate(R.layout.fragment_all_course, null, false);
      // Remembers the id being looked up, so a missing view can be reported by name
      int missingId = R.id.browse_course;
      TextView browseCourse = (TextView)ViewBindings.findChildViewById(root, R.id.browse_course);
      if (browseCourse != null) {
         // Each step records the next id before its lookup, so after a null result missingId
         // already names that view. For example, if course_list is absent, the chain exits at the
         // next check and the message ends with that id's resource name.
         missingId = R.id.course_list;
         RecyclerView courseList = (RecyclerView)ViewBindings.findChildViewById(root, R.id.course_list);
         if (courseList != null) {
            missingId = R.id.course_swipe_refresh;
            SwipeRefreshLayout courseSwipeRefresh = (SwipeRefreshLayout)ViewBindings.findChildViewById(root, R.id.course_swipe_refresh);
            if (courseSwipeRefresh != null) {
               missingId = R.id.no_corse_image;
               ImageView noCourseImage = (ImageView)ViewBindings.findChildViewById(root, R.id.no_corse_image);
               if (noCourseImage != null) {
                  missingId = R.id.no_course_layout;
                  LinearLayout noCourseLayout = (LinearLayout)ViewBindings.findChildViewById(root, R.id.no_course_layout);
                  if (noCourseLayout != null) {
                     missingId = R.id.no_network_layout;
                     LinearLayout noNetworkLayout = (LinearLayout)ViewBindings.findChildViewById(root, R.id.no_network_layout);
                     if (noNetworkLayout != null) {
                        missingId = R.id.tap_to_retry;
                        TextView tapToRetry = (TextView)ViewBindings.findChildViewById(root, R.id.tap_to_retry);
                        if (tapToRetry != null) {
                           // This id comes from another package's R class, unlike the others.
                           missingId = com.razorpay.R.id.title;
                           TextView title = (TextView)ViewBindings.findChildViewById(root, com.razorpay.R.id.title);
                           if (title != null) {
                              missingId = R.id.ypu_have_no_purchase;
                              TextView ypuHaveNoPurchase = (TextView)ViewBindings.findChildViewById(root, R.id.ypu_have_no_purchase);
                              if (ypuHaveNoPurchase != null) {
                                 // Matches the variant 7 constructor: the root goes to rootLayout,
                                 // courseList to statusText, courseSwipeRefresh to relativeLayout
                                 // and ypuHaveNoPurchase to footerLayout.
                                 return new MultiLayoutBinding2((LinearLayout)root, browseCourse, courseList, courseSwipeRefresh, noCourseImage, noCourseLayout, noNetworkLayout, tapToRetry, title, ypuHaveNoPurchase);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName gives missingId in
      // package:type/entry form for the message.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Inflates against parent so that its layout params apply to the root. parent must be non-null
    * when attachToParent is true.
    */
   public static MultiLayoutBinding2 inflatePdfItem(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.element_pdf, parent, false);
      // Attaching here rather than through inflate keeps the inflated root as the value to bind,
      // since inflate with attach set returns the parent instead.
      if (attachToParent) {
         parent.addView(root);
      }

      int missingId = R.id.demo;
      LinearLayout demo = (LinearLayout)ViewBindings.findChildViewById(root, R.id.demo);
      if (demo != null) {
         missingId = R.id.demo_btn;
         TextView demoBtn = (TextView)ViewBindings.findChildViewById(root, R.id.demo_btn);
         if (demoBtn != null) {
            missingId = R.id.study_item_buy_btn;
            TextView studyItemBuyBtn = (TextView)ViewBindings.findChildViewById(root, R.id.study_item_buy_btn);
            if (studyItemBuyBtn != null) {
               missingId = R.id.study_item_image;
               ImageView studyItemImage = (ImageView)ViewBindings.findChildViewById(root, R.id.study_item_image);
               if (studyItemImage != null) {
                  missingId = R.id.study_item_lay;
                  LinearLayout studyItemLay = (LinearLayout)ViewBindings.findChildViewById(root, R.id.study_item_lay);
                  if (studyItemLay != null) {
                     // The cast assumes the inflated root of element_pdf is a LinearLayout;
                     // otherwise it throws ClassCastException.
                     LinearLayout rootLayout = (LinearLayout)root;
                     missingId = R.id.study_item_linear;
                     LinearLayout studyItemLinear = (LinearLayout)ViewBindings.findChildViewById(root, R.id.study_item_linear);
                     if (studyItemLinear != null) {
                        missingId = R.id.study_item_name;
                        TextView studyItemName = (TextView)ViewBindings.findChildViewById(root, R.id.study_item_name);
                        if (studyItemName != null) {
                           missingId = R.id.study_item_view_Btn;
                           TextView studyItemViewBtn = (TextView)ViewBindings.findChildViewById(root, R.id.study_item_view_Btn);
                           if (studyItemViewBtn != null) {
                              // Matches the variant 6 constructor. The root is passed twice, so
                              // rootLayout and thumbnailView are the same view, and
                              // studyItemBuyBtn, a TextView, lands in relativeLayout.
                              return new MultiLayoutBinding2(rootLayout, demo, demoBtn, studyItemBuyBtn, studyItemImage, studyItemLay, rootLayout, studyItemLinear, studyItemName, studyItemViewBtn);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Every case casts rootLayout the same way. The cast succeeds for the LinearLayout-rooted
    * variants but throws ClassCastException for variant 3, whose rootLayout is a ViewPager2.
    */
   public LinearLayout getLinearRoot() {
      switch (this.layoutVariant) {
         case 2:
            return (LinearLayout)this.rootLayout;
         case 5:
            return (LinearLayout)this.rootLayout;
         case 6:
            return (LinearLayout)this.rootLayout;
         case 7:
            return (LinearLayout)this.rootLayout;
         default:
            return (LinearLayout)this.rootLayout;
      }
   }

   /**
    * Like getLinearRoot, each case returns the same cast. It succeeds for variants 0, 1 and 9, and
    * throws ClassCastException for variants that store, for example, a CardView (variant 4) or a
    * SwipeRefreshLayout (variant 7) in relativeLayout.
    */
   public RelativeLayout getRelativeRoot() {
      switch (this.layoutVariant) {
         case 0:
            return (RelativeLayout)this.relativeLayout;
         case 1:
            return (RelativeLayout)this.relativeLayout;
         default:
            return (RelativeLayout)this.relativeLayout;
      }
   }

   /**
    * Variant 10. It also aliases titleText, subtitleText, statusText and footerLayout as
    * viewpdfbutton, viewpdfbutton2, titletext2 and liveLayout.
    */
   public MultiLayoutBinding2(LinearLayout rootLayout, LinearLayout contentLayout, ImageView iconView, LinearLayout relativeLayout, LinearLayout actionButton, ImageView thumbnailView, TextView titleText, TextView subtitleText, TextView statusText, LinearLayout footerLayout) {
      this.layoutVariant = 10;
      this.rootLayout = rootLayout;
      this.contentLayout = contentLayout;
      this.iconView = iconView;
      this.relativeLayout = relativeLayout;
      this.actionButton = actionButton;
      this.thumbnailView = thumbnailView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.statusText = statusText;
      this.footerLayout = footerLayout;
      this.viewpdfbutton = titleText;
      this.viewpdfbutton2 = subtitleText;
      this.titletext2 = statusText;
      this.liveLayout = footerLayout;
   }

   /**
    * Variant 6, built by inflatePdfItem; relativeLayout receives a TextView, and thumbnailView may
    * be the root itself.
    */
   public MultiLayoutBinding2(LinearLayout rootLayout, LinearLayout contentLayout, TextView titleText, TextView relativeLayout, ImageView iconView, LinearLayout actionButton, LinearLayout thumbnailView, LinearLayout subtitleText, TextView statusText, TextView footerLayout) {
      this.layoutVariant = 6;
      this.rootLayout = rootLayout;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.relativeLayout = relativeLayout;
      this.iconView = iconView;
      this.actionButton = actionButton;
      this.thumbnailView = thumbnailView;
      this.subtitleText = subtitleText;
      this.statusText = statusText;
      this.footerLayout = footerLayout;
   }

   /**
    * Variant 2: relativeLayout and contentLayout hold ContentHolder and ToolbarBinding objects
    * rather than views, and statusText, thumbnailView and footerLayout are RecyclerViews.
    */
   public MultiLayoutBinding2(LinearLayout rootLayout, TextView titleText, RecyclerView statusText, ContentHolder relativeLayout, TextView actionButton, RecyclerView thumbnailView, TextView subtitleText, ToolbarBinding contentLayout, TextView iconView, RecyclerView footerLayout) {
      this.layoutVariant = 2;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.statusText = statusText;
      this.relativeLayout = relativeLayout;
      this.actionButton = actionButton;
      this.thumbnailView = thumbnailView;
      this.subtitleText = subtitleText;
      this.contentLayout = contentLayout;
      this.iconView = iconView;
      this.footerLayout = footerLayout;
   }

   /**
    * Variant 4: getRoot returns the CardView passed first, read from relativeLayout, while
    * rootLayout holds a LinearLayout that getRoot does not return.
    */
   public MultiLayoutBinding2(CardView relativeLayout, ImageView iconView, ImageView actionButton, CardView thumbnailView, ImageView subtitleText, TextView titleText, LinearLayout rootLayout, TextView contentLayout, TextView statusText, TextView footerLayout) {
      this.layoutVariant = 4;
      this.relativeLayout = relativeLayout;
      this.iconView = iconView;
      this.actionButton = actionButton;
      this.thumbnailView = thumbnailView;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
      this.rootLayout = rootLayout;
      this.contentLayout = contentLayout;
      this.statusText = statusText;
      this.footerLayout = footerLayout;
      // The aliases point at the same objects; actionButton, thumbnailView and rootLayout get
      // none.
      this.card = relativeLayout;
      this.delete = iconView;
      this.doubtImage = subtitleText;
      this.doubtText = titleText;
      this.examName = contentLayout;
      this.time = statusText;
      this.username = footerLayout;
   }

   /**
    * Variant 8: four fields hold MathView objects, and footerLayout holds a Button.
    */
   public MultiLayoutBinding2(LinearLayout rootLayout, MathView relativeLayout, ImageView iconView, MathView actionButton, ImageView thumbnailView, MathView subtitleText, ImageView titleText, LinearLayout contentLayout, MathView statusText, Button footerLayout) {
      this.layoutVariant = 8;
      this.rootLayout = rootLayout;
      this.relativeLayout = relativeLayout;
      this.iconView = iconView;
      this.actionButton = actionButton;
      this.thumbnailView = thumbnailView;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.statusText = statusText;
      this.footerLayout = footerLayout;
      this.answer = relativeLayout;
      this.answerImage = iconView;
      this.question = actionButton;
      this.questionImage = thumbnailView;
      this.solutionHeader = subtitleText;
      this.solutionImage = titleText;
      this.solutionText = statusText;
      this.videoSolution = footerLayout;
   }

   /**
    * Variant 7, built by inflateAllCourse.
    */
   public MultiLayoutBinding2(LinearLayout rootLayout, TextView titleText, RecyclerView statusText, SwipeRefreshLayout relativeLayout, ImageView iconView, LinearLayout contentLayout, LinearLayout actionButton, TextView thumbnailView, TextView subtitleText, TextView footerLayout) {
      this.layoutVariant = 7;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.statusText = statusText;
      this.relativeLayout = relativeLayout;
      this.iconView = iconView;
      this.contentLayout = contentLayout;
      this.actionButton = actionButton;
      this.thumbnailView = thumbnailView;
      this.subtitleText = subtitleText;
      this.footerLayout = footerLayout;
   }

   /**
    * Variant 1: footerLayout holds a ToolbarBinding, not a view, and getRoot returns the
    * RelativeLayout in relativeLayout.
    */
   public MultiLayoutBinding2(RelativeLayout relativeLayout, LinearLayout rootLayout, Button actionButton, LinearLayout contentLayout, ImageButton thumbnailView, RelativeLayout subtitleText, ImageView iconView, Button titleText, ImageButton statusText, ToolbarBinding footerLayout) {
      this.layoutVariant = 1;
      this.relativeLayout = relativeLayout;
      this.rootLayout = rootLayout;
      this.actionButton = actionButton;
      this.contentLayout = contentLayout;
      this.thumbnailView = thumbnailView;
      this.subtitleText = subtitleText;
      this.iconView = iconView;
      this.titleText = titleText;
      this.statusText = statusText;
      this.footerLayout = footerLayout;
   }

   /**
    * Variant 0: footerLayout is an EditText and statusText is a RecyclerView.
    */
   public MultiLayoutBinding2(RelativeLayout relativeLayout, FrameLayout actionButton, FrameLayout thumbnailView, LinearLayout rootLayout, ImageView iconView, LinearLayout contentLayout, TextView titleText, RecyclerView statusText, FrameLayout subtitleText, EditText footerLayout) {
      this.layoutVariant = 0;
      this.relativeLayout = relativeLayout;
      this.actionButton = actionButton;
      this.thumbnailView = thumbnailView;
      this.rootLayout = rootLayout;
      this.iconView = iconView;
      this.contentLayout = contentLayout;
      this.titleText = titleText;
      this.statusText = statusText;
      this.subtitleText = subtitleText;
      this.footerLayout = footerLayout;
   }

   /**
    * Variant 9: statusText holds a PDFView and footerLayout holds a ProgressBar.
    */
   public MultiLayoutBinding2(RelativeLayout relativeLayout, ExtendedFloatingActionButton actionButton, ExtendedFloatingActionButton thumbnailView, ExtendedFloatingActionButton subtitleText, LinearLayout rootLayout, ImageView iconView, TextView titleText, TextView contentLayout, PDFView statusText, ProgressBar footerLayout) {
      this.layoutVariant = 9;
      this.relativeLayout = relativeLayout;
      this.actionButton = actionButton;
      this.thumbnailView = thumbnailView;
      this.subtitleText = subtitleText;
      this.rootLayout = rootLayout;
      this.iconView = iconView;
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.statusText = statusText;
      this.footerLayout = footerLayout;
   }

   /**
    * Variant 3: rootLayout holds a ViewPager2 and thumbnailView a ToolbarBinding; getRoot returns
    * the NestedScrollView in relativeLayout.
    */
   public MultiLayoutBinding2(NestedScrollView relativeLayout, ToolbarBinding thumbnailView, TabLayout subtitleText, ViewPager2 rootLayout, FrameLayout actionButton, CardView contentLayout, ImageView iconView, PlayerView titleText, SliderView statusText, ImageView footerLayout) {
      this.layoutVariant = 3;
      this.relativeLayout = relativeLayout;
      this.thumbnailView = thumbnailView;
      this.subtitleText = subtitleText;
      this.rootLayout = rootLayout;
      this.actionButton = actionButton;
      this.contentLayout = contentLayout;
      this.iconView = iconView;
      this.titleText = titleText;
      this.statusText = statusText;
      this.footerLayout = footerLayout;
   }

   /**
    * Variants 0, 1, 3, 4 and 9 keep their root in relativeLayout, and all others keep it in
    * rootLayout; for example, variant 7 returns the view that inflateAllCourse inflated.
    */
   public View getRoot() {
      switch (this.layoutVariant) {
         case 0:
         case 1:
         case 3:
         case 4:
         case 9:
            return (View) relativeLayout;
         default:
            return (View) rootLayout;
      }
   }
}
