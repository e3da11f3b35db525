package app.adapter;

import com.tornevo.core.model.QuizTestSeriesDataModel;

import java.util.ArrayList;
import java.util.List;

import app.contract.BitmapShareView;

/**
 * The quiz test series of a list and the view that shares one of them; a row's share button shares
 * the series title at its position.
 */
public class QuizTestSeriesAdapter {
    public final List<QuizTestSeriesDataModel> testSeries;
    public final BitmapShareView shareView;

    public QuizTestSeriesAdapter(List<QuizTestSeriesDataModel> testSeries, BitmapShareView shareView) {
        // A null list becomes empty. The given list is held, not copied, so the share button reads
        // the current entry.
        this.testSeries = testSeries != null ? testSeries : new ArrayList<>();
        this.shareView = shareView;
    }
}
