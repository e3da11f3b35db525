/*
 * Runs a teacher search from a text box and lists the results. onCreate inflates the layout by
 * hand and wraps its views in MultiLayoutBinding2, whose field names do not describe these views.
 * It gives the results list an adapter and wires three buttons and the keyboard action to listener
 * objects. performSearch sends the trimmed term and converts each result into the adapter's item
 * type. It then replaces the adapter contents and swaps the default content for the results. An
 * empty result goes to the view model's error handler as 404, a failed call as 500.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.reed.learning.R;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.InstructorSearchDataModel;
import com.tornevo.core.model.InstructorSearchResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.adapter.InstructorAdapter3;
import app.binding.MultiLayoutBinding2;
import app.listeners.CheckoutActivity;
import app.listeners.InstructorSearchClickListener;
import app.listeners.SearchEditorActionListener;
import app.viewmodel.CourseViewModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Teacher search (get/search_teacher). footerLayout is the query box, contentLayout the default
 * content, statusText the result list; a tapped teacher opens InstructorDetailActivity.
 */
public class InstructorSearchActivity extends CheckoutActivity {
    public static final int $stable = 0;

    public MultiLayoutBinding2 binding;
    public CourseViewModel courseViewModel;
    public InstructorAdapter3 adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_instructor_search, null, false);
        // Arguments are positional, so their order must match the binding constructor; views land
        // in fields named for other roles, e.g. the EditText becomes footerLayout and the result
        // list becomes statusText.
        binding = new MultiLayoutBinding2((RelativeLayout) root,
                (FrameLayout) root.findViewById(R.id.search_back), (FrameLayout) root.findViewById(R.id.search_clear),
                (LinearLayout) root.findViewById(R.id.search_bar), (ImageView) root.findViewById(R.id.search_icon),
                (LinearLayout) root.findViewById(R.id.default_content), (TextView) root.findViewById(R.id.search_title),
                (RecyclerView) root.findViewById(R.id.search_results), (FrameLayout) root.findViewById(R.id.search_go),
                (EditText) root.findViewById(R.id.search_input));
        setContentView(root);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Created once and reused; each search clears and refills it.
        adapter = new InstructorAdapter3(this, false);
        // statusText holds the results RecyclerView, hence the cast.
        RecyclerView results = (RecyclerView) binding.statusText;
        results.setLayoutManager(new LinearLayoutManager(this));
        results.setAdapter(adapter);

        ((View) binding.actionButton).setOnClickListener(new InstructorSearchClickListener(this, 0));
        ((View) binding.subtitleText).setOnClickListener(new InstructorSearchClickListener(this, 1));
        ((View) binding.thumbnailView).setOnClickListener(new InstructorSearchClickListener(this, 2));
        ((EditText) binding.footerLayout).setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    /** Searches teachers by the typed term and shows them in place of the default content. */
    public void performSearch() {
        // Surrounding spaces are dropped; a blank term returns before any request, so no progress
        // dialog is shown.
        String term = ((EditText) binding.footerLayout).getText().toString().trim();
        if (TextUtils.isEmpty(term)) {
            return;
        }
        showProgress();
        courseViewModel.api.searchTeacher(term).enqueue(new Callback<InstructorSearchResponseModel>() {
            @Override
            public void onResponse(Call<InstructorSearchResponseModel> call, Response<InstructorSearchResponseModel> response) {
                // Dismissed first, so the dialog closes on every reply, successful or not.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Starts empty, so an unsuccessful reply or a null body clears the list just like
                // an empty result.
                List<InstructorDataItem> teachers = new ArrayList<>();
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    Gson gson = new Gson();
                    for (InstructorSearchDataModel item : response.body().getData()) {
                        // Each item is converted by writing it to JSON and reading it back as
                        // InstructorDataItem, so only fields whose JSON names match carry over and
                        // the rest keep their defaults.
                        teachers.add(gson.fromJson(gson.toJson(item), InstructorDataItem.class));
                    }
                }
                // Clearing before adding makes each search replace the previous results instead of
                // appending to them.
                adapter.instructors.clear();
                adapter.addInstructors(teachers);
                adapter.notifyDataSetChanged();
                ((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
                ((RecyclerView) binding.statusText).setVisibility(View.VISIBLE);
                // Any empty list is reported as 404 after the empty results view is shown, so an
                // HTTP 500 reply also appears as 404.
                if (teachers.isEmpty()) {
                    courseViewModel.handleErrorResponse(InstructorSearchActivity.this, 404);
                }
            }

            @Override
            public void onFailure(Call<InstructorSearchResponseModel> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // On a failed call the results view and default content keep their current
                // visibility, unlike a reply with no teachers.
                courseViewModel.handleErrorResponse(InstructorSearchActivity.this, 500);
            }
        });
    }
}
