/*
 * Loads PDF-note categories and paged PDF-note lists from the API and pushes the results to the
 * given views. Categories are shown and also cached as JSON in preferences. Errors go through
 * BaseViewModel's handleErrorResponse, or through handleLimitedError when the caller passed
 * showError as false. Note lists need a logged-in user, and the view's refreshing indicator is set
 * for the duration of the request.
 */
package app.viewmodel;

import android.app.Application;

import app.contract.PdfNotesDynamicView;
import app.contract.PdfNotesListView;
import app.util.AppUtils;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;

import com.google.gson.Gson;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class PdfNotesViewModel extends BaseViewModel {
    public PdfNotesViewModel(Application application) {
        super(application);
    }

    /**
     * showError decides whether the offline, empty and failure cases reach handleErrorResponse.
     * With it false, offline and transport failures are silent and HTTP errors go to
     * handleLimitedError.
     */
    public void loadDynamicCategories(final PdfNotesDynamicView baseView, final boolean showError) {
        Timber.d("");
        if (!AppUtils.isNetworkAvailable(this.application)) {
            if (showError) {
                handleErrorResponse(baseView, 1001);
                return;
            }
            return;
        }
        this.api.getPdfNotesCategories().enqueue(new Callback<PDFNotesDynamicResponseModel>() {
            @Override
            public void onResponse(Call<PDFNotesDynamicResponseModel> call, Response<PDFNotesDynamicResponseModel> response) {
                Timber.d("Code :%s", response.raw().code());
                if (response.isSuccessful() && response.raw().code() < 300) {
                    if (response.body() != null) {
                        Timber.d("Response :%s", response.body());
                        baseView.showDynamicPdfNotes(response.body().getData());
                        // The cached category list is written with a synchronous commit, after the
                        // view has already received the same data.
                        PdfNotesViewModel.this.prefsEditor.putString("PDF_DYNAMIC_CATEGORY_LIST", new Gson().toJson(response.body().getData()));
                        PdfNotesViewModel.this.prefsEditor.commit();
                        // An empty list is still shown and cached before 404 is reported, so the
                        // view gets both the empty data and the error.
                        if (response.body().getData().size() == 0 && showError) {
                            PdfNotesViewModel.this.handleErrorResponse(baseView, 404);
                            return;
                        }
                        return;
                    }
                    // A 2xx reply with no body ends here with no view update.
                    return;
                }
                if (showError) {
                    PdfNotesViewModel.this.handleErrorResponse(baseView, response.raw().code());
                } else {
                    PdfNotesViewModel.this.handleLimitedError(baseView, response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<PDFNotesDynamicResponseModel> call, Throwable t) {
                if (showError) {
                    PdfNotesViewModel.this.handleErrorResponse(baseView, 500);
                }
            }
        });
    }

    /**
     * offset is passed straight to getPdfNotesList. Offset 0 marks the first page, which is the
     * only one where an empty result is reported as 404.
     */
    public void loadPdfNotes(final PdfNotesListView baseView, String categoryId, final int offset) {
        if (isLoggedIn()) {
            baseView.setPdfNotesRefreshing(true);
            this.api.getPdfNotesList(offset, categoryId).enqueue(new Callback<PDFNotesDynamicListResponseModel>() {
                @Override
                public void onResponse(Call<PDFNotesDynamicListResponseModel> call, Response<PDFNotesDynamicListResponseModel> response) {
                    Timber.d("Code :%s", response.raw().code());
                    // Refreshing is switched off first in both callbacks, whatever the outcome.
                    baseView.setPdfNotesRefreshing(false);
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            Timber.d("Response :%s", response.body());
                            // Example: offset 0 with zero items calls handleErrorResponse with 404
                            // and then still shows the empty list. Offset 20 with zero items only
                            // shows the empty list.
                            if (offset == 0 && response.body().getData().size() == 0) {
                                PdfNotesViewModel.this.handleErrorResponse(baseView, 404);
                            }
                            baseView.showPdfNotes(response.body().getData());
                            return;
                        }
                        return;
                    }
                    PdfNotesViewModel.this.handleErrorResponse(baseView, response.raw().code());
                }

                @Override
                public void onFailure(Call<PDFNotesDynamicListResponseModel> call, Throwable t) {
                    baseView.setPdfNotesRefreshing(false);
                    PdfNotesViewModel.this.handleErrorResponse(baseView, 500);
                }
            });
            return;
        }
        handleErrorResponse(baseView, 1001);
    }
}
