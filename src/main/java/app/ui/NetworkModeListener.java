/*
 * Switches a downloader between Wi-Fi only and any network when a toggle changes: checked sets
 * NetworkType.WIFI_ONLY and unchecked sets NetworkType.ALL. The chosen constructor fixes kind, and
 * kind decides how owner is cast, so the two always match.
 */
package app.ui;

import android.widget.CompoundButton;

import com.tonyodev.fetch2.NetworkType;

public final class NetworkModeListener implements CompoundButton.OnCheckedChangeListener
{
    /**
     * Held as Object and cast in onCheckedChanged according to kind.
     */
    public final Object owner;
    public final int kind;

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        switch (this.kind) {
            default: {
                // Kind 1, or any value other than 0, acts on the video fragment's downloader.
                final DownloadVideoFragment owner = (DownloadVideoFragment)this.owner;
                if (b) {
                    owner.downloader.setGlobalNetworkType(NetworkType.WIFI_ONLY);
                }
                else {
                    owner.downloader.setGlobalNetworkType(NetworkType.ALL);
                }
                return;
            }
            case 0: {
                // Kind 0 acts on the PDF fragment's downloadManager.
                final PdfDownloadFragment owner2 = (PdfDownloadFragment)this.owner;
                if (b) {
                    owner2.downloadManager.setGlobalNetworkType(NetworkType.WIFI_ONLY);
                }
                else {
                    owner2.downloadManager.setGlobalNetworkType(NetworkType.ALL);
                }
                return;
            }
        }
    }
    
    public NetworkModeListener(final PdfDownloadFragment owner) {
        this.kind = 0;
        this.owner = owner;
    }
    
    public NetworkModeListener(final DownloadVideoFragment owner) {
        this.kind = 1;
        this.owner = owner;
    }
}
