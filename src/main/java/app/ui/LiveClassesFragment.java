/*
 * Shows one list of class videos that the activity-scoped RecordViewModel loads each time the
 * fragment resumes, with the fragment passed in as the LiveUpcomingRecordedView callback. The view
 * model answers through showLiveUpcomingRecorded or showUpcomingRecorded. These either build a
 * fresh LiveVideoAdapter4 over the merged lists or switch to the empty state. It also answers
 * through the refreshing callbacks, which switch between the list and the no-network layout. The
 * views are looked up in onViewCreated, and every callback uses those fields, so the callbacks
 * rely on the view having been created first.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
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

import app.adapter.LiveVideoAdapter4;
import app.contract.LiveUpcomingRecordedView;
import app.viewmodel.RecordViewModel;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.List;

public class LiveClassesFragment extends BaseFragment implements LiveUpcomingRecordedView{

    public RecyclerView recyclerView;
    public LinearLayout noNetworkLayout;
    public RecordViewModel viewModel;
    public Dialog loadingDialog;
    /**
     * Set in onAttach and cleared in onDetach. onViewCreated uses it for the loading dialog and
     * the layout manager, which works because attach always comes before view creation.
     */
    public Context attachedContext;
    /**
     * Same object as this; it is handed to each adapter as its fragment argument.
     */
    public LiveClassesFragment self;
    public LinearLayout noItemLayout;
    public TextView heading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_special_classes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        self = this;
        recyclerView = view.findViewById(R.id.specialClassRecycler);
        noNetworkLayout = view.findViewById(R.id.no_network_layout);
        heading = view.findViewById(R.id.heading);
        noItemLayout = view.findViewById(R.id.no_item_layout);
        loadingDialog = new Dialog(attachedContext);
        // Scoped to the host activity rather than this fragment, so the same RecordViewModel
        // instance is shared with any other caller in that activity.
        viewModel = new ViewModelProvider(getActivity()).get(RecordViewModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(attachedContext));
        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout of its parent.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        attachedContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attachedContext = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first, so returning to the fragment refreshes the
        // list; results come back through the callbacks below.
        viewModel.getUpcomingRecorded(this);
    }

    @Override
    public void showLiveUpcomingRecorded(LiveUpcomingRecordedModel liveUpcomingRecordedModel) {
        // True only when all three lists have no items; each getter has to return a non-null list,
        // or this line throws NullPointerException.
        boolean empty = ((liveUpcomingRecordedModel.getLive().size() == 0) || liveUpcomingRecordedModel.getLive().isEmpty()) &&
                ((liveUpcomingRecordedModel.getUpcoming().size() == 0) || liveUpcomingRecordedModel.getUpcoming().isEmpty()) &&
                ((liveUpcomingRecordedModel.getRecorded().size() == 0) || liveUpcomingRecordedModel.getRecorded().isEmpty());
        if(empty){
            showNoItems();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            Context context = this.getContext();
            List<LiveVideoModel> listLive = liveUpcomingRecordedModel.getLive();
            List<LiveVideoModel> listUpcoming = liveUpcomingRecordedModel.getUpcoming();
            List<LiveVideoModel> listRecorded = liveUpcomingRecordedModel.getRecorded();
            // The order is upcoming, then live, then recorded: with 2 upcoming, 1 live and 3
            // recorded items, positions 0–1 are upcoming, 2 is live and 3–5 are recorded.
            List<LiveVideoModel> list = new ArrayList<>();
            list.addAll(listUpcoming);
            list.addAll(listLive);
            list.addAll(listRecorded);
            LiveClassesFragment fragment = self;
            Dialog dialog = this.loadingDialog;
            // A new adapter replaces the previous one on every result instead of updating it in
            // place.
            LiveVideoAdapter4 liveClassesFragmentAdapter = new LiveVideoAdapter4(context, list, dialog, false, fragment);
            recyclerView.setAdapter(liveClassesFragmentAdapter);
        }
    }

    /**
     * Works like showLiveUpcomingRecorded but has no recorded list: the result is empty only when
     * both live and upcoming are empty, and otherwise upcoming items come before live ones.
     */
    @Override
    public void showUpcomingRecorded(UpcomingLiveModel model) {
        boolean empty = ((model.getLive().size() == 0) || model.getLive().isEmpty()) &&
                        ((model.getUpcoming().size() == 0) || model.getUpcoming().isEmpty());
        if(empty){
            showNoItems();
        } else {
            Context context = this.getContext();
            List<LiveVideoModel> listLive = model.getLive();
            List<LiveVideoModel> listUpcoming = model.getUpcoming();
            List<LiveVideoModel> list = new ArrayList<>();
            list.addAll(listUpcoming);
            list.addAll(listLive);
            LiveClassesFragment fragment = self;
            Dialog dialog = this.loadingDialog;
            LiveVideoAdapter4 liveClassesFragmentAdapter = new LiveVideoAdapter4(context, list, dialog, false, fragment);
            recyclerView.setAdapter(liveClassesFragmentAdapter);
        }
    }

    /**
     * Empty state: hides the no-network layout, the list and the heading so that only the no-item
     * layout is visible.
     */
    public void showNoItems() {
        noNetworkLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        heading.setVisibility(View.GONE);
        noItemLayout.setVisibility(View.VISIBLE);
    }

    /**
     * true shows the list and heading, and false shows the no-network layout instead. The no-item
     * layout is hidden in both cases, so a later empty result needs showNoItems to bring it back.
     */
    @Override
    public void setLiveClassRefreshing(boolean visibility) {
         if (visibility) {
             recyclerView.setVisibility(View.VISIBLE);
             heading.setVisibility(View.VISIBLE);
             noNetworkLayout.setVisibility(View.GONE);
         } else {
             noNetworkLayout.setVisibility(View.VISIBLE);
             recyclerView.setVisibility(View.GONE);
             heading.setVisibility(View.GONE);
         }
         noItemLayout.setVisibility(View.GONE);
   }

    /**
     * Delegates so that both refresh callbacks follow the same visibility rules.
     */
    @Override
    public void setUpcomingRefreshing(boolean isRefreshing) {
        setLiveClassRefreshing(isRefreshing);
    }

    /**
     * Hands the chosen record to the activity-scoped view model to keep.
     */
    @Override
    public void onUpcomingRecordSelected(AllRecordModel recordModel) {
        viewModel.saveSelectedRecord(recordModel);
    }
}
