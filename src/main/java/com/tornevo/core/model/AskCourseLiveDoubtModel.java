/*
 * Carries the eight string values of one live doubt. They go in through the all-arguments
 * constructor and come back out through the getters, since nothing else writes the fields.
 */
package com.tornevo.core.model;

// A live doubt a user asks on a course, sent as a JSON body.
public class AskCourseLiveDoubtModel {
    private String image;
    private String subject;
    private String topic;
    private String questionId;
    private String userId;
    private String url;
    private String userName;
    private String nodeKey;

    /**
     * Leaves every field null, and with no setters such an instance gains values only by
     * reflection.
     */
    public AskCourseLiveDoubtModel() {
    }

    /**
     * Arguments are stored in the order listed, and all eight are Strings, so swapping two at a
     * call site still compiles but mixes up the fields.
     */
    public AskCourseLiveDoubtModel(String image, String subject, String topic, String questionId, String userId, String url, String userName, String nodeKey) {
        this.image = image;
        this.subject = subject;
        this.topic = topic;
        this.questionId = questionId;
        this.userId = userId;
        this.url = url;
        this.userName = userName;
        this.nodeKey = nodeKey;
    }

    public String getImage() {
        return image;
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

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public String getNodeKey() {
        return nodeKey;
    }
}
