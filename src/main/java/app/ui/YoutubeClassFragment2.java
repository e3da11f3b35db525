/*
 * Shows the classes for one exam in a RecyclerView, with swipe-to-refresh and a no-data state. The
 * exam id comes from the fragment arguments under examid. A fragment-scoped view model loads the
 * classes through loadLiveClassesForExam when the view is created and again on each pull, and it
 * answers through the YoutubeClassView callbacks. A non-empty list gets a new FreeClassAdapter,
 * while an empty list and hideYoutubeClassLoading both end in showNoData. An activity-scoped
 * FreeClassViewModel is also obtained.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.reed.learning.R;

import app.adapter.FreeClassAdapter;
import app.binding.YoutubeClassBinding;
import app.contract.ExtraEmptySpareView;
import app.contract.YoutubeClassView;
import app.viewmodel.FreeClassViewModel;
import app.viewmodel.YoutubeClassViewModel;
import androidx.viewbinding.ViewBindings;
import timber.log.Timber;

import java.util.List;

public class YoutubeClassFragment2 extends BaseFragment 
implements YoutubeClassView, ExtraEmptySpareView {

    public static final int DEFAULT_INDEX = 0;

    public YoutubeClassViewModel viewModel;
    public FreeClassViewModel freeClassViewModel;

    public YoutubeClassBinding binding;

    public String examId;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    public Context context11;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        context11 = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent; the root must be a ConstraintLayout for the binding cast
        // below.
        View view = inflater.inflate(R.layout.youtubeliveandupcominglayout, null, false);

        // Look up every required view; id keeps the last one tried so a missing view can be reported
        YoutubeClassBinding boundViews = null;
        int id = R.id.eBook_rcv;
        RecyclerView eBookRcv = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (eBookRcv != null) {
            id = R.id.ebookNoData;
            TextView ebookNoData = (TextView) ViewBindings.findChildViewById(view, id);
            if (ebookNoData != null) {
                id = R.id.ebookNoInternet;
                TextView ebookNoInternet = (TextView) ViewBindings.findChildViewById(view, id);
                if (ebookNoInternet != null) {
                    id = R.id.no_data_image;
                    ImageView noDataImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (noDataImage != null) {
                        id = R.id.no_data_layout;
                        RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (noDataLayout != null) {
                            id = R.id.no_data_text;
                            TextView noDataText = (TextView) ViewBindings.findChildViewById(view, id);
                            if (noDataText != null) {
                                id = R.id.swipeRefresher;
                                SwipeRefreshLayout swipeRefresher = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                                if (swipeRefresher != null) {
                                    boundViews = new YoutubeClassBinding((ConstraintLayout) view, eBookRcv, ebookNoData,
                                            ebookNoInternet, noDataImage, noDataLayout, noDataText, swipeRefresher);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Null only when a lookup in the chain failed; id then holds the id of that view for the
        // message.
        if (boundViews == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        binding = boundViews;

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments carrying an examid string must be set before the view is created; without them
        // getArguments() returns null and this line throws.
        examId = getArguments().getString("examid");

        // Scoped to the activity, so other fragments of the same activity get the same instance.
        freeClassViewModel = new ViewModelProvider(getActivity()).get(FreeClassViewModel.class);

        viewModel = new ViewModelProvider(this).get(YoutubeClassViewModel.class);

        // A fixed size lets RecyclerView skip measuring itself again when adapter contents change.
        binding.eBookRcv.setHasFixedSize(true);
        binding.eBookRcv.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each pull repeats the same load with the exam id read above; showFreeClasses or
        // showNoData later stops the spinner.
        binding.swipeRefresher.setOnRefreshListener(() -> viewModel.loadLiveClassesForExam(examId, this));

        // The progress state is shown before the load starts, so the callbacks that follow replace
        // it.
        showProgress();

        viewModel.loadLiveClassesForExam(examId, this);

    }

    @Override
    public void onDetach() {
        context11 = null;
        super.onDetach();
    }

    /**
     * The exam-list and study-class callbacks do nothing on this screen.
     */
    @Override
    public void showExamList(List<? extends YoutubeClassExamListModel> data) {

    }

    @Override
    public void showStudyClasses(List<? extends YoutubeClassStudyModel> data) {

    }

    @Override
    public void hideYoutubeClassLoading() {
        // The end of loading is treated as the no-data state.
        showNoData();
    }

    public void showNoData() {

        // showNoInternet runs first, and the settings after it decide the final state: the no-data
        // layout and text are shown, while the no-internet text and the list are hidden.
        showNoInternet();

        Timber.d("noData: ");
        binding.swipeRefresher.setRefreshing(false);
        binding.noDataLayout.setVisibility(View.VISIBLE);
        binding.ebookNoData.setVisibility(View.VISIBLE);
        binding.ebookNoInternet.setVisibility(View.GONE);
        binding.eBookRcv.setVisibility(View.GONE);

    }

    @Override
    public void showFreeClasses(List<? extends FreeClassModel> freeClassModels) {
        // An empty list goes to the no-data state instead of setting an adapter.
        if (freeClassModels.isEmpty()) {
            showNoData();
        } else {
            showNoInternet();
            binding.swipeRefresher.setRefreshing(false);
            binding.eBookRcv.setVisibility(View.VISIBLE);

            // A new adapter is made on each call, with this fragment passed as its callback; the
            // raw List cast lets the wildcard list reach the constructor.
            FreeClassAdapter adapter = new FreeClassAdapter(getActivity(), (List) freeClassModels,this);
            binding.eBookRcv.setAdapter(adapter);
        }
    }
}
