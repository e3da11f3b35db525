/*
 * Screen contract that is handed a loaded bitmap with its image URL, title and text for sharing,
 * or a share error message.
 */
package app.contract;

import android.graphics.Bitmap;

public interface BitmapShareView extends BaseView {
    void onShareImage(String imageUrl, String title, String text, Bitmap bitmap);

    void showShareError(String message);
}
