/*
 * Shows a list of test PDFs in a RecyclerView inside a swipe-to-refresh scroll view. It switches
 * between that list, a no-data layout and a no-network layout, and answers the TestView and
 * DiscountView callbacks. onCreateView builds the view binding by hand. onViewCreated then reads
 * the arguments, gets TestSeriesViewModel and PaymentViewModel3 scoped to this fragment, builds
 * the adapter and fills it once from the view model's PDF list through showTestContents. Selecting
 * a test title first stores a result code in the view model with showTestAt; showTestTitle then
 * saves the title and starts TestActivity or TestSectionActivity, chosen by that code and the
 * title's section-selector flag. Most methods read fields that start out null and throw
 * UninitializedPropertyAccessException while they are unset.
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
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.TestPdfAdapter2;
import app.binding.DialogMaxTestAttemptBinding;
import app.binding.FragmentListBinding;
import app.contract.CounterView;
import app.contract.DiscountView;
import app.contract.TestView;
import app.listeners.DispatchClickListener;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.PaymentViewModel3;
import app.viewmodel.TestSeriesViewModel;
import com.tornevo.core.activity.TestActivity;
import com.tornevo.core.activity.TestSectionActivity;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.reed.learning.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes itself to TestSeriesViewModel methods and to the TestPdfAdapter2 constructor; the
 * overrides below are the TestView and DiscountView callbacks those objects can reach it through.
 */
public final class NewTestPdfFragment extends BaseFragment implements TestView, DiscountView {
    public static final int NO_OFFSET = 0;
    /**
     * Set in onCreateView; every later read checks it and throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public FragmentListBinding binding;
    /**
     * Purchase status read from the "isPurchased" argument, null if the key is absent; it goes to
     * the adapter only when no stack is selected.
     */
    public String isPurchased;
    public boolean isDeepLinked;
    public TestPdfAdapter2 recyclerAdapter;
    /**
     * Full copy made by copyToPdfList on the last non-empty showTestContents call, kept whole even
     * when the adapter was given only its first 15 items.
     */
    public List<? extends TestPdfModel> recyclerList;
    public TestSeriesViewModel testSeriesViewModel;
    /**
     * Assigned only in showTestSeries in this class; onViewCreated needs it set by the time
     * showSelectedTestSeries(this) returns, or it throws UninitializedPropertyAccessException.
     */
    public TestSeriesModel testSeriesModel;
    public String subjectId;
    /**
     * Host activity, cast in onViewCreated, so the activity must implement CounterView.
     */
    public CounterView host;
    /**
     * Points back at this fragment once onViewCreated has run.
     */
    public TestView listener;
    /**
     * Insertion-ordered map that is emptied in onDestroyView.
     */
    public Map<Integer, View> viewIdCache = new LinkedHashMap<>();
    /**
     * Registered in onViewCreated, then removed and nulled in onDestroyView, so each view lifetime
     * adds and drops one listener.
     */
    private ScrollListener scrollListener;

    @Override
    public void showTestSeries(TestSeriesModel testSeriesModel) {
        // Rejects null before storing the model that onViewCreated later hands to the adapter.
        Intrinsics.checkNotNullParameter(testSeriesModel, "testSeriesModel");
        this.testSeriesModel = testSeriesModel;
    }

    @Override
    public void showTestAt(int i) {
        TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
        if (testSeriesViewModel != null) {
            // The code stored here is read back through getShowResult in showTestTitle to pick the
            // activity, so it must be set before that call.
            testSeriesViewModel.setShowResult(i);
        } else {
            // Intrinsics throws UninitializedPropertyAccessException here; the throw null after it
            // is never reached and only marks the branch as ending, a pattern repeated throughout.
            Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
            throw null;
        }
    }

    @Override
    public void showTestTitle(TestTitleModel testTitleModel) {
        Intent intent;
        Intrinsics.checkNotNullParameter(testTitleModel, "testTitleModel");
        TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
        if (testSeriesViewModel != null) {
            testSeriesViewModel.saveSelectedTestTitle(testTitleModel);
            showNoInternet();
            // A section-selector flag other than "1" always opens TestActivity. With "1", a stored
            // result code of exactly 1 opens TestSectionActivity and any other code opens
            // TestActivity. Example: an unlocked title with flag "1" arrives after showTestAt(1),
            // so TestSectionActivity starts.
            if (!Intrinsics.areEqual("1", testTitleModel.getShowSectionSelector())) {
                intent = new Intent(this.context, TestActivity.class);
                // The deep-link flag is the string "true" under "isdeeplink" in the private
                // "IS_DEEP_LINK" preferences; any other value, or a missing key (default "false"),
                // leaves the extra off.
                String string = requireActivity().getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", "false");
                if (Intrinsics.areEqual(string, "true")) {
                    intent.putExtra("isdeeplink", true);
                }
            } else {
                TestSeriesViewModel testSeriesViewModel2 = this.testSeriesViewModel;
                if (testSeriesViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                    throw null;
                } else if (testSeriesViewModel2.getShowResult() == 1) {
                    intent = new Intent(this.context, TestSectionActivity.class);
                } else {
                    intent = new Intent(this.context, TestActivity.class);
                    String string2 = requireActivity().getSharedPreferences("IS_DEEP_LINK", 0).getString("isdeeplink", "false");
                    if (Intrinsics.areEqual(string2, "true")) {
                        intent.putExtra("isdeeplink", true);
                    }
                }
            }
            // Every branch above assigns intent, so there is always an activity to start here.
            this.context.startActivity(intent);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
        throw null;
    }

    @Override
    public void setTestTitleLocked(TestTitleModel testTitleModel, boolean isLocked) {
        TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
        if (testSeriesViewModel != null) {
            testSeriesViewModel.validateTestAttempt(this, testTitleModel, isLocked);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
            throw null;
        }
    }

    @Override
    public void setTestTitleSelected(TestTitleModel testTitleModel, boolean isLocked) {
        Intrinsics.checkNotNullParameter(testTitleModel, "testTitleModel");
        // A true isLocked takes the reattempt path. Otherwise the test opens only when the network
        // is available; with no network the call does nothing at all, not even a message.
        if (isLocked) {
            showProgress();
            TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
            if (testSeriesViewModel != null) {
                testSeriesViewModel.reattemptTest(testTitleModel, this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                throw null;
            }
        } else if (AppUtils.isNetworkAvailable(this.context)) {
            showProgress();
            // Result code: 3 when the view model holds a paper for the title and it is completed,
            // 2 when it holds one that is not, 1 when it holds none. The && order matters:
            // getTestPaper throws on a missing paper, so it is asked only after isTestTitleLocked
            // said yes.
            if (isTestTitleLocked(testTitleModel) && getTestPaper(testTitleModel).isCompleted()) {
                showTestAt(3);
            } else if (isTestTitleLocked(testTitleModel)) {
                showTestAt(2);
            } else {
                showTestAt(1);
            }
            showNoInternet();
            showTestTitle(testTitleModel);
        }
    }

    @Override
    public TestPaperModel getTestPaper(TestTitleModel testTitleModel) {
        TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
        if (testSeriesViewModel != null) {
            TestPaperModel findTestPaper = testSeriesViewModel.findTestPaper(testTitleModel);
            // A null paper throws here, so call this only after isTestTitleLocked returned true,
            // as setTestTitleSelected does.
            Intrinsics.checkNotNullExpressionValue(findTestPaper, "testSeriesViewModel.getT…ptPresent(testTitleModel)");
            return findTestPaper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
        throw null;
    }

    @Override
    public boolean isTestTitleLocked(TestTitleModel testTitleModel) {
        TestSeriesViewModel testSeriesViewModel = this.testSeriesViewModel;
        if (testSeriesViewModel != null) {
            // True when the view model already holds a test paper for this title.
            return testSeriesViewModel.containsTestPaper(testTitleModel);
        }
        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
        throw null;
    }

    @Override
    public void setTestRefreshing(boolean isLocked) {
        // true shows progress; false calls showNoInternet instead.
        if (isLocked) {
            showProgress();
        } else {
            showNoInternet();
        }
    }

    @Override
    public void hideDiscount() {
        // Only calls showNoInternet; no discount view is touched.
        showNoInternet();
    }

    @Override
    public void onTestTitleSelected(TestTitleModel testTitleModel) {
        Intrinsics.checkNotNullParameter(testTitleModel, "testTitleModel");
        Intrinsics.checkNotNullParameter(testTitleModel, "testTitleModel");
        // Builds a fresh dialog on each call. Window feature 1 (FEATURE_NO_TITLE) drops the title
        // bar, and ColorDrawable(0) makes the window background fully transparent, so only the
        // inflated layout shows.
        Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        // Dialog.getWindow may return null; checkNotNull fails fast rather than failing later
        // inside setBackgroundDrawable.
        Intrinsics.checkNotNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        DialogMaxTestAttemptBinding dialogBinding = DialogMaxTestAttemptBinding.inflate(getLayoutInflater());
        dialog.setContentView(dialogBinding.root);
        // The listener receives the title, this fragment and the dialog itself; no other view in
        // the dialog gets a listener here.
        dialogBinding.emailWatermark.setOnClickListener(new DispatchClickListener(testTitleModel, this, dialog));
        dialog.show();
    }

    @Override
    public void hideTestLoading() {
        // Stops the refresh spinner, hides the list (8 is View.GONE, set twice) and shows the
        // no-network layout (0 is View.VISIBLE); the no-data layout keeps whatever state it had.
        FragmentListBinding fragmentListBinding = this.binding;
        if (fragmentListBinding != null) {
            fragmentListBinding.swipeRefresh.setRefreshing(false);
            FragmentListBinding fragmentListBinding2 = this.binding;
            if (fragmentListBinding2 != null) {
                fragmentListBinding2.recyclerView.setVisibility(8);
                FragmentListBinding fragmentListBinding3 = this.binding;
                if (fragmentListBinding3 != null) {
                    fragmentListBinding3.recyclerView.setVisibility(8);
                    FragmentListBinding fragmentListBinding4 = this.binding;
                    if (fragmentListBinding4 != null) {
                        fragmentListBinding4.noNetworkLayout.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void showDiscount(DiscountModel discountModel) {
        showNoInternet();
        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
        throw null;
    }

    @Override
    public void showDiscountError() {
        // Short toast with the server_error string.
        Toast.makeText(getActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openTestSubjective(TestSubjectiveModel testSubjectiveModel) {
        // Nothing to do
    }

    /**
     * Only testPdfModelList drives the screen; the title and subjective lists are checked for null
     * and otherwise ignored. A non-empty list shows the list, hides both empty-state layouts,
     * stops the spinner and refills the adapter with at most 15 items.
     */
    @Override
    public void showTestContents(List<TestTitleModel> testPdfList, List<TestPdfModel> testPdfModelList, List<TestSubjectiveModel> testSubjectiveModelList) {
        Intrinsics.checkNotNullParameter(testPdfList, "testPdfList");
        Intrinsics.checkNotNullParameter(testPdfModelList, "testPdfModelList");
        Intrinsics.checkNotNullParameter(testSubjectiveModelList, "testSubjectiveModelList");
        // For an empty list, the list is hidden and the no-data layout is shown. The no-network
        // layout is left as it was, and the refresh spinner is stopped.
        if (!AppUtils.isListEmpty(testPdfModelList)) {
            FragmentListBinding fragmentListBinding = this.binding;
            if (fragmentListBinding != null) {
                fragmentListBinding.recyclerView.setVisibility(0);
                FragmentListBinding fragmentListBinding2 = this.binding;
                if (fragmentListBinding2 != null) {
                    fragmentListBinding2.noNetworkLayout.setVisibility(8);
                    fragmentListBinding2.noDataLayout.setVisibility(8);
                    FragmentListBinding fragmentListBinding3 = this.binding;
                    if (fragmentListBinding3 != null) {
                        fragmentListBinding3.swipeRefresh.setRefreshing(false);
                        // copyToPdfList returns a new list. When the adapter is later handed
                        // recyclerList itself, the items.clear() on the next call empties that old
                        // copy and never the caller's list.
                        this.recyclerList = copyToPdfList(testPdfModelList);
                        TestPdfAdapter2 testPdfAdapter2 = this.recyclerAdapter;
                        if (testPdfAdapter2 != null) {
                            testPdfAdapter2.items.clear();
                            List<? extends TestPdfModel> list = this.recyclerList;
                            if (list == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                                throw null;
                            } else if (list.size() > 15) {
                                TestPdfAdapter2 testPdfAdapter22 = this.recyclerAdapter;
                                if (testPdfAdapter22 != null) {
                                    List<? extends TestPdfModel> list2 = this.recyclerList;
                                    if (list2 != null) {
                                        testPdfAdapter22.addItems((List<TestPdfModel>) list2.subList(0, 15));
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                                    throw null;
                                }
                            } else {
                                TestPdfAdapter2 testPdfAdapter23 = this.recyclerAdapter;
                                if (testPdfAdapter23 != null) {
                                    List<? extends TestPdfModel> list3 = this.recyclerList;
                                    if (list3 != null) {
                                        testPdfAdapter23.items = (List<TestPdfModel>) list3;
                                        testPdfAdapter23.notifyDataSetChanged();
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("recyclerList");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            FragmentListBinding fragmentListBinding4 = this.binding;
            if (fragmentListBinding4 != null) {
                fragmentListBinding4.recyclerView.setVisibility(8);
                fragmentListBinding4.swipeRefresh.setRefreshing(false);
                FragmentListBinding fragmentListBinding5 = this.binding;
                if (fragmentListBinding5 != null) {
                    fragmentListBinding5.noDataLayout.setVisibility(0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }

    /**
     * Shallow copy: a new ArrayList holding the same model objects in the same order. An empty
     * input gives an empty list, and a null input throws NullPointerException in the loop.
     */
    public final List<TestPdfModel> copyToPdfList(List<? extends TestPdfModel> list) {
        ArrayList<TestPdfModel> arrayList = new ArrayList<>();
        for (TestPdfModel testPdfModel : list) {
            arrayList.add(testPdfModel);
        }
        return arrayList;
    }

    @Override
    public void showLoading() {
        // Same progress indicator that setTestRefreshing(true) shows.
        showProgress();
    }

    @Override
    public void showQuizTestSeriesItem(QuizTestSeriesDataModel quizTestSeriesDataModel) {
        // Nothing to do
    }

    /**
     * Inflates without a parent and builds FragmentListBinding by hand. id is updated before each
     * lookup, so the first missing view stops the chain and the exception below names it. The root
     * must be a RelativeLayout, since it is cast to one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A null parent means no layout params come from the container; the fragment framework
        // attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_new_test_pdf_layout, null, false);
        int id = R.id.nested_scroll;
        NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll);
        if (nestedScroll != null) {
            id = R.id.no_data_image;
            ImageView noDataImage = (ImageView) ViewBindings.findChildViewById(view, R.id.no_data_image);
            if (noDataImage != null) {
                id = R.id.no_data_layout;
                RelativeLayout noDataLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.no_data_layout);
                if (noDataLayout != null) {
                    id = R.id.no_data_text;
                    TextView noDataText = (TextView) ViewBindings.findChildViewById(view, R.id.no_data_text);
                    if (noDataText != null) {
                        id = R.id.no_network_layout;
                        LinearLayout noNetworkLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_network_layout);
                        if (noNetworkLayout != null) {
                            id = R.id.swipe_refresh;
                            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh);
                            if (swipeRefresh != null) {
                                id = R.id.test_pdf_list;
                                RecyclerView testPdfList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.test_pdf_list);
                                if (testPdfList != null) {
                                    FragmentListBinding inflate = new FragmentListBinding((RelativeLayout) view, nestedScroll, noDataImage,
                                            noDataLayout, noDataText, noNetworkLayout, swipeRefresh, testPdfList, 0);
                                    this.binding = inflate;
                                    RelativeLayout root;
                                    // Both branches return the same root, so the variant value 0
                                    // passed above changes nothing here.
                                    switch (inflate.variant) {
                                        case 0:
                                            root = inflate.root;
                                            break;
                                        default:
                                            root = inflate.root;
                                            break;
                                    }
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that missing view's resource id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was created without an arguments bundle; a
        // missing key only gives null.
        this.isPurchased = requireArguments().getString("isPurchased");
        this.subjectId = requireArguments().getString("subjectId");
        // A host that does not implement CounterView fails this cast with ClassCastException, and
        // a detached fragment fails checkNotNull.
        CounterView activity = (CounterView) getActivity();
        Intrinsics.checkNotNull(activity);
        this.host = activity;
        this.listener = this;
        // Both view models are scoped to this fragment through ViewModelProvider(this), so they
        // follow the fragment's lifetime, not the activity's.
        this.accountModel = (PaymentViewModel3) new ViewModelProvider(this).get(PaymentViewModel3.class);
        ViewModel viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this).…iesViewModel::class.java)");
        TestSeriesViewModel testSeriesViewModel2 = (TestSeriesViewModel) viewModel;
        this.testSeriesViewModel = testSeriesViewModel2;
        // Must run before the adapter is built, because testSeriesModel is read just below and
        // throws if still null.
        testSeriesViewModel2.showSelectedTestSeries(this);
        FragmentListBinding fragmentListBinding = this.binding;
        if (fragmentListBinding != null) {
            fragmentListBinding.swipeRefresh.setOnRefreshListener(new ListenerDispatcher(this));
            FragmentActivity activity2 = getActivity();
            TestSeriesModel testSeriesModel2 = this.testSeriesModel;
            if (testSeriesModel2 != null) {
                // With a selected stack, the purchase status comes from the
                // "STACK_PURCHASE_STATUS" preference, defaulting to "0"; otherwise the isPurchased
                // argument is used.
                String string = AppUtils.hasSelectedStack() ? this.prefs.getString("STACK_PURCHASE_STATUS", "0") : this.isPurchased;
                TestPdfAdapter2 testPdfAdapter22 = new TestPdfAdapter2(activity2, this, testSeriesModel2, string);
                this.recyclerAdapter = testPdfAdapter22;
                // Set before setAdapter below, because RecyclerView throws IllegalStateException
                // if stable ids change once the adapter has registered observers, which happens
                // when it is attached.
                testPdfAdapter22.setHasStableIds(true);
                FragmentListBinding fragmentListBinding2 = this.binding;
                if (fragmentListBinding2 != null) {
                    RecyclerView recyclerView = fragmentListBinding2.recyclerView;
                    // Vertical orientation (1), not reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                    FragmentListBinding fragmentListBinding3 = this.binding;
                    if (fragmentListBinding3 != null) {
                        RecyclerView recyclerView2 = fragmentListBinding3.recyclerView;
                        TestPdfAdapter2 testPdfAdapter23 = this.recyclerAdapter;
                        if (testPdfAdapter23 != null) {
                            recyclerView2.setAdapter(testPdfAdapter23);
                            // First fill uses the view model's current PDF list, with empty title
                            // and subjective lists that showTestContents ignores anyway.
                            ArrayList arrayList = new ArrayList();
                            TestSeriesViewModel testSeriesViewModel3 = this.testSeriesViewModel;
                            if (testSeriesViewModel3 != null) {
                                List<TestPdfModel> testPdfList = testSeriesViewModel3.getTestPdfList();
                                Intrinsics.checkNotNullExpressionValue(testPdfList, "testSeriesViewModel.testPDF");
                                showTestContents(arrayList, testPdfList, new ArrayList<>());
                                FragmentListBinding fragmentListBinding4 = this.binding;
                                if (fragmentListBinding4 != null) {
                                    // Listens on the nested scroll view's tree observer;
                                    // onDestroyView removes the listener again.
                                    this.scrollListener = new ScrollListener(this);
                                    fragmentListBinding4.nestedScroll.getViewTreeObserver().addOnScrollChangedListener(this.scrollListener);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("testSeriesModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs showNoInternet after the base teardown, as onPause and onStop also do.
        showNoInternet();
    }

    @Override
    public void onDestroyView() {
        // Removal goes through the decor view's tree observer; nulling the field means a repeated
        // onDestroyView skips the removal.
        if (this.scrollListener != null) {
            requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(this.scrollListener);
            this.scrollListener = null;
        }
        super.onDestroyView();
        // Emptied after the base class has torn the view down.
        this.viewIdCache.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
        showNoInternet();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onStop() {
        super.onStop();
        showNoInternet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // accountModel is the PaymentViewModel3 set in onViewCreated; it is refreshed on every
        // resume, including the first one after the view is created.
        this.accountModel.refresh();
    }
}
