/*
 * Shows a list of study materials fetched from the network, with a swipe-to-refresh control.
 * onViewCreated finds the views, gets a PaymentViewModel and starts the first load.
 * loadStudyMaterials checks connectivity and then either shows a no-internet message or starts an
 * asynchronous request through the view model's api. That request's MaterialCallback is given this
 * fragment as its StudyListView, and showStudyList and hideStudyList are the methods through which
 * that view interface receives results.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyAdapter2;
import app.contract.StudyListView;
import app.util.AppUtils;
import app.viewmodel.MaterialCallback;
import app.viewmodel.PaymentViewModel;
import com.tornevo.core.model.StudyModel;
import com.reed.learning.R;

import java.util.HashMap;
import java.util.List;

public class StudyMaterialFragment2 extends BaseFragment implements StudyListView {

    public RecyclerView bookList;
    public TextView noDataText;
    public TextView noInternetText;
    public SwipeRefreshLayout refreshLayout;
    public List<StudyModel> studyList;
    public StudyAdapter2 adapter;
    public PaymentViewModel viewModel;
    public static final int DEFAULT_FLAG = 0;
    public LinearLayout noItemLayout;

    /**
     * Hides the empty-list layout first, so a result from an earlier load does not stay visible
     * during a reload.
     */
    public final void loadStudyMaterials() {
        noItemLayout.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(getContext())) {
            // While the request is pending, the spinner runs and a "please wait" text replaces the
            // list.
            refreshLayout.setRefreshing(true);
            noDataText.setText(getContext().getResources().getString(R.string.please_wait_));
            bookList.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            PaymentViewModel viewModel2 = this.viewModel;
            viewModel2.getClass();
            HashMap hashMap = new HashMap();
            // The request asks for materials with start "-1" and type "7". Results arrive later on
            // MaterialCallback, not as a return value.
            hashMap.put("start", "-1");
            hashMap.put("type", "7");
            viewModel2.api.getMaterialByType(hashMap).enqueue(new MaterialCallback(viewModel2, this));
        } else {
            // Offline, no request is sent: the spinner stops and only the no-internet text is
            // shown.
            refreshLayout.setRefreshing(false);
            noInternetText.setText(getContext().getResources().getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            bookList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStudyList(List<StudyModel> list) {
        refreshLayout.setRefreshing(false);
        if (list != null) {
            this.studyList = list;
            StudyAdapter2 adapter2 = new StudyAdapter2(getActivity(), studyList, false);
            this.adapter = adapter2;
            bookList.setAdapter(adapter2);
            adapter.notifyDataSetChanged();
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            bookList.setVisibility(View.VISIBLE);
            // An empty but non-null list still makes the RecyclerView visible and additionally
            // shows the no-item layout over it.
            if (studyList.isEmpty()) {
                noItemLayout.setVisibility(View.VISIBLE);
            }
        } else {
            noDataText.setText(getContext().getResources().getString(R.string.no_data_available));
            noDataText.setVisibility(View.VISIBLE);
            noInternetText.setVisibility(View.GONE);
            bookList.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideStudyList() {
        refreshLayout.setRefreshing(false);
        noDataText.setText(getContext().getResources().getString(R.string.no_data_available));
        noDataText.setVisibility(View.VISIBLE);
        noInternetText.setVisibility(View.GONE);
        bookList.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mock_test_pdf, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bookList = view.findViewById(R.id.eBook_rcv);
        // Fixed size assumes item changes do not alter the RecyclerView's own dimensions.
        bookList.setHasFixedSize(true);
        noInternetText = view.findViewById(R.id.ebookNoInternet);
        noDataText = view.findViewById(R.id.ebookNoData);
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        bookList.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = view.findViewById(R.id.ebookRefresh);
        noItemLayout = view.findViewById(R.id.no_item_layout);
        // refreshLayout and noItemLayout must be found before the call below, because
        // loadStudyMaterials uses both immediately.
        noItemLayout.setVisibility(View.GONE);
        loadStudyMaterials();
        // The refresh listener is attached after the first load, so only later swipe gestures go
        // through ListenerDispatcher.
        refreshLayout.setOnRefreshListener(new ListenerDispatcher(this));
    }
}
