package app.binding;

public class AllCoursesFragment {
}
