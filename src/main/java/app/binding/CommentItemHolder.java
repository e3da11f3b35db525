/*
 * One class serves two roles. Built with Provider arguments (type 15), it is a javax.inject
 * Provider whose get() takes one value from each of seven providers and builds a new Uploader.
 * Built with views, each constructor stores one screen's or row's views in the same seven Object
 * fields and tags the layout in type. Every constructor then calls alias() for positional names,
 * and bind() builds the type-14 form from a comment row. The root getters switch on type to choose
 * a slot, so each works only where that slot holds the requested class.
 */
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.tornevo.core.utils.SeeMoreTextView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.reed.learning.R;

import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import app.binding.ToolbarBinding;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import androidx.viewbinding.ViewBindings;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

import in.aabhasjindal.otptextview.OtpTextView;

import java.util.concurrent.Executor;

import pl.droidsonroids.gif.GifImageView;

public final class CommentItemHolder implements Provider {
  // Tells which layout this holder was built for; 15 means it acts as a provider.
  public final int type;

  /**
   * None of the seven fields has a fixed role. In the type-15 form each holds a Provider that
   * get() casts back. In the view forms each holds whatever view the chosen constructor passed
   * under that parameter name, so one field is a RecyclerView in one type and a TextView in
   * another.
   */
  public final Object appContextProvider;

  public final Object schedulerProvider;

  public final Object eventStoreProvider;

  public final Object workManagerProvider;

  public final Object executorProvider;

  public final Object eventFactoryProvider;

  public final Object metadataProvider;

  /** The seven slots in declaration order, under the names the screens use. */
  public Object primary;
  public Object secondary;
  public Object tertiary;
  public Object quaternary;
  public Object quinary;
  public Object senary;
  public Object septenary;
  /**
   * Filled only by the type-9 constructor: title, message and date are its TextViews and body is
   * its inner CardView; for every other type they stay null.
   */
  public Object title, message, date, body;
  /** Type 7, the demo list: its views by name. */
  public Object floatingBuy, noDataText, noInternetText, recycler, swipeRefresh, titleText;

  /** Type 2, the PDF viewer: its views by name. */
  public Object saveFab;
  /**
   * Like the other type-2 names beside it, this is set only inside alias() when type is 2, so it
   * stays null for every other layout.
   */
  public Object downloadFab;
  public Object primaryFab;
  public Object loadingImage;
  public Object pdfViewPager;
  public Object progressBar;

  /**
   * With type 15, get() becomes usable, and the view getters throw ClassCastException for any
   * provider that is not also a view.
   */
  public CommentItemHolder(Provider appContextProvider,
                           Provider schedulerProvider,
                           Provider eventStoreProvider,
                           Provider workManagerProvider,
                           Provider executorProvider,
                           Provider eventFactoryProvider,
                           Provider metadataProvider) {
    type = 15;
    this.appContextProvider = appContextProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.workManagerProvider = workManagerProvider;
    this.executorProvider = executorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.metadataProvider = metadataProvider;
    // Every constructor assigns type and all seven final fields before this call. alias() reads
    // type for the type-2 check and reads the finals, which still read as null until assigned, so
    // calling it earlier would copy nulls into the aliases.
    alias();
  }

  /**
   * Looks up each required child by id under the given view; the first one missing aborts with a
   * NullPointerException naming that id's resource. When all are found, the argument types
   * CardView, TextView, RelativeLayout, TextView, CardView, TextView, ImageView select the type-14
   * constructor.
   */
  public static CommentItemHolder bind(View view) {
    int id;
    // The labeled block lets every failed lookup jump to the single throw below, with id still
    // holding the id that failed. The later String local can share the label's name because Java
    // keeps labels in a separate namespace.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(view, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.live_chat_layout;
      RelativeLayout liveChatLayout = ViewBindings.findChildViewById(view, id);
      if (liveChatLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(view, id);
      if (name == null) {
        break missingId;
      }

      // The passed view itself must be a CardView; if it is not, this cast throws
      // ClassCastException before the remaining lookups run.
      CardView cardView = (CardView) view;
      id = com.razorpay.R.id.time;
      TextView time = ViewBindings.findChildViewById(view, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(view, id);
      if (userImage == null) {
        break missingId;
      }

      // The card goes in twice, as schedulerProvider and eventFactoryProvider, so getRoot and
      // getCardViewRoot both return it for type 14. alias() then makes primary the live chat
      // layout, secondary and senary the card, tertiary the user image, quaternary the comment,
      // quinary the name and septenary the time.
      return new CommentItemHolder(cardView, comment, liveChatLayout, name, cardView, time,
          userImage);
    }
    // Reached only through a break. For example, if the name view is absent, id still equals
    // R.id.name and the message ends with that id's full resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Types 1 and 4 keep their root LinearLayout in schedulerProvider, and types 8, 10 and 12 keep
   * theirs in appContextProvider. Any type whose chosen slot holds another class throws
   * ClassCastException.
   */
  public LinearLayout getLinearLayoutRoot() {
    switch (type) {
      case 1:
      case 4:
        return (LinearLayout) schedulerProvider;
      default:
        return (LinearLayout) appContextProvider;
    }
  }

  /**
   * Always casts appContextProvider. That slot is the root for types 0, 2, 3, 5 and 7, but an
   * inner RelativeLayout for types 1, 4 and 14; for a type-14 holder from bind() it is the live
   * chat layout.
   */
  public RelativeLayout getRelativeLayoutRoot() {
    return (RelativeLayout) appContextProvider;
  }

  /**
   * Types 6, 9, 11 and 13 keep the root card in appContextProvider, and type 14 keeps it in
   * schedulerProvider, which the default branch returns. Types 6 and 11 also hold an inner
   * CardView in schedulerProvider, so listing them here keeps them on the root.
   */
  public CardView getCardViewRoot() {
    switch (type) {
      case 6:
      case 9:
      case 11:
      case 13:
        return (CardView) appContextProvider;
      default:
        return (CardView) schedulerProvider;
    }
  }

  /**
   * Only valid on the type-15 form. Each call asks every provider for a value in field order,
   * casts it to the class the Uploader constructor takes and returns a new Uploader. A provider
   * that yields the wrong class throws ClassCastException here, not at construction.
   */
  @Override
  public Object get() {
    Context context = (Context) ((Provider) appContextProvider).get();
    BackendRegistry backendRegistry = (BackendRegistry) ((Provider) schedulerProvider).get();
    EventStore eventStore = (EventStore) ((Provider) eventStoreProvider).get();
    WorkScheduler workScheduler = (WorkScheduler) ((Provider) workManagerProvider).get();
    Executor executor = (Executor) ((Provider) executorProvider).get();
    SynchronizationGuard synchronizationGuard =
        (SynchronizationGuard) ((Provider) eventFactoryProvider).get();
    Clock clock = (Clock) ((Provider) metadataProvider).get();
    return new Uploader(context, backendRegistry, eventStore, workScheduler, executor,
        synchronizationGuard, clock);
  }

  /**
   * Type 10: the root LinearLayout is appContextProvider, so getRoot and getLinearLayoutRoot take
   * their default branch. Parameter names only choose the storage slot, not the view's role.
   */
  public CommentItemHolder(LinearLayout appContextProvider, LinearLayout schedulerProvider,
                           ImageView eventStoreProvider, LinearLayout executorProvider,
                           TextView workManagerProvider, TextView eventFactoryProvider,
                           LinearLayout metadataProvider) {
    type = 10;
    this.appContextProvider = appContextProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.executorProvider = executorProvider;
    this.workManagerProvider = workManagerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.metadataProvider = metadataProvider;
    alias();
  }

  /**
   * Type 8: the OtpTextView lands in executorProvider (quinary), and the root LinearLayout in
   * appContextProvider.
   */
  public CommentItemHolder(LinearLayout appContextProvider, TextView workManagerProvider,
                           LinearLayout schedulerProvider, TextView eventStoreProvider,
                           OtpTextView executorProvider, TextView eventFactoryProvider,
                           TextView metadataProvider) {
    type = 8;
    this.appContextProvider = appContextProvider;
    this.workManagerProvider = workManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.executorProvider = executorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.metadataProvider = metadataProvider;
    alias();
  }

  /**
   * Type 9: the root card is appContextProvider, and the second CardView is an inner card kept in
   * eventStoreProvider and exposed again as body.
   */
  public CommentItemHolder(CardView appContextProvider, LinearLayout schedulerProvider,
                           TextView workManagerProvider, CardView eventStoreProvider,
                           TextView executorProvider, CircularImageView eventFactoryProvider,
                           TextView metadataProvider) {
    type = 9;
    this.appContextProvider = appContextProvider;
    this.schedulerProvider = schedulerProvider;
    this.workManagerProvider = workManagerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.executorProvider = executorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.metadataProvider = metadataProvider;
    alias();
    this.title = metadataProvider;
    this.message = executorProvider;
    this.date = workManagerProvider;
    this.body = eventStoreProvider;
  }

  /**
   * Type 14, the form bind() uses: the root card is schedulerProvider, which is why getRoot lists
   * 14 with the schedulerProvider case.
   */
  public CommentItemHolder(CardView schedulerProvider, TextView workManagerProvider,
                           RelativeLayout appContextProvider, TextView executorProvider,
                           CardView eventFactoryProvider, TextView metadataProvider,
                           ImageView eventStoreProvider) {
    type = 14;
    this.schedulerProvider = schedulerProvider;
    this.workManagerProvider = workManagerProvider;
    this.appContextProvider = appContextProvider;
    this.executorProvider = executorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.metadataProvider = metadataProvider;
    this.eventStoreProvider = eventStoreProvider;
    alias();
  }

  /**
   * Type 13: the root card is in appContextProvider, with five TextViews and an image in the other
   * slots.
   */
  public CommentItemHolder(CardView appContextProvider, TextView workManagerProvider,
                           TextView schedulerProvider, ImageView eventStoreProvider,
                           TextView executorProvider, TextView eventFactoryProvider,
                           TextView metadataProvider) {
    type = 13;
    this.appContextProvider = appContextProvider;
    this.workManagerProvider = workManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.executorProvider = executorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.metadataProvider = metadataProvider;
    alias();
  }

  /**
   * Type 6: two CardViews, the root in appContextProvider and an inner one in schedulerProvider;
   * getCardViewRoot names type 6 so that the root is returned.
   */
  public CommentItemHolder(CardView appContextProvider, CardView schedulerProvider,
                           ImageView eventStoreProvider, TextView workManagerProvider,
                           TextView executorProvider, FrameLayout eventFactoryProvider,
                           TextView metadataProvider) {
    type = 6;
    this.appContextProvider = appContextProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.workManagerProvider = workManagerProvider;
    this.executorProvider = executorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.metadataProvider = metadataProvider;
    alias();
  }

  /**
   * Type 11: its three CardViews sit in appContextProvider (the root), schedulerProvider and
   * executorProvider, and its Button goes in eventFactoryProvider.
   */
  public CommentItemHolder(CardView appContextProvider, CardView schedulerProvider,
                           TextView workManagerProvider, ImageView eventStoreProvider,
                           CardView executorProvider, TextView metadataProvider,
                           Button eventFactoryProvider) {
    type = 11;
    this.appContextProvider = appContextProvider;
    this.schedulerProvider = schedulerProvider;
    this.workManagerProvider = workManagerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.executorProvider = executorProvider;
    this.metadataProvider = metadataProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    alias();
  }

  /**
   * Type 4: the root LinearLayout is schedulerProvider, the included toolbar binding is
   * metadataProvider and the player view is eventFactoryProvider. The RelativeLayout in
   * appContextProvider is an inner layout.
   */
  public CommentItemHolder(LinearLayout schedulerProvider, ImageView eventStoreProvider,
                           ImageView executorProvider, RelativeLayout appContextProvider,
                           TextView workManagerProvider, ToolbarBinding metadataProvider,
                           YouTubePlayerView eventFactoryProvider) {
    type = 4;
    this.schedulerProvider = schedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.executorProvider = executorProvider;
    this.appContextProvider = appContextProvider;
    this.workManagerProvider = workManagerProvider;
    this.metadataProvider = metadataProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    alias();
  }

  /**
   * Type 1: as in type 4, the root LinearLayout is schedulerProvider and the RelativeLayout in
   * appContextProvider is inner; the list is in executorProvider.
   */
  public CommentItemHolder(LinearLayout schedulerProvider, TextView workManagerProvider,
                           ImageView eventStoreProvider, RelativeLayout appContextProvider,
                           TextView eventFactoryProvider, RecyclerView executorProvider,
                           ToolbarBinding metadataProvider) {
    type = 1;
    this.schedulerProvider = schedulerProvider;
    this.workManagerProvider = workManagerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.appContextProvider = appContextProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.executorProvider = executorProvider;
    this.metadataProvider = metadataProvider;
    alias();
  }

  /**
   * Type 12: the root LinearLayout is in appContextProvider and the GifImageView in
   * schedulerProvider.
   */
  public CommentItemHolder(LinearLayout appContextProvider, GifImageView schedulerProvider,
                           Button eventFactoryProvider, TextView workManagerProvider,
                           LinearLayout executorProvider, ImageView eventStoreProvider,
                           TextView metadataProvider) {
    type = 12;
    this.appContextProvider = appContextProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.executorProvider = executorProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.metadataProvider = metadataProvider;
    alias();
  }

  /**
   * Type 7: the root RelativeLayout is in appContextProvider. After alias(), this constructor also
   * exposes the button, the two message texts, the list, the refresh layout and the title under
   * the named fields, which stay null for other types.
   */
  public CommentItemHolder(RelativeLayout appContextProvider, Button eventFactoryProvider,
                           TextView workManagerProvider, TextView schedulerProvider,
                           RecyclerView executorProvider, SwipeRefreshLayout eventStoreProvider,
                           TextView metadataProvider) {
    type = 7;
    this.appContextProvider = appContextProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.metadataProvider = metadataProvider;
    alias();
    this.floatingBuy = eventFactoryProvider;
    this.noDataText = workManagerProvider;
    this.noInternetText = schedulerProvider;
    this.recycler = executorProvider;
    this.swipeRefresh = eventStoreProvider;
    this.titleText = metadataProvider;
  }

  /**
   * Type 5: the root RelativeLayout is in appContextProvider, with an EditText in metadataProvider
   * and a Button in eventFactoryProvider.
   */
  public CommentItemHolder(RelativeLayout appContextProvider, ImageView eventStoreProvider,
                           RelativeLayout schedulerProvider, RecyclerView executorProvider,
                           RelativeLayout workManagerProvider, EditText metadataProvider,
                           Button eventFactoryProvider) {
    type = 5;
    this.appContextProvider = appContextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
    this.workManagerProvider = workManagerProvider;
    this.metadataProvider = metadataProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    alias();
  }

  /**
   * Type 0: the root RelativeLayout is in appContextProvider, the SeeMoreTextView in
   * schedulerProvider and the toolbar binding in metadataProvider.
   */
  public CommentItemHolder(RelativeLayout appContextProvider, SeeMoreTextView schedulerProvider,
                           ImageView eventStoreProvider, TextView workManagerProvider,
                           RecyclerView executorProvider, Button eventFactoryProvider,
                           ToolbarBinding metadataProvider) {
    type = 0;
    this.appContextProvider = appContextProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.workManagerProvider = workManagerProvider;
    this.executorProvider = executorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.metadataProvider = metadataProvider;
    alias();
  }

  /**
   * Type 2: the three extended buttons fill schedulerProvider, workManagerProvider and
   * executorProvider. alias() also names them saveFab, downloadFab and primaryFab, together with
   * the loading image, the PDF pager and the progress bar.
   */
  public CommentItemHolder(RelativeLayout appContextProvider,
                           ExtendedFloatingActionButton schedulerProvider,
                           ExtendedFloatingActionButton workManagerProvider,
                           ExtendedFloatingActionButton executorProvider,
                           ImageView eventStoreProvider,
                           VerticalPdfViewPager eventFactoryProvider,
                           ProgressBar metadataProvider) {
    type = 2;
    this.appContextProvider = appContextProvider;
    this.schedulerProvider = schedulerProvider;
    this.workManagerProvider = workManagerProvider;
    this.executorProvider = executorProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.metadataProvider = metadataProvider;
    alias();
  }

  /**
   * Type 3: the root RelativeLayout is in appContextProvider, and the Toolbar widget itself, not a
   * binding, is in schedulerProvider.
   */
  public CommentItemHolder(RelativeLayout appContextProvider, Toolbar schedulerProvider,
                           TextView workManagerProvider, LinearLayout eventStoreProvider,
                           RecyclerView executorProvider, FrameLayout eventFactoryProvider,
                           LinearLayout metadataProvider) {
    type = 3;
    this.appContextProvider = appContextProvider;
    this.schedulerProvider = schedulerProvider;
    this.workManagerProvider = workManagerProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.executorProvider = executorProvider;
    this.eventFactoryProvider = eventFactoryProvider;
    this.metadataProvider = metadataProvider;
    alias();
  }

  /**
   * Copies the seven fields into primary through septenary in declaration order, so every type
   * shares the same positional names; in type 7, for example, quinary is the RecyclerView.
   */
  private void alias() {
    primary = appContextProvider;
    secondary = schedulerProvider;
    tertiary = eventStoreProvider;
    quaternary = workManagerProvider;
    quinary = executorProvider;
    senary = eventFactoryProvider;
    septenary = metadataProvider;
    // Only the type-2 form gets its names here. The type-9 and type-7 names are set by their own
    // constructors after this call instead.
    if (type == 2) {
      saveFab = schedulerProvider;
      downloadFab = workManagerProvider;
      primaryFab = executorProvider;
      loadingImage = eventStoreProvider;
      pdfViewPager = eventFactoryProvider;
      progressBar = metadataProvider;
    }
  }

  /**
   * Types 1, 4 and 14 keep their root in schedulerProvider, and every other view type keeps it in
   * appContextProvider. For type 15 the default branch casts a Provider to View.
   */
  public View getRoot() {
    switch (type) {
      case 1:
      case 4:
      case 14:
        return (View) schedulerProvider;
      default:
        return (View) appContextProvider;
    }
  }

  /**
   * Returns the same as getCardViewRoot, so it throws ClassCastException for LinearLayout-rooted
   * types such as 10, whose chosen slot holds no CardView.
   */
  public CardView getCardView() {
    return getCardViewRoot();
  }
}
