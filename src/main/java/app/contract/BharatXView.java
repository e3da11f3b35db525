/*
 * Screen contract that receives one BharatX data model, or an error message in its place.
 */
package app.contract;

import com.tornevo.core.model.BharatXDataModel;

public interface BharatXView extends BaseView {
    void showBharatXData(BharatXDataModel data);

    void showBharatXError(String message);
}
