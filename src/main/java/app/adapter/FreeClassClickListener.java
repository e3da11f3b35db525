/*
 * Handles taps on a free-class list item, and the type code given by the adapter decides between
 * playing its video and opening its PDF. For a video, the file link decides the route: a Vimeo
 * link containing "event" opens in a web view, any other Vimeo link is resolved through a network
 * request whose answer goes to FreeClassVideoCallback, and every other link goes to the YouTube
 * player as a video id. The adapter supplies the launching activity and, for Vimeo, the fragment
 * whose view model owns the request.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.PdfViewerActivity;
import com.tornevo.core.activity.WebViewActivity;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.FreeClassModel;

import app.api.AppApiService;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import timber.log.Timber;
import app.ui.YoutubeClassFragment2;
import app.util.AppUtils;
import app.viewmodel.FreeClassViewModel;
import app.viewmodel.FreeClassVideoCallback;

import retrofit2.Retrofit;

public final class FreeClassClickListener implements View.OnClickListener {
    public final FreeClassAdapter owner;
    public final FreeClassModel freeClass;
    /**
     * 0 plays the video; any other value opens the PDF.
     */
    public final int type;

    public FreeClassClickListener(FreeClassAdapter freeClassAdapter, FreeClassModel freeClass, int type) {
        this.type = type;
        this.owner = freeClassAdapter;
        this.freeClass = freeClass;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type){
            case 0:
                FreeClassAdapter freeClassAdapter = this.owner;
                FreeClassModel freeClass = this.freeClass;
                // Both checks are plain substring matches on the whole link, so "event" anywhere
                // in a Vimeo link, in the path or the query, selects the web view.
                if (freeClass.getFile_link().contains("vimeo.com")) {
                    if(freeClass.getFile_link().contains("event")){
                        Intent intent = new Intent(freeClassAdapter.activity, WebViewActivity.class);
                        intent.putExtra("url", freeClass.getFile_link());
                        intent.putExtra("is_notification", false);
                        intent.putExtra("rotate",true);
                        freeClassAdapter.activity.startActivity(intent);
                        return;
                    }
                    // For Vimeo links the adapter's listener must be a YoutubeClassFragment2,
                    // otherwise this cast throws ClassCastException.
                    YoutubeClassFragment2 fragment = (YoutubeClassFragment2) freeClassAdapter.listener;
                    FreeClassViewModel freeClassViewModel = fragment.freeClassViewModel;
                    Timber.d("fetchVideoLinks");
                    if (AppUtils.isNetworkAvailable(freeClassViewModel.context)) {
                        // The video's own link serves as the base URL of the request
                        String fileLink = freeClass.getFile_link();
                        GsonBuilder converterBuilder = new GsonBuilder();
                        // Lenient parsing lets the converter accept loosely formed JSON that
                        // strict Gson would reject.
                        converterBuilder.setLenient();
                        Gson converter = converterBuilder.create();
                        // Retrofit rejects a base URL whose path does not end in "/", so one is
                        // appended: a link ending in a video number gains a trailing slash, and
                        // the request path then resolves beneath that link.
                        String baseUrl = fileLink + "/";
                        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                        retrofitBuilder.baseUrl(baseUrl);
                        GsonConverterFactory converterFactory = GsonConverterFactory.create(converter);
                        retrofitBuilder.addConverterFactory(converterFactory);
                        // The call runs asynchronously; the click returns at once, and
                        // FreeClassVideoCallback receives the reply together with the fragment and
                        // the clicked class.
                        retrofitBuilder.build().create(AppApiService.class).getVimeoVideoRequest().enqueue(new FreeClassVideoCallback(freeClassViewModel, fragment, freeClass));
                    } else {
                        // With no network nothing is requested, and the view model reports code
                        // 1001 to the fragment.
                        freeClassViewModel.handleError(fragment, 1001);
                    }
                    return;
                }
                // A link without "vimeo.com" is passed unchanged as the videoId extra.
                Intent intent2 = new Intent(freeClassAdapter.activity, YoutubePlayerActivity.class);
                intent2.putExtra("videoId", freeClass.getFile_link());
                intent2.putExtra("title", freeClass.getTitle());
                freeClassAdapter.activity.startActivity(intent2);
                return;
            default:
                FreeClassAdapter freeClassAdapter3 = this.owner;
                FreeClassModel freeClass2 = this.freeClass;
                Intent intent4 = new Intent(freeClassAdapter3.activity, PdfViewerActivity.class);
                intent4.putExtra("url", freeClass2.getPdf_link());
                intent4.putExtra("title", freeClass2.getTitle());
                // save_flag carries the same PDF link as url.
                intent4.putExtra("save_flag", freeClass2.getPdf_link());
                freeClassAdapter3.activity.startActivity(intent4);
                return;
        }
    }
}
