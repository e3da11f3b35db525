/*
 * Lists study material in a RecyclerView with pull-to-refresh, switching among loading, offline,
 * no-data, empty and list states. loadData either starts viewModel.fetchStudyMaterial with this
 * fragment as the StudyListView, or shows the offline text. The view model then answers through
 * showStudyList or hideStudyList. onViewCreated must bind every view and create the view model
 * before the first loadData, which runs at once and again on each swipe.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyAdapter2;
import app.contract.StudyListView;
import app.util.AppUtils;
import app.viewmodel.PaymentViewModel;
import com.tornevo.core.model.StudyModel;
import com.reed.learning.R;

import java.util.List;

public class EbookListFragment extends BaseFragment implements StudyListView {
    public List<StudyModel> studyList;
    public PaymentViewModel viewModel;
    public RecyclerView recyclerView;
    public StudyAdapter2 adapter;
    public TextView noInternetText, noDataText;
    public LinearLayout emptyLayout;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Online, the spinner starts, the list is hidden and noDataText is reused as the please-wait
     * message; offline, the spinner stops and only the no-internet text is shown. emptyLayout is
     * left as it was in both cases.
     */
    public final void loadData() {
        getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        if (AppUtils.isNetworkAvailable(getContext())) {
            refreshLayout.setRefreshing(true);
            noDataText.setText(getContext().getResources().getString(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            // The first argument is the string "1".
            viewModel.fetchStudyMaterial(String.valueOf(1), this);
        } else {
            refreshLayout.setRefreshing(false);
            noInternetText.setText(getContext().getResources().getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }


    }

    @Override
    public void showStudyList(List<StudyModel> studyModelList) {
        // Each result builds a new adapter over the new list instead of updating the old one.
        refreshLayout.setRefreshing(false);
        studyList = studyModelList;
        adapter = new StudyAdapter2(getActivity(), studyList, false);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        noDataText.setVisibility(View.GONE);
        noInternetText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // An empty list keeps the RecyclerView visible and also shows the empty layout; a non-empty
        // list hides the empty layout again.
        if (studyList.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideStudyList() {
        refreshLayout.setRefreshing(false);
        // noDataText switches from the loading message to no_data_available, and every other state
        // view is hidden.
        noDataText.setText(getContext().getResources().getString(R.string.no_data_available));
        noDataText.setVisibility(View.VISIBLE);
        noInternetText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ebook, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) view.findViewById(R.id.eBook_rcv);
        // Fixed size tells the RecyclerView that its own size does not depend on the adapter's
        // contents.
        recyclerView.setHasFixedSize(true);

        noInternetText = (TextView) view.findViewById(R.id.ebookNoInternet);
        noDataText = (TextView) view.findViewById(R.id.ebookNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ebookRefresh);
        emptyLayout = (LinearLayout) view.findViewById(R.id.no_item_layout);
        // Hidden until a result arrives, so the first load shows only the loading text.
        emptyLayout.setVisibility(View.GONE);

        // The view model is scoped to this fragment, so it is not shared with other fragments.
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        loadData();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }
}
