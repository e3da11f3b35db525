package app.model;

import java.io.Serializable;

/**
 * One received push notification, as kept in the "NOTIFICATION_LIST" preference (a JSON list).
 * {@code type} says what a tap opens and {@code id}/{@code url} what it opens; {@code timestamp}
 * is the receive time in epoch milliseconds, as text.
 */
public class NotificationItem implements Serializable {

    public String id;
    public String title;
    public String message;
    public String type;
    public String url;
    /**
     * The timestamp is text. Parse it before comparing, because text order is wrong when digit
     * counts differ.
     */
    public String timestamp;

    public NotificationItem() {
    }

    /**
     * Every parameter is a String, so a swapped argument still compiles. Keep this order: id,
     * title, message, type, url, timestamp.
     */
    public NotificationItem(String id, String title, String message, String type, String url, String timestamp) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.type = type;
        this.url = url;
        this.timestamp = timestamp;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
