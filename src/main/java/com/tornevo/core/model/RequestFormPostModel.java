/*
 * Holds a user's content request for a course; the six-argument constructor sets every field, and
 * with no getters the fields can be read only reflectively, such as by a JSON serializer.
 */
package com.tornevo.core.model;

// The body of a request for new content on a course.
public class RequestFormPostModel {
    private String courseId;
    private String exam;
    private String comment;
    private String subject;
    private String topic;
    private String userId;

    public RequestFormPostModel() {
    }

    public RequestFormPostModel(String courseId, String exam, String comment, String subject, String topic, String userId) {
        this.courseId = courseId;
        this.exam = exam;
        this.comment = comment;
        this.subject = subject;
        this.topic = topic;
        this.userId = userId;
    }
}
