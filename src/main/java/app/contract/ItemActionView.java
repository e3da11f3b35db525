/*
 * Screen contract for per-item actions, addressed by list position: delete, select and share, plus
 * opening a fetch2 download.
 */
package app.contract;

import com.tonyodev.fetch2.Download;

public interface ItemActionView extends BaseView {
    void onItemDeleted(int position);

    void onItemSelected(int position);

    void onItemShared(int position);

    void onItemOpened(Download download);
}
