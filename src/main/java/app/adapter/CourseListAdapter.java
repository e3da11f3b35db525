package app.adapter;

import com.tornevo.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.contract.BitmapShareView;

/**
 * The courses of a course list and the view that shares one of them; a row's share button shares
 * the course at its position.
 */
public class CourseListAdapter {
    public final List<CourseModel> courses;
    public final BitmapShareView shareView;

    public CourseListAdapter(List<CourseModel> courses, BitmapShareView shareView) {
        // A null list becomes empty, so rows can be counted without null checks. The given list is
        // held, not copied.
        this.courses = courses != null ? courses : new ArrayList<>();
        this.shareView = shareView;
    }
}
