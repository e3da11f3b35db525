/*
 * Holds the views of one test title card so an adapter can fill and wire them without lookups; it
 * only stores what its constructor receives. The constructor takes the root card and nineteen
 * child views. The root goes into container, card comes from its own argument, and attemptButton
 * is a second name for attempt.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * A test title card: logo, lock, name, subtitle, counts, status, the attempt/re-attempt/solution/
 * report/view-PDF actions and the "upcoming" block.
 */
public final class ElementTestTitleBinding {

    /**
     * The root card given as the first constructor argument; getRoot returns it.
     */
    public final CardView container;
    public final LinearLayout attempt;
    public final TextView attemptText;
    public final TextView attempts;
    public final ImageView image;
    public final ImageView lock;
    /**
     * Set from its own constructor argument, not from the root.
     */
    public final CardView card;
    public final TextView marks;
    public final TextView minutes;
    public final TextView name;
    public final TextView questions;
    public final LinearLayout reattempt;
    public final LinearLayout report;
    public final LinearLayout solution;
    /**
     * Typed as a plain View, so callers can only use View methods on it without a cast.
     */
    public final View space;
    public final TextView subtitle;
    public final TextView testStatus;
    public final LinearLayout upcomingLayout;
    public final TextView upcomingText;
    public final LinearLayout viewPdf;
    public final LinearLayout attemptButton;

    public ElementTestTitleBinding(CardView root, LinearLayout attempt, TextView attemptText, TextView attempts, ImageView image,
                                   ImageView lock, CardView card, TextView marks, TextView minutes, TextView name, TextView questions,
                                   LinearLayout reattempt, LinearLayout report, LinearLayout solution, View space, TextView subtitle,
                                   TextView testStatus, LinearLayout upcomingLayout, TextView upcomingText, LinearLayout viewPdf) {
        this.container = root;
        this.attempt = attempt;
        this.attemptText = attemptText;
        this.attempts = attempts;
        this.image = image;
        this.lock = lock;
        this.card = card;
        this.marks = marks;
        this.minutes = minutes;
        this.name = name;
        this.questions = questions;
        this.reattempt = reattempt;
        this.report = report;
        this.solution = solution;
        this.space = space;
        this.subtitle = subtitle;
        this.testStatus = testStatus;
        this.upcomingLayout = upcomingLayout;
        this.upcomingText = upcomingText;
        this.viewPdf = viewPdf;
        // attemptButton gets the same view as attempt, so a listener or visibility set through
        // either name acts on that one view.
        this.attemptButton = attempt;
    }

    public CardView getRoot() {
        return container;
    }
}
