/*
 * Lists job notifications page by page in a RecyclerView, showing a placeholder layout when there
 * are none. onCreateView binds the layout by hand and throws with the name of the first required
 * view it cannot find. onViewCreated sets up the adapter and a PaginationScrollListener that holds
 * this fragment, then asks the view model for the first page. Results come back through showJobs,
 * which appends each page to the adapter's items and uses isLoadingMore to drop the last row
 * before appending.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewInflater;
import app.binding.ContentHolder;
import app.adapter.JobNotificationAdapter;
import app.binding.RecyclerRowBinding;
import app.contract.JobNotificationView;
import app.util.AppUtils;
import app.viewmodel.JobNotificationViewModel;
import com.tornevo.core.model.JobNotification;
import com.reed.learning.R;
import androidx.viewbinding.ViewBindings;

import java.util.List;

public class PagedListFragment extends BaseFragment implements JobNotificationView {

    public RecyclerRowBinding binding;
    public JobNotificationAdapter jobsAdapter;
    /**
     * Starts at 0 unless set from outside, and is passed both to the adapter and to the first
     * load.
     */
    public int pageNo;

    public PagedListFragment() {
        isLoadingMore = false;
    }

    public JobNotificationViewModel viewModel;
    public boolean isLoadingMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_notification, null, false);
        int id = R.id.jobs_recycler;
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.no_data_layout;
            View holderView = ViewBindings.findChildViewById(view, id);
            if (holderView != null) {
                ContentHolder holder = ContentHolder.bind(holderView);
                binding = new RecyclerRowBinding((LinearLayout) view, recyclerView, holder);
                return binding.getContainer();
            }
        }
        // id still holds the view looked up last, so the message names the first one found
        // missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(JobNotificationViewModel.class);
        jobsAdapter = new JobNotificationAdapter(pageNo, getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(jobsAdapter);
        binding.recyclerView.addOnScrollListener(new PaginationScrollListener(this));
        viewModel.loadJobNotifications(pageNo, 0, this);
    }

    public void showJobs(List<? extends JobNotification> jobs) {
        // Counts as empty only when the new page is empty and no earlier rows exist, so a blank
        // later page keeps the list visible.
        boolean isEmpty = AppUtils.isListEmpty(jobs) && jobsAdapter.getItemCount() == 0;
        binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        binding.holder.getRelativeLayout().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        ((TextView) binding.holder.fourth).setText(AppUtils.getStringRes(R.string.no_jobs));
        if (isLoadingMore) {
            // Drops the adapter's last row before appending. With 11 rows, index 10 is removed and
            // notifyItemRemoved receives 10, the new size, which equals the removed position.
            int removeIndex = jobsAdapter.items.size() - 1;
            jobsAdapter.items.remove(removeIndex);
            jobsAdapter.notifyItemRemoved(jobsAdapter.items.size());
            isLoadingMore = false;
        }
        // A null page still removes the loading row above but adds nothing.
        if (jobs != null) {
            jobsAdapter.items.addAll(jobs);
            jobsAdapter.notifyDataSetChanged();
        }
    }


}
