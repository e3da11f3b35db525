/*
 * View model that reads the notification list stored as JSON under NOTIFICATION_LIST in
 * preferences.
 */
package app.viewmodel;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import app.model.NotificationItem;

public class NotificationViewModel extends BaseViewModel {

    public NotificationViewModel(Application application) {
        super(application);
    }

    public ArrayList<NotificationItem> getNotificationList() {
        ArrayList arrayList = (ArrayList<NotificationItem>) new Gson().fromJson(
                prefs.getString("NOTIFICATION_LIST", null),
                new TypeToken<ArrayList<NotificationItem>>() {}.getType()
        );
        // When the key is absent, prefs returns null and Gson turns null input into null, so an
        // empty list is returned instead.
        return arrayList == null ? new ArrayList<>() : arrayList;
    }
}
