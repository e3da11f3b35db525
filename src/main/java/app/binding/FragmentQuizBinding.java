package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.github.kexanie.library.MathView;

/**
 * The quiz screen (fragment_quiz). QuizFragment reads the views under short letter names, in the
 * order the constructor takes them: b explanation, c question navigator, d loading bar, e next,
 * f-j the five option texts, k-o the five option rows, p-t the five option images, u previous,
 * v question image, w question number, x question text, y progress, z quiz title, A remove
 * attempt, B scroll view, C skip, D solution, E solution layout, F submit, G timer, H total.
 */
public final class FragmentQuizBinding {

    /**
     * Callers read these views by letter. Each letter must keep holding the same view, since
     * renaming or repointing one changes every reader.
     */
    public final LinearLayout a;
    public final MathView b;
    public final RecyclerView c;
    public final ProgressBar d;
    public final ImageView e;
    public final MathView f;
    public final MathView g;
    public final MathView h;
    public final MathView i;
    public final MathView j;
    public final LinearLayout k;
    public final LinearLayout l;
    public final LinearLayout m;
    public final LinearLayout n;
    public final LinearLayout o;
    public final ImageView p;
    public final ImageView q;
    public final ImageView r;
    public final ImageView s;
    public final ImageView t;
    /**
     * optionsHolder and questionNumberHolder keep their full names and have no letter.
     */
    public final LinearLayout optionsHolder;
    public final ImageView u;
    public final ImageView v;
    public final TextView w;
    public final LinearLayout questionNumberHolder;
    public final MathView x;
    public final ProgressBar y;
    public final TextView z;
    public final TextView A;
    public final ScrollView B;
    public final TextView C;
    public final MathView D;
    public final LinearLayout E;
    public final TextView F;
    public final TextView G;
    public final TextView H;
    // Names the quiz listeners and observers use: loading bar, question scroll view, solution
    // block, progress and submit.
    public final ProgressBar loadingLayout;
    public final ScrollView questionLayout;
    public final LinearLayout responseLayout;
    public final ProgressBar quizProgress;
    public final TextView submitButton;

    public FragmentQuizBinding(LinearLayout root, MathView explanation, RecyclerView questionNavigation, ProgressBar loadingBar,
                               ImageView next, MathView option1, MathView option2, MathView option3, MathView option4,
                               MathView option5, LinearLayout optionButton1, LinearLayout optionButton2, LinearLayout optionButton3,
                               LinearLayout optionButton4, LinearLayout optionButton5, ImageView optionImage1, ImageView optionImage2,
                               ImageView optionImage3, ImageView optionImage4, ImageView optionImage5, LinearLayout optionsHolder,
                               ImageView previous, ImageView questionImage, TextView questionNumber, LinearLayout questionNumberHolder,
                               MathView questionText, ProgressBar quizProgress, TextView quizTitle, TextView removeAttempt,
                               ScrollView scrollView, TextView skip, MathView solution, LinearLayout solutionLayout,
                               TextView submit, TextView time, TextView totalQuestion) {
        // a is the root, the view getRoot returns.
        this.a = root;
        this.b = explanation;
        this.c = questionNavigation;
        this.d = loadingBar;
        this.e = next;
        this.f = option1;
        this.g = option2;
        this.h = option3;
        this.i = option4;
        this.j = option5;
        this.k = optionButton1;
        this.l = optionButton2;
        this.m = optionButton3;
        this.n = optionButton4;
        this.o = optionButton5;
        this.p = optionImage1;
        this.q = optionImage2;
        this.r = optionImage3;
        this.s = optionImage4;
        this.t = optionImage5;
        this.optionsHolder = optionsHolder;
        // u follows the five option images; letters skip the two holders, so v through H sit one
        // step past their constructor positions.
        this.u = previous;
        this.v = questionImage;
        this.w = questionNumber;
        this.questionNumberHolder = questionNumberHolder;
        this.x = questionText;
        this.y = quizProgress;
        this.z = quizTitle;
        this.A = removeAttempt;
        this.B = scrollView;
        this.C = skip;
        this.D = solution;
        this.E = solutionLayout;
        this.F = submit;
        this.G = time;
        this.H = totalQuestion;
        // The named fields alias letters: loadingLayout is d, questionLayout is B, responseLayout
        // is E, quizProgress is y and submitButton is F. Each pair must point at the same view.
        this.loadingLayout = loadingBar;
        this.questionLayout = scrollView;
        this.responseLayout = solutionLayout;
        this.quizProgress = quizProgress;
        this.submitButton = submit;
    }

    /**
     * The root is the LinearLayout held in a.
     */
    public LinearLayout getRoot() {
        return a;
    }
}
