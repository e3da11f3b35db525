/*
 * Opens one free class from a YoutubeLiveAdapter row, with mode choosing the screen. Mode 0 starts
 * YoutubePlayerActivity with the class's file link and title; any other mode starts
 * PdfViewerActivity with its PDF link and title. Both paths start the activity from the adapter's
 * mCtx.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.FreeClassModel;

public final class FreeClassClickListener2 implements View.OnClickListener {
    public final int mode;
    public final YoutubeLiveAdapter adapter;
    public final FreeClassModel item;

    public FreeClassClickListener2(YoutubeLiveAdapter YoutubeLiveAdapter, FreeClassModel FreeClassModel, int mode) {
    this.mode = mode;
        this.adapter = YoutubeLiveAdapter;
        this.item = FreeClassModel;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                YoutubeLiveAdapter YoutubeLiveAdapter = this.adapter;
                FreeClassModel FreeClassModel = this.item;
                Intent intent = new Intent(YoutubeLiveAdapter.mCtx, YoutubePlayerActivity.class);
                intent.putExtra("url", FreeClassModel.getFile_link());
                intent.putExtra("title", FreeClassModel.getTitle());
                // This path always passes is_notification as false.
                intent.putExtra("is_notification", false);
                YoutubeLiveAdapter.mCtx.startActivity(intent);
                return;
            // Every mode other than 0, not just 1, takes the PDF path.
            default:
                YoutubeLiveAdapter YoutubeLiveAdapter2 = this.adapter;
                FreeClassModel FreeClassModel2 = this.item;
                Intent intent2 = new Intent(YoutubeLiveAdapter2.mCtx, PdfViewerActivity.class);
                intent2.putExtra("url", FreeClassModel2.getPdf_link());
                intent2.putExtra("title", FreeClassModel2.getTitle());
                // save_flag receives the PDF link itself, the same value as url, rather than a
                // fixed value.
                intent2.putExtra("save_flag", FreeClassModel2.getPdf_link());
                YoutubeLiveAdapter2.mCtx.startActivity(intent2);
                return;
        }
    }
}
