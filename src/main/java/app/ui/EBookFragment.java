/*
 * Lists study material fetched through a PaymentViewModel, with pull-to-refresh reloading it.
 * onViewCreated looks up the views, sets up the recycler and the view model, and starts the first
 * load. Each later swipe runs loadContent again. loadContent either shows a please-wait or a
 * no-internet message; when online, it passes this fragment to fetchStudyMaterial. The final state
 * is then set by showStudyList, which fills a new adapter, or by hideStudyList, which shows a
 * no-data message.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyAdapter;
import app.contract.StudyListView;
import timber.log.Timber;
import app.util.AppUtils;
import app.viewmodel.PaymentViewModel;

import com.tornevo.core.model.StudyModel;
import com.reed.learning.R;

import java.util.List;

public class EBookFragment extends BaseFragment implements StudyListView {

    public RecyclerView recyclerView;
    public StudyAdapter adapter;
    public TextView noInternetText;
    public TextView noDataText;

    public PaymentViewModel viewModel;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout noItemLayout;

    /**
     * Holds the list from the latest showStudyList call and is replaced wholesale on each
     * response.
     */
    public List<StudyModel> studies;

    public static final int DEFAULT_OFFSET = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ebook, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.eBook_rcv);
        // Tells the recycler that changes in adapter content do not change its own size, which
        // lets it skip relayout of itself.
        recyclerView.setHasFixedSize(true);
        noInternetText = (TextView) view.findViewById(R.id.ebookNoInternet);
        noDataText = (TextView) view.findViewById(R.id.ebookNoData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.ebookRefresh);
        noItemLayout = (LinearLayout) view.findViewById(R.id.no_item_layout);
        // Starts hidden. Only showStudyList makes it visible, and only for an empty result.
        noItemLayout.setVisibility(View.GONE);

        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);

        loadContent();
        // Refreshing reuses the same load path as the first load.
        refreshLayout.setOnRefreshListener(this::loadContent);
    }

    public final void loadContent() {
        // Clears the empty-item panel left by a previous empty result before any new state is
        // shown.
        noItemLayout.setVisibility(View.GONE);
        if (AppUtils.isNetworkAvailable(getActivity())) {
            // The spinner stays on while the request is pending. It is turned off by
            // showStudyList, by hideStudyList, or at once by the offline branch.
            refreshLayout.setRefreshing(true);
            // The no-data TextView doubles as the please-wait message until a result arrives.
            noDataText.setText(AppUtils.getStringRes(R.string.please_wait_));
            recyclerView.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            // The first argument is the integer 4 rendered as the string "4".
            viewModel.fetchStudyMaterial(String.valueOf(4), this);
        } else {
            refreshLayout.setRefreshing(false);
            noInternetText.setText(AppUtils.getStringRes(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStudyList(List<StudyModel> studyModels) {
        refreshLayout.setRefreshing(false);
        studies = studyModels;

        // Logs the whole list through toString at debug level, which can be long for large lists.
        Timber.d(studyModels.toString());

        // A new adapter is created for every response rather than updating the old one.
        adapter = new StudyAdapter(getActivity(), studies);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        noDataText.setVisibility(View.GONE);
        noInternetText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // The recycler stays visible with an empty adapter while the empty-item panel is shown.
        // loadContent hides the panel again before each later request.
        if (studies.isEmpty()) {
            noItemLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideStudyList() {
        refreshLayout.setRefreshing(false);
        // Replaces the please-wait text on the same TextView with the no-data message.
        noDataText.setText(AppUtils.getStringRes(R.string.no_data_available));
        noDataText.setVisibility(View.VISIBLE);
        noInternetText.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
    }
}
