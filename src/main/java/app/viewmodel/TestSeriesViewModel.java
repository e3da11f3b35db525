/*
 * Loads test-series data from a backend through Retrofit callbacks, caches it as Gson JSON in
 * SharedPreferences, and hands it to the contract view interfaces. Each public network method
 * returns early when AppUtils reports no network. Most then choose between two kinds of api call:
 * fixed endpoints when base_url is empty, or endpoints that take a URL made by appending a path to
 * base_url. The fetch methods write cache keys that the getters read back, such as
 * TEST_SERIES_LIST for getTestSeriesList and TEST_TITLE_RESPONSE for the title, PDF and subjective
 * getters, so those getters give empty results until a matching fetch has succeeded. Payment runs
 * in two steps: initiatePayment records the purchase, and on success it may call createOrder.
 */
package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.contract.CounterView;
import app.contract.CourseTestSeriesView;
import app.contract.TestSeriesSubjectView;
import app.contract.TestSeriesView;
import app.contract.TestView;
import app.listeners.IntParser;
import app.listeners.LogFormatter;
import app.listeners.PreferenceUtils;
import app.listeners.SharedPreferencesHelper;
import app.listeners.ThrowableMessages;
import app.listeners.ToastHelper2;
import app.ui.CourseTestSeriesFragment;
import app.ui.RetryableView;
import app.util.AppUtils;
import com.tornevo.core.activity.NewTestTitleActivity;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.CourseTestSeriesResponseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.QuizTestSeriesDataModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPdfModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSeriesSubjectResponseModel;
import com.tornevo.core.model.TestSubjectiveModel;
import com.tornevo.core.model.TestTitleModel;
import com.tornevo.core.model.TestTitleResponseModel;
import com.google.firebase.messaging.FirebaseMessaging;
import com.reed.learning.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * prefs, api, loginManager and application are inherited from BaseViewModel and are not declared
 * here. Each callback keeps the view passed to its method and calls it only when the response or
 * failure arrives, so view updates happen later, not during the call.
 */
public class TestSeriesViewModel extends BaseViewModel {

    /**
     * Read once in the constructor, so a later change to SELECTED_STACK does not reach this
     * instance. Paths are appended with no separator added: a prefix P gives P +
     * "get/test_series", so P must already end with any separator the server needs.
     */
    public final String base_url;
    /**
     * Scratch field that each getter overwrites with its own TypeToken type just before calling
     * fromJson. No value is carried from one call to the next.
     */
    public Type type;
    /**
     * A separate preferences file from prefs. Only fetchTestSeriesById reads it, through the
     * "isdeeplink" key.
     */
    public final SharedPreferences deepLinkPreference;


    /**
     * Both preference reads happen here, so base_url is fixed for the life of the view model. An
     * unset SELECTED_STACK gives "", which selects the fixed endpoints.
     */
    public TestSeriesViewModel(Application application) {
        super(application);
        base_url = prefs.getString("SELECTED_STACK", "");
        deepLinkPreference = application.getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE);
    }

    /**
     * Asks the server to reset the user's attempt on a test, then moves the view to that test. A
     * failure of the call itself is only logged, and the view is left unchanged.
     */
    public void reattemptTest(TestTitleModel item, TestView view_testSeries) {
        final ReattemptTestModel reattemptTestModel = new ReattemptTestModel(item.getId(), loginManager.getUserId());
        // The request model is built before this check. With no network the method returns
        // silently, with no toast and no view call.
        if (!AppUtils.isNetworkAvailable(application)) return;
        if (AppUtils.isNullOrEmpty(base_url)) {
            // Fixed-endpoint branch. The return after enqueue keeps the URL branch below from also
            // sending a request.
            api.changeTestAttempt(reattemptTestModel).enqueue(new Callback<StatusResponseModel>() {
                @Override
                public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                    Timber.d("Reattempt Test Submitted");
                    // Runs on every response, whatever its status, and before the status check, so
                    // the view shows test 1 and the title even when the code is 400 or higher.
                    view_testSeries.showTestAt(1);
                    view_testSeries.showTestTitle(item);

                    int code = response.raw().code();


                    // Only codes of 400 and up reach handleLimitedError. A 3xx response, for
                    // example, is treated like success here.
                    if (code >= 400) {
                        handleLimitedError(view_testSeries, code);
                    }
                }

                @Override
                public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("Reattempt Test Failed : ")));
                }
            });
            return;
        }
        // URL branch: base_url + "Test_Series/reattempt_test". The callback body matches the fixed
        // branch above.
        Call<StatusResponseModel> call = api.postReattemptTest(base_url+"Test_Series/reattempt_test", reattemptTestModel);
        call.enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d("Reattempt Test Submitted");
                view_testSeries.showTestAt(1);
                view_testSeries.showTestTitle(item);

                int code = response.raw().code();


                if (code >= 400) {
                    handleLimitedError(view_testSeries, code);
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("Reattempt Test Failed : ")));
            }
        });
    }

    /**
     * Checks with the server whether the user may open the test, then either selects the title or
     * handles the refusal. isActivityView decides both how the selection is passed on and how a
     * refusal is shown.
     */
    public void validateTestAttempt(TestView view_testSeries, TestTitleModel item, boolean isActivityView) {
        if (!AppUtils.isNetworkAvailable(application)) return;
        if (AppUtils.isNullOrEmpty(base_url)) {
            // item.getId() must be a decimal integer string. Integer.parseInt throws
            // NumberFormatException otherwise, and it does so before any request is queued.
            Call<AttemptTestModel> call = api.checkTestAttempt(Integer.parseInt(item.getId()), loginManager.getUserId());
            call.enqueue(new Callback<AttemptTestModel>() {
                @Override
                public void onResponse(Call<AttemptTestModel> call, Response<AttemptTestModel> response) {
                    Timber.d("OnResponse : %s", response.raw().code());
                    // Only a 2xx response with a non-null body counts as allowed. A 2xx response
                    // with an empty body falls into the refusal path.
                    if (response.isSuccessful() && response.body() != null) {
                        view_testSeries.setTestTitleSelected(item, isActivityView);
                    } else {
                        // handleLimitedError runs first. Then an activity view gets the
                        // count-limit toast, while any other view gets onTestTitleSelected
                        // instead.
                        handleLimitedError(view_testSeries, response.raw().code());
                        if (isActivityView) {
                            ToastHelper2.showToast(application, R.string.test_series_count_limit, application, Toast.LENGTH_SHORT);
                        } else {
                            view_testSeries.onTestTitleSelected(item);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AttemptTestModel> call, Throwable t) {
                    // A transport failure, such as a timeout, takes the same path as success and
                    // selects the title.
                    view_testSeries.setTestTitleSelected(item, isActivityView);
                }
            });
            return;
        }
        // URL branch: base_url + "Test_Series/check_test_attempts", with the same parsed id and
        // the same handling.
        Call<AttemptTestModel> call = api.getAttemptTestModel(base_url+"Test_Series/check_test_attempts", Integer.parseInt(item.getId()), loginManager.getUserId());
        call.enqueue(new Callback<AttemptTestModel>() {
            @Override
            public void onResponse(Call<AttemptTestModel> call, Response<AttemptTestModel> response) {
                Timber.d("OnResponse : %s", response.raw().code());
                if (response.isSuccessful() && response.body() != null) {
                    view_testSeries.setTestTitleSelected(item, isActivityView);
                } else {
                    handleLimitedError(view_testSeries, response.raw().code());
                    if (isActivityView) {
                        ToastHelper2.showToast(application, R.string.test_series_count_limit, application, Toast.LENGTH_SHORT);
                    } else {
                        view_testSeries.onTestTitleSelected(item);
                    }
                }
            }

            @Override
            public void onFailure(Call<AttemptTestModel> call, Throwable t) {
                view_testSeries.setTestTitleSelected(item, isActivityView);
            }
        });
    }

    /**
     * Decodes SELECTED_QUIZ_TEST_SERIES. Gson returns null for an empty string, so an unset key
     * gives a new empty model rather than null.
     */
    public QuizTestSeriesDataModel getSelectedQuizTestSeries() {
        type = new TypeToken<QuizTestSeriesDataModel>() {
        }.getType();
        QuizTestSeriesDataModel selectedTestSeries = (QuizTestSeriesDataModel) new Gson().fromJson(prefs.getString("SELECTED_QUIZ_TEST_SERIES", ""), type);
        if (selectedTestSeries == null) selectedTestSeries = new QuizTestSeriesDataModel();
        return selectedTestSeries;
    }

    /**
     * Same decoding and fallback as getSelectedQuizTestSeries, but the result goes to the view
     * instead of being returned.
     */
    public void showSelectedQuizTestSeries(TestView view) {
        type = new TypeToken<QuizTestSeriesDataModel>() {
        }.getType();
        QuizTestSeriesDataModel selectedTestSeries = (QuizTestSeriesDataModel) new Gson().fromJson(prefs.getString("SELECTED_QUIZ_TEST_SERIES", ""), type);
        if (selectedTestSeries == null) selectedTestSeries = new QuizTestSeriesDataModel();
        view.showQuizTestSeriesItem(selectedTestSeries);
    }

    /**
     * Linear search of the shortened paper list, comparing ids with String.equals. The title's id
     * must not be null. Returns the first match, or null when nothing matches.
     */
    public TestPaperModel findTestPaper(TestTitleModel testTitle) {
        for (TestPaperModel testPaper : getShortenedTestPapers()) {
            if (testTitle.getId().equals(testPaper.getId())) {
                return testPaper;
            }
        }
        return null;
    }

    /**
     * Same scan as findTestPaper, but returns only whether a match exists. Each call decodes the
     * cached list again.
     */
    public boolean containsTestPaper(TestTitleModel testTitle) {
        for (TestPaperModel testPaper : getShortenedTestPapers()) {
            if (testTitle.getId().equals(testPaper.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the whole model as JSON under SELECTED_TEST_SERIES, the key that
     * getSelectedTestSeries and showSelectedTestSeries read. apply() writes asynchronously, but
     * reads from the same SharedPreferences instance see the new value at once.
     */
    public void saveSelectedTestSeries(TestSeriesModel testSeries) {
        prefs.edit()
                .putString("SELECTED_TEST_SERIES", new Gson().toJson(testSeries))
                .apply();
    }

    /**
     * An unset key gives "", which Gson decodes to null. That case becomes an empty
     * TestSeriesModel, so callers never get null.
     */
    public TestSeriesModel getSelectedTestSeries() {
        type = new TypeToken<TestSeriesModel>() {
        }.getType();
        TestSeriesModel selectedTestSeries = (TestSeriesModel) new Gson().fromJson(prefs.getString("SELECTED_TEST_SERIES", ""), type);
        if (selectedTestSeries == null) selectedTestSeries = new TestSeriesModel();
        return selectedTestSeries;
    }

    /**
     * Decodes the same key as getSelectedTestSeries, with the same fallback, and passes the result
     * to the view.
     */
    public void showSelectedTestSeries(TestView view) {
        type = new TypeToken<TestSeriesModel>() {
        }.getType();
        TestSeriesModel selectedTestSeries = (TestSeriesModel) new Gson().fromJson(prefs.getString("SELECTED_TEST_SERIES", ""), type);
        if (selectedTestSeries == null) selectedTestSeries = new TestSeriesModel();
        view.showTestSeries(selectedTestSeries);
    }

    /**
     * Written under TEST_SUBJECTIVE_MODEL. No method in this class reads that key.
     */
    public void saveTestSubjective(TestSubjectiveModel testSeriesSubject) {
        prefs.edit()
                .putString("TEST_SUBJECTIVE_MODEL", new Gson().toJson(testSeriesSubject))
                .apply();
    }

    /**
     * Written under SELECTED_TEST_TITLE. No method in this class reads that key back.
     */
    public void saveSelectedTestTitle(TestTitleModel selectedTestTitle) {
        prefs.edit()
                .putString("SELECTED_TEST_TITLE", new Gson().toJson(selectedTestTitle))
                .apply();
    }

    /**
     * Stored through PreferenceUtils under HIDE_TEST_SOLUTION. This class has no getter for it.
     */
    public void setHideTestSolution(boolean hideSolution) {
        PreferenceUtils.putPreference(prefs, "HIDE_TEST_SOLUTION", hideSolution);
    }

    public void setIsMyTestSeries(boolean isMine) {
        PreferenceUtils.putPreference(prefs, "IS_MY_TEST_SERIES", isMine);
    }

    /**
     * Plain int stored under SHOW_RESULT and read back by getShowResult.
     */
    public void setShowResult(int showResult) {
        prefs.edit().putInt("SHOW_RESULT", showResult).apply();
    }

    /**
     * Gives 1 when setShowResult has never been called.
     */
    public int getShowResult() {
        return prefs.getInt("SHOW_RESULT", 1);
    }

    /**
     * Serializes the purchase under LAST_PURCHASE_MODEL. clearLastPurchase targets the same key.
     */
    public void saveLastPurchase(PurchaseModel purchaseModel) {
        prefs.edit()
            .putString("LAST_PURCHASE_MODEL", new Gson().toJson(purchaseModel))
            .apply();
    }

    /**
     * Passes null to SharedPreferencesHelper.saveString for LAST_PURCHASE_MODEL.
     */
    public void clearLastPurchase() {
        SharedPreferencesHelper.saveString(prefs, "LAST_PURCHASE_MODEL", null);
    }

    /**
     * Reads the full title response cached by fetchTestTitles or fetchTestTitlesForSeries. A
     * missing response, or a list that AppUtils reports empty, gives a new ArrayList.
     */
    public List<TestTitleModel> getTestTitleList() {
        type = new TypeToken<TestTitleResponseModel>() {
        }.getType();
        TestTitleResponseModel item = (TestTitleResponseModel) new Gson().fromJson(prefs.getString("TEST_TITLE_RESPONSE", ""), type);
        if (item != null) {
            if (AppUtils.isListEmpty(item.getTestTitleModelList())) return new ArrayList<>();
            return item.getTestTitleModelList();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Same cached TEST_TITLE_RESPONSE as getTestTitleList, but returns its PDF list with the same
     * empty-list fallback.
     */
    public List<TestPdfModel> getTestPdfList() {
        type = new TypeToken<TestTitleResponseModel>() {
        }.getType();
        TestTitleResponseModel item = (TestTitleResponseModel) new Gson().fromJson(prefs.getString("TEST_TITLE_RESPONSE", ""), type);
        if (item != null) {
            if (AppUtils.isListEmpty(item.getTestPdfModelList())) return new ArrayList<>();
            return item.getTestPdfModelList();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Third view of TEST_TITLE_RESPONSE: the subjective list, with the same fallback.
     */
    public List<TestSubjectiveModel> getTestSubjectiveList() {
        type = new TypeToken<TestTitleResponseModel>() {
        }.getType();
        TestTitleResponseModel item = (TestTitleResponseModel) new Gson().fromJson(prefs.getString("TEST_TITLE_RESPONSE", ""), type);
        if (item != null) {
            if (AppUtils.isListEmpty(item.getTestSubjectiveList())) return new ArrayList<>();
            return item.getTestSubjectiveList();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * The default here is null, not "". Gson returns null for null input, so the empty-list
     * fallback covers an unset key. Holds only the priced series that fetchTestSeries kept.
     */
    public List<TestSeriesModel> getTestSeriesList() {
        type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        List<TestSeriesModel> item = (List<TestSeriesModel>) new Gson().fromJson(prefs.getString("TEST_SERIES_LIST", null), type);
        if (item == null) item = new ArrayList<>();
        return item;
    }

    /**
     * Reads PREVIOUS_YEAR_TEST_LIST, which fetchFreeTestSeries fills with the unfiltered
     * free-series response.
     */
    public List<TestSeriesModel> getPreviousYearTestSeries() {
        type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        List<TestSeriesModel> item = (List<TestSeriesModel>) new Gson().fromJson(prefs.getString("PREVIOUS_YEAR_TEST_LIST", null), type);
        if (item == null) item = new ArrayList<>();
        return item;
    }

    /**
     * Reads the list cached by fetchLiveTestSeries, or an empty list before any successful fetch.
     */
    public List<TestSeriesModel> getLiveTestSeries() {
        type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        List<TestSeriesModel> item = (List<TestSeriesModel>) new Gson().fromJson(prefs.getString("LIVE_TEST_SERIES_LIST", null), type);
        if (item == null) item = new ArrayList<>();
        return item;
    }

    /**
     * Reads the purchased-series list cached by fetchMyTestSeries, or an empty list.
     */
    public List<TestSeriesModel> getMyTestSeries() {
        type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        List<TestSeriesModel> item = (List<TestSeriesModel>) new Gson().fromJson(prefs.getString("MY_TEST_SERIES_LIST", null), type);
        if (item == null) item = new ArrayList<>();
        return item;
    }

    /**
     * Decodes the whole cached live list just to test its size. An unset key counts as no live
     * series.
     */
    public boolean hasLiveTestSeries() {
        type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        List<TestSeriesModel> item = (List<TestSeriesModel>) new Gson().fromJson(prefs.getString("LIVE_TEST_SERIES_LIST", null), type);
        if (item == null) item = new ArrayList<>();
        return item.size() > 0;
    }

    /**
     * Same size test as hasLiveTestSeries, applied to MY_TEST_SERIES_LIST.
     */
    public boolean hasMyTestSeries() {
        type = new TypeToken<List<TestSeriesModel>>() {
        }.getType();
        List<TestSeriesModel> item = (List<TestSeriesModel>) new Gson().fromJson(prefs.getString("MY_TEST_SERIES_LIST", null), type);
        if (item == null) item = new ArrayList<>();
        return item.size() > 0;
    }

    /**
     * Decodes TEST_PAPER_LIST. This class never writes that key, so the list must be stored
     * elsewhere.
     */
    public ArrayList<TestPaperModel> getTestPaperList() {
        type = new TypeToken<ArrayList<TestPaperModel>>() {
        }.getType();
        ArrayList<TestPaperModel> item = (ArrayList<TestPaperModel>) new Gson().fromJson(prefs.getString("TEST_PAPER_LIST", null), type);
        if (item == null) item = new ArrayList<>();
        return item;
    }

    /**
     * Returns papers whose section lists are emptied, and caches them under
     * TEST_PAPER_LIST_SHORTENED. The cached copy is decoded on later calls. On the first call it
     * is built from getTestPaperList.
     */
    public ArrayList<TestPaperModel> getShortenedTestPapers() {
        type = new TypeToken<ArrayList<TestPaperModel>>() {
        }.getType();
        ArrayList<TestPaperModel> item = (ArrayList<TestPaperModel>) new Gson().fromJson(prefs.getString("TEST_PAPER_LIST_SHORTENED", null), type);
        if (item == null) {
            if (getTestPaperList() != null) {
                ArrayList<TestPaperModel> testPaperModels = getTestPaperList();
                item = new ArrayList<>();
                for (TestPaperModel model : testPaperModels) {
                    // The models were just decoded from JSON, so clearing their sections does not
                    // change the stored full list under TEST_PAPER_LIST.
                    model.setTestSectionModelArrayList(new ArrayList<>());
                    item.add(model);
                }
                // Once this key is written, later calls take the fast path above. For example, two
                // calls in a row decode the full list only once.
                prefs.edit()
                    .putString("TEST_PAPER_LIST_SHORTENED", new Gson().toJson(item))
                    .apply();
            }
            if (item == null) item = new ArrayList<>();
        }
        return item;
    }

    /**
     * Unlike the other getters there is no fallback, so an unset DISCOUNT_MODEL returns null.
     * createOrder checks for this before reading the coupon code.
     */
    @Override
    public DiscountModel getDiscountModel() {
        type = new TypeToken<DiscountModel>() {
        }.getType();
        DiscountModel discount = (DiscountModel) new Gson().fromJson(prefs.getString("DISCOUNT_MODEL", null), type);
        return discount;
    }

    /**
     * Records the purchase with the server. On a 2xx response it shows a toast, then continues
     * according to paymentType. A non-2xx response shows nothing.
     */
    public void initiatePayment(CounterView view_testSeries, int modelId, int price, String itemName, String orderId, int paymentType) {
        if (!AppUtils.isNetworkAvailable(application)) return;
        api.insertPurchase(IntParser.parseInt(loginManager), modelId, "0", price, orderId, "0", "0",
                "-1").enqueue(new Callback<PaymentResponse>() {
            @Override
            public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                if (response.isSuccessful()) {
                    ToastHelper2.showToast(application, R.string.transaction_initiated, application, Toast.LENGTH_LONG);
                    // paymentType 0 chains into createOrder, and 1 reports modelId and orderId to
                    // the view. Any other value stops after the toast.
                    if (paymentType == 0)
                        createOrder(view_testSeries, modelId, price, itemName, orderId);
                    else if (paymentType == 1)
                        view_testSeries.onCounterUpdated(modelId, orderId);
                }
            }

            // Only a transport failure reaches this toast. A server error response is handled
            // silently in onResponse.
            @Override
            public void onFailure(Call<PaymentResponse> call, Throwable error) {
                ToastHelper2.showToast(application, R.string.transaction_initiation_failed, application, Toast.LENGTH_LONG);
                Timber.d("onFailure : callPaymentApi");
            }
        });
    }

    /**
     * Second payment step, reached only from a successful initiatePayment. It sends the order
     * request, and the callback object built here handles the response with the same ids and
     * price.
     */
    private void createOrder(CounterView view_testSeries, int modelId, int price, String itemName, String orderId) {
        // Resets the stored order id to "" before the request, so an id from an earlier order is
        // not left in place while this one is pending.
        SharedPreferencesHelper.saveString(prefs, "RAZORPAY_ORDER_ID", "");
        // The coupon code is sent only when a discount is cached. Otherwise "" is sent.
        // getDiscountModel decodes the cache once for the check and once for the value.
        api.createOrder(loginManager.getUserId(), modelId, price,
                getDiscountModel() != null ? getDiscountModel().getCouponCode() : "",
                "0", "0", "", "", "", "-1").enqueue(new RazorPayLeadOrderCallback(this, view_testSeries, modelId, price, itemName, orderId));
    }

    /**
     * Fetches all test series, keeps only some by price, caches the kept list under
     * TEST_SERIES_LIST and shows it. A null view is allowed, and then only the cache is updated.
     */
    public void fetchTestSeries(TestSeriesView view_testSeries) {
        // Without a network the loading indicator is hidden, if a view exists, and a no-connection
        // toast is shown before returning.
        if (!AppUtils.isNetworkAvailable(application)) {
            Timber.d("fetchTestSeries No Network");
            if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
            return;
        }
        if (AppUtils.isNullOrEmpty(base_url)) {
            api.getTestSeries(-1).enqueue(new Callback<TestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            Timber.d("Number of Test Series : %s", response.body().getData().size());
                            List<TestSeriesModel> list = new ArrayList<>();
                            for (TestSeriesModel model : response.body().getData()) {
                                // Fixed-endpoint branch only: subscribes to a Firebase messaging
                                // topic named with the "-np-" prefix plus the series slug. This
                                // happens for every series returned, including those the price
                                // filter drops.
                                FirebaseMessaging.getInstance().subscribeToTopic("com.example.app-np-" + model.getTestSeriesSlug());
                                Timber.d("Firebase Message TestSeries - %s", "com.example.app-np-" + model.getTestSeriesSlug());
                                // getPrice must be an integer string. A series is kept when its
                                // price is above 0 or exactly -3. For example, "150" and "-3" are
                                // kept, while "0" and "-1" are dropped.
                                if (Integer.parseInt(model.getPrice()) > 0 || Integer.parseInt(model.getPrice()) == -3) {
                                    list.add(model);
                                }
                            }
                            // Only the filtered list is cached, so getTestSeriesList returns the
                            // same series the view received.
                            prefs.edit()
                                .putString("TEST_SERIES_LIST", new Gson().toJson(list))
                                .apply();
                            if (view_testSeries != null) {
                                Timber.d("setTestSeries 4");
                                view_testSeries.showTestSeriesList(list);
                            }
                        }
                    } else {
                        // On a non-2xx response the loading indicator is not hidden here. Only
                        // handleLimitedError is called.
                        handleLimitedError(view_testSeries, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<TestSeriesResponseModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchTestSeries Failure : ")));
                    if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
            return;
        }
        // URL branch: base_url + "get/test_series". It uses the same price filter and cache, but
        // makes no topic subscriptions.
        api.getTestSeriesList(base_url + "get/test_series", -1).enqueue(new Callback<TestSeriesResponseModel>() {
            @Override
            public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                if (response.isSuccessful() && response.raw().code() < 300) {
                    if (response.body() != null) {
                        Timber.d("Number of Test Series : %s", response.body().getData().size());
                        List<TestSeriesModel> list = new ArrayList<>();
                        for (TestSeriesModel model : response.body().getData()) {
                            if (Integer.parseInt(model.getPrice()) > 0 || Integer.parseInt(model.getPrice()) == -3) {
                                list.add(model);
                            }
                        }
                        prefs.edit()
                            .putString("TEST_SERIES_LIST", new Gson().toJson(list))
                            .apply();
                        if (view_testSeries != null) {
                            Timber.d("setTestSeries 4");
                            view_testSeries.showTestSeriesList(list);
                        }
                    }

                } else {
                    handleLimitedError(view_testSeries, response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<TestSeriesResponseModel> call, Throwable t) {
                Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchTestSeries Failure : ")));
                if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Fetches free series and caches them unfiltered under PREVIOUS_YEAR_TEST_LIST, which
     * getPreviousYearTestSeries reads. Offline and failure handling match fetchTestSeries.
     */
    public void fetchFreeTestSeries(TestSeriesView view_testSeries) {
        if (!AppUtils.isNetworkAvailable(application)) {
            Timber.d("fetchTestSeries No Network");
            if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
            return;
        }
        if (AppUtils.isNullOrEmpty(base_url)) {
            api.getFreeTestSeries(-1).enqueue(new Callback<TestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        // A 2xx response with a null body returns without hiding the loading
                        // indicator or showing anything.
                        if (response.body() == null) return;
                        Timber.d(LogFormatter.logAndBuild("Number of Free Test Series :" + response.body().getData().size(), new Object[0], "Free Test Series :").append(response.body().getData().toString()).toString());
                        // The whole response list is stored and shown, with no price filter.
                        prefs.edit()
                            .putString("PREVIOUS_YEAR_TEST_LIST", new Gson().toJson(response.body().getData()))
                            .apply();
                        if (view_testSeries != null) {
                            Timber.d("setTestSeries 4");
                            view_testSeries.showTestSeriesList(response.body().getData());
                        }
                    } else {
                        handleLimitedError(view_testSeries, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<TestSeriesResponseModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchTestSeries Failure : ")));
                    if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
            return;
        }
        // URL branch: base_url + "get/test_series_free", with the same handling as the fixed
        // branch.
        api.getTestSeriesModel(base_url + "get/test_series_free", -1).enqueue(new Callback<TestSeriesResponseModel>() {
            @Override
            public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                if (response.isSuccessful() && response.raw().code() < 300) {
                    if (response.body() == null) return;
                    Timber.d(LogFormatter.logAndBuild("Number of Free Test Series :" + response.body().getData().size(), new Object[0], "Free Test Series :").append(response.body().getData().toString()).toString());
                    prefs.edit()
                        .putString("PREVIOUS_YEAR_TEST_LIST", new Gson().toJson(response.body().getData()))
                        .apply();
                    if (view_testSeries != null) {
                        Timber.d("setTestSeries 4");
                        view_testSeries.showTestSeriesList(response.body().getData());
                    }
                } else {
                    handleLimitedError(view_testSeries, response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<TestSeriesResponseModel> call, Throwable t) {
                Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchTestSeries Failure : ")));
                if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Fetches live series, passing 0 where the other list fetches pass -1. The result is cached
     * under LIVE_TEST_SERIES_LIST, which hasLiveTestSeries and getLiveTestSeries read.
     */
    public void fetchLiveTestSeries(TestSeriesView view_testSeries) {
        if (!AppUtils.isNetworkAvailable(application)) {
            Timber.d("fetchMyTestSeries No Network");
            if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
            return;
        }
        if (AppUtils.isNullOrEmpty(base_url)) {
            api.getLiveTestSeries(0).enqueue(new Callback<TestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                    Timber.d("fetchLiveTestSeries : " + response.raw().code());
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            Timber.d("fetchLiveTestSeries Number of Live Test Series :" + response.body().getData().size());
                            prefs.edit()
                                .putString("LIVE_TEST_SERIES_LIST", new Gson().toJson(response.body().getData()))
                                .apply();
                            if (view_testSeries != null) {
                                Timber.d("fetchLiveTestSeries ");
                                view_testSeries.showTestSeriesList(response.body().getData());
                            }
                        } else {
                            // Unlike fetchTestSeries, a null body or an error response also hides
                            // the loading indicator before any error handling.
                            if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                        }
                    } else {
                        if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                        handleLimitedError(view_testSeries, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<TestSeriesResponseModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchLiveTestSeries Failure : ")));
                    if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
            return;
        }
        // URL branch: base_url + "get/test_series_live", with the same 0 argument and handling.
        api.getTestSeriesByUrl(base_url + "get/test_series_live", 0).enqueue(new Callback<TestSeriesResponseModel>() {
            @Override
            public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                Timber.d("fetchLiveTestSeries : " + response.raw().code());
                if (response.isSuccessful() && response.raw().code() < 300) {
                    if (response.body() != null) {
                        Timber.d("fetchLiveTestSeries Number of Live Test Series :" + response.body().getData().size());
                        prefs.edit()
                            .putString("LIVE_TEST_SERIES_LIST", new Gson().toJson(response.body().getData()))
                            .apply();
                        if (view_testSeries != null) {
                            Timber.d("fetchLiveTestSeries ");
                            view_testSeries.showTestSeriesList(response.body().getData());
                        }
                    } else {
                        if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                    }
                } else {
                    if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                    handleLimitedError(view_testSeries, response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<TestSeriesResponseModel> call, Throwable t) {
                Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchLiveTestSeries Failure : ")));
                if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Fetches the current user's purchased series, caches them under MY_TEST_SERIES_LIST, shows
     * them, then subscribes to a messaging topic for each one.
     */
    public void fetchMyTestSeries(TestSeriesView view_testSeries) {
        if (!AppUtils.isNetworkAvailable(application)) {
            Timber.d("fetchMyTestSeries No Network");
            if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
            return;
        }
        // The user id must be a decimal integer string. It is parsed before either branch, so a
        // bad id throws before any request is made.
        int userId = Integer.parseInt(loginManager.getUserId());
        if (AppUtils.isNullOrEmpty(base_url)) {
            api.getPurchasedTestSeries(userId).enqueue(new Callback<TestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            Timber.d("Number of My Test Series :" + response.body().getData().size());
                            prefs.edit()
                                .putString("MY_TEST_SERIES_LIST", new Gson().toJson(response.body().getData()))
                                .apply();
                            if (view_testSeries != null) {
                                Timber.d("setTestSeries 3");
                                view_testSeries.showTestSeriesList(response.body().getData());
                            }
                            // Runs after the list is shown. It uses the "com.example.app-" prefix
                            // without "-np-", so these topics differ from those made in
                            // fetchTestSeries for the same slug.
                            for (TestSeriesModel model : response.body().getData()) {
                                FirebaseMessaging.getInstance().subscribeToTopic("com.example.app-" + model.getTestSeriesSlug());
                                Timber.d("Firebase Message TestSeries - %s", "com.example.app-" + model.getTestSeriesSlug());
                            }
                        }
                    } else {
                        handleLimitedError(view_testSeries, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<TestSeriesResponseModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchMyTestSeries Failure : ")));
                    if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
            return;
        }
        // URL branch: base_url + "get/purchasedtest_series". It caches, shows and subscribes in
        // the same way.
        api.getPurchasedTestSeriesByUrl(base_url + "get/purchasedtest_series", userId).enqueue(new Callback<TestSeriesResponseModel>() {
            @Override
            public void onResponse(Call<TestSeriesResponseModel> call, Response<TestSeriesResponseModel> response) {
                if (response.isSuccessful() && response.raw().code() < 300) {
                    if (response.body() != null) {
                        Timber.d("Number of My Test Series :" + response.body().getData().size());
                        prefs.edit()
                            .putString("MY_TEST_SERIES_LIST", new Gson().toJson(response.body().getData()))
                            .apply();
                        if (view_testSeries != null) {
                            Timber.d("setTestSeries 3");
                            view_testSeries.showTestSeriesList(response.body().getData());
                        }
                        for (TestSeriesModel model : response.body().getData()) {
                            FirebaseMessaging.getInstance().subscribeToTopic("com.example.app-" + model.getTestSeriesSlug());
                            Timber.d("Firebase Message TestSeries - %s", "com.example.app-" + model.getTestSeriesSlug());
                        }
                    }
                } else {
                    handleLimitedError(view_testSeries, response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<TestSeriesResponseModel> call, Throwable t) {
                Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchMyTestSeries Failure : ")));
                if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Fetches quiz series and passes them straight to the view without caching them. When offline,
     * the view is cast to RetryableView, so the caller must pass one in that case. The failure
     * path null-checks the view, but the response path does not.
     */
    public void fetchQuizTestSeries(TestSeriesView view_testSeries) {
        if (!AppUtils.isNetworkAvailable(application)) {
            ((RetryableView)view_testSeries).hideTestSeriesLoading();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
            return;
        }
        if (AppUtils.isNullOrEmpty(base_url)) {
            api.getQuizTestSeries(-1).enqueue(new Callback<QuizTestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<QuizTestSeriesResponseModel> call, Response<QuizTestSeriesResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            view_testSeries.showQuizTestSeries(response.body().getData());
                        }
                    } else {
                        handleLimitedError(view_testSeries, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<QuizTestSeriesResponseModel> call, Throwable t) {
                    if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
            return;
        }
        // URL branch: base_url + "get/quiz_test_series", with the same -1 argument and handling.
        api.getQuizTestSeriesByUrl(base_url + "get/quiz_test_series", -1).enqueue(new Callback<QuizTestSeriesResponseModel>() {
            @Override
            public void onResponse(Call<QuizTestSeriesResponseModel> call, Response<QuizTestSeriesResponseModel> response) {
                if (response.isSuccessful() && response.raw().code() < 300) {
                    if (response.body() != null) {
                        view_testSeries.showQuizTestSeries(response.body().getData());
                    }
                } else {
                    handleLimitedError(view_testSeries, response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<QuizTestSeriesResponseModel> call, Throwable t) {
                if (view_testSeries != null) view_testSeries.hideTestSeriesLoading();
                ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Loads the titles, PDFs and subjective items of one series. Both test_series_id and filter
     * must be integer strings. When offline, the view is used without a null check.
     */
    public void fetchTestTitles(TestView view_testSeries, String test_series_id, String filter) {
        if (!AppUtils.isNetworkAvailable(application)) {
            Timber.d("fetchTestTitle No Network");
            view_testSeries.hideTestLoading();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
            return;
        }
        if (AppUtils.isNullOrEmpty(base_url)) {
            api.getTestTitleList1(-1, Integer.parseInt(test_series_id),
                Integer.parseInt(loginManager.getUserId()), Integer.parseInt(filter)).enqueue(new Callback<TestTitleResponseModel>() {
                @Override
                public void onResponse(Call<TestTitleResponseModel> call, Response<TestTitleResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            Timber.d("Number of Test Title :%s", response.body().getTestTitleModelList().size());
                            Timber.d("Checking Now :%s", response.body().getTestPdfModelList() == null ? 0 : response.body().getTestPdfModelList().size());
                            // Two keys are written: TEST_TITLE_LIST holds only the title list, and
                            // TEST_TITLE_RESPONSE holds the whole response that the three
                            // title-response getters read.
                            prefs.edit().putString("TEST_TITLE_LIST", new Gson().toJson(response.body().getTestTitleModelList())).apply();
                            prefs.edit().putString("TEST_TITLE_RESPONSE", new Gson().toJson(response.body())).apply();
                            // The PDF and subjective lists go through AppUtils.isListEmpty, so the
                            // view gets a new empty list in place of an empty or missing one. The
                            // title list is passed as received.
                            if (view_testSeries != null)
                                view_testSeries.showTestContents(response.body().getTestTitleModelList(),
                                    AppUtils.isListEmpty(response.body().getTestPdfModelList()) ? new ArrayList<>() : response.body().getTestPdfModelList(),
                                    AppUtils.isListEmpty(response.body().getTestSubjectiveList()) ? new ArrayList<>() : response.body().getTestSubjectiveList());
                        }
                    } else {
                        handleLimitedError(view_testSeries, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<TestTitleResponseModel> call, Throwable t) {
                    Timber.d("fetchTestTitle Failure : %s", t.toString());
                    if (view_testSeries != null) view_testSeries.hideTestLoading();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
            return;
        }
        // URL branch: base_url + "get/test_titleV2". It writes the same two keys and makes the
        // same view call.
        api.getTestTitleList(base_url + "get/test_titleV2", -1, Integer.parseInt(test_series_id),
            Integer.parseInt(loginManager.getUserId()), Integer.parseInt(filter)).enqueue(new Callback<TestTitleResponseModel>() {
            @Override
            public void onResponse(Call<TestTitleResponseModel> call, Response<TestTitleResponseModel> response) {
                if (response.isSuccessful() && response.raw().code() < 300) {
                    if (response.body() != null) {
                        Timber.d("Number of Test Title :%s", response.body().getTestTitleModelList().size());
                        Timber.d("Checking Now :%s", response.body().getTestPdfModelList() == null ? 0 : response.body().getTestPdfModelList().size());
                        prefs.edit().putString("TEST_TITLE_LIST", new Gson().toJson(response.body().getTestTitleModelList())).apply();
                        prefs.edit().putString("TEST_TITLE_RESPONSE", new Gson().toJson(response.body())).apply();
                        if (view_testSeries != null)
                            view_testSeries.showTestContents(response.body().getTestTitleModelList(),
                                AppUtils.isListEmpty(response.body().getTestPdfModelList()) ? new ArrayList<>() : response.body().getTestPdfModelList(),
                                AppUtils.isListEmpty(response.body().getTestSubjectiveList()) ? new ArrayList<>() : response.body().getTestSubjectiveList());
                    }
                } else {
                    handleLimitedError(view_testSeries, response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<TestTitleResponseModel> call, Throwable t) {
                Timber.d("fetchTestTitle Failure : %s", t.toString());
                if (view_testSeries != null) view_testSeries.hideTestLoading();
                ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Fetches the series linked to a course for the current user and shows them without caching.
     * The offline path casts the view to CourseTestSeriesFragment, while the failure path calls
     * hideCourseTestSeries through the interface.
     */
    public void fetchTestSeriesByCourse(CourseTestSeriesView view_testSeries, String course_id) {
        if (!AppUtils.isNetworkAvailable(application)) {
            Timber.d("No Network");
            ((CourseTestSeriesFragment) view_testSeries).hideCourseTestSeries();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
            return;
        }
        if (AppUtils.isNullOrEmpty(base_url)) {
            api.getCourseTestSeries(-1, loginManager
                    .getUserId(), course_id).enqueue(new Callback<CourseTestSeriesResponseModel>() {
                @Override
                public void onResponse(Call<CourseTestSeriesResponseModel> call, Response<CourseTestSeriesResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            view_testSeries.showCourseTestSeries(response.body().getData());
                        }
                    } else {
                        handleLimitedError(view_testSeries, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<CourseTestSeriesResponseModel> call, Throwable t) {
                    Timber.d("Failure : %s", t.toString());
                    view_testSeries.hideCourseTestSeries();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
            return;
        }
        // URL branch: base_url + "get/test_seriesbycourseid", with the same arguments and
        // handling.
        api.getCourseTestSeriesByUrl(base_url+"get/test_seriesbycourseid", -1, loginManager
                .getUserId(), course_id).enqueue(new Callback<CourseTestSeriesResponseModel>() {
            @Override
            public void onResponse(Call<CourseTestSeriesResponseModel> call, Response<CourseTestSeriesResponseModel> response) {
                if (response.isSuccessful() && response.raw().code() < 300) {
                    if (response.body() != null) {
                        view_testSeries.showCourseTestSeries(response.body().getData());
                    }
                } else {
                    handleLimitedError(view_testSeries, response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<CourseTestSeriesResponseModel> call, Throwable t) {
                Timber.d("Failure : %s", t.toString());
                view_testSeries.hideCourseTestSeries();
                ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Loads one series by id, stores it as the selected series and shows it. When the deep-link
     * flag is set, it also tells counterView whether the series is paid. When offline, the view is
     * cast to NewTestTitleActivity.
     */
    public void fetchTestSeriesById(TestView view, int testSeriesId, final CounterView counterView) {
        if (!AppUtils.isNetworkAvailable(application)) {
            Timber.d("fetchTestSeriesById No Network");
            if (view != null) ((NewTestTitleActivity) view).hideTestLoading();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
            return;
        }
        if (AppUtils.isNullOrEmpty(base_url)) {
            api.getTestSeriesDetail(testSeriesId).enqueue(new Callback<TestSeriesByIdResponseModel>() {
                @Override
                public void onResponse(Call<TestSeriesByIdResponseModel> call, Response<TestSeriesByIdResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        // The body is read without a null check. The store comes before the view
                        // call, so getSelectedTestSeries already returns this series when
                        // showTestSeries runs.
                        saveSelectedTestSeries(response.body().getTestSeriesModel());
                        if (view != null) view.showTestSeries(response.body().getTestSeriesModel());
                        // Matches "true" in any letter case. An unset key defaults to "false", and
                        // then counterView is not touched.
                        if ("true".equalsIgnoreCase(deepLinkPreference.getString("isdeeplink", "false"))) {
                            saveSelectedTestSeries(response.body().getTestSeriesModel());
                            counterView.showCounterMessage(response.body().getTestSeriesModel().isPaid());
                        }
                    } else {
                        // Error codes go to counterView, not to view.
                        handleLimitedError(counterView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<TestSeriesByIdResponseModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchTestSeriesById Failure : ")));
                    if (view != null) view.hideTestLoading();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
            return;
        }
        // URL branch: base_url + "Test_Series/test_series_by_id", with the same store, show and
        // deep-link steps.
        api.getTestSeriesById(base_url+"Test_Series/test_series_by_id", testSeriesId).enqueue(new Callback<TestSeriesByIdResponseModel>() {
            @Override
            public void onResponse(Call<TestSeriesByIdResponseModel> call, Response<TestSeriesByIdResponseModel> response) {
                if (response.isSuccessful() && response.raw().code() < 300) {
                    saveSelectedTestSeries(response.body().getTestSeriesModel());
                    if (view != null) view.showTestSeries(response.body().getTestSeriesModel());
                    if ("true".equalsIgnoreCase(deepLinkPreference.getString("isdeeplink", "false"))) {
                        saveSelectedTestSeries(response.body().getTestSeriesModel());
                        counterView.showCounterMessage(response.body().getTestSeriesModel().isPaid());
                    }
                } else {
                    handleLimitedError(counterView, response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<TestSeriesByIdResponseModel> call, Throwable t) {
                Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchTestSeriesById Failure : ")));
                if (view != null) view.hideTestLoading();
                ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Loads the subjects of one series, caches them under TEST_SERIES_SUBJECT and shows them.
     * Unlike the other fetches, errors go through handleErrorResponse with a numeric code.
     */
    public void fetchTestSeriesSubjects(final TestSeriesSubjectView view_testSeriesSubject, String testSeriesId) {
        if (!AppUtils.isNetworkAvailable(application)) {
            // Without a network, code 1001 is passed to handleErrorResponse, and showProgress is
            // never called.
            handleErrorResponse(view_testSeriesSubject, 1001);
            return;
        }
        // The progress indicator appears only once the network check has passed and just before a
        // request is queued.
        view_testSeriesSubject.showProgress();
        if (AppUtils.isNullOrEmpty(base_url)) {
            api.getTestSeriesSubjects(testSeriesId).enqueue(new Callback<TestSeriesSubjectResponseModel>() {
                @Override
                public void onResponse(Call<TestSeriesSubjectResponseModel> call, Response<TestSeriesSubjectResponseModel> response) {
                    view_testSeriesSubject.showNoInternet();
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            prefs.edit()
                                .putString("TEST_SERIES_SUBJECT", new Gson().toJson(response.body().getData()))
                                .apply();
                            view_testSeriesSubject.showTestSeriesSubjects(response.body().getData());
                        }
                    } else {
                        handleErrorResponse(view_testSeriesSubject, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<TestSeriesSubjectResponseModel> call, Throwable t) {
                    view_testSeriesSubject.showNoInternet();
                    // A transport failure is reported as code 500, after showNoInternet.
                    handleErrorResponse(view_testSeriesSubject, 500);
                }
            });
            return;
        }
        // URL branch: base_url + "get/testseries_subjects", with the same order of view calls.
        api.getTestSeriesSubjectByUrl1(base_url + "get/testseries_subjects", testSeriesId).enqueue(new Callback<TestSeriesSubjectResponseModel>() {
            @Override
            public void onResponse(Call<TestSeriesSubjectResponseModel> call, Response<TestSeriesSubjectResponseModel> response) {
                view_testSeriesSubject.showNoInternet();
                if (response.isSuccessful() && response.raw().code() < 300) {
                    if (response.body() != null) {
                        prefs.edit()
                            .putString("TEST_SERIES_SUBJECT", new Gson().toJson(response.body().getData()))
                            .apply();
                        view_testSeriesSubject.showTestSeriesSubjects(response.body().getData());
                    }
                } else {
                    handleErrorResponse(view_testSeriesSubject, response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<TestSeriesSubjectResponseModel> call, Throwable t) {
                view_testSeriesSubject.showNoInternet();
                handleErrorResponse(view_testSeriesSubject, 500);
            }
        });
    }

    /**
     * Reloads the contents of a series, passing by as the filter. When refreshing is true, the
     * view's refresh indicator is turned on here and turned off in every callback outcome.
     * series.getId() must be an integer string.
     */
    public void fetchTestTitlesForSeries(TestView view_testSeries, TestSeriesModel series, boolean refreshing, int by) {
        if (!AppUtils.isNetworkAvailable(application)) {
            Timber.d("fetchTestTitle No Network");
            view_testSeries.hideTestLoading();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
            return;
        }
        // Runs after the offline check, so the offline return never leaves the refresh indicator
        // on.
        if (refreshing) view_testSeries.setTestRefreshing(true);
        if (AppUtils.isNullOrEmpty(base_url)) {
            api.getTestTitleList1(-1, Integer.parseInt(series.getId()),
                    Integer.parseInt(loginManager.getUserId()), by).enqueue(new Callback<TestTitleResponseModel>() {
                @Override
                public void onResponse(Call<TestTitleResponseModel> call, Response<TestTitleResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                        // Only TEST_TITLE_RESPONSE is written here. TEST_TITLE_LIST keeps whatever
                        // fetchTestTitles last stored.
                        prefs.edit()
                            .putString("TEST_TITLE_RESPONSE", new Gson().toJson(response.body()))
                            .apply();
                        view_testSeries.showTestContents(response.body().getTestTitleModelList(),
                                AppUtils.isListEmpty(response.body().getTestPdfModelList()) ? new ArrayList<>() : response.body().getTestPdfModelList(),
                                AppUtils.isListEmpty(response.body().getTestSubjectiveList()) ? new ArrayList<>() : response.body().getTestSubjectiveList());
                        }
                    } else {
                        handleLimitedError(view_testSeries, response.raw().code());
                    }
                    // Placed after both the success and the error branch, so any response ends the
                    // refresh, including a 2xx response with a null body.
                    if (refreshing)
                        view_testSeries.setTestRefreshing(false);
                }

                @Override
                public void onFailure(Call<TestTitleResponseModel> call, Throwable t) {
                    Timber.d("fetchTestTitle Failure : %s", t.toString());
                    view_testSeries.hideTestLoading();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                    // The failure path also ends the refresh, after hiding the loading indicator
                    // and showing the server-error toast.
                    if (refreshing)
                        view_testSeries.setTestRefreshing(false);
                }
            });
            return;
        }
        // URL branch: base_url + "get/test_titleV2", the same endpoint that fetchTestTitles uses,
        // with by as the last argument.
        api.getTestTitleList(base_url + "get/test_titleV2", -1, Integer.parseInt(series.getId()),
                Integer.parseInt(loginManager.getUserId()), by).enqueue(new Callback<TestTitleResponseModel>() {
            @Override
            public void onResponse(Call<TestTitleResponseModel> call, Response<TestTitleResponseModel> response) {
                if (response.isSuccessful() && response.raw().code() < 300) {
                    if (response.body() != null) {
                    prefs.edit()
                        .putString("TEST_TITLE_RESPONSE", new Gson().toJson(response.body()))
                        .apply();
                    view_testSeries.showTestContents(response.body().getTestTitleModelList(),
                            AppUtils.isListEmpty(response.body().getTestPdfModelList()) ? new ArrayList<>() : response.body().getTestPdfModelList(),
                            AppUtils.isListEmpty(response.body().getTestSubjectiveList()) ? new ArrayList<>() : response.body().getTestSubjectiveList());
                    }
                } else {
                    handleLimitedError(view_testSeries, response.raw().code());
                }
                // Same reset as in the fixed branch: it runs for every response, whatever its
                // status.
                if (refreshing)
                    view_testSeries.setTestRefreshing(false);
            }

            @Override
            public void onFailure(Call<TestTitleResponseModel> call, Throwable t) {
                Timber.d("fetchTestTitle Failure : %s", t.toString());
                view_testSeries.hideTestLoading();
                ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                if (refreshing)
                    view_testSeries.setTestRefreshing(false);
            }
        });
    }
}
