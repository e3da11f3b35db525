/*
 * Shows the course category list: it inflates the category layout, finds its RecyclerView and asks
 * a fragment-scoped CourseViewModel to fetch the categorized courses, passing this fragment in as
 * the receiver. The Context saved in onAttach is what onViewCreated uses to open the app
 * preferences, so the view setup relies on the fragment still being attached. The context is
 * dropped again in onDetach.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseCategoryAdapter;
import app.contract.CourseCategoriesView;
import app.util.AppUtils;
import app.viewmodel.CourseViewModel;

import com.tornevo.core.model.CourseCategoryItem;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the course category list and asks the view model to load it, passing itself as the
 * CourseCategoriesView receiver.
 */
public class CategorizedCourseFragment2 extends BaseFragment implements CourseCategoryAdapter.CourseCategoryCallback, CourseCategoriesView {

    public RecyclerView categoryRecyclerView;
    public List<CourseCategoryItem> categories = new ArrayList<>();
    public List<String> categoryNames = new ArrayList<>();
    public SharedPreferences preferences;
    public CategorizedCourseFragment2 currentFragment;
    public Context fragmentContext;

    public CategorizedCourseFragment2() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for onViewCreated's preferences lookup, and valid only between onAttach and
        // onDetach, which sets it back to null.
        fragmentContext = context;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.categorized_course_fragment, container, false);
    }

    @Override
    public void onDetach() {
        fragmentContext = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the reference handed to the view model below as the CourseCategoriesView
        // receiver.
        currentFragment = this;

        categoryRecyclerView = view.findViewById(R.id.course_category_rv);

        // fragmentContext is non-null here because onViewCreated runs after onAttach and before
        // onDetach.
        preferences = AppUtils.getAppPreferences(fragmentContext);

        SharedPreferences.Editor editor = preferences.edit();

        // ViewModelProvider(this) scopes the view model to this fragment, so each fragment
        // instance gets its own CourseViewModel.
        CourseViewModel courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The result comes back through the CourseCategoriesView methods implemented here, not as
        // a return value.
        courseViewModel.fetchCategorizedCourseList(currentFragment);
    }
}
