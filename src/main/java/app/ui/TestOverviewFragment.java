/*
 * Renders a finished test's result: score, answer counts, accuracy, time per answer type,
 * per-section results, a half pie chart of time shares, a bar chart of answer counts, and rank and
 * percentile rows. The overview comes from the constructor field or, after the system recreates
 * the fragment, from the JSON kept in the arguments. onCreateView obtains the activity-scoped
 * TestSeriesViewModel2, and onViewCreated finds every view and then fills them in one pass.
 * onViewCreated also asks the view model to fetch the rank for the score, and showRankDetails
 * turns a RankModel into the rank and percentile texts.
 */
package app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.model.OverviewEntity;
import com.tornevo.core.model.RankModel;
import com.tornevo.core.model.SectionOverviewEntity;
import com.tornevo.core.model.TestTitleModel;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.google.gson.Gson;
import com.reed.learning.R;

import app.adapter.SectionResultAdapter;
import app.contract.SimpleListView;
import timber.log.Timber;
import app.util.AppUtils;
import app.viewmodel.TestSeriesViewModel2;

import java.util.ArrayList;

public class TestOverviewFragment extends BaseFragment implements SimpleListView {

    public TestOverviewFragment overviewFragment;
    /**
     * Taken from the host activity's ViewModelProvider, so it is the same instance that other
     * fragments get when they use that activity as owner; it supplies the selected test title and
     * the rank request.
     */
    public TestSeriesViewModel2 viewModel;
    public LinearLayout shareLayout;
    public Button viewSolutionButton;
    public TextView statsTitle, appName;
    public ImageView appLogo;
    public TestActivity activity;
    public SectionResultAdapter sectionAdapter;
    public TextView yourScore, correctCount, incorrectCount, unattemptCount,
            totalTime, correctTime, incorrectTime, unattemptTime, accuracy,
            sectionTitle, rank, percentile;
    public RecyclerView sectionResultList;
    /**
     * The result being shown. It is set by the one-argument constructor, or read back from the
     * "overview" argument in onViewCreated when still null.
     */
    public OverviewEntity overview;
    public PieChart pieChart;
    public BarChart barChart;
    public CardView timeCard;
    public LinearLayout rankLayout, percentileLayout;

    /**
     * Used when the system recreates the fragment; onViewCreated then restores the overview from
     * the arguments.
     */
    public TestOverviewFragment() {
    }

    /**
     * The overview is kept in the arguments too, so a fragment the system rebuilds through the
     * empty constructor shows it again.
     */
    public TestOverviewFragment(OverviewEntity overviewEntity) {
        this.overview = overviewEntity;
        Bundle args = new Bundle();
        args.putString("overview", new Gson().toJson(overviewEntity));
        setArguments(args);
    }

    /**
     * Strips every '#', parses the rest as base 16 and masks out three bytes, so "#102030" gives r
     * 16, g 32, b 48. Any byte above the low three is dropped, and Color.rgb returns a fully
     * opaque color.
     */
    public static int parseHexColor(String s) {
        int hex = (int) Long.parseLong(s.replace("#", ""), 16);
        int r = (hex >> 16) & 0xFF;
        int g = (hex >> 8) & 0xFF;
        int b = (hex >> 0) & 0xFF;
        return Color.rgb(r, g, b);
    }

    /**
     * The index order matches the entry order used by both charts (correct, incorrect,
     * unattempted), so each slice or bar takes the color at its own position.
     */
    public static final int[] pieColors = new int[]{
            parseHexColor("#30e162"),
            parseHexColor("#f36459"),
            parseHexColor("#BDBDBD")
    };

    /**
     * Splits seconds into whole hours, minutes and seconds and omits leading zero units. For
     * example, 3853 gives 1 hr, 253 left, 4 min, 13 sec, so "1 hr 4 min 13 sec", while 65 gives "1
     * min 5 sec"; a zero minute count is still printed when hours are present.
     */
    public String formatDuration(long totalSeconds) {
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        if (hours > 0) {
            return hours + " hr " + minutes + " min " + seconds + " sec";
        } else if (minutes > 0) {
            return minutes + " min " + seconds + " sec";
        } else {
            return seconds + " sec";
        }
    }

    public void showRankDetails(RankModel rankModel){
        rank.setText(rankModel.getRank()+ " / "+rankModel.getTotal());
            float per = 0.0f;
        try {
            // total receives getRank() and chased receives getTotal(), so per = (total count -
            // rank) / total count * 100; rank 3 of 200 gives 197 / 200 * 100 = 98.5, shown as
            // "98.50 %".
            float total = Float.parseFloat(String.valueOf(rankModel.getRank()));
            float chased = Float.parseFloat(String.valueOf(rankModel.getTotal()));
            float notChased = chased - total;
            per = (notChased / chased) * 100.0f;
        }catch (NumberFormatException e) {
            e.printStackTrace();
        }
        percentile.setText(String.format("%.2f ", per) + "%");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_test_over_view, container, false);
        // The host must be a TestActivity, or this cast throws; onViewCreated later calls
        // onOverviewShown on it.
        activity = (TestActivity) getActivity();
        overviewFragment = this;
        viewModel = new ViewModelProvider(activity).get(TestSeriesViewModel2.class);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        yourScore = view.findViewById(R.id.your_score);
        correctCount = view.findViewById(R.id.correct_count);
        incorrectCount = view.findViewById(R.id.incorrect_count);
        unattemptCount = view.findViewById(R.id.un_attempt_count);
        accuracy = view.findViewById(R.id.accuracy);
        pieChart = view.findViewById(R.id.chart1);
        totalTime = view.findViewById(R.id.total_time);
        correctTime = view.findViewById(R.id.correct_time);
        incorrectTime = view.findViewById(R.id.incorrect_time);
        unattemptTime = view.findViewById(R.id.unattempt_time);
        barChart = view.findViewById(R.id.bar_chart);
        sectionResultList = view.findViewById(R.id.section_result_list);
        timeCard = view.findViewById(R.id.time_card);
        shareLayout = view.findViewById(R.id.share_layout);
        sectionTitle = view.findViewById(R.id.section_title);
        rankLayout = view.findViewById(R.id.rank_layout);
        percentileLayout = view.findViewById(R.id.percentile_layout);
        viewSolutionButton = view.findViewById(R.id.view_solution);
        appLogo = view.findViewById(R.id.app_logo);
        appName = view.findViewById(R.id.app_name);
        statsTitle = view.findViewById(R.id.stats_title);
        rank = view.findViewById(R.id.rank);
        percentile = view.findViewById(R.id.percentile);

        activity.onOverviewShown();

        // The field wins over the arguments, so only a fragment built through the empty
        // constructor decodes the stored JSON.
        if (overview == null && getArguments() != null) {
            overview = new Gson().fromJson(getArguments().getString("overview"), OverviewEntity.class);
        }
        if (!AppUtils.isNull(overview)) {
            Timber.d(overview.toString());

            // Accuracy counts only attempted questions: 7 correct and 3 incorrect give 700 / 10 =
            // 70.0. Requiring correct > 0 keeps the divisor above zero and leaves 0.0 when nothing
            // was answered correctly.
            double result = 0.0;
            if (overview.correct > 0) {
                result = ((overview.correct * 100.0) / (overview.correct + overview.incorrect));
            }
            result = AppUtils.roundDown(result);

            yourScore.setText(overview.score + "/" + overview.total);
            correctCount.setText(overview.correct + "");
            incorrectCount.setText(overview.incorrect + "");
            unattemptCount.setText(overview.unattempted + "");
            accuracy.setText(result + "%");

            totalTime.setText(formatDuration(overview.totalTimeConsumed));
            correctTime.setText(formatDuration(overview.correctAnswerTimeConsumed));
            incorrectTime.setText(formatDuration(overview.wrongAnswerTimeConsumed));
            unattemptTime.setText(formatDuration(overview.unAttemptedAnswerTimeConsumed));

            // The logo and app name are hidden, and the stats title gets width 0 with weight 3,
            // which assumes its parent is a LinearLayout.
            appLogo.setVisibility(View.GONE);
            appName.setVisibility(View.GONE);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f);
            statsTitle.setLayoutParams(param);

            // The section list and its title appear only when the overview has section entries.
            if (!AppUtils.isListEmpty(overview.sectionOverviewEntityArrayList)) {
                sectionTitle.setVisibility(View.VISIBLE);
                ArrayList<SectionOverviewEntity> sectionOverviewEntities = overview.sectionOverviewEntityArrayList;
                sectionAdapter = new SectionResultAdapter(sectionOverviewEntities);
                sectionResultList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                sectionResultList.setAdapter(sectionAdapter);
                sectionAdapter.notifyDataSetChanged();
            } else {
                sectionTitle.setVisibility(View.GONE);
            }


            // The time card, with its pie chart, is shown only when some time was recorded;
            // otherwise it is hidden entirely.
            if (overview.totalTimeConsumed > 0) {
                timeCard.setVisibility(View.VISIBLE);

                pieChart.setBackgroundColor(Color.WHITE);

                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int screen__height = metrics.heightPixels;
                // The chart's bottom margin becomes minus 65 percent of the screen height, so on a
                // 2000 px screen it is -1300.
                int padding = (int) ((double)screen__height * 0.65);

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pieChart.getLayoutParams();
                params.setMargins(0,0,0,-padding);
                pieChart.setLayoutParams(params);

                formatDuration(3853);
                pieChart.setUsePercentValues(false);
                pieChart.getDescription().setEnabled(false);

                pieChart.setDrawHoleEnabled(true);
                pieChart.setHoleColor(Color.WHITE);

                pieChart.setTransparentCircleColor(Color.WHITE);
                pieChart.setTransparentCircleAlpha(110);

                pieChart.setHoleRadius(58f);
                pieChart.setTransparentCircleRadius(61f);

                pieChart.setDrawCenterText(true);

                pieChart.setRotationEnabled(false);
                pieChart.setHighlightPerTapEnabled(true);

                // A maximum angle of 180 with a rotation of 180 draws a half ring that starts at
                // the left.
                pieChart.setMaxAngle(180f);
                pieChart.setRotationAngle(180f);

                pieChart.setCenterTextOffset(0f, -20f);

                pieChart.setDrawEntryLabels(false);

                ArrayList<PieEntry> entries = new ArrayList<>();

                float correct_percent = 0, wrong_percent = 0, un_attempt_percent = 0;
                // Percentages are integer divisions of long times, so they are truncated and may
                // sum below 100.
                if (overview.totalTimeConsumed != 0) {
                    // The time is multiplied by 100 before the long division; times of 50, 50 and
                    // 50 out of 150 give 5000 / 150 = 33 for each slice.
                    correct_percent = ((overview.correctAnswerTimeConsumed * 100) / overview.totalTimeConsumed);
                    wrong_percent = ((overview.wrongAnswerTimeConsumed * 100) / overview.totalTimeConsumed);
                    un_attempt_percent = ((overview.unAttemptedAnswerTimeConsumed * 100) / overview.totalTimeConsumed);

                }

                // Labels here appear only in the legend, because entry labels and slice values are
                // both turned off below.
                entries.add(new PieEntry(correct_percent, "Correct"));
                entries.add(new PieEntry(wrong_percent, "Incorrect"));
                entries.add(new PieEntry(un_attempt_percent, "Unattempted"));

                PieDataSet set = new PieDataSet(entries, "");

                set.setSliceSpace(3f);
                set.setSelectionShift(5f);

                set.setColors(pieColors);

                PieData pieData = new PieData(set);
                pieData.setValueFormatter(new AxisValueFormatter(this));

                // A value text size of 0 together with setDrawValues(false) keeps numbers off the
                // slices.
                pieData.setValueTextSize(0f);
                for (IPieDataSet item : pieData.getDataSets()) {
                    item.setValueTextColor(Color.WHITE);
                }

                for (IPieDataSet item : pieData.getDataSets()) {
                    item.setDrawValues(false);
                }

                pieChart.setData(pieData);

                pieChart.invalidate();
                pieChart.animateY(1400, Easing.EaseInOutQuad);

                Legend l = pieChart.getLegend();
                l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
                l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
                l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                l.setDrawInside(false);
                l.setXEntrySpace(7f);
                l.setYEntrySpace(0f);
                l.setYOffset(0f);

                pieChart.setEntryLabelColor(Color.WHITE);
                pieChart.setEntryLabelTextSize(12f);


            } else {
                timeCard.setVisibility(View.GONE);
            }

            // The bar chart appears only when at least one of the three counts is positive.
            if (overview.correct + overview.incorrect + overview.unattempted > 0) {
                barChart.setOnChartValueSelectedListener(new OverviewSource(this));
                barChart.setDrawBarShadow(false);
                barChart.setDrawValueAboveBar(true);
                barChart.getDescription().setEnabled(false);
                barChart.getAxisLeft().setDrawGridLines(false);
                barChart.getAxisRight().setDrawGridLines(false);
                barChart.getAxisLeft().setEnabled(false);
                barChart.getAxisRight().setEnabled(false);
                barChart.getLegend().setEnabled(false);

                barChart.setMaxVisibleValueCount(60);
                barChart.setPinchZoom(false);
                barChart.setDrawGridBackground(false);
                barChart.animateY(2000, Easing.Linear);


                XAxis xAxis = barChart.getXAxis();
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setDrawGridLines(false);
                xAxis.setGranularity(1f);
                xAxis.setGranularityEnabled(true);
                xAxis.setLabelCount(7, false);

                xAxis.setValueFormatter(new AnswerStatusFormatter(this));

                YAxis right = barChart.getAxisLeft();
                right.setLabelCount(8, false);

                right.setValueFormatter(new IntegerValueFormatter(this));
                YAxis.YAxisLabelPosition position = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
                right.setPosition(position);
                right.setSpaceTop(15f);
                YAxis axis = right;
                axis.setAxisMinimum(0f);
                float min = 0f;

                ArrayList<BarEntry> yVals1 = new ArrayList();
                // The x positions 0, 1 and 2 line up with pieColors, so the correct bar takes the
                // first color.
                yVals1.add(new BarEntry(0f, (float) overview.correct));
                yVals1.add(new BarEntry(1f, (float) overview.incorrect));
                yVals1.add(new BarEntry(2f, (float) overview.unattempted));

                BarDataSet set1;
                // If the chart already holds a data set, its values are swapped in place and the
                // chart is told to refresh; otherwise a new data set is built and attached.
                if (barChart.getData() != null &&
                        ((BarData) barChart.getData()).getDataSetCount() > 0) {
                    set1 = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(0);
                    set1.setValues(yVals1);
                    set1.notifyDataSetChanged();
                    ((BarData) barChart.getData()).notifyDataChanged();
                    barChart.notifyDataSetChanged();
                } else {
                    set1 = new BarDataSet(yVals1, "");
                    set1.setColors(pieColors);
                    set1.setDrawIcons(false);

                    ArrayList dataSets = new ArrayList();
                    dataSets.add(set1);

                    BarData data = new BarData(dataSets);

                    data.setValueTextSize(10f);
                    // With bars one unit apart, a width of 0.9 leaves a gap of 0.1 between
                    // neighbours.
                    data.setBarWidth(0.9f);

                    data.setValueFormatter(new QuestionCountFormatter(this));

                    barChart.setData(data);
                }

                barChart.setVisibility(View.VISIBLE);
            } else {
                barChart.setVisibility(View.GONE);
            }


            // The second argument, 1, sets this listener apart from the solution button's
            // listener, which gets 0.
            shareLayout.setOnClickListener(new SolutionClickListener(this, 1));

            try {

                TestTitleModel selectedTestTitle = viewModel.getSelectedTestTitle();
                viewModel.fetchTestRank(this, overview.score);
                // The rank and percentile rows show only when the showRank value is the string
                // "1"; null or any other value hides them.
                if (selectedTestTitle.getShowRank() != null && selectedTestTitle.getShowRank().equals("1")) {
                    rankLayout.setVisibility(View.VISIBLE);
                    percentileLayout.setVisibility(View.VISIBLE);
                } else {
                    rankLayout.setVisibility(View.GONE);
                    percentileLayout.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                rankLayout.setVisibility(View.GONE);
                percentileLayout.setVisibility(View.GONE);
            }


        }

        // The button shows only when the solutions-video flag is "1" and the video string is
        // neither null nor empty.
        boolean visibility = "1".equals(viewModel.getSelectedTestTitle().getShowSolutionsVideo()) && !AppUtils.isNullOrEmpty(viewModel.getSelectedTestTitle().getTestSolutionsVideo());
        viewSolutionButton.setVisibility(visibility ? View.VISIBLE : View.GONE);
        viewSolutionButton.setOnClickListener(new SolutionClickListener(this, 0));
    }
}
