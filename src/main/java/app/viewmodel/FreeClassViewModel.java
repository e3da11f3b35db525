package app.viewmodel;

import android.app.Application;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;

import app.api.ApiService;
import app.contract.RecordProgressView;
import app.contract.YoutubeProgressView;
import app.util.AppUtils;
import util.UrlBuilder;

public class FreeClassViewModel extends BaseViewModel {

    public FreeClassViewModel(Application application) {
        super(application);
    }

    /**
     * Each call builds its own client, whose base URL comes from the model's file link.
     */
    public void fetchVideoLinksFromYoutube(YoutubeProgressView youtubeProgressView, final AllRecordYoutubeClassModel model) {
        xk.a_2.a("fetchVideoLinks");

        if (AppUtils.isNetworkAvailable(this.application)) {

            String fileLinkSuffix = model.getFile_link();

            String VIMEO_BASE_URL = UrlBuilder.build(fileLinkSuffix, "/");

            ie.j_2 gsonBuilder = new ie.j_2();
            gsonBuilder.j = true;
            ie.i_2 gson = gsonBuilder.a();

            retrofit2.i_2.b_2 retrofitBuilder = new retrofit2.i_2.b_2();
            retrofitBuilder.a(VIMEO_BASE_URL);
            retrofitBuilder.d.add(new uk.a_2(gson));
            ApiService api = retrofitBuilder.b().b(ApiService.class);

            api.getVimeoConfig().D(new tk.b_2<VimeoVideoRequestResponse>() {
                @Override
                public void a(tk.a_2<VimeoVideoRequestResponse> call, tk.p_2<VimeoVideoRequestResponse> response) {

                    int responseCode = response.a.t;

                    xk.a_2.a("fetchVideoLinks Code : " + responseCode);

                    // Success requires both the success flag and a status below 300.
                    if (response.a() && responseCode < 300) {
                        if (!AppUtils.isListEmpty(response.b.getRequest().getFiles().getProgressive())) {

                            xk.a_2.a("fetchVideoLinks Response :%s", response.b);

                            youtubeProgressView.onVideoLinksFetched(
                                    model, response.b.getRequest().getFiles().getProgressive());
                        } else {
                            // An empty progressive list is reported as 404, the same as not found.
                            handleErrorResponse(youtubeProgressView, 404);
                        }
                    } else {
                        handleErrorResponse(youtubeProgressView, responseCode);
                    }
                }

                @Override
                public void b(tk.a_2<VimeoVideoRequestResponse> call, Throwable e) {
                    xk.a_2.a(e.getMessage());
                    // Transport failures are reported as 500.
                    handleErrorResponse(youtubeProgressView, 500);
                }
            });
        } else {
            // When offline, no request is made and the view gets code 1001 instead of an HTTP
            // status.
            handleErrorResponse(youtubeProgressView, 1001);
        }
    }

    /**
     * Same flow as fetchVideoLinksFromYoutube, but it reads getFileLink and reports to a
     * RecordProgressView.
     */
    public void fetchVideoLinksFromRecord(RecordProgressView recordProgressView, final AllRecordModel model) {
        xk.a_2.a("fetchVideoLinks");

        if (AppUtils.isNetworkAvailable(this.application)) {

            String fileLinkSuffix = model.getFileLink();

            String VIMEO_BASE_URL = UrlBuilder.build(fileLinkSuffix, "/");

            ie.j_2 gsonBuilder = new ie.j_2();
            gsonBuilder.j = true;
            ie.i_2 gson = gsonBuilder.a();

            retrofit2.i_2.b_2 retrofitBuilder = new retrofit2.i_2.b_2();
            retrofitBuilder.a(VIMEO_BASE_URL);
            retrofitBuilder.d.add(new uk.a_2(gson));
            ApiService api = retrofitBuilder.b().b(ApiService.class);

            api.getVimeoConfig().D(new tk.b_2<VimeoVideoRequestResponse>() {
                @Override
                public void a(tk.a_2<VimeoVideoRequestResponse> call, tk.p_2<VimeoVideoRequestResponse> response) {

                    int responseCode = response.a.t;

                    xk.a_2.a("fetchVideoLinks Code : " + responseCode);

                    if (response.a() && responseCode < 300) {
                        if (!AppUtils.isListEmpty(response.b.getRequest().getFiles().getProgressive())) {

                            xk.a_2.a("fetchVideoLinks Response :%s", response.b);

                            recordProgressView.onVideoLinksFetched(
                                    model, response.b.getRequest().getFiles().getProgressive());
                        } else {
                            handleErrorResponse(recordProgressView, 404);
                        }
                    } else {
                        handleErrorResponse(recordProgressView, responseCode);
                    }
                }

                @Override
                public void b(tk.a_2<VimeoVideoRequestResponse> call, Throwable e) {
                    xk.a_2.a(e.getMessage());
                    handleErrorResponse(recordProgressView, 500);
                }
            });
        } else {
            handleErrorResponse(recordProgressView, 1001);
        }
    }
}
