/*
 * Routes taps on rows and buttons of many list adapters, and of one course activity, to the
 * matching action. Each constructor stores its owner as target, the tapped position, and a fixed
 * action code from 0 to 17, one code per owner type. onClick switches on that code, casts target
 * back and acts on the item at position. The action may open a screen with extras, call a
 * listener, share text, or ask for storage permission. Lists are read at click time, so position
 * must still be a valid index when the tap happens.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.MyCourseActivity;
import com.tornevo.core.activity.MyPurchaseActivity;
import com.tornevo.core.activity.QRScannerActivity;
import com.tornevo.core.activity.SearchActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.TimeTableVideoActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountRequestModel;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.reed.learning.R;

import java.util.Objects;

import app.adapter.CategorizedBookAdapter;
import app.adapter.CourseSearchAdapter;
import app.adapter.EligibilityAdapter;
import app.adapter.ExamListAdapter;
import app.adapter.GoogleDriveCourseAdapter;
import app.adapter.HomeGridAdapter;
import app.adapter.LiveClassesAdapter;
import app.adapter.LiveQualityAdapter;
import app.adapter.NotificationAdapter;
import app.adapter.OfflineCenterCourseAdapter;
import app.adapter.QualityAdapter2;
import app.adapter.SubCategoryAdapter;
import app.adapter.TeacherCourseAdapter;
import app.adapter.TeacherCourseAdapter2;
import app.adapter.TelegramAdapter;
import app.adapter.TestGridAdapter;
import app.adapter.TestNavAdapter;
import app.model.NotificationItem;
import app.util.AppUtils;

public final class PositionClickListener implements View.OnClickListener {
    /**
     * This code selects the switch case. Only the constructors set it, so it always matches the
     * runtime type of target.
     */
    public final int action;
    /**
     * This is an index into the owner's list, except in action 0, where it is sent as text in the
     * discount request.
     */
    public final int position;
    public final Object target;

    /**
     * The constructors differ only in owner type and code: QualityAdapter2 10, CourseSearchAdapter
     * 11, SubCategoryAdapter 12, TeacherCourseAdapter2 13, TelegramAdapter 14, TestGridAdapter 15,
     * TestNavAdapter 16, NotificationAdapter 8, OfflineCenterCourseAdapter 9, SliderCourseActivity
     * 0, CategorizedBookAdapter 1, LiveClassesAdapter 2, EligibilityAdapter 3,
     * GoogleDriveCourseAdapter 4, HomeGridAdapter 5, ExamListAdapter 6, LiveQualityAdapter 7.
     */
    public PositionClickListener(QualityAdapter2 qualityAdapter2, int i) {
        this.action = 10;
        this.target = qualityAdapter2;
        this.position = i;
    }

    public PositionClickListener(CourseSearchAdapter courseSearchAdapter, int i) {
        this.action = 11;
        this.target = courseSearchAdapter;
        this.position = i;
    }

    public PositionClickListener(SubCategoryAdapter subCategoryAdapter, int i) {
        this.action = 12;
        this.target = subCategoryAdapter;
        this.position = i;
    }

    public PositionClickListener(TeacherCourseAdapter2 teacherCourseAdapter2, int i) {
        this.action = 13;
        this.target = teacherCourseAdapter2;
        this.position = i;
    }

    public PositionClickListener(TelegramAdapter telegramAdapter, int i) {
        this.action = 14;
        this.target = telegramAdapter;
        this.position = i;
    }

    public PositionClickListener(TestGridAdapter testGridAdapter, int i) {
        this.action = 15;
        this.target = testGridAdapter;
        this.position = i;
    }

    public PositionClickListener(TestNavAdapter testNavAdapter, int i) {
        this.action = 16;
        this.target = testNavAdapter;
        this.position = i;
    }

    /**
     * Code 17 has no case label; it is the only code that reaches the default branch.
     */
    public PositionClickListener(TeacherCourseAdapter teacherCourseAdapter, int i) {
        this.action = 17;
        this.target = teacherCourseAdapter;
        this.position = i;
    }

    public PositionClickListener(NotificationAdapter notificationAdapter, int i) {
        this.action = 8;
        this.target = notificationAdapter;
        this.position = i;
    }

    public PositionClickListener(OfflineCenterCourseAdapter offlineCenterCourseAdapter, int i) {
        this.action = 9;
        this.target = offlineCenterCourseAdapter;
        this.position = i;
    }

    public PositionClickListener(SliderCourseActivity sliderCourseActivity, int i) {
        this.action = 0;
        this.target = sliderCourseActivity;
        this.position = i;
    }

    public PositionClickListener(CategorizedBookAdapter categorizedBookAdapter, int i) {
        this.action = 1;
        this.target = categorizedBookAdapter;
        this.position = i;
    }

    public PositionClickListener(LiveClassesAdapter liveClassesAdapter, int i) {
        this.action = 2;
        this.target = liveClassesAdapter;
        this.position = i;
    }

    public PositionClickListener(EligibilityAdapter eligibilityAdapter, int i) {
        this.action = 3;
        this.target = eligibilityAdapter;
        this.position = i;
    }

    public PositionClickListener(GoogleDriveCourseAdapter googleDriveCourseAdapter, int i) {
        this.action = 4;
        this.target = googleDriveCourseAdapter;
        this.position = i;
    }

    public PositionClickListener(HomeGridAdapter homeGridAdapter, int i) {
        this.action = 5;
        this.target = homeGridAdapter;
        this.position = i;
    }

    public PositionClickListener(ExamListAdapter examListAdapter, int i) {
        this.action = 6;
        this.target = examListAdapter;
        this.position = i;
    }

    public PositionClickListener(LiveQualityAdapter liveQualityAdapter, int i) {
        this.action = 7;
        this.target = liveQualityAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) this.target;
                int i = this.position;
                // An empty coupon field shows the coupon_alert toast and sends nothing.
                // Whitespace-only text is not empty, so it is sent.
                if (((EditText) sliderCourseActivity.couponBinding.couponInput).getText().toString().isEmpty()) {
                    Toast.makeText(sliderCourseActivity.context, sliderCourseActivity.getResources().getString(R.string.coupon_alert), 0).show();
                    return;
                }
                // The request carries, in order, the coupon text, an empty string, the stored int
                // as text (3 becomes "3") and the current course id.
                sliderCourseActivity.discountViewModel.applyDiscount(sliderCourseActivity.context, new DiscountRequestModel(((EditText) sliderCourseActivity.couponBinding.couponInput).getText().toString(), "", String.valueOf(i), sliderCourseActivity.courseModel.getId()));
                return;
            case 1:
                CategorizedBookAdapter categorizedBookAdapter = (CategorizedBookAdapter) this.target;
                // Passes the tapped category's name to the adapter's listener; no screen is
                // opened.
                categorizedBookAdapter.listener.showSubCategoryError(categorizedBookAdapter.categories.get(this.position).getCategory());
                return;
            case 2:
                LiveClassesAdapter liveClassesAdapter = (LiveClassesAdapter) this.target;
                // The adapter's single playerIntent is reused, so each tap overwrites videoId and
                // title before the intent is started.
                liveClassesAdapter.playerIntent.putExtra("videoId", liveClassesAdapter.videos.get(this.position).getLink());
                liveClassesAdapter.playerIntent.putExtra("title", liveClassesAdapter.videos.get(this.position).getTitle());
                liveClassesAdapter.activity.startActivity(liveClassesAdapter.playerIntent);
                return;
            case 3:
                EligibilityAdapter eligibilityAdapter = (EligibilityAdapter) this.target;
                // Type 1 opens the course slider with id and url, and every other type opens the
                // test-series slider without a url. 268435456 is FLAG_ACTIVITY_NEW_TASK, which
                // lets a plain Context start an activity.
                if (eligibilityAdapter.items.get(this.position).getType() == 1) {
                    Intent intent = new Intent(eligibilityAdapter.context, SliderCourseActivity.class);
                    intent.putExtra("type", eligibilityAdapter.items.get(this.position).getType());
                    intent.putExtra("id", eligibilityAdapter.items.get(this.position).getId());
                    intent.putExtra("url", eligibilityAdapter.items.get(this.position).getUrl());
                    intent.putExtra("previous", "Eligibility");
                    intent.addFlags(268435456);
                    eligibilityAdapter.context.startActivity(intent);
                    return;
                }
                Intent intent2 = new Intent(eligibilityAdapter.context, SliderTestSeriesActivity.class);
                intent2.putExtra("type", eligibilityAdapter.items.get(this.position).getType());
                intent2.putExtra("id", eligibilityAdapter.items.get(this.position).getId());
                intent2.putExtra("previous", "Eligibility");
                intent2.addFlags(268435456);
                eligibilityAdapter.context.startActivity(intent2);
                return;
            case 4:
                GoogleDriveCourseAdapter googleDriveCourseAdapter = (GoogleDriveCourseAdapter) this.target;
                int i2 = this.position;
                // A result of 0 is PERMISSION_GRANTED. Without it, the click only requests
                // WRITE_EXTERNAL_STORAGE with request code 9 and shares nothing.
                if (androidx.core.content.ContextCompat.checkSelfPermission(googleDriveCourseAdapter.context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String title = googleDriveCourseAdapter.courses.get(i2).getTitle();
                    // The text is course_get, then the title in quotes, then course_get_from
                    // filled with a fixed app name, then a line break, then download_the.
                    String str = googleDriveCourseAdapter.context.getResources().getString(R.string.course_get) + " \"" + title + "\" " + googleDriveCourseAdapter.context.getResources().getString(R.string.course_get_from, "Brightpath Tutor") + "\n" + googleDriveCourseAdapter.context.getResources().getString(R.string.download_the);
                    AppUtils.shareText(googleDriveCourseAdapter.context, str);
                    return;
                }
                // The adapter's context must be an Activity here for the cast to succeed.
                androidx.core.app.ActivityCompat.requestPermissions((Activity) googleDriveCourseAdapter.context, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                return;
            case 5:
                HomeGridAdapter homeGridAdapter = (HomeGridAdapter) this.target;
                int i3 = this.position;
                // With no grid listener set, the tap is ignored. Otherwise the listener gets the
                // view, the item name, the position and the item id.
                HomeGridAdapter.OnGridItemClickListener onGridItemClickListener = homeGridAdapter.gridListener;
                if (onGridItemClickListener != null) {
                    onGridItemClickListener.onItemClick(view, homeGridAdapter.items.get(i3).getName(), i3, homeGridAdapter.items.get(i3).getItemID());
                    return;
                }
                return;
            case 6:
                ExamListAdapter examListAdapter = (ExamListAdapter) this.target;
                int i4 = this.position;
                // Opens the free course screen for the tapped exam, passing its id and name.
                Intent intent3 = new Intent(examListAdapter.context, FreeCourseActivity.class);
                intent3.putExtra("examid", examListAdapter.exams.get(i4).getId());
                intent3.putExtra("examName", examListAdapter.exams.get(i4).getExam_name());
                examListAdapter.context.startActivity(intent3);
                return;
            case 7:
                LiveQualityAdapter liveQualityAdapter = (LiveQualityAdapter) this.target;
                int i5 = this.position;
                // A tap made before any video is selected is ignored.
                if (liveQualityAdapter.selectedVideo != null) {
                    liveQualityAdapter.listener.onQualitySelected(liveQualityAdapter.qualities.get(i5), liveQualityAdapter.selectedVideo);
                    return;
                }
                return;
            case 8:
                NotificationAdapter notificationAdapter = (NotificationAdapter) this.target;
                int i6 = this.position;
                NotificationItem notificationModel = notificationAdapter.items.get(i6);
                Intent intent4 = null;
                // A null item or a null type opens nothing. The type string is parsed as an int,
                // so a non-numeric type makes parseInt throw NumberFormatException. Numeric types
                // other than 1, 2, 3, 4 and 10 leave intent4 null, so nothing starts.
                if (!(notificationModel == null || notificationModel.type == null)) {
                    switch (Integer.parseInt(notificationModel.type)) {
                        case 1:
                            // Types 1 to 4 set is_notification to false, while type 10 sets it to
                            // true and passes no other extras. Type 1 puts type as the original
                            // string, not the parsed int.
                            Intent intent5 = new Intent(notificationAdapter.activity, SliderCourseActivity.class);
                            intent5.putExtra("type", notificationModel.type);
                            intent5.putExtra("id", notificationModel.id);
                            intent5.putExtra("url", notificationModel.url);
                            intent5.putExtra("is_notification", false);
                            intent4 = intent5;
                            break;
                        case 2:
                            Intent intent6 = new Intent(notificationAdapter.activity, SliderTestSeriesActivity.class);
                            intent6.putExtra("type", notificationModel.type);
                            intent6.putExtra("id", notificationModel.id);
                            intent6.putExtra("is_notification", false);
                            intent4 = intent6;
                            break;
                        case 3:
                            intent4 = new Intent(notificationAdapter.activity, YoutubePlayerActivity.class);
                            intent4.putExtra("title", notificationModel.title);
                            intent4.putExtra("url", notificationModel.url);
                            intent4.putExtra("is_notification", false);
                            intent4.putExtra("is_slider", true);
                            break;
                        case 4:
                            intent4 = new Intent(notificationAdapter.activity, WebViewActivity.class);
                            intent4.putExtra("url", notificationModel.url);
                            intent4.putExtra("is_notification", false);
                            break;
                        case 10:
                            intent4 = new Intent(notificationAdapter.activity, TimeTableVideoActivity.class);
                            intent4.putExtra("is_notification", true);
                            break;
                    }
                    if (intent4 != null) {
                        // 268468224 is FLAG_ACTIVITY_NEW_TASK combined with
                        // FLAG_ACTIVITY_CLEAR_TASK, so the chosen screen starts in a fresh task
                        // and the existing back stack is cleared.
                        intent4.setFlags(268468224);
                    }
                }
                if (intent4 != null) {
                    notificationAdapter.activity.startActivity(intent4);
                    return;
                }
                return;
            case 9:
                OfflineCenterCourseAdapter offlineCenterCourseAdapter = (OfflineCenterCourseAdapter) this.target;
                int i7 = this.position;
                // The item is read before the permission check. Without permission, the click only
                // requests it with code 9. With permission, the share listener gets the course id,
                // the name, the literal "courses" and a null last argument.
                OfflineCenterCourseModel offlineCenterCourseModel = offlineCenterCourseAdapter.courses.get(i7);
                if (androidx.core.content.ContextCompat.checkSelfPermission(offlineCenterCourseAdapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    offlineCenterCourseAdapter.shareListener.onShareImage(offlineCenterCourseModel.getId(), offlineCenterCourseModel.getCourseName(), "courses", null);
                    return;
                }
                androidx.core.app.ActivityCompat.requestPermissions(offlineCenterCourseAdapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                return;
            case 10:
                QualityAdapter2 qualityAdapter2 = (QualityAdapter2) this.target;
                int i8 = this.position;
                // allRecord takes priority: if it is set, liveVideo is not consulted. If both are
                // null, the tap does nothing.
                if (qualityAdapter2.allRecord != null) {
                    qualityAdapter2.listener.onRecordQualitySelected(qualityAdapter2.qualities.get(i8), qualityAdapter2.allRecord);
                    return;
                } else if (qualityAdapter2.liveVideo != null) {
                    qualityAdapter2.listener.onLiveQualitySelected(qualityAdapter2.qualities.get(i8), qualityAdapter2.liveVideo);
                    return;
                } else {
                    return;
                }
            case 11:
                CourseSearchAdapter courseSearchAdapter = (CourseSearchAdapter) this.target;
                int i9 = this.position;
                // The result depends on the adapter's host activity, which is tested in this
                // order. A host that matches none of the six types does nothing.
                Activity activity = courseSearchAdapter.activity;
                if (activity instanceof CourseActivity) {
                    CourseActivity courseActivity = (CourseActivity) activity;
                    CourseModel courseModel = courseSearchAdapter.courses.get(i9);
                    String courseid = courseSearchAdapter.courses.get(i9).getId();
                    String testSeriesId = courseSearchAdapter.courses.get(i9).getTest_series_id();
                    String isPaid = courseSearchAdapter.courses.get(i9).getIsPaid();
                    // Stores the course in the view model before starting MyCourseActivity.
                    // isdeeplink is added only when the activity's isDeepLink flag is set.
                    courseActivity.courseViewModel.saveSelectedCourse(courseModel);
                    Intent intent7 = new Intent(courseActivity, MyCourseActivity.class);
                    intent7.putExtra("courseid", courseid);
                    intent7.putExtra("testid", testSeriesId);
                    intent7.putExtra("isPurchased", isPaid);
                    if (courseActivity.isDeepLink) {
                        intent7.putExtra("isdeeplink", true);
                    }
                    courseActivity.startActivity(intent7);
                    return;
                } else if (activity instanceof ExampurStyleCourseActivity) {
                    ((ExampurStyleCourseActivity) activity).openCourse(courseSearchAdapter.courses.get(i9).getId(), courseSearchAdapter.courses.get(i9).getTest_series_id(), courseSearchAdapter.courses.get(i9).getIsPaid());
                    return;
                } else if (activity instanceof QRScannerActivity) {
                    // Unlike the other hosts, the QR scanner neither saves the selected course nor
                    // passes isPurchased.
                    QRScannerActivity qRScannerActivity = (QRScannerActivity) activity;
                    String courseid2 = courseSearchAdapter.courses.get(i9).getId();
                    String testSeriesId2 = courseSearchAdapter.courses.get(i9).getTest_series_id();
                    Objects.requireNonNull(qRScannerActivity);
                    Intent intent8 = new Intent(qRScannerActivity, MyCourseActivity.class);
                    intent8.putExtra("courseid", courseid2);
                    intent8.putExtra("testid", testSeriesId2);
                    qRScannerActivity.startActivity(intent8);
                    return;
                } else if (activity instanceof SearchActivity) {
                    SearchActivity searchActivity = (SearchActivity) activity;
                    searchActivity.courseViewModel.saveSelectedCourse(courseSearchAdapter.courses.get(i9));
                    // isPaid "1" opens the course directly and "0" opens its details for
                    // SEARCH. Any other value, including null, only records the selected course.
                    if ("1".equals(courseSearchAdapter.courses.get(i9).getIsPaid())) {
                        SearchActivity searchActivity2 = (SearchActivity) courseSearchAdapter.activity;
                        String id2 = courseSearchAdapter.courses.get(i9).getId();
                        String test_series_id = courseSearchAdapter.courses.get(i9).getTest_series_id();
                        String isPaid2 = courseSearchAdapter.courses.get(i9).getIsPaid();
                        Objects.requireNonNull(searchActivity2);
                        Intent intent9 = new Intent(searchActivity2, MyCourseActivity.class);
                        intent9.putExtra("courseid", id2);
                        intent9.putExtra("testid", test_series_id);
                        intent9.putExtra("isPurchased", isPaid2);
                        searchActivity2.startActivity(intent9);
                        return;
                    } else if ("0".equals(courseSearchAdapter.courses.get(i9).getIsPaid())) {
                        SearchActivity searchActivity3 = (SearchActivity) courseSearchAdapter.activity;
                        Objects.requireNonNull(searchActivity3);
                        // This intent carries only screenName and no course id.
                        Intent intent10 = new Intent(searchActivity3, ExampurStyleCourseActivity.class);
                        intent10.putExtra("screenName", "SEARCH");
                        searchActivity3.startActivity(intent10);
                        return;
                    } else {
                        return;
                    }
                } else if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openCourse(courseSearchAdapter.courses.get(i9), courseSearchAdapter.courses.get(i9).getId(), courseSearchAdapter.courses.get(i9).getTest_series_id(), courseSearchAdapter.courses.get(i9).getIsPaid());
                    return;
                } else if (activity instanceof MyPurchaseActivity) {
                    MyPurchaseActivity myPurchaseActivity = (MyPurchaseActivity) activity;
                    CourseModel courseModel2 = courseSearchAdapter.courses.get(i9);
                    String courseid3 = courseSearchAdapter.courses.get(i9).getId();
                    String testSeriesId3 = courseSearchAdapter.courses.get(i9).getTest_series_id();
                    String isPaid3 = courseSearchAdapter.courses.get(i9).getIsPaid();
                    // Follows the same path as the CourseActivity host, but never adds isdeeplink.
                    myPurchaseActivity.courseViewModel.saveSelectedCourse(courseModel2);
                    Intent intent11 = new Intent(myPurchaseActivity, MyCourseActivity.class);
                    intent11.putExtra("courseid", courseid3);
                    intent11.putExtra("testid", testSeriesId3);
                    intent11.putExtra("isPurchased", isPaid3);
                    myPurchaseActivity.startActivity(intent11);
                    return;
                } else {
                    return;
                }
            case 12:
                SubCategoryAdapter subCategoryAdapter = (SubCategoryAdapter) this.target;
                // Reports the tapped subcategory's name through showBookError; no screen is
                // opened.
                subCategoryAdapter.listener.showBookError(subCategoryAdapter.subCategories.get(this.position).getSubCategory());
                return;
            case 13:
                TeacherCourseAdapter2 teacherCourseAdapter2 = (TeacherCourseAdapter2) this.target;
                int i10 = this.position;
                // Uses the same share-or-request flow as code 4. The permission check and request
                // use activity, while the strings and the share use context.
                if (androidx.core.content.ContextCompat.checkSelfPermission(teacherCourseAdapter2.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String courseName = teacherCourseAdapter2.courses.get(i10).getCourseName();
                    String str2 = teacherCourseAdapter2.context.getResources().getString(R.string.course_get) + " \"" + courseName + "\" " + teacherCourseAdapter2.context.getResources().getString(R.string.course_get_from, "Brightpath Tutor") + "\n" + teacherCourseAdapter2.context.getResources().getString(R.string.download_the);
                    AppUtils.shareText(teacherCourseAdapter2.context, str2);
                    return;
                }
                androidx.core.app.ActivityCompat.requestPermissions(teacherCourseAdapter2.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                return;
            case 14:
                TelegramAdapter telegramAdapter = (TelegramAdapter) this.target;
                // Hands the whole tapped item to the listener.
                telegramAdapter.listener.onItemClick(telegramAdapter.telegramList.get(this.position));
                return;
            case 15:
                TestGridAdapter testGridAdapter = (TestGridAdapter) this.target;
                int i11 = this.position;
                // If the selected test has attemptMandatory "1", tapping a question cell is
                // ignored; otherwise the tap jumps to that question. The third argument is
                // one-based, so position 0 opens question 1.
                if (!"1".equals(testGridAdapter.activity.testViewModel.getSelectedTest().getAttemptMandatory())) {
                    testGridAdapter.activity.openQuestion(testGridAdapter.tests.get(i11).getSectionId(), testGridAdapter.tests.get(i11).getQuestionId(), i11 + 1);
                    return;
                }
                return;
            case 16:
                TestNavAdapter testNavAdapter = (TestNavAdapter) this.target;
                int i12 = this.position;
                // Applies the same rule as code 15, reading from the navigation adapter's items.
                if (!"1".equals(testNavAdapter.activity.testViewModel.getSelectedTest().getAttemptMandatory())) {
                    testNavAdapter.activity.openQuestion(testNavAdapter.items.get(i12).getSectionId(), testNavAdapter.items.get(i12).getQuestionId(), i12 + 1);
                    return;
                }
                return;
            default:
                // Code 17 uses the same share-or-request flow as codes 4 and 13, reading
                // myCbdModelList and mCtx.
                TeacherCourseAdapter teacherCourseAdapter = (TeacherCourseAdapter) this.target;
                int i13 = this.position;
                if (androidx.core.content.ContextCompat.checkSelfPermission(teacherCourseAdapter.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    String courseName2 = teacherCourseAdapter.myCbdModelList.get(i13).getCourseName();
                    String str3 = teacherCourseAdapter.mCtx.getResources().getString(R.string.course_get) + " \"" + courseName2 + "\" " + teacherCourseAdapter.mCtx.getResources().getString(R.string.course_get_from, "Brightpath Tutor") + "\n" + teacherCourseAdapter.mCtx.getResources().getString(R.string.download_the);
                    AppUtils.shareText(teacherCourseAdapter.mCtx, str3);
                    return;
                }
                androidx.core.app.ActivityCompat.requestPermissions(teacherCourseAdapter.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                return;
        }
    }
}
