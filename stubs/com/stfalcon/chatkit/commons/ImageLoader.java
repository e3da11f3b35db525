// Stand-in replacement for the ChatKit library (com.github.stfalcon:chatkit), not the real library.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

/** Loads an image (an avatar or a message picture) into a view; the app supplies it. */
public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
