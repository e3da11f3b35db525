/*
 * Shows a vertical, pull-to-refresh list of combos obtained through a ComboViewModel. onCreateView
 * binds the views, starts a fetch with the fragment as the ComboView callback, and at once shows
 * whatever list the view model already holds. onResume shows that list again. Each showCombos call
 * builds a fresh adapter, so the list is replaced rather than updated in place. It also hides the
 * no-network layout and stops the refresh spinner.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ComboAdapter;
import app.contract.ComboView;
import app.viewmodel.ComboViewModel;
import com.tornevo.core.model.ComboModel;
import com.reed.learning.R;

import java.util.List;

public class ComboFragment extends BaseFragment implements ComboView {
    public RecyclerView comboList;
    public LinearLayout noNetworkLayout;
    public SwipeRefreshLayout refresher;
    public ComboAdapter adapter;
    public ComboViewModel viewModel;
    /**
     * Same object as this, set in onCreateView; it is the callback handed to the view model and to
     * each new adapter.
     */
    public ComboFragment self;

    public void showCombos(final List<ComboModel> combos) {
        comboList.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
        refresher.setRefreshing(false);
        adapter = new ComboAdapter(getActivity(), self, combos);
        final RecyclerView comboList = this.comboList;
        comboList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        comboList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_combo, container, false);
        self = this;
        comboList = (RecyclerView)root.findViewById(R.id.combo_list);
        noNetworkLayout = (LinearLayout)root.findViewById(R.id.no_network_layout);
        refresher = (SwipeRefreshLayout)root.findViewById(R.id.combo_swipe_refresh);
        viewModel = new ViewModelProvider(this).get(ComboViewModel.class);
        // The request's results go through the ComboView callback, while the next line shows the
        // list the view model already holds.
        viewModel.fetchCombos(self);
        showCombos(viewModel.getComboList());
        refresher.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewModel.fetchCombos(self);
            }
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        showCombos(viewModel.getComboList());
    }
}
