/*
 * Shows a list of class notes fetched through the payment view model, switching between a loading
 * message, an offline message, the list and an empty-list layout. onAttach stores the context that
 * onViewCreated and refreshNotes read, and onDetach clears it, so those calls only work while the
 * fragment is attached. refreshNotes starts each load, both when the view is created and on every
 * swipe. The view model then calls back into showStudyList or hideStudyList through the
 * StudyListView contract. Each of the three methods sets the status views' visibility itself, so
 * the last one called decides what is on screen.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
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

public class ClassNotesFragment extends BaseFragment implements StudyListView {

    /**
     * Holds the list last delivered to showStudyList; each result replaces it rather than adding
     * to it.
     */
    public List<StudyModel> notesList;
    public PaymentViewModel notesViewModel;
    public StudyAdapter2 notesAdapter;
    public RecyclerView notesRecycler;
    public TextView noInternetText, noDataText;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout noItemLayout;

    public Context attachedContext;
    public Resources resources;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_class_notes, container, false);
    }

    @Override
    public void onDetach() {
        attachedContext = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads attachedContext, so this only works between onAttach and onDetach.
        resources = attachedContext.getResources();
        notesRecycler = view.findViewById(R.id.notes_rcv);
        noInternetText = view.findViewById(R.id.notesNoInternet);
        noDataText = view.findViewById(R.id.notesNoData);
        refreshLayout = view.findViewById(R.id.notesRefresh);
        noItemLayout = view.findViewById(R.id.no_item_layout);
        notesRecycler.setHasFixedSize(true);
        notesRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty-list layout stays hidden until showStudyList reports an empty result.
        noItemLayout.setVisibility(View.GONE);
        // Scoped to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        notesViewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        refreshNotes();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshNotes();
            }
        });

    }

    public final void refreshNotes() {
        getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE).edit();
        if(AppUtils.isNetworkAvailable(attachedContext)) {
            // noDataText serves as the loading message here and as the no-data message in
            // hideStudyList.
            refreshLayout.setRefreshing(true);
            noDataText.setText(resources.getString(R.string.please_wait_));
            notesRecycler.setVisibility(View.GONE);
            noInternetText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            // Passes this fragment as the callback; the result comes back through showStudyList or
            // hideStudyList.
            notesViewModel.fetchStudyMaterial(String.valueOf(2), this);
        } else {
            refreshLayout.setRefreshing(false);
            noInternetText.setText(resources.getString(R.string.no_internet_));
            noDataText.setVisibility(View.GONE);
            noInternetText.setVisibility(View.VISIBLE);
            notesRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void showStudyList(List<StudyModel> studies) {
        refreshLayout.setRefreshing(false);
        notesList = studies;
        // A new adapter is built for every result, so no rows from an earlier load carry over.
        notesAdapter = new StudyAdapter2(getActivity(), notesList, false) ;
        notesRecycler.setAdapter(notesAdapter);
        notesAdapter.notifyDataSetChanged();
        noDataText.setVisibility(View.GONE);
        noInternetText.setVisibility(View.GONE);
        notesRecycler.setVisibility(View.VISIBLE);
        // The list view is made visible even for an empty result; with zero notes, noItemLayout is
        // shown as well.
        noItemLayout.setVisibility(notesList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideStudyList() {
        // Stops the spinner that refreshNotes started.
        refreshLayout.setRefreshing(false);
        noDataText.setText(resources.getString(R.string.no_data_available));
        noItemLayout.setVisibility(View.GONE);
        noDataText.setVisibility(View.VISIBLE);
        noInternetText.setVisibility(View.GONE);
        notesRecycler.setVisibility(View.GONE);
    }

    public static final int DEFAULT_VALUE = 0;
}
