/*
 * Retrofit callback that turns the exam list response into grouped sections for the activity's
 * exam recycler. On a successful response it stores the list on the activity and groups the exams
 * that have videos by exam category in the shared categoryMap. It then wraps each group as a
 * SectionModel, sorts the sections and installs a new SectionAdapter. Among error statuses only
 * 401 gets a reaction, which is handleUnauthorized, and a network failure shows a toast.
 */
package app.listeners;

import android.widget.Toast;

import app.adapter.SectionAdapter;

import com.amplifyframework.util.SortComparator;
import com.tornevo.core.activity.YoutubeClassActivity2;
import com.tornevo.core.model.SectionModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class ExamListCallback implements Callback<YoutubeClassExamListResponse> {
    /**
     * Shared with the caller and never cleared here, so a later successful response adds its exams
     * to the groups already present.
     */
    public final HashMap categoryMap;
    public final YoutubeClassActivity2 activity;

    public ExamListCallback(YoutubeClassActivity2 activity, HashMap categoryMap) {
        this.activity = activity;
        this.categoryMap = categoryMap;
    }

    @Override
    public void onResponse(Call<YoutubeClassExamListResponse> call, Response<YoutubeClassExamListResponse> response) {
        // Any status outside 200 to 299 returns without touching the list, and only a 401 calls
        // handleUnauthorized.
        if(!response.isSuccessful() || response.code() >= 300 ) {
            if(401 == response.code()) {
                this.activity.handleUnauthorized();
            }
            return;
        }

        if(response.body() != null) {
            Timber.d("Number of Course :"+response.body().getData().size());
            activity.examList = response.body().getData();

            ArrayList<SectionModel> data = new ArrayList<>();
            ArrayList<String> examTitle = new ArrayList<>();

            for (int i = 0; i < activity.examList.size(); i++) {
                // Exams whose total videos text equals "0", ignoring case, are left out of both
                // the groups and the title list; a null total would throw NullPointerException
                // here.
                if (!activity.examList.get(i).getTotalvideos().equalsIgnoreCase("0")) {
                    if (!categoryMap.containsKey(activity.examList.get(i).getExam_category())) {
                        categoryMap.put(activity.examList.get(i).getExam_category(), new ArrayList<YoutubeClassExamListModel>());
                    }
                    ((ArrayList<YoutubeClassExamListModel>) categoryMap.get(activity.examList.get(i).getExam_category())).add(activity.examList.get(i));
                }

                if (!activity.examList.get(i).getTotalvideos().equalsIgnoreCase("0")) {
                    // examTitle keeps distinct exam names in first-seen order, and its size is
                    // only logged.
                    if (!examTitle.contains(activity.examList.get(i).getExam_name())) {
                        examTitle.add(activity.examList.get(i).getExam_name());
                    }
                }
            }

            Timber.d("Exam Title Size : " +examTitle.size());
            ArrayList<String> categoryList = new ArrayList<>();
            Iterator iterator = categoryMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                data.add(new SectionModel((String) entry.getKey(), (ArrayList<YoutubeClassExamListModel>) entry.getValue()));
            }

            // The order of HashMap iteration is not defined, so the sections are ordered
            // afterwards by SortComparator.SECTION_SIZE_ORDER.
            Collections.sort(data, SortComparator.SECTION_SIZE_ORDER);
            SectionAdapter sectionAdapter = new SectionAdapter(activity, data);
            activity.examRecycler.setAdapter(sectionAdapter);
        }
    }

    @Override
    public void onFailure(Call<YoutubeClassExamListResponse> call, Throwable t) {
        // The message appends the throwable's toString to the server-error string.
        Toast.makeText(activity.getApplication(),
                activity.getResources().getString(R.string.server_error)+t, Toast.LENGTH_SHORT).show();
    }
}
