/*
 * Shows a vertical list of course categories, parsed with Gson from a JSON list stored in the app
 * preferences under ALL_GD_CATEGORIES_LIST. The view model's fetchCategories is started first, but
 * the list handed to the adapter is whatever the preferences hold when the view is created. The
 * context is captured in onAttach and cleared in onDetach, and it is used to build the adapter and
 * the layout manager. This fragment also serves as the adapter's CourseCategoryListener.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.CourseCategoryItem;
import com.reed.learning.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.adapter.CourseCategoryAdapter3;
import app.util.AppUtils;
import app.viewmodel.CourseViewModel;

public class CourseCategoryFragment extends BaseFragment implements CourseCategoryAdapter3.CourseCategoryListener {
    /**
     * Non-null only between onAttach and onDetach; onViewCreated runs inside that window, so the
     * adapter and layout manager receive a live context.
     */
    public Context context3;
    public List<String> categoryNames = new ArrayList<>();
    public RecyclerView categoryRecyclerView;
    public List<CourseCategoryItem> categoryItems = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context3 = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_category_fragment, container, false);
    }

    @Override
    public void onDetach() {
        context3 = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryRecyclerView = (RecyclerView) view.findViewById(R.id.course_category_rv);
        CourseViewModel categoryViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        categoryViewModel.fetchCategories();

        // Categories come from the JSON list cached in the preferences.
        Type type = new CourseCategoryCallback(this).getType();
        categoryItems = new ArrayList<>();
        // If the key is missing or the stored JSON parses to null, the check below substitutes an
        // empty list, so the adapter never receives null.
        categoryItems = (List<CourseCategoryItem>) new com.google.gson.Gson().fromJson(AppUtils.getAppPreferences(getContext()).getString("ALL_GD_CATEGORIES_LIST", ""), type);

        if (categoryItems == null) {
            categoryItems = new ArrayList<>();
        }

        // Emptied on every view creation so names from an earlier view do not carry over.
        categoryNames.clear();

        // The adapter gets this exact list instance; assigning a new list to categoryItems later
        // would not reach the adapter.
        CourseCategoryAdapter3 adapter = new CourseCategoryAdapter3(context3, categoryItems, this);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(context3));
        // Lets the RecyclerView skip re-measuring itself when items change, because its size is
        // set by the layout, not by the contents.
        categoryRecyclerView.setHasFixedSize(true);
        categoryRecyclerView.setAdapter(adapter);
    }
}
