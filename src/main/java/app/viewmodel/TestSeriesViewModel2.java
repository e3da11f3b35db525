/*
 * Runs a test attempt: it loads sections and questions from the server, builds a paper of numbered
 * questions with optional translations, and tracks navigation, question state, time and the final
 * upload. All state lives in SharedPreferences as Gson JSON under a few keys: TEST_PAPER holds the
 * working paper, TEST_PAPER_LIST holds saved papers by id, TEST_SECTION_LIST holds each section's
 * current and total question, and CURRENT_TEST_SECTION_ID and SELECTED_TEST_TITLE hold the
 * selection. Every getter re-parses its key, so a change is only visible after it is written back
 * and committed. Network callbacks feed results into setupTestPaper or loadTestPaperAndStart,
 * which then notify the TestActivity behind the listener.
 */
package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.NewTestPaperModel;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.core.model.StartTestAttemptRequestModel;
import com.tornevo.core.model.TestOptionModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestQuestionModel;
import com.tornevo.core.model.TestSectionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSectionServerModel;
import com.tornevo.core.model.TestTitleModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.reed.learning.R;

import com.amplifyframework.core.Amplify;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import app.api.AppApiService;
import app.api.ApiClient;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import app.listeners.ThrowableMessages;
import app.listeners.ToastHelper2;
import app.listeners.TestPaperStore;
import app.contract.SpareRecordView;
import app.contract.OtherEmptyView;
import app.contract.SimpleListView;
import app.listeners.CheckoutActivity;
import timber.log.Timber;
import app.ui.TestOverviewFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses the inherited context and handleLimitedError; the listeners passed in are cast to concrete
 * screens (TestActivity, TestOverviewFragment, CheckoutActivity), so they must be those types.
 */
public class TestSeriesViewModel2 extends BaseViewModel {

    /**
     * Field initializers run after super(application) returns, so context must already be set by
     * the base constructor when this line runs.
     */
    public SharedPreferences prefs = AppUtils.getAppPreferences(context);
    /**
     * One editor is shared by every write in the class; each write is followed by commit(), which
     * stores the change synchronously before the next read.
     */
    public SharedPreferences.Editor prefsEditor = prefs.edit();
    public AppApiService apiService;
    /**
     * Scratch holder that each reader overwrites with its own Gson target type just before
     * parsing, so its value only matters inside the method that set it.
     */
    public Type listType;
    public LoginSessionStore session;
    /**
     * Read once at construction, so a later change to SELECTED_STACK is not seen by this instance;
     * when non-empty it is the URL prefix for the alternate section and rank endpoints.
     */
    public final String selectedStack;

    public TestSeriesViewModel2(Application application) {
        super(application);
        this.apiService = ApiClient.getInstance().getApiService();
        this.session = new LoginSessionStore(context);
        this.selectedStack = prefs.getString("SELECTED_STACK","");
    }

    /**
     * Logs in chunks of at most 4000 characters by recursing on the remainder, e.g. 9000
     * characters are logged as 4000, 4000 and 1000.
     */
    public static void logLongString(String logInfo) {
        if (logInfo.length() > 4000) {
            Timber.d(logInfo.substring(0, 4000));
            logLongString(logInfo.substring(4000));
        } else {
            Timber.d(logInfo);
        }
    }

    /**
     * Linear search of the stored paper's sections; returns null when no id matches, so callers
     * that dereference the result need the id to exist in TEST_PAPER.
     */
    public TestSectionModel findSectionById(String sectionId) {
        for (TestSectionModel model : getTestPaper().getTestSectionModelArrayList()) {
            if (sectionId.equals(model.getSectionId())) {
                return model;
            }
        }

        return null;
    }

    public List<TestSectionModel> getSections() {
        return getTestPaper().getTestSectionModelArrayList();
    }

    /**
     * Picks the position-th '+'-separated part: for "30+20+10", position 0 gives "30" and position
     * 2 (equal to the '+' count) gives "10"; other positions take the text between the separators
     * AppUtils.indexOfNth finds for position and position+1. The string must contain a '+', which
     * setupTestPaper checks before calling.
     */
    public String splitTimeByPlus(int position, String time){
        Timber.d("Position : " + position + " time" + time);
        Timber.d("countChar(time, '+')  : " + AppUtils.countChar(time, '+'));
        Timber.d("time.substring(time.lastIndexOf('+')); : " + time.substring(time.lastIndexOf('+')));
        if(position == 0){
            return time.substring(0, time.indexOf('+'));
        }
        else if(AppUtils.countChar(time, '+') == position){
            return time.substring(time.lastIndexOf('+') + 1);
        }
        else{
            return time.substring(AppUtils.indexOfNth(time, '+', position) + 1, AppUtils.indexOfNth(time, '+', position + 1));
        }
    }

    /**
     * Returns the translated question at index current question number minus one for the current
     * section, e.g. current question 3 reads index 2, or null when no section matches.
     */
    public TestQuestionModel getTranslatedQuestions2() {
        Timber.d("getTranslatedQuestions()");
        TestPaperModel paper = getTestPaper();
        TestQuestionModel question = null;
        for (int i = 0; i < paper.getTestSectionModelArrayList().size(); i++) {
            Timber.d(i + ": " + paper.getTestSectionModelArrayList().get(i).getSectionId() + " " + paper.getTestSectionModelArrayList().get(i).getTestQuestionModelArrayList().size() + " " + paper.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().size());
            Timber.d("getCurrentTestSectionId() : " + getCurrentSectionId() + " | getCurrentQuestionNumber(getCurrentTestSectionId()) " + getCurrentQuestionNumber2(getCurrentSectionId()));
            // The double negation means the section qualifies only when its translated list is
            // non-empty and exactly as long as its original list.
            if (!(paper.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().size() == 0)
                    && !(paper.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().size() != paper.getTestSectionModelArrayList().get(i).getTestQuestionModelArrayList().size())) {
                if (getCurrentSectionId().equals(paper.getTestSectionModelArrayList().get(i).getSectionId())) {
                    question= paper.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().get(getCurrentQuestionNumber2(getCurrentSectionId()) - 1);
                    break;
                }
            }

        }
        return question;
    }

    /**
     * Same lookup as the translated variant but on the original list and without the size check;
     * any exception from the lookup is logged and null is returned instead.
     */
    public TestQuestionModel getOriginalQuestion() {
        Timber.d("getOriginalQuestions()");
        TestPaperModel paper = getTestPaper();
        TestQuestionModel question = null;
        try {

            for (int i = 0; i < paper.getTestSectionModelArrayList().size(); i++) {
                Timber.d(i + ": " + paper.getTestSectionModelArrayList().get(i).getSectionId() + " " + paper.getTestSectionModelArrayList().get(i).getTestQuestionModelArrayList().size() + " " + paper.getTestSectionModelArrayList().get(i).getTranslationQuestionModelArrayList().size());
                Timber.d("getCurrentTestSectionId() : " + getCurrentSectionId() + " | getCurrentQuestionNumber(getCurrentTestSectionId()) " + getCurrentQuestionNumber2(getCurrentSectionId()));
                if (getCurrentSectionId().equals(paper.getTestSectionModelArrayList().get(i).getSectionId())) {
                    // A current question number of -1 (section missing from TEST_SECTION_LIST)
                    // gives index -2, which throws and lands in the catch.
                    question = paper.getTestSectionModelArrayList().get(i).getTestQuestionModelArrayList().get(getCurrentQuestionNumber2(getCurrentSectionId()) - 1);
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return question;
    }

    /**
     * Comma version of splitTimeByPlus: for "60,45", position 0 gives "60" and position 1 (equal
     * to the comma count) gives "45"; position 0 needs at least one comma in the string.
     */
    public String splitTimeByComma(int position, String time){
        Timber.d("Position : " + position + " time" + time);
        Timber.d("countChar(time, ',')  : " + AppUtils.countChar(time, ','));
        if(position == 0){
            return time.substring(0, time.indexOf(','));
        }
        else if(AppUtils.countChar(time, ',') == position){
            return time.substring(time.lastIndexOf(',') + 1);
        }
        else{
            Timber.d("time : " + time + " position : " + position);
            Timber.d("nthIndexOf(time,',',position) : " + AppUtils.indexOfNth(time,',',position) +
                    " nthIndexOf(time,',',position+1) : " + AppUtils.indexOfNth(time,',',position+1));
            return time.substring(AppUtils.indexOfNth(time,',',position) + 1, AppUtils.indexOfNth(time,',',position+1));
        }
    }

    /**
     * Section positions are zero-based, so with three sections this is true only at position 2.
     */
    public boolean isLastSection() {
        return getTestPaper().getCurrentSectionPosition() == getTestPaper().getTestSectionModelArrayList().size()-1;
    }

    public boolean isSectionWisePaper() {
        return prefs.getBoolean("IS_SECTION_WISE_PAPER", false);
    }

    public boolean isSectionWiseUnrestricted() {
        return prefs.getBoolean("IS_SECTION_WISE_PAPER_UNRESTRICTED", false);
    }

    /**
     * Replaces the stored paper with the same id, or adds it if none matches, always appending it
     * at the end of the list. If several share the id, only the last one found is removed.
     */
    public void upsertTestPaper(TestPaperModel paper) {
        ArrayList<TestPaperModel> list = getTestPaperList();

        TestPaperModel toRemove = null;
        for (TestPaperModel tpm : list) {
            if (paper.getId().equals(tpm.getId())) {
                toRemove = tpm;
            }
        }

        if (toRemove != null) {
            list.remove(toRemove);
        }

        list.add(paper);

        // A reduced copy of every paper, made with the TestPaperModel copy constructor, is stored
        // under its own key next to the full list.
        ArrayList<TestPaperModel> paperShortened = new ArrayList<>();
        for (TestPaperModel paperModel : list) {
            paperShortened.add(new TestPaperModel(paperModel));
        }
        prefsEditor.putString("TEST_PAPER_LIST_SHORTENED", new Gson().toJson(paperShortened));
        prefsEditor.commit();

        prefsEditor.putString("TEST_PAPER_LIST", new Gson().toJson(list));
        prefsEditor.commit();
    }

    /**
     * Read-modify-write of TEST_SECTION_LIST: every entry with the given section id gets the new
     * current question number; a null parse result becomes an empty list, which is then written
     * back.
     */
    public void updateSectionCurrentQuestion(String sectionId, int questionNumber) {
        listType = new TypeToken<List<TestSectionServerModel>>(){}.getType();
        List<TestSectionServerModel> testSectionServerModels = (List<TestSectionServerModel>) new Gson().fromJson(prefs.getString("TEST_SECTION_LIST", ""), listType);
        if (testSectionServerModels == null) {
            testSectionServerModels = new ArrayList<>();
        }

        for (TestSectionServerModel sectionServerModel : testSectionServerModels) {
            if (sectionId.equals(sectionServerModel.getSectionId())) {
                sectionServerModel.setCurrentQuestion(questionNumber);
            }
        }

        prefsEditor.putString("TEST_SECTION_LIST", new Gson().toJson(testSectionServerModels));
        prefsEditor.commit();
    }

    /**
     * TestPaperStore only stages the paper in the editor under TEST_PAPER; the commit here is what
     * stores it.
     */
    public void saveTestPaper(TestPaperModel paper) {
        TestPaperStore.saveTestPaper(paper, prefsEditor, "TEST_PAPER");
        prefsEditor.commit();
    }

    /**
     * Reads the stored paper, changes its section position and writes it back, since getTestPaper
     * returns a freshly parsed copy each time.
     */
    public void setCurrentSectionPosition(int sectionPosition) {
        TestPaperModel paper = getTestPaper();
        paper.setCurrentSectionPosition(sectionPosition);
        TestPaperStore.saveTestPaper(paper, prefsEditor, "TEST_PAPER");
        prefsEditor.commit();
    }

    public void setCurrentSectionId(String sectionId) {
        prefsEditor.putString("CURRENT_TEST_SECTION_ID", sectionId);
        prefsEditor.commit();
    }

    public void setSectionWisePaper(boolean isSectionWisePaper) {
        prefsEditor.putBoolean("IS_SECTION_WISE_PAPER", isSectionWisePaper);
        prefsEditor.commit();
    }

    public void setSectionWiseUnrestricted(boolean isSectionWiseUnrestricted) {
        prefsEditor.putBoolean("IS_SECTION_WISE_PAPER_UNRESTRICTED", isSectionWiseUnrestricted);
        prefsEditor.commit();
    }

    /**
     * Builds the paper from the fetched questions: sections come from TEST_SECTION_LIST in stored
     * order, questions are sorted, assigned to sections and numbered, optionally shuffled, then
     * saved to TEST_PAPER and the paper list. Section counters are reset before the activity is
     * told the questions are ready, so the first question it shows is number 1.
     */
    public void setupTestPaper(List<QuestionResponseModel> questionList, List<QuestionResponseModel> translatedQuestionList, SpareRecordView testQuestionListener) {
        // Sorting first makes the per-section numbering below follow question id order.
        Collections.sort(questionList, ItemComparator.ByQuestionId);

        TestTitleModel testTitleModel = getSelectedTestTitle();

        // All test sections
        ArrayList<TestSectionModel> testSectionModelArrayList = new ArrayList<>();
        for (TestSectionServerModel testSectionServerModel : getSectionList()) {
            testSectionModelArrayList.add(new TestSectionModel(
                    testSectionServerModel.getSectionId(),
                    testSectionServerModel.getSectionTitle(),
                    testSectionServerModel.getSectionImageLink(),
                    testSectionServerModel.getMaxQuestion(),
                    new ArrayList<TestQuestionModel>(),
                    new ArrayList<TestQuestionModel>()
            ));
        }

        for(QuestionResponseModel questionResponseModel : questionList){
            ArrayList<TestOptionModel> testQuestionOptions = buildOptions(questionResponseModel);

            // For each section
            for (TestSectionModel testSectionModel : testSectionModelArrayList) {
                // Add question to correct section
                if(testSectionModel.getSectionId().equals(questionResponseModel.getSectionId())) {
                    // Numbers are 1-based and per section, e.g. the third question added to a
                    // section gets number 3; a question whose section id matches no stored section
                    // is not added anywhere.
                    int questionNumber = testSectionModel.getTestQuestionModelArrayList().size() + 1;
                    testSectionModel.getTestQuestionModelArrayList().add(
                            new TestQuestionModel(
                                    questionNumber,
                                    questionResponseModel,
                                    testQuestionOptions
                            )
                    );
                }
            }

        }

        // Translations are skipped when the list is null or empty, leaving every section's
        // translated list empty.
        if (translatedQuestionList != null && translatedQuestionList.size() > 0) {
            Collections.sort(translatedQuestionList, ItemComparator.ByQuestionId);
            // -------------------fill in translated question data--------------------
            for (QuestionResponseModel questionResponseModel : translatedQuestionList) {
                ArrayList<TestOptionModel> testQuestionOptions = buildOptions(questionResponseModel);

                // For each section
                for (TestSectionModel testSectionModel : testSectionModelArrayList) {
                    // Add question to correct section
                    if(testSectionModel.getSectionId().equals(questionResponseModel.getSectionId())) {
                        int questionNumber = testSectionModel.getTranslationQuestionModelArrayList().size() + 1;
                        testSectionModel.getTranslationQuestionModelArrayList().add(
                                new TestQuestionModel(
                                        questionNumber,
                                        questionResponseModel,
                                        testQuestionOptions
                                )
                        );
                    }
                }
            }
        }

        // -----------shuffle questions---------------------------

        Timber.d("testTitleModel.getShuffleQuestions() : " + testTitleModel.getShuffleQuestions());
        ArrayList<TestSectionModel> tempList = new ArrayList<>();
        int originalQuestionCount = 0;
        int translatedQuestionCount = 0;
        for (TestSectionModel testSectionModel : testSectionModelArrayList) {
            // Only sections whose two lists are both non-null add to the totals that decide
            // whether translation is offered.
            if (!(testSectionModel.getTestQuestionModelArrayList() == null || testSectionModel.getTranslationQuestionModelArrayList() == null)) {
                originalQuestionCount = originalQuestionCount + testSectionModel.getTestQuestionModelArrayList().size();
                translatedQuestionCount = translatedQuestionCount + testSectionModel.getTranslationQuestionModelArrayList().size();
            }

            // Shuffling happens only when the title's flag is the string "1".
            if ("1".equals(testTitleModel.getShuffleQuestions())) {
                // Both lists share one seed, so when they are the same length they get the same
                // permutation and a question stays at the same position as its translation.
                long seed = System.nanoTime();
                Collections.shuffle(testSectionModel.getTestQuestionModelArrayList(), new Random(seed));
                Collections.shuffle(testSectionModel.getTranslationQuestionModelArrayList(), new Random(seed));

                // After shuffling, numbers are reassigned from position, e.g. the question now
                // first becomes number 1; a translation is renumbered only while the counter is
                // inside the translated list.
                for (int counter = 0, size = testSectionModel.getTestQuestionModelArrayList().size(); counter < size; counter++) {
                    testSectionModel.getTestQuestionModelArrayList().get(counter).setQuestionNumber(counter+1);
                    if (!AppUtils.isListEmpty(testSectionModel.getTranslationQuestionModelArrayList()) && counter < testSectionModel.getTranslationQuestionModelArrayList().size())
                    testSectionModel.getTranslationQuestionModelArrayList().get(counter).setQuestionNumber(counter+1);
                }
            }

            tempList.add(testSectionModel);
        }
        Timber.d("translatedQuestionCount : " + translatedQuestionCount + " -- originalQuestionCount : " + originalQuestionCount);

        // Translation is offered when the two totals match across all sections; a paper with no
        // questions gives 0 == 0 and so counts as translated.
        if (originalQuestionCount == translatedQuestionCount) {
            ((TestActivity)testQuestionListener).setTranslationAvailable(true);
        } else {
            ((TestActivity)testQuestionListener).setTranslationAvailable(false);
        }

        TestPaperModel paper = new TestPaperModel(
                testTitleModel,
                tempList
        );
        // Saved before upsertTestPaper and the counter reset so that later getTestPaper calls see
        // this paper.
        TestPaperStore.saveTestPaper(paper, prefsEditor, "TEST_PAPER");
        prefsEditor.commit();

        upsertTestPaper(paper);

        // Each section entry gets its total set to the section's question count and its current
        // question set to 1.
        listType = new TypeToken<List<TestSectionServerModel>>(){}.getType();
        List<TestSectionServerModel> testSectionServerModels = (List<TestSectionServerModel>) new Gson().fromJson(prefs.getString("TEST_SECTION_LIST", ""), listType);
        if (testSectionServerModels == null) {
            testSectionServerModels = new ArrayList<>();
        }
        for (TestSectionServerModel sectionServerModel : testSectionServerModels) {
            for (TestSectionModel sectionModel : paper.getTestSectionModelArrayList()) {
                if (sectionServerModel.getSectionId().equals(sectionModel.getSectionId())) {
                    sectionServerModel.setTotalQuestion(sectionModel.getTestQuestionModelArrayList().size());
                    sectionServerModel.setCurrentQuestion(1);
                }
            }
        }
        prefsEditor.putString("TEST_SECTION_LIST", new Gson().toJson(testSectionServerModels));
        prefsEditor.commit();

        if(testQuestionListener != null) {
            ((TestActivity)testQuestionListener).onQuestionsReady();
        }

        logLongString(paper.toString());

        TestTitleModel testTitleModel2 = getSelectedTestTitle();
        Timber.d(testTitleModel2.toString());
        int time = 0;
        // A '+' is checked before a comma; only the first part of the time string is used.
        if (testTitleModel2.getTime().contains("+"))
            time = Integer.parseInt(splitTimeByPlus(0, testTitleModel2.getTime()));
        else if (testTitleModel2.getTime().contains(","))
            time = Integer.parseInt(splitTimeByComma(0, testTitleModel2.getTime()));
        else
            time = Integer.parseInt(testTitleModel2.getTime());
        // Multiplied by 60, e.g. a time of "45+15" gives 45, which becomes 2700.
        time = time * 60;
        // Bundles the test id, user id, the scaled time and a JSON snapshot of the stored paper.
        StartTestAttemptRequestModel model = new StartTestAttemptRequestModel(
                testTitleModel2.getId(),
                session.getUserId(),
                String.valueOf(time), new Gson().toJson(new NewTestPaperModel(getTestPaper()))
        );

        upsertTestPaper(getTestPaper());
    }

    /**
     * Sets the state of the question with this number in the current section and saves the paper.
     * A question already in state 3 keeps it when state 2 is requested; the break just leaves the
     * question loop.
     */
    public void setQuestionState(int questionNumber, int state) {
        String sectionId = getCurrentSectionId();
        TestPaperModel testPaperModel = getTestPaper();

        for (TestSectionModel testSectionModel : testPaperModel.getTestSectionModelArrayList()) {
            if (testSectionModel.getSectionId().equals(sectionId)) {
                for (TestQuestionModel tqm : testSectionModel.getTestQuestionModelArrayList()) {
                    if (tqm.getQuestionNumber() == questionNumber) {
                        if (tqm.getState() == 3 && state == 2) {
                            break;
                        }

                        tqm.setState(state);
                    }
                }
            }
        }

        TestPaperStore.saveTestPaper(testPaperModel, prefsEditor, "TEST_PAPER");
        prefsEditor.commit();
    }

    /**
     * Stores the time consumed on the matching question of the current section, then saves the
     * paper back to TEST_PAPER.
     */
    public void setQuestionTimeConsumed(int questionNumber, int timeConsumed) {
        String sectionId = getCurrentSectionId();
        TestPaperModel testPaperModel = getTestPaper();

        if (!AppUtils.isNull(testPaperModel)) {
            for (TestSectionModel testSectionModel : testPaperModel.getTestSectionModelArrayList()) {
                if (testSectionModel.getSectionId().equals(sectionId)) {
                    for (TestQuestionModel tqm : testSectionModel.getTestQuestionModelArrayList()) {
                        if (tqm.getQuestionNumber() == questionNumber) {
                            tqm.setTimeConsumed(timeConsumed);
                        }
                    }
                }
            }
        }

        TestPaperStore.saveTestPaper(testPaperModel, prefsEditor, "TEST_PAPER");
        prefsEditor.commit();
    }

    /**
     * Copies the activity's remaining time into the paper and into the paper list, so a later
     * loadTestPaperAndStart restarts the timer from this value.
     */
    public void saveRemainingTime(OtherEmptyView testQuestionListener) {
        Timber.d("String.valueOf(testQuestionListener.getRemainingTime()) : " + String.valueOf(((TestActivity)testQuestionListener).getRemainingTime()));
        int timeRemaining = ((TestActivity)testQuestionListener).getRemainingTime();
        TestPaperModel testPaperModel = getTestPaper();
        testPaperModel.setTimeRemaining(timeRemaining);
        TestPaperStore.saveTestPaper(testPaperModel, prefsEditor, "TEST_PAPER");
        prefsEditor.commit();

        upsertTestPaper(getTestPaper());
    }

    /**
     * Resumes a saved paper: the list entry matching the selected title becomes TEST_PAPER,
     * translation availability is recomputed, section counters are reset to question 1, and the
     * activity's timer restarts from the saved remaining time. A paper with the selected title's
     * id must be in TEST_PAPER_LIST.
     */
    public void loadTestPaperAndStart(SpareRecordView testQuestionListener){
        Timber.d(getSelectedTestTitle().toString());
        if(AppUtils.isNetworkAvailable(context)){
            TestPaperModel paper = getSelectedTestPaper();

            int translatedQuestionCount = 0;
            int originalQuestionCount = 0;
            for (TestSectionModel testSectionModel : paper.getTestSectionModelArrayList()) {
                if (!(testSectionModel.getTestQuestionModelArrayList() == null || testSectionModel.getTranslationQuestionModelArrayList() == null)) {
                    originalQuestionCount = originalQuestionCount + testSectionModel.getTestQuestionModelArrayList().size();
                    translatedQuestionCount = translatedQuestionCount + testSectionModel.getTranslationQuestionModelArrayList().size();
                }
            }
            Timber.d("translatedQuestionCount : " + translatedQuestionCount + " -- originalQuestionCount : " + originalQuestionCount);

            if (originalQuestionCount == translatedQuestionCount) {
                ((TestActivity)testQuestionListener).setTranslationAvailable(true);
            } else {
                ((TestActivity)testQuestionListener).setTranslationAvailable(false);
            }

            TestPaperStore.saveTestPaper(paper, prefsEditor, "TEST_PAPER");
            prefsEditor.commit();

            // With the section selector enabled, TEST_SECTION_LIST is rebuilt from the paper's own
            // sections, replacing what the server returned.
            if ("1".equals(getSelectedTestTitle().getShowSectionSelector())) {
                ArrayList<TestSectionServerModel> testSectionServerModels = new ArrayList<>();
                for (TestSectionModel sectionModel : paper.getTestSectionModelArrayList()) {
                    TestSectionServerModel sectionServerModel = new TestSectionServerModel(sectionModel);
                    testSectionServerModels.add(sectionServerModel);
                    Timber.d(sectionServerModel.toString());
                }
                prefsEditor.putString("TEST_SECTION_LIST", new Gson().toJson(testSectionServerModels));
                prefsEditor.commit();
            }

            listType = new TypeToken<List<TestSectionServerModel>>(){}.getType();
            Timber.d("Hi : " + prefs.getString("TEST_SECTION_LIST", ""));
            List<TestSectionServerModel> testSectionServerModels = (List<TestSectionServerModel>) new Gson().fromJson(prefs.getString("TEST_SECTION_LIST", ""), listType);
            if (testSectionServerModels == null) {
                testSectionServerModels = new ArrayList<>();
            }
            // Sets each section's total from the paper's question count and moves its current
            // question back to 1.
            for (TestSectionServerModel sectionServerModel : testSectionServerModels) {
                for (TestSectionModel sectionModel : paper.getTestSectionModelArrayList()) {
                    if (sectionServerModel.getSectionId().equals(sectionModel.getSectionId())) {
                        sectionServerModel.setTotalQuestion(sectionModel.getTestQuestionModelArrayList().size());
                        sectionServerModel.setCurrentQuestion(1);
                    }
                }
            }
            prefsEditor.putString("TEST_SECTION_LIST", new Gson().toJson(testSectionServerModels));
            prefsEditor.commit();

            if(testQuestionListener != null) {
                TestActivity activity = ((TestActivity)testQuestionListener);
                activity.onQuestionsReady();
                String time = String.valueOf(paper.getTimeRemaining());
                Timber.d("Time : " + time);
                    // The old timer is cancelled first so that two countdowns never run at once.
                    if (activity.countDownTimer != null) {
                        activity.countDownTimer.cancel();
                    }
                    // Remaining time is multiplied by 1000 for milliseconds, e.g. 1200 becomes
                    // 1,200,000, and the same value becomes the progress maximum.
                    activity.remainingTimeMillis = Integer.parseInt(time) * 1000;
                    activity.timerProgressView.setProgressMax(activity.remainingTimeMillis);
                    activity.startTimer();
            }
        } else {
            Timber.d("fetchTestQuestions No Network");
            if(testQuestionListener != null) {
                ((TestActivity)testQuestionListener).onLoadFailed();
            }
            ToastHelper2.showToast(context, R.string.no_connection, context, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Fetches the question list from the title's URL. When a second URL is set, the list is passed
     * on to fetchTranslatedTestQuestions; otherwise it goes straight to setupTestPaper.
     */
    public void fetchTestQuestionsFromServer(SpareRecordView testQuestionListener){
        TestTitleModel testTitleModel = getSelectedTestTitle();
        Timber.d(testTitleModel.toString());

        if (AppUtils.isNetworkAvailable(context)) {
            //----------------------Network Call--------------------------------
            apiService.getTestQuestion(testTitleModel.getTestQuestionUrl()).enqueue(new Callback<List<QuestionResponseModel>>() {
                @Override
                public void onResponse(Call<List<QuestionResponseModel>> call, Response<List<QuestionResponseModel>> response) {
                    // A non-successful response ends loading and shows a server error.
                    if(response.isSuccessful() && response.code() < 300) {// Successful
                        if (response.body() != null) {
                            Timber.d("Number of Questions :" + response.body().size());
                        }

                        if (!AppUtils.isNullOrEmpty(testTitleModel.getTestQuestionUrl2())) {
                            fetchTranslatedTestQuestions(testQuestionListener, response.body());
                        } else {
                            // Without a listener the paper is not built at all on this branch.
                            if (testQuestionListener != null) {
                                setupTestPaper(response.body(), null, testQuestionListener);
                            }
                        }
                    } else {
                        if(testQuestionListener != null) {
                            ((TestActivity)testQuestionListener).onLoadFailed();
                        }
                        ToastHelper2.showToast(context, R.string.server_error, context, Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onFailure(Call<List<QuestionResponseModel>> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchTestQuestions Failure : ")));
                    if(testQuestionListener != null) {
                        ((TestActivity)testQuestionListener).onLoadFailed();
                    }
                    ToastHelper2.showToast(context, R.string.server_error, context, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchTestQuestions No Network");
            if(testQuestionListener != null) {
                ((TestActivity)testQuestionListener).onLoadFailed();
            }
            ToastHelper2.showToast(context, R.string.no_connection, context, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Fetches the section list for the selected title, stores it in TEST_SECTION_LIST and then
     * resumes the saved paper through loadTestPaperAndStart. The endpoint depends on
     * selectedStack, and the title id must parse as an integer.
     */
    public void fetchTestSections(SpareRecordView testQuestionListener){
        TestTitleModel testTitleModel = getSelectedTestTitle();
        Timber.d(testTitleModel.toString());

        if (AppUtils.isNetworkAvailable(context)) {
            if(!AppUtils.isNullOrEmpty(selectedStack)) {
                //----------------------Network Call----------------------------
                apiService.getTestSectionResponse(selectedStack + "Test_Series/test_section", Integer.parseInt(testTitleModel.getId())).enqueue(new Callback<TestSectionResponseModel>() {
                    @Override
                    public void onResponse(Call<TestSectionResponseModel> call, Response<TestSectionResponseModel> response) {
                        if (response.isSuccessful() && response.code() < 300 && response.body() != null) {// Successful
                            if (response.body() != null) {
                                Timber.d("Number of Sections :" + response.body().getData().size());
                            }

                            for (TestSectionServerModel sectionModel : response.body().getData()) {
                                Timber.d(sectionModel.getSectionTitle());
                            }

                            for (TestSectionServerModel sectionModel : response.body().getData()) {
                                Timber.d(sectionModel.getSectionTitle());
                            }

                            // Committed before loadTestPaperAndStart, which reads
                            // TEST_SECTION_LIST back.
                            prefsEditor.putString("TEST_SECTION_LIST", new Gson().toJson(response.body().getData()));
                            prefsEditor.commit();

                            loadTestPaperAndStart(testQuestionListener);
                        } else {
                            // Any unsuccessful status, or a missing body, is passed on to the
                            // inherited handler with the status code.
                            handleLimitedError(testQuestionListener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<TestSectionResponseModel> call, Throwable t) {
                        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchTestSection Failure : ")));
                        if (testQuestionListener != null) {
                            ((TestActivity) testQuestionListener).onLoadFailed();
                        }
                        ToastHelper2.showToast(context, R.string.server_error, context, Toast.LENGTH_SHORT);
                    }
                });
            } else {
                //----------------------Network Call----------------------------
                apiService.getTestSection(Integer.parseInt(testTitleModel.getId())).enqueue(new Callback<TestSectionResponseModel>() {
                    @Override
                    public void onResponse(Call<TestSectionResponseModel> call, Response<TestSectionResponseModel> response) {
                        if (response.isSuccessful() && response.code() < 300 && response.body() != null) {// Successful
                            if (response.body() != null) {
                                Timber.d("Number of Sections :" + response.body().getData().size());
                            }

                            for (TestSectionServerModel sectionModel : response.body().getData()) {
                                Timber.d(sectionModel.getSectionTitle());
                            }

                            for (TestSectionServerModel sectionModel : response.body().getData()) {
                                Timber.d(sectionModel.getSectionTitle());
                            }

                            prefsEditor.putString("TEST_SECTION_LIST", new Gson().toJson(response.body().getData()));
                            prefsEditor.commit();

                            loadTestPaperAndStart(testQuestionListener);
                        } else {
                            handleLimitedError(testQuestionListener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<TestSectionResponseModel> call, Throwable t) {
                        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchTestSection Failure : ")));
                        if (testQuestionListener != null) {
                            ((TestActivity) testQuestionListener).onLoadFailed();
                        }
                        ToastHelper2.showToast(context, R.string.server_error, context, Toast.LENGTH_SHORT);
                    }
                });
            }
        } else {
            Timber.d("fetchTestSection No Network");
            if(testQuestionListener != null) {
                ((TestActivity)testQuestionListener).onLoadFailed();
            }
            ToastHelper2.showToast(context, R.string.no_connection, context, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Fetches the second, translated question list; TranslatedQuestionsCallback is given the
     * original list so both can be handled together when the response arrives.
     */
    private void fetchTranslatedTestQuestions(SpareRecordView testQuestionListener, List<QuestionResponseModel> response) {
        TestTitleModel testTitleModel = getSelectedTestTitle();
        Timber.d(testTitleModel.toString());
        if (AppUtils.isNetworkAvailable(context)) {
            //----------------------Network Call--------------------------------
            apiService.getTestQuestion(testTitleModel.getTestQuestionUrl2()).enqueue(new TranslatedQuestionsCallback(this, testQuestionListener, response));
        } else {
            Timber.d("fetchTranslatedTestQuestions No Network");
            if(testQuestionListener != null) {
                ((TestActivity)testQuestionListener).onLoadFailed();
            }
            ToastHelper2.showToast(context, R.string.no_connection, context, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shows the question in the current section whose number equals that section's stored current
     * question; the section id must exist in TEST_PAPER.
     */
    public void showCurrentQuestion(OtherEmptyView testQuestionListener) {
// get current section first
        String sectionId = getCurrentSectionId();
        for (TestQuestionModel tqm : findSectionById(sectionId).getTestQuestionModelArrayList()) {
            // The counter is re-read from preferences on every iteration; nothing changes it
            // during the loop.
            if (tqm.getQuestionNumber() == getCurrentQuestionNumber2(sectionId)) {
                ((TestActivity)testQuestionListener).showQuestion(tqm);
            }
        }
    }

    /**
     * Returns the stored current question of the section, or -1 when the section is not in
     * TEST_SECTION_LIST.
     */
    public int getCurrentQuestionNumber2(String sectionId) {
        listType = new TypeToken<List<TestSectionServerModel>>(){}.getType();
        List<TestSectionServerModel> testSectionServerModels = (List<TestSectionServerModel>) new Gson().fromJson(prefs.getString("TEST_SECTION_LIST", ""), listType);
        if (testSectionServerModels == null) {
            testSectionServerModels = new ArrayList<>();
        }
        for (TestSectionServerModel sectionServerModel : testSectionServerModels) {
            if (sectionId.equals(sectionServerModel.getSectionId())) {
                return sectionServerModel.getCurrentQuestion();
            }
        }

        return -1;
    }

    public int getCurrentSectionPosition2() {
        return getTestPaper().getCurrentSectionPosition();
    }

    /**
     * Returns the last stored paper whose id equals the selected title's id, or null when none
     * does.
     */
    public TestPaperModel getSelectedTestPaper() {
        ArrayList<TestPaperModel> list = getTestPaperList();
        TestPaperModel temp = null;
        for (TestPaperModel testPaperModel : list) {
            if (getSelectedTestTitle().getId().equals(testPaperModel.getId())) {
                temp = testPaperModel;
            }
        }
        return temp;
    }

    public String getCurrentSectionId() {
        return prefs.getString("CURRENT_TEST_SECTION_ID", "");
    }

    /**
     * Advances the current section by one question. Past the section's total, it either ends the
     * test (last section of a section-wise paper), ends the section (restricted section-wise
     * paper) or shows the overview; otherwise it shows the new current question.
     */
    public void moveToNextQuestion(OtherEmptyView testQuestionListener) {
        String sectionId = getCurrentSectionId();
        // If the section is missing, -1 + 1 gives 0, so the update block is skipped and no
        // question numbered -1 is found to show.
        int nextQuestionNumber = getCurrentQuestionNumber2(sectionId) + 1;
        Timber.d("Current Question : " + (nextQuestionNumber - 1));
        boolean movedToSectionOverview = false;
        if (nextQuestionNumber > 0) {
            listType = new TestSectionListType(this).getType();
            List<TestSectionServerModel> testSectionServerModels = (List<TestSectionServerModel>) new Gson().fromJson(prefs.getString("TEST_SECTION_LIST", ""), listType);
            if (testSectionServerModels == null) {
                testSectionServerModels = new ArrayList<>();
            }
            for (TestSectionServerModel sectionServerModel : testSectionServerModels) {
                // E.g. with a total of 10 and current question 9, next is 10, which is stored;
                // with current 10, next is 11 and the end-of-section branch runs.
                if (sectionId.equals(sectionServerModel.getSectionId()) && nextQuestionNumber <= sectionServerModel.getTotalQuestion()) {
                    sectionServerModel.setCurrentQuestion(nextQuestionNumber);
                    movedToSectionOverview = false;
                } else if (sectionId.equals(sectionServerModel.getSectionId()) && nextQuestionNumber > sectionServerModel.getTotalQuestion()) {
                    movedToSectionOverview = true;
                    if (isSectionWisePaper() && isLastSection()) {
                        ToastHelper2.showToast(context, R.string.last_section, context, Toast.LENGTH_SHORT);
                        ((TestActivity)testQuestionListener).sectionEndTimer.start();
                        ((TestActivity)testQuestionListener).lastSectionView.setVisibility(View.VISIBLE);
                    } else if (isSectionWisePaper() && !isSectionWiseUnrestricted()) {
                        ToastHelper2.showToast(context, R.string.section_alert_1, context, Toast.LENGTH_SHORT);
                        ((TestActivity)testQuestionListener).sectionEndTimer.start();
                        ((TestActivity)testQuestionListener).onSectionFinished(true);
                    } else {
                        ((TestActivity)testQuestionListener).showQuestionOverview();
                    }
                }
            }
            // The list is written back even when no entry changed.
            prefsEditor.putString("TEST_SECTION_LIST", new Gson().toJson(testSectionServerModels));
            prefsEditor.commit();
        }

        // The flag stays false unless the end-of-section branch ran, so the newly stored question
        // is shown only when the section did not end.
        if (!movedToSectionOverview) {
            TestSectionModel currentSection = findSectionById(sectionId);
            Timber.d("Section ID : " + sectionId + " Current Question : " + getCurrentQuestionNumber2(sectionId));
            for (TestQuestionModel tqm : currentSection.getTestQuestionModelArrayList()) {
                if (tqm.getQuestionNumber() == getCurrentQuestionNumber2(sectionId)) {
                    ((TestActivity)testQuestionListener).showQuestion(tqm);
                }
            }
        }
    }

    /**
     * Builds an option only when text and image link are both non-null and at least one is
     * non-empty, e.g. ("A", "") gives an option while ("", "") gives null.
     */
    public final TestOptionModel createOption(int index, String text, String imageLink){
        TestOptionModel testOptionModel = null;
        if((text != null && imageLink != null) && (!text.equals("") || !imageLink.equals("")))
            testOptionModel = new TestOptionModel(
                    index,
                    text,
                    imageLink,
                    false
            );
        return  testOptionModel;
    }

    /**
     * A missing key or a null parse result gives an empty list, so callers can iterate without a
     * null check.
     */
    public final List<TestSectionServerModel> getSectionList() {
        listType = new TypeToken<List<TestSectionServerModel>>(){}.getType();
        List<TestSectionServerModel> testSectionServerModels = new Gson().fromJson(prefs.getString("TEST_SECTION_LIST", null), listType);
        if (testSectionServerModels == null) {
            testSectionServerModels = new ArrayList<>();
        }
        return testSectionServerModels;
    }

    /**
     * Returns an empty TestTitleModel when nothing is stored, so callers never get null, though
     * its fields may be unset.
     */
    public TestTitleModel getSelectedTestTitle() {
        listType = new TypeToken<TestTitleModel>(){}.getType();
        TestTitleModel randomTestTitle = new Gson().fromJson(prefs.getString("SELECTED_TEST_TITLE", null), listType);
        if(randomTestTitle == null)
            randomTestTitle = new TestTitleModel();

        return randomTestTitle;
    }

    /**
     * Defaults to 1 when SHOW_RESULT has never been stored.
     */
    public int getShowResult(){
        return prefs.getInt("SHOW_RESULT", 1);
    }

    /**
     * Checks slots 1 to 10 in order and keeps each option's slot index, so gaps remain, e.g.
     * options 1, 2 and 4 keep indexes 1, 2 and 4.
     */
    public final ArrayList<TestOptionModel> buildOptions(QuestionResponseModel qrm) {
        ArrayList<TestOptionModel> testQuestionOptions = new ArrayList<>();
        TestOptionModel testOptionModel;
        testOptionModel = createOption(1, qrm.getOption1(), qrm.getOptionImage1());
        if(testOptionModel != null) testQuestionOptions.add(testOptionModel);
        testOptionModel = createOption(2, qrm.getOption2(), qrm.getOptionImage2());
        if(testOptionModel != null) testQuestionOptions.add(testOptionModel);
        testOptionModel = createOption(3, qrm.getOption3(), qrm.getOptionImage3());
        if(testOptionModel != null) testQuestionOptions.add(testOptionModel);
        testOptionModel = createOption(4, qrm.getOption4(), qrm.getOptionImage4());
        if(testOptionModel != null) testQuestionOptions.add(testOptionModel);
        testOptionModel = createOption(5, qrm.getOption5(), qrm.getOptionImage5());
        if(testOptionModel != null) testQuestionOptions.add(testOptionModel);
        testOptionModel = createOption(6, qrm.getOption6(), qrm.getOptionImage6());
        if(testOptionModel != null) testQuestionOptions.add(testOptionModel);
        testOptionModel = createOption(7, qrm.getOption7(), qrm.getOptionImage7());
        if(testOptionModel != null) testQuestionOptions.add(testOptionModel);
        testOptionModel = createOption(8, qrm.getOption8(), qrm.getOptionImage8());
        if(testOptionModel != null) testQuestionOptions.add(testOptionModel);
        testOptionModel = createOption(9, qrm.getOption9(), qrm.getOptionImage9());
        if(testOptionModel != null) testQuestionOptions.add(testOptionModel);
        testOptionModel = createOption(10, qrm.getOption10(), qrm.getOptionImage10());
        if(testOptionModel != null) testQuestionOptions.add(testOptionModel);
        return testQuestionOptions;
    }

    /**
     * Never returns null; each call parses a new copy, so any change must be saved back through
     * TestPaperStore and committed to last.
     */
    public TestPaperModel getTestPaper(){
        listType = new TypeToken<TestPaperModel>(){}.getType();
        TestPaperModel testPaperModel = new Gson().fromJson(prefs.getString("TEST_PAPER", ""), listType);
        if(testPaperModel == null)
            testPaperModel = new TestPaperModel();

        return testPaperModel;
    }

    /**
     * A missing key gives an empty list; the returned list is a fresh copy, so changes count only
     * after upsertTestPaper writes it back.
     */
    public ArrayList<TestPaperModel> getTestPaperList() {
        listType = new TypeToken<ArrayList<TestPaperModel>>(){}.getType();
        ArrayList<TestPaperModel> list = new Gson().fromJson(prefs.getString("TEST_PAPER_LIST", null), listType);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Requests the user's rank for the score percentage. A body goes to the overview fragment; an
     * error status or an empty body goes to the inherited handler; a network failure is only
     * logged. Without a network nothing is called.
     */
    public void fetchTestRank(SimpleListView testRankListener, double percentage) {
        TestTitleModel testTitleModel = getSelectedTestTitle();
        if (AppUtils.isNetworkAvailable(context)) {
            if(!AppUtils.isNullOrEmpty(selectedStack)) {
                apiService.getTestRankModel(selectedStack + "get/get_test_rankv2", Integer.parseInt(testTitleModel.getId()), session.getUserId(), percentage, getSelectedTestTitle().getTestSeriesId()).enqueue(new Callback<RankResponse>() {
                    @Override
                    public void onResponse(Call<RankResponse> call, Response<RankResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                ((TestOverviewFragment)testRankListener).showRankDetails(response.body().getData());
                            } else {
                                handleLimitedError(testRankListener, response.code());
                            }
                        } else {
                            handleLimitedError(testRankListener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<RankResponse> call, Throwable t) {
                        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("getTestRank Failure : ")));
                    }
                });
            } else {
                apiService.getRankResponse(Integer.parseInt(testTitleModel.getId()), session.getUserId(), percentage, getSelectedTestTitle().getTestSeriesId()).enqueue(new Callback<RankResponse>() {
                    @Override
                    public void onResponse(Call<RankResponse> call, Response<RankResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                ((TestOverviewFragment)testRankListener).showRankDetails(response.body().getData());
                            } else {
                                handleLimitedError(testRankListener, response.code());
                            }
                        } else {
                            handleLimitedError(testRankListener, response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<RankResponse> call, Throwable t) {
                        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("getTestRank Failure : ")));
                    }
                });
            }
        }
    }

    /** The paper of the test being attempted. */
    public TestPaperModel getSelectedTest() {
        // Returns the same freshly parsed copy as getTestPaper.
        return getTestPaper();
    }

    /**
     * Shows the section whose id was just stored as the current one (a section tab was picked):
     * its current question appears in the test screen.
     */
    public void loadSection(SpareRecordView sectionListener) {
        // The listener must be the test activity, since showCurrentQuestion casts it to
        // TestActivity.
        showCurrentQuestion((OtherEmptyView) sectionListener);
    }

    /**
     * A fresh attempt: the sections are stored (TestSectionCallback), then the questions are fetched
     * and the paper is built (setupTestPaper).
     */
    public void startTestAttempt(SpareRecordView testQuestionListener) {
        // The id is parsed before the network check, so a non-numeric id throws even when offline.
        int testId = Integer.parseInt(getSelectedTestTitle().getId());
        if (!AppUtils.isNetworkAvailable(context)) {
            ((TestActivity) testQuestionListener).onLoadFailed();
            return;
        }
        if (!AppUtils.isNullOrEmpty(selectedStack)) {
            // The endpoint choice follows the same selectedStack rule as fetchTestSections.
            apiService.getTestSectionResponse(selectedStack + "Test_Series/test_section", testId).enqueue(new TestSectionCallback2(this, testQuestionListener));
        } else {
            apiService.getTestSection(testId).enqueue(new TestSectionCallback(this, testQuestionListener));
        }
    }

    /** Reports the shown question with the reason the user picked. */
    public void reportQuestion(TestQuestionModel question, String reason) {
        // Sends the selected title's id, the question id, the user id and the reason;
        // ReportCallback handles the reply.
        ReportQuestionRequestModel request = new ReportQuestionRequestModel(getSelectedTestTitle().getId(), question.getQuestionId(), session.getUserId(), reason);
        apiService.reportQuestion(request).enqueue(new ReportCallback(this));
    }

    /**
     * Ends the attempt: the answered paper is marked completed and uploaded as a JSON file; then
     * TestAttemptUploadConsumer posts Test_Series/end_test_attemptv4 with its address and the paper.
     */
    public void endTestAttempt(OtherEmptyView testQuestionListener) {
        TestPaperModel paper = getTestPaper();
        // Marked completed and stored in both TEST_PAPER and the paper list before any file or
        // upload work, so the local copy is completed even if the upload fails.
        paper.setCompleted(true);
        saveTestPaper(paper);
        upsertTestPaper(paper);
        String json = new Gson().toJson(new NewTestPaperModel(paper));
        // The millisecond timestamp gives each attempt its own storage key, e.g. paper 12 and user
        // 7 give "test_attempts/12/7_<millis>.json".
        String key = "test_attempts/" + paper.getId() + "/" + session.getUserId() + "_" + System.currentTimeMillis() + ".json";
        // The local file name depends only on the paper id, so each attempt at the same paper
        // overwrites it.
        File file = new File(context.getFilesDir(), "test_attempt_" + paper.getId() + ".json");
        // try-with-resources closes the writer on both paths; a write error shows the no-internet
        // message and stops before any upload.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(json);
        } catch (IOException e) {
            Timber.d("Attempt not saved - %s", e.getMessage());
            ((CheckoutActivity) testQuestionListener).showNoInternet();
            return;
        }
        // Carries the paper id, user id, remaining time, the address formed from the same key and
        // the JSON that was written to the file.
        UpdateTestAttemptRequestModel request = new UpdateTestAttemptRequestModel(paper.getId(), session.getUserId(),
                String.valueOf(paper.getTimeRemaining()), "https://uploads.example/public/" + key, json);
        // Uploads the file under the key; on success the consumer gets the request, and on error
        // the no-internet message is shown.
        Amplify.Storage.uploadFile(key, file, new TestAttemptUploadConsumer(this, request, testQuestionListener),
                error -> ((CheckoutActivity) testQuestionListener).showNoInternet());
    }
}
