package app.ui;

public class TeacherCourseActions {
}
