package app.remote;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b4.c_2;

import c0.k_2;
import c0.m_2;

import c4.b_2;

import com.tornevo.core.firebase.MyFirebaseMessagingService;

/**
 * Image-load target that puts a loaded bitmap into a notification and then posts it.
 */
public class NotificationImageTarget extends c_2 {
    public final m_2 target;
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final MyFirebaseMessagingService service;

    public NotificationImageTarget(MyFirebaseMessagingService myFirebaseMessagingService, m_2 notificationUpdater, int notificationId, NotificationManager manager) {
        // Integer.MIN_VALUE is passed for both the width and height arguments.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.service = myFirebaseMessagingService;
        this.target = notificationUpdater;
        this.notificationId = notificationId;
        this.notificationManager = manager;
    }

    @Override
    public void t(Drawable drawable) {
        this.service.showNotification(this.notificationId, this.target, this.notificationManager);
    }

    @Override
    public void r(Object obj, b_2 transition) {
        Bitmap bitmap = (Bitmap) obj;
        // The bitmap goes both onto the updater and into the builder created below, before posting
        // under the same id.
        this.target.f(bitmap);
        k_2 imageBuilder = new k_2();
        imageBuilder.b = bitmap;
        imageBuilder.d(null);
        this.target.h(imageBuilder);
        this.service.showNotification(this.notificationId, this.target, this.notificationManager);
    }
}
