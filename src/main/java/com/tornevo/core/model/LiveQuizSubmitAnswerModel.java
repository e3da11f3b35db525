/*
 * Carries one quiz attempt as five strings plus a timestamp, set together by the full constructor
 * and read through getters; there are no setters.
 */
package com.tornevo.core.model;

// A live quiz attempt a user writes to the realtime database.
public class LiveQuizSubmitAnswerModel {
    private String userId;
    private String userName;
    private String name;
    private String email;
    private String phone;
    /**
     * A primitive long, so an attempt built with the empty constructor carries 0 here rather than
     * null.
     */
    private long timestamp;

    /**
     * The public no-argument constructor lets the database mapper rebuild an attempt when reading
     * it back.
     */
    public LiveQuizSubmitAnswerModel() {
    }

    public LiveQuizSubmitAnswerModel(String userId, String userName, String name, String email, String phone, long timestamp) {
        this.userId = userId;
        this.userName = userName;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.timestamp = timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
