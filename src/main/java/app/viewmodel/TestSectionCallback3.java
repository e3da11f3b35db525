/*
 * Delivers a test's section list to the view. A 2xx reply with a body has its data reversed and
 * shown, and an empty list then also raises 404 through the SelectedTestViewModel. Any other HTTP
 * reply passes its code to handleErrorResponse, and a transport failure passes 500. A 2xx reply
 * without a body changes nothing.
 */
package app.viewmodel;

import app.contract.TestSectionView;
import com.tornevo.core.model.TestSectionResponseModel;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class TestSectionCallback3 implements Callback<TestSectionResponseModel> {
    public final SelectedTestViewModel owner;
    public final TestSectionView view;

    public TestSectionCallback3(SelectedTestViewModel selectedTestViewModel, TestSectionView testSectionView) {
        this.owner = selectedTestViewModel;
        this.view = testSectionView;
    }

    @Override
    public void onResponse(Call<TestSectionResponseModel> call, Response<TestSectionResponseModel> response) {
        Timber.d("fetchTestSectionList Code :%s", response.raw().code());
        if (response.isSuccessful() && response.raw().code() < 300) {
            if (response.body() != null) {
                Timber.d("fetchTestSectionList Response :%s", response.body());
                // The reversal happens in place on the list that getData returns, before the view
                // is given the data.
                Collections.reverse(response.body().getData());
                this.view.showTestSections(response.body().getData());
                // The empty list is shown first, and the 404 is reported after it.
                if (response.body().getData().size() == 0) {
                    this.owner.handleErrorResponse(this.view, 404);
                    return;
                }
                return;
            }
            return;
        }
        SelectedTestViewModel selectedTestViewModel = this.owner;
        TestSectionView testSectionView = this.view;
        selectedTestViewModel.handleErrorResponse(testSectionView, response.raw().code());
    }

    @Override
    public void onFailure(Call<TestSectionResponseModel> call, Throwable t) {
        SelectedTestViewModel selectedTestViewModel = this.owner;
        TestSectionView testSectionView = this.view;
        selectedTestViewModel.handleErrorResponse(testSectionView, 500);
    }
}
