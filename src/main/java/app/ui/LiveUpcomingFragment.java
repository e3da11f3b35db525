/*
 * Shows a course's live sessions and its upcoming sessions as two lists, or a placeholder layout
 * when both are empty. onCreateView binds the required child views into a ContentBinding, throwing
 * with the first missing id. onViewCreated reads the course id and purchase flag from the
 * arguments, creates the view models and one shared Dialog, and asks BlockedAppViewModel to load
 * the data with this fragment as the callback. showUpcomingLive filters the live entries and picks
 * which headings and lists to show. The LiveVideoView callbacks save the chosen item as JSON in
 * shared preferences; isLiveVideoPlaying checks a preference and the window's FLAG_SECURE bit.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.reed.learning.R;

import app.adapter.LiveVideoAdapter;
import app.adapter.LiveVideoAdapter3;
import app.binding.ContentBinding;
import app.contract.LiveUpcomingView;
import app.contract.LiveVideoView;
import app.contract.SpareLogoutView;
import com.google.gson.Gson;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.BaseViewModel;
import app.viewmodel.BlockedAppViewModel;
import app.viewmodel.FreeClassViewModel;

import java.util.ArrayList;
import java.util.List;

public class LiveUpcomingFragment extends BaseFragment implements LiveUpcomingView, SpareLogoutView, LiveVideoView {
    public ContentBinding binding;
    public LiveUpcomingFragment self;
    /**
     * courseId and purchased come from the "courseid" and "isPurchased" arguments; purchased is
     * handed unchanged to each LiveVideoAdapter.
     */
    public String courseId, purchased;
    public LiveVideoAdapter liveAdapter;
    public BlockedAppViewModel viewModel;
    public FreeClassViewModel liveViewModel;
    /**
     * Created once in onViewCreated and shared by every LiveVideoAdapter built in this fragment.
     */
    public Dialog dialog;
    public LiveVideoAdapter3 upcomingAdapter;
    public Activity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_upcoming_course, null, false);
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int missingId = R.id.live_heading;
        TextView liveHeading = (TextView) ViewBindings.findChildViewById(view, R.id.live_heading);
        if (liveHeading != null) {
            missingId = R.id.liveRecycler;
            RecyclerView liveRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.liveRecycler);
            if (liveRecycler != null) {
                missingId = R.id.no_corse_image;
                ImageView noCourseImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_corse_image);
                if (noCourseImage != null) {
                    missingId = R.id.no_item;
                    TextView noItem = (TextView) ViewBindings.findChildViewById(view, R.id.no_item);
                    if (noItem != null) {
                        missingId = R.id.no_item_layout;
                        LinearLayout noItemLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_item_layout);
                        if (noItemLayout != null) {
                            missingId = R.id.upcoming_heading;
                            TextView upcomingHeading = (TextView) ViewBindings.findChildViewById(view, R.id.upcoming_heading);
                            if (upcomingHeading != null) {
                                missingId = R.id.upcomingRecycler;
                                RecyclerView upcomingRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.upcomingRecycler);
                                if (upcomingRecycler != null) {
                                    // The root is cast to NestedScrollView, so the layout's top
                                    // element must be one; it is also the view returned.
                                    NestedScrollView scrollView = (NestedScrollView) view;
                                    binding = new ContentBinding(scrollView, liveHeading, liveRecycler, noCourseImage, noItem,
                                            noItemLayout, upcomingHeading, upcomingRecycler);
                                    return scrollView;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup returned null; missingId then names the resource of that view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        self = this;
        // Both values are read from the arguments with no null check, so the fragment must be
        // created with arguments.
        courseId = getArguments().getString("courseid");
        purchased = getArguments().getString("isPurchased");
        // context is an inherited field; one dialog is built each time the view is created.
        dialog = new Dialog(context);
        viewModel = new ViewModelProvider(this).get(BlockedAppViewModel.class);
        liveViewModel = new ViewModelProvider(this).get(FreeClassViewModel.class);
        ((RecyclerView)binding.contentView).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView)binding.contentView).setHasFixedSize(true);
        ((RecyclerView)binding.thirdView).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView)binding.thirdView).setHasFixedSize(true);

        // This fragment is passed as the LiveUpcomingView for the load; self, the same object,
        // goes to showBlockedApps.
        viewModel.loadLiveUpcoming(courseId, this);
        viewModel.showBlockedApps(self);
    }

    @Override
    public void setLiveUpcomingRefreshing(boolean isRefreshing) {
        // true shows the LinearLayout in rootView, the only LinearLayout bound, and hides both
        // headings and both lists; false does the reverse. showUpcomingLive uses true as its empty
        // state.
        if(isRefreshing){
            ((LinearLayout)binding.rootView).setVisibility(View.VISIBLE);
            ((TextView)binding.titleView).setVisibility(View.GONE);
            ((RecyclerView)binding.contentView).setVisibility(View.GONE);
            ((TextView)binding.extraView).setVisibility(View.GONE);
            ((RecyclerView)binding.thirdView).setVisibility(View.GONE);
        }
        else{
            ((TextView)binding.titleView).setVisibility(View.VISIBLE);
            ((RecyclerView)binding.contentView).setVisibility(View.VISIBLE);
            ((TextView)binding.extraView).setVisibility(View.VISIBLE);
            ((RecyclerView)binding.thirdView).setVisibility(View.VISIBLE);
            ((LinearLayout)binding.rootView).setVisibility(View.GONE);
        }
    }

    @Override
    public void showUpcomingLive(UpcomingLiveModel upcomingLiveModel) {
        // The four branches cover every pair of sizes: both empty, upcoming only, live only, and
        // both. Live counts are taken after filterLive, so a live list whose entries all have app
        // status "0" counts as empty.
        if (this.filterLive(upcomingLiveModel.getLive()).size() == 0 && upcomingLiveModel.getUpcoming().size() == 0) {
            setLiveUpcomingRefreshing(true);
        } else if (upcomingLiveModel.getUpcoming().size() > 0 && this.filterLive(upcomingLiveModel.getLive()).size() == 0) {
            // Upcoming only: thirdView gets the upcoming adapter and its extraView heading, while
            // the live list and its heading are hidden.
            upcomingAdapter = new LiveVideoAdapter3(activity, upcomingLiveModel.getUpcoming());
            ((TextView) binding.extraView).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.thirdView).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.thirdView).setAdapter(upcomingAdapter);
            ((RecyclerView) binding.contentView).setVisibility(View.GONE);
            ((TextView) binding.titleView).setVisibility(View.GONE);
            ((LinearLayout) binding.rootView).setVisibility(View.GONE);
        } else if (upcomingLiveModel.getUpcoming().size() == 0 && this.filterLive(upcomingLiveModel.getLive()).size() > 0) {
            // Live only: contentView gets the filtered live list with titleView, and the upcoming
            // list and heading are hidden; the adapter receives this fragment twice along with the
            // shared dialog.
            liveAdapter = new LiveVideoAdapter(activity, self, self, filterLive(upcomingLiveModel.getLive()), dialog, purchased);
            ((TextView) binding.titleView).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.contentView).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.contentView).setAdapter(liveAdapter);
            ((RecyclerView) binding.thirdView).setVisibility(View.GONE);
            ((TextView) binding.extraView).setVisibility(View.GONE);
            ((LinearLayout) binding.rootView).setVisibility(View.GONE);
        } else if (upcomingLiveModel.getUpcoming().size() > 0 && this.filterLive(upcomingLiveModel.getLive()).size() > 0) {
            // Both non-empty: both adapters are set, and both headings and lists are shown.
            liveAdapter = new LiveVideoAdapter(activity, self, self, filterLive(upcomingLiveModel.getLive()), dialog, purchased);
            ((RecyclerView) binding.contentView).setAdapter(liveAdapter);
            upcomingAdapter = new LiveVideoAdapter3(activity, upcomingLiveModel.getUpcoming());
            ((RecyclerView) binding.thirdView).setAdapter(upcomingAdapter);
            ((RecyclerView) binding.contentView).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.thirdView).setVisibility(View.VISIBLE);
            ((TextView) binding.titleView).setVisibility(View.VISIBLE);
            ((TextView) binding.extraView).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.rootView).setVisibility(View.GONE);
        }
    }

    /**
     * Returns a new list holding only the entries whose app status is not the string "0", in input
     * order; statuses "1", "0", "2" keep the first and third. Each entry is logged through Timber,
     * and an empty input gives an empty list.
     */
    public final List<LiveVideoModel> filterLive(List<LiveVideoModel> result){
        ArrayList<LiveVideoModel> filteredLiveList = new ArrayList<>();
        for(LiveVideoModel m: result){
            Timber.d(m.toString());
            if (!m.getAppStatus().equals("0")) filteredLiveList.add(m);
        }
        return filteredLiveList;
    }

    @Override
    public void showLiveVideo(LiveVideoModel liveVideoModel) {
        BaseViewModel baseViewModel = viewModel;
        // The chosen live video is saved as JSON under SELECTED_LIVE_VIDEO_MODEL, and commit
        // writes it synchronously before returning.
        baseViewModel.prefsEditor.putString("SELECTED_LIVE_VIDEO_MODEL", new Gson().toJson(liveVideoModel));
        baseViewModel.prefsEditor.commit();
    }

    @Override
    public void onRecordPlayed(AllRecordModel liveVideoModel){
        BaseViewModel baseViewModel = viewModel;
        // Recordings follow the same pattern, stored under SELECTED_RECORD_VIDEO.
        baseViewModel.prefsEditor.putString("SELECTED_RECORD_VIDEO", new Gson().toJson(liveVideoModel));
        baseViewModel.prefsEditor.commit();
    }

    @Override
    public boolean isLiveVideoPlaying() {
        // True only when the ACTIVATE_SCREENSHOT preference is false or absent and the window
        // lacks FLAG_SECURE; a secure window, or the preference set to true, gives false.
        int flags = activity.getWindow().getAttributes().flags;
        return !prefs.getBoolean("ACTIVATE_SCREENSHOT", false) && (flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
    }
}
