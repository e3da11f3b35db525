/*
 * Routes Android UI callbacks (swipe-to-refresh, grid and Telegram item clicks, nested-scroll
 * changes and Runnable execution) from one object to one of thirty screens, adapters or an event
 * source. Each constructor stores a target and a fixed kind code, and both fields are final, so an
 * instance serves a single target for its whole life. onRefresh and the Telegram onItemClick
 * switch on kind. run, the grid onItemClick and onScrollChange cast target to one fixed type and
 * never read kind, so an instance must only be registered for callbacks that match the type it was
 * built with. Most refresh branches reload data through the target's view model, after checking
 * late-initialised fields that throw when still unset.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.AllRecordAdapter;
import app.adapter.HomeGridAdapter;
import app.adapter.PdfNotesAdapter;
import app.adapter.SliderAdapter;
import app.adapter.TelegramAdapter;
import app.binding.NewCourseDetailFragmentLayoutBinding;
import app.events.EventSource;
import app.binding.ServiceGraph;
import app.util.AppUtils;
import app.viewmodel.CourseContentViewModel;
import app.viewmodel.PaymentViewModel;
import app.viewmodel.TestSeriesViewModel;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.NavigationLiveClassActivity;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TelegramModel;
import com.tornevo.core.model.TestSeriesModel;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared listener implementation; {@code kind} selects which target the callback is forwarded to.
 */
public final class ListenerDispatcher implements SwipeRefreshLayout.OnRefreshListener, HomeGridAdapter.OnGridItemClickListener, TelegramAdapter.TelegramClickListener, NestedScrollView.OnScrollChangeListener, Runnable {
    /**
     * Branch selector read by onRefresh and the Telegram onItemClick. The constructors give each
     * target type its own value, and together they use every value from 0 to 29 exactly once.
     */
    public final int kind;
    /**
     * The object callbacks are forwarded to. It is stored as Object, so every method casts it back
     * to the type that matches kind. A mismatched cast throws ClassCastException at callback time,
     * not at construction.
     */
    public final Object target;


    /**
     * Kind 3: onRefresh restarts the slider's automatic scrolling from the first page.
     */
    public ListenerDispatcher(SliderAdapter sliderAdapter) {
        this.kind = 3;
        this.target = sliderAdapter;
    }

    /**
     * Kind 24: onRefresh calls loadExamClasses on this fragment.
     */
    public ListenerDispatcher(ExamClassFragment examClassFragment) {
        this.kind = 24;
        this.target = examClassFragment;
    }

    /**
     * Kind 25 has no case of its own in onRefresh. It is handled by the default branch, which
     * casts to ExamClassesFragment.
     */
    public ListenerDispatcher(ExamClassesFragment examClassesFragment) {
        this.kind = 25;
        this.target = examClassesFragment;
    }

    /**
     * Kind 14 has no case in onRefresh. This target is used by the grid onItemClick, which casts
     * to HomeSliderFragment without reading kind.
     */
    public ListenerDispatcher(HomeSliderFragment homeSliderFragment) {
        this.kind = 14;
        this.target = homeSliderFragment;
    }

    /**
     * Kind 15: onRefresh reloads this fragment's course study data for its courseId.
     */
    public ListenerDispatcher(StudyMyCourseFragment studyMyCourseFragment) {
        this.kind = 15;
        this.target = studyMyCourseFragment;
    }

    /**
     * Kind 4: onRefresh refetches test titles from the fragment's TestSeriesModel.
     */
    public ListenerDispatcher(NewTestPdfFragment newTestPdfFragment) {
        this.kind = 4;
        this.target = newTestPdfFragment;
    }

    /**
     * Kind 5: handled by the same model-based refetch as kind 4.
     */
    public ListenerDispatcher(TestSubjectiveFragment newTestSubjectiveFragment) {
        this.kind = 5;
        this.target = newTestSubjectiveFragment;
    }

    public ListenerDispatcher(SyllabusFragment syllabusFragment) {
        this.kind = 16;
        this.target = syllabusFragment;
    }

    public ListenerDispatcher(TestTermsFragment testTermsFragment) {
        this.kind = 20;
        this.target = testTermsFragment;
    }

    /**
     * Kind 6: onRefresh chooses between two fetch paths depending on the fragment's testSeriesId.
     */
    public ListenerDispatcher(TestSeriesDetailFragment testSeriesDetailFragment) {
        this.kind = 6;
        this.target = testSeriesDetailFragment;
    }

    public ListenerDispatcher(SyllabusView syllabusView) {
        this.kind = 21;
        this.target = syllabusView;
    }

    /**
     * Kind 8: onRefresh refetches titles using the id of a QuizTestSeriesDataModel.
     */
    public ListenerDispatcher(QuizTestPdfFragment quizTestPdfFragment) {
        this.kind = 8;
        this.target = quizTestPdfFragment;
    }

    public ListenerDispatcher(UpcomingCourseFragment upcomingCourseFragment) {
        this.kind = 22;
        this.target = upcomingCourseFragment;
    }

    public ListenerDispatcher(StudyMaterialFragment2 studyMaterialFragment2) {
        this.kind = 0;
        this.target = studyMaterialFragment2;
    }

    /**
     * Kind 9: onRefresh passes the refresh on to the fragment's own listener.
     */
    public ListenerDispatcher(TestSeriesItemFragment testSeriesItemFragment) {
        this.kind = 9;
        this.target = testSeriesItemFragment;
    }

    public ListenerDispatcher(PlayerFragment playerFragment) {
        this.kind = 1;
        this.target = playerFragment;
    }

    public ListenerDispatcher(QuizSubjectiveFragment quizSubjectiveFragment) {
        this.kind = 10;
        this.target = quizSubjectiveFragment;
    }

    /**
     * Kinds 17, 18 and 19 are the three Telegram targets that the TelegramModel onItemClick
     * switches between.
     */
    public ListenerDispatcher(TelegramFragment telegramFragment) {
        this.kind = 17;
        this.target = telegramFragment;
    }

    public ListenerDispatcher(QuizTestTitleFragment quizTestTitleFragment) {
        this.kind = 11;
        this.target = quizTestTitleFragment;
    }

    public ListenerDispatcher(TelegramFragment2 telegramFragment2) {
        this.kind = 18;
        this.target = telegramFragment2;
    }

    /**
     * Kind 23 has no case in onRefresh. This target is used by onScrollChange, which casts to
     * VideoCourseDetailFragment without reading kind.
     */
    public ListenerDispatcher(VideoCourseDetailFragment videoCourseDetailFragment) {
        this.kind = 23;
        this.target = videoCourseDetailFragment;
    }

    /**
     * Kind 7: onRefresh empties the PDF notes adapter before loading again.
     */
    public ListenerDispatcher(PdfNotesFragment pdfNotesFragment) {
        this.kind = 7;
        this.target = pdfNotesFragment;
    }

    public ListenerDispatcher(RecentClassesFragment recentClassesFragment) {
        this.kind = 12;
        this.target = recentClassesFragment;
    }

    public ListenerDispatcher(TelegramTestTitleFragment telegramTestTitleFragment) {
        this.kind = 19;
        this.target = telegramTestTitleFragment;
    }

    public ListenerDispatcher(RecordedUpcomingFragment recordedUpcomingFragment) {
        this.kind = 13;
        this.target = recordedUpcomingFragment;
    }

    public ListenerDispatcher(MyTestSeriesFragment myTestSeriesFragment) {
        this.kind = 2;
        this.target = myTestSeriesFragment;
    }

    public ListenerDispatcher(MonthlyFragment monthlyFragment) {
        this.kind = 26;
        this.target = monthlyFragment;
    }

    /**
     * Kind 27: onRefresh asks the view's viewModel to fetch the quiz test series again.
     */
    public ListenerDispatcher(RetryableView retryableView) {
        this.kind = 27;
        this.target = retryableView;
    }

    public ListenerDispatcher(TimeTableVideoFragment timeTableVideoFragment) {
        this.kind = 28;
        this.target = timeTableVideoFragment;
    }

    /** Kind 29: run on the source's executor, it hands the event to each of the source's listeners. */
    public ListenerDispatcher(EventSource eventSource) {
        this.kind = 29;
        this.target = eventSource;
    }

    @Override
    public void run() {
        // kind is not checked here. Only a dispatcher built from an EventSource can run without a
        // ClassCastException.
        EventSource source = (EventSource) this.target;
        // Listeners are called in list order on the running thread, each receiving the source
        // itself. An exception from one listener leaves the loop, and the listeners after it are
        // not called.
        for (EventSource.Listener listener : source.listeners) {
            listener.onEvent(source);
        }
    }

    @Override
    public void onItemClick(TelegramModel model) {
        // Kinds 17 and 18 have explicit cases. Every other kind falls to the default branch, which
        // expects a TelegramTestTitleFragment, as built for kind 19.
        switch (this.kind) {
            case 17:
                ((TelegramFragment) this.target).onItemClick(model);
                return;
            case 18:
                TelegramFragment2 telegramFragment2 = (TelegramFragment2) this.target;
                int i = 0;
                // Kotlin's checkNotNullParameter throws NullPointerException naming the parameter.
                // A null model therefore fails here, before the fragment is called.
                Intrinsics.checkNotNullParameter(telegramFragment2, "this$0");
                Intrinsics.checkNotNullParameter(model, "model");
                telegramFragment2.onItemClick(model);
                return;
            // Reached by kind 19. It performs the same null checks as kind 18 before forwarding
            // the click.
            default:
                TelegramTestTitleFragment telegramTestTitleFragment = (TelegramTestTitleFragment) this.target;
                int i2 = TelegramTestTitleFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(telegramTestTitleFragment, "this$0");
                Intrinsics.checkNotNullParameter(model, "model");
                telegramTestTitleFragment.onItemClick(model);
                return;
        }
    }

    @Override
    public void onItemClick(View itemView, String item, int position, int type) {

            // The grid click ignores kind and the item, view and type arguments. Only position
            // decides the result, and the cast succeeds only for a dispatcher built from a
            // HomeSliderFragment.
            HomeSliderFragment homeSliderFragment = (HomeSliderFragment) this.target;
            int i = HomeSliderFragment.DEFAULT_VALUE;
            // Throws NullPointerException if target is null, before any Intent is built.
            Objects.requireNonNull(homeSliderFragment);
            // Position 0 opens the live-class screen. Positions 1 to 5 open CourseActivity with a
            // different batch label each.
            if (position == 0) {
                Intent intent = new Intent(homeSliderFragment.getContext(), NavigationLiveClassActivity.class);
                // The channel id is a fixed string. Nothing from the clicked item is passed along.
                intent.putExtra("channel_id", "YOUR_CHANNEL_ID");
                homeSliderFragment.startActivity(intent);
                return;
            } else if (position == 1) {
                Intent intent2 = new Intent(homeSliderFragment.getContext(), CourseActivity.class);
                // Positions 1 to 5 all set filter to true, and the course screen receives the
                // label in liveBatchKey.
                intent2.putExtra("filter", true);
                intent2.putExtra("liveBatchKey", "1 On 1");
                homeSliderFragment.startActivity(intent2);
                return;
            } else if (position == 2) {
                Intent intent3 = new Intent(homeSliderFragment.getContext(), CourseActivity.class);
                intent3.putExtra("filter", true);
                intent3.putExtra("liveBatchKey", "Pre Recorded");
                homeSliderFragment.startActivity(intent3);
                return;
            } else if (position == 3) {
                // For example, a tap on position 3 starts CourseActivity with filter true and
                // liveBatchKey "Diet and Workout Chart".
                Intent intent4 = new Intent(homeSliderFragment.getContext(), CourseActivity.class);
                intent4.putExtra("filter", true);
                intent4.putExtra("liveBatchKey", "Diet and Workout Chart");
                homeSliderFragment.startActivity(intent4);
                return;
            } else if (position == 4) {
                Intent intent5 = new Intent(homeSliderFragment.getContext(), CourseActivity.class);
                intent5.putExtra("filter", true);
                intent5.putExtra("liveBatchKey", "Yoga");
                homeSliderFragment.startActivity(intent5);
                return;
            } else if (position == 5) {
                // Position 5 is the last handled index. A position of 6 or more, or a negative
                // one, matches no branch and the click does nothing.
                Intent intent6 = new Intent(homeSliderFragment.getContext(), CourseActivity.class);
                intent6.putExtra("filter", true);
                intent6.putExtra("liveBatchKey", "HIIT and Functional");
                homeSliderFragment.startActivity(intent6);
            }

    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int i, int i2, int i3, int i4) {

            // Like the grid click, this ignores kind. It works only for a dispatcher built from a
            // VideoCourseDetailFragment.
            VideoCourseDetailFragment videoCourseDetailFragment = (VideoCourseDetailFragment) this.target;
            int i5 = VideoCourseDetailFragment.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(videoCourseDetailFragment, "this$0");
            // The fragment's binding is a late-initialised field. If the fragment has not set it,
            // the scroll event throws UninitializedPropertyAccessException instead of touching the
            // player.
            NewCourseDetailFragmentLayoutBinding serviceGraph = videoCourseDetailFragment.binding;
            if (serviceGraph == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Every scroll step re-evaluates playback, and the four scroll offsets are not used.
            // Playback is requested only when AppUtils.isFullyVisible returns true for the
            // binding's feed view and the IS_VIDEO_PAUSED preference is false. A missing
            // preference counts as false.
            if (AppUtils.isFullyVisible((PlayerView) serviceGraph.feed) && !videoCourseDetailFragment.prefs.getBoolean("IS_VIDEO_PAUSED", false)) {
                com.google.android.exoplayer2.SimpleExoPlayer exoPlayer = videoCourseDetailFragment.player;
                // A null player means there is nothing to resume, and the event is dropped.
                if (exoPlayer != null) {
                    exoPlayer.setPlayWhenReady(true);
                    return;
                }
                return;
            }
            // In any other case (the feed not reported fully visible, or the paused flag set)
            // playWhenReady is cleared. This is skipped when no player exists.
            com.google.android.exoplayer2.SimpleExoPlayer exoPlayer2 = videoCourseDetailFragment.player;
            if (exoPlayer2 != null) {
                exoPlayer2.setPlayWhenReady(false);
            }

    }


    @Override
    public void onRefresh() {
        // Kinds 14, 17, 18, 19, 23 and 29 have no case here. Unmatched kinds land in the default
        // branch, which only suits kind 25.
        switch (this.kind) {
            case 0:
                StudyMaterialFragment2 studyMaterialFragment2 = (StudyMaterialFragment2) this.target;
                int i = StudyMaterialFragment2.DEFAULT_FLAG;
                // Kind 0: the whole reload is delegated to the fragment's own loader.
                studyMaterialFragment2.loadStudyMaterials();
                return;
            case 1:
                PlayerFragment playerFragment = (PlayerFragment) this.target;
                int i2 = PlayerFragment.DEFAULT_VALUE;
                // Kind 1: refreshing re-shows the player rather than fetching a list.
                playerFragment.showPlayer();
                return;
            case 2:
                MyTestSeriesFragment myTestSeriesFragment = (MyTestSeriesFragment) this.target;
                // Kind 2: the fragment passes its own self field, which the view model receives as
                // a second argument along with the request.
                myTestSeriesFragment.viewModel.fetchMyTestSeries(myTestSeriesFragment.self);
                return;
            case 3:
                SliderAdapter sliderAdapter = (SliderAdapter) this.target;
                // position and autoPlay are set before the runnable is posted, so it starts from
                // page 0 with autoplay on. The post uses a delay of 0.
                sliderAdapter.position = 0;
                sliderAdapter.autoPlay = true;
                sliderAdapter.handler.postDelayed(sliderAdapter.runnable, 0);
                return;
            case 4:
                NewTestPdfFragment this$0 = (NewTestPdfFragment) this.target;
                int i3 = NewTestPdfFragment.NO_OFFSET;
                // Each late-initialised field is checked in turn. The first unset one throws
                // UninitializedPropertyAccessException, and no fetch is made.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TestSeriesViewModel testSeriesViewModel = this$0.testSeriesViewModel;
                if (testSeriesViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                TestSeriesModel testSeriesModel = this$0.testSeriesModel;
                if (testSeriesModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String str = this$0.subjectId;
                // This overload takes the subject id as an int. "12" becomes 12 and a null id
                // becomes -1. A non-numeric string makes Integer.parseInt throw
                // NumberFormatException, which ends the refresh. The true flag is passed
                // unchanged.
                testSeriesViewModel.fetchTestTitlesForSeries(this$0, testSeriesModel, true, str != null ? Integer.parseInt(str) : -1);
                return;
            case 5:
                TestSubjectiveFragment this$02 = (TestSubjectiveFragment) this.target;
                int i4 = TestSubjectiveFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                TestSeriesViewModel testSeriesViewModel2 = this$02.testSeriesViewModel;
                if (testSeriesViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                TestSeriesModel testSeriesModel2 = this$02.testSeriesModel;
                if (testSeriesModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String str2 = this$02.subjectId;
                // Same sequence as kind 4, read from the TestSubjectiveFragment's own fields.
                testSeriesViewModel2.fetchTestTitlesForSeries(this$02, testSeriesModel2, true, str2 != null ? Integer.parseInt(str2) : -1);
                return;
            case 6:
                TestSeriesDetailFragment this$03 = (TestSeriesDetailFragment) this.target;
                int i5 = TestSeriesDetailFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                int i6 = this$03.testSeriesId;
                // A testSeriesId of -1 selects the model-based fetch, which needs testSeriesModel
                // to be set.
                if (i6 == -1) {
                    TestSeriesViewModel testSeriesViewModel3 = this$03.testSeriesViewModel;
                    if (testSeriesViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                    TestSeriesModel testSeriesModel3 = this$03.testSeriesModel;
                    if (testSeriesModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                        throw null;
                    }
                    String str3 = this$03.subjectId;
                    testSeriesViewModel3.fetchTestTitlesForSeries(this$03, testSeriesModel3, true, str3 != null ? Integer.parseInt(str3) : -1);
                    return;
                }
                TestSeriesViewModel testSeriesViewModel4 = this$03.testSeriesViewModel;
                if (testSeriesViewModel4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                // Any other id skips the model check entirely. For example, 42 is sent as the
                // string "42", and a null subject id is sent as the string "-1" without any
                // parsing.
                String valueOf = String.valueOf(i6);
                String str4 = this$03.subjectId;
                testSeriesViewModel4.fetchTestTitles(this$03, valueOf, str4 != null ? str4 : "-1");
                return;
            case 7:
                PdfNotesFragment pdfNotesFragment = (PdfNotesFragment) this.target;
                PdfNotesAdapter pdfNotesAdapter = pdfNotesFragment.adapter;
                // The count must be read before clear(). With 5 notes, itemCount is 5 and
                // notifyItemRangeRemoved(0, 5) reports every row as gone. Read afterwards it would
                // be 0, and no removal would be reported for the emptied list.
                int itemCount = pdfNotesAdapter.getItemCount();
                pdfNotesAdapter.notes.clear();
                pdfNotesAdapter.notifyItemRangeRemoved(0, itemCount);
                // Notes are reloaded for the same categoryId with a final argument of 0. The
                // adapter is already empty when results arrive.
                pdfNotesFragment.viewModel.loadPdfNotes(pdfNotesFragment, pdfNotesFragment.categoryId, 0);
                return;
            case 8:
                QuizTestPdfFragment this$04 = (QuizTestPdfFragment) this.target;
                int i7 = QuizTestPdfFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                TestSeriesViewModel testSeriesViewModel5 = this$04.testSeriesViewModel;
                if (testSeriesViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                QuizTestSeriesDataModel quizTestSeriesDataModel = this$04.testSeriesModel;
                if (quizTestSeriesDataModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                // Quiz fragments fetch by the string id from their QuizTestSeriesDataModel. Unlike
                // kinds 4 to 6, the subject id stays a string, with "-1" standing in for null.
                String id = quizTestSeriesDataModel.getId();
                String str5 = this$04.subjectId;
                testSeriesViewModel5.fetchTestTitles(this$04, id, str5 != null ? str5 : "-1");
                return;
            case 9:
                TestSeriesItemFragment testSeriesItemFragment = (TestSeriesItemFragment) this.target;
                // The fragment is passed to its listener so the receiver can tell which item
                // fragment asked for the refresh.
                testSeriesItemFragment.listener.onRefresh(testSeriesItemFragment);
                return;
            case 10:
                QuizSubjectiveFragment this$05 = (QuizSubjectiveFragment) this.target;
                int i8 = QuizSubjectiveFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                TestSeriesViewModel testSeriesViewModel6 = this$05.testSeriesViewModel;
                if (testSeriesViewModel6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                QuizTestSeriesDataModel quizTestSeriesDataModel2 = this$05.testSeriesModel;
                if (quizTestSeriesDataModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String id2 = quizTestSeriesDataModel2.getId();
                String str6 = this$05.subjectId;
                testSeriesViewModel6.fetchTestTitles(this$05, id2, str6 != null ? str6 : "-1");
                return;
            case 11:
                QuizTestTitleFragment this$06 = (QuizTestTitleFragment) this.target;
                int i9 = QuizTestTitleFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                TestSeriesViewModel testSeriesViewModel7 = this$06.testSeriesViewModel;
                if (testSeriesViewModel7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                }
                QuizTestSeriesDataModel quizTestSeriesDataModel3 = this$06.testSeriesModel;
                if (quizTestSeriesDataModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                    throw null;
                }
                String id3 = quizTestSeriesDataModel3.getId();
                String str7 = this$06.subjectId;
                testSeriesViewModel7.fetchTestTitles(this$06, id3, str7 != null ? str7 : "-1");
                return;
            case 12:
                RecentClassesFragment recentClassesFragment = (RecentClassesFragment) this.target;
                int i10 = RecentClassesFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(recentClassesFragment, "this$0");
                AllRecordAdapter allRecordAdapter = recentClassesFragment.adapter;
                if (allRecordAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The records are cleared and the adapter notified before the fetch, so the list
                // shows empty while the new page loads.
                allRecordAdapter.records.clear();
                allRecordAdapter.notifyDataSetChanged();
                CourseContentViewModel courseContentViewModel = recentClassesFragment.viewModel;
                // viewModel is checked only after the list has been cleared. If it is still unset,
                // the screen is left empty and the refresh throws
                // UninitializedPropertyAccessException.
                if (courseContentViewModel != null) {
                    courseContentViewModel.getRecentClasses(recentClassesFragment, 0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 13:
                RecordedUpcomingFragment recordedUpcomingFragment = (RecordedUpcomingFragment) this.target;
                int i11 = RecordedUpcomingFragment.DEFAULT_VALUE;
                recordedUpcomingFragment.loadContent();
                return;
            case 15:
                StudyMyCourseFragment studyMyCourseFragment = (StudyMyCourseFragment) this.target;
                // Kind 15: reads topicViewModel and courseId directly, without the
                // late-initialisation checks used by the Kotlin-style fragments.
                studyMyCourseFragment.topicViewModel.getMyCourseStudy(studyMyCourseFragment.courseId, studyMyCourseFragment);
                return;
            case 16:
                SyllabusFragment syllabusFragment = (SyllabusFragment) this.target;
                int i12 = SyllabusFragment.NO_ITEM_TYPE;
                Intrinsics.checkNotNullParameter(syllabusFragment, "this$0");
                PaymentViewModel syllabusViewModel = syllabusFragment.viewModel;
                if (syllabusViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The view model receives a fixed "11" argument together with the fragment.
                syllabusViewModel.fetchStudyMaterial("11", syllabusFragment);
                return;
            case 20:
                TestTermsFragment testTermsFragment = (TestTermsFragment) this.target;
                int i13 = TestTermsFragment.NO_FLAG;
                // Kinds 20, 22, 24 and 26 each delegate to one loader method on their fragment and
                // add nothing here.
                testTermsFragment.loadTerms();
                return;
            case 21:
                ((SyllabusView) this.target).refresh();
                return;
            case 22:
                UpcomingCourseFragment upcomingCourseFragment = (UpcomingCourseFragment) this.target;
                int i14 = UpcomingCourseFragment.INITIAL_INDEX;
                upcomingCourseFragment.loadCourses();
                return;
            case 24:
                ExamClassFragment examClassFragment = (ExamClassFragment) this.target;
                int i15 = ExamClassFragment.DEFAULT_OFFSET;
                examClassFragment.loadExamClasses();
                return;
            case 26:
                ((MonthlyFragment) this.target).loadMonthlyData();
                return;
            case 27:
                // The quiz test-series list reloads from the server.
                RetryableView retryableView = (RetryableView) this.target;
                retryableView.viewModel.fetchQuizTestSeries(retryableView);
                return;
            case 28:
                ((TimeTableVideoFragment) this.target).refresh();
                return;
            // Reached by kind 25 and by any kind without a case of its own. The cast suits only an
            // ExamClassesFragment target.
            default:
                ExamClassesFragment examClassesFragment = (ExamClassesFragment) this.target;
                int i16 = 0;
                examClassesFragment.loadClasses();
                return;
        }
    }

}
