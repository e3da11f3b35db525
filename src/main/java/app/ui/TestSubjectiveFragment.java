/*
 * Lists the subjective tests of one subject and sends a tapped test to the matching test screen.
 * onCreateView binds the layout by hand, and onViewCreated reads the purchase status and subject
 * id from the arguments, gets both view models, builds the adapter and fills it from the test
 * series view model's subjective list. The fragment passes itself as the callback to the view
 * model, the adapter and the dialog listener, which call back into methods such as showTestSeries,
 * showTestTitle and setTestTitleSelected. A launch mode number (1, 2 or 3) is stored in the view
 * model through showTestAt and read by showTestTitle to choose the section selector or the test
 * screen.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.SubjectiveTestAdapter;
import app.binding.DialogMaxTestAttemptBinding;
import app.binding.FragmentListBinding;
import app.contract.CounterView;
import app.contract.DiscountView;
import app.contract.TestView;
import app.listeners.DispatchClickListener;
import app.util.AppUtils;
import app.viewmodel.PaymentViewModel3;
import app.viewmodel.TestSeriesViewModel;

import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.reed.learning.R;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

public final class TestSubjectiveFragment extends BaseFragment implements TestView, DiscountView {
    public static final int DEFAULT_POSITION = 0;

    public boolean hasData = false;
    /**
     * Both are read from the arguments in onViewCreated. For the adapter, purchaseStatus may be
     * overridden by the stored stack status without changing this field.
     */
    public String purchaseStatus, subjectId;
    /**
     * Cast from the host activity. It throws ClassCastException if the host does not implement
     * CounterView, and requireNonNull fails if there is no activity.
     */
    public CounterView activityCallback;
    public TestSeriesViewModel testSeriesViewModel;
    public FragmentListBinding binding;
    public TestSeriesModel testSeriesModel;
    /**
     * Set to this fragment in onViewCreated.
     */
    public TestView callback;
    public SubjectiveTestAdapter recyclerAdapter;
    /**
     * A fresh copy of the view model's list, replaced on every showTestContents call that has
     * items.
     */
    public List<TestSubjectiveModel> recyclerList;
    /**
     * Cleared in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Set in onViewCreated and set to null in onDestroyView.
     */
    private ScrollListener scrollListener;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout params are not resolved against the
        // container. The root must be a RelativeLayout for the cast when the binding is built.
        View view = inflater.inflate(R.layout.fragment_new_test_subjective_layout, null, false);
        // id of the child view currently being looked up, reported if it is missing
        int missingId = R.id.nested_scroll;
        // Each required child is looked up in turn, and missingId always names the one being
        // sought. The first one not found drops out of the nested ifs to the throw below.
        NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll);
        if (nestedScroll != null) {
            missingId = R.id.no_data_image;
            ImageView noDataImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_data_image);
            if (noDataImage != null) {
                missingId = R.id.no_data_layout;
                RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_data_layout);
                if (noDataLayout != null) {
                    missingId = R.id.no_data_text;
                    TextView noDataText = (TextView) ViewBindings.findChildViewById(view, R.id.no_data_text);
                    if (noDataText != null) {
                        missingId = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
                        if (noNetworkLayout != null) {
                            missingId = R.id.swipe_refresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                            if (swipeRefresh != null) {
                                missingId = R.id.test_subjective_list;
                                RecyclerView testSubjectiveList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.test_subjective_list);
                                if (testSubjectiveList != null) {
                                    binding = new FragmentListBinding((RelativeLayout) view, nestedScroll, noDataImage,
                                            noDataLayout, noDataText, noNetworkLayout, swipeRefresh, testSubjectiveList, 1);
                                    return binding.getRoot();
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if no_data_text is absent, missingId still holds R.id.no_data_text, and the
        // message ends with that view's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments, and
        // getString returns null for a missing key.
        purchaseStatus = requireArguments().getString("isPurchased");
        subjectId = requireArguments().getString("subjectId");
        activityCallback = (CounterView) getActivity();
        Objects.requireNonNull(activityCallback);
        callback = this;
        // accountModel belongs to the base class. It must be set here because onResume refreshes
        // it, and onResume always runs after onViewCreated.
        accountModel = new ViewModelProvider(this).get(PaymentViewModel3.class);
        // Both view models are scoped to this fragment, so they keep their state across
        // configuration changes.
        testSeriesViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        testSeriesViewModel.showSelectedTestSeries(this);

        // Pull-to-refresh is routed through a ListenerDispatcher bound to this fragment.
        binding.swipeRefresh.setOnRefreshListener(new ListenerDispatcher(this));

        FragmentActivity activity = getActivity();
        String purchaseStatus = this.purchaseStatus;
        // When a stack is selected, the adapter gets the stored STACK_PURCHASE_STATUS ("0" if
        // unset) instead of the argument value. Only the local variable changes.
        if (AppUtils.hasSelectedStack()) {
            purchaseStatus = prefs.getString("STACK_PURCHASE_STATUS", "0");
        }
        // testSeriesModel holds whatever showTestSeries has stored by this point, which is null if
        // nothing has been stored yet.
        recyclerAdapter = new SubjectiveTestAdapter(activity, this, testSeriesModel, purchaseStatus);
        // Stable ids require the adapter's getItemId to return a unique, unchanging id for each
        // item.
        recyclerAdapter.setHasStableIds(true);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(recyclerAdapter);

        // Titles and PDFs are passed as empty lists. showTestContents uses only the subjective
        // list.
        ArrayList<TestTitleModel> testTitles = new ArrayList<>();
        ArrayList<TestPdfModel> testPdfList = new ArrayList<>();
        List<TestSubjectiveModel> testSubjectiveList = testSeriesViewModel.getTestSubjectiveList();

        showTestContents(testTitles, testPdfList, testSubjectiveList);
        
        this.scrollListener = new ScrollListener(this);
        // The listener is attached to the observer of the nested scroll view.
        binding.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // showNoInternet is repeated in onStop, onPause and onDestroy so that a progress dialog
        // never outlives the visible screen.
        showNoInternet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The account data is refreshed each time the screen returns to the foreground.
        accountModel.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        showNoInternet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        showNoInternet();
    }

    @Override
    public void onDestroyView() {
        if (this.scrollListener != null) {
            requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
            this.scrollListener = null;
        }
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void showTestSeries(@NonNull TestSeriesModel testSeriesModel) {
        this.testSeriesModel = testSeriesModel;
    }

    @Override
    public void showTestContents(@NonNull List<TestTitleModel> testTitleModel, @NonNull List<TestPdfModel> testPdfModelList, @NonNull List<TestSubjectiveModel> testSubjectiveModelList) {
        // With items, the list is shown, the no-network view is hidden, the refresh spinner stops
        // and the list is copied. Otherwise the list is hidden and the no-data layout is shown.
        if (!AppUtils.isListEmpty(testSubjectiveModelList)) {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.noNetworkLayout.setVisibility(View.GONE);
            binding.swipeRefresh.setRefreshing(false);
            recyclerList = copySubjectiveList(testSubjectiveModelList);
            recyclerAdapter.items.clear();
            // For example, 40 items puts the first 15 in the adapter through addItems, and the
            // other 25 stay only in recyclerList. 10 items hands the whole list over at once.
            if (recyclerList.size() > 15) {
                recyclerAdapter.addItems(recyclerList.subList(0, 15));
                return;
            } else {
                // The adapter and the fragment now share one list object, so a change through
                // either is seen by both.
                recyclerAdapter.items = recyclerList;
                recyclerAdapter.notifyDataSetChanged();
                return;
            }
        }
        binding.recyclerView.setVisibility(View.GONE);
        binding.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTestAt(int num) {
        // The mode number is kept in the view model. setTestTitleSelected uses 1 for no paper, 2
        // for an unfinished paper and 3 for a completed one.
        testSeriesViewModel.setShowResult(num);
    }

    @Override
    public void showQuizTestSeriesItem(@Nullable QuizTestSeriesDataModel quizTestSeriesDataModel) {

    }

    @Override
    public void showTestTitle(@NonNull TestTitleModel testTitleModel) {
        // The selected title is saved in the view model before any screen is started.
        testSeriesViewModel.saveSelectedTestTitle(testTitleModel);
        showNoInternet();
        Intent intent;
        // The section selector opens only when the flag is "1" and the mode is 1. For example,
        // flag "1" with mode 3 opens the test screen.
        if (Objects.equals("1", testTitleModel.getShowSectionSelector()) && testSeriesViewModel.getShowResult() == 1) {
            intent = new Intent(context, TestSectionActivity.class);
            context.startActivity(intent);
            return;
        }
        intent = new Intent(context, TestActivity.class);
        // The deep-link marker is a string in the IS_DEEP_LINK preferences, defaulting to "false".
        // Only the exact value "true" adds the boolean extra.
        if (Objects.equals(requireActivity().getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", "false"), "true")) {
            intent.putExtra("isdeeplink", true);
        }
        context.startActivity(intent);
    }

    @Override
    public void openTestSubjective(@Nullable TestSubjectiveModel model) {
        // The model, which may be null, is saved before the subjective test screen is started.
        testSeriesViewModel.saveTestSubjective(model);
        startActivity(new Intent(getActivity(), TestSubjectiveActivity.class));
    }

    @Override
    public boolean isTestTitleLocked(@NonNull TestTitleModel testTitleModel) {
        // A title counts as locked when the view model holds a test paper for it.
        return testSeriesViewModel.containsTestPaper(testTitleModel);
    }

    @Override
    public void setTestTitleLocked(@NonNull TestTitleModel testTitleModel, boolean isHasValue) {
        testSeriesViewModel.validateTestAttempt(this, testTitleModel, isHasValue);
    }

    @Override
    public void setTestTitleSelected(@NonNull TestTitleModel testTitleModel, boolean hasReattempted) {
        // A reattempt goes straight to the view model with no network check. Otherwise nothing
        // happens unless a network is available.
        if (hasReattempted) {
            showProgress();
            testSeriesViewModel.reattemptTest(testTitleModel, this);
        } else if (AppUtils.isNetworkAvailable(context)) {
            showProgress();
            // Example: a stored, completed paper gives mode 3; a stored, unfinished paper gives 2;
            // no stored paper gives 1.
            if (isTestTitleLocked(testTitleModel) && getTestPaper(testTitleModel).isCompleted()) {
                showTestAt(3);
            } else if (isTestTitleLocked(testTitleModel)) {
                showTestAt(2);
            } else {
                showTestAt(1);
            }
            // The progress shown above is closed again before showTestTitle starts the next
            // screen.
            showNoInternet();
            showTestTitle(testTitleModel);
        }
    }

    @Override
    public void onTestTitleSelected(@NonNull TestTitleModel testTitleModel) {
        // Window feature 1 is FEATURE_NO_TITLE, and ColorDrawable(0) is fully transparent, so only
        // the inflated layout is visible.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        DialogMaxTestAttemptBinding dialogBinding = DialogMaxTestAttemptBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.getRoot());
        // Clicks on this view go to a DispatchClickListener holding the title, this fragment and
        // the dialog.
        dialogBinding.emailWatermark.setOnClickListener(new DispatchClickListener(testTitleModel, this, dialog));
        dialog.show();
    }

    @Override
    public void showDiscount(@Nullable DiscountModel model) {
        showNoInternet();
        // the payments binding is never initialised here, so both branches fail
        if (model != null) {
            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
            throw null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
            throw null;
        }
    }

    @Override
    public TestPaperModel getTestPaper(@NonNull TestTitleModel testTitleModel) {
        // The view model's result is returned unchanged, with no null check.
        TestPaperModel testPaper = testSeriesViewModel.findTestPaper(testTitleModel);
        return testPaper;
    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideTestLoading() {
        // On a failed load, the refresh spinner stops, the list is hidden and the no-network
        // layout is shown.
        binding.swipeRefresh.setRefreshing(false);
        binding.recyclerView.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.GONE);
        binding.noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTestRefreshing(boolean refresh) {
        // true shows the progress indicator, and false closes it through showNoInternet.
        if (refresh) {
            showProgress();
        } else {
            showNoInternet();
        }
    }

    @Override
    public void hideDiscount() {
        showNoInternet();
    }

    @Override
    public void showDiscountError() {
        // Any discount error shows the generic server error toast.
        Toast.makeText(getActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * A shallow copy: a new list holding the same model objects. Clearing or trimming it leaves
     * the view model's list unchanged, but edits to an element show up in both.
     */
    public final List<TestSubjectiveModel> copySubjectiveList(List<TestSubjectiveModel> list) {
        ArrayList<TestSubjectiveModel> copiedList = new ArrayList<>();
        ListIterator<TestSubjectiveModel> modelIterator = list.listIterator();
        while (modelIterator.hasNext()) {
            TestSubjectiveModel model = modelIterator.next();

            copiedList.add(model);
        }
        return copiedList;
    }
}
