/*
 * Screen contract that moves a counselling list through loading, filled, error and empty states,
 * each with its own callback.
 */
package app.contract;

import com.tornevo.core.model.CounsellingDataModel;

import java.util.List;

public interface CounsellingView extends BaseView {
    void showCounsellingLoading();

    void showCounsellingList(List<CounsellingDataModel> data);

    void showCounsellingError(String message);

    void showCounsellingEmpty();
}
