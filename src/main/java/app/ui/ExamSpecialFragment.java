/*
 * Shows exam specials from the API in a paged recycler list and opens a chosen one in the video
 * player. onCreateView inflates the data-binding layout. onViewCreated then builds the adapter,
 * requests page 0 through loadSpecials and hooks the adapter's pager and load-more listener back
 * to this fragment. Each successful non-empty response passes through the static specialModels
 * list and is appended to the adapter, so the adapter keeps every page loaded so far. Selecting an
 * item records a lead through PaymentViewModel2 before starting YoutubePlayerActivity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adapter.ExamSpecialAdapter;
import app.adapter.ExamSpecialListener;
import app.adapter.ToastHelper;
import app.api.ApiClient;
import app.binding.ProgressRecyclerBinding;
import app.viewmodel.PaymentViewModel2;
import com.tornevo.core.activity.YoutubePlayerActivity;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.ExamSpecialModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class ExamSpecialFragment extends BaseFragment implements ExamSpecialListener {

    public ExamSpecialAdapter adapter;
    public RelativeLayout noDataLayout;
    public ProgressRecyclerBinding binding;
    public Activity activity;
    public PaymentViewModel2 viewModel;

    public List<ExamSpecialModel> models = new ArrayList<>();
    /**
     * Static, so one list is shared by every instance of this fragment; it holds only the most
     * recent non-empty page.
     */
    public static List<ExamSpecialModel> specialModels = new ArrayList<>();
    /**
     * Total item count reported by the server, refreshed on each response with status 200.
     */
    public int totalCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ProgressRecyclerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(PaymentViewModel2.class);
        noDataLayout = view.findViewById(R.id.no_data_layout);
        TextView noDataText = view.findViewById(R.id.no_data_text );
        adapter = new ExamSpecialAdapter(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        SharedPreferences sharedpreferences = requireContext().getSharedPreferences("login-check", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        loadSpecials(0);

        adapter.pager = new com.amplifyframework.devmenu.ActionDispatcher(this);
        adapter.loadMoreListener = this;

    }

    /**
     * Sends pager as the string page parameter and shows the progress bar; the callback hides it
     * again whether the call succeeds or fails.
     */
    public final void loadSpecials(int pager) {

        binding.progressBar.setVisibility(View.VISIBLE );
        ApiClient.getInstance().getApi().getExamSpecial(String.valueOf(pager)).enqueue(new retrofit2.Callback<EPSpecialResponse>() {
            @Override
            public void onResponse(retrofit2.Call<EPSpecialResponse> call, retrofit2.Response<EPSpecialResponse> response) {

                binding.progressBar.setVisibility(View.GONE );

                if (response.body() != null) {
                    if (response.body().getStatus() == 200) {
                        // Integer.parseInt throws if the server's total is not a plain integer,
                        // which aborts the rest of this handler.
                        totalCount = Integer.parseInt(response.body().getTotal());
                        models = response.body().getData();
                        if (models.size() > 0) {
                            // specialModels is cleared first so only this page is added to
                            // adapter.exams, while the adapter list itself is never cleared here;
                            // e.g. 10 items from page 0 plus 10 from page 1 give 20 rows, and an
                            // empty page adds nothing.
                            specialModels.clear();
                            specialModels.addAll(models);
                            if (specialModels.size() <= 0) {
                                noDataLayout.setVisibility(View.VISIBLE);
                            } else {
                                noDataLayout.setVisibility(View.GONE);
                            }
                            binding.recyclerView.getRecycledViewPool().clear();
                            adapter.exams.addAll(specialModels);
                            adapter.notifyDataSetChanged();
                        }
                        // The loading flag is reset only for status 200, including empty pages;
                        // other statuses and null bodies leave it as it was.
                        adapter.isLoading = false;
                    } else
                        Toast.makeText(activity, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(activity, response.raw().message(), Toast.LENGTH_SHORT).show();
                }
                // Checked whether or not a body arrived, so an HTTP 401 shows the session-timeout
                // toast and then logs out.
                if (401 == response.raw().code()) {
                    ToastHelper.showToast(activity, R.string.session_timeout, activity, 0);
                    logout();
                }

            }

            @Override
            public void onFailure(retrofit2.Call<EPSpecialResponse> call, Throwable t) {
                // The toast is shown only while the fragment is attached; the throwable is logged
                // either way.
                binding.progressBar.setVisibility(View.GONE );
                if (getActivity() != null)
                    Toast.makeText(requireContext(), getActivity().getResources().getString(R.string.something_went_wrong_), Toast.LENGTH_SHORT).show();
                timber.log.Timber.e(t, "onFailure: ");
            }
        });
    }

    @Override
    public void onExamSpecialSelected(ExamSpecialModel model) {

        // getId must be a numeric string, or parseInt throws before the player starts.
        viewModel.insertLead(Integer.parseInt(model.getId()), 6, "Viewed");
        Intent intent = new Intent(requireActivity(), YoutubePlayerActivity.class);
        intent.putExtra("url", model.getLink());
        intent.putExtra("title", model.getTitle());
        intent.putExtra("is_notification", false);
        intent.putExtra("is_current_affair", true);
        startActivity(intent);
    }


}
