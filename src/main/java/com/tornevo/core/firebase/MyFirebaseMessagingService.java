/*
 * Turns each incoming push message into a system notification. onMessageReceived takes title, body
 * and image from the data map and lets a notification payload override each. It drops messages
 * with neither title nor body, bumps the unread counter and appends the message to the stored
 * list. It then builds a notification that opens the launcher activity with the data as extras.
 * Without an image it posts at once through showNotification; with one, Glide loads the bitmap and
 * NotificationImageTarget posts it.
 */
package com.tornevo.core.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.Map;

import android.app.Application;
import com.google.gson.Gson;
import app.model.NotificationItem;
import app.util.AppUtils;
import app.viewmodel.NotificationViewModel;

import app.remote.NotificationImageTarget;
import app.util.LoginSessionStore;
import timber.log.Timber;

/**
 * Receives the app's push messages and shows them as notifications. A message carries its title,
 * body and optional image either as a notification payload or as data ("title", "body"/"message",
 * "image"); its data goes to the launcher screen as extras when the notification is tapped. A
 * message with an image is posted once the image has loaded (NotificationImageTarget).
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static int defaultIndex = 0;
    /**
     * Must match the channel created in showNotification; on Android 8 and later, a notification
     * posted to a channel that does not exist is not shown.
     */
    public static final String CHANNEL_ID = "app_notifications";

    @Override
    public void onNewToken(String token) {
        Timber.d("New Token received");
        LoginSessionStore.getInstance().saveFcmToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        // If the "body" key exists, its value is used even when null, and "message" is then not
        // read.
        String body = data.containsKey("body") ? data.get("body") : data.get("message");
        String image = data.get("image");
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // Payload fields win over data fields, but only where they are non-null.
        if (notification != null) {
            if (notification.getTitle() != null) title = notification.getTitle();
            if (notification.getBody() != null) body = notification.getBody();
            if (notification.getImageUrl() != null) image = notification.getImageUrl().toString();
        }
        // A message with neither text shows nothing and is neither counted nor stored.
        if (title == null && body == null) {
            return;
        }
        // The unread count lives in the default shared preferences, while keep writes to the store
        // from AppUtils.getAppPreferences.
        countUnread(this);
        keep(this, data, title, body);

        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            intent = new Intent();
        }
        // CLEAR_TOP reuses a running launcher activity in the task and closes activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        // ONE_SHOT lets the intent fire once. FLAG_IMMUTABLE exists from API 23, and newer Android
        // versions require a mutability flag, so it is added only where the platform has it.
        int flags = PendingIntent.FLAG_ONE_SHOT
                | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        // The mask keeps the low 31 bits of the clock, giving a non-negative int used as both
        // request code and notification id. Each message therefore gets its own PendingIntent and
        // does not replace earlier notifications, but two messages in the same millisecond would
        // share an id.
        int notificationId = (int) (System.currentTimeMillis() & 0x7fffffff);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, flags);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_icon)
                .setContentTitle(title == null ? getString(R.string.app_name) : title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent);
        final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (image == null || image.isEmpty()) {
            showNotification(notificationId, builder, manager);
        } else {
            // Copied to a final local so the lambda below can capture it.
            final String imageUrl = image;
            // Glide starts loads on the main thread; the target posts the notification either way.
            new Handler(Looper.getMainLooper()).post(() -> Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(imageUrl)
                    .into(new NotificationImageTarget(this, builder, notificationId, manager)));
        }
    }

    /** Posts the notification under its id, creating the app's channel first where needed. */
    public void showNotification(int notificationId, NotificationCompat.Builder builder, NotificationManager manager) {
        // Without a NotificationManager, nothing is posted.
        if (manager == null) {
            return;
        }
        // The channel is created only when absent; once it exists, the system keeps its settings,
        // so changing the importance here does not alter a channel already on the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && manager.getNotificationChannel(CHANNEL_ID) == null) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        manager.notify(notificationId, builder.build());
    }

    /** Adds the message to the list NotificationFragment shows (NOTIFICATION_LIST, oldest first). */
    private static void keep(Context context, Map<String, String> data, String title, String body) {
        SharedPreferences prefs = AppUtils.getAppPreferences(context);
        // Reads the current list through NotificationViewModel and appends the new item, taking
        // id, type and url from the data map and the current time in milliseconds as a string. The
        // whole list is then written back as JSON under NOTIFICATION_LIST.
        ArrayList<NotificationItem> list = new NotificationViewModel((Application) context.getApplicationContext()).getNotificationList();
        list.add(new NotificationItem(data.get("id"), title, body, data.get("type"), data.get("url"), String.valueOf(System.currentTimeMillis())));
        prefs.edit().putString("NOTIFICATION_LIST", new Gson().toJson(list)).apply();
    }

    private static void countUnread(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Increments "unreadNotification", starting from 0 when absent; apply writes in the
        // background.
        prefs.edit().putInt("unreadNotification", prefs.getInt("unreadNotification", 0) + 1).apply();
    }
}
