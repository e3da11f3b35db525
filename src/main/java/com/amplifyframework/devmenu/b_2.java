/*
 * Routes clicks for many screens and list adapters through one View.OnClickListener. Each
 * constructor pairs a target with the item or view it acts on and fixes a kind number. onClick
 * switches on that number, casts both objects back to the types that constructor took, and runs
 * that screen's action. The actions fall into a few groups: course purchase from an upsell dialog,
 * phone-number checks in callback dialogs, posting a live doubt to a Firebase database and then an
 * HTTP API, payment bottom-sheet setup, fragment replacement, and starting activities with intent
 * extras. Nothing carries over between clicks except the three final fields; the rest is read from
 * or written to the target's own fields at click time.
 */
package com.amplifyframework.devmenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tornevo.core.activity.CategorizedCourseActivity;
import com.tornevo.core.activity.CounsellingActivity;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.CourseLiveDoubtsActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FacultyActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.FullImageViewActivity;
import com.tornevo.core.activity.GoogleDriveCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StreamingActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.UpTeacherDetailsActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.AskCourseLiveDoubtModel;
import com.tornevo.core.model.AudioModel;
import com.tornevo.core.model.ComboModel;
import com.tornevo.core.model.CounsellingDataModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CoursePricingPlansModel;
import com.tornevo.core.model.DoubtCommentDataModel;
import com.tornevo.core.model.FacultyDataModel;
import com.tornevo.core.model.FeedDataModel;
import com.tornevo.core.model.FirebaseLiveDoubtModel;
import com.tornevo.core.model.HlsQualityModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.PaymentDetailsModel;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.StudyModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.reed.learning.R;

import app.api.AppApiService;
import app.util.AppUtils;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.CustomResponseCallback6;
import app.viewmodel.LiveChatViewModel;
import app.binding.FacultyItemBinding;
import com.google.gson.Gson;
import com.google.gson.internal.bind.JsonTreeWriter;
import app.listeners.CounsellingClickHandler;
import app.listeners.MainActivityClickHandler;
import app.listeners.MainPaymentClickListener;
import app.adapter.AllRecordAdapter;
import app.adapter.AudioAdapter;
import app.adapter.CategoryAdapter;
import app.adapter.ComboAdapter;
import app.adapter.CounsellingAdapter;
import app.adapter.CourseCategoryAdapter;
import app.adapter.CourseCategoryAdapter3;
import app.adapter.CoursePricingAdapter;
import app.adapter.DoubtCommentAdapter;
import app.adapter.ExamCategoryAdapter;
import app.adapter.FeaturedVideoAdapter;
import app.adapter.FeedAdapter;
import app.adapter.PdfVideoAdapter;
import app.adapter.QualityAdapter;
import app.adapter.StudyAdapter;
import app.adapter.SubjectAdapter;
import app.binding.DialogPaymentsBinding;
import app.binding.ElementOptionsBinding;
import app.binding.ScreenProvider;
import com.google.firebase.database.DatabaseReference;
import app.ui.CategorizedCourseFragment2;
import app.ui.CourseCategoryFragment;
import app.ui.CourseCategoryFragment2;
import app.ui.CourseFragment;
import app.ui.CourseHomeFragment;
import app.ui.TeacherCourseFragment2;
import timber.log.Timber;
import app.contract.FeedView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code kind} selects which screen's handler runs for the
 * given target and payload.
 */
public final class b_2 implements View.OnClickListener {
    /**
     * Case selector for onClick. Each constructor sets a fixed value from 1 to 29, and 29 has no
     * case of its own, so it falls to the default branch.
     */
    public final int kind;
    /**
     * The screen, adapter, view holder, binding or view interface the click acts on. It is held as
     * Object and cast in onClick to the type the matching constructor accepted.
     */
    public final Object target;
    /**
     * Only the constructors assign these final fields, so each kind always arrives with the target
     * and payload types its case casts to. That is why the unchecked casts in onClick hold.
     */
    public final Object payload;

    /**
     * Called by Android on the main thread for each tap. No case catches exceptions, so a
     * NumberFormatException from parsing an id or flag, or a ClassCastException from a listener
     * cast, propagates out of the click.
     */
    @Override
    public final void onClick(View v) {

        // Running sum of add-on prices; only kind 6 uses it.
        int total;
        switch (kind) {
            // Buy-course action from an upsell dialog on the categorized course screen. Kinds 2, 5
            // and 9 repeat the same steps on other activities.
            case 1: {
                CategorizedCourseActivity activity = (CategorizedCourseActivity) target;
                CourseModel course = (CourseModel) payload;
                // The dialog is closed only if it is showing, so the payment flow does not start
                // underneath it.
                if (activity.upsellDialog.isShowing()) activity.upsellDialog.dismiss();
                // The chosen add-ons are saved as JSON under this key before payment starts.
                // apply() writes asynchronously, and the map stored is the one held at click time.
                activity.prefs.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upsellItems)).apply();
                // parseInt throws NumberFormatException for a non-numeric course id, which ends
                // the click before any payment call.
                int courseId = Integer.parseInt(course.getId());
                int purchaseKey = PurchaseType.Course.getKey();
                String title = course.getCourseName();
                // The price string comes from AppUtils, which is given the course and the selected
                // add-ons.
                String price = AppUtils.getTotalPriceWithAddons(course, activity.upsellItems);
                String desc = course.getPriceKicker();
                String imageUrl = course.getCourseThumbnail();
                // Passes the id, purchase type key, title, price and the activity itself, plus two
                // zero arguments. The price kicker and thumbnail travel together in a
                // PaymentDetailsModel.
                activity.makePayment(courseId, purchaseKey, title, price, activity, 0, 0, new PaymentDetailsModel(desc, imageUrl));
                break;
            }
            // Identical buy-course steps to kind 1, run against the course list activity.
            case 2: {
                CourseActivity activity = (CourseActivity) target;
                CourseModel course = (CourseModel) payload;
                if (activity.upsellDialog.isShowing()) activity.upsellDialog.dismiss();
                activity.prefs.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upsellItems)).apply();
                int courseId = Integer.parseInt(course.getId());
                int purchaseKey = PurchaseType.Course.getKey();
                String title = course.getCourseName();
                String price = AppUtils.getTotalPriceWithAddons(course, activity.upsellItems);
                String desc = course.getPriceKicker();
                String imageUrl = course.getCourseThumbnail();
                activity.makePayment(courseId, purchaseKey, title, price, activity, 0, 0, new PaymentDetailsModel(desc, imageUrl));
                break;
            }
            // Posts a live doubt in two stages. First the spinner choices and the logged-in user
            // are written to the database as a new child node. Then the key of that node is sent
            // to the course API together with the image.
            case 3: {
                ElementOptionsBinding binding = (ElementOptionsBinding) target;
                CourseLiveDoubtsActivity activity = (CourseLiveDoubtsActivity) payload;
                int requestCode = CourseLiveDoubtsActivity.REQUEST_CODE;
                // These checks throw at once if the binding or activity is null, before anything
                // is written.
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // secondaryView, tertiaryView and quaternaryView are the subject, topic and
                // question-id spinners. An empty spinner returns a null selection, and calling
                // toString on it throws.
                String subject = ((Spinner) binding.secondaryView).getSelectedItem().toString();
                String topic = ((Spinner) binding.tertiaryView).getSelectedItem().toString();
                String questionId = ((Spinner) binding.quaternaryView).getSelectedItem().toString();
                String userId = activity.loginManager.getUserId();
                String userName = activity.loginManager.getName();
                Long serverTimeStamp = 1L;
                // The sixth slot is an empty string and the timestamp field is set to 1.
                FirebaseLiveDoubtModel model = new FirebaseLiveDoubtModel(subject, topic, questionId, userId, userName, "", serverTimeStamp);
                LiveChatViewModel firebaseViewModel2 = activity.firebaseViewModel;
                // firebaseViewModel is a late-initialised property. Reading it before assignment
                // raises UninitializedPropertyAccessException rather than a plain
                // NullPointerException.
                if (firebaseViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseViewModel");
                    throw null;
                }
                // push() creates a child with a generated unique key under liveDoubtsRef, and
                // setValue writes the model there. The write is asynchronous, but the key exists
                // locally at once, so the next step can read it.
                DatabaseReference doubtRef = firebaseViewModel2.liveDoubtsRef.push();
                doubtRef.setValue(model);
                String nodeKey = doubtRef.getKey();
                // Kept on the activity so later steps can refer to the same node.
                activity.nodeKey = nodeKey;
                // getKey() returns null only for a database root, so after push() this branch is
                // normally taken.
                if (nodeKey != null) {
                    Timber.d("Firebase Node - %s", nodeKey);
                    // imageBase64 must be assigned before the click. If it is not, the else branch
                    // throws after the database node has already been written.
                    String imageBase64 = activity.imageBase64;
                    if (imageBase64 != null) {
                        // The selections are read again instead of reusing the earlier values.
                        // Both reads happen in the same main-thread call, so they match.
                        String subjectName = ((Spinner) binding.secondaryView).getSelectedItem().toString();
                        String topicName = ((Spinner) binding.tertiaryView).getSelectedItem().toString();
                        String qID = ((Spinner) binding.quaternaryView).getSelectedItem().toString();
                        String userId2 = activity.loginManager.getUserId();
                        Intrinsics.checkNotNullExpressionValue(userId2, "loginManager.userId");
                        String userName2 = activity.loginManager.getName();
                        Intrinsics.checkNotNullExpressionValue(userName2, "loginManager.name");
                        // The request repeats the subject, topic, question and user values and
                        // adds the image and the node key. The key ties the API record to the
                        // database node.
                        AskCourseLiveDoubtModel askCourseLiveDoubtModel = new AskCourseLiveDoubtModel(imageBase64, subjectName, topicName, qID, userId2, "https://courses.example/", userName2, nodeKey);
                        ConfigViewModel configViewModel = activity.viewModel;
                        if (configViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // A logged-out user gets handleErrorResponse with code 1001 and no request
                        // is sent.
                        if (configViewModel.isLoggedIn()) {
                            // The progress indicator is shown before the call is queued. The
                            // callback receives both the activity and the view model.
                            activity.showProgress();
                            AppApiService appApiService = configViewModel.courseApi;
                            Gson jsonParser = new Gson();
                            Class<AskCourseLiveDoubtModel> cls = AskCourseLiveDoubtModel.class;
                            // Gson serialises into a JsonTreeWriter, which builds an in-memory
                            // JsonElement tree instead of text. get() returns that tree, and
                            // getAsJsonObject() turns it into the JsonObject body for
                            // postLiveDoubt.
                            JsonTreeWriter requestCallBuilder = new JsonTreeWriter();
                            jsonParser.toJson(askCourseLiveDoubtModel, cls, requestCallBuilder);
                            // enqueue runs the call in the background and reports through the
                            // callback, so onClick returns straight away.
                            appApiService.postLiveDoubt(requestCallBuilder.get().getAsJsonObject()).enqueue(new CustomResponseCallback6(activity, configViewModel));
                        } else {
                            configViewModel.handleErrorResponse(activity, 1001);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageBase64");
                        throw null;
                    }
                }
                break;
            }
            // Callback-request dialog: checks the phone number typed into the dialog's EditText.
            // Kinds 7, 11 and 12 do the same check with literal strings instead of string
            // resources.
            case 4: {
                ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) target;
                EditText editText = (EditText) payload;
                int requestCode = ExampurStyleCourseActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                // Only the length is tested. Empty text shows the prompt and exactly 10 characters
                // shows success and closes the dialog. Anything else, such as 9 or 12 characters,
                // shows the 10-digit message and leaves the dialog open.
                if (editText.getText().toString().isEmpty()) {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getResources().getString(R.string.enter_phone_number), 1).show();
                } else if (editText.getText().toString().length() == 10) {
                    Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getResources().getString(R.string.request_success), 1).show();
                    activity.callbackDialog.dismiss();
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getResources().getString(R.string.enter_10_digits), 1).show();
                }
                break;
            }
            // Identical buy-course steps to kind 1, for the same activity that kind 4 serves.
            case 5: {
                ExampurStyleCourseActivity activity = (ExampurStyleCourseActivity) target;
                CourseModel course = (CourseModel) payload;
                if (activity.upsellDialog.isShowing()) activity.upsellDialog.dismiss();
                activity.prefs.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upsellItems)).apply();
                int courseId = Integer.parseInt(course.getId());
                int purchaseKey = PurchaseType.Course.getKey();
                String title = course.getCourseName();
                String price = AppUtils.getTotalPriceWithAddons(course, activity.upsellItems);
                String desc = course.getPriceKicker();
                String imageUrl = course.getCourseThumbnail();
                activity.makePayment(courseId, purchaseKey, title, price, activity, 0, 0, new PaymentDetailsModel(desc, imageUrl));
                break;
            }
            // Buy-course variant that works out the price itself. The id, title and base price
            // come from the activity's own course, while the kicker and thumbnail come from the
            // clicked course.
            case 6: {
                FitAppSliderCourseActivity activity = (FitAppSliderCourseActivity) target;
                CourseModel course = (CourseModel) payload;
                if (activity.upsellDialog.isShowing()) activity.upsellDialog.dismiss();
                activity.prefs.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upsellItems)).apply();
                int courseId = Integer.parseInt(activity.course.getId());
                int purchaseKey = PurchaseType.Course.getKey();
                String title = activity.course.getCourseName();
                total = 0;
                // Every add-on value must parse as an int. Example: base price "499" with add-ons
                // {"notes":"100","test":"50"} gives total 150, priceInt 649 and price 64900.
                for (String str : activity.upsellItems.values()) {
                    total += Integer.parseInt(str);
                }
                Integer priceInt = Integer.valueOf(Integer.parseInt(activity.course.getPrice()) + total);
                // The sum is scaled by 100 and passed as an Integer, whereas kinds 1, 2, 5 and 9
                // pass a String price.
                Integer price = priceInt * 100;
                String desc = course.getPriceKicker();
                String imageUrl = course.getCourseThumbnail();
                // This makePayment overload takes no Activity argument, unlike the other
                // buy-course kinds.
                activity.makePayment(courseId, purchaseKey, title, price, 0, 0, new PaymentDetailsModel(desc, imageUrl));
                break;
            }
            // Same length-only phone check as kind 4, with literal messages.
            case 7: {
                GoogleDriveCourseActivity activity = (GoogleDriveCourseActivity) target;
                EditText editText = (EditText) payload;
                int requestCode = GoogleDriveCourseActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter your phone number to continue", 1).show();
                } else if (editText.getText().toString().length() == 10) {
                    Toast.makeText(activity.getApplicationContext(), "Your Request is successfully Submitted", 1).show();
                    activity.callbackDialog.dismiss();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter 10 digit number", 1).show();
                }
                break;
            }
            // Pop-up click: the dialog is dismissed first, then the type flag picks a destination.
            // Flags outside 1 to 5 only dismiss.
            case 8: {
                MainActivity activity = (MainActivity) target;
                PopUpModel popUpModel = (PopUpModel) payload;
                activity.popUpDialog.dismiss();
                // The flag is parsed again for each comparison. A non-numeric flag throws
                // NumberFormatException after the dialog has already been dismissed.
                if (Integer.parseInt(popUpModel.getTypeFlag()) == 1) {
                    // Flag 1 opens the slider course screen with the type, item id and URL.
                    Intent intent = new Intent(activity, SliderCourseActivity.class);
                    intent.putExtra("type", popUpModel.getTypeFlag());
                    intent.putExtra("id", popUpModel.getItemId());
                    intent.putExtra("url", popUpModel.getUrl());
                    intent.putExtra("is_notification", false);
                    activity.startActivity(intent);
                } else if (Integer.parseInt(popUpModel.getTypeFlag()) == 2) {
                    // Flag 2 opens the slider test series screen with the type and item id but no
                    // URL.
                    Intent intent = new Intent(activity, SliderTestSeriesActivity.class);
                    intent.putExtra("type", popUpModel.getTypeFlag());
                    intent.putExtra("id", popUpModel.getItemId());
                    intent.putExtra("is_notification", false);
                    activity.startActivity(intent);
                } else if (Integer.parseInt(popUpModel.getTypeFlag()) == 3) {
                    // Flag 3 plays the URL in the YouTube player screen, with is_slider set to
                    // true.
                    Intent intent = new Intent(activity, YoutubePlayerActivity.class);
                    intent.putExtra("title", popUpModel.getTitle());
                    intent.putExtra("url", popUpModel.getUrl());
                    intent.putExtra("is_notification", false);
                    intent.putExtra("is_slider", true);
                    activity.startActivity(intent);
                } else if (Integer.parseInt(popUpModel.getTypeFlag()) == 4) {
                    // Flag 4 opens the course list with no extras.
                    activity.startActivity(new Intent(activity, CourseActivity.class));
                } else if (Integer.parseInt(popUpModel.getTypeFlag()) == 5) {
                    // Flag 5 loads the URL in the web view screen.
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", popUpModel.getUrl());
                    intent.putExtra("is_notification", false);
                    activity.startActivity(intent);
                }
                break;
            }
            // Identical buy-course steps to kind 1, on the main screen.
            case 9: {
                MainActivity activity = (MainActivity) target;
                CourseModel course = (CourseModel) payload;
                if (activity.upsellDialog.isShowing()) activity.upsellDialog.dismiss();
                activity.prefs.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upsellItems)).apply();
                int courseId = Integer.parseInt(course.getId());
                int purchaseKey = PurchaseType.Course.getKey();
                String title = course.getCourseName();
                String price = AppUtils.getTotalPriceWithAddons(course, activity.upsellItems);
                String desc = course.getPriceKicker();
                String imageUrl = course.getCourseThumbnail();
                activity.makePayment(courseId, purchaseKey, title, price, activity, 0, 0, new PaymentDetailsModel(desc, imageUrl));
                break;
            }
            // Shorter buy-course variant. makePayment receives only the clicked course's id, the
            // purchase type key, two zeros and a details model built from the activity's own
            // course; no title or price is passed.
            case 10: {
                SliderCourseActivity activity = (SliderCourseActivity) target;
                CourseModel course = (CourseModel) payload;
                if (activity.upsellDialog.isShowing()) activity.upsellDialog.dismiss();
                activity.prefs.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(activity.upsellItems)).apply();
                int courseId = Integer.parseInt(course.getId());
                int purchaseKey = PurchaseType.Course.getKey();
                String desc = activity.course.getPriceKicker();
                String imageUrl = activity.course.getCourseThumbnail();
                activity.makePayment(courseId, purchaseKey, 0, 0, new PaymentDetailsModel(desc, imageUrl));
                break;
            }
            // Same length-only phone check as kind 7.
            case 11: {
                TeacherDetailsActivity activity = (TeacherDetailsActivity) target;
                EditText editText = (EditText) payload;
                int requestCode = TeacherDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter your phone number to continue", 1).show();
                } else if (editText.getText().toString().length() == 10) {
                    Toast.makeText(activity.getApplicationContext(), "Your Request is successfully Submitted", 1).show();
                    activity.callbackDialog.dismiss();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter 10 digit number", 1).show();
                }
                break;
            }
            // Same length-only phone check as kind 7, on the other teacher details screen.
            case 12: {
                UpTeacherDetailsActivity activity = (UpTeacherDetailsActivity) target;
                EditText editText = (EditText) payload;
                int requestCode = UpTeacherDetailsActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter your phone number to continue", 1).show();
                } else if (editText.getText().toString().length() == 10) {
                    Toast.makeText(activity.getApplicationContext(), "Your Request is successfully Submitted", 1).show();
                    activity.callbackDialog.dismiss();
                } else {
                    Toast.makeText(activity.getApplicationContext(), "Please Enter 10 digit number", 1).show();
                }
                break;
            }
            // Audio item click: builds a record from the id, title and decrypted download link and
            // hands it to the adapter's listener, then opens the streaming screen. The listener
            // runs first, so whatever it stores is in place before StreamingActivity starts.
            case 13: {
                AudioAdapter adapter = (AudioAdapter) target;
                AudioModel model = (AudioModel) payload;
                Objects.requireNonNull(adapter);
                String id = model.getId();
                String title = model.getTitle();
                String link = model.getDecryptedDownloadLink();
                AllRecordModel record = new AllRecordModel(id, title, link);
                adapter.listener.onRecordSelected(record);
                Activity activity = adapter.activity;
                Activity activity2 = adapter.activity;
                // The intent names only the class; the record reaches the streaming screen through
                // the listener call above, not as an extra.
                activity.startActivity(new Intent(activity2, StreamingActivity.class));
                break;
            }
            // A purchase starts only for items whose freeStatus is not 1, and only when the
            // adapter's activity is a StudyMaterialActivity. Free items and other hosts do
            // nothing.
            case 14: {
                StudyAdapter adapter = (StudyAdapter) target;
                StudyModel model = (StudyModel) payload;
                Objects.requireNonNull(adapter);
                // parseInt throws on a non-numeric freeStatus, so that field must hold a number
                // even for free items.
                if (Integer.parseInt(model.getFreeStatus()) != 1) {
                    Activity activity = adapter.activity;
                    if (activity instanceof StudyMaterialActivity) {
                        ((StudyMaterialActivity) activity).startPurchase(Integer.parseInt(model.getId()), 2, model.getTitle(), model);
                    }
                }
                break;
            }
            // Opens the subcategory screen for the clicked exam category inside the hosting
            // fragment's container.
            case 15: {
                CourseCategoryAdapter adapter = (CourseCategoryAdapter) target;
                CourseCategoryItem item = (CourseCategoryItem) payload;
                CourseCategoryAdapter.CourseCategoryCallback listener = adapter.listener;
                String examCategory = item.getExamCategory();
                // The listener is cast to CategorizedCourseFragment2, and any other listener type
                // throws ClassCastException.
                Fragment fragment = (CategorizedCourseFragment2) listener;
                Objects.requireNonNull(fragment);
                CourseCategoryFragment2 categoryFragment = new CourseCategoryFragment2(examCategory);
                // getParentFragmentManager is the manager this fragment was added to, so the new
                // fragment replaces whatever occupies R.id.layout there.
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // Adding the transaction to the back stack lets Back restore the previous
                // fragment. The same string is used as the fragment tag.
                transaction.addToBackStack("COURSE_CATEGORY2");
                transaction.replace(R.id.layout, categoryFragment, "COURSE_CATEGORY2");
                transaction.commit();
                break;
            }
            // Combo purchase, where the host activity chooses the flow. CourseActivity starts
            // payment directly, MainActivity opens a payment sheet, and any other host does
            // nothing.
            case 16: {
                ComboAdapter adapter = (ComboAdapter) target;
                ComboModel model = (ComboModel) payload;
                Activity activity = adapter.activity;
                if (activity instanceof CourseActivity) {
                    CourseActivity activity2 = (CourseActivity) activity;
                    int parseInt = Integer.parseInt(model.getId());
                    String price = model.getPrice();
                    Activity activity3 = adapter.activity;
                    // The combo's price string is converted by priceFormatter.toAmount before
                    // startPayment. The activity is passed twice, once as the payment target and
                    // once from the adapter.
                    activity2.paymentHelper.startPayment(activity2.paymentCallback, parseInt, activity2.priceFormatter.toAmount(price), activity3, 0, 0, 0);
                } else if (activity instanceof MainActivity) {
                    MainActivity activity2 = (MainActivity) activity;
                    int parseInt2 = Integer.parseInt(model.getId());
                    String price2 = model.getPrice();
                    Activity activity4 = adapter.activity;
                    // purchaseMode 4 is stored on MainActivity before the sheet opens, so the
                    // handlers attached below can read which kind of purchase this is.
                    activity2.purchaseMode = 4;
                    // A new sheet and binding are built on every click and replace any the
                    // activity held before.
                    activity2.paymentsDialog = new BottomSheetDialog(activity2, 0);
                    DialogPaymentsBinding inflate = DialogPaymentsBinding.inflate(activity2.getLayoutInflater());
                    activity2.paymentsBinding = inflate;
                    activity2.paymentsDialog.setContentView(inflate.getRootLayout());
                    activity2.paymentsDialog.setCanceledOnTouchOutside(true);
                    LinearLayout linearLayout = (LinearLayout) activity2.paymentsDialog.findViewById(R.id.razorpay_layout);
                    // A View keeps only one OnClickListener. If the binding's razorpayLayout is
                    // this same view, the listener set further down replaces this one.
                    linearLayout.setOnClickListener(new MainPaymentClickListener(activity2, parseInt2, price2, activity4, 0, 0));
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE; the coupon button follows
                    // the config flag.
                    if (activity2.configHelper.isCouponEnabled()) {
                        activity2.paymentsBinding.applyCoupon.setVisibility(0);
                    } else {
                        activity2.paymentsBinding.applyCoupon.setVisibility(8);
                    }
                    activity2.paymentsBinding.applyCoupon.setOnClickListener(new MainActivityClickHandler(activity2, 3));
                    ((LinearLayout) activity2.paymentsBinding.razorpayLayout).setOnClickListener(new MainActivityClickHandler(activity2, 4));
                    // show() is called only when the sheet is not already showing.
                    if (!activity2.paymentsDialog.isShowing()) activity2.paymentsDialog.show();
                }
                break;
            }
            // Counselling payment sheet: records the chosen plan, builds a fresh sheet and
            // binding, and resets coupon state. It then wires handlers 0 to 3 to the coupon
            // button, payment layout, price layout and coupon layout, and shows the sheet.
            case 17: {
                CounsellingAdapter adapter = (CounsellingAdapter) target;
                CounsellingDataModel model = (CounsellingDataModel) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(model, "$model");
                CounsellingActivity activity = adapter.activity;
                Objects.requireNonNull(activity);
                activity.selectedModel = model;
                // getCId must parse as an int. selectedModel and selectedId are set before the
                // sheet exists so its handlers read the current plan.
                activity.selectedId = Integer.parseInt(model.getCId());
                activity.paymentsDialog = new BottomSheetDialog(activity, 0);
                activity.paymentsBinding = DialogPaymentsBinding.inflate(activity.getLayoutInflater());
                Dialog dialog = activity.paymentsDialog;
                Intrinsics.checkNotNull(dialog);
                DialogPaymentsBinding dialogPaymentsBinding = activity.paymentsBinding;
                // Every else branch in this chain throws UninitializedPropertyAccessException
                // naming the missing property. The normal path re-reads activity.paymentsBinding
                // before each step.
                if (dialogPaymentsBinding != null) {
                    dialog.setContentView(dialogPaymentsBinding.getRootLayout());
                    Dialog dialog2 = activity.paymentsDialog;
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.setCanceledOnTouchOutside(true);
                    // With coupons enabled, the old message, the text in totalLayout and the
                    // message row are cleared so an earlier attempt does not show, and the apply
                    // button is shown. With coupons disabled, only the apply button is hidden.
                    if (activity.configHelper.isCouponEnabled()) {
                        DialogPaymentsBinding dialogPaymentsBinding2 = activity.paymentsBinding;
                        if (dialogPaymentsBinding2 != null) {
                            dialogPaymentsBinding2.couponMessage.setText("");
                            DialogPaymentsBinding dialogPaymentsBinding3 = activity.paymentsBinding;
                            if (dialogPaymentsBinding3 != null) {
                                ((EditText) dialogPaymentsBinding3.totalLayout).setText("");
                                DialogPaymentsBinding dialogPaymentsBinding4 = activity.paymentsBinding;
                                if (dialogPaymentsBinding4 != null) {
                                    dialogPaymentsBinding4.couponMessageLayout.setVisibility(8);
                                    DialogPaymentsBinding dialogPaymentsBinding5 = activity.paymentsBinding;
                                    if (dialogPaymentsBinding5 != null) {
                                        dialogPaymentsBinding5.applyCoupon.setVisibility(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                    } else {
                        DialogPaymentsBinding dialogPaymentsBinding6 = activity.paymentsBinding;
                        if (dialogPaymentsBinding6 != null) {
                            dialogPaymentsBinding6.applyCoupon.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                    }
                    DialogPaymentsBinding dialogPaymentsBinding7 = activity.paymentsBinding;
                    if (dialogPaymentsBinding7 != null) {
                        dialogPaymentsBinding7.applyCoupon.setOnClickListener(new CounsellingClickHandler(activity, 0));
                        DialogPaymentsBinding dialogPaymentsBinding8 = activity.paymentsBinding;
                        if (dialogPaymentsBinding8 != null) {
                            ((LinearLayout) dialogPaymentsBinding8.razorpayLayout).setOnClickListener(new CounsellingClickHandler(activity, 1));
                            DialogPaymentsBinding dialogPaymentsBinding9 = activity.paymentsBinding;
                            if (dialogPaymentsBinding9 != null) {
                                ((LinearLayout) dialogPaymentsBinding9.priceLayout).setOnClickListener(new CounsellingClickHandler(activity, 2));
                                DialogPaymentsBinding dialogPaymentsBinding10 = activity.paymentsBinding;
                                if (dialogPaymentsBinding10 != null) {
                                    ((LinearLayout) dialogPaymentsBinding10.priceLayout).setVisibility(0);
                                    DialogPaymentsBinding dialogPaymentsBinding11 = activity.paymentsBinding;
                                    if (dialogPaymentsBinding11 != null) {
                                        LinearLayout linearLayout3 = dialogPaymentsBinding11.couponLayout;
                                        CounsellingDataModel counsellingDataModel = activity.selectedModel;
                                        if (counsellingDataModel != null) {
                                            // Example: an installment of "1500" shows
                                            // couponLayout, while null, "", "-1" or "0" hide it.
                                            String installmentAmount = counsellingDataModel.getInstallmentAmount();
                                            // hidden when there is no installment amount
                                            linearLayout3.setVisibility((AppUtils.isNullOrEmpty(installmentAmount) || Intrinsics.areEqual(installmentAmount, "-1") || Intrinsics.areEqual(installmentAmount, "0")) ? 8 : 0);
                                            DialogPaymentsBinding dialogPaymentsBinding12 = activity.paymentsBinding;
                                            if (dialogPaymentsBinding12 != null) {
                                                dialogPaymentsBinding12.couponLayout.setOnClickListener(new CounsellingClickHandler(activity, 3));
                                                Dialog dialog3 = activity.paymentsDialog;
                                                Intrinsics.checkNotNull(dialog3);
                                                // The sheet is shown only if it is not already
                                                // visible.
                                                if (!dialog3.isShowing()) {
                                                    Dialog dialog4 = activity.paymentsDialog;
                                                    Intrinsics.checkNotNull(dialog4);
                                                    dialog4.show();
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("selectedModel");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                    throw null;
                }
                break;
            }
            // Opens the teacher course list for the clicked category. The listener must be a
            // CourseCategoryFragment, or the cast throws.
            case 18: {
                CourseCategoryAdapter3 adapter = (CourseCategoryAdapter3) target;
                CourseCategoryItem item = (CourseCategoryItem) payload;
                CourseCategoryAdapter3.CourseCategoryListener listener = adapter.listener;
                String examCategory = item.getExamCategory();
                Fragment fragment = (CourseCategoryFragment) listener;
                Objects.requireNonNull(fragment);
                TeacherCourseFragment2 teacherFragment = new TeacherCourseFragment2(examCategory);
                // requireFragmentManager throws IllegalStateException when the fragment is not
                // attached.
                FragmentManager fragmentManager2 = fragment.requireFragmentManager();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                // The transaction goes on the back stack and the fragment gets this tag, so Back
                // returns to the category list.
                transaction2.addToBackStack("GOOGLE_DRIVE_COURSE_CATEGORY");
                transaction2.replace(R.id.layout, teacherFragment, "GOOGLE_DRIVE_COURSE_CATEGORY");
                transaction2.commit();
                break;
            }
            // Changes the course pager's tab instead of opening a screen. The tab index is the
            // position of the exam category in tabTitles. A category that is not a tab title gives
            // -1 from indexOf, and that value is passed to setCurrentItem as is.
            case 19: {
                ExamCategoryAdapter adapter = (ExamCategoryAdapter) target;
                CourseCategoryItem item = (CourseCategoryItem) payload;
                ExamCategoryAdapter.ExamCategoryListener listener = adapter.listener;
                String examCategory = item.getExamCategory();
                CourseFragment courseFragment = ((CourseHomeFragment) listener).callback;
                courseFragment.viewPager.setCurrentItem(courseFragment.tabTitles.indexOf(examCategory));
                break;
            }
            // Forwards the adapter's course and the clicked plan to the adapter's listener.
            case 20: {
                CoursePricingAdapter adapter = (CoursePricingAdapter) target;
                CoursePricingPlansModel item = (CoursePricingPlansModel) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                CoursePricingAdapter.OnPlanClickListener onPlanClickListener = adapter.listener;
                CourseModel courseModel = adapter.course;
                Intrinsics.checkNotNullExpressionValue(item, "item");
                onPlanClickListener.onPlanSelected(courseModel, item);
                break;
            }
            // Passes the comment id to the listener's delete callback; no confirmation step
            // happens here.
            case 21: {
                DoubtCommentAdapter adapter = (DoubtCommentAdapter) target;
                DoubtCommentDataModel item = (DoubtCommentDataModel) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                DoubtCommentAdapter.OnDoubtActionListener doubtListener = adapter.listener;
                String id2 = item.getId();
                doubtListener.onCommentDelete(id2);
                break;
            }
            // Opens the comment's image full screen, starting the activity from the card view's
            // context.
            case 22: {
                ScreenProvider binding = (ScreenProvider) target;
                DoubtCommentDataModel item = (DoubtCommentDataModel) payload;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(item, "$item");
                Context context = binding.getCardView().getContext();
                Intent intent = new Intent(context, FullImageViewActivity.class);
                intent.putExtra("image", item.getImage());
                binding.getCardView().getContext().startActivity(intent);
                break;
            }
            // Opens the faculty screen with the whole model as the "faculty" extra.
            case 23: {
                FacultyItemBinding holder = (FacultyItemBinding) target;
                FacultyDataModel model = (FacultyDataModel) payload;
                Intrinsics.checkNotNullParameter(holder, "$this_apply");
                Intrinsics.checkNotNullParameter(model, "$model");
                Context context2 = holder.getView().getContext();
                Intent intent = new Intent(context2, FacultyActivity.class);
                intent.putExtra("faculty", model);
                holder.getView().getContext().startActivity(intent);
                break;
            }
            // Passes the clicked feed item to the view. The view-type constant is read but has no
            // effect here.
            case 24: {
                FeedView view = (FeedView) target;
                FeedDataModel feedDataModel = (FeedDataModel) payload;
                int viewType = FeedAdapter.FeedViewHolder.ITEM_VIEW_TYPE;
                view.showFeed(feedDataModel);
                break;
            }
            // Reuses one Intent held by the adapter. putExtra overwrites the values from the
            // previous click under the same keys, so extras do not pile up. The video id goes
            // under the literal key "model.getVideoId()", which the player must read by that exact
            // string.
            case 25: {
                FeaturedVideoAdapter adapter = (FeaturedVideoAdapter) target;
                NavigationLiveClassDataModel model = (NavigationLiveClassDataModel) payload;
                Objects.requireNonNull(adapter);
                Timber.d(model.toString());
                adapter.playerIntent.putExtra("model.getVideoId()", model.getVideoId());
                adapter.playerIntent.putExtra("title", model.getTitle());
                adapter.activity.startActivity(adapter.playerIntent);
                break;
            }
            // Opens the PDF viewer with the file link, title and save flag taken from the item.
            case 26: {
                PdfVideoAdapter.PdfViewHolder pdfViewHolder = (PdfVideoAdapter.PdfViewHolder) target;
                AllRecordYoutubeClassModel allRecordYoutubeClassModel2 = (AllRecordYoutubeClassModel) payload;
                int pdfType = PdfVideoAdapter.PdfViewHolder.PDF_TYPE;
                Objects.requireNonNull(pdfViewHolder);
                Activity activity = pdfViewHolder.adapter.activity;
                Intent intent = new Intent(activity, PdfViewerActivity.class);
                intent.putExtra("url", allRecordYoutubeClassModel2.getFile_link());
                intent.putExtra("title", allRecordYoutubeClassModel2.getTitle());
                intent.putExtra("save_flag", allRecordYoutubeClassModel2.getSave_flag());
                pdfViewHolder.adapter.activity.startActivity(intent);
                break;
            }
            // Opens the free topic list, using the adapter's label as the exam id and the item's
            // subject id.
            case 27: {
                SubjectAdapter adapter = (SubjectAdapter) target;
                YoutubeClassStudyModel youtubeClassStudyModel = (YoutubeClassStudyModel) payload;
                Objects.requireNonNull(adapter);
                Context context3 = adapter.context;
                Intent intent = new Intent(context3, FreeCourseTopicActivity.class);
                intent.putExtra("examid", adapter.label);
                intent.putExtra("subjectid", youtubeClassStudyModel.getSubjectid());
                adapter.context.startActivity(intent);
                break;
            }
            // Quality switch: the adapter's listener must be an AllRecordAdapter. It replays its
            // currently selected record at the chosen URL.
            case 28: {
                QualityAdapter adapter = (QualityAdapter) target;
                HlsQualityModel model = (HlsQualityModel) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(model, "$item");
                AllRecordAdapter allRecordAdapter2 = (AllRecordAdapter) adapter.listener;
                allRecordAdapter2.playStream(allRecordAdapter2.selectedRecord, model.getUrl(), "", false);
                ((ImageView) allRecordAdapter2.qualityBinding.secondaryView).callOnClick();
                break;
            }
            // Reached for kind 29, the value the CategoryAdapter constructor sets. Opens
            // CategorizedCourseActivity with the exam category.
            default: {
                CategoryAdapter adapter = (CategoryAdapter) target;
                CourseCategoryItem item = (CourseCategoryItem) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$model");
                Activity activity = adapter.activity;
                Intent intent = new Intent(activity, CategorizedCourseActivity.class);
                intent.putExtra("category", item.getExamCategory());
                adapter.activity.startActivity(intent);
                break;
            }
        }
    }

    /**
     * Buy-course click for the categorized course screen (kind 1).
     */
    public b_2(CategorizedCourseActivity categorizedCourseActivity, CourseModel course) {
        this.kind = 1;
        this.target = categorizedCourseActivity;
        this.payload = course;
    }

    public b_2(CourseActivity courseActivity, CourseModel course) {
        this.kind = 2;
        this.target = courseActivity;
        this.payload = course;
    }

    /**
     * Two constructors take this activity and differ only by payload type: an EditText gives the
     * phone check (kind 4) and a CourseModel gives a purchase (kind 5).
     */
    public b_2(ExampurStyleCourseActivity exampurStyleCourseActivity, EditText editText) {
        this.kind = 4;
        this.target = exampurStyleCourseActivity;
        this.payload = editText;
    }

    public b_2(ExampurStyleCourseActivity exampurStyleCourseActivity, CourseModel course) {
        this.kind = 5;
        this.target = exampurStyleCourseActivity;
        this.payload = course;
    }

    public b_2(FitAppSliderCourseActivity fitAppSliderCourseActivity, CourseModel course) {
        this.kind = 6;
        this.target = fitAppSliderCourseActivity;
        this.payload = course;
    }

    public b_2(GoogleDriveCourseActivity googleDriveCourseActivity, EditText editText) {
        this.kind = 7;
        this.target = googleDriveCourseActivity;
        this.payload = editText;
    }

    /**
     * MainActivity also has two constructors: a CourseModel payload selects the purchase (kind 9)
     * and a PopUpModel payload selects the pop-up routing (kind 8).
     */
    public b_2(MainActivity mainActivity, CourseModel course) {
        this.kind = 9;
        this.target = mainActivity;
        this.payload = course;
    }

    public b_2(MainActivity mainActivity, PopUpModel model) {
        this.kind = 8;
        this.target = mainActivity;
        this.payload = model;
    }

    public b_2(SliderCourseActivity sliderCourseActivity, CourseModel course) {
        this.kind = 10;
        this.target = sliderCourseActivity;
        this.payload = course;
    }

    public b_2(TeacherDetailsActivity teacherDetailsActivity, EditText editText) {
        this.kind = 11;
        this.target = teacherDetailsActivity;
        this.payload = editText;
    }

    public b_2(UpTeacherDetailsActivity upTeacherDetailsActivity, EditText editText) {
        this.kind = 12;
        this.target = upTeacherDetailsActivity;
        this.payload = editText;
    }

    public b_2(FacultyItemBinding holder, FacultyDataModel facultyDataModel) {
        this.kind = 23;
        this.target = holder;
        this.payload = facultyDataModel;
    }

    public b_2(CoursePricingAdapter coursePricingAdapter, CoursePricingPlansModel model) {
        this.kind = 20;
        this.target = coursePricingAdapter;
        this.payload = model;
    }

    public b_2(FeaturedVideoAdapter featuredVideoAdapter, NavigationLiveClassDataModel model) {
        this.kind = 25;
        this.target = featuredVideoAdapter;
        this.payload = model;
    }

    public b_2(AudioAdapter audioAdapter, AudioModel model) {
        this.kind = 13;
        this.target = audioAdapter;
        this.payload = model;
    }

    public b_2(StudyAdapter studyAdapter, StudyModel model) {
        this.kind = 14;
        this.target = studyAdapter;
        this.payload = model;
    }

    public b_2(PdfVideoAdapter.PdfViewHolder pdfViewHolder, AllRecordYoutubeClassModel model) {
        this.kind = 26;
        this.target = pdfViewHolder;
        this.payload = model;
    }

    public b_2(SubjectAdapter subjectAdapter, YoutubeClassStudyModel model) {
        this.kind = 27;
        this.target = subjectAdapter;
        this.payload = model;
    }

    public b_2(CourseCategoryAdapter courseCategoryAdapter, CourseCategoryItem item) {
        this.kind = 15;
        this.target = courseCategoryAdapter;
        this.payload = item;
    }

    public b_2(ComboAdapter comboAdapter, ComboModel model) {
        this.kind = 16;
        this.target = comboAdapter;
        this.payload = model;
    }

    public b_2(CounsellingAdapter counsellingAdapter, CounsellingDataModel model) {
        this.kind = 17;
        this.target = counsellingAdapter;
        this.payload = model;
    }

    public b_2(QualityAdapter qualityAdapter, HlsQualityModel model) {
        this.kind = 28;
        this.target = qualityAdapter;
        this.payload = model;
    }

    public b_2(DoubtCommentAdapter doubtCommentAdapter, DoubtCommentDataModel model) {
        this.kind = 21;
        this.target = doubtCommentAdapter;
        this.payload = model;
    }

    /**
     * Kind 29 has no case label, so these clicks run the default branch.
     */
    public b_2(CategoryAdapter categoryAdapter, CourseCategoryItem item) {
        this.kind = 29;
        this.target = categoryAdapter;
        this.payload = item;
    }

    public b_2(CourseCategoryAdapter3 courseCategoryAdapter3, CourseCategoryItem item) {
        this.kind = 18;
        this.target = courseCategoryAdapter3;
        this.payload = item;
    }

    public b_2(ExamCategoryAdapter examCategoryAdapter, CourseCategoryItem item) {
        this.kind = 19;
        this.target = examCategoryAdapter;
        this.payload = item;
    }

    /**
     * The roles are reversed here: the target is the view binding that holds the spinners, and the
     * payload is the activity that owns the view models (kind 3).
     */
    public b_2(ElementOptionsBinding elementOptionsBinding, CourseLiveDoubtsActivity activity) {
        this.kind = 3;
        this.target = elementOptionsBinding;
        this.payload = activity;
    }

    /**
     * Opens a comment image (kind 22); the ScreenProvider supplies the card view whose context
     * starts the activity.
     */
    public b_2(ScreenProvider screenProvider, DoubtCommentDataModel model) {
        this.kind = 22;
        this.target = screenProvider;
        this.payload = model;
    }

    /**
     * Feed item click (kind 24) that delegates straight to the view interface.
     */
    public b_2(FeedView feedView, FeedDataModel model) {
        this.kind = 24;
        this.target = feedView;
        this.payload = model;
    }
}
