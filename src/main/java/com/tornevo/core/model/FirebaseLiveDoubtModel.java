/*
 * Carries one live doubt as seven values that the full constructor sets together; getters expose
 * them and there is no setter, so a doubt is built once and written whole.
 */
package com.tornevo.core.model;

// A live doubt a user writes to the realtime database, keyed by the user.
public class FirebaseLiveDoubtModel {
    private String subject;
    private String topic;
    private String questionId;
    private String userId;
    private String userName;
    private String answer;
    /**
     * Boxed rather than primitive, so a doubt built with the empty constructor holds null here
     * instead of 0.
     */
    private Long timestamp;

    /**
     * The realtime database mapper needs a public no-argument constructor to rebuild a doubt when
     * reading it back.
     */
    public FirebaseLiveDoubtModel() {
    }

    public FirebaseLiveDoubtModel(String subject, String topic, String questionId, String userId, String userName, String answer, Long timestamp) {
        this.subject = subject;
        this.topic = topic;
        this.questionId = questionId;
        this.userId = userId;
        this.userName = userName;
        this.answer = answer;
        this.timestamp = timestamp;
    }

    public String getSubject() {
        return subject;
    }

    public String getTopic() {
        return topic;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAnswer() {
        return answer;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
