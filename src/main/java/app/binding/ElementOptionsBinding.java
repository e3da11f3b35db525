/*
 * Holds the views of many different layouts in six Object fields whose names need not match their
 * contents. Each constructor, chosen by its parameter types, stores its views under those names
 * and records the layout in type, then aliasViews() copies them to positional names. inflate() is
 * the one path that inflates and looks views up, producing the type-10 form. The root getters cast
 * rootView, or image for types 14 and 16, so each works only for types whose field holds the
 * requested class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.reed.learning.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.ContentHolder;
import app.binding.ToolbarBinding;
import androidx.viewbinding.ViewBindings;

import im.delight.android.webview.AdvancedWebView;

import io.github.kexanie.library.MathView;

public final class ElementOptionsBinding {
  // Tells which of the layouts below this holder was built for.
  public final int type;

  /**
   * Holds a LinearLayout, RelativeLayout, CardView or ConstraintLayout depending on type.
   * getRelativeLayoutRoot for type 14 and getCardViewRoot for type 16 read image instead of this
   * field.
   */
  @NonNull
  public final Object rootView;

  @NonNull
  public final Object image;

  @NonNull
  public final Object layout;

  @NonNull
  public final Object number;

  @NonNull
  public final Object text;

  @NonNull
  public final Object textMaths;

  /**
   * Positional copies set by aliasViews(); optionLayout and tertiaryView both refer to layout.
   */
  public Object primaryView, secondaryView, tertiaryView, quaternaryView, quinaryView, optionLayout;

  /**
   * Type 1: Spinners in image, layout and text, a Button in number and the included toolbar
   * binding in textMaths.
   */
  public ElementOptionsBinding(LinearLayout rootView, Button number, Spinner image, Spinner layout,
      ToolbarBinding textMaths, Spinner text) {
    type = 1;
    this.rootView = rootView;
    this.number = number;
    this.image = image;
    this.layout = layout;
    this.textMaths = textMaths;
    this.text = text;
    aliasViews();
  }

  public ElementOptionsBinding(LinearLayout rootView, FrameLayout text, FrameLayout image,
      TextView number, ToolbarBinding textMaths, TextView layout) {
    type = 5;
    this.rootView = rootView;
    this.text = text;
    this.image = image;
    this.number = number;
    this.textMaths = textMaths;
    this.layout = layout;
    aliasViews();
  }

  public ElementOptionsBinding(LinearLayout rootView, LinearLayout image, TextView number,
      EditText layout, Button text, TextView textMaths) {
    type = 4;
    this.rootView = rootView;
    this.image = image;
    this.number = number;
    this.layout = layout;
    this.text = text;
    this.textMaths = textMaths;
    aliasViews();
  }

  public ElementOptionsBinding(LinearLayout rootView, LinearLayout image, MaterialSpinner layout,
      TextView number, ToolbarBinding textMaths, PlayerView text) {
    type = 6;
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.number = number;
    this.textMaths = textMaths;
    this.text = text;
    aliasViews();
  }

  public ElementOptionsBinding(LinearLayout rootView, LinearLayout text, ContentHolder textMaths,
      TextView number, ViewPager layout, TabLayout image) {
    type = 13;
    this.rootView = rootView;
    this.text = text;
    this.textMaths = textMaths;
    this.number = number;
    this.layout = layout;
    this.image = image;
    aliasViews();
  }

  public ElementOptionsBinding(LinearLayout rootView, CircleImageView image, TextView number,
      TextView layout, ImageView text, ToolbarBinding textMaths) {
    type = 2;
    this.rootView = rootView;
    this.image = image;
    this.number = number;
    this.layout = layout;
    this.text = text;
    this.textMaths = textMaths;
    aliasViews();
  }

  public ElementOptionsBinding(LinearLayout rootView, CircleImageView image, ContentHolder layout,
      RecyclerView text, TextView number, ToolbarBinding textMaths) {
    type = 7;
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.text = text;
    this.number = number;
    this.textMaths = textMaths;
    aliasViews();
  }

  /**
   * Types 20 and 8 take the same five child views and differ only in the root class,
   * RelativeLayout versus CardView, which is what lets Java tell the two overloads apart.
   */
  public ElementOptionsBinding(RelativeLayout rootView, CheckBox image, TextView number,
      ImageView layout, TextView text, TextView textMaths) {
    type = 20;
    this.rootView = rootView;
    this.image = image;
    this.number = number;
    this.layout = layout;
    this.text = text;
    this.textMaths = textMaths;
    aliasViews();
  }

  public ElementOptionsBinding(CardView rootView, CheckBox image, TextView number,
      ImageView layout, TextView text, TextView textMaths) {
    type = 8;
    this.rootView = rootView;
    this.image = image;
    this.number = number;
    this.layout = layout;
    this.text = text;
    this.textMaths = textMaths;
    aliasViews();
  }

  /**
   * Type 11 has a ConstraintLayout root, so getRoot and getLinearLayout throw ClassCastException
   * for it; the list is in layout and the refresh layout in text.
   */
  public ElementOptionsBinding(ConstraintLayout rootView, TextView number, TextView image,
      RecyclerView layout, SwipeRefreshLayout text, TextView textMaths) {
    type = 11;
    this.rootView = rootView;
    this.number = number;
    this.image = image;
    this.layout = layout;
    this.text = text;
    this.textMaths = textMaths;
    aliasViews();
  }

  /**
   * Type 10, the form inflate() builds: an image, an inner LinearLayout, the number text, an
   * AdvancedWebView in text and a MathView in textMaths.
   */
  public ElementOptionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout layout, @NonNull TextView number, @NonNull AdvancedWebView text,
      @NonNull MathView textMaths) {
    type = 10;
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.number = number;
    this.text = text;
    this.textMaths = textMaths;
    aliasViews();
  }

  public ElementOptionsBinding(LinearLayout rootView, ImageView image, RelativeLayout layout,
      LinearLayout text, RecyclerView textMaths, TextView number) {
    type = 18;
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.text = text;
    this.textMaths = textMaths;
    this.number = number;
    aliasViews();
  }

  public ElementOptionsBinding(LinearLayout rootView, TextView number, TabLayout image,
      ViewPager layout, FrameLayout text, ToolbarBinding textMaths) {
    type = 0;
    this.rootView = rootView;
    this.number = number;
    this.image = image;
    this.layout = layout;
    this.text = text;
    this.textMaths = textMaths;
    aliasViews();
  }

  public ElementOptionsBinding(LinearLayout rootView, RecyclerView text, LinearLayout textMaths,
      TabLayout image, TextView number, ViewPager layout) {
    type = 3;
    this.rootView = rootView;
    this.text = text;
    this.textMaths = textMaths;
    this.image = image;
    this.number = number;
    this.layout = layout;
    aliasViews();
  }

  public ElementOptionsBinding(LinearLayout rootView, RecyclerView image, TextView number,
      TextView layout, SwipeRefreshLayout text, TextView textMaths) {
    type = 19;
    this.rootView = rootView;
    this.image = image;
    this.number = number;
    this.layout = layout;
    this.text = text;
    this.textMaths = textMaths;
    aliasViews();
  }

  /**
   * Type 14 passes a RelativeLayout as image and a LinearLayout as rootView. getRelativeLayoutRoot
   * returns image for this type, while getRoot returns the LinearLayout.
   */
  public ElementOptionsBinding(RelativeLayout image, ImageView layout, TextView number,
      LinearLayout rootView, TextView text, RecyclerView textMaths) {
    type = 14;
    this.image = image;
    this.layout = layout;
    this.number = number;
    this.rootView = rootView;
    this.text = text;
    this.textMaths = textMaths;
    aliasViews();
  }

  public ElementOptionsBinding(CardView rootView, RelativeLayout image, ImageView layout,
      CardView text, TextView number, Button textMaths) {
    type = 17;
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.text = text;
    this.number = number;
    this.textMaths = textMaths;
    aliasViews();
  }

  /**
   * Type 16: the CardView arrives as image and getCardViewRoot returns it for this type, while
   * rootView holds a LinearLayout.
   */
  public ElementOptionsBinding(CardView image, TextView number, CircleImageView layout,
      LinearLayout rootView, TextView text, ImageView textMaths) {
    type = 16;
    this.image = image;
    this.number = number;
    this.layout = layout;
    this.rootView = rootView;
    this.text = text;
    this.textMaths = textMaths;
    aliasViews();
  }

  /**
   * Type 15: two SwipeRefreshLayouts, in image and textMaths, with the list in text.
   */
  public ElementOptionsBinding(SwipeRefreshLayout image, ImageView layout, TextView number,
      LinearLayout rootView, RecyclerView text, SwipeRefreshLayout textMaths) {
    type = 15;
    this.image = image;
    this.layout = layout;
    this.number = number;
    this.rootView = rootView;
    this.text = text;
    this.textMaths = textMaths;
    aliasViews();
  }

  /**
   * Type 9: a RelativeLayout root with the tabs in image, the pager in layout and a floating
   * button in textMaths.
   */
  public ElementOptionsBinding(RelativeLayout rootView, TabLayout image, ViewPager layout,
      RelativeLayout number, ImageView text, FloatingActionButton textMaths) {
    type = 9;
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.number = number;
    this.text = text;
    this.textMaths = textMaths;
    aliasViews();
  }

  /**
   * Type 12 lists a FrameLayout first but stores it in text; its RelativeLayout root is the second
   * parameter.
   */
  public ElementOptionsBinding(FrameLayout text, RelativeLayout rootView, ImageView number,
      ProgressBar image, RecyclerView layout, SwipeRefreshLayout textMaths) {
    type = 12;
    this.text = text;
    this.rootView = rootView;
    this.number = number;
    this.image = image;
    this.layout = layout;
    this.textMaths = textMaths;
    aliasViews();
  }

  /**
   * Casts rootView unconditionally, so it throws ClassCastException for types 8, 9, 11, 12, 17 and
   * 20, whose rootView is not a LinearLayout.
   */
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) rootView;
  }

  /**
   * Every constructor assigns all six final fields before calling this. Calling it earlier would
   * copy nulls, since unassigned finals read as null inside a method. rootView is not among the
   * aliases.
   */
  private void aliasViews() {
    primaryView = number;
    secondaryView = image;
    tertiaryView = layout;
    quaternaryView = text;
    quinaryView = textMaths;
    optionLayout = layout;
  }

  @NonNull
  public LinearLayout getLinearLayout() {
    return getRoot();
  }

  /**
   * RelativeLayouts come from image for type 14 and from rootView for types 9, 12 and 20; any
   * other type throws ClassCastException.
   */
  @NonNull
  public RelativeLayout getRelativeLayoutRoot() {
    switch (type) {
      case 14:
        return (RelativeLayout) image;
      default:
        return (RelativeLayout) rootView;
    }
  }

  /**
   * Type 16 keeps its CardView in image, and types 8 and 17 have a CardView rootView; other types
   * fail the cast.
   */
  @NonNull
  public CardView getCardViewRoot() {
    switch (type) {
      case 16:
        return (CardView) image;
      default:
        return (CardView) rootView;
    }
  }

  /**
   * Inflates without attaching so the parent only supplies layout parameters, then adds the root
   * itself when asked. parent must be non-null when attachToParent is true, and the root is
   * already attached if a missing view then throws.
   */
  @NonNull
  public static ElementOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.element_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id;
    // Each lookup stores its id before searching, so the throw reports the first missing view; for
    // example, without the number view the message names number's resource.
    missingId: {
      id = com.razorpay.R.id.image;
      ImageView image = ViewBindings.findChildViewById(root, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(root, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(root, id);
      if (number == null) {
        break missingId;
      }

      id = com.razorpay.R.id.text;
      AdvancedWebView text = ViewBindings.findChildViewById(root, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_maths;
      MathView textMaths = ViewBindings.findChildViewById(root, id);
      if (textMaths == null) {
        break missingId;
      }

      // The inflated root must be a LinearLayout to match the type-10 constructor; otherwise this
      // cast throws ClassCastException.
      return new ElementOptionsBinding((LinearLayout) root, image, layout, number, text,
          textMaths);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
