/*
 * Groups a list row's views so adapters reach them without lookups; it never inflates or searches,
 * and only stores what callers pass. Both constructors take the root plus eleven views. They
 * differ in type only at the fifth argument (LinearLayout layout versus TextView quizAttempt) and
 * the eleventh (TextView title versus LinearLayout viewAndViewCount). Overload resolution picks
 * the row kind from those two types, so a null passed in either place needs a cast to choose one.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two list rows share this class: a recorded class row (title, time, icon, lock, video/PDF/quiz
 * buttons) and a quiz row (title, question count, status, attempt and view counts). Each
 * constructor fills the fields of its own row; the other row's fields stay null.
 */
public final class RecordRowBinding {

    /**
     * The only field that both constructors set; getRoot returns it.
     */
    public final LinearLayout root;
    // Recorded class row.
    public final TextView attemptQuiz;
    public final LinearLayout dataLayout;
    public final ImageView iconView;
    public final LinearLayout layout;
    public final ImageView lockView;
    public final ImageView play;
    public final TextView pdfButton;
    public final TextView pdfButton2;
    public final TextView timeView;
    public final TextView titleView;
    public final LinearLayout videoButton;
    // Quiz row.
    public final TextView attemptCount;
    public final LinearLayout attemptLayout;
    public final ImageView ivAttempt;
    public final TextView quizAttempt;
    public final ImageView quizAttempt2;
    public final ImageView quizImage;
    public final TextView quizQuestionCount;
    public final TextView quizStatus;
    public final TextView quizTitle;
    public final LinearLayout viewAndViewCount;
    public final LinearLayout viewCountLayout;

    /**
     * Recorded class row: assigns its eleven views and nulls all eleven quiz fields, because every
     * final field must be assigned exactly once in each constructor.
     */
    public RecordRowBinding(LinearLayout root, TextView attemptQuiz, LinearLayout dataLayout, ImageView icon, LinearLayout layout,
                            ImageView lock, ImageView play, TextView pdfButton, TextView pdfButton2, TextView time, TextView title,
                            LinearLayout videoButton) {
        this.root = root;
        this.attemptQuiz = attemptQuiz;
        this.dataLayout = dataLayout;
        // The parameters icon, lock, time and title are stored under field names that end in View.
        this.iconView = icon;
        this.layout = layout;
        this.lockView = lock;
        this.play = play;
        this.pdfButton = pdfButton;
        this.pdfButton2 = pdfButton2;
        this.timeView = time;
        this.titleView = title;
        this.videoButton = videoButton;
        this.attemptCount = null;
        this.attemptLayout = null;
        this.ivAttempt = null;
        this.quizAttempt = null;
        this.quizAttempt2 = null;
        this.quizImage = null;
        this.quizQuestionCount = null;
        this.quizStatus = null;
        this.quizTitle = null;
        this.viewAndViewCount = null;
        this.viewCountLayout = null;
    }

    /**
     * Quiz row, the mirror of the first constructor. Code that reads a field must know which
     * constructor built the row, or check for null, since half the fields are always null.
     */
    public RecordRowBinding(LinearLayout root, TextView attemptCount, LinearLayout attemptLayout, ImageView ivAttempt, TextView quizAttempt,
                            ImageView quizAttempt2, ImageView quizImage, TextView quizQuestionCount, TextView quizStatus,
                            TextView quizTitle, LinearLayout viewAndViewCount, LinearLayout viewCountLayout) {
        this.root = root;
        this.attemptCount = attemptCount;
        this.attemptLayout = attemptLayout;
        this.ivAttempt = ivAttempt;
        this.quizAttempt = quizAttempt;
        this.quizAttempt2 = quizAttempt2;
        this.quizImage = quizImage;
        this.quizQuestionCount = quizQuestionCount;
        this.quizStatus = quizStatus;
        this.quizTitle = quizTitle;
        this.viewAndViewCount = viewAndViewCount;
        this.viewCountLayout = viewCountLayout;
        this.attemptQuiz = null;
        this.dataLayout = null;
        this.iconView = null;
        this.layout = null;
        this.lockView = null;
        this.play = null;
        this.pdfButton = null;
        this.pdfButton2 = null;
        this.timeView = null;
        this.titleView = null;
        this.videoButton = null;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
