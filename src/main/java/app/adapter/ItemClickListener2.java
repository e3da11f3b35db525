/*
 * Routes a tap on a list row or form button to one action. Each constructor records a case number
 * in $r8$classId and stores the two objects that action needs in f$0 and f$1. onClick switches on
 * that number, casts the pair back to their types and runs one branch. Most branches build an
 * Intent from the row's model and start an activity, others hand the model to a listener or view
 * model, and several check a purchase or free flag and show a short toast instead. The three
 * fields are final, so each instance serves one row and one action for its whole life.
 */
package app.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.binding.ExamRowHolder;
import app.binding.FormBinding2;
import app.binding.FragmentCustomDoubtsBinding;
import app.listeners.CategoryPurchaseClickListener;
import app.listeners.CouponApplyClickListener2;
import app.listeners.CourseActionClickListener;
import app.listeners.PdfNotesOptionClickListener;
import app.ui.CustomDoubtsFragment;
import app.ui.InstructorFragment;
import app.ui.QuizFragment;
import app.ui.StudyMyCourseFragment;
import app.util.AppUtils;
import app.viewmodel.CustomResponseCallback;
import app.viewmodel.CourseViewModel;
import app.viewmodel.DoubtViewModel;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExoLiveActivity;
import com.tornevo.core.activity.FitAppSliderCourseActivity;
import com.tornevo.core.activity.FreeCourseActivity;
import com.tornevo.core.activity.InstructorDetailActivity;
import com.tornevo.core.activity.InstructorSearchActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.activity.OfflineCenterCoursesActivity;
import com.tornevo.core.activity.PDFDynamicCategoryActivity;
import com.tornevo.core.activity.PDFNotesDynamicActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SimpleExoPlayerActivity;
import com.tornevo.core.activity.SliderCourseActivity;
import com.tornevo.core.activity.SliderTestSeriesActivity;
import com.tornevo.core.activity.StoreActivity;
import com.tornevo.core.activity.StudyMaterialActivity;
import com.tornevo.core.activity.StudyPassActivity;
import com.tornevo.core.activity.TeacherDetailsActivity;
import com.tornevo.core.activity.TeachersActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.AddDoubtModel;
import com.tornevo.core.model.AllConceptModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllTopicModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DoubtExamDataModel;
import com.tornevo.core.model.GridModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.MatchedQuestion;
import com.tornevo.core.model.MyCourseStudyModel;
import com.tornevo.core.model.MyPurchaseModel;
import com.tornevo.core.model.NavigationLiveClassDataModel;
import com.tornevo.core.model.OfflineCenterModel;
import com.tornevo.core.model.PDFNotesDynamicListDataModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.SimpleExoPlayerBundle;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.StudyPassDataModel;
import com.tornevo.core.model.TeacherModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestSeriesSubjectDataModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.ZoomRecordModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.razorpay.R;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener2 implements View.OnClickListener {
    /**
     * Case number set by the constructor, from 0 to 29. onClick switches on it, and any value
     * outside 0 to 28 falls to the default branch, which reads the pair as a quiz fragment and a
     * dialog.
     */
    public final int $r8$classId;
    /**
     * First stored object. It is usually the adapter or view holder that owns the row, but case 19
     * stores the model here and case 28 stores the form binding, so its real type depends on
     * $r8$classId.
     */
    public final Object f$0;
    /**
     * Second stored object, usually the row's model. The cast in onClick for a case must match the
     * type that case's constructor took.
     */
    public final Object f$1;

    /**
     * Case 0: an exam row opens the free course screen for that exam, using the holder's root view
     * for its context.
     */
    public ItemClickListener2(ExamRowHolder obj, YoutubeClassExamListModel obj2) {
        this.$r8$classId = 0;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 1: forwards the matched question to the question adapter's listener.
     */
    public ItemClickListener2(QuestionAdapter obj, MatchedQuestion obj2) {
        this.$r8$classId = 1;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 2: selecting an instructor. onClick skips the work when the stored selection already
     * has this id, and otherwise branches on the adapter's host activity.
     */
    public ItemClickListener2(InstructorAdapter3 obj, InstructorDataItem obj2) {
        this.$r8$classId = 2;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 3: a live video row whose PDF is opened in the viewer.
     */
    public ItemClickListener2(LiveVideoAdapter3 obj, LiveVideoModel obj2) {
        this.$r8$classId = 3;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Cases 4 to 6 each pair one MyPurchaseModel with one of three purchase view holders, and all
     * three open the purchase's download link in the same way.
     */
    public ItemClickListener2(PurchaseAdapter.CoursePurchaseViewHolder obj, MyPurchaseModel obj2) {
        this.$r8$classId = 4;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    public ItemClickListener2(PurchaseAdapter.TestSeriesViewHolder obj, MyPurchaseModel obj2) {
        this.$r8$classId = 5;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    public ItemClickListener2(PurchaseAdapter.OtherPurchaseViewHolder obj, MyPurchaseModel obj2) {
        this.$r8$classId = 6;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 7: a live class row played through the adapter's shared intent.
     */
    public ItemClickListener2(LiveClassAdapter obj, NavigationLiveClassDataModel obj2) {
        this.$r8$classId = 7;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 8: a slider banner whose type flag picks the screen to open.
     */
    public ItemClickListener2(SliderAdapter obj, SliderModel obj2) {
        this.$r8$classId = 8;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 9: an offline center row that lists that center's courses.
     */
    public ItemClickListener2(OfflineCenterAdapter obj, OfflineCenterModel obj2) {
        this.$r8$classId = 9;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 10: a PDF note row. Paid notes open a payment sheet on the host activity.
     */
    public ItemClickListener2(PdfNotesAdapter obj, PDFNotesDynamicListDataModel obj2) {
        this.$r8$classId = 10;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 11: a concept row that opens its recorded classes.
     */
    public ItemClickListener2(ConceptAdapter obj, AllConceptModel obj2) {
        this.$r8$classId = 11;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Cases 12 and 13 come from two view holders of the same record adapter, and both ask that
     * outer adapter's isLocked before acting.
     */
    public ItemClickListener2(AllRecordAdapter.PdfViewHolder obj, AllRecordModel obj2) {
        this.$r8$classId = 12;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    public ItemClickListener2(AllRecordAdapter.QuizViewHolder obj, AllRecordModel obj2) {
        this.$r8$classId = 13;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 14: a subject tile that loads that subject's topics into the study fragment.
     */
    public ItemClickListener2(SubjectGridAdapter obj, MyCourseStudyModel obj2) {
        this.$r8$classId = 14;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 15: a topic row that loads that topic's concepts into the paid course topic screen.
     */
    public ItemClickListener2(AllTopicAdapter2 obj, AllTopicModel obj2) {
        this.$r8$classId = 15;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 16: a quiz solution row that plays its solution video.
     */
    public ItemClickListener2(QuizSolutionAdapter obj, QuizQuestionsModel obj2) {
        this.$r8$classId = 16;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Cases 17 and 22 both open a test PDF. Only case 22, from TestPdfAdapter2, checks purchase
     * state first.
     */
    public ItemClickListener2(TestPdfAdapter obj, TestPdfModel obj2) {
        this.$r8$classId = 17;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 18: a test series row selected through the adapter's two listeners.
     */
    public ItemClickListener2(TestSeriesAdapter2 obj, QuizTestSeriesDataModel obj2) {
        this.$r8$classId = 18;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 19 takes its arguments in the reverse order from the other constructors: the model is
     * stored in f$0 and the adapter in f$1, and onClick casts them that way.
     */
    public ItemClickListener2(StudyPassDataModel obj, InstructorAdapter4 obj2) {
        this.$r8$classId = 19;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 20: a grid item whose id goes to the grid adapter's listener.
     */
    public ItemClickListener2(GridAdapter obj, GridModel obj2) {
        this.$r8$classId = 20;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 21: a teacher row in the teachers list screen.
     */
    public ItemClickListener2(InstructorAdapter obj, InstructorDataItem obj2) {
        this.$r8$classId = 21;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    public ItemClickListener2(TestPdfAdapter2 obj, TestPdfModel obj2) {
        this.$r8$classId = 22;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 23: a test section row shown through the adapter's listener.
     */
    public ItemClickListener2(TestSectionAdapter obj, TestSectionServerModel obj2) {
        this.$r8$classId = 23;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 24: a test series subject handed to the subject listener.
     */
    public ItemClickListener2(SubjectAdapter2 obj, TestSeriesSubjectDataModel obj2) {
        this.$r8$classId = 24;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 25: a subjective test row, gated by its free flag and the adapter's purchase status.
     */
    public ItemClickListener2(SubjectiveTestAdapter obj, TestSubjectiveModel obj2) {
        this.$r8$classId = 25;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 26: a course card delegated to the course adapter's listener.
     */
    public ItemClickListener2(CourseAdapter obj, CourseModel obj2) {
        this.$r8$classId = 26;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 27: a recorded session that opens its link.
     */
    public ItemClickListener2(ZoomRecordAdapter obj, ZoomRecordModel obj2) {
        this.$r8$classId = 27;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Case 28: the post button of the custom doubts form. The binding supplies the typed text and
     * the two spinners, and the fragment supplies the lists, ids and view model.
     */
    public ItemClickListener2(FormBinding2 obj, CustomDoubtsFragment obj2) {
        this.$r8$classId = 28;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    /**
     * Unwraps the fragment binding's form and delegates to the FormBinding2 constructor, so it
     * also produces case 28.
     */
    public ItemClickListener2(FragmentCustomDoubtsBinding obj, CustomDoubtsFragment obj2) {
        this(obj.form, obj2);
    }

    /**
     * Case 29, handled by the default branch of onClick: the quiz fragment and the dialog whose
     * button ends the quiz.
     */
    public ItemClickListener2(QuizFragment obj, Dialog obj2) {
        this.$r8$classId = 29;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Set only in case 10, where it records whether the note's installment amount counts as an
        // EMI price.
        boolean z;
        // Used only in case 28. It stays empty when the teachers list is empty, so the doubt is
        // then posted with no teacher name.
        String teacherName = "";
        // Every case ends by returning or throwing, so no branch falls through into the next one.
        switch (this.$r8$classId) {
            case 0:
                ExamRowHolder examRowHolder = (ExamRowHolder) this.f$0;
                YoutubeClassExamListModel youtubeClassExamListModel = (YoutubeClassExamListModel) this.f$1;
                // checkNotNullParameter throws if either stored object is null, before any Intent
                // is built.
                Intrinsics.checkNotNullParameter(examRowHolder, "$this_apply");
                Intrinsics.checkNotNullParameter(youtubeClassExamListModel, "$single");
                // The exam id and name are passed under the keys examid and examName. The activity
                // starts from the root view's context, so the holder needs no activity reference.
                Intent intent = new Intent(examRowHolder.getRoot().getContext(), FreeCourseActivity.class);
                intent.putExtra("examid", youtubeClassExamListModel.getId());
                intent.putExtra("examName", youtubeClassExamListModel.getExam_name());
                examRowHolder.getRoot().getContext().startActivity(intent);
                return;
            case 1:
                QuestionAdapter questionAdapter = (QuestionAdapter) this.f$0;
                MatchedQuestion matchedQuestion = (MatchedQuestion) this.f$1;
                // The adapter is checked and the item asserted non-null before the listener is
                // called.
                Intrinsics.checkNotNullParameter(questionAdapter, "this$0");
                Intrinsics.checkNotNullExpressionValue(matchedQuestion, "item");
                questionAdapter.listener.onQuestionSelected(matchedQuestion);
                return;
            case 2:
                InstructorAdapter3 instructorAdapter3 = (InstructorAdapter3) this.f$0;
                InstructorDataItem instructorDataItem = (InstructorDataItem) this.f$1;
                // The last selected instructor is kept as JSON under SELECTED_INSTRUCTOR. When
                // nothing is stored, getString returns its default and the duplicate check below
                // is skipped.
                String string = AppUtils.getAppPreferences(instructorAdapter3.context).getString("SELECTED_INSTRUCTOR", "");
                if (!string.equals("")) {
                    // Parses the stored JSON back into an InstructorDataItem and compares ids.
                    // Tapping the instructor that is already selected returns without touching
                    // preferences or opening anything.
                    InstructorDataItem instructorDataItem2 = (InstructorDataItem) new Gson().fromJson(string, new InstructorTypeToken(instructorAdapter3).getType());
                    timber.log.Timber.d("Selected: %s , current %s", instructorDataItem.getId(), string);
                    if (instructorDataItem2.getId().equals(instructorDataItem.getId())) {
                        return;
                    }
                }
                // From here the action depends on which activity hosts the adapter. Each of the
                // four known hosts saves the id under CURRENT_INSTRUCTOR, gives the item to its
                // course view model and shows the instructor. Any other host ignores the tap.
                Context context = instructorAdapter3.context;
                if (context instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) context;
                    mainActivity.sharedPreferences.edit().putString("CURRENT_INSTRUCTOR", String.valueOf(instructorDataItem.getId())).apply();
                    mainActivity.courseViewModel.saveSelectedInstructor(instructorDataItem);
                    MainActivity instructorHost = (MainActivity) instructorAdapter3.context;
                    String id = instructorDataItem.getId();
                    Objects.requireNonNull(instructorHost);
                    // The fragment receives the instructor id as its Teacher_ID argument, the same
                    // key the other fragment branches use.
                    Fragment fragment = new InstructorFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Teacher_ID", id);
                    fragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = instructorHost.getSupportFragmentManager();
                    FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                    // The transaction is kept in MainActivity's fragmentTransaction field, and the
                    // next two calls go through that field. It must therefore be assigned before
                    // addToBackStack and commit run.
                    instructorHost.fragmentTransaction = backStackRecord;
                    // add places the instructor fragment over the current content, and
                    // addToBackStack lets Back remove it. INSTRUCTOR_DETAIL names both the
                    // fragment tag and the back-stack entry.
                    backStackRecord.add(R.id.content, fragment, "INSTRUCTOR_DETAIL");
                    instructorHost.fragmentTransaction.addToBackStack("INSTRUCTOR_DETAIL");
                    // Plain commit throws IllegalStateException if the activity has already saved
                    // its state. The other two fragment hosts use commitAllowingStateLoss instead.
                    instructorHost.fragmentTransaction.commit();
                    return;
                } else if (context instanceof CourseActivity) {
                    CourseActivity courseActivity = (CourseActivity) context;
                    Objects.requireNonNull(courseActivity);
                    // CourseActivity writes the id through AppUtils' preferences rather than a
                    // preferences field of its own.
                    AppUtils.getAppPreferences(courseActivity).edit().putString("CURRENT_INSTRUCTOR", instructorDataItem.getId()).apply();
                    courseActivity.courseViewModel.saveSelectedInstructor(instructorDataItem);
                    FragmentActivity instructorHost = (CourseActivity) instructorAdapter3.context;
                    String id = instructorDataItem.getId();
                    Objects.requireNonNull(instructorHost);
                    Fragment fragment = new InstructorFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Teacher_ID", id);
                    fragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = instructorHost.getSupportFragmentManager();
                    FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                    // Here the fragment is added into the layout container.
                    // commitAllowingStateLoss lets the commit go ahead even after state has been
                    // saved, but the change can be lost if the activity is later restored.
                    backStackRecord.add(com.reed.learning.R.id.layout, fragment, "INSTRUCTOR_DETAIL");
                    backStackRecord.addToBackStack("INSTRUCTOR_DETAIL");
                    backStackRecord.commitAllowingStateLoss();
                    return;
                } else if (context instanceof FitAppSliderCourseActivity) {
                    FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity) context;
                    Objects.requireNonNull(fitAppSliderCourseActivity);
                    AppUtils.getAppPreferences(fitAppSliderCourseActivity).edit().putString("CURRENT_INSTRUCTOR", instructorDataItem.getId()).apply();
                    fitAppSliderCourseActivity.courseViewModel.saveSelectedInstructor(instructorDataItem);
                    FitAppSliderCourseActivity instructorHost = (FitAppSliderCourseActivity) instructorAdapter3.context;
                    String id = instructorDataItem.getId();
                    // Before showing the fragment, this host hides its course list and app bar and
                    // shows its fragment container. 8 and 0 are View.GONE and View.VISIBLE.
                    instructorHost.courseListLayout.setVisibility(8);
                    instructorHost.appBarController.setShown(false);
                    instructorHost.fragmentLayout.setVisibility(0);
                    Fragment fragment = new InstructorFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Teacher_ID", id);
                    fragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = instructorHost.getSupportFragmentManager();
                    FragmentTransaction backStackRecord = supportFragmentManager.beginTransaction();
                    // Unlike add in the other hosts, replace removes whatever fragment the
                    // container held. The back-stack entry still lets Back restore it.
                    backStackRecord.replace(com.reed.learning.R.id.layout, fragment, "INSTRUCTOR_DETAIL");
                    backStackRecord.addToBackStack("INSTRUCTOR_DETAIL");
                    backStackRecord.commitAllowingStateLoss();
                    return;
                } else if (context instanceof InstructorSearchActivity) {
                    InstructorSearchActivity instructorSearchActivity = (InstructorSearchActivity) context;
                    Objects.requireNonNull(instructorSearchActivity);
                    // The search screen opens a separate detail activity rather than a fragment,
                    // after asserting the item is non-null.
                    Intrinsics.checkNotNullParameter(instructorDataItem, "instructor");
                    instructorSearchActivity.preferences.edit().putString("CURRENT_INSTRUCTOR", instructorDataItem.getId().toString()).apply();
                    CourseViewModel courseViewModel = instructorSearchActivity.courseViewModel;
                    // courseViewModel is late-initialised here. If it is unset, the preference has
                    // already been written when the uninitialised-property exception is thrown,
                    // and no detail screen opens.
                    if (courseViewModel != null) {
                        courseViewModel.saveSelectedInstructor(instructorDataItem);
                        instructorSearchActivity.startActivity(new Intent(instructorSearchActivity, InstructorDetailActivity.class));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("courseViewModel");
                    throw null;
                } else {
                    return;
                }
            case 3:
                LiveVideoAdapter3 liveVideoAdapter3 = (LiveVideoAdapter3) this.f$0;
                LiveVideoModel liveVideoModel = (LiveVideoModel) this.f$1;
                // The PDF viewer gets the live video model's link, title and save flag.
                // requireNonNull checks only the adapter.
                Objects.requireNonNull(liveVideoAdapter3);
                Intent intent2 = new Intent(liveVideoAdapter3.context, PdfViewerActivity.class);
                intent2.putExtra("url", liveVideoModel.getPdfLink());
                intent2.putExtra("title", liveVideoModel.getTitle());
                intent2.putExtra("save_flag", liveVideoModel.getSaveFlag());
                liveVideoAdapter3.context.startActivity(intent2);
                return;
            case 4:
                PurchaseAdapter.CoursePurchaseViewHolder coursePurchaseViewHolder = (PurchaseAdapter.CoursePurchaseViewHolder) this.f$0;
                MyPurchaseModel myPurchaseModel = (MyPurchaseModel) this.f$1;
                // Opens the download link with the generic VIEW action, so whatever installed app
                // handles the link's scheme shows it. startActivity throws
                // ActivityNotFoundException if no app does.
                coursePurchaseViewHolder.binding.getRoot().getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(myPurchaseModel.getDownloadLink())));
                return;
            case 5:
                PurchaseAdapter.TestSeriesViewHolder testSeriesViewHolder = (PurchaseAdapter.TestSeriesViewHolder) this.f$0;
                MyPurchaseModel myPurchaseModel2 = (MyPurchaseModel) this.f$1;
                // Same handling as the course purchase holder, reached through the test series
                // holder's binding.
                testSeriesViewHolder.binding.getRoot().getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(myPurchaseModel2.getDownloadLink())));
                return;
            case 6:
                PurchaseAdapter.OtherPurchaseViewHolder otherPurchaseViewHolder = (PurchaseAdapter.OtherPurchaseViewHolder) this.f$0;
                MyPurchaseModel myPurchaseModel3 = (MyPurchaseModel) this.f$1;
                // Same handling again, reached through the holder for other purchases.
                otherPurchaseViewHolder.binding.getRoot().getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(myPurchaseModel3.getDownloadLink())));
                return;
            case 7:
                LiveClassAdapter liveClassAdapter = (LiveClassAdapter) this.f$0;
                NavigationLiveClassDataModel navigationLiveClassDataModel = (NavigationLiveClassDataModel) this.f$1;
                Objects.requireNonNull(liveClassAdapter);
                timber.log.Timber.d(navigationLiveClassDataModel.toString());
                // The adapter holds one youtubeIntent and reuses it for every row. putExtra
                // overwrites videoId and title on each tap, so the extras always belong to the
                // class tapped last.
                liveClassAdapter.youtubeIntent.putExtra("videoId", navigationLiveClassDataModel.getVideoId());
                liveClassAdapter.youtubeIntent.putExtra("title", navigationLiveClassDataModel.getTitle());
                // The shared intent is started from the adapter's activity, not from the clicked
                // view's context.
                liveClassAdapter.activity.startActivity(liveClassAdapter.youtubeIntent);
                return;
            case 8:
                SliderAdapter sliderAdapter = (SliderAdapter) this.f$0;
                SliderModel sliderModel = (SliderModel) this.f$1;
                Objects.requireNonNull(sliderAdapter);
                timber.log.Timber.d("onClick: slider clicked \n" + sliderModel.getTypeflag());
                // A null or empty type flag makes the banner do nothing. Otherwise
                // Integer.parseInt runs on the flag for each comparison, so a non-numeric flag
                // throws NumberFormatException. A number outside 1 to 6, 10, 11 and 20 starts
                // nothing.
                if (!AppUtils.isNullOrEmpty(sliderModel.getTypeflag())) {
                    if (Integer.parseInt(sliderModel.getTypeflag()) == 1) {
                        // Flag 1 opens a course by item id and url. isStudyPass carries the
                        // adapter's autoScroll value.
                        Intent intent3 = new Intent(sliderAdapter.activity, SliderCourseActivity.class);
                        intent3.putExtra("type", sliderModel.getTypeflag());
                        intent3.putExtra("id", sliderModel.getItemid());
                        intent3.putExtra("url", sliderModel.getUrl());
                        intent3.putExtra("is_notification", false);
                        intent3.putExtra("isStudyPass", sliderAdapter.autoScroll);
                        sliderAdapter.activity.startActivity(intent3);
                    } else if (Integer.parseInt(sliderModel.getTypeflag()) == 2) {
                        // Flag 2 opens a test series by item id and, unlike flag 1, passes no url.
                        Intent intent4 = new Intent(sliderAdapter.activity, SliderTestSeriesActivity.class);
                        intent4.putExtra("type", sliderModel.getTypeflag());
                        intent4.putExtra("id", sliderModel.getItemid());
                        intent4.putExtra("is_notification", false);
                        sliderAdapter.activity.startActivity(intent4);
                    } else if (Integer.parseInt(sliderModel.getTypeflag()) == 3) {
                        // Flag 3 plays a video from the banner url, marked with is_slider true and
                        // is_notification false.
                        Intent intent5 = new Intent(sliderAdapter.activity, YoutubePlayerActivity.class);
                        intent5.putExtra("title", sliderModel.getTitle());
                        intent5.putExtra("url", sliderModel.getUrl());
                        intent5.putExtra("is_notification", false);
                        intent5.putExtra("is_slider", true);
                        sliderAdapter.activity.startActivity(intent5);
                    } else if (Integer.parseInt(sliderModel.getTypeflag()) == 4) {
                        // Flag 4 opens the course screen with no extras.
                        sliderAdapter.activity.startActivity(new Intent(sliderAdapter.activity, CourseActivity.class));
                    } else if (Integer.parseInt(sliderModel.getTypeflag()) == 5) {
                        // Flag 5 opens the web view on the banner url.
                        Intent intent6 = new Intent(sliderAdapter.activity, WebViewActivity.class);
                        intent6.putExtra("url", sliderModel.getUrl());
                        intent6.putExtra("is_notification", false);
                        sliderAdapter.activity.startActivity(intent6);
                    } else if (Integer.parseInt(sliderModel.getTypeflag()) == 6) {
                        // Flag 6 opens the live player for the banner's special class. Every extra
                        // except the two constant flags comes from getSpecialClass(), which must
                        // be non-null or the first call on it throws NullPointerException. The
                        // whole class object is also passed as mainModel, alongside its separate
                        // fields.
                        Intent intent7 = new Intent(sliderAdapter.activity, ExoLiveActivity.class);
                        intent7.putExtra("url", sliderModel.getSpecialClass().getFileLink());
                        intent7.putExtra("isPremiere", sliderModel.getSpecialClass().getIsPremiere());
                        intent7.putExtra("chatID", sliderModel.getSpecialClass().getRecordingSchedule());
                        intent7.putExtra("title", sliderModel.getSpecialClass().getTitle());
                        intent7.putExtra("image", sliderModel.getSpecialClass().getThumbnail());
                        intent7.putExtra("courseID", sliderModel.getSpecialClass().getCourseId());
                        intent7.putExtra("liveCourseID", sliderModel.getSpecialClass().getVideoId());
                        intent7.putExtra("isVideoSeekable", sliderModel.getSpecialClass().getLiveRewindEnable());
                        intent7.putExtra("ytFlag", sliderModel.getSpecialClass().getYtFlag());
                        intent7.putExtra("specialClass", true);
                        intent7.putExtra("qualitySelectionEnabled", false);
                        intent7.putExtra("live_quiz_id", sliderModel.getSpecialClass().getLiveQuizId());
                        intent7.putExtra("specialCourseModel", sliderModel.getSpecialClass().getSpecialCourse());
                        intent7.putExtra("mainModel", sliderModel.getSpecialClass());
                        sliderAdapter.activity.startActivity(intent7);
                    } else if (Integer.parseInt(sliderModel.getTypeflag()) == 10) {
                        // Flag 10 opens study material with no extras.
                        sliderAdapter.activity.startActivity(new Intent(sliderAdapter.activity, StudyMaterialActivity.class));
                    } else if (Integer.parseInt(sliderModel.getTypeflag()) == 11) {
                        Objects.requireNonNull(sliderAdapter.activity);
                        timber.log.Timber.d("moveToSpecialClass");
                    } else if (Integer.parseInt(sliderModel.getTypeflag()) == 20) {
                        Intent intent8 = null;
                        // Flag 20 chooses by item id. For example, itemid "0" opens study material
                        // with onlyBook true and isBook and categorizedBook false, while itemid
                        // "57" opens the store for item 57.
                        if ("0".equals(sliderModel.getItemid())) {
                            Intent intent9 = new Intent(sliderAdapter.activity, StudyMaterialActivity.class);
                            intent9.putExtra("isBook", false);
                            intent9.putExtra("categorizedBook", false);
                            intent9.putExtra("onlyBook", true);
                            intent8 = intent9;
                        } else {
                            intent8 = new Intent(sliderAdapter.activity, StoreActivity.class);
                            intent8.putExtra("id", sliderModel.getItemid());
                            intent8.putExtra("is_notification", false);
                        }
                        sliderAdapter.activity.startActivity(intent8);
                    }
                } else {
                    return;
                }
                return;
            case 9:
                OfflineCenterAdapter offlineCenterAdapter = (OfflineCenterAdapter) this.f$0;
                OfflineCenterModel offlineCenterModel = (OfflineCenterModel) this.f$1;
                // The offline center's name is the only extra the courses screen receives.
                Objects.requireNonNull(offlineCenterAdapter);
                Intent intent10 = new Intent(offlineCenterAdapter.activity, OfflineCenterCoursesActivity.class);
                intent10.putExtra("centerName", offlineCenterModel.getOfflineCenter());
                offlineCenterAdapter.activity.startActivity(intent10);
                return;
            case 10:
                PdfNotesAdapter pdfNotesAdapter = (PdfNotesAdapter) this.f$0;
                PDFNotesDynamicListDataModel pDFNotesDynamicListDataModel = (PDFNotesDynamicListDataModel) this.f$1;
                Objects.requireNonNull(pdfNotesAdapter);
                // Only notes whose freeStatus does not parse to 1 go to payment. A free note, with
                // freeStatus "1", ends the tap here with no action, and a non-numeric freeStatus
                // throws NumberFormatException.
                if (Integer.parseInt(pDFNotesDynamicListDataModel.getFreeStatus()) != 1) {
                    Context context2 = pdfNotesAdapter.context;
                    // The payment sheet is built on the host activity. The dialog and its views
                    // are stored in that activity's fields, so they outlive this click.
                    if (context2 instanceof PDFDynamicCategoryActivity) {
                        PDFDynamicCategoryActivity pDFDynamicCategoryActivity = (PDFDynamicCategoryActivity) context2;
                        // The note id is parsed to an int for the purchase listeners, so a
                        // non-numeric id throws before the sheet appears. The purchase type is the
                        // DynamicNotes key.
                        int parseInt = Integer.parseInt(pDFNotesDynamicListDataModel.getId());
                        int key = PurchaseType.DynamicNotes.getKey();
                        String title = pDFNotesDynamicListDataModel.getTitle();
                        String installmentAmount = pDFNotesDynamicListDataModel.getInstallmentAmount();
                        // An installment counts as EMI only when it is present and is neither "-1"
                        // nor "0". For example, installment "499" gives price "EMI - 499", while
                        // "0", "-1" or an empty value falls back to getPrice(), such as "1999".
                        if (AppUtils.isNullOrEmpty(installmentAmount) || Intrinsics.areEqual(installmentAmount, "-1")) {
                            z = false;
                        } else {
                            z = false;
                            if (!Intrinsics.areEqual(installmentAmount, "0")) {
                                z = true;
                            }
                        }
                        // The "EMI - " prefix is the only thing later checks look at, so the price
                        // string carries the EMI choice to the layout visibility below.
                        String price = z ? "EMI - " + pDFNotesDynamicListDataModel.getInstallmentAmount() : pDFNotesDynamicListDataModel.getPrice();
                        Objects.requireNonNull(pDFDynamicCategoryActivity);
                        // A new BottomSheetDialog is created on every tap and replaces the one the
                        // activity held. It can be dismissed by touching outside it.
                        pDFDynamicCategoryActivity.paymentDialog = new BottomSheetDialog(pDFDynamicCategoryActivity, 0);
                        pDFDynamicCategoryActivity.paymentDialog.setContentView(com.reed.learning.R.layout.dialog_payments);
                        pDFDynamicCategoryActivity.paymentDialog.setCanceledOnTouchOutside(true);
                        // Every view is looked up in the dialog's own layout, so these lookups
                        // must come after setContentView.
                        pDFDynamicCategoryActivity.razorpayLayout = (LinearLayout) pDFDynamicCategoryActivity.paymentDialog.findViewById(com.reed.learning.R.id.razorpay_layout);
                        LinearLayout linearLayout = (LinearLayout) pDFDynamicCategoryActivity.paymentDialog.findViewById(com.reed.learning.R.id.bharatx_layout);
                        pDFDynamicCategoryActivity.applyCouponButton = (TextView) pDFDynamicCategoryActivity.paymentDialog.findViewById(com.reed.learning.R.id.apply_coupon);
                        pDFDynamicCategoryActivity.couponLayout = (LinearLayout) pDFDynamicCategoryActivity.paymentDialog.findViewById(com.reed.learning.R.id.coupon_layout);
                        pDFDynamicCategoryActivity.couponText = (EditText) pDFDynamicCategoryActivity.paymentDialog.findViewById(com.reed.learning.R.id.coupon_text);
                        pDFDynamicCategoryActivity.submitCouponButton = (LinearLayout) pDFDynamicCategoryActivity.paymentDialog.findViewById(com.reed.learning.R.id.submit_coupon);
                        pDFDynamicCategoryActivity.couponMessageLayout = (LinearLayout) pDFDynamicCategoryActivity.paymentDialog.findViewById(com.reed.learning.R.id.coupon_message_layout);
                        pDFDynamicCategoryActivity.couponIcon = (ImageView) pDFDynamicCategoryActivity.paymentDialog.findViewById(com.reed.learning.R.id.coupon_icon);
                        pDFDynamicCategoryActivity.couponMessage = (TextView) pDFDynamicCategoryActivity.paymentDialog.findViewById(com.reed.learning.R.id.coupon_message);
                        // When couponStatus reports applied, the previous coupon message and text
                        // are cleared, the message row hidden and the apply-coupon button shown.
                        // Otherwise the apply button is hidden.
                        if (pDFDynamicCategoryActivity.couponStatus.isApplied()) {
                            pDFDynamicCategoryActivity.couponMessage.setText("");
                            pDFDynamicCategoryActivity.couponText.setText("");
                            pDFDynamicCategoryActivity.couponMessageLayout.setVisibility(8);
                            pDFDynamicCategoryActivity.applyCouponButton.setVisibility(0);
                        } else {
                            pDFDynamicCategoryActivity.applyCouponButton.setVisibility(8);
                        }
                        pDFDynamicCategoryActivity.applyCouponButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(pDFDynamicCategoryActivity));
                        // The submit listener receives the purchase type and note id, which tie
                        // any coupon to this note.
                        pDFDynamicCategoryActivity.submitCouponButton.setOnClickListener(new CouponApplyClickListener2(pDFDynamicCategoryActivity, key, parseInt));
                        // The second payment layout is shown only for EMI prices, by testing the
                        // prefix on price. The first layout, razorpayLayout, is always shown.
                        linearLayout.setVisibility(price.contains("EMI - ") ? 0 : 8);
                        pDFDynamicCategoryActivity.razorpayLayout.setVisibility(0);
                        // Both payment listeners receive the note id, the purchase type and the
                        // price string, including its EMI prefix when present. Only the first also
                        // receives the title.
                        pDFDynamicCategoryActivity.razorpayLayout.setOnClickListener(new CategoryPurchaseClickListener(pDFDynamicCategoryActivity, parseInt, key, title, price));
                        linearLayout.setOnClickListener(new CourseActionClickListener(pDFDynamicCategoryActivity, price, key, parseInt));
                        // show is skipped if the dialog is already on screen.
                        if (!pDFDynamicCategoryActivity.paymentDialog.isShowing()) {
                            pDFDynamicCategoryActivity.paymentDialog.show();
                        }
                    } else if (context2 instanceof PDFNotesDynamicActivity) {
                        // PDFNotesDynamicActivity builds the same sheet with the same EMI rule and
                        // the same view lookups on its own fields.
                        PDFNotesDynamicActivity pDFNotesDynamicActivity = (PDFNotesDynamicActivity) context2;
                        int parseInt2 = Integer.parseInt(pDFNotesDynamicListDataModel.getId());
                        int key2 = PurchaseType.DynamicNotes.getKey();
                        String title2 = pDFNotesDynamicListDataModel.getTitle();
                        String installmentAmount2 = pDFNotesDynamicListDataModel.getInstallmentAmount();
                        if (AppUtils.isNullOrEmpty(installmentAmount2) || Intrinsics.areEqual(installmentAmount2, "-1")) {
                            z = false;
                        } else {
                            z = false;
                            if (!Intrinsics.areEqual(installmentAmount2, "0")) {
                                z = true;
                            }
                        }
                        String price2 = z ? "EMI - " + pDFNotesDynamicListDataModel.getInstallmentAmount() : pDFNotesDynamicListDataModel.getPrice();
                        Objects.requireNonNull(pDFNotesDynamicActivity);
                        pDFNotesDynamicActivity.paymentDialog = new BottomSheetDialog(pDFNotesDynamicActivity, 0);
                        pDFNotesDynamicActivity.paymentDialog.setContentView(com.reed.learning.R.layout.dialog_payments);
                        pDFNotesDynamicActivity.paymentDialog.setCanceledOnTouchOutside(true);
                        pDFNotesDynamicActivity.razorpayLayout = (LinearLayout) pDFNotesDynamicActivity.paymentDialog.findViewById(com.reed.learning.R.id.razorpay_layout);
                        LinearLayout linearLayout2 = (LinearLayout) pDFNotesDynamicActivity.paymentDialog.findViewById(com.reed.learning.R.id.bharatx_layout);
                        pDFNotesDynamicActivity.applyCouponButton = (TextView) pDFNotesDynamicActivity.paymentDialog.findViewById(com.reed.learning.R.id.apply_coupon);
                        pDFNotesDynamicActivity.couponLayout = (LinearLayout) pDFNotesDynamicActivity.paymentDialog.findViewById(com.reed.learning.R.id.coupon_layout);
                        pDFNotesDynamicActivity.couponText = (EditText) pDFNotesDynamicActivity.paymentDialog.findViewById(com.reed.learning.R.id.coupon_text);
                        pDFNotesDynamicActivity.submitCouponButton = (LinearLayout) pDFNotesDynamicActivity.paymentDialog.findViewById(com.reed.learning.R.id.submit_coupon);
                        pDFNotesDynamicActivity.couponMessageLayout = (LinearLayout) pDFNotesDynamicActivity.paymentDialog.findViewById(com.reed.learning.R.id.coupon_message_layout);
                        pDFNotesDynamicActivity.couponIcon = (ImageView) pDFNotesDynamicActivity.paymentDialog.findViewById(com.reed.learning.R.id.coupon_icon);
                        pDFNotesDynamicActivity.couponMessage = (TextView) pDFNotesDynamicActivity.paymentDialog.findViewById(com.reed.learning.R.id.coupon_message);
                        if (pDFNotesDynamicActivity.couponStatus.isApplied()) {
                            pDFNotesDynamicActivity.couponMessage.setText("");
                            pDFNotesDynamicActivity.couponText.setText("");
                            pDFNotesDynamicActivity.couponMessageLayout.setVisibility(8);
                            pDFNotesDynamicActivity.applyCouponButton.setVisibility(0);
                        } else {
                            pDFNotesDynamicActivity.applyCouponButton.setVisibility(8);
                        }
                        pDFNotesDynamicActivity.applyCouponButton.setOnClickListener(new com.amplifyframework.devmenu.a_2(pDFNotesDynamicActivity));
                        pDFNotesDynamicActivity.submitCouponButton.setOnClickListener(new CouponApplyClickListener2(pDFNotesDynamicActivity, key2, parseInt2));
                        linearLayout2.setVisibility(price2.contains("EMI - ") ? 0 : 8);
                        pDFNotesDynamicActivity.razorpayLayout.setVisibility(0);
                        pDFNotesDynamicActivity.razorpayLayout.setOnClickListener(new PdfNotesOptionClickListener(pDFNotesDynamicActivity, parseInt2, key2, title2, price2, 0));
                        throw null;
                    }
                }
                return;
            case 11:
                ConceptAdapter conceptAdapter = (ConceptAdapter) this.f$0;
                AllConceptModel allConceptModel = (AllConceptModel) this.f$1;
                Objects.requireNonNull(conceptAdapter);
                // A concept row opens its recorded classes. The course, subject, topic and
                // purchase state come from the adapter, and only the concept id comes from the
                // row.
                Intent intent11 = new Intent(conceptAdapter.context, PaidCourseRecordActivity.class);
                intent11.putExtra("courseid", conceptAdapter.courseId);
                intent11.putExtra("subjectid", conceptAdapter.categoryId);
                intent11.putExtra("topicid", conceptAdapter.parentId);
                intent11.putExtra("isPurchased", conceptAdapter.isPurchased);
                intent11.putExtra("conceptid", allConceptModel.getConceptid());
                conceptAdapter.context.startActivity(intent11);
                return;
            case 12:
                AllRecordAdapter.PdfViewHolder pdfViewHolder = (AllRecordAdapter.PdfViewHolder) this.f$0;
                AllRecordModel allRecordModel = (AllRecordModel) this.f$1;
                // isLocked on the outer adapter decides access. A locked PDF shows a short toast
                // instead of opening (0 is Toast.LENGTH_SHORT).
                if (pdfViewHolder.this$0.isLocked(allRecordModel)) {
                    Toast.makeText(pdfViewHolder.this$0.activity, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    AllRecordAdapter recordAdapter = pdfViewHolder.this$0;
                    Objects.requireNonNull(recordAdapter);
                    Activity recordActivity = recordAdapter.activity;
                    Intent intent12 = new Intent(recordActivity, PdfViewerActivity.class);
                    intent12.putExtra("url", allRecordModel.getPdfLink());
                    intent12.putExtra("title", allRecordModel.getTitle());
                    intent12.putExtra("save_flag", allRecordModel.getSaveFlag());
                    recordAdapter.activity.startActivity(intent12);
                }
                return;
            case 13:
                AllRecordAdapter.QuizViewHolder quizViewHolder = (AllRecordAdapter.QuizViewHolder) this.f$0;
                AllRecordModel allRecordModel2 = (AllRecordModel) this.f$1;
                // A locked quiz shows a toast. An unlocked one passes only its quiz title id to
                // the adapter's action listener.
                if (quizViewHolder.this$0.isLocked(allRecordModel2)) {
                    Toast.makeText(quizViewHolder.this$0.activity, "You have to purchase the course to attempt this quiz", 0).show();
                } else {
                    quizViewHolder.this$0.actionListener.showMessage2(allRecordModel2.getQuizTitleId());
                }
                return;
            case 14:
                SubjectGridAdapter subjectGridAdapter = (SubjectGridAdapter) this.f$0;
                MyCourseStudyModel myCourseStudyModel = (MyCourseStudyModel) this.f$1;
                // The listener is cast to StudyMyCourseFragment, so the adapter's listener must be
                // that fragment or the cast throws ClassCastException. The subject id is stored on
                // the fragment before getAllTopics runs, with the fragment as its callback.
                SubjectGridAdapter.SubjectClickListener subjectClickListener = subjectGridAdapter.listener;
                String subjectid = myCourseStudyModel.getSubjectid();
                StudyMyCourseFragment studyMyCourseFragment = (StudyMyCourseFragment) subjectClickListener;
                studyMyCourseFragment.subjectId = subjectid;
                studyMyCourseFragment.topicViewModel.getAllTopics(studyMyCourseFragment.courseId, subjectid, studyMyCourseFragment);
                return;
            case 15:
                AllTopicAdapter2 offlineFormClickListener = (AllTopicAdapter2) this.f$0;
                AllTopicModel allTopicModel = (AllTopicModel) this.f$1;
                // The listener is cast to PaidCourseTopicActivity, so it must be that activity.
                // The topic id is stored first, then concepts are requested for the activity's
                // course and subject plus this topic.
                AllTopicAdapter2.TopicListener topicListener = offlineFormClickListener.listener;
                String topicid = allTopicModel.getTopicid();
                PaidCourseTopicActivity paidCourseTopicActivity = (PaidCourseTopicActivity) topicListener;
                paidCourseTopicActivity.topicId = topicid;
                paidCourseTopicActivity.viewModel.getAllConcepts(paidCourseTopicActivity.courseId, paidCourseTopicActivity.subjectId, topicid, paidCourseTopicActivity);
                return;
            case 16:
                QuizSolutionAdapter quizSolutionAdapter = (QuizSolutionAdapter) this.f$0;
                QuizQuestionsModel quizQuestionsModel = (QuizQuestionsModel) this.f$1;
                Objects.requireNonNull(quizSolutionAdapter);
                // The solution video link is wrapped in a SimpleExoPlayerBundle and passed as the
                // single model extra.
                Intent intent13 = new Intent(quizSolutionAdapter.context, SimpleExoPlayerActivity.class);
                String solutionVideo = quizQuestionsModel.getSolutionVideo();
                intent13.putExtra("model", new SimpleExoPlayerBundle(solutionVideo, ""));
                quizSolutionAdapter.context.startActivity(intent13);
                return;
            case 17:
                TestPdfAdapter testPdfAdapter = (TestPdfAdapter) this.f$0;
                TestPdfModel testPdfModel = (TestPdfModel) this.f$1;
                Objects.requireNonNull(testPdfAdapter);
                // This adapter opens the viewer with no purchase check.
                Intent intent14 = new Intent(testPdfAdapter.context, PdfViewerActivity.class);
                intent14.putExtra("title", testPdfModel.getTitle());
                intent14.putExtra("save_flag", testPdfModel.getSaveFlag());
                intent14.putExtra("url", testPdfModel.getPdfUrl());
                testPdfAdapter.context.startActivity(intent14);
                return;
            case 18:
                TestSeriesAdapter2 testSeriesAdapter2 = (TestSeriesAdapter2) this.f$0;
                QuizTestSeriesDataModel quizTestSeriesDataModel = (QuizTestSeriesDataModel) this.f$1;
                // The listener's previous selection is reset before the new series is selected,
                // and the paid listener then receives the series' isPaid value.
                testSeriesAdapter2.listener.resetSelection();
                testSeriesAdapter2.listener.onQuizTestSeriesSelected(quizTestSeriesDataModel);
                testSeriesAdapter2.paidListener.onPaidStatus(quizTestSeriesDataModel.getIsPaid());
                return;
            case 19:
                StudyPassDataModel studyPassDataModel = (StudyPassDataModel) this.f$0;
                InstructorAdapter4 instructorAdapter4 = (InstructorAdapter4) this.f$1;
                Intrinsics.checkNotNullParameter(studyPassDataModel, "$item");
                Intrinsics.checkNotNullParameter(instructorAdapter4, "this$0");
                // A study pass needs a base url. Without one, a toast says so and nothing else
                // happens.
                if (!AppUtils.isNullOrEmpty(studyPassDataModel.getApiUrl())) {
                    MainActivity studyPassHost = instructorAdapter4.activity;
                    Objects.requireNonNull(studyPassHost);
                    String apiUrl = studyPassDataModel.getApiUrl();
                    // The url is made to end with a slash before it is saved as SELECTED_STACK.
                    // For example, "api/v2" is stored as "api/v2/", and "api/v2/" is kept
                    // unchanged.
                    String stackUrl = !apiUrl.endsWith("/") ? apiUrl + "/" : apiUrl;
                    // The preference is written before StudyPassActivity starts, and the whole
                    // model is passed as its model extra.
                    studyPassHost.sharedPreferences.edit().putString("SELECTED_STACK", stackUrl).apply();
                    Intent intent15 = new Intent(studyPassHost, StudyPassActivity.class);
                    intent15.putExtra("model", studyPassDataModel);
                    studyPassHost.startActivity(intent15);
                } else {
                    Toast.makeText(instructorAdapter4.activity, "Base Url is Empty", 0).show();
                }
                return;
            case 20:
                GridAdapter gridAdapter = (GridAdapter) this.f$0;
                GridModel gridModel = (GridModel) this.f$1;
                Intrinsics.checkNotNullParameter(gridAdapter, "this$0");
                Intrinsics.checkNotNullParameter(gridModel, "$item");
                // Only the grid item's id reaches the listener, not the model.
                gridAdapter.listener.onItemSelected(gridModel.getItemID());
                return;
            case 21:
                InstructorAdapter instructorAdapter = (InstructorAdapter) this.f$0;
                InstructorDataItem instructorDataItem3 = (InstructorDataItem) this.f$1;
                // The adapter's context is cast to TeachersActivity, so this adapter must be
                // hosted there. The detail screen receives only teacher_id.
                Activity teachersActivity = (TeachersActivity) instructorAdapter.context;
                String teacherId = instructorDataItem3.getId();
                Objects.requireNonNull(teachersActivity);
                Intent intent16 = new Intent(teachersActivity, TeacherDetailsActivity.class);
                intent16.putExtra("teacher_id", teacherId);
                teachersActivity.startActivity(intent16);
                return;
            case 22:
                TestPdfAdapter2 testPdfAdapter2 = (TestPdfAdapter2) this.f$0;
                TestPdfModel testPdfModel2 = (TestPdfModel) this.f$1;
                Objects.requireNonNull(testPdfAdapter2);
                // A PDF is locked only when it is not free (freeFlag "0") and the adapter flag is
                // blank or "0". For example, freeFlag "0" with flag "1" opens the viewer, and
                // freeFlag "1" opens it whatever the flag.
                if ("0".equals(testPdfModel2.getFreeFlag()) && (AppUtils.isBlank(testPdfAdapter2.flag) || "0".equals(testPdfAdapter2.flag))) {
                    Toast.makeText(testPdfAdapter2.context, "You have to purchase the course to view this PDF", 0).show();
                } else {
                    Intent intent17 = new Intent(testPdfAdapter2.context, PdfViewerActivity.class);
                    intent17.putExtra("title", testPdfModel2.getTitle());
                    intent17.putExtra("save_flag", testPdfModel2.getSaveFlag());
                    intent17.putExtra("url", testPdfModel2.getPdfUrl());
                    testPdfAdapter2.context.startActivity(intent17);
                }
                return;
            case 23:
                TestSectionAdapter testSectionAdapter = (TestSectionAdapter) this.f$0;
                TestSectionServerModel testSectionServerModel = (TestSectionServerModel) this.f$1;
                testSectionAdapter.listener.showTestSection(testSectionServerModel);
                return;
            case 24:
                SubjectAdapter2 subjectAdapter2 = (SubjectAdapter2) this.f$0;
                TestSeriesSubjectDataModel testSeriesSubjectDataModel = (TestSeriesSubjectDataModel) this.f$1;
                Intrinsics.checkNotNullParameter(subjectAdapter2, "this$0");
                SubjectAdapter2.SubjectSelectListener subjectListener = subjectAdapter2.listener;
                Intrinsics.checkNotNullExpressionValue(testSeriesSubjectDataModel, "item");
                subjectListener.onSubjectSelected(testSeriesSubjectDataModel);
                return;
            case 25:
                SubjectiveTestAdapter subjectiveTestAdapter = (SubjectiveTestAdapter) this.f$0;
                TestSubjectiveModel testSubjectiveModel = (TestSubjectiveModel) this.f$1;
                Objects.requireNonNull(subjectiveTestAdapter);
                // A subjective test is blocked only when it is not free and subjectiveStatus is
                // exactly "0". A null status lets it open, as does any other value.
                if ("0".equals(testSubjectiveModel.getFreeFlag())) {
                    String purchaseStatus = subjectiveTestAdapter.subjectiveStatus;
                    if (purchaseStatus != null && purchaseStatus.equals("0")) {
                        Toast.makeText(subjectiveTestAdapter.context, "You have to purchase the course to attempt this test", 0).show();
                        return;
                    }
                }
                subjectiveTestAdapter.listener.openTestSubjective(testSubjectiveModel);
                return;
            case 26:
                CourseAdapter courseAdapter = (CourseAdapter) this.f$0;
                CourseModel courseModel = (CourseModel) this.f$1;
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$model");
                // Course taps go to the adapter's listener with the full model.
                courseAdapter.listener.onCourseClick(courseModel);
                return;
            case 27:
                ZoomRecordAdapter zoomRecordAdapter = (ZoomRecordAdapter) this.f$0;
                ZoomRecordModel zoomRecordModel = (ZoomRecordModel) this.f$1;
                Objects.requireNonNull(zoomRecordAdapter);
                // The link is opened with the VIEW action from the adapter's activity, leaving the
                // choice of handler to the system.
                Uri zoomUri = Uri.parse(zoomRecordModel.getZoomlink());
                Intent intent18 = new Intent("android.intent.action.VIEW", zoomUri);
                zoomRecordAdapter.activity.startActivity(intent18);
                return;
            case 28:
                FormBinding2 formBinding2 = (FormBinding2) this.f$0;
                CustomDoubtsFragment customDoubtsFragment = (CustomDoubtsFragment) this.f$1;
                Intrinsics.checkNotNullParameter(formBinding2, "$this_apply");
                Intrinsics.checkNotNullParameter(customDoubtsFragment, "this$0");
                // The typed doubt is passed through StringsKt.trim before use, and the result must be
                // non-empty to post.
                String doubt = kotlin.text.StringsKt.trim(((EditText) formBinding2.inputField).getText().toString()).toString();
                if (!AppUtils.isNullOrEmpty(doubt)) {
                    // examList is late-initialised. Reading it before the fragment sets it throws
                    // an uninitialised-property exception, and each later read repeats that check.
                    List<DoubtExamDataModel> examList = customDoubtsFragment.examList;
                    if (examList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("examList");
                        throw null;
                    }
                    String examId;
                    // With exams loaded, the position of the exam spinner (sortControl) indexes
                    // examList. The spinner and the list must agree, or get throws
                    // IndexOutOfBoundsException. An empty list posts with no exam id.
                    if (!AppUtils.isListEmpty(examList)) {
                        List<DoubtExamDataModel> examList2 = customDoubtsFragment.examList;
                        if (examList2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("examList");
                            throw null;
                        }
                        examId = examList2.get(((Spinner) formBinding2.sortControl).getSelectedItemPosition()).getId();
                    } else {
                        examId = "";
                    }
                    // The user id and name from loginManager are each asserted non-null.
                    String userId = customDoubtsFragment.loginManager.getUserId();
                    Intrinsics.checkNotNullExpressionValue(userId, "loginManager.userId");
                    String userName = customDoubtsFragment.loginManager.getName();
                    Intrinsics.checkNotNullExpressionValue(userName, "loginManager.name");
                    String courseId = customDoubtsFragment.courseId;
                    if (courseId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("courseId");
                        throw null;
                    }
                    List<TeacherModel> teachersList = customDoubtsFragment.teachersList;
                    if (teachersList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("teachersList");
                        throw null;
                    }
                    String selectedTeacherId;
                    // The position of the teacher spinner (filterControl) picks both the teacher
                    // id here and the teacher name below, so both always describe the same
                    // teacher.
                    if (!AppUtils.isListEmpty(teachersList)) {
                        List<TeacherModel> teachersList2 = customDoubtsFragment.teachersList;
                        if (teachersList2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("teachersList");
                            throw null;
                        }
                        selectedTeacherId = teachersList2.get(((Spinner) formBinding2.filterControl).getSelectedItemPosition()).getId();
                    } else {
                        selectedTeacherId = "";
                    }
                    String imageUrl = customDoubtsFragment.imageUrl;
                    // A missing image url is sent as empty.
                    String image = imageUrl != null ? imageUrl : "";
                    List<TeacherModel> teachersList3 = customDoubtsFragment.teachersList;
                    if (teachersList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("teachersList");
                        throw null;
                    }
                    if (!AppUtils.isListEmpty(teachersList3)) {
                        List<TeacherModel> teachersList4 = customDoubtsFragment.teachersList;
                        if (teachersList4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("teachersList");
                            throw null;
                        }
                        teacherName = teachersList4.get(((Spinner) formBinding2.filterControl).getSelectedItemPosition()).getName();
                    }
                    // The constructor order is doubt, exam id, user id, user name, course id,
                    // teacher id, image and teacher name. The getters below read the values back
                    // in that order for the API call.
                    AddDoubtModel addDoubtModel = new AddDoubtModel(doubt, examId, userId, userName, courseId, selectedTeacherId, image, teacherName);
                    DoubtViewModel doubtViewModel = customDoubtsFragment.viewModel;
                    if (doubtViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // When offline, no request is made and handleError receives the fragment and
                    // code 1001. When online, the progress dialog is shown before the request is
                    // queued, and CustomResponseCallback gets the fragment and view model for the
                    // reply.
                    if (doubtViewModel.isOnline()) {
                        customDoubtsFragment.showProgressDialog();
                        // A selected stack URL routes the request to that stack's API.
                        if (!AppUtils.isNullOrEmpty(doubtViewModel.selectedStack)) {
                            doubtViewModel.createApi(doubtViewModel.selectedStack)
                                    .addDoubt(addDoubtModel.getDoubt(), addDoubtModel.getExamId(), addDoubtModel.getUserId(), addDoubtModel.getUserName(),
                                    addDoubtModel.getCourseId(), addDoubtModel.getTeacherId(), addDoubtModel.getImage(),
                                    addDoubtModel.getTeacherName()).enqueue(new CustomResponseCallback(customDoubtsFragment, doubtViewModel));
                        } else {
                            doubtViewModel.api.addDoubt(addDoubtModel.getDoubt(), addDoubtModel.getExamId(), addDoubtModel.getUserId(), addDoubtModel.getUserName(),
                                    addDoubtModel.getCourseId(), addDoubtModel.getTeacherId(), addDoubtModel.getImage(),
                                    addDoubtModel.getTeacherName()).enqueue(new CustomResponseCallback(customDoubtsFragment, doubtViewModel));
                        }
                    } else {
                        doubtViewModel.handleError(customDoubtsFragment, 1001);
                    }
                } else {
                    // An empty or whitespace-only doubt only shows a toast.
                    Toast.makeText(customDoubtsFragment.requireContext(), "Enter a doubt to post", 0).show();
                }
                return;
            default:
                // Any id not matched above lands here. Only the QuizFragment constructor sets such
                // an id (29).
                QuizFragment quizFragment = (QuizFragment) this.f$0;
                Dialog dialog = (Dialog) this.f$1;
                Objects.requireNonNull(quizFragment);
                // The dialog is dismissed before finishQuiz runs.
                dialog.dismiss();
                quizFragment.viewModel.finishQuiz();
                return;
        }
    }
}
