/*
 * Runs one quiz screen. onCreateView inflates the layout and builds a FragmentQuizBinding from
 * views looked up by id. onViewCreated sets up two fragment-scoped view models, click handlers for
 * options and navigation, and an optional countdown, then asks the session view model to load
 * questions. showQuestions stores the list and hands it to viewModel.nextQuestion; bindQuestion
 * draws one question and calls setupQuestionNavigator to rebuild the navigator strip and restore
 * any stored answer. onOptionChosen locks further picks until the next bindQuestion, and
 * showQuizOverview sorts questions by result, saves them as JSON and replaces this screen with
 * QuizOverviewFragment.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.QuizQuestionResponseModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizSolutionModel;
import com.tornevo.core.model.QuizTitleModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

import androidx.core.content.ContextCompat;
import app.viewmodel.QuizTitlesViewModel;
import app.viewmodel.QuizViewModel2;
import util.FragmentHelper;
import androidx.viewbinding.ViewBindings;
import com.google.gson.Gson;
import io.github.kexanie.library.MathView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.adapter.ItemClickListener2;
import app.adapter.QuizNavAdapter;
import app.binding.FragmentQuizBinding;
import timber.log.Timber;
import app.contract.PaymentEmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fragment displaying the quiz interface. It shows questions one by one, allows
 * the user to select options and handles navigation between questions.
 */
public class QuizFragment extends BaseFragment implements PaymentEmptyView {

    // Quiz metadata
    public int quizId;
    /**
     * Copied from quizTitle in the constructor and shown as the title text once questions arrive.
     */
    public String examName;
    public QuizTitleModel quizTitle;
    /**
     * Set in the constructor as quizTitle.getTime() seconds times 1000. onTick overwrites it with
     * the time remaining and onFinish sets it to 0, so afterwards it holds what is left. A value
     * of zero or less hides the timer and starts no countdown.
     */
    public long timerLengthMillis;

    // Data models
    public QuizViewModel2 viewModel;
    /**
     * Read by highlightOptions and setupQuestionNavigator for the answer and the id. Neither
     * method checks it for null.
     */
    public QuizQuestionsModel currentQuestion;
    /**
     * Set by showQuestions. It feeds the navigator, the JSON saved in showQuizOverview and the
     * question count passed to the overview.
     */
    public List<QuizQuestionsModel> questions;

    // UI state
    public FragmentQuizBinding binding;
    /**
     * Set by the constructor and forwarded to FragmentHelper.replaceFragment and to
     * QuizOverviewFragment.
     */
    public int quizPosition;
    public boolean allowReview;
    /**
     * True only when the title's show-solutions value is exactly "1". When true, highlightOptions
     * marks the correct answer and any wrong pick instead of a neutral selection.
     */
    public boolean showSolutions;
    /**
     * Set by onOptionChosen so further taps are ignored. bindQuestion clears it when the next
     * question is drawn.
     */
    public boolean answerLocked;

    // Collections
    public final List<MathView> optionViews = new ArrayList<>();
    /**
     * onViewCreated fills this list, optionViews and optionImages in the same order, so index i in
     * each belongs to option i + 1. highlightOptions relies on that when it indexes by option - 1.
     */
    public final List<LinearLayout> optionButtons = new ArrayList<>();
    public final List<ImageView> optionImages = new ArrayList<>();

    // Utilities
    public final Handler handler = new Handler();
    /**
     * Exists only when time remained at view creation. onDestroyView cancels it so it stops
     * touching the views once they are gone.
     */
    public CountDownTimer countDownTimer;
    public QuizTitlesViewModel sessionViewModel;
    /**
     * Loaded once in onViewCreated. resetOptionBackground compares against this exact object.
     */
    public Drawable defaultOptionBackground;
    public QuizNavAdapter navigatorAdapter;
    /**
     * Set to this fragment in onViewCreated and given to QuizNavAdapter.
     */
    public PaymentEmptyView listener;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Zero-based position of currentQuestion in questions, recomputed on every
     * setupQuestionNavigator call.
     */
    public int currentIndex = 0;
    /**
     * Scratch values that bindQuestion overwrites for each option; after its loop they hold the
     * fifth option's values.
     */
    public String optionImageUrl = "";
    public String optionText = "";

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent. The root is later cast to LinearLayout, so the layout's root
        // must be one.
        View rootView = inflater.inflate(R.layout.fragment_quiz, null, false);
        // Updated before each lookup, so after a break it holds the id of the view that was
        // missing.
        int id;
        // Every child view is looked up; the first missing one is reported by its id
        bindViews:
        {
            id = R.id.explanation;
            MathView explanation = (MathView) ViewBindings.findChildViewById(rootView, R.id.explanation);
            if (explanation == null) break bindViews;
            id = R.id.list_question_navigation;
            RecyclerView questionNavigation = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_question_navigation);
            if (questionNavigation == null) break bindViews;
            id = R.id.loading_bar;
            ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_bar);
            if (loadingBar == null) break bindViews;
            id = R.id.next;
            ImageView next = (ImageView) ViewBindings.findChildViewById(rootView, R.id.next);
            if (next == null) break bindViews;
            id = R.id.option_1;
            MathView option1 = (MathView) ViewBindings.findChildViewById(rootView, R.id.option_1);
            if (option1 == null) break bindViews;
            id = R.id.option_2;
            MathView option2 = (MathView) ViewBindings.findChildViewById(rootView, R.id.option_2);
            if (option2 == null) break bindViews;
            id = R.id.option_3;
            MathView option3 = (MathView) ViewBindings.findChildViewById(rootView, R.id.option_3);
            if (option3 == null) break bindViews;
            id = R.id.option_4;
            MathView option4 = (MathView) ViewBindings.findChildViewById(rootView, R.id.option_4);
            if (option4 == null) break bindViews;
            id = R.id.option_5;
            MathView option5 = (MathView) ViewBindings.findChildViewById(rootView, R.id.option_5);
            if (option5 == null) break bindViews;
            id = R.id.option_button_1;
            LinearLayout optionButton1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.option_button_1);
            if (optionButton1 == null) break bindViews;
            id = R.id.option_button_2;
            LinearLayout optionButton2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.option_button_2);
            if (optionButton2 == null) break bindViews;
            id = R.id.option_button_3;
            LinearLayout optionButton3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.option_button_3);
            if (optionButton3 == null) break bindViews;
            id = R.id.option_button_4;
            LinearLayout optionButton4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.option_button_4);
            if (optionButton4 == null) break bindViews;
            id = R.id.option_button_5;
            LinearLayout optionButton5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.option_button_5);
            if (optionButton5 == null) break bindViews;
            id = R.id.option_image_1;
            ImageView optionImage1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.option_image_1);
            if (optionImage1 == null) break bindViews;
            id = R.id.option_image_2;
            ImageView optionImage2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.option_image_2);
            if (optionImage2 == null) break bindViews;
            id = R.id.option_image_3;
            ImageView optionImage3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.option_image_3);
            if (optionImage3 == null) break bindViews;
            id = R.id.option_image_4;
            ImageView optionImage4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.option_image_4);
            if (optionImage4 == null) break bindViews;
            id = R.id.option_image_5;
            ImageView optionImage5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.option_image_5);
            if (optionImage5 == null) break bindViews;
            id = R.id.options_holder;
            LinearLayout optionsHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.options_holder);
            if (optionsHolder == null) break bindViews;
            id = R.id.previous;
            ImageView previous = (ImageView) ViewBindings.findChildViewById(rootView, R.id.previous);
            if (previous == null) break bindViews;
            id = R.id.question_image;
            ImageView questionImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.question_image);
            if (questionImage == null) break bindViews;
            id = R.id.question_number;
            TextView questionNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.question_number);
            if (questionNumber == null) break bindViews;
            id = R.id.question_number_holder;
            LinearLayout questionNumberHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.question_number_holder);
            if (questionNumberHolder == null) break bindViews;
            id = R.id.question_text;
            MathView questionText = (MathView) ViewBindings.findChildViewById(rootView, R.id.question_text);
            if (questionText == null) break bindViews;
            id = R.id.quiz_progress;
            ProgressBar quizProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.quiz_progress);
            if (quizProgress == null) break bindViews;
            id = R.id.quiz_title;
            TextView quizTitleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.quiz_title);
            if (quizTitleText == null) break bindViews;
            id = R.id.remove_attempt;
            TextView removeAttempt = (TextView) ViewBindings.findChildViewById(rootView, R.id.remove_attempt);
            if (removeAttempt == null) break bindViews;
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
            if (scrollView == null) break bindViews;
            id = R.id.skip;
            TextView skip = (TextView) ViewBindings.findChildViewById(rootView, R.id.skip);
            if (skip == null) break bindViews;
            id = R.id.solution;
            MathView solution = (MathView) ViewBindings.findChildViewById(rootView, R.id.solution);
            if (solution == null) break bindViews;
            id = R.id.solution_layout;
            LinearLayout solutionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.solution_layout);
            if (solutionLayout == null) break bindViews;
            id = R.id.submit;
            TextView submit = (TextView) ViewBindings.findChildViewById(rootView, R.id.submit);
            if (submit == null) break bindViews;
            // This id comes from a library's R class rather than the app's own, but the lookup
            // still searches this layout's tree.
            id = com.razorpay.R.id.time;
            TextView time = (TextView) ViewBindings.findChildViewById(rootView, com.razorpay.R.id.time);
            if (time == null) break bindViews;
            id = R.id.total_question;
            TextView totalQuestion = (TextView) ViewBindings.findChildViewById(rootView, R.id.total_question);
            if (totalQuestion == null) break bindViews;

            // Reached only when every lookup succeeded. The constructor receives the views in this
            // fixed order.
            binding = new FragmentQuizBinding((LinearLayout) rootView, explanation, questionNavigation, loadingBar,
                    next, option1, option2, option3, option4,
                    option5, optionButton1, optionButton2, optionButton3,
                    optionButton4, optionButton5, optionImage1, optionImage2, optionImage3,
                    optionImage4, optionImage5, optionsHolder, previous, questionImage,
                    questionNumber, questionNumberHolder, questionText, quizProgress, quizTitleText,
                    removeAttempt, scrollView, skip, solution, solutionLayout,
                    submit, time, totalQuestion);
            return rootView;
        }
        // Reached only by a break out of bindViews; getResourceName turns the saved id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fragment acts as its own PaymentEmptyView; setupQuestionNavigator passes it to
        // QuizNavAdapter.
        listener = this;

        // Initialize ViewModels
        viewModel = new ViewModelProvider(this).get(QuizViewModel2.class);
        sessionViewModel = new ViewModelProvider(this).get(QuizTitlesViewModel.class);
        // All three buckets start as empty lists. showQuizOverview calls get on each and adds to
        // the result, so each key must be present first.
        viewModel.questionsByAttempt.put(AttemptType.wrong, new ArrayList<>());
        viewModel.questionsByAttempt.put(AttemptType.correct, new ArrayList<>());
        viewModel.questionsByAttempt.put(AttemptType.unattempted, new ArrayList<>());

        // Initialize helper lists and styles
        optionViews.add(binding.f);
        optionViews.add(binding.g);
        optionViews.add(binding.h);
        optionViews.add(binding.i);
        optionViews.add(binding.j);
        optionButtons.add(binding.k);
        optionButtons.add(binding.l);
        optionButtons.add(binding.m);
        optionButtons.add(binding.n);
        optionButtons.add(binding.o);
        optionImages.add(binding.p);
        optionImages.add(binding.q);
        optionImages.add(binding.r);
        optionImages.add(binding.s);
        optionImages.add(binding.t);
        // Kept as the reference object that resetOptionBackground compares each button background
        // against.
        defaultOptionBackground = ContextCompat.getDrawable(getContext(), R.drawable.options_button_selector);

        binding.d.setVisibility(View.VISIBLE);
        binding.B.setVisibility(View.GONE);
        setQuizViewsVisible(false);
        // Observing with the view lifecycle owner means delivery stops once the view is destroyed.
        viewModel.currentQuestionLiveData.observe(getViewLifecycleOwner(), new QuizUploadObserver(this, 1));
        viewModel.finishedLiveData.observe(getViewLifecycleOwner(), new QuizUploadObserver(this, 0));

        // Starts the question load with this fragment, the view model's selectedIndex and quizId.
        // It runs only after the observers above are attached.
        sessionViewModel.getQuizQuestions(this, viewModel.selectedIndex, quizId);

        // Each option has three click targets: its button row, its image and its text view. All
        // three report the same 1-based option number, with a different third argument for each
        // kind of view.
        for (int i = 0; i < optionButtons.size(); i++) {
            optionButtons.get(i).setOnClickListener(new ClickAction(this, i + 1, 0));
        }
        for (int i = 0; i < optionImages.size(); i++) {
            optionImages.get(i).setOnClickListener(new ClickAction(this, i + 1, 1));
        }

        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setOnClickListener(new ClickAction(this, i + 1, 2));
        }

        // Question navigation and action buttons
        binding.C.setOnClickListener(new QuizNavigationListener(this, 0));
        binding.e.setOnClickListener(new QuizNavigationListener(this, 1));
        binding.u.setOnClickListener(new QuizNavigationListener(this, 2));
        binding.A.setOnClickListener(new QuizNavigationListener(this, 3));
        binding.F.setOnClickListener(new QuizNavigationListener(this, 4));
        binding.b.setOnClickListener(new QuizNavigationListener(this, 5));

        Timber.d("timerLength : %s", timerLengthMillis);
        // With no time left, countDownTimer stays null and onDestroyView has nothing to cancel.
        if (timerLengthMillis > 0) {
            binding.G.setVisibility(View.VISIBLE);
            countDownTimer = new CountDownTimer(timerLengthMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Writing the remaining time back means a later recreated view starts its
                    // countdown from what was left, not from the full length.
                    timerLengthMillis = millisUntilFinished;
                    // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, shown as
                    // 01:02:05. 125,000 ms has no hours and shows 02:05.
                    long hours = timerLengthMillis / (60 * 60 * 1000);
                    long minutes = (timerLengthMillis / (60 * 1000)) % 60;
                    long secs = (timerLengthMillis / 1000) % 60;

                    if (hours > 0)
                        binding.G.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs));
                    else
                        binding.G.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, secs));
                }

                @Override
                public void onFinish() {
                    // Zeroing the field makes the > 0 check in onViewCreated fail, so a recreated
                    // view starts no new timer.
                    timerLengthMillis = 0;
                    if (countDownTimer != null) countDownTimer.cancel();
                    // The dialog needs an attached activity; when getActivity returns null, time
                    // simply runs out with nothing shown.
                    if (getActivity() != null) {
                        Dialog dialog = new Dialog(getActivity());
                        // Not cancelable, so it can be left only through its button.
                        // ItemClickListener2 receives both this fragment and the dialog.
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.end_test_dialog);
                        TextView textView = dialog.findViewById(R.id.endTestText);
                        textView.setText(getResources().getString(R.string.test_end_text));
                        Button dialogButton = dialog.findViewById(R.id.test_view_result_btn);
                        dialogButton.setText(getResources().getString(R.string.view_result));
                        dialogButton.setOnClickListener(new ItemClickListener2(QuizFragment.this, dialog));
                        dialog.show();
                    }
                }
            }.start();
        } else
            binding.G.setVisibility(View.GONE);
        // ORing in the underline flag keeps whatever paint flags the views already had.
        binding.C.setPaintFlags(binding.C.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.A.setPaintFlags(binding.A.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // These controls start hidden; setupQuestionNavigator later changes the visibility of some
        // of them for each question.
        binding.F.setVisibility(View.GONE);
        binding.e.setVisibility(View.GONE);
        binding.u.setVisibility(View.GONE);
        binding.c.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so no tick fires on views that are being torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    /**
     * The framework uses a public no-argument constructor when it recreates a fragment. An
     * instance built this way has quizId 0, a null quizTitle and a zero timer.
     */
    public QuizFragment() {
    }

    /**
     * Initializes the fragment with quiz information.
     *
     * @param quizTitle       model describing quiz meta data
     * @param position        position value passed on to the overview screen
     * @param allowReview     flag passed on to the overview screen
     */
    public QuizFragment(QuizTitleModel quizTitle, int position,
                        boolean allowReview) {
        // quizTitle must be non-null, and its id and time must be numeric strings, or parseInt
        // throws NumberFormatException here.
        Timber.d(quizTitle.toString());
        this.quizId = Integer.parseInt(quizTitle.getId());
        this.examName = quizTitle.getExam();
        this.quizTitle = quizTitle;
        this.quizPosition = position;
        this.allowReview = allowReview;
        // Null or any value other than "1" turns solutions off; for example, "0" and "true" both
        // give false.
        this.showSolutions = quizTitle.getShowSolutions() != null
                ? "1".equals(quizTitle.getShowSolutions())
                : false;
        // The time is read as seconds: "90" becomes 90,000 ms, a 01:30 countdown. Multiplying by
        // 1000L does the product in long arithmetic.
        this.timerLengthMillis = Integer.parseInt(quizTitle.getTime()) * 1000L;
    }

    public void setupQuestionNavigator(List<QuizQuestionsModel> questions) {
        // Linear scan by id. If no id matches, currentIndex stays 0; with duplicate ids, the last
        // match wins.
        currentIndex = 0;
        for (int i = 0; i < questions.size(); i++) {
            if (currentQuestion.getId().equals(questions.get(i).getId())) {
                currentIndex = i;
            }
        }
        // For index 2 the label ends in " 3 / ", because the displayed number is 1-based.
        binding.w.setText(getActivity().getResources().getString(R.string.question) + " " + (currentIndex + 1) + " / ");
        // These are the defaults for an unanswered question; the loop below flips them when a
        // stored response matches.
        binding.A.setVisibility(View.GONE);
        binding.b.setVisibility(View.GONE);
        binding.C.setVisibility(View.VISIBLE);

        // Only the first response whose qid equals the current question's id is applied.
        for (QuizQuestionResponseModel response : viewModel.responses) {
            if (!response.getQid().equals(currentQuestion.getId())) {
                continue;
            }
            binding.A.setVisibility(View.VISIBLE);
            // A stored option of "0" means no choice, so nothing is highlighted. The value must be
            // a numeric string.
            int storedOption = Integer.parseInt(response.getOption());
            if (storedOption != 0) highlightOptions(storedOption);

            // The explanation control appears only when the title's explanation flag is exactly
            // "1".
            if ("1".equals(quizTitle.getShowExplanation())) {
                binding.b.setVisibility(View.VISIBLE);
            }
            binding.C.setVisibility(View.GONE);
            break;
        }

        questions.size();

        binding.e.setVisibility(View.INVISIBLE);
        // A new adapter is built on every call from the full list, the response list and the
        // current question.
        navigatorAdapter = new QuizNavAdapter(getActivity(), listener, questions, viewModel.responses, currentQuestion);
        binding.c.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.c.setAdapter(navigatorAdapter);

        // Scrolls so at most three items sit before the current one. For example, index 7 scrolls
        // to position 4, while indexes 0 to 3 leave the strip at its start.
        if (currentIndex > 3) {
            binding.c.scrollToPosition(currentIndex - 3);
        }
        navigatorAdapter.notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void showQuestions(List<? extends QuizQuestionsModel> questions) {
        binding.d.setVisibility(View.GONE);
        binding.B.setVisibility(View.VISIBLE);
        // The cast keeps the caller's list object itself rather than a copy.
        this.questions = (List<QuizQuestionsModel>) questions;
        // The view model's position is reset to -1 before nextQuestion receives the list.
        viewModel.questionIndex = -1;

        binding.H.setText("" + questions.size());
        // Progress runs from 0 to the question count; bindQuestion later sets it to the number of
        // answered responses.
        binding.y.setProgress(0);
        binding.y.setMax(questions.size());
        binding.z.setText(examName);

        viewModel.nextQuestion((List) questions);

        // The quiz views become visible only after the list and counters are in place.
        setQuizViewsVisible(true);
    }

    public final void setQuizViewsVisible(boolean visible) {
        // Hiding uses GONE, so the views take no space. Option buttons and images are not touched
        // here; bindQuestion manages them.
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.y.setVisibility(visibility);
        binding.z.setVisibility(visibility);
        binding.v.setVisibility(visibility);
        for (MathView v : optionViews) {
            v.setVisibility(visibility);
        }
        binding.x.setVisibility(visibility);
        binding.w.setVisibility(visibility);
        binding.H.setVisibility(visibility);
    }

    public final void onOptionChosen(int option) {
        // This guard makes a pick final. While the lock is set, taps on any option return at once
        // until bindQuestion clears it.
        if (answerLocked) return;
        answerLocked = true;

        highlightOptions(option);

        // The highlight appears immediately, while the chosen option is handed to a DeferredAction
        // that the handler runs one second later.
        handler.postDelayed(new DeferredAction(this, option), 1000L);
    }

    public void highlightOptions(int option) {
        // All five backgrounds are cleared first, so only the new marking remains.
        for (int i = 0; i < optionViews.size(); i++) {
            resetOptionBackground(i);
        }

        // The answer is a 1-based option number stored as a string. Both answer and option must be
        // 1 to 5, because the list index is the number minus one.
        int answer = Integer.parseInt(currentQuestion.getAnswer());
        // Example: with solutions shown, answer "2" and option 4 paint button 2 green and button 4
        // red. Option 2 paints only button 2 green.
        if (showSolutions) {
            optionButtons.get(answer - 1).setBackgroundResource(R.drawable.green_button_normal);
            if (option != answer) {
                optionButtons.get(option - 1).setBackgroundResource(R.drawable.red_button_normal);
            }
        } else {
            optionButtons.get(option - 1).setBackgroundResource(R.drawable.selected_button);
        }
    }

    public void showQuizOverview(QuizSolutionModel model) {
        binding.d.setEnabled(false);
        // When AppUtils.isNull reports the model as null, nothing beyond the first line happens.
        if (!AppUtils.isNull(model)) {
            // If hiding the keyboard throws NullPointerException, the back stack is popped, but
            // sorting and replacement still run.
            try {
                AppUtils.hideKeyboard(getActivity());
            } catch (NullPointerException ignored) {
                getParentFragmentManager().popBackStack();
            }

            // Sort every question into its attempt category
            for (QuizQuestionsModel question : model.getQuestions()) {
                // selectedOption must be numeric. "0" means unattempted; otherwise an exact string
                // match with the answer counts as correct. For example, answer "3" with selected
                // "3" is correct, and with "1" it is wrong.
                if (Integer.parseInt(question.getSelectedOption()) == 0) {
                    viewModel.questionsByAttempt.get(AttemptType.unattempted).add(question);
                } else if (question.getAnswer().equals(question.getSelectedOption())) {
                    viewModel.questionsByAttempt.get(AttemptType.correct).add(question);
                } else {
                    viewModel.questionsByAttempt.get(AttemptType.wrong).add(question);
                }
            }
            // The fragment's own question list, not the model's, is saved under CURRENT_QUIZ_DATA
            // in prefs, which this class inherits.
            String jsonQuestions = new Gson().toJson(questions);
            prefs.edit().putString("CURRENT_QUIZ_DATA", jsonQuestions).apply();

            // The overview receives the buckets just filled and the count taken from questions.
            FragmentHelper.replaceFragment(getContext(),
                    quizPosition,
                    new QuizOverviewFragment(quizTitle, questions.size(), allowReview, quizPosition, viewModel.questionsByAttempt),
                    "QuizOverviewFragment");
        }
    }

    public void selectQuestion(QuizQuestionsModel question, int questionNumber) {
        // setValue notifies active observers synchronously on the main thread, and questionIndex
        // changes afterwards, so an observer reading it during that call sees the previous value.
        viewModel.currentQuestionLiveData.setValue(question);
        viewModel.questionIndex = questionNumber;
    }

    public void bindQuestion(QuizQuestionsModel question) {
        // Unlocks option picking for the question being drawn.
        answerLocked = false;

        binding.x.setText(question.getQuestion());
        binding.D.setText(question.getSolutionText());

        // Counts responses whose option is not "0". For example, responses "2", "0" and "4" set
        // the progress to 2.
        int answeredCount = 0;
        for (QuizQuestionResponseModel r : viewModel.responses) {
            if (!"0".equals(r.getOption())) {
                answeredCount++;
            }
        }
        binding.y.setProgress(answeredCount);

        // For each of the five options, the text and image come from the matching getters. A null
        // or empty text hides the option's button row, and a null or empty image URL hides its
        // image.
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setTextAlignment((View.TEXT_ALIGNMENT_CENTER));
            optionViews.get(i).setClickable(true);
            resetOptionBackground(i);
            switch (i) {
                case 0:
                    optionText = question.getOption1();
                    optionImageUrl = question.getOptionImage1();
                    break;
                case 1:
                    optionText = question.getOption2();
                    optionImageUrl = question.getOptionImage2();
                    break;
                case 2:
                    optionText = question.getOption3();
                    optionImageUrl = question.getOptionImage3();
                    break;
                case 3:
                    optionText = question.getOption4();
                    optionImageUrl = question.getOptionImage4();
                    break;
                case 4:
                    optionText = question.getOption5();
                    optionImageUrl = question.getOptionImage5();
                    break;
            }

            optionViews.get(i).setText(optionText);

            Glide.with(getActivity())
                    .load(optionImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(optionImages.get(i));

            if (!AppUtils.isNullOrEmpty(optionImageUrl)) {
                optionImages.get(i).setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load(optionImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(optionImages.get(i));
            } else {
                optionImages.get(i).setVisibility(View.GONE);
            }


            if (!AppUtils.isNullOrEmpty(optionText)) {
                optionButtons.get(i).setVisibility(View.VISIBLE);
            } else {
                optionButtons.get(i).setVisibility(View.GONE);
            }
        }

        // The navigator works from currentQuestion, which this method does not set, rather than
        // from the question passed in.
        setupQuestionNavigator(questions);

        // The question image follows the same rule as the option images: it is shown and loaded
        // only when its URL is non-empty.
        if (!AppUtils.isNullOrEmpty(question.getQuestionImage())) {
            binding.v.setVisibility(View.VISIBLE);
            Glide.with(getActivity())
                    .load(question.getQuestionImage())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.v);
        } else {
            binding.v.setVisibility(View.GONE);
        }
    }

    public void resetOptionBackground(int idx) {
        // This is a reference comparison with the drawable loaded in onViewCreated. When the two
        // differ, the selector resource is applied again, undoing green, red or selected marks.
        // idx must be 0 to 4.
        if (optionButtons.get(idx).getBackground() != defaultOptionBackground) {
            optionButtons.get(idx).setBackgroundResource(R.drawable.options_button_selector);
        }
    }
}
