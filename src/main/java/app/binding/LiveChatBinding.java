/*
 * Binds the views of a live chat panel. bind looks up each required child by id, wraps the pinned
 * comment area in its own nested binding, and passes everything to the second constructor. The
 * first constructor takes a different set of types and also sets six mutable alias fields that
 * point to views already held under other names. Those aliases are left null on the bind path, so
 * code reading them must know which constructor built the object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.reed.learning.R;

import androidx.viewbinding.ViewBindings;

// Holds the views of two layouts; each constructor fills the shared fields from its own views.
public final class LiveChatBinding {
  public final RelativeLayout rootView;

  public final LinearLayout bottomLayout;

  /**
   * ImageView from the first constructor; on the bind path it is the same RelativeLayout as
   * rootView.
   */
  public final Object container;

  /**
   * EditText from the first constructor and RecyclerView from bind; cast only after checking the
   * type.
   */
  public final Object chatList;

  /**
   * EditText from the first constructor and MaterialSpinner from bind.
   */
  public final Object chatMode;

  public final EditText commentBox;

  public final TextView hideText;

  /**
   * SwipeRefreshLayout from the first constructor and LinearLayout from bind.
   */
  public final Object infoLayout;

  public final Object liveChat;

  public final TextView liveChatText;

  public final TextView overlayText;

  /**
   * SwipeRefreshLayout from the first constructor. From bind it is the nested CommentItemHolder
   * binding, not a view.
   */
  public final Object pinnedLayout;

  public final Button send;

  public final Object simpleMarginView1;

  public final Object simpleMarginView2;

  public final Object textLayout;

  /**
   * These fields are not final and are assigned only by the first constructor, so they stay null
   * when the object comes from bind.
   */
  public Object email, generalMobileNo, layout;

  public EditText generalName;

  public RelativeLayout generalNoInternet;

  public Button submit;

  /**
   * Besides the shared fields, this pairs each alias with a field: email with commentBox,
   * generalMobileNo with chatMode, generalName with chatList, layout with textLayout,
   * generalNoInternet with liveChat and submit with send. Each pair refers to one object.
   */
  public LiveChatBinding(SwipeRefreshLayout infoLayout, EditText commentBox,
      ImageView container, RelativeLayout rootView, TextView hideText,
      TextView liveChatText, TextView overlayText, EditText chatMode,
      EditText chatList, RelativeLayout liveChat, SwipeRefreshLayout pinnedLayout,
      LinearLayout bottomLayout, RelativeLayout textLayout, Button send,
      ImageView simpleMarginView1, ImageView simpleMarginView2) {
    this.infoLayout = infoLayout;
    this.commentBox = commentBox;
    this.container = container;
    this.rootView = rootView;
    this.hideText = hideText;
    this.liveChatText = liveChatText;
    this.overlayText = overlayText;
    this.chatMode = chatMode;
    this.chatList = chatList;
    this.liveChat = liveChat;
    this.pinnedLayout = pinnedLayout;
    this.bottomLayout = bottomLayout;
    this.textLayout = textLayout;
    this.send = send;
    this.simpleMarginView1 = simpleMarginView1;
    this.simpleMarginView2 = simpleMarginView2;
    this.email = commentBox;
    this.generalMobileNo = chatMode;
    this.generalName = chatList;
    this.layout = textLayout;
    this.generalNoInternet = liveChat;
    this.submit = send;
  }

  public LiveChatBinding(RelativeLayout rootView, LinearLayout bottomLayout,
      RelativeLayout container, RecyclerView chatList,
      MaterialSpinner chatMode, EditText commentBox,
      TextView hideText, LinearLayout infoLayout,
      RelativeLayout liveChat, TextView liveChatText,
      TextView overlayText, CommentItemHolder pinnedLayout, Button send,
      View simpleMarginView1, View simpleMarginView2,
      RelativeLayout textLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.container = container;
    this.chatList = chatList;
    this.chatMode = chatMode;
    this.commentBox = commentBox;
    this.hideText = hideText;
    this.infoLayout = infoLayout;
    this.liveChat = liveChat;
    this.liveChatText = liveChatText;
    this.overlayText = overlayText;
    this.pinnedLayout = pinnedLayout;
    this.send = send;
    this.simpleMarginView1 = simpleMarginView1;
    this.simpleMarginView2 = simpleMarginView2;
    this.textLayout = textLayout;
  }

  /**
   * Uses the same lookup scheme as CourseItemBinding.bind. Each id is stored before its lookup,
   * and the first miss jumps to the error path, which names that id.
   */
  public static LiveChatBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The root is cast only once bottom_layout has been found; a root that is not a
      // RelativeLayout fails with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.chat_list;
      RecyclerView chatList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.chat_mode;
      MaterialSpinner chatMode = (MaterialSpinner) ViewBindings.findChildViewById(rootView, id);
      if (chatMode == null) {
        break missingId;
      }

      id = R.id.comment_box;
      EditText commentBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }

      id = R.id.hide;
      TextView hideText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hideText == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's, so the layout's info
      // view must carry that library id.
      id = com.razorpay.R.id.info;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.live_chat;
      RelativeLayout liveChat = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveChat == null) {
        break missingId;
      }

      id = R.id.live_chat_text;
      TextView liveChatText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (liveChatText == null) {
        break missingId;
      }

      id = R.id.overlay_text;
      TextView overlayText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      id = R.id.pinned_layout;
      // Fetched as a plain View because it is passed to CommentItemHolder.bind, and the nested
      // binding, not the view, is what gets stored.
      View pinnedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinnedLayout == null) {
        break missingId;
      }
      CommentItemHolder binding_pinnedLayout = CommentItemHolder.bind(pinnedLayout);

      id = R.id.send;
      Button send = (Button) ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // The margin views are only checked for presence and kept as plain View, with no cast.
      id = R.id.simple_margin_view_1;
      View simpleMarginView1 = ViewBindings.findChildViewById(rootView, id);
      if (simpleMarginView1 == null) {
        break missingId;
      }

      id = R.id.simple_margin_view_2;
      View simpleMarginView2 = ViewBindings.findChildViewById(rootView, id);
      if (simpleMarginView2 == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // root fills both rootView and container.
      return new LiveChatBinding(root, bottomLayout, root,
          chatList, chatMode, commentBox, hideText, infoLayout, liveChat, liveChatText,
          overlayText, binding_pinnedLayout, send, simpleMarginView1, simpleMarginView2, textLayout);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
