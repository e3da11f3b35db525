/*
 * Shows the result of a finished quiz: the score as correct/total, a good or bad score image,
 * colour and message, click targets for the result actions, and a rank lookup plus a popup fetched
 * through QuizTitlesViewModel. The constructor takes the counts and the quiz id from the quiz
 * data. onCreateView binds the required views into an ItemHolder, and onViewCreated builds the
 * dialogs, wires the clicks and starts both requests with this fragment as the SpareListView
 * callback. showRandomPopup and showRankProgress update the popup and progress dialogs, and
 * dismissPopup closes the popup whenever the fragment pauses, stops or is destroyed.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ItemHolder;
import app.binding.MultiLayoutBinding;
import app.contract.SpareListView;
import androidx.core.content.ContextCompat;
import util.FragmentHelper;
import androidx.viewbinding.ViewBindings;
import com.google.gson.Gson;
import app.listeners.ResourceTextBinder;
import app.util.AppUtils;
import app.viewmodel.QuizTitlesViewModel;
import app.viewmodel.QuizViewModel2;

import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.AttemptType;
import com.tornevo.core.model.PopUpModel;
import com.tornevo.core.model.QuizQuestionsModel;
import com.tornevo.core.model.QuizTitleModel;
import com.tornevo.core.model.TilesModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.razorpay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class QuizOverviewFragment extends BaseFragment implements SpareListView {
    public ItemHolder binding;
    public QuizTitlesViewModel viewModel;
    /**
     * Created in onViewCreated; showRankProgress shows it with a rank message and hides it again.
     */
    public ProgressDialog progressDialog3;
    public MultiLayoutBinding popupBinding;
    /**
     * Built once in onViewCreated with no title and a white background, and reused for each popup.
     */
    public Dialog popupDialog;
    public int totalQuestions;
    /**
     * Number of questions answered correctly, taken from the size of the correct list in the
     * constructor.
     */
    public int correctCount;
    public String exam;
    public boolean showResults;
    public int quizId;
    public int attemptNumber;
    /**
     * Created in onViewCreated; picks which popup entry to show.
     */
    public Random random;
    /**
     * Host activity captured in onViewCreated; navigateToHome relies on it being set.
     */
    public Activity activity;

    public QuizOverviewFragment(QuizTitleModel quizTitleModel, int totalQuestions,  boolean showResults, int attemptNumber, HashMap<AttemptType, List<QuizQuestionsModel>> quizQuestionsMap) {
        this.totalQuestions = totalQuestions;
        // The map must contain an AttemptType.correct entry, even an empty one, or this line
        // throws NullPointerException; only the size of that list is kept.
        this.correctCount = quizQuestionsMap.get(AttemptType.correct).size();
        this.exam = quizTitleModel.getExam();
        this.showResults = showResults;
        // The quiz id must be a decimal integer string, e.g. "42"; anything else throws
        // NumberFormatException.
        this.quizId = Integer.parseInt(quizTitleModel.getId());
        this.attemptNumber = attemptNumber;
    }

    /**
     * Inside MainActivity the content area is replaced with a home screen chosen from the stored
     * tiles settings; under any other host the activity is closed instead.
     */
    public void navigateToHome() {
        if (activity instanceof MainActivity) {
            String tilesConfig = userPrefs.getString("TILES_CONFIG", null);
            // Gson returns null for a null JSON string, so a missing TILES_CONFIG preference gives
            // a null tilesModel.
            TilesModel tilesModel = new Gson().fromJson(tilesConfig, TilesModel.class);
            // HomeFragment4 is used only when the config exists and isActive() returns exactly 1;
            // a missing config or any other value, e.g. 0, selects HomeFragment.
            if (AppUtils.isNull(tilesModel) || tilesModel.isActive()!=1) {
                FragmentHelper.replaceFragment(
                        context,
                        R.id.content,
                        new HomeFragment(),
                        "HomeFragment"
                );
            } else {
                FragmentHelper.replaceFragment(
                        context,
                        R.id.content,
                        new HomeFragment4(),
                        HomeFragment4.class.getSimpleName()
                );
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Does nothing if the dialog was never built or is already closed, so the lifecycle callbacks
     * can call it repeatedly.
     */
    public void dismissPopup() {
        if (popupDialog != null && popupDialog.isShowing()) {
            popupDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.reed.learning.R.layout.fragment_over_view, container, false);
        // missingId is moved forward before each lookup, so the exception below names the first
        // required view that was not found; all twenty views must exist for the binding to be
        // built.
        int missingId = com.reed.learning.R.id.accuracy;
        TextView accuracy = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.accuracy);
        if (accuracy != null) {
            missingId = com.reed.learning.R.id.accuracy_layout;
            LinearLayout accuracyLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.accuracy_layout);
            if (accuracyLayout != null) {
                missingId = com.reed.learning.R.id.attempt_another_quiz;
                RelativeLayout attemptAnotherQuiz = (RelativeLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.attempt_another_quiz);
                if (attemptAnotherQuiz != null) {
                    missingId = com.reed.learning.R.id.back_to_home;
                    RelativeLayout backToHome = (RelativeLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.back_to_home);
                    if (backToHome != null) {
                        missingId = com.reed.learning.R.id.bottom_button_holder;
                        RelativeLayout bottomButtonHolder = (RelativeLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.bottom_button_holder);
                        if (bottomButtonHolder != null) {
                            missingId = com.reed.learning.R.id.homeIcon;
                            ImageView homeIcon = (ImageView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.homeIcon);
                            if (homeIcon != null) {
                                missingId = com.reed.learning.R.id.main_layout;
                                RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.main_layout);
                                if (mainLayout != null) {
                                    missingId = com.reed.learning.R.id.overview_image;
                                    ImageView overviewImage = (ImageView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.overview_image);
                                    if (overviewImage != null) {
                                        missingId = com.reed.learning.R.id.rank;
                                        TextView rank = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.rank);
                                        if (rank != null) {
                                            missingId = com.reed.learning.R.id.rank_layout;
                                            LinearLayout rankLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.rank_layout);
                                            if (rankLayout != null) {
                                                missingId = com.reed.learning.R.id.review;
                                                TextView review = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.review);
                                                if (review != null) {
                                                    missingId = com.reed.learning.R.id.score;
                                                    TextView score = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.score);
                                                    if (score != null) {
                                                        missingId = com.reed.learning.R.id.share_layout;
                                                        LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.share_layout);
                                                        if (shareLayout != null) {
                                                            missingId = com.reed.learning.R.id.test_label;
                                                            TextView testLabel = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.test_label);
                                                            if (testLabel != null) {
                                                                missingId = com.reed.learning.R.id.test_layout;
                                                                LinearLayout testLayout = (LinearLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.test_layout);
                                                                if (testLayout != null) {
                                                                    missingId = com.reed.learning.R.id.test_series_button;
                                                                    LinearLayout testSeriesButton = (LinearLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.test_series_button);
                                                                    if (testSeriesButton != null) {
                                                                        missingId = com.reed.learning.R.id.top_scorer;
                                                                        LinearLayout topScorer = (LinearLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.top_scorer);
                                                                        if (topScorer != null) {
                                                                            missingId = com.reed.learning.R.id.view_solutions;
                                                                            LinearLayout viewSolutions = (LinearLayout) ViewBindings.findChildViewById(view, com.reed.learning.R.id.view_solutions);
                                                                            if (viewSolutions != null) {
                                                                                missingId = com.reed.learning.R.id.your_rank;
                                                                                TextView yourRank = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.your_rank);
                                                                                if (yourRank != null) {
                                                                                    missingId = com.reed.learning.R.id.your_score;
                                                                                    TextView yourScore = (TextView) ViewBindings.findChildViewById(view, com.reed.learning.R.id.your_score);
                                                                                    if (yourScore != null) {
                                                                                        // The layout's root must be a FrameLayout, or this
                                                                                        // cast throws ClassCastException.
                                                                                        FrameLayout root = (FrameLayout) view;
                                                                                        this.binding = new ItemHolder(root, accuracy, accuracyLayout, attemptAnotherQuiz,
                                                                                                backToHome, bottomButtonHolder, homeIcon, mainLayout, overviewImage,
                                                                                                rank, rankLayout, review, score, shareLayout,
                                                                                                testLabel, testLayout, testSeriesButton, topScorer,
                                                                                                viewSolutions, yourRank, yourScore);
                                                                                        return root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissPopup();
    }

    @Override
    public void onStop() {
        super.onStop();
        dismissPopup();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The popup is closed on pause, on stop and on destroy, so it is not left showing over a
        // screen the fragment no longer controls and the Dialog does not outlive its window.
        // Repeated calls are harmless because dismissPopup checks isShowing first.
        dismissPopup();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity is captured here for navigateToHome; before this point it is null.
        activity = getActivity();
        random = new Random();
        QuizViewModel2 unused = new ViewModelProvider(this).get(QuizViewModel2.class);
        // Scoped to this fragment, so the same QuizTitlesViewModel instance survives configuration
        // changes for as long as the fragment does.
        this.viewModel = new ViewModelProvider(this).get(QuizTitlesViewModel.class);
        this.progressDialog3 = new ProgressDialog(this.context);
        this.popupDialog = new Dialog(this.context);
        // The popup content is inflated once and attached as the dialog's content view;
        // showRandomPopup later changes only its text, image and click listeners.
        this.popupBinding = MultiLayoutBinding.inflatePopUp(getLayoutInflater());
        // requestWindowFeature must come before setContentView, or Android throws
        // AndroidRuntimeException.
        this.popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null, which requireNonNull turns into an immediate
        // NullPointerException rather than a later failure.
        Objects.requireNonNull(this.popupDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        this.popupDialog.setContentView(this.popupBinding.getRelativeLayout());

        ((RelativeLayout)this.binding.detailText).setOnClickListener(new QuizResultClickListener(this, 0));
        ((RelativeLayout)this.binding.statusText).setOnClickListener(new QuizResultClickListener(this, 1));
        ((LinearLayout)this.binding.timeText).setOnClickListener(new QuizResultClickListener(this, 2));

        // Integer division sets the threshold. With 10 questions half is 5, so 5 correct is a bad
        // score and 6 is good; with 5 questions half is 2, so 2 is bad and 3 is good. Exactly half
        // counts as bad.
        if (this.correctCount <= this.totalQuestions / 2) {
            ((ImageView)this.binding.countText).setImageResource(com.reed.learning.R.drawable.ic_quiz_complete_icon);
            ((TextView)this.binding.thumbnail).setTextColor(ContextCompat.getColor(context, com.reed.learning.R.color.red_500));
            ResourceTextBinder.setTextFromResource(context, com.reed.learning.R.string.bad_score_overview, (TextView)this.binding.labelText);
        } else {
            ((ImageView)this.binding.countText).setImageResource(com.reed.learning.R.drawable.good_score);
            ((TextView)this.binding.thumbnail).setTextColor(ContextCompat.getColor(context, com.reed.learning.R.color.green_400));
            ResourceTextBinder.setTextFromResource(context, com.reed.learning.R.string.good_score_overview, (TextView)this.binding.labelText);
        }
        ((TextView)this.binding.thumbnail).setText(this.correctCount + "/" + this.totalQuestions);
        this.binding.root.setVisibility(View.GONE);
        ((LinearLayout)this.binding.moreButton).setVisibility(View.GONE);
        ((LinearLayout)this.binding.extraText).setVisibility(View.VISIBLE);
        ((LinearLayout)this.binding.extraText).setOnClickListener(new QuizResultClickListener(this, 4));
        // Across this method and showRandomPopup, QuizResultClickListener receives the codes 0 to
        // 5, one per click target; code 3 goes to the popup's close view.
        this.binding.footerLayout.setOnClickListener(new QuizResultClickListener(this, 5));
        ((RelativeLayout)this.binding.dateText).setOnClickListener(null);
        ((TextView)this.binding.badge).setVisibility(View.GONE);
        this.binding.subtitleText.setVisibility(View.GONE);
        // Shows the rank progress itself when online, otherwise reports error 1001
        this.viewModel.fetchRank(this.quizId, session.getUserId(), this.correctCount, this.totalQuestions, this);
        // The popup request, like the rank request above, passes this fragment as the
        // SpareListView callback. Both requests come last, after popupDialog, popupBinding and
        // progressDialog3 have been built.
        this.viewModel.fetchPopupData(this);
    }

    /**
     * Picks one entry at random; with 4 entries, nextInt(4) gives an index from 0 to 3. The entry
     * is shown only when both its title and image link are non-empty, and null or empty lists are
     * ignored.
     */
    public void showRandomPopup(ArrayList<PopUpModel> list) {

        if (!AppUtils.isListEmpty(list)) {
            PopUpModel popUpModel = list.get(random.nextInt(list.size()));
            // getTitle and getImageLink must not return null, since isEmpty is called on them
            // directly. When either is empty nothing is shown, but the close and card click
            // listeners below are still attached for this entry.
            if (!popUpModel.getTitle().isEmpty() && !popUpModel.getImageLink().isEmpty()) {
                ((TextView) popupBinding.thirdView).setText(popUpModel.getTitle());
                Context context = this.context;
                // The image is loaded only while a context is available; the dialog is still shown
                // without it.
                if (context != null) {
                    // DiskCacheStrategy.ALL caches both the downloaded data and the resized image,
                    // so a popup seen again can load from disk.
                    Glide.with(context).load(popUpModel.getImageLink()).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) popupBinding.fourthView);
                }
                popupDialog.show();
            }
            ((ImageView) popupBinding.secondView).setOnClickListener(new QuizResultClickListener(this, 3));
            ((CardView) popupBinding.fifthView).setOnClickListener(new SwitchClickListener(this, popUpModel));
        }
    }


    /**
     * true shows the progress dialog with the rank message; false hides it, but only if it is
     * currently showing.
     */
    public void showRankProgress(boolean z) {
        if (z) {
            this.progressDialog3.setMessage("Calculating Rank...");
            this.progressDialog3.show();
        } else {
            // The null check covers a call made before onViewCreated created the dialog.
            ProgressDialog progressDialog3_2 = this.progressDialog3;
            if (progressDialog3_2 != null && progressDialog3_2.isShowing()) {
                this.progressDialog3.dismiss();
            }
        }
    }
}
