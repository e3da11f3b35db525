/*
 * Holds the views of one of two layouts, chosen by which constructor runs: the first sets
 * layoutVariant to 0 and the second sets it to 1. Fields typed Object receive different widget
 * types in each layout, so a caller checks layoutVariant before casting them. The second
 * constructor also fills the mutable alias fields, which point at the same views as the general
 * fields; they stay null after the first constructor.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class FormBinding2 {
   // Tells which of the constructors (layouts) created this binding
   public final int layoutVariant;
   /**
    * The typed fields hold the same widget type in both layouts, so they can be used without
    * checking layoutVariant.
    */
   public final LinearLayout rootLayout;
   /**
    * This is Object because layout 0 passes an EditText here and layout 1 passes a TextView; the
    * other Object fields differ between the layouts in the same way.
    */
   public final Object inputField;
   public final Object listView;
   public final TextView titleView;
   public final Object secondaryView;
   public final TextView subtitleView;
   public final LinearLayout footerLayout;
   public final Object sortControl;
   public final Object containerLayout;
   public final Object toolbar;
   public final ImageView iconView;
   public final Object actionButton;
   public final Object bottomLayout;
   public final TextView statusText;
   public final Object sidebarLayout;
   public final Object filterControl;
   public final ImageView badgeView;
   public final ImageView actionIcon;
   /**
    * The alias fields below are assigned only by the layout 1 constructor.
    */
   public LinearLayout root;
   public TextView courseButton, emiText, feature1;
   public ImageView examLogo, liveImage, newBatchImage;
   public ImageButton share;
   public Object courseCard, courseName, feature2, feature3, feature4, feature5, thumbnail, viewDetails;

   /**
    * Layout 0: listView and secondaryView get RecyclerViews, sortControl and filterControl get
    * Spinners, toolbar gets a RelativeLayout and actionButton gets a Button.
    */
   public FormBinding2(LinearLayout rootLayout, EditText inputField, RecyclerView listView, TextView titleView, RecyclerView secondaryView, TextView subtitleView, LinearLayout footerLayout, Spinner sortControl, LinearLayout containerLayout, RelativeLayout toolbar, ImageView iconView, Button actionButton, LinearLayout bottomLayout, TextView statusText, LinearLayout sidebarLayout, Spinner filterControl, ImageView badgeView, ImageView actionIcon) {
      this.layoutVariant = 0;
      this.rootLayout = rootLayout;
      this.inputField = inputField;
      this.listView = listView;
      this.titleView = titleView;
      this.secondaryView = secondaryView;
      this.subtitleView = subtitleView;
      this.footerLayout = footerLayout;
      this.sortControl = sortControl;
      this.containerLayout = containerLayout;
      this.toolbar = toolbar;
      this.iconView = iconView;
      this.actionButton = actionButton;
      this.bottomLayout = bottomLayout;
      this.statusText = statusText;
      this.sidebarLayout = sidebarLayout;
      this.filterControl = filterControl;
      this.badgeView = badgeView;
      this.actionIcon = actionIcon;
   }

   /**
    * Layout 1: the argument order differs from the field order and the types change; for example,
    * containerLayout gets a CardView, sortControl an ImageButton and toolbar an ImageView.
    */
   public FormBinding2(LinearLayout rootLayout, TextView titleView, CardView containerLayout, TextView subtitleView, ImageView iconView, TextView statusText, TextView bottomLayout, TextView sidebarLayout, TextView inputField, TextView listView, ImageView badgeView, ImageView actionIcon, TextView secondaryView, ImageButton sortControl, LinearLayout footerLayout, TextView filterControl, ImageView toolbar, TextView actionButton) {
      this.layoutVariant = 1;
      this.rootLayout = rootLayout;
      this.titleView = titleView;
      this.containerLayout = containerLayout;
      this.subtitleView = subtitleView;
      this.iconView = iconView;
      this.statusText = statusText;
      this.bottomLayout = bottomLayout;
      this.sidebarLayout = sidebarLayout;
      this.inputField = inputField;
      this.listView = listView;
      this.badgeView = badgeView;
      this.actionIcon = actionIcon;
      this.secondaryView = secondaryView;
      this.sortControl = sortControl;
      this.footerLayout = footerLayout;
      this.filterControl = filterControl;
      this.toolbar = toolbar;
      this.actionButton = actionButton;
      // Each alias is the same object as a general field; for example, feature2 and bottomLayout
      // both hold the TextView passed as bottomLayout, so a change made through either name
      // affects that one view.
      this.root = rootLayout;
      this.courseButton = titleView;
      this.courseCard = containerLayout;
      this.emiText = subtitleView;
      this.examLogo = iconView;
      this.feature1 = statusText;
      this.feature2 = bottomLayout;
      this.feature3 = sidebarLayout;
      this.feature4 = inputField;
      this.feature5 = listView;
      this.liveImage = badgeView;
      this.newBatchImage = actionIcon;
      this.courseName = secondaryView;
      this.share = sortControl;
      this.thumbnail = toolbar;
      this.viewDetails = actionButton;
   }
}
