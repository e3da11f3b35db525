/*
 * Lists a test series' titles, where a null entry in items becomes a loading row and every other
 * entry a title card. Each bind works out the card from the title, the series-wide paid flag and
 * the current time: lock overlay, attempt button label and activation, total minutes, upcoming
 * notice, and whether the test window is open, not started or ended. The TestView helper decides
 * whether a title counts as locked and supplies its test paper. Taps go to DispatchClickListener,
 * or to TestTitleClickListener with codes 0 to 2. Titles arrive through addTestTitles.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestTitleModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.reed.learning.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.contract.BaseView;
import app.contract.TestView;
import app.databinding.ElementTestTitleBinding;
import app.listeners.DispatchClickListener;
import app.listeners.ResourceTextBinder;
import timber.log.Timber;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TestSeriesAdapter4 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseView activity;
    public final Context context;
    public final TestSeriesListener callback;

    public final TestView helper;
    /**
     * null or "0" means unpaid when locking non-free titles; any other value unlocks them.
     */
    public String isPaid;
    /**
     * Null entries mark loading rows, as getItemViewType reads them.
     */
    public List<TestTitleModel> items = new ArrayList();
    /**
     * Parses the start, end and upcoming times, which must end with a time zone for the z pattern
     * to match.
     */
    public final SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
    /**
     * Formats the upcoming notice shown on cards whose start is still ahead.
     */
    public final SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMM yyyy , HH:mm a z");
    /**
     * May be null, in which case no logo is loaded in onBindViewHolder.
     */
    public TestSeriesModel testSeries;

    public TestSeriesAdapter4(Context context, TestView helper, TestSeriesModel testSeries, TestSeriesListener callback, String isPaid) {
        // The context must also implement BaseView, or this cast throws ClassCastException.
        this.activity = (BaseView) context;
        this.context = context;
        this.helper = helper;
        this.testSeries = testSeries;
        this.callback = callback;
        this.isPaid = isPaid;
    }

    /** Marks the series bought ("1") or not ("0"); unpaid series lock their non-free titles. */
    public void setPaid(boolean paid) {
        this.isPaid = paid ? "1" : "0";
    }

    public void addTestTitles(List<TestTitleModel> items) {
        // Titles are appended as given, duplicates included, and notifyDataSetChanged rebinds
        // every row because no changed range is reported.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // A null item stands for the loading row
        return this.items.get(position) == null ? 1 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the title card; type 1, the only other value getItemViewType returns, gets
        // the loading layout.
        if (viewType == 0) {
            return new TestTitleViewHolder(ViewInflater.inflate2(parent, R.layout.element_test_title, parent, false));
        }
        return new LoadingViewHolder(ViewInflater.inflate2(parent, R.layout.item_loading, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows need no data, so only title holders are filled.
        if (holder instanceof TestTitleViewHolder) {
            TestTitleViewHolder viewHolder = (TestTitleViewHolder) holder;
            TestTitleModel title = this.items.get(position);
            Timber.d(title.toString());
            TestSeriesModel testSeriesModel = this.testSeries;
            // Without a series, the image view keeps whatever logo the recycled row last loaded.
            if (testSeriesModel != null) {
                ((RequestBuilder) Glide.with(this.context).load(testSeriesModel.getLogo()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).into((ImageView) viewHolder.binding.image);
            }
            viewHolder.binding.name.setText(title.getTitle());
            // The subtitle repeats the title but is hidden on every bind.
            viewHolder.binding.subtitle.setText(title.getTitle());
            viewHolder.binding.subtitle.setVisibility(8);
            // Questions and marks show the raw value followed by the resource word, for example
            // "25" and then the questions string.
            viewHolder.binding.questions.setText(String.format("%s %s", title.getQuestions(), this.context.getResources().getString(R.string.questions)));
            viewHolder.binding.marks.setText(String.format("%s %s", title.getMarks(), this.context.getResources().getString(R.string.marks)));
            Date date = Calendar.getInstance().getTime();
            try {
                String dateInString = "01/06/2020";
                SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                // If parsing failed, date would keep the current time read just above.
                date = formatter.parse(dateInString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The shown attempt count grows with the days passed since a fixed start date
            Date today = Calendar.getInstance().getTime();
            long days = AppUtils.daysBetween(date, today);
            // Even positions use 2245 per day and odd ones 2276; for example, 10 days at position
            // 0 give 22450 extra, which is added to the numeric title ID, so the ID must parse as
            // a long.
            long baseAttempts = position % 2 == 0 ? 2245L : 2276L;
            long extraAttempts = days * baseAttempts;
            long attempts = Long.parseLong(title.getId()) + extraAttempts;
            // At 2245 per day this branch is reached from day 45 (45 × 2245 = 101025), and at 2276
            // from day 44 (44 × 2276 = 100144).
            if (extraAttempts >= 100000) {
                viewHolder.binding.attempts.setText(String.format("%d %s", Integer.valueOf(R.string.view_cap), this.context.getResources().getString(R.string.attempts)));
            } else {
                viewHolder.binding.attempts.setText(String.format("%s %s", Long.valueOf(attempts), this.context.getResources().getString(R.string.attempts)));
            }
            // Whatever text was chosen above, the attempts count is hidden on every bind.
            viewHolder.binding.attempts.setVisibility(8);
            // The spacer and the PDF button appear only for a non-empty PDF URL.
            if (title.getPdfUrl() == null || title.getPdfUrl().length() <= 0) {
                ((View) viewHolder.binding.space).setVisibility(8);
                ((LinearLayout) viewHolder.binding.viewPdf).setVisibility(8);
            } else {
                ((View) viewHolder.binding.space).setVisibility(View.VISIBLE);
                ((LinearLayout) viewHolder.binding.viewPdf).setVisibility(View.VISIBLE);
            }
            // Time may be a sum of parts joined by "+" or ",", for example "30+45" shows 75
            // minutes; the "+" branch also splits on ",", and every part must be an integer or
            // parseInt throws.
            if (title.getTime().contains("+")) {
                String[] bunch = title.getTime().split("[+,]");
                int total = 0;
                for (String s : bunch) {
                    total += Integer.parseInt(s.trim());
                }
                viewHolder.binding.minutes.setText(String.format("%d %s", total, this.context.getResources().getString(R.string.minutes)));
            } else if (title.getTime().contains(",")) {
                // Parts here are not trimmed, so "30, 45" makes parseInt throw while "30,45" gives
                // 75.
                String[] bunch = title.getTime().split(",");
                int total = 0;
                for (String s : bunch) {
                    total += Integer.parseInt(s);
                }
                viewHolder.binding.minutes.setText(String.format("%d %s", total, this.context.getResources().getString(R.string.minutes)));
            } else {
                // A time with neither separator is shown as given, without parsing.
                viewHolder.binding.minutes.setText(String.format("%s %s", title.getTime(), this.context.getResources().getString(R.string.minutes)));
            }
            // Example: free flag "0" with isPaid null or "0" locks the card, while free flag "1"
            // or isPaid "1" unlocks it whatever the other value is.
            if ("0".equals(title.getFreeFlag()) && (AppUtils.isNull(this.isPaid) || "0".equals(this.isPaid))) {
                ((ImageView) viewHolder.binding.lock).setVisibility(View.VISIBLE);
                ((CardView) viewHolder.binding.card).setAlpha(0.8f);
                ((ImageView) viewHolder.binding.image).setVisibility(8);
                // The attempt button's background marks locked titles in gray and unlocked ones in
                // yellow.
                LayoutColorHelper.setBackgroundFromColor(this.context, R.color.gray, viewHolder.binding.attempt);
            } else {
                ((ImageView) viewHolder.binding.lock).setVisibility(8);
                ((CardView) viewHolder.binding.card).setAlpha(1.0f);
                ((ImageView) viewHolder.binding.image).setVisibility(View.VISIBLE);
                LayoutColorHelper.setBackgroundFromColor(this.context, R.color.button_yellow, viewHolder.binding.attempt);
            }
            // The reattempt button needs both the helper's locked answer and attemptEnabled "1";
            // the time-window checks below may hide it again.
            if (this.helper.isTestTitleLocked(title) && "1".equals(title.getAttemptEnabled())) {
                viewHolder.binding.reattempt.setVisibility(View.VISIBLE);
            } else {
                viewHolder.binding.reattempt.setVisibility(8);
            }
            // Because && short-circuits, getTestPaper is asked only for titles the helper reports
            // locked.
            if (this.helper.isTestTitleLocked(title) && this.helper.getTestPaper(title).isCompleted()) {
                ResourceTextBinder.setTextFromResource(this.context, R.string.view_results, viewHolder.binding.attemptText);
                // For completed papers the button is activated only when showResult is "1"; in the
                // other two cases attemptEnabled "1" decides.
                viewHolder.binding.attempt.setActivated("1".equals(title.getShowResult()));
            } else if (this.helper.isTestTitleLocked(title)) {
                ResourceTextBinder.setTextFromResource(this.context, R.string.resume_test, viewHolder.binding.attemptText);
                viewHolder.binding.attempt.setActivated("1".equals(title.getAttemptEnabled()));
            } else {
                ResourceTextBinder.setTextFromResource(this.context, R.string.attempt, viewHolder.binding.attemptText);
                viewHolder.binding.attempt.setActivated("1".equals(title.getAttemptEnabled()));
            }
            // Titles without an upcoming time skip this block, so their upcoming layout keeps
            // whatever visibility the recycled row had.
            if (!AppUtils.isNullOrEmpty(title.getUpcomingDateTime())) {
                String upcomingDate = title.getUpcomingDateTime();
                SimpleDateFormat simpleDateFormat = this.serverDateFormat;
                Date date2 = null;
                try {
                    // If the date fails to parse, date2 stays null and the upcoming notice is
                    // not shown.
                    date2 = simpleDateFormat.parse(upcomingDate);
                } catch (Exception e2) {
                    Timber.d("Exception : " + e2);
                    e2.printStackTrace();
                }
                // A parse failure or a time already passed shows the attempt button and hides the
                // notice; only a future time replaces the button with the notice.
                if (date2 == null || System.currentTimeMillis() > date2.getTime()) {
                    viewHolder.binding.attempt.setVisibility(View.VISIBLE);
                    ((LinearLayout) viewHolder.binding.upcomingLayout).setVisibility(8);
                } else {
                    viewHolder.binding.attempt.setVisibility(8);
                    ((LinearLayout) viewHolder.binding.upcomingLayout).setVisibility(View.VISIBLE);
                    try {
                        // The string already parsed above, so this second parse only repeats it
                        // for display, and the catch exists for the checked exception.
                        Date date3 = this.serverDateFormat.parse(title.getUpcomingDateTime());
                        ((TextView) viewHolder.binding.upcomingText).setText(String.format("%s %s", this.context.getResources().getString(R.string.live_on), this.displayDateFormat.format(date3)));
                    } catch (ParseException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            // Start and end are compared against System.currentTimeMillis, so they are treated as
            // epoch milliseconds.
            long startTime = AppUtils.parseTime(title.getDateTime(), this.serverDateFormat);
            long endTime = AppUtils.parseTime(title.getEndDateTime(), this.serverDateFormat);
            long currentTime = System.currentTimeMillis();
            Timber.d("start : " + startTime);
            Timber.d("end : " + endTime);
            Timber.d("current : " + currentTime);
            // The window counts as open when now lies between start and end, when start equals
            // end, or when now is past start and end lies before start. With start 1000, end 2000
            // and now 1500 the test is open; with start 3000, end 2000 and now 3500 it is also
            // open. Since this runs after the upcoming block, it can show an attempt button that
            // block hid.
            if ((currentTime >= startTime && currentTime <= endTime) || startTime == endTime || (currentTime >= startTime && startTime > endTime)) {
                ((TextView) viewHolder.binding.testStatus).setVisibility(8);
                ((CardView) viewHolder.binding.container).setEnabled(true);
                viewHolder.binding.attempt.setVisibility(View.VISIBLE);
            } else if (AppUtils.isFuture(title.getDateTime())) {
                ((TextView) viewHolder.binding.testStatus).setVisibility(View.VISIBLE);
                ResourceTextBinder.setTextFromResource(this.context, R.string.test_hasnt_started_yet, (TextView) viewHolder.binding.testStatus);
                ((CardView) viewHolder.binding.container).setEnabled(false);
                viewHolder.binding.attempt.setVisibility(8);
                viewHolder.binding.reattempt.setVisibility(8);
            } else if (AppUtils.isPast(title.getEndDateTime()) && startTime <= endTime) {
                ((TextView) viewHolder.binding.testStatus).setVisibility(View.VISIBLE);
                ResourceTextBinder.setTextFromResource(this.context, R.string.view_results, viewHolder.binding.attemptText);
                ResourceTextBinder.setTextFromResource(this.context, R.string.test_has_ended, (TextView) viewHolder.binding.testStatus);
                ((CardView) viewHolder.binding.container).setEnabled(true);
                viewHolder.binding.attempt.setVisibility(View.VISIBLE);
                viewHolder.binding.reattempt.setVisibility(8);
            }
            // Listeners are created on each bind so they capture this row's title; reattempt, PDF
            // and solution use TestTitleClickListener codes 0, 1 and 2.
            viewHolder.binding.attempt.setOnClickListener(new DispatchClickListener(this, title, viewHolder));
            viewHolder.binding.reattempt.setOnClickListener(new TestTitleClickListener(this, title, 0));
            ((LinearLayout) viewHolder.binding.viewPdf).setOnClickListener(new TestTitleClickListener(this, title, 1));
            viewHolder.binding.solution.setOnClickListener(new TestTitleClickListener(this, title, 2));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The loading layout is shown as inflated, with nothing bound to it.
     */
    public static class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View view) {
            super(view);
        }
    }

    public static class TestTitleViewHolder extends RecyclerView.ViewHolder {
        public final ElementTestTitleBinding binding;

        public TestTitleViewHolder(View view) {
            super(view);
            // Looks up every view of the row in turn and reports the first one that is missing
            int missingId = R.id.attempt;
            // missingId is set before each lookup, so when a lookup returns null it already names
            // that view for the exception below.
            LinearLayout attempt = (LinearLayout) ViewBindings.findChildViewById(view, R.id.attempt);
            if (attempt != null) {
                missingId = R.id.attempt_text;
                TextView attemptText = (TextView) ViewBindings.findChildViewById(view, R.id.attempt_text);
                if (attemptText != null) {
                    missingId = R.id.attmepts;
                    TextView attempts = (TextView) ViewBindings.findChildViewById(view, R.id.attmepts);
                    if (attempts != null) {
                        missingId = com.razorpay.R.id.image;
                        // The image ID comes from another package's R class rather than this
                        // app's.
                        ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
                        if (image != null) {
                            missingId = R.id.lock;
                            ImageView lock = (ImageView) ViewBindings.findChildViewById(view, R.id.lock);
                            if (lock != null) {
                                // The root view itself is the card, so it must be a CardView; it
                                // is passed to the binding as both root and card.
                                CardView card = (CardView) view;
                                missingId = R.id.marks;
                                TextView marks = (TextView) ViewBindings.findChildViewById(view, R.id.marks);
                                if (marks != null) {
                                    missingId = R.id.minutes;
                                    TextView minutes = (TextView) ViewBindings.findChildViewById(view, R.id.minutes);
                                    if (minutes != null) {
                                        missingId = R.id.name;
                                        TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                                        if (name != null) {
                                            missingId = R.id.questions;
                                            TextView questions = (TextView) ViewBindings.findChildViewById(view, R.id.questions);
                                            if (questions != null) {
                                                missingId = R.id.reattempt;
                                                LinearLayout reattempt = (LinearLayout) ViewBindings.findChildViewById(view, R.id.reattempt);
                                                if (reattempt != null) {
                                                    missingId = R.id.report;
                                                    LinearLayout report = (LinearLayout) ViewBindings.findChildViewById(view, R.id.report);
                                                    if (report != null) {
                                                        missingId = R.id.solution;
                                                        LinearLayout solution = (LinearLayout) ViewBindings.findChildViewById(view, R.id.solution);
                                                        if (solution != null) {
                                                            missingId = R.id.space;
                                                            View space = ViewBindings.findChildViewById(view, R.id.space);
                                                            if (space != null) {
                                                                missingId = R.id.subtitle;
                                                                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle);
                                                                if (subtitle != null) {
                                                                    missingId = R.id.test_status;
                                                                    TextView testStatus = (TextView) ViewBindings.findChildViewById(view, R.id.test_status);
                                                                    if (testStatus != null) {
                                                                        missingId = R.id.upcoming_layout;
                                                                        LinearLayout upcomingLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.upcoming_layout);
                                                                        if (upcomingLayout != null) {
                                                                            missingId = R.id.upcoming_text;
                                                                            TextView upcomingText = (TextView) ViewBindings.findChildViewById(view, R.id.upcoming_text);
                                                                            if (upcomingText != null) {
                                                                                missingId = R.id.view_pdf;
                                                                                LinearLayout viewPdf = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_pdf);
                                                                                if (viewPdf != null) {
                                                                                    this.binding = new ElementTestTitleBinding(card, attempt, attemptText, attempts,
                                                                                            image, lock, card, marks, minutes,
                                                                                            name, questions, reattempt, report, solution,
                                                                                            space, subtitle, testStatus, upcomingLayout, upcomingText,
                                                                                            viewPdf);
                                                                                    // Returning here skips the throw, which runs only
                                                                                    // when some lookup came back null.
                                                                                    return;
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
            // The exception message carries the resource name of the first view not found; for
            // example, a layout without the attempt view reports that ID.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public interface TestSeriesListener {
        void onRetry();
    }
}
