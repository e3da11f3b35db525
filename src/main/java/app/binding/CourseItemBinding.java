/*
 * Keeps direct references to the views of a course list item so callers reach them through fields
 * instead of repeated lookups. The static bind walks the item's view tree, resolves each required
 * child by resource id in a fixed order, and hands the results to the second constructor. The
 * first constructor accepts a different set of view types for the same slots. Fields whose type
 * differs between the two constructors are declared as Object, so callers must cast them to the
 * type that the constructor actually used.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.view.WebViewPlayerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.reed.learning.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

// Holds the views of two layouts; each constructor fills the shared fields from its own views.
public final class CourseItemBinding {
  public final LinearLayout linearLiveTag;

  public final Button courseButton;

  public final ImageView examLogo;

  public final ImageView liveCourse;

  public final LinearLayout priceLayout;

  /**
   * Holds a RelativeLayout when built by the first constructor, but on the bind path it is the
   * same CardView as root.
   */
  public final Object container;

  /**
   * ScrollView from the first constructor and TextView from bind; check with instanceof before
   * casting.
   */
  public final Object feature4;

  public final TextView coursePrice;

  /**
   * RelativeLayout from the first constructor and TextView from bind, as with feature2 and
   * feature3.
   */
  public final Object feature1;

  /**
   * RecyclerView from the first constructor and TextView from bind.
   */
  public final Object feature5;

  /**
   * EditText from the first constructor and TextView from bind; both are TextView subclasses, so a
   * TextView cast works for either.
   */
  public final Object mrp;

  public final ImageView liveTag;

  public final Button courseInstallment;

  public final Button free;

  public final LinearLayout shareLayout;

  public final ImageView priceIcon;

  public final LinearLayout teacherLayout;

  /**
   * LinearLayout from the first constructor and CardView from bind.
   */
  public final Object root;

  /**
   * A CommentItemHolder binding object from the first constructor, not a view; a TextView from
   * bind.
   */
  public final Object name;

  public final Object feature2;

  public final Object feature3;

  public final Button viewCourse;

  public final TextView discountRange;

  /**
   * A ToolbarBinding from the first constructor and a CircleImageView from bind.
   */
  public final Object teacherImage;

  public final Object thumbnail;

  /**
   * WebViewPlayerView from the first constructor and Button from bind.
   */
  public final Object viewDetails;

  /**
   * Takes a layout whose feature slots are containers (RelativeLayout, ScrollView, RecyclerView)
   * rather than text views. Each field receives the argument of the same name.
   */
  public CourseItemBinding(LinearLayout linearLiveTag, Button courseButton,
      ImageView examLogo, ImageView liveCourse, LinearLayout priceLayout,
      RelativeLayout container, ScrollView feature4, TextView coursePrice,
      RelativeLayout feature1, RecyclerView feature5, EditText mrp,
      ImageView liveTag, Button courseInstallment, Button free,
      LinearLayout shareLayout, ImageView priceIcon,
      LinearLayout teacherLayout, LinearLayout root,
      CommentItemHolder name, RelativeLayout feature2,
      PlayerView playerView, RelativeLayout feature3, Button viewCourse,
      TextView discountRange, ToolbarBinding teacherImage,
      View overlayView, View thumbnail, ImageView logoImage,
      WebViewPlayerView viewDetails) {
    this.linearLiveTag = linearLiveTag;
    this.courseButton = courseButton;
    this.examLogo = examLogo;
    this.liveCourse = liveCourse;
    this.priceLayout = priceLayout;
    this.container = container;
    this.feature4 = feature4;
    this.coursePrice = coursePrice;
    this.feature1 = feature1;
    this.feature5 = feature5;
    this.mrp = mrp;
    this.liveTag = liveTag;
    this.courseInstallment = courseInstallment;
    this.free = free;
    this.shareLayout = shareLayout;
    this.priceIcon = priceIcon;
    this.teacherLayout = teacherLayout;
    this.root = root;
    this.name = name;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.viewCourse = viewCourse;
    this.discountRange = discountRange;
    this.teacherImage = teacherImage;
    this.thumbnail = thumbnail;
    this.viewDetails = viewDetails;
  }

  /**
   * This is the constructor bind calls. From bind, root and container arrive as the same CardView.
   */
  public CourseItemBinding(CardView root, Button courseButton, CardView container,
      Button courseInstallment, TextView coursePrice, TextView discountRange,
      ImageView examLogo, TextView feature1, TextView feature2, TextView feature3,
      TextView feature4, TextView feature5, Button free, LinearLayout linearLiveTag,
      ImageView liveCourse, ImageView liveTag, TextView mrp, TextView name,
      ImageView priceIcon, LinearLayout priceLayout, ImageView share,
      LinearLayout shareLayout, TextView shareText, CircleImageView teacherImage,
      LinearLayout teacherLayout, TextView teacherName, ImageView thumbnail,
      Button viewCourse, Button viewDetails) {
    this.root = root;
    this.courseButton = courseButton;
    this.container = container;
    this.courseInstallment = courseInstallment;
    this.coursePrice = coursePrice;
    this.discountRange = discountRange;
    this.examLogo = examLogo;
    this.feature1 = feature1;
    this.feature2 = feature2;
    this.feature3 = feature3;
    this.feature4 = feature4;
    this.feature5 = feature5;
    this.free = free;
    this.linearLiveTag = linearLiveTag;
    this.liveCourse = liveCourse;
    this.liveTag = liveTag;
    this.mrp = mrp;
    this.name = name;
    this.priceIcon = priceIcon;
    this.priceLayout = priceLayout;
    this.shareLayout = shareLayout;
    this.teacherImage = teacherImage;
    this.teacherLayout = teacherLayout;
    this.thumbnail = thumbnail;
    this.viewCourse = viewCourse;
    this.viewDetails = viewDetails;
  }

  /**
   * Resolves every required child of rootView and returns a fully filled binding, or throws
   * NullPointerException naming the id that could not be found. Lookups run in the order shown, so
   * when several views are missing only the earliest is reported.
   */
  public static CourseItemBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the id that failed, without a flag or nested ifs.
    missingId: {
      // id is set before each lookup so that after a break it names the missing view. Each cast
      // fails with ClassCastException, not the missing-view error, if a view with that id has
      // another class.
      id = R.id.course_button;
      Button courseButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (courseButton == null) {
        break missingId;
      }

      // The root is cast only after the first lookup succeeds. A rootView that is not a CardView
      // therefore fails here with ClassCastException, unless course_button was already missing.
      CardView root = (CardView) rootView;

      id = R.id.course_installment;
      Button courseInstallment = (Button) ViewBindings.findChildViewById(rootView, id);
      if (courseInstallment == null) {
        break missingId;
      }

      id = R.id.course_price;
      TextView coursePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.discount_range;
      TextView discountRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountRange == null) {
        break missingId;
      }

      id = R.id.exam_logo;
      ImageView examLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (examLogo == null) {
        break missingId;
      }

      id = R.id.feature_1;
      TextView feature1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feature1 == null) {
        break missingId;
      }

      id = R.id.feature_2;
      TextView feature2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feature2 == null) {
        break missingId;
      }

      id = R.id.feature_3;
      TextView feature3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feature3 == null) {
        break missingId;
      }

      id = R.id.feature_4;
      TextView feature4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feature4 == null) {
        break missingId;
      }

      id = R.id.feature_5;
      TextView feature5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feature5 == null) {
        break missingId;
      }

      id = R.id.free;
      Button free = (Button) ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.linearlivetag;
      LinearLayout linearLiveTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLiveTag == null) {
        break missingId;
      }

      id = R.id.live_course;
      ImageView liveCourse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveCourse == null) {
        break missingId;
      }

      id = R.id.livetag;
      ImageView liveTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.mrp;
      TextView mrp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price_ic;
      ImageView priceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.teacherImage;
      CircleImageView teacherImage = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (teacherImage == null) {
        break missingId;
      }

      id = R.id.teacherLayout;
      LinearLayout teacherLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (teacherLayout == null) {
        break missingId;
      }

      id = R.id.teacherName;
      TextView teacherName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.view_course;
      Button viewCourse = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewCourse == null) {
        break missingId;
      }

      id = R.id.view_details;
      Button viewDetails = (Button) ViewBindings.findChildViewById(rootView, id);
      if (viewDetails == null) {
        break missingId;
      }

      // root is passed twice, so root and container refer to the same CardView.
      return new CourseItemBinding(root, courseButton, root, courseInstallment,
          coursePrice, discountRange, examLogo, feature1, feature2, feature3, feature4,
          feature5, free, linearLiveTag, liveCourse, liveTag, mrp, name, priceIcon,
          priceLayout, share, shareLayout, shareText, teacherImage, teacherLayout,
          teacherName, thumbnail, viewCourse, viewDetails);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/name form. For example, a missing exam_logo view is reported by a name
    // ending in id/exam_logo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means bind never hands out a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
