/*
 * Packs several callback roles into one class. Each constructor stores one object as the target
 * and records an integer kind for that argument type, and every callback method casts the target
 * back to the type it expects. onRefresh switches on kind to reload the stored screen, mostly by
 * asking its view model again with the screen's own ids. create builds an S3 storage service
 * around a stored auth provider, and hideDeveloperMenu finishes a stored developer-menu activity.
 * Kind and target are final and set together, so an instance serves one target for its whole life.
 */
package com.amplifyframework.devmenu;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazonaws.regions.Region;
import com.amplifyframework.storage.s3.CognitoAuthProvider;
import com.amplifyframework.storage.s3.service.AWSS3StorageService;
import com.amplifyframework.storage.s3.service.StorageService;
import com.tornevo.core.activity.AudioActivity;
import com.tornevo.core.activity.DynamicLinksActivity;
import com.tornevo.core.activity.FreeCourseRecordActivity;
import com.tornevo.core.activity.FreeCourseTopicActivity;
import com.tornevo.core.activity.PaidCourseConceptActivity;
import com.tornevo.core.activity.PaidCourseRecordActivity;
import com.tornevo.core.activity.PaidCourseTopicActivity;
import com.tornevo.core.activity.QuickLinksActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.fragment.LiveTestSeriesFragment;

import app.adapter.FeedAdapter;
import app.adapter.QuickLinkAdapter;
import app.ui.DailyBlogFragment;
import app.ui.EBookFragment;
import app.ui.ExamSpecialFragment;
import app.adapter.ExamSpecialListener;
import app.ui.FeedFragment;
import app.ui.CourseTestSeriesFragment;
import app.ui.CourseFragment3;
import app.ui.DemoFragment;
import app.ui.FreeTestSeriesFragment;
import app.ui.GeneralProfileFragment;
import app.ui.HomeFragment3;
import app.ui.LiveClassFragment;
import app.ui.PdfListFragment;
import app.ui.TeacherCoursesFragment;
import app.ui.TestSeriesFragment;
import app.ui.TestSeriesFragment3;
import app.ui.YoutubeClassFragment2;
import app.util.AppUtils;
import app.viewmodel.TestSeriesViewModel;

import java.util.Objects;

/**
 * Each interface method casts target to one fixed type, so an instance is only usable through the
 * callback that matches the constructor that built it; any other call fails with
 * ClassCastException.
 */
public final class ActionDispatcher implements DeveloperMenu.HideAction,
        StorageService.Factory, SwipeRefreshLayout.OnRefreshListener,
        Observer {

    /**
     * Typed Object so one field can hold any of the constructor argument types; which type it
     * really holds is recorded in kind.
     */
    public final Object target;
    /**
     * Set by each constructor together with target; onRefresh reads it to pick the cast and the
     * reload. Kinds 0, 1 and 3 are meant for hideDeveloperMenu, create and onChanged rather than
     * for refreshing.
     */
    public final int kind;

    /**
     * Runs when a SwipeRefreshLayout is pulled; each case only starts a new load on the target,
     * and nothing here stops the refresh indicator.
     */
    @Override
    public void onRefresh() {
        // Every case ends in break, so case order has no effect; kind 24 sitting before 22 and 23
        // changes nothing.
        switch (kind) {
            case 2:
                AudioActivity f3 = (AudioActivity) this.target;
                f3.refresh();
                break;
            case 4:
                FreeCourseRecordActivity courseRecordActivity = (FreeCourseRecordActivity) this.target;
                courseRecordActivity.loadRecords();
                break;
            case 5:
                FreeCourseTopicActivity courseTopicActivity = (FreeCourseTopicActivity) this.target;
                courseTopicActivity.loadTopics();
                break;
            case 6:
                PaidCourseConceptActivity courseConceptActivity = (PaidCourseConceptActivity) this.target;
                // Reloads concepts for the course, subject and topic ids the activity holds,
                // passing the activity itself to receive the result.
                courseConceptActivity.viewModel
                        .getAllConcepts(courseConceptActivity.courseId, courseConceptActivity.subjectId,
                                courseConceptActivity.topicId, courseConceptActivity);
                break;
            case 7:
                PaidCourseRecordActivity courseRecordActivity1 = (PaidCourseRecordActivity) this.target;
                // Same pattern one level deeper: the concept id is added to pick the record list.
                courseRecordActivity1.viewModel
                        .getAllRecords(courseRecordActivity1.courseId, courseRecordActivity1.subjectId,
                                courseRecordActivity1.topicId, courseRecordActivity1.conceptId,
                                courseRecordActivity1);
                break;
            case 8:
                PaidCourseTopicActivity courseTopicActivity1 = (PaidCourseTopicActivity) this.target;
                courseTopicActivity1.viewModel
                        .getAllTopics(courseTopicActivity1.courseId, courseTopicActivity1.subjectId, courseTopicActivity1);
                break;
            case 9:
                QuickLinksActivity quickLinksActivity = (QuickLinksActivity) this.target;
                // The old links are cleared and the list is redrawn before the request, so the
                // fresh first page replaces the rows instead of being appended to them.
                QuickLinkAdapter adapter = quickLinksActivity.adapter;
                (adapter.items).clear();
                adapter.notifyDataSetChanged();
                // Offset 0 restarts paging from the first page.
                quickLinksActivity.viewModel.loadQuickLinks(quickLinksActivity, 0);
                break;
            case 10:
                TestSectionActivity testSectionActivity = (TestSectionActivity) this.target;
                testSectionActivity.refresh();
                break;
            case 11:
                TestSeriesFragment seriesFragment = (TestSeriesFragment) this.target;
                // The receiver passed is the fragment's stored fragment field, not the fragment
                // object itself.
                seriesFragment.viewModel.fetchTestSeries(seriesFragment.fragment);
                break;
            case 12:
                TeacherCoursesFragment coursesFragment = (TeacherCoursesFragment) this.target;
                String str = coursesFragment.teacherId;
                // A teacher id with no category loads every course of that teacher; for example
                // teacherId t1 with categoryId null calls fetchAllTeacherCourses(fragment, t1).
                if (str != null && coursesFragment.categoryId == null) {
                    coursesFragment.viewModel.fetchAllTeacherCourses(coursesFragment, str);
                    break;
                } else {
                    // A category fetch needs a teacher id and a non-empty category id; if the
                    // teacher id is null or the category id is null or empty, nothing is
                    // requested. The fetch that follows passes only the category id.
                    if ((str == null) || ((coursesFragment.categoryId) == null) || ((coursesFragment.categoryId).isEmpty())) {
                        break;
                    }
                    coursesFragment.viewModel.fetchTeacherCourses(coursesFragment, coursesFragment.categoryId);
                    break;
                }
            case 13:
                DailyBlogFragment blogFragment = (DailyBlogFragment) this.target;
                blogFragment.loadPosts();
                break;
            case 15:
                CourseTestSeriesFragment testSeriesFragment = (CourseTestSeriesFragment) this.target;
                TestSeriesViewModel testSeriesViewModel = testSeriesFragment.viewModel;
                testSeriesViewModel.fetchTestSeriesByCourse(testSeriesFragment, testSeriesFragment.courseId);
                break;
            case 16:
                TestSeriesFragment3 seriesFragment3 = (TestSeriesFragment3) this.target;
                seriesFragment3.viewModel.fetchTestSeries(seriesFragment3.host);
                break;
            case 17:
                PdfListFragment listFragment = (PdfListFragment) this.target;
                listFragment.loadPdfs();
                break;
            case 18:
                ExamSpecialListener specialListener = (ExamSpecialListener) this.target;
                ((ExamSpecialFragment) specialListener).loadSpecials(0);
                break;
            case 19:
                LiveClassFragment classFragment = (LiveClassFragment) this.target;
                // The running item count is reset before fetching from offset 0, so counting for
                // later pages starts over.
                classFragment.itemCount = 0;
                classFragment.viewModel
                        .fetchDanceLiveClasses(classFragment, 0, classFragment.className);
                break;
            case 20:
                DemoFragment demoFragment = (DemoFragment) this.target;
                demoFragment.demoViewModel.getFreeContent(demoFragment.courseId, demoFragment);
                break;
            case 24:
                CourseFragment3 courseFragment3 = (CourseFragment3) this.target;
                courseFragment3.viewModel.fetchAllCoursesAndSubscribe(courseFragment3);
                break;
            case 22:
                EBookFragment bookFragment = (EBookFragment) this.target;
                bookFragment.loadContent();
                break;
            case 23:
                FeedFragment feedFragment = (FeedFragment) this.target;
                FeedAdapter adapter1 = feedFragment.adapter;
                // The feed rows are cleared and redrawn first, so the reload replaces the list
                // rather than extending it.
                adapter1.feedList.clear();
                adapter1.notifyDataSetChanged();

                // A missing or empty course id is sent as "-1", and the same check becomes the
                // flag: courseId "" gives ("-1", true), while courseId "42" gives ("42", false).
                String courseIdForFeed = AppUtils.isNullOrEmpty(feedFragment.courseId) ? "-1" : feedFragment.courseId;
                boolean cvsCondition = AppUtils.isNullOrEmpty(feedFragment.courseId);

                // The final 0 asks for the feed from its first page.
                feedFragment.viewModel.loadFeed(
                        courseIdForFeed,
                        feedFragment,
                        cvsCondition,
                        0
                );
                break;
            case 25:
                YoutubeClassFragment2 fragment2 = (YoutubeClassFragment2) this.target;
                fragment2.viewModel.loadLiveClassesForExam(fragment2.examId, fragment2);
                break;
            case 26:
                FreeTestSeriesFragment seriesFragment1 = (FreeTestSeriesFragment) this.target;
                seriesFragment1.viewModel.fetchFreeTestSeries(seriesFragment1.self);
                break;
            case 27:
                GeneralProfileFragment profileFragment = (GeneralProfileFragment) this.target;
                profileFragment.loadGeneralProfile();
                break;
            case 28:
                HomeFragment3 homeFragment3 = (HomeFragment3) this.target;
                homeFragment3.refresh();
                break;
            default:
                // Kind 29; every kind without its own case above also lands here.
                LiveTestSeriesFragment seriesFragment2 = (LiveTestSeriesFragment) this.target;
                // The fragment's listener field, not the fragment, is passed to receive the live
                // series.
                seriesFragment2.viewModel.fetchLiveTestSeries(seriesFragment2.listener);
                break;
        }
    }

    /**
     * Kind 0: only hideDeveloperMenu uses this target.
     */
    public ActionDispatcher(DeveloperMenuActivity developerMenuActivity) {
        this.kind = 0;
        this.target = developerMenuActivity;
    }

    /**
     * Kind 1: only create uses this target, as the auth provider handed to each S3 service.
     */
    public ActionDispatcher(CognitoAuthProvider cognitoAuthProvider) {
        this.kind = 1;
        this.target = cognitoAuthProvider;
    }

    /**
     * Each constructor pairs one argument type with a fixed kind, and the case in onRefresh must
     * use the same number for its cast to match the stored object.
     */
    public ActionDispatcher(AudioActivity audioActivity) {
        this.kind = 2;
        this.target = audioActivity;
    }

    /**
     * Kind 3: the target that onChanged casts to.
     */
    public ActionDispatcher(DynamicLinksActivity dynamicLinksActivity) {
        this.kind = 3;
        this.target = dynamicLinksActivity;
    }

    public ActionDispatcher(FreeCourseRecordActivity freeCourseRecordActivity) {
        this.kind = 4;
        this.target = freeCourseRecordActivity;
    }

    public ActionDispatcher(FreeCourseTopicActivity freeCourseTopicActivity) {
        this.kind = 5;
        this.target = freeCourseTopicActivity;
    }

    public ActionDispatcher(PaidCourseConceptActivity paidCourseConceptActivity) {
        this.kind = 6;
        this.target = paidCourseConceptActivity;
    }

    public ActionDispatcher(PaidCourseRecordActivity paidCourseRecordActivity) {
        this.kind = 7;
        this.target = paidCourseRecordActivity;
    }

    public ActionDispatcher(PaidCourseTopicActivity paidCourseTopicActivity) {
        this.kind = 8;
        this.target = paidCourseTopicActivity;
    }

    public ActionDispatcher(QuickLinksActivity quickLinksActivity) {
        this.kind = 9;
        this.target = quickLinksActivity;
    }

    public ActionDispatcher(TestSectionActivity testSectionActivity) {
        this.kind = 10;
        this.target = testSectionActivity;
    }

    /**
     * Kind 29 has no case of its own; onRefresh reaches this fragment through the default branch.
     */
    public ActionDispatcher(LiveTestSeriesFragment testSeriesFragment) {
        this.kind = 29;
        this.target = testSeriesFragment;
    }

    public ActionDispatcher(ExamSpecialFragment examSpecialFragment) {
        this.kind = 21;
        this.target = examSpecialFragment;
    }

    public ActionDispatcher(TestSeriesFragment testSeriesFragment) {
        this.kind = 11;
        this.target = testSeriesFragment;
    }

    public ActionDispatcher(TeacherCoursesFragment teacherCoursesFragment) {
        this.kind = 12;
        this.target = teacherCoursesFragment;
    }

    public ActionDispatcher(EBookFragment eBookFragment) {
        this.kind = 22;
        this.target = eBookFragment;
    }

    public ActionDispatcher(DailyBlogFragment blogFragment) {
        this.kind = 13;
        this.target = blogFragment;
    }

    public ActionDispatcher(FeedFragment feedFragment) {
        this.kind = 23;
        this.target = feedFragment;
    }

    public ActionDispatcher(CourseTestSeriesFragment testSeriesFragment) {
        this.kind = 15;
        this.target = testSeriesFragment;
    }

    public ActionDispatcher(TestSeriesFragment3 testSeriesFragment) {
        this.kind = 16;
        this.target = testSeriesFragment;
    }

    public ActionDispatcher(YoutubeClassFragment2 youtubeClassFragment2) {
        this.kind = 25;
        this.target = youtubeClassFragment2;
    }

    public ActionDispatcher(HomeFragment3 homeFragment3) {
        this.kind = 28;
        this.target = homeFragment3;
    }

    public ActionDispatcher(PdfListFragment listFragment) {
        this.kind = 17;
        this.target = listFragment;
    }

    public ActionDispatcher(FreeTestSeriesFragment testSeriesFragment) {
        this.kind = 26;
        this.target = testSeriesFragment;
    }

    /**
     * Kind 18: stored as the listener interface, and onRefresh later casts it to
     * ExamSpecialFragment.
     */
    public ActionDispatcher(ExamSpecialListener specialListener) {
        this.kind = 18;
        this.target = specialListener;
    }

    /**
     * Kind 19: onRefresh resets this fragment's item count before fetching again.
     */
    public ActionDispatcher(LiveClassFragment classFragment) {
        this.kind = 19;
        this.target = classFragment;
    }

    public ActionDispatcher(DemoFragment demoFragment) {
        this.kind = 20;
        this.target = demoFragment;
    }

    public ActionDispatcher(CourseFragment3 courseFragment3) {
        this.kind = 24;
        this.target = courseFragment3;
    }

    public ActionDispatcher(GeneralProfileFragment profileFragment) {
        this.kind = 27;
        this.target = profileFragment;
    }

    /**
     * Observer callback for kind 3: a non-DynamicLinksActivity target or a non-String value throws
     * ClassCastException, and a null target throws NullPointerException.
     */
    @Override
    public void onChanged(Object obj) {
        DynamicLinksActivity activity = (DynamicLinksActivity) this.target;
        String value = (String) obj;
        Objects.requireNonNull(activity);
    }

    @Override // com.amplifyframework.storage.s3.service.StorageService.Factory
    public StorageService create(Context context, Region region, String str) {
        return new AWSS3StorageService(context, region, str, (CognitoAuthProvider) this.target);
    }

    @Override // com.amplifyframework.devmenu.DeveloperMenu.HideAction
    public final void hideDeveloperMenu() {
        ((DeveloperMenuActivity) this.target).finish();
    }
}
