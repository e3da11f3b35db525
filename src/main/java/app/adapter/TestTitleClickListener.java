/*
 * Handles clicks on a test title row for TestSeriesAdapter4, with a type code fixed at
 * construction. Code 0 marks the title selected through the adapter's helper, code 1 opens the
 * title's PDF, and any other code plays the solutions video in SimpleExoPlayerActivity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.SimpleExoPlayerActivity;
import com.tornevo.core.model.SimpleExoPlayerBundle;
import com.tornevo.core.model.TestTitleModel;

import timber.log.Timber;
import app.util.AppUtils;

public final class TestTitleClickListener implements View.OnClickListener {
    public final int type;
    public final TestTitleModel model;
    public final TestSeriesAdapter4 adapter;

    public TestTitleClickListener(TestSeriesAdapter4 testSeriesAdapter4, TestTitleModel testTitleModel, int type) {
        this.type = type;
        this.adapter = testSeriesAdapter4;
        this.model = testTitleModel;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        TestTitleModel testTitleModel = this.model;
        TestSeriesAdapter4 testSeriesAdapter4 = this.adapter;
        switch (type) {
            case 0:
                testSeriesAdapter4.helper.setTestTitleSelected(testTitleModel, true);
                return;
            case 1:
                // Opens the PDF when freeFlag is anything but "0", null included, or when
                // AppUtils.isNull is false for the adapter's isPaid and isPaid is not "0".
                // Example: freeFlag "0" with isPaid "1" opens the PDF, while freeFlag "0" with
                // isPaid "0" shows the purchase toast instead.
                if (!"0".equals(testTitleModel.getFreeFlag()) || (!AppUtils.isNull(testSeriesAdapter4.isPaid) && !"0".equals(testSeriesAdapter4.isPaid))) {
                    Timber.d(testTitleModel.toString());
                    Intent intent = new Intent(testSeriesAdapter4.context, PdfViewerActivity.class);
                    intent.putExtra("title", testTitleModel.getTitle());
                    intent.putExtra("save_flag", testTitleModel.getSaveFlag());
                    intent.putExtra("url", testTitleModel.getPdfUrl());
                    testSeriesAdapter4.context.startActivity(intent);
                    return;
                }
                Toast.makeText(testSeriesAdapter4.context, "You have to purchase the course to view this PDF", 0).show();
                return;
            default:
                Intent intent2 = new Intent(testSeriesAdapter4.context, SimpleExoPlayerActivity.class);
                intent2.putExtra("model", new SimpleExoPlayerBundle(testTitleModel.getTestSolutionsVideo(), testTitleModel.getTitle()));
                testSeriesAdapter4.context.startActivity(intent2);
                return;
        }
    }
}
