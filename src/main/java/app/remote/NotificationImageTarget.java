/*
 * Glide target that finishes a pending notification once its image is settled. A loaded bitmap
 * becomes the large icon and big-picture style before the notification is shown; a cleared load
 * shows it without the image. Both paths pass the same id, builder and manager to the service's
 * showNotification.
 */
package app.remote;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.transition.Transition;

import com.tornevo.core.firebase.MyFirebaseMessagingService;

public class NotificationImageTarget extends CustomTarget {
    public final NotificationCompat.Builder target;
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final MyFirebaseMessagingService service;

    public NotificationImageTarget(MyFirebaseMessagingService myFirebaseMessagingService, NotificationCompat.Builder notificationUpdater, int notificationId, NotificationManager manager) {
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the image loads at its source dimensions.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.service = myFirebaseMessagingService;
        this.target = notificationUpdater;
        this.notificationId = notificationId;
        this.notificationManager = manager;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        this.service.showNotification(this.notificationId, this.target, this.notificationManager);
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        // The request must load a Bitmap; any other resource type makes this cast throw.
        Bitmap bitmap = (Bitmap) obj;
        this.target.setLargeIcon(bitmap);
        NotificationCompat.BigPictureStyle imageBuilder = new NotificationCompat.BigPictureStyle();
        imageBuilder.bigPicture(bitmap);
        // Null hides the large icon while expanded, so the picture is not shown twice.
        imageBuilder.bigLargeIcon(null);
        this.target.setStyle(imageBuilder);
        this.service.showNotification(this.notificationId, this.target, this.notificationManager);
    }
}
