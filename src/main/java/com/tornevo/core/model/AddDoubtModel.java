/*
 * Carries a new doubt with its author, exam, course, teacher and optional image. Every field is
 * set by the eight-argument constructor and only read afterwards through getters, and the
 * no-argument constructor leaves them null. Mind the argument order: teacherId comes before image,
 * and teacherName comes last.
 */
package com.tornevo.core.model;

// A doubt a user posts, with its exam, course and teacher.
public class AddDoubtModel {
    private String doubt;
    private String examId;
    private String userId;
    private String userName;
    private String courseId;
    private String teacherId;
    private String image;
    private String teacherName;

    public AddDoubtModel() {
    }

    public AddDoubtModel(String doubt, String examId, String userId, String userName, String courseId, String teacherId, String image, String teacherName) {
        this.doubt = doubt;
        this.examId = examId;
        this.userId = userId;
        this.userName = userName;
        this.courseId = courseId;
        this.teacherId = teacherId;
        this.image = image;
        this.teacherName = teacherName;
    }

    public String getDoubt() {
        return doubt;
    }

    public String getExamId() {
        return examId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getImage() {
        return image;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
