package app.binding;

public class CourseSearchBinding {
}
