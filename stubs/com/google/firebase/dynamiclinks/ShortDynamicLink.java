// Stand-in replacement for Firebase Dynamic Links (not the real library): a shortened link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The result of buildShortDynamicLink. */
public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();
}
