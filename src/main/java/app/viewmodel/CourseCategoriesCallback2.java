/*
 * Handles the reply to the course-category request. A usable response has its category list saved
 * as JSON in preferences. The list is then read back from preferences into the fragment, and a
 * fresh adapter is bound to the fragment's recycler view. A failed request is logged and shown as
 * a server-error toast through the view model's application. The view must be a
 * CategorizedCourseFragment2. The fragment's preferences must read the same store the view model's
 * editor writes, because the list reaches the fragment only through the
 * ALL_CATEGORIZED_COURSE_LIST key.
 */
package app.viewmodel;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.CourseCategoryAdapter;
import app.contract.CourseCategoriesView;
import app.listeners.ThrowableMessages;
import app.listeners.ToastHelper2;
import app.ui.CategorizedCourseFragment2;
import app.ui.CourseCategoryListType;
import app.util.AppUtils;

import com.tornevo.core.model.CourseCategoriesModel;
import com.reed.learning.R;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class CourseCategoriesCallback2 implements Callback<com.tornevo.core.model.CourseCategoriesModel> {

    public final CourseViewModel viewModel;
    public final CourseCategoriesView fragment;

    public CourseCategoriesCallback2(final CourseViewModel viewModel, final CourseCategoriesView fragment) {
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
        // Both checks are needed because isSuccessful alone lets codes from 200 to 299 through;
        // the extra test keeps the same range. A successful response with no body changes nothing.
        if (response.isSuccessful() && response.raw().code() < 300 && response.body() != null) {
            Timber.d("Number of Course :" + response.body().getData().size());
            // The data is serialised under ALL_CATEGORIZED_COURSE_LIST. SharedPreferences commit
            // writes synchronously, so the read a few lines below sees the new value.
            viewModel.preferencesEditor.putString("ALL_CATEGORIZED_COURSE_LIST", new Gson().toJson(response.body().getData()));
            viewModel.preferencesEditor.commit();
            // Reload the stored categories into the fragment's list
            CategorizedCourseFragment2 categoryFragment = (CategorizedCourseFragment2) this.fragment;
            // CourseCategoryListType supplies the generic list type, so Gson can rebuild the
            // element class rather than plain maps.
            Type type = new CourseCategoryListType(categoryFragment).getType();
            categoryFragment.categories = new ArrayList<>();
            // The assignment inside the test keeps the parsed list. If the stored string is empty
            // or parses to an empty list, a new empty list replaces it, so the adapter is always
            // given a list object.
            if (AppUtils.isListEmpty(categoryFragment.categories = new Gson().fromJson(categoryFragment.preferences.getString("ALL_CATEGORIZED_COURSE_LIST", ""), type))) {
                categoryFragment.categories = new ArrayList<>();
            }
            categoryFragment.categoryNames.clear();
            // The adapter is rebuilt on every successful response rather than updated, and it
            // receives the fragment itself as its third argument.
            CourseCategoryAdapter courseCategoryAdapter = new CourseCategoryAdapter(categoryFragment.context, categoryFragment.categories, categoryFragment);
            categoryFragment.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(categoryFragment.context));
            categoryFragment.categoryRecyclerView.setHasFixedSize(true);
            categoryFragment.categoryRecyclerView.setAdapter(courseCategoryAdapter);
        }
    }

    @Override
    public void onFailure(final Call<CourseCategoriesModel> call, final Throwable t) {
        // The throwable is appended after a fixed prefix and logged.
        Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder().append("fetchAllCourses Failure : ")));
        ToastHelper2.showToast(viewModel.application, R.string.server_error, viewModel.application, 0);
    }
}
