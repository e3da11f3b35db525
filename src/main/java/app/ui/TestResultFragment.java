/*
 * Grades a finished test and shows the result in a tabbed pager. Given a paper and its solution
 * lists, onViewCreated walks each section and question, marks it correct, wrong or unattempted,
 * totals score, counts and time per test and per section into an OverviewEntity, and files
 * questions and their translated counterparts into maps keyed by section title. Those maps feed an
 * overview fragment and attempt-list fragments that receive forwarders built with this fragment.
 * showTestQuestion opens one question's solution, taking translated solutions when the
 * CHANGE_SOLUTION_LANGUAGE preference is set. Built without a paper, it makes quiz attempt
 * fragments and adds no pages.
 */
package app.ui;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.adapter.TabPagerAdapter;
import app.contract.TestQuestionView;
import app.util.AppUtils;
import app.viewmodel.TestSeriesViewModel;
import app.viewmodel.TestSeriesViewModel2;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.OverviewEntity;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.SectionOverviewEntity;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionCombinedModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestTitleModel;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Iterables;
import com.reed.learning.R;

import util.FragmentHelper;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class TestResultFragment extends BaseFragment implements TestQuestionView {

    public TextView headingView;
    public ViewPager resultPager;
    public TabLayout tabLayout;
    public TestSeriesViewModel viewModel;
    public ImageView changeLanguageView;

    /**
     * Read in showTestQuestion but set in onCreateView, so showTestQuestion must not run before
     * the view is created.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * Question list and position from the last showTestQuestion call.
     */
    public List<TestQuestionModel> currentQuestions;
    public TestActivity testActivity;

    /**
     * Supplies the selected test title, whose partial-marking and show-solutions flags steer
     * grading and decide which tabs appear.
     */
    public TestSeriesViewModel2 testViewModel;


    public Fragment overviewFragment;
    public Fragment correctFragment;
    public Fragment wrongFragment;
    public Fragment unattemptedFragment;
    public Fragment allSolutionsFragment;



    public int questionIndex;


    /**
     * Question counts in the original and translated lists, summed over sections. The language
     * toggle is shown only when they match and are non-zero.
     */
    public int totalQuestions = 0;
    public int totalTranslationQuestions = 0;

    /**
     * Without a paper, onViewCreated takes the quiz branch. solutions and translatedSolutions stay
     * null here.
     */
    public TestResultFragment(){
        currentQuestions = new ArrayList<>();
        questionIndex = 0;
    }

    @Override
    public void showTestQuestion(TestQuestionModel questionModel,List<TestQuestionModel> testQuestionModels,int position) {
        // The solution list is picked by the language preference at call time, so the solution
        // shown follows the current toggle state.
        currentQuestions = testQuestionModels;
        questionIndex = position;
        ArrayList<TestQuestionSolutionModel> sourceSolution = preferences.getBoolean("CHANGE_SOLUTION_LANGUAGE", false) ? translatedSolutions : solutions ;
        // Looks up the solution by questionId in the chosen list. No match gives null, which is
        // passed on unchanged to the solution fragment.
        TestQuestionSolutionModel currentQuestionSolutionModel = Iterables.tryFind(sourceSolution,
                        solution -> solution.getQuestionId().equals(questionModel.getQuestionId()))
                .orNull();

        TestSolutionFragment solutionFragment = new TestSolutionFragment(questionModel,currentQuestionSolutionModel,testQuestionModels,questionIndex,sourceSolution);
        // Shows the solution in the activity's test_fragment_container under the tag
        // "FullSolutionFragment".
        FragmentHelper.showFragment(getContext(),R.id.test_fragment_container, solutionFragment,"FullSolutionFragment");

    }

    /**
     * Returns the same model, changed in place: an empty question text is filled from the solution
     * with the same questionId. If no solution matches, solution is null and the call throws
     * NullPointerException.
     */
    public final TestQuestionModel resolveQuestion(TestQuestionModel model, ArrayList<TestQuestionSolutionModel> solutions){
        if (AppUtils.isNullOrEmpty(model.getQuestion())){
            TestQuestionSolutionModel solution = Iterables.tryFind(solutions,
                            s -> s.getQuestionId().equals(model.getQuestionId()))
                    .orNull();
            model.setQuestion(solution.getQuestion());
        }
        return model;
    }

    public TestPaperModel paper;
    /**
     * Copies of the caller's lists, so later changes to those lists do not reach the grading.
     */
    public ArrayList<TestQuestionSolutionModel> solutions;
    public ArrayList<TestQuestionSolutionModel> translatedSolutions;
    /**
     * Quiz attempts by type. The quiz branch hands each attempt fragment the list stored under its
     * type, or null when there is none.
     */
    public LinkedHashMap<AttemptType, List<QuizQuestionsModel>> attemptedQuestionsByType = new LinkedHashMap<>();

    public OverviewEntity overview = new OverviewEntity();
    /**
     * Per-section question lists keyed by section title. LinkedHashMap keeps the paper's section
     * order, and two sections with the same title share one entry.
     */
    public LinkedHashMap<String, List<TestQuestionModel>> correctBySection = new LinkedHashMap<>();
    public LinkedHashMap<String, List<TestQuestionModel>> wrongBySection = new LinkedHashMap<>();
    public LinkedHashMap<String, List<TestQuestionModel>> unattemptedBySection = new LinkedHashMap<>();

    /**
     * Translated counterparts, filled only when translated solutions exist. Entries line up with
     * the original lists in grading order and can be null when a section has fewer translated
     * questions.
     */
    public LinkedHashMap<String, List<TestQuestionModel>> correctTranslationsBySection = new LinkedHashMap<>();
    public LinkedHashMap<String, List<TestQuestionModel>> wrongTranslationsBySection = new LinkedHashMap<>();
    public LinkedHashMap<String, List<TestQuestionModel>> unattemptedTranslationsBySection = new LinkedHashMap<>();


    /**
     * Number of questions per section title. A repeated title keeps the later section's count.
     */
    public LinkedHashMap<String, Integer> questionCountBySection = new LinkedHashMap<>();

    /**
     * All questions of a section in paper order, each tagged with its attempt type.
     */
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedBySection = new LinkedHashMap<>();
    public LinkedHashMap<String, List<TestQuestionCombinedModel>> combinedTranslationsBySection = new LinkedHashMap<>();


    /**
     * Copying throws NullPointerException if either list is null.
     */
    public TestResultFragment(TestPaperModel testPaperModel, List<TestQuestionSolutionModel> solutions, List<TestQuestionSolutionModel> translatedSolutions) {
        paper = testPaperModel;
        this.solutions = new ArrayList<>(solutions);
        this.translatedSolutions = new ArrayList<>(translatedSolutions);
    }


    public static final int INITIAL_COUNT = 0;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        // The host must be a TestActivity; any other host throws ClassCastException.
        testActivity = (TestActivity) getActivity();
        preferences = AppUtils.getAppPreferences(getActivity());
        preferencesEditor = preferences.edit();
        return view;
    }

    @Override
    public  void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        changeLanguageView = view.findViewById(R.id.change_language);
        // Both view models are scoped to this fragment, so they are not shared with the activity.
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        testViewModel = new ViewModelProvider(this).get(TestSeriesViewModel2.class);

        headingView = view.findViewById(R.id.result_heading);
        resultPager = view.findViewById(R.id.result_pager);
        tabLayout = view.findViewById(R.id.result_tabs);
        // Linking the tabs before an adapter exists works because the TabLayout refills its tabs
        // when the pager's adapter is set at the end.
        tabLayout.setupWithViewPager(resultPager);

        headingView.setText(getActivity().getResources().getString(R.string.results_));

        if (paper!=null){
            // The counters live in fields that outlive the view, so they are zeroed before grading
            // in case onViewCreated runs again on this instance.
            totalQuestions = 0;
            totalTranslationQuestions = 0;
            overview.totalTimeConsumed = 0;
            overview.correctAnswerTimeConsumed = 0;
            overview.wrongAnswerTimeConsumed = 0;
            overview.unAttemptedAnswerTimeConsumed = 0;
            overview.correct = 0;
            overview.incorrect = 0;
            overview.unattempted = 0;
            overview.sectionOverviewEntityArrayList.clear();
            ArrayList<SectionOverviewEntity> sectionOverviewEntityArrayList = new ArrayList<>();

            // Marks must be a plain integer string; for example, "100.0" throws
            // NumberFormatException.
            overview.total = Integer.parseInt(paper.getMarks());

            double score = 0.0;

            // A paper with no sections leaves every total at zero and adds no section overviews.
            if(!AppUtils.isListEmpty(paper.getTestSectionModelArrayList())) {
                for (TestSectionModel eachSection : paper.getTestSectionModelArrayList()) {
                    /* Init list in maps */
                    MapUtils.addEmptyList(correctBySection, eachSection.getSectionTitle());
                    MapUtils.addEmptyList(wrongBySection, eachSection.getSectionTitle());
                    MapUtils.addEmptyList(unattemptedBySection, eachSection.getSectionTitle());
                    MapUtils.addEmptyList(combinedBySection, eachSection.getSectionTitle());

                    MapUtils.addEmptyList(correctTranslationsBySection, eachSection.getSectionTitle());
                    MapUtils.addEmptyList(wrongTranslationsBySection, eachSection.getSectionTitle());
                    MapUtils.addEmptyList(unattemptedTranslationsBySection, eachSection.getSectionTitle());
                    MapUtils.addEmptyList(combinedTranslationsBySection, eachSection.getSectionTitle());

                    questionCountBySection.put(eachSection.getSectionTitle(), eachSection.getTestQuestionModelArrayList().size());

                    SectionOverviewEntity sectionOverviewEntity = new SectionOverviewEntity();
                    sectionOverviewEntity.sectionName = eachSection.getSectionTitle();
                    totalQuestions += eachSection.getTestQuestionModelArrayList().size();

                    totalTranslationQuestions += eachSection.getTranslationQuestionModelArrayList().size();


                    for (int position = 0; position < eachSection.getTestQuestionModelArrayList().size(); position++)
                    {

                        TestQuestionModel questionModel;
                        questionModel = eachSection.getTestQuestionModelArrayList().get(position);
                        // Every graded question gets its text resolved from the solutions, even
                        // when the paper left it empty.
                        questionModel = resolveQuestion(questionModel,solutions);

                        TestQuestionModel translatedQuestionModel = null;
                        // The translated question is paired by position. It is taken only when
                        // translated solutions exist and the section has a translation at that
                        // index; otherwise it stays null.
                        if (!eachSection.getTranslationQuestionModelArrayList().isEmpty()&&translatedSolutions.size()>0&&eachSection.getTranslationQuestionModelArrayList().size()>position){
                            translatedQuestionModel = eachSection.getTranslationQuestionModelArrayList().get(position);
                            translatedQuestionModel = resolveQuestion(translatedQuestionModel,translatedSolutions);
                        }


                        // The answer key is a comma-separated list of 1-based option numbers, so
                        // "1,3" gives ["1","3"].
                        String [] ansrs = questionModel.getAnswer().split(",");

                        // The section total truncates fractional marks: "2.5" adds 2.
                        sectionOverviewEntity.total += (int) Double.parseDouble(questionModel.getPositiveMarks());
                        boolean isAttempted, isCorrectAnswer = false;

                        ArrayList<Integer> selectedOptions = new ArrayList<>();

                        // Handles a question with a single option whose optionVal is non-empty
                        // and, once trimmed, differs from the option text. The option text and
                        // option list are changed in place on the paper's models.
                        if(questionModel.getTestOptionModelArrayList().size()==1&&!AppUtils.isNullOrEmpty(questionModel.getTestOptionModelArrayList().get(0).getOptionVal())&&!questionModel.getTestOptionModelArrayList().get(0).getOptionVal().trim().equals(questionModel.getTestOptionModelArrayList().get(0).getOption())){
                            boolean isFound = false;
                            if (questionModel.getTestOptionModelArrayList().get(0).getOption().startsWith("[[")&&questionModel.getTestOptionModelArrayList().get(0).getOption().endsWith("]]")){
                                // Text of the form "[[a/b]]" lists accepted alternatives.
                                // "[[4/four]]" gives ["4","four"], so an optionVal of "four" is
                                // found. The brackets are then stripped, and a lead-in line is
                                // added when there is more than one alternative.
                                String[] options = questionModel.getTestOptionModelArrayList().get(0).getOption().substring(2,questionModel.getTestOptionModelArrayList().get(0).getOption().length()-2).split("/");
                                for (int i = 0; i < options.length; i++) {
                                    if (questionModel.getTestOptionModelArrayList().get(0).getOptionVal().equals(options[i])){
                                        isFound = true;
                                    }
                                }
                                questionModel.getTestOptionModelArrayList().get(0).setOption( (options.length>1 ? "Any of the following :\n\n": "")  + questionModel.getTestOptionModelArrayList().get(0).getOption().substring(2,questionModel.getTestOptionModelArrayList().get(0).getOption().length()-2) );
                            }
                            // When the value matches no alternative, or the text was not
                            // bracketed, the original option is deselected and a second option
                            // holding the value in a paragraph tag is appended. This changes the
                            // option count and positions seen by the grading loop below.
                            if(!isFound){
                                TestOptionModel optionModel = new TestOptionModel(2,"<p>"+questionModel.getTestOptionModelArrayList().get(0).getOptionVal().trim()+"</p>","",true);
                                questionModel.getTestOptionModelArrayList().get(0).setSelected(false);
                                questionModel.getTestOptionModelArrayList().add(optionModel);
                            }
                        }

                        isAttempted = false;
                        // Records the 1-based positions of selected options to match the answer
                        // key, so selected indexes 0 and 2 give [1,3]. Any selection marks the
                        // question attempted.
                        for(int i =0; i<questionModel.getTestOptionModelArrayList().size();i++){
                            if(questionModel.getTestOptionModelArrayList().get(i).isSelected()){
                                isAttempted = true;
                                selectedOptions.add(i+1);
                            }
                        }

                        // Exact marking: the answer is correct only if the selection has as many
                        // entries as the key and each key number is selected. With key "1,3",
                        // [1,3] is correct while [1] and [1,2] are not. A key entry that is not a
                        // plain integer, such as " 3" from "1, 3", throws NumberFormatException
                        // here.
                        if ( selectedOptions.size() == ansrs.length ) {
                            isCorrectAnswer = true;

                            for(String eachAns: ansrs) {
                                isCorrectAnswer = selectedOptions.contains(Integer.parseInt(eachAns)) && isCorrectAnswer;
                            }
                        }

                        int totalRightAnswers = 0;

                        // When the test's partial-marking flag is "1" and something is selected,
                        // this overrides the exact result. The answer counts as correct only if
                        // every selected number is in the key, and totalRightAnswers counts them.
                        // With key "1,3", [1] is correct with one right answer, while [1,2] is
                        // wrong.
                        if ("1".equals(testViewModel.getSelectedTestTitle().getPartialMarking()) && selectedOptions.size()>0) {
                            isCorrectAnswer = true;
                            for (int selectedOption : selectedOptions){
                                if (Arrays.stream(ansrs).noneMatch(String.valueOf(selectedOption)::equals)){
                                    isCorrectAnswer = false;
                                }else {
                                    totalRightAnswers++;
                                }
                            }
                        }

                        if (isCorrectAnswer) {
                            if ("1".equals(testViewModel.getSelectedTestTitle().getPartialMarking())){
                                // Partial score is the share of key entries selected times the
                                // positive marks. Key "1,3", selection [1] and marks 4 give 1/2 ×
                                // 4 = 2. The division is done in float, so a third becomes
                                // 0.33333334 before widening.
                                double PieceSize = (float)totalRightAnswers / ansrs.length;
                                score += PieceSize * Double.parseDouble(questionModel.getPositiveMarks());
                            }else {
                                score += Double.parseDouble(questionModel.getPositiveMarks());
                            }
                            overview.correctAnswerTimeConsumed += questionModel.getTimeConsumed();
                            overview.correct++;
                            //For Individual Section
                            sectionOverviewEntity.correctAnswerTimeConsumed += questionModel.getTimeConsumed();
                            sectionOverviewEntity.correct++;
                            correctBySection.get(eachSection.getSectionTitle()).add(questionModel);

                            combinedBySection.get(eachSection.getSectionTitle()).add(new TestQuestionCombinedModel(questionModel, AttemptType.correct));
                            // Translated lists get an entry whenever translated solutions exist,
                            // even if translatedQuestionModel is null for this position.
                            if (translatedSolutions.size()>0){
                                correctTranslationsBySection.get(eachSection.getSectionTitle()).add(translatedQuestionModel);
                                combinedTranslationsBySection.get(eachSection.getSectionTitle()).add(new TestQuestionCombinedModel(translatedQuestionModel, AttemptType.correct));
                            }
                        } else {
                            // An attempted but wrong answer loses its negative marks; an
                            // unattempted one leaves the score unchanged.
                            if (isAttempted) {
                                score -= Double.parseDouble(questionModel.getNegativeMarks());

                                overview.incorrect++;
                                //For Individual Section
                                sectionOverviewEntity.incorrect++;
                                overview.wrongAnswerTimeConsumed += questionModel.getTimeConsumed();
                                //For Individual Section
                                sectionOverviewEntity.wrongAnswerTimeConsumed += questionModel.getTimeConsumed();
                                wrongBySection.get(eachSection.getSectionTitle()).add(questionModel);
                                combinedBySection.get(eachSection.getSectionTitle()).add(new TestQuestionCombinedModel(questionModel, AttemptType.wrong));
                                if (translatedSolutions.size()>0){
                                    wrongTranslationsBySection.get(eachSection.getSectionTitle()).add(translatedQuestionModel);
                                    combinedTranslationsBySection.get(eachSection.getSectionTitle()).add(new TestQuestionCombinedModel(translatedQuestionModel, AttemptType.wrong));
                                }
                            } else {
                                overview.unattempted++;
                                //For Individual Section
                                sectionOverviewEntity.unattempted++;
                                overview.unAttemptedAnswerTimeConsumed += questionModel.getTimeConsumed();
                                //For Individual Section
                                sectionOverviewEntity.unAttemptedAnswerTimeConsumed += questionModel.getTimeConsumed();
                                unattemptedBySection.get(eachSection.getSectionTitle()).add(questionModel);
                                combinedBySection.get(eachSection.getSectionTitle()).add(new TestQuestionCombinedModel(questionModel, AttemptType.unattempted));
                                if (translatedSolutions.size()>0){
                                    unattemptedTranslationsBySection.get(eachSection.getSectionTitle()).add(translatedQuestionModel);
                                    combinedTranslationsBySection.get(eachSection.getSectionTitle()).add(new TestQuestionCombinedModel(translatedQuestionModel, AttemptType.unattempted));
                                }
                            }
                        }
                        // The running score is rounded with AppUtils.roundDown after every
                        // question, not only at the end.
                        score = AppUtils.roundDown(score);
                        Timber.d(questionModel.getQuestionId()+" -- type - "+questionModel.getQuestionType() +" -- selected : "+ selectedOptions.toString()+" --- answers : "+ Arrays.toString(ansrs) +" --- isCorrectAnswer : "+ isCorrectAnswer+" ---- totalRightAnswers : "+ totalRightAnswers +" -- score : "+score);
                        // Total time covers every question, whatever its outcome.
                        overview.totalTimeConsumed += questionModel.getTimeConsumed();
                        //For Individual Section
                        sectionOverviewEntity.totalTimeConsumed += questionModel.getTimeConsumed();;
                    }
                    // Each section's overview is added after all its questions are graded, so the
                    // list follows the paper's section order.
                    overview.sectionOverviewEntityArrayList.add(sectionOverviewEntity);
                }
            }

            overview.score = score;

            // For example, 20 questions with 20 translations show the toggle, while 20 with 0 or
            // 18 hide it.
            if (totalQuestions==totalTranslationQuestions&&totalQuestions>0){
                changeLanguageView.setVisibility(View.VISIBLE);
            }else {
                changeLanguageView.setVisibility(View.GONE);
            }



            // Each list fragment gets a TestQuestionForwarder built with this fragment and an
            // index: 0 to 3 for correct, wrong, unattempted and all solutions.
            overviewFragment = new TestOverviewFragment(overview);
            correctFragment = new TestAttemptListFragment(correctBySection, correctTranslationsBySection, AttemptType.correct, new TestQuestionForwarder(this,0),questionCountBySection);
            wrongFragment = new TestAttemptListFragment(wrongBySection, wrongTranslationsBySection, AttemptType.wrong, new TestQuestionForwarder(this,1), questionCountBySection);
            unattemptedFragment = new TestAttemptListFragment(unattemptedBySection, unattemptedTranslationsBySection, AttemptType.unattempted, new TestQuestionForwarder(this,2),questionCountBySection);
            allSolutionsFragment = new TestAttemptListFragment(combinedBySection, combinedTranslationsBySection, new TestQuestionForwarder(this,3),questionCountBySection);

        }

        else {
            // In the quiz branch overviewFragment and allSolutionsFragment are never set, so no
            // overview tab is added there.
            correctFragment = new QuizAttemptFragment(AttemptType.correct, attemptedQuestionsByType.get(AttemptType.correct), 0);
            wrongFragment = new QuizAttemptFragment(AttemptType.wrong, attemptedQuestionsByType.get(AttemptType.wrong), 0);
            unattemptedFragment = new QuizAttemptFragment(AttemptType.unattempted, attemptedQuestionsByType.get(AttemptType.unattempted), 0);
        }



        // Uses the child fragment manager, so the pages are tied to this fragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        // overviewFragment is only set in the paper branch.
        if (overviewFragment != null) {
            adapter.addFragment(overviewFragment, getActivity().getResources().getString(R.string.overview));
        }

        // Tabs show only when HIDE_TEST_SOLUTION is false and the paper exists with at least one
        // section; the last clause is true exactly for a non-null paper with no sections. Without
        // a paper, no page is added, so the pager stays empty.
        if ((viewModel.prefs.getBoolean("HIDE_TEST_SOLUTION", false)||AppUtils.isNull(paper)||!(AppUtils.isNull(paper) || !AppUtils.isListEmpty(paper.getTestSectionModelArrayList())))){
            tabLayout.setVisibility(TabLayout.GONE);
        }else {
            tabLayout.setVisibility(TabLayout.VISIBLE);
            // The offscreen limit stays 1 unless the solution lists are added. With four pages, a
            // limit of 4 keeps all of them alive once created.
            int count = 1;
            try {
                TestTitleModel test = testViewModel.getSelectedTestTitle();
                // The three attempt lists are added only when the selected test's show-solutions
                // flag is "1". Otherwise only the overview page appears, even with the tabs
                // visible.
                if (test.getShowSolutions() != null && test.getShowSolutions().equals("1")) {
                    adapter.addFragment(correctFragment, getActivity().getResources().getString(R.string.correct_));
                    adapter.addFragment(wrongFragment, getActivity().getResources().getString(R.string.incorrect_));
                    adapter.addFragment(unattemptedFragment, getActivity().getResources().getString(R.string.unattempted_));
                    count = 4;
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            resultPager.setOffscreenPageLimit(count);
        }



        resultPager.setAdapter(adapter);

        // Language toggle clicks go to an ActionClickListener built with this fragment. The
        // listener is attached even when the toggle is hidden.
        changeLanguageView.setOnClickListener(new ActionClickListener(this));
    }



}
