/*
 * Screen contract that looks up a download model by id and is told which fetch2 Download the user
 * selected.
 */
package app.contract;

import com.tornevo.core.model.NewDownloadModel;

import com.tonyodev.fetch2.Download;

public interface DownloadView extends BaseView {
    NewDownloadModel getDownloadModel(String id);

    void onDownloadSelected(Download download);
}
