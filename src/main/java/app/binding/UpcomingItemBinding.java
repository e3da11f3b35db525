/*
 * Holds references to five child views of a row layout. inflateUpcomingItem inflates nothing: it
 * takes an already inflated LinearLayout and looks up each required child by id. It then builds
 * the binding, or throws a NullPointerException naming the first id whose lookup returned null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.razorpay.R;

import androidx.viewbinding.ViewBindings;

public final class UpcomingItemBinding {
   public final ImageView iconView;
   public final LinearLayout contentLayout;
   public final TextView upcomingText;
   public final TextView viewPdfButton;
   public final TextView youtubeLiveTitle;
   public final LinearLayout youtubeVideoLayout;

   /**
    * Both branches assign the same six fields from the same arguments, so variant does not change
    * what is stored.
    */
   public UpcomingItemBinding(LinearLayout rootLayout, ImageView iconView, LinearLayout contentLayout, TextView upcomingText, TextView viewPdfButton, TextView youtubeLiveTitle, LinearLayout youtubeVideoLayout, int variant) {
      if (variant != 1) {
         this.iconView = iconView;
         this.contentLayout = contentLayout;
         this.upcomingText = upcomingText;
         this.viewPdfButton = viewPdfButton;
         this.youtubeLiveTitle = youtubeLiveTitle;
         this.youtubeVideoLayout = youtubeVideoLayout;
         return;
      }
      this.iconView = iconView;
      this.contentLayout = contentLayout;
      this.upcomingText = upcomingText;
      this.viewPdfButton = viewPdfButton;
      this.youtubeLiveTitle = youtubeLiveTitle;
      this.youtubeVideoLayout = youtubeVideoLayout;
   }

   /**
    * parent must be a LinearLayout. It is cast after the icon lookup and passed as both rootLayout
    * and contentLayout, so contentLayout is the row itself.
    */
   public static UpcomingItemBinding inflateUpcomingItem(View parent) {
      // Remembers the id being looked up, so a missing view can be reported by name
      int missingId = R.id.icon;
      // The icon id comes from the imported R class, and the later ids come from the fully
      // qualified R class.
      ImageView icon = (ImageView)ViewBindings.findChildViewById(parent, R.id.icon);
      if (icon != null) {
         LinearLayout layout = (LinearLayout)parent;
         missingId = com.reed.learning.R.id.upcomingtext;
         TextView upcomingText = (TextView)ViewBindings.findChildViewById(parent, com.reed.learning.R.id.upcomingtext);
         if (upcomingText != null) {
            missingId = com.reed.learning.R.id.viewpdfbutton;
            TextView viewPdfButton = (TextView)ViewBindings.findChildViewById(parent, com.reed.learning.R.id.viewpdfbutton);
            if (viewPdfButton != null) {
               missingId = com.reed.learning.R.id.youtubelive_title;
               TextView youtubeLiveTitle = (TextView)ViewBindings.findChildViewById(parent, com.reed.learning.R.id.youtubelive_title);
               if (youtubeLiveTitle != null) {
                  missingId = com.reed.learning.R.id.youtubevideobutton;
                  LinearLayout youtubeVideoLayout = (LinearLayout)ViewBindings.findChildViewById(parent, com.reed.learning.R.id.youtubevideobutton);
                  if (youtubeVideoLayout != null) {
                     // Passes variant 0; the constructor stores the same fields for any variant.
                     return new UpcomingItemBinding(layout, icon, layout, upcomingText, viewPdfButton, youtubeLiveTitle, youtubeVideoLayout, 0);
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. For example, with no viewpdfbutton child,
      // missingId still holds that id, and the message ends with its resource name.
      String resourceName = parent.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
