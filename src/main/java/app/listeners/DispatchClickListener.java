/*
 * One click listener type serves many screens. Each constructor stores three references plus a
 * kind number, and onClick switches on kind to cast those references back and run one screen's
 * action. The actions cover confirming a report dialog in live players, opening study material or
 * downloaded files, deleting downloads after a confirm dialog, opening support contacts, starting
 * or resuming tests, sharing a course, and showing test results from a dialog. The listener keeps
 * no state beyond its final fields, and every effect goes through the stored activities, adapters,
 * fragments and dialogs.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExoActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.activity.LivePlayer2Activity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.adapter.NewDownloadPdfAdapter;
import com.tornevo.core.adapter.NewDownloadVideoAdapter;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.NewDownloadModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.SocialHelpModel;
import com.tornevo.core.model.SocialTypes;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.TestTitleModel;
import com.reed.learning.R;

import app.adapter.CourseAdapter;
import app.adapter.CourseAdapter6;
import app.adapter.DownloadDeleteListener;
import app.adapter.HorizontalEbookAdapter;
import app.adapter.SocialHelpAdapter;
import app.adapter.StudyAdapter;
import app.adapter.TestSeriesAdapter4;
import app.binding.CardItemHolder;
import app.binding.CommentItemHolder;
import app.binding.CourseEBookBinding;
import app.contract.TestView;
import timber.log.Timber;
import app.ui.NewTestPdfFragment;
import app.ui.TestSeriesDetailFragment;
import app.ui.TestSubjectiveFragment;
import app.util.AppUtils;

import java.io.File;
import java.util.Objects;

/**
 * Instances are immutable. Each kind expects the exact types its own constructor stored, so
 * pairing a kind with references meant for another constructor makes the casts in onClick throw
 * ClassCastException.
 */
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Second reference. Depending on kind it is a one-element Boolean array, a model, a list
     * holder or a fragment.
     */
    public final Object data;
    /**
     * Third reference. Depending on kind it is a dialog, a Context, an adapter or a view holder.
     */
    public final Object extra;
    /**
     * First reference. It is a live-player activity, an adapter or a Context for most kinds, a
     * model for kinds 4, 9 and 13 to 15, and a binding for kind 12.
     */
    public final Object target;
    /**
     * Branch selector fixed at construction. Each value from 0 to 15 is set by exactly one
     * constructor.
     */
    public final int kind;

    /**
     * Kind 10. The Context is only checked for its activity type when the click happens, not here.
     */
    public DispatchClickListener(Context context, CourseModel courseModel, CourseAdapter6 courseAdapter6) {
        this.kind = 10;
        this.target = context;
        this.data = courseModel;
        this.extra = courseAdapter6;
    }

    /**
     * Kind 0. The array is kept by reference, so whatever writes its first element after
     * construction decides the outcome of the click.
     */
    public DispatchClickListener(ExoLiveActivity exoLiveActivity, Boolean[] boolArr, Dialog dialog) {
        this.kind = 0;
        this.target = exoLiveActivity;
        this.data = boolArr;
        this.extra = dialog;
    }

    /**
     * Kind 1: the same check-and-dismiss flow as kind 0, but on LivePlayer1Activity.
     */
    public DispatchClickListener(LivePlayer1Activity livePlayer1Activity, Boolean[] boolArr, Dialog dialog) {
        this.kind = 1;
        this.target = livePlayer1Activity;
        this.data = boolArr;
        this.extra = dialog;
    }

    /**
     * Kind 2: the same flow as kind 0, but on LivePlayer2Activity.
     */
    public DispatchClickListener(LivePlayer2Activity livePlayer2Activity, Boolean[] boolArr, Dialog dialog) {
        this.kind = 2;
        this.target = livePlayer2Activity;
        this.data = boolArr;
        this.extra = dialog;
    }

    /**
     * Kind 6: asks for confirmation before the adapter deletes this holder's download.
     */
    public DispatchClickListener(NewDownloadPdfAdapter newDownloadPdfAdapter, NewDownloadPdfAdapter.PdfDownloadViewHolder pdfDownloadViewHolder, Context context) {
        this.kind = 6;
        this.target = newDownloadPdfAdapter;
        this.data = pdfDownloadViewHolder;
        this.extra = context;
    }

    /**
     * Kind 5: opens a downloaded PDF. The model may be null, and onClick reports that case with an
     * error toast.
     */
    public DispatchClickListener(NewDownloadPdfAdapter newDownloadPdfAdapter, NewDownloadModel newDownloadModel, Context context) {
        this.kind = 5;
        this.target = newDownloadPdfAdapter;
        this.data = newDownloadModel;
        this.extra = context;
    }

    /**
     * Kind 8: the video-adapter counterpart of kind 6.
     */
    public DispatchClickListener(NewDownloadVideoAdapter newDownloadVideoAdapter, NewDownloadVideoAdapter.VideoDownloadViewHolder videoDownloadViewHolder, Context context) {
        this.kind = 8;
        this.target = newDownloadVideoAdapter;
        this.data = videoDownloadViewHolder;
        this.extra = context;
    }

    /**
     * Kind 7: plays a downloaded video. A null model is handled the same way as a missing file.
     */
    public DispatchClickListener(NewDownloadVideoAdapter newDownloadVideoAdapter, NewDownloadModel newDownloadModel, Context context) {
        this.kind = 7;
        this.target = newDownloadVideoAdapter;
        this.data = newDownloadModel;
        this.extra = context;
    }

    /**
     * Kind 9. Here the model is stored first, and its type picks mail, dialer or generic link
     * handling.
     */
    public DispatchClickListener(SocialHelpModel socialHelpModel, CardItemHolder cardItemHolder, SocialHelpAdapter socialHelpAdapter) {
        this.kind = 9;
        this.target = socialHelpModel;
        this.data = cardItemHolder;
        this.extra = socialHelpAdapter;
    }

    /**
     * Kind 4: free or already purchased material opens in the viewer, and anything else starts a
     * purchase.
     */
    public DispatchClickListener(StudyModel studyModel, CommentItemHolder commentItemHolder, HorizontalEbookAdapter horizontalEbookAdapter) {
        this.kind = 4;
        this.target = studyModel;
        this.data = commentItemHolder;
        this.extra = horizontalEbookAdapter;
    }

    /**
     * Kind 13: the result button of a test dialog in NewTestPdfFragment, which opens results
     * through the fragment's listener field.
     */
    public DispatchClickListener(TestTitleModel testTitleModel, NewTestPdfFragment newTestPdfFragment, Dialog dialog) {
        this.kind = 13;
        this.target = testTitleModel;
        this.data = newTestPdfFragment;
        this.extra = dialog;
    }

    /**
     * Kind 14: the same dialog action for TestSubjectiveFragment, which uses its callback field.
     */
    public DispatchClickListener(TestTitleModel testTitleModel, TestSubjectiveFragment testSubjectiveFragment, Dialog dialog) {
        this.kind = 14;
        this.target = testTitleModel;
        this.data = testSubjectiveFragment;
        this.extra = dialog;
    }

    /**
     * Kind 15: the same dialog action for TestSeriesDetailFragment, which uses testSeriesViewRef.
     * This is the kind handled by the default branch.
     */
    public DispatchClickListener(TestTitleModel testTitleModel, TestSeriesDetailFragment testSeriesDetailFragment, Dialog dialog) {
        this.kind = 15;
        this.target = testTitleModel;
        this.data = testSeriesDetailFragment;
        this.extra = dialog;
    }

    /**
     * Kind 3: opens a study item's link, inside the app for .pdf links and through the system
     * otherwise.
     */
    public DispatchClickListener(StudyAdapter studyAdapter, StudyModel studyModel, StudyAdapter.StudyViewHolder studyViewHolder) {
        this.kind = 3;
        this.target = studyAdapter;
        this.data = studyModel;
        this.extra = studyViewHolder;
    }

    /**
     * Kind 11: the tap on a test row. The attempt button's activated state is read when the click
     * happens, not when the listener is built.
     */
    public DispatchClickListener(TestSeriesAdapter4 testSeriesAdapter4, TestTitleModel testTitleModel, TestSeriesAdapter4.TestTitleViewHolder testTitleViewHolder) {
        this.kind = 11;
        this.target = testSeriesAdapter4;
        this.data = testTitleModel;
        this.extra = testTitleViewHolder;
    }

    /**
     * Kind 12: shares a course, with the binding's card supplying resources and context.
     */
    public DispatchClickListener(CourseEBookBinding courseEBookBinding, CourseModel courseModel, CourseAdapter courseAdapter) {
        this.kind = 12;
        this.target = courseEBookBinding;
        this.data = courseModel;
        this.extra = courseAdapter;
    }

    /**
     * Casts the stored references back according to kind and runs a single action. Every case ends
     * in a return, so no branch falls through to the next. A null stored reference makes
     * Objects.requireNonNull or the Kotlin Intrinsics checks throw NullPointerException.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.target;
                Boolean[] boolArr = (Boolean[]) this.data;
                Dialog dialog = (Dialog) this.extra;
                int i = ExoLiveActivity.DEFAULT_FLAG;
                Objects.requireNonNull(exoLiveActivity);
                // Only element 0 is read. True shows the moderator-report toast as a long toast
                // (duration 1) and closes the dialog. False keeps the dialog open and asks the
                // user to select an issue. A null element throws when it is unboxed.
                if (boolArr[0].booleanValue()) {
                    CheckoutActivity baseActivity = exoLiveActivity.activity;
                    Toast.makeText(baseActivity, baseActivity.getResources().getString(R.string.report_content_moderator), 1).show();
                    dialog.dismiss();
                    return;
                }
                CheckoutActivity baseActivity2 = exoLiveActivity.activity;
                Toast.makeText(baseActivity2, baseActivity2.getResources().getString(R.string.select_an_issue), 1).show();
                return;
            case 1:
                LivePlayer1Activity livePlayer1Activity = (LivePlayer1Activity) this.target;
                Boolean[] boolArr2 = (Boolean[]) this.data;
                Dialog dialog2 = (Dialog) this.extra;
                int i2 = LivePlayer1Activity.DEFAULT_FLAG;
                Objects.requireNonNull(livePlayer1Activity);
                if (boolArr2[0].booleanValue()) {
                    CheckoutActivity baseActivity3 = livePlayer1Activity.activity;
                    Toast.makeText(baseActivity3, baseActivity3.getResources().getString(R.string.report_content_moderator), 1).show();
                    dialog2.dismiss();
                    return;
                }
                CheckoutActivity baseActivity4 = livePlayer1Activity.activity;
                Toast.makeText(baseActivity4, baseActivity4.getResources().getString(R.string.select_an_issue), 1).show();
                return;
            case 2:
                LivePlayer2Activity livePlayer2Activity = (LivePlayer2Activity) this.target;
                Boolean[] boolArr3 = (Boolean[]) this.data;
                Dialog dialog3 = (Dialog) this.extra;
                int i3 = LivePlayer2Activity.DEFAULT_FLAG;
                Objects.requireNonNull(livePlayer2Activity);
                if (boolArr3[0].booleanValue()) {
                    CheckoutActivity baseActivity5 = livePlayer2Activity.activity;
                    Toast.makeText(baseActivity5, baseActivity5.getResources().getString(R.string.report_content_moderator), 1).show();
                    dialog3.dismiss();
                    return;
                }
                CheckoutActivity baseActivity6 = livePlayer2Activity.activity;
                Toast.makeText(baseActivity6, baseActivity6.getResources().getString(R.string.select_an_issue), 1).show();
                return;
            case 3:
                StudyAdapter studyAdapter = (StudyAdapter) this.target;
                StudyModel studyModel = (StudyModel) this.data;
                StudyAdapter.StudyViewHolder studyViewHolder = (StudyAdapter.StudyViewHolder) this.extra;
                Objects.requireNonNull(studyAdapter);
                // The suffix check is case-sensitive. For example, "notes.pdf" opens
                // PdfViewerActivity, while "notes.PDF" or a link with a query string after .pdf
                // goes to the system VIEW intent. A null link throws here.
                if (studyModel.getPdfLink().endsWith(".pdf")) {
                    ((Button) studyViewHolder.binding.viewButton).setEnabled(false);
                    // The view button is disabled first, and EnableTextRunnable is posted 2500 ms
                    // later on a Handler bound to the click thread's looper. Taps within that
                    // window reach a disabled button.
                    new Handler().postDelayed(new app.adapter.EnableTextRunnable(studyViewHolder, 0), 2500L);
                    Intent intent = new Intent(studyAdapter.activity, PdfViewerActivity.class);
                    intent.putExtra("title", studyModel.getTitle());
                    intent.putExtra("url", studyModel.getPdfLink());
                    intent.putExtra("save_flag", studyModel.getSaveFlag());
                    studyAdapter.activity.startActivity(intent);
                    return;
                }
                // A non-PDF link goes to whichever app handles ACTION_VIEW for that URI. If no app
                // handles it, startActivity throws ActivityNotFoundException.
                studyAdapter.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(studyModel.getPdfLink())));
                return;
            case 4:
                StudyModel studyModel2 = (StudyModel) this.target;
                CommentItemHolder commentItemHolder = (CommentItemHolder) this.data;
                HorizontalEbookAdapter horizontalEbookAdapter = (HorizontalEbookAdapter) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studyModel2, "$studyModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(commentItemHolder, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(horizontalEbookAdapter, "this$0");
                // A null freeStatus skips every price check and uses the viewer launch at the
                // bottom. Otherwise a freeStatus of "1" or a purchasedStatus of "1" opens the
                // viewer. For example, freeStatus "0" with purchasedStatus "0" sets the price
                // label and starts a purchase. A non-numeric status string makes Integer.parseInt
                // throw NumberFormatException.
                if (studyModel2.getFreeStatus() != null) {
                    String freeStatus = studyModel2.getFreeStatus();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(freeStatus, "studyModel.freeStatus");
                    if (Integer.parseInt(freeStatus) != 1) {
                        String purchasedStatus = studyModel2.getPurchasedStatus();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(purchasedStatus, "studyModel.purchasedStatus");
                        if (Integer.parseInt(purchasedStatus) != 1) {
                            ((TextView) commentItemHolder.quaternary).setText(AppUtils.prefixRs(studyModel2.getPrice()));
                            String freeStatus2 = studyModel2.getFreeStatus();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(freeStatus2, "studyModel.freeStatus");
                            if (Integer.parseInt(freeStatus2) != 1) {
                                MainActivity mainActivity = horizontalEbookAdapter.activity;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(mainActivity);
                                String id = studyModel2.getId();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "studyModel.id");
                                // startPurchase receives the material id parsed as an int, the
                                // StudyMaterial purchase key, the title and the price. The
                                // checkNotNull above throws if the adapter has no activity.
                                mainActivity.startPurchase(Integer.parseInt(id), PurchaseType.StudyMaterial.getKey(), studyModel2.getTitle(), studyModel2.getPrice(), horizontalEbookAdapter.activity, 0, 0, null);
                                return;
                            }
                            return;
                        }
                    }
                    // Reached when freeStatus or purchasedStatus is "1". The viewer starts from
                    // the card's context with the same title, url and save_flag extras as the
                    // null-status path.
                    Intent intent2 = new Intent(commentItemHolder.getCardView().getContext(), PdfViewerActivity.class);
                    intent2.putExtra("title", studyModel2.getTitle());
                    intent2.putExtra("url", studyModel2.getPdfLink());
                    intent2.putExtra("save_flag", studyModel2.getSaveFlag());
                    commentItemHolder.getCardView().getContext().startActivity(intent2);
                    return;
                }
                Intent intent3 = new Intent(commentItemHolder.getCardView().getContext(), PdfViewerActivity.class);
                intent3.putExtra("title", studyModel2.getTitle());
                intent3.putExtra("url", studyModel2.getPdfLink());
                intent3.putExtra("save_flag", studyModel2.getSaveFlag());
                commentItemHolder.getCardView().getContext().startActivity(intent3);
                return;
            case 5:
                NewDownloadPdfAdapter newDownloadPdfAdapter = (NewDownloadPdfAdapter) this.target;
                NewDownloadModel newDownloadModel = (NewDownloadModel) this.data;
                Context context = (Context) this.extra;
                Objects.requireNonNull(newDownloadPdfAdapter);
                // A null model, or a file the adapter reports as missing, gets a short error toast
                // (duration 0) instead of opening the viewer.
                if (newDownloadModel == null || newDownloadPdfAdapter.isFileMissing(newDownloadModel)) {
                    Toast.makeText(context, context.getResources().getString(R.string.download_file_error), 0).show();
                    return;
                }
                Intent intent4 = new Intent(context, PdfViewerActivity.class);
                // The viewer receives the local file URI under "uri" and the remote link under
                // "url".
                Uri fromFile = Uri.fromFile(new File(newDownloadModel.getSavedPath()));
                intent4.putExtra("title", newDownloadModel.getName());
                intent4.putExtra("uri", fromFile);
                intent4.putExtra("url", newDownloadModel.getDownloadLink());
                intent4.putExtra("save_flag", newDownloadModel.getSaveFlag());
                context.startActivity(intent4);
                return;
            case 6:
                NewDownloadPdfAdapter newDownloadPdfAdapter2 = (NewDownloadPdfAdapter) this.target;
                NewDownloadPdfAdapter.PdfDownloadViewHolder pdfDownloadViewHolder = (NewDownloadPdfAdapter.PdfDownloadViewHolder) this.data;
                Context context2 = (Context) this.extra;
                Objects.requireNonNull(newDownloadPdfAdapter2);
                Uri.parse(pdfDownloadViewHolder.download.getUrl());
                // Only the positive button acts, handing the adapter and holder to
                // DownloadDeleteListener. The negative button has no listener, so it just closes
                // the dialog.
                new AlertDialog.Builder(context2).setMessage(context2.getString(R.string.delete_title)).setPositiveButton(R.string.delete, new DownloadDeleteListener(newDownloadPdfAdapter2, pdfDownloadViewHolder)).setNegativeButton(R.string.cancel, null).show();
                return;
            case 7:
                NewDownloadVideoAdapter newDownloadVideoAdapter = (NewDownloadVideoAdapter) this.target;
                NewDownloadModel newDownloadModel2 = (NewDownloadModel) this.data;
                Context context3 = (Context) this.extra;
                Objects.requireNonNull(newDownloadVideoAdapter);
                // The same missing-file guard as kind 5.
                if (newDownloadModel2 == null || newDownloadVideoAdapter.isFileMissing(newDownloadModel2)) {
                    Toast.makeText(context3, context3.getResources().getString(R.string.download_file_error), 0).show();
                    return;
                }
                Intent intent5 = new Intent(context3, ExoActivity.class);
                intent5.putExtra("path", newDownloadModel2.getSavedPath());
                intent5.putExtra("title", newDownloadModel2.getName());
                // A null or empty stored key is replaced with a fixed default string before
                // ExoActivity is launched with the saved path and name.
                intent5.putExtra("key", AppUtils.isNullOrEmpty(newDownloadModel2.getKey()) ? "abcdefg" : newDownloadModel2.getKey());
                context3.startActivity(intent5);
                return;
            case 8:
                NewDownloadVideoAdapter newDownloadVideoAdapter2 = (NewDownloadVideoAdapter) this.target;
                NewDownloadVideoAdapter.VideoDownloadViewHolder videoDownloadViewHolder = (NewDownloadVideoAdapter.VideoDownloadViewHolder) this.data;
                Context context4 = (Context) this.extra;
                Objects.requireNonNull(newDownloadVideoAdapter2);
                Uri.parse(videoDownloadViewHolder.download.getUrl());
                // The same confirm-then-delete flow as kind 6, using the video adapter and holder.
                new AlertDialog.Builder(context4).setMessage(context4.getString(R.string.delete_title)).setPositiveButton(R.string.delete, new DownloadDeleteListener(newDownloadVideoAdapter2, videoDownloadViewHolder)).setNegativeButton(R.string.cancel, null).show();
                return;
            case 9:
                SocialHelpModel socialHelpModel = (SocialHelpModel) this.target;
                CardItemHolder cardItemHolder = (CardItemHolder) this.data;
                SocialHelpAdapter socialHelpAdapter = (SocialHelpAdapter) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardItemHolder, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socialHelpAdapter, "this$0");
                SocialTypes type = socialHelpModel.getType();
                // Switching on the enum throws NullPointerException if getType returns null.
                switch (type) {
                    case EMAIL:
                        // The model text is appended to "mailto:" unchanged. If no mail app is
                        // found, the exception is caught and a short toast reports it.
                        try {
                            Intent intent7 = new Intent("android.intent.action.VIEW", Uri.parse("mailto:" + socialHelpModel.getText()));
                            cardItemHolder.getCardView().getContext().startActivity(intent7);
                        } catch (Exception e) {
                            Toast.makeText(cardItemHolder.getCardView().getContext(), "No App Found", 0).show();
                        }
                        return;
                    case PHONE:
                        // ACTION_DIAL only places the number in a dialer and does not call, so no
                        // call permission is involved.
                        Intent intent6 = new Intent("android.intent.action.DIAL");
                        intent6.setData(Uri.parse("tel:" + socialHelpModel.getText()));
                        cardItemHolder.getCardView().getContext().startActivity(intent6);
                        return;
                    default:
                        // Any other type treats the text itself as a URI for ACTION_VIEW, so it
                        // must be a complete link for an app to accept it.
                        String text = socialHelpModel.getText();
                        cardItemHolder.getCardView().getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(text)));
                        return;
                }
            case 10:
                Context context5 = (Context) this.target;
                CourseModel courseModel = (CourseModel) this.data;
                CourseAdapter6 courseAdapter6 = (CourseAdapter6) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseAdapter6, "this$0");
                // Only CourseActivity and MainActivity hosts open the test series, passing the
                // course id, the test series id and the adapter's isPaid. Any other Context makes
                // the click do nothing.
                if (context5 instanceof CourseActivity) {
                    ((CourseActivity) context5).openTestSeries(courseModel.getId(), courseModel.getTest_series_id(), courseAdapter6.isPaid);
                    return;
                } else if (context5 instanceof MainActivity) {
                    ((MainActivity) context5).openTestSeries(courseModel.getId(), courseModel.getTest_series_id(), courseAdapter6.isPaid);
                    return;
                } else {
                    return;
                }
            case 11:
                TestSeriesAdapter4 testSeriesAdapter4 = (TestSeriesAdapter4) this.target;
                TestTitleModel testTitleModel = (TestTitleModel) this.data;
                TestSeriesAdapter4.TestTitleViewHolder testTitleViewHolder = (TestSeriesAdapter4.TestTitleViewHolder) this.extra;
                // The adapter callback's onRetry runs first on every click, whatever the checks
                // below decide.
                TestSeriesAdapter4.TestSeriesListener testSeriesListener = testSeriesAdapter4.callback;
                if (testSeriesListener != null) {
                    testSeriesListener.onRetry();
                }
                // A null or empty question URL stops here with the not-published toast.
                if (AppUtils.isNullOrEmpty(testTitleModel.getTestQuestionUrl())) {
                    Toast.makeText(testSeriesAdapter4.context, testSeriesAdapter4.context.getResources().getString(R.string.test_not_published), 0).show();
                } else if (testTitleViewHolder.binding.attemptButton.isActivated()) {
                    // Access is granted when freeFlag is anything but "0", or when
                    // AppUtils.isNull(isPaid) is false and isPaid is not "0". For example,
                    // freeFlag "0" with isPaid "1" passes, while freeFlag "0" with isPaid "0" gets
                    // the purchase toast.
                    if (!"0".equals(testTitleModel.getFreeFlag()) || (!AppUtils.isNull(testSeriesAdapter4.isPaid) && !"0".equals(testSeriesAdapter4.isPaid))) {
                        // These two lines only log. isTestAttemptPresent is called again below to
                        // make the actual decision.
                        Timber.d("testSeriesViewModel.isTestAttemptPresent(testTitleModel) :%s", testSeriesAdapter4.helper.isTestAttemptPresent(testTitleModel));
                        Timber.d(testTitleModel.toString());
                        // Start and end are parsed with the adapter's server date format and then
                        // compared with System.currentTimeMillis().
                        long parseTime = AppUtils.parseTime(testTitleModel.getDateTime(), testSeriesAdapter4.serverDateFormat);
                        long parseTime2 = AppUtils.parseTime(testTitleModel.getEndDateTime(), testSeriesAdapter4.serverDateFormat);
                        long currentTimeMillis = System.currentTimeMillis();
                        // The test can be taken or resumed when any time condition holds and no
                        // completed attempt exists. The time conditions are: now inside
                        // start..end, start equal to end, start after end, start in the future, or
                        // an end that fails isValidDateTime. For example, with start 1000 and end
                        // 2000, a tap at 1500 qualifies. A tap at 2500, with a valid end and a
                        // past start, fails and goes to mode 3 instead.
                        if (((currentTimeMillis >= parseTime && currentTimeMillis <= parseTime2) || (parseTime == parseTime2) || (currentTimeMillis >= parseTime && parseTime > parseTime2) || AppUtils.isFuture(testTitleModel.getDateTime()) || !AppUtils.isValidDateTime(testTitleModel.getEndDateTime()) || parseTime > parseTime2) && (!testSeriesAdapter4.helper.isTestAttemptPresent(testTitleModel) || !testSeriesAdapter4.helper.getTestAttempt(testTitleModel).isCompleted())) {
                            // An unfinished attempt that already exists is reopened in mode 2
                            // behind the progress indicator. If there is none, startTest begins a
                            // new attempt.
                            if (testSeriesAdapter4.helper.isTestAttemptPresent(testTitleModel)) {
                                testSeriesAdapter4.activity.showProgress();
                                testSeriesAdapter4.helper.setTestMode(2);
                                testSeriesAdapter4.helper.openTest(testTitleModel);
                            } else {
                                testSeriesAdapter4.helper.startTest(testTitleModel, false);
                            }
                        } else {
                            // Reached when the time checks fail or the attempt is already
                            // completed. Mode 3 is the same mode that the result dialogs of kinds
                            // 13 to 15 set.
                            testSeriesAdapter4.activity.showProgress();
                            testSeriesAdapter4.helper.setTestMode(3);
                            testSeriesAdapter4.helper.openTest(testTitleModel);
                        }
                    } else {
                        Toast.makeText(testSeriesAdapter4.context, "You have to purchase the course to view this TestSeries", 0).show();
                    }
                } else if (testSeriesAdapter4.helper.isTestAttemptPresent(testTitleModel) && testSeriesAdapter4.helper.getTestAttempt(testTitleModel).isCompleted()) {
                    // With the button inactive, the toast depends on the attempt's state:
                    // completed, present but unfinished, or absent.
                    Toast.makeText(testSeriesAdapter4.context, testSeriesAdapter4.context.getResources().getString(R.string.show_result_error), 0).show();
                } else if (testSeriesAdapter4.helper.isTestAttemptPresent(testTitleModel)) {
                    Toast.makeText(testSeriesAdapter4.context, testSeriesAdapter4.context.getResources().getString(R.string.resume_disabled_error), 0).show();
                } else {
                    Toast.makeText(testSeriesAdapter4.context, testSeriesAdapter4.context.getResources().getString(R.string.attempt_disabled_error), 0).show();
                }
                return;
            case 12:
                CourseEBookBinding courseEBookBinding = (CourseEBookBinding) this.target;
                CourseModel courseModel2 = (CourseModel) this.data;
                CourseAdapter courseAdapter2 = (CourseAdapter) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseEBookBinding, "$this_apply");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseModel2, "$model");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(courseAdapter2, "this$0");
                // The message joins the course_get string, the quoted course name, course_get_from
                // filled with the app name, and a fixed download line. shareAppLogo then shares it
                // from the card's context.
                String str = ((CardView) courseEBookBinding.viewMatrix).getResources().getString(R.string.course_get) + " \"" + courseModel2.getCourseName() + "\" " + ((CardView) courseEBookBinding.viewMatrix).getResources().getString(R.string.course_get_from, "Acme Study Hub") + "\n  Download the Acme Study Hub app now: https://play.google.com/store/apps/details?id=com.example.studyhub";
                AppUtils.shareAppLogo(((CardView) courseEBookBinding.viewMatrix).getContext(), str);
                return;
            case 13:
                TestTitleModel testTitleModel2 = (TestTitleModel) this.target;
                NewTestPdfFragment newTestPdfFragment = (NewTestPdfFragment) this.data;
                Dialog dialog4 = (Dialog) this.extra;
                int i6 = NewTestPdfFragment.NO_OFFSET;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testTitleModel2, "$testTitleModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newTestPdfFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog4, "$dialog");
                // areEqual is null-safe, so a null showResult falls through to the toast instead
                // of throwing. Only exactly "1" opens the results.
                if (kotlin.jvm.internal.Intrinsics.areEqual("1", testTitleModel2.getShowResult())) {
                    // An unset testSeriesViewModel throws UninitializedPropertyAccessException, so
                    // the dialog is never dismissed on that path.
                    if (newTestPdfFragment.testSeriesViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                    // Results open through the fragment's TestView in mode 3. A null listener also
                    // throws, which likewise skips the dismiss.
                    TestView testView = newTestPdfFragment.listener;
                    if (testView != null) {
                        testView.setTestMode(3);
                        testView.openTest(testTitleModel2);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("testTitleFragmentListener");
                        throw null;
                    }
                } else {
                    Toast.makeText(newTestPdfFragment.context, newTestPdfFragment.getResources().getString(R.string.show_result_error), 0).show();
                }
                // Runs after either the results open or the toast shows.
                dialog4.dismiss();
                return;
            case 14:
                TestTitleModel testTitleModel3 = (TestTitleModel) this.target;
                TestSubjectiveFragment testSubjectiveFragment = (TestSubjectiveFragment) this.data;
                Dialog dialog5 = (Dialog) this.extra;
                int i7 = TestSubjectiveFragment.DEFAULT_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testTitleModel3, "$testTitleModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testSubjectiveFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog5, "$dialog");
                // The same rule as kind 13, except the TestView comes from the fragment's callback
                // field.
                if (kotlin.jvm.internal.Intrinsics.areEqual("1", testTitleModel3.getShowResult())) {
                    if (testSubjectiveFragment.testSeriesViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                    TestView testView2 = testSubjectiveFragment.callback;
                    if (testView2 != null) {
                        testView2.setTestMode(3);
                        testView2.openTest(testTitleModel3);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("testTitleFragmentListener");
                        throw null;
                    }
                } else {
                    // The text is looked up through requireActivity, which throws
                    // IllegalStateException if the fragment is no longer attached.
                    Toast.makeText(testSubjectiveFragment.context, testSubjectiveFragment.requireActivity().getResources().getString(R.string.show_result_error), 0).show();
                }
                dialog5.dismiss();
                return;
            // Every constructor sets a distinct kind from 0 to 15, so this branch runs only for
            // kind 15.
            default:
                TestTitleModel testTitleModel4 = (TestTitleModel) this.target;
                TestSeriesDetailFragment testSeriesDetailFragment = (TestSeriesDetailFragment) this.data;
                Dialog dialog6 = (Dialog) this.extra;
                int i8 = TestSeriesDetailFragment.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testTitleModel4, "$testTitleModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testSeriesDetailFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog6, "$dialog");
                if (kotlin.jvm.internal.Intrinsics.areEqual("1", testTitleModel4.getShowResult())) {
                    if (testSeriesDetailFragment.testSeriesViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                    // Here the TestView comes from testSeriesViewRef. Otherwise the flow matches
                    // kind 13, including throwing before the dismiss when it is unset.
                    TestView testView3 = testSeriesDetailFragment.testSeriesViewRef;
                    if (testView3 != null) {
                        testView3.setTestMode(3);
                        testView3.openTest(testTitleModel4);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("testTitleFragmentListener");
                        throw null;
                    }
                } else {
                    Toast.makeText(testSeriesDetailFragment.context, testSeriesDetailFragment.getResources().getString(R.string.show_result_error), 0).show();
                }
                dialog6.dismiss();
                return;
        }
    }
}
