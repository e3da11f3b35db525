/*
 * Lists study material that PaymentViewModel fetches with the argument "11", and shows an
 * empty-state layout when told to hide the list. onCreateView builds the ElementOptionsBinding by
 * hand, looking up each required child view in turn. onViewCreated then creates the view model,
 * attaches a ListenerDispatcher for swipe refresh and starts the fetch, passing this fragment as
 * the StudyListView.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.StudyAdapter2;
import app.binding.ElementOptionsBinding;
import app.contract.StudyListView;
import app.viewmodel.PaymentViewModel;
import com.tornevo.core.model.StudyModel;
import com.reed.learning.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SyllabusFragment extends BaseFragment implements StudyListView {
    public static final int NO_ITEM_TYPE = 0;
    public ElementOptionsBinding binding;
    public PaymentViewModel viewModel;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Hides the empty-state layout (binding.rootView) and shows the list, building a new adapter
     * and layout manager on every call.
     */
    @Override
    public void showStudyList(@NonNull List<StudyModel> list) {
        ((SwipeRefreshLayout) binding.quinaryView).setRefreshing(false);
        ((LinearLayout) binding.rootView).setVisibility(View.GONE);
        ((RecyclerView) binding.quaternaryView).setVisibility(View.VISIBLE);
        StudyAdapter2 adapter = new StudyAdapter2(getActivity(), list, false);
        ((RecyclerView) binding.quaternaryView).setLayoutManager(new LinearLayoutManager(getActivity()));
        ((RecyclerView) binding.quaternaryView).setAdapter(adapter);
    }

    /**
     * Reverse of showStudyList: the empty state is shown and the list hidden. Both methods stop
     * the refresh spinner.
     */
    @Override
    public void hideStudyList() {
        ((SwipeRefreshLayout) binding.quinaryView).setRefreshing(false);
        ((LinearLayout) binding.rootView).setVisibility(View.VISIBLE);
        ((RecyclerView) binding.quaternaryView).setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout attributes from the XML are not applied.
        // The root must be a SwipeRefreshLayout for the cast further down.
        View view = inflater.inflate(R.layout.fragment_syllabus, null, false);
        // Holds the id being looked up so a missing view can be reported by name
        int id = R.id.no_corse_image;
        // Each lookup runs only if the one before it succeeded, and id is moved forward first; if
        // no recycler is found, the exception names R.id.recycler.
        ImageView noCourseImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_corse_image);
        if (noCourseImage != null) {
            id = R.id.no_item;
            TextView noItemText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_item);
            if (noItemText != null) {
                id = R.id.no_item_layout;
                LinearLayout noItemLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.no_item_layout);
                if (noItemLayout != null) {
                    id = R.id.recycler;
                    RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler);
                    if (recycler != null) {
                        SwipeRefreshLayout root = (SwipeRefreshLayout) view;
                        binding = new ElementOptionsBinding(root, noCourseImage, noItemText, noItemLayout, recycler, root);
                        return root;
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form, used in the error message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view so no cached views outlive it.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(PaymentViewModel.class);
        ((SwipeRefreshLayout) binding.quinaryView).setOnRefreshListener(new ListenerDispatcher(this));
        // This fragment is passed as the StudyListView for the fetch result.
        viewModel.fetchStudyMaterial("11", this);

    }
}
