/*
 * Loads course data from the REST API through Retrofit, caches each result as Gson JSON in the
 * app's SharedPreferences, and hands it to callers through view-contract callbacks or public
 * LiveData fields. A fetch method checks the network first and then enqueues the call. On a 2xx
 * response it writes the cache, notifies the view, and in some methods subscribes the device to
 * one Firebase Messaging topic per course slug. Failures end in a toast and an empty-state call.
 * The getter methods read the same preference keys back, so they only return what an earlier fetch
 * or save stored. Payment runs insertPurchase first and, for action 0, then createOrder, whose
 * order id is kept in preferences.
 */
package app.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.AppApiService;
import app.contract.BaseView;
import app.contract.CategoryView;
import app.contract.CourseActivityView;
import app.contract.CourseDetailView;
import app.contract.CourseCategoriesView;
import app.contract.CourseListLoadView;
import app.contract.GoogleDriveView;
import app.contract.TeacherCourseListView;
import app.contract.TeacherPaidCourseView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;
import app.listeners.IntParser;
import app.listeners.LogFormatter;
import app.listeners.SharedPreferencesHelper;
import app.listeners.ThrowableMessages;
import app.listeners.ToastHelper2;
import timber.log.Timber;
import com.google.gson.reflect.TypeToken;
import util.UrlBuilder;
import com.google.gson.reflect.TypeToken;
import app.ui.AllCourseFragment;
import app.ui.MyCourseFragment;
import app.ui.TeacherCoursesFragment;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.ExampurStyleCourseActivity;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.GoogleDriveCourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.OfflineCenterCourseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PurchaseModel;
import com.tornevo.core.model.PurchaseType;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StoreOrderModel;
import com.tornevo.core.model.TeacherPaidCourseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.google.firebase.messaging.FirebaseMessaging;
import com.reed.learning.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Relies on BaseViewModel for the application field, for handleLimitedError, and for the
 * getDiscountModel declaration overridden below. Every view passed to a method is held by the
 * enqueued callback until the request ends, and that callback calls it then.
 */
public class CourseViewModel extends BaseViewModel {

    /**
     * Set only by fetchAllCoursesAndSubscribe, with the whole response rather than just its data
     * list.
     */
    public MutableLiveData<CourseResponseModel> allCoursesLiveData = new MutableLiveData<>();
    /**
     * The only place where fetchGoogleDriveCourses publishes its results, apart from the
     * GOOGLE_DRIVE_COURSE_LIST preference.
     */
    public MutableLiveData<GoogleDriveCourseListResponse> googleDriveCoursesLiveData = new MutableLiveData<>();
    /**
     * Filled by fetchAllTeacherCourses. fetchTeacherCourses calls the same endpoint but never
     * posts here.
     */
    public MutableLiveData<TeacherPaidCourseResponseModel> teacherPaidCoursesLiveData = new MutableLiveData<>();
    /**
     * Filled by fetchTeacherGoogleDriveCourses after each successful response.
     */
    public MutableLiveData<GoogleDriveCourseListResponse> teacherGoogleDriveCoursesLiveData = new MutableLiveData<>();
    /**
     * Written by fetchSubCategory. getSubCategoryCourses resets it to null before each fetch or
     * cache replay, so an observer first sees null and then the response for the requested book
     * id.
     */
    public MutableLiveData<CourseSubCategoryResponse> subCategoryLiveData = new MutableLiveData<>();
    /**
     * Keyed by book id. An entry is added on every successful fetchSubCategory and is never
     * removed here. getSubCategoryCourses checks it to choose between a network fetch and a cache
     * replay.
     */
    public HashMap<String, CourseSubCategoryResponse> subCategoryCache = new HashMap<>();
    /**
     * Written by fetchBookSubCategory, which uses a different endpoint from the plain sub-category
     * fetch.
     */
    public MutableLiveData<CourseSubCategoryResponse> bookSubCategoryLiveData = new MutableLiveData<>();
    public MutableLiveData<List<GoogleDriveCourseModel>> googleDriveCoursesList=new MutableLiveData<>();
    /**
     * Book id to response pairs stored by fetchBookSubCategory before it posts to
     * bookSubCategoryLiveData.
     */
    public HashMap<String, CourseSubCategoryResponse> bookSubCategoryCache = new HashMap<>();
    public HashMap<String, List<GoogleDriveCourseModel>> googleDriveCoursesCache = new HashMap<>();
    /**
     * Receives the category list from fetchCategories, which also writes ALL_CATEGORIES_LIST.
     */
    public MutableLiveData<List<CourseCategoryItem>> categoriesLiveData = new MutableLiveData<>();
    /**
     * A separate preferences file. The course-by-id fetches read its "isdeeplink" entry as a
     * string and treat only "true" as set.
     */
    public SharedPreferences deepLinkPreferences;
    /**
     * Scratch field that every cache reader overwrites with its own Gson type just before parsing.
     * After a call it holds only the type of the most recent read, so no caller should rely on its
     * value.
     */
    public Type listType;
    // the type token screens set before reading a cached model from prefs
    public Type type;
    /**
     * Taken once from the ApiClient singleton. Every request in this class goes through it.
     */
    public AppApiService apiService;
    public SharedPreferences sharedPreferences;
    /**
     * A single editor created once and reused everywhere. Puts from different methods pile up in
     * it until the next commit or apply on it, which then writes all of them together.
     */
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Supplies the user id that every user-scoped request and every purchase call sends.
     */
    public LoginSessionStore userSession;

    public CourseViewModel(Application application) {
        super(application);
        apiService = ApiClient.getInstance().getApiService();
        sharedPreferences = AppUtils.getAppPreferences(this.application);
        deepLinkPreferences = application.getSharedPreferences("IS_DEEP_LINK", Context.MODE_PRIVATE);
        // Must come after sharedPreferences is assigned, because the editor is created from that
        // instance.
        preferencesEditor = sharedPreferences.edit();
        userSession = new LoginSessionStore(this.application);
        sharedPreferences.getString("SELECTED_STACK", "");
    }


    /**
     * Requests the user's courses from the given offset, shows them, and subscribes to one topic
     * per course. Unlike fetchMyCoursesByUser it does not write MY_COURSE_LIST, so getMyCourses
     * never sees these results.
     */
    public void fetchMyCourses(int offset, CourseListLoadView courseListLoadView) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getMyCourse(userSession.getUserId(), offset).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    // isSuccessful already means a 2xx status, and the raw code is the same
                    // status, so this branch runs only for codes 200 to 299.
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            Timber.d("Number of My Course :%s", response.body().getData().size());
                        }
                        if (courseListLoadView != null)
                            ((CourseListLoadView) courseListLoadView).showFilteredCourses(response.body().getData());

                        // Topic bookkeeping runs only when a body with a data list arrived. Any
                        // other success response skips the subscriptions.
                        if (response.body() != null && response.body().getData() != null) {
                            Type listType = new TypeToken<List<String>>() {
                            }.getType();
                            // With no stored value the default is null, and Gson returns null for
                            // null input, so the next check starts a new list.
                            List<String> storedTopics = new Gson().fromJson(sharedPreferences.getString("FIREBASE_SUBSCRIBED_COURSES", null), listType);
                            if (storedTopics == null) {
                                storedTopics = new ArrayList<>();
                            }
                            // Appends without checking for entries already present. Each
                            // successful call grows the stored list by one entry per returned
                            // course, for example three courses fetched twice gives six entries.
                            for (CourseModel model : response.body().getData()) {
                                // subscribeToTopic returns a task that is not awaited here. The
                                // topic is recorded in preferences whether or not that
                                // subscription later succeeds.
                                FirebaseMessaging.getInstance().subscribeToTopic(new StringBuilder("com.reed.learning-").append(model.getCourseSlug()).toString());
                                // The recorded string is the builder returned by
                                // LogFormatter.logAndBuild with the slug appended to it.
                                String topic = LogFormatter.logAndBuild("Slug :com.reed.learning-" + model.getCourseSlug(), new Object[0], "com.reed.learning-").append(model.getCourseSlug()).toString();
                                storedTopics.add(topic);
                            }
                            // Uses a new editor with apply, not the shared preferencesEditor, so
                            // any puts waiting in the shared editor are not written by this line.
                            sharedPreferences.edit().putString("FIREBASE_SUBSCRIBED_COURSES", new Gson().toJson(storedTopics)).apply();
                        }
                    } else {
                        // Any non-2xx status goes to the base class handler together with the
                        // view, which may be null here.
                        handleLimitedError(courseListLoadView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d("fetchMyCourses Failure : %s", t.toString());
                    if (courseListLoadView != null) {
                        ((CourseListLoadView) courseListLoadView).showCourseEmpty();
                    }
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchMyCourses No Network");
            // The cast means that on the no-network path a non-null view must be a
            // MyCourseFragment, or a ClassCastException is thrown.
            if (courseListLoadView != null) {
                ((MyCourseFragment) courseListLoadView).showCourseEmpty();
            }
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    public void fetchAllCourses(CourseListLoadView courseListLoadView, String baseUrl) {
        if (AppUtils.isNetworkAvailable(application)) {
            String url = !baseUrl.endsWith("/") ? UrlBuilder.concat(baseUrl, "/") : baseUrl;
            apiService.getCoursesByUrl(url + "get/courselist").enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null) {
                            Timber.d("Number of Course :%s", response.body().getData().size());
                        }

                        // ALL_COURSE_LIST is the key read back by getAllCourses and
                        // getCoursesByExamCategory.
                        preferencesEditor.putString("ALL_COURSE_LIST", new Gson().toJson(response.body().getData()));

                        // commit writes synchronously before the view is handed the same list, so
                        // a read from inside showFilteredCourses already sees the new cache.
                        preferencesEditor.commit();

                        courseListLoadView.showFilteredCourses(response.body().getData());
                    } else {
                        handleLimitedError(courseListLoadView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d("fetchAllCourses Failure : %s", t.toString());
                    courseListLoadView.showCourseEmpty();
                    courseListLoadView.hideCourses();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchAllCourses No Network");
            // The no-network path casts, so the view must be an AllCourseFragment there.
            AllCourseFragment fragment = (AllCourseFragment) courseListLoadView;
            fragment.hideCourses();
            fragment.showCourseEmpty();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Fetches the subscription course list, caches it under ALL_COURSE_SUB_LIST for
     * getSubCoursesByExamCategory and getAllSubCourses, and passes it to showCourses rather than
     * showFilteredCourses.
     */
    public void fetchSubscriptionCourses(CourseListLoadView courseListLoadView) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getSubscriptionCourseList().enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null) {
                            Timber.d("Number of Course :%s", response.body().getData().size());
                        }

                        preferencesEditor.putString("ALL_COURSE_SUB_LIST", new Gson().toJson(response.body().getData()));
                        preferencesEditor.commit();
                        if (courseListLoadView != null) {
                            courseListLoadView.showCourses(response.body().getData());
                        }

                    } else {
                        // This call has no null check, unlike the success and failure paths, so a
                        // non-2xx response needs a non-null view.
                        courseListLoadView.showCourseEmpty();
                        handleLimitedError(courseListLoadView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d("fetchSubscriptionCourses Failure : %s", t.toString());
                    if (courseListLoadView != null) {
                        courseListLoadView.showCourseEmpty();
                        courseListLoadView.hideCourses();
                    }

                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchSubscriptionCourses No Network");
            if (courseListLoadView != null) {
                courseListLoadView.hideCourses();
                courseListLoadView.showCourseEmpty();
            }

            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Reads the list written by fetchAllCourses, fetchAllCoursesAndSubscribe or
     * fetchTeacherCourses, whichever stored it last. A missing key yields "", which Gson turns
     * into null, so the result is an empty list rather than null.
     */
    public List<CourseModel> getAllCourses() {
        listType = new TypeToken<List<CourseModel>>() {
        }.getType();
        List<CourseModel> response = new Gson().fromJson(sharedPreferences.getString("ALL_COURSE_LIST", ""), listType);
        if (response == null) {
            response = new ArrayList<>();
        }
        return response;
    }

    /**
     * Chooses among three paths. If nothing is published yet, it fetches. If a value is published
     * but this book id has no cache entry, it clears the value and fetches. Otherwise it clears
     * the value and replays the cache. Example: first call with "12" fetches, then "15" clears and
     * fetches, then "12" replays. A cached id is replayed only while some value is already
     * published.
     */
    public LiveData<CourseSubCategoryResponse> getSubCategoryCourses(String bookId) {
        if (subCategoryLiveData.getValue() == null) {
            fetchSubCategory(bookId);
        } else if (subCategoryLiveData.getValue() != null && !subCategoryCache.containsKey(bookId)) {
            // Clearing first means observers do not keep showing the previous book's
            // sub-categories while the new request is in flight.
            subCategoryLiveData.setValue(null);
            fetchSubCategory(bookId);
        } else {
            subCategoryLiveData.setValue(null);
            // Already cached: publish the stored response (setValue needs the main thread)
            new CourseFilterTask(this, bookId, 0).call();
        }
        return subCategoryLiveData;
    }

    /**
     * Filters the ALL_COURSE_LIST cache by exam category without regard to case, so "ssc" matches
     * "SSC". Every stored course must carry a non-null exam category, because equalsIgnoreCase is
     * called on it.
     */
    public List<CourseModel> getCoursesByExamCategory(String category) {
        listType = new TypeToken<List<CourseModel>>() {
        }.getType();
        List<CourseModel> response = new Gson().fromJson(sharedPreferences.getString("ALL_COURSE_LIST", ""), listType);
        if (response == null) {
            response = new ArrayList<>();
        }
        List<CourseModel> tempCourse = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            if (response.get(i).getExamCategory().equalsIgnoreCase(category)) {
                tempCourse.add(response.get(i));
            }
        }
        return tempCourse;
    }

    /**
     * Reads the categories written by fetchCategories or fetchCategoriesWithCallback.
     * AppUtils.isListEmpty also swaps a null result for a new empty list.
     */
    public List<CourseCategoryItem> getCategories() {
        listType = new TypeToken<List<CourseCategoryItem>>() {
        }.getType();
        List<CourseCategoryItem> response = new Gson().fromJson(sharedPreferences.getString("ALL_CATEGORIES_LIST", ""), listType);
        if (AppUtils.isListEmpty(response)) {
            response = new ArrayList<>();
        }
        return response;
    }

    /**
     * Stores the response for this book id and then publishes it. A non-2xx response is dropped
     * with no toast or view call, and there is no view parameter to notify.
     */
    public void fetchBookSubCategory(String bookId) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getGDCoureSubCategoriesByExams(bookId).enqueue(new Callback<CourseSubCategoryResponse>() {
                @Override
                public void onResponse(Call<CourseSubCategoryResponse> call, Response<CourseSubCategoryResponse> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            bookSubCategoryCache.put(bookId, response.body());
                            bookSubCategoryLiveData.setValue(response.body());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CourseSubCategoryResponse> call, Throwable t) {
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Reads MY_COURSE_LIST, which only fetchMyCoursesByUser writes. The result is empty until that
     * fetch has succeeded once.
     */
    public List<CourseModel> getMyCourses() {
        listType = new TypeToken<List<CourseModel>>() {
        }.getType();
        List<CourseModel> response = new Gson().fromJson(sharedPreferences.getString("MY_COURSE_LIST", ""), listType);
        if (response == null) {
            response = new ArrayList<>();
        }
        return response;
    }

    /**
     * Reads one object, not a list, so listType briefly holds a non-list type. After
     * clearSelectedBookUser removes the key, this returns a fresh StoreOrderModel instead of null.
     */
    public StoreOrderModel getSelectedStoreOrder() {
        listType = new TypeToken<StoreOrderModel>() {
        }.getType();
        StoreOrderModel response = new Gson().fromJson(sharedPreferences.getString("SELECTED_BOOK_USER_MODEL", ""), listType);
        if (response == null) {
            response = new StoreOrderModel();
        }
        return response;
    }

    /**
     * Reads the model written by saveSelectedCourse. A missing key gives a new empty CourseModel,
     * so callers never receive null.
     */
    public CourseModel getSelectedCourse() {
        listType = new TypeToken<CourseModel>() {
        }.getType();
        CourseModel response = new Gson().fromJson(sharedPreferences.getString("SELECTED_COURSE", ""), listType);
        if (response == null) {
            response = new CourseModel();
        }
        return response;
    }

    /**
     * Performs the same read as getSelectedCourse but pushes the result straight into the view on
     * the calling thread.
     */
    public void loadSelectedCourse(CourseDetailView courseView) {
        listType = new TypeToken<CourseModel>() {
        }.getType();
        CourseModel response = new Gson().fromJson(sharedPreferences.getString("SELECTED_COURSE", ""), listType);
        if (response == null) {
            response = new CourseModel();
        }
        courseView.showCourseDetail(response);
    }

    /**
     * Reads SELECTED_OFFLINE_COURSE and falls back to a new OfflineCenterCourseModel when that key
     * holds nothing.
     */
    public OfflineCenterCourseModel getSelectedOfflineCourse() {
        listType = new TypeToken<OfflineCenterCourseModel>() {
        }.getType();
        OfflineCenterCourseModel response = new Gson().fromJson(sharedPreferences.getString("SELECTED_OFFLINE_COURSE", ""), listType);
        if (response == null) {
            response = new OfflineCenterCourseModel();
        }
        return response;
    }

    /**
     * Reads SELECTED_TEACHER_COURSE and passes it to the view, using an empty model when nothing
     * is stored.
     */
    public void loadSelectedTeacherCourse(TeacherPaidCourseView itemView) {
        listType = new TypeToken<TeacherPaidCourseModel>() {
        }.getType();
        TeacherPaidCourseModel response = new Gson().fromJson(sharedPreferences.getString("SELECTED_TEACHER_COURSE", ""), listType);
        if (response == null) {
            response = new TeacherPaidCourseModel();
        }
        itemView.showTeacherPaidCourse(response);
    }

    /**
     * The cache entry is written before setValue, so an observer that calls getSubCategoryCourses
     * again for the same id already finds it cached. Non-2xx responses are dropped silently.
     */
    public void fetchSubCategory(String bookId) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getCoureSubCategoriesByExams(bookId).enqueue(new Callback<CourseSubCategoryResponse>() {
                @Override
                public void onResponse(Call<CourseSubCategoryResponse> call, Response<CourseSubCategoryResponse> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null) {
                            subCategoryCache.put(bookId, response.body());
                            subCategoryLiveData.setValue(response.body());
                        }
                    }
                }

                @Override
                public void onFailure(Call<CourseSubCategoryResponse> call, Throwable t) {
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * The same case-insensitive exam-category filter, applied to ALL_COURSE_SUB_LIST, which
     * fetchSubscriptionCourses writes. The same non-null category rule holds for each stored
     * course.
     */
    public List<CourseModel> getSubCoursesByExamCategory(String category) {
        listType = new TypeToken<List<CourseModel>>() {
        }.getType();
        List<CourseModel> response = new Gson().fromJson(sharedPreferences.getString("ALL_COURSE_SUB_LIST", ""), listType);
        if (response == null) {
            response = new ArrayList<>();
        }
        List<CourseModel> tempCourse = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            if (response.get(i).getExamCategory().equalsIgnoreCase(category)) {
                tempCourse.add(response.get(i));
            }
        }
        return tempCourse;
    }

    /**
     * Returns every course stored under ALL_COURSE_SUB_LIST, or an empty list when none is stored.
     */
    public List<CourseModel> getAllSubCourses() {
        listType = new TypeToken<List<CourseModel>>() {
        }.getType();
        List<CourseModel> response = new Gson().fromJson(sharedPreferences.getString("ALL_COURSE_SUB_LIST", ""), listType);
        if (response == null) {
            response = new ArrayList<>();
        }
        return response;
    }

    /**
     * studyMaterial takes precedence: books is only checked when studyMaterial is not 1, and any
     * value other than 1 counts as off. Example: price "500" plus a study-material discount price
     * "100" gives "600", and a 10 percent discount turns that into "540.0", returned as 540.0.
     */
    public Double calculateFinalPrice(CourseModel course, int studyMaterial, int books) {

        String price;
        if (studyMaterial == 1) {
            price = course.getPrice();
            // Both strings go through Integer.parseInt, so they must be whole numbers. A value
            // such as "499.50" throws NumberFormatException.
            price = String.valueOf(Integer.parseInt(price) + Integer.parseInt(course.getStudyMaterial().getDiscountPrice()));
            price = applyDiscount(price);
        } else if (books == 1) {
            price = course.getPrice();
            price = String.valueOf(Integer.parseInt(price) + Integer.parseInt(course.getBookModel().getPrice()));
            price = applyDiscount(price);
        } else {
            price = applyDiscount(course.getPrice());
        }
        return Double.parseDouble(price);
    }

    /**
     * With no discount model the input string is returned unchanged, so "600" stays "600". With
     * one, the value passes through a double and comes back in double format: "600" at 10 percent
     * gives 600 minus 60, which is "540.0". The percentage must be a whole-number string.
     */
    public String applyDiscount(String price) {
        DiscountModel discountModel = getDiscountModel();
        if (discountModel != null) {
            int percentage = Integer.parseInt(discountModel.getPercentOff());
            Double rp = Double.parseDouble(price);
            Double discount = ((rp * percentage) / 100);
            rp -= discount;
            price = String.valueOf(rp);
        }
        return price;
    }

    /**
     * The literal "1" is sent as the third request field. The user id, course id and name go only
     * to the log line.
     */
    public void requestDemo(CourseDetailView view, String courseId, String fName) {
        Timber.d(userSession.getUserId() + " " + courseId + " 1 " + fName);
        apiService.requestDemo(userSession.getUserId(), courseId, "1", fName).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d(new StringBuilder("requestDemo onResponse ").append(response.raw().code()).toString());
                // Only exactly 200 toasts the server message and calls showCourseLoading. Other
                // 2xx codes fall through with no visible effect.
                if (response.isSuccessful() && response.raw().code() < 300) {
                    if (response.raw().code() == 200) {
                        if (response.body() != null && response.body().getMessage() != null) {
                            Toast.makeText(application, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        view.showCourseLoading();
                    }
                } else if (response.raw().code() == 400) {
                    ToastHelper2.showToast(application, R.string.demo_course_already_activated, application, Toast.LENGTH_SHORT);
                } else {
                    handleLimitedError(view, response.raw().code());
                }

            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("requestDemo onFailure ")));
                ToastUtils.showErrorToast(t, application, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Retrofit leaves body() null for non-2xx responses, so the server message toast appears only
     * on success, even though it is checked before the status.
     */
    public void requestDemoForTeacher(TeacherPaidCourseView view, String courseId, String fName) {
        Timber.d(userSession.getUserId() + " " + courseId + " 1 " + fName);
        apiService.requestDemo(userSession.getUserId(), courseId, "1", fName).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d(new StringBuilder("requestDemo onResponse ").append(response.raw().code()).toString());

                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(application, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }

                if (response.isSuccessful() && response.raw().code() < 300) {
                    if (response.raw().code() == 200) {
                        view.showLoadingState();
                    }
                } else {
                    handleLimitedError(view, response.raw().code());
                }

            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("requestDemo onFailure ")));
                ToastUtils.showErrorToast(t, application, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Sends the same fields as requestDemo to the verification endpoint. On a non-2xx response
     * body() is null, so the invalid_code toast appears before the base handler runs.
     */
    public void verifyDemo(CourseDetailView view, String courseId, String fName) {
        Timber.d(userSession.getUserId() + " " + courseId + " 1 " + fName);
        apiService.requestDemoVerification(userSession.getUserId(), courseId, "1", fName).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d(new StringBuilder("requestDemoVerification onResponse ").append(response.raw().code()).toString());
                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(application, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ToastHelper2.showToast(application, R.string.invalid_code, application, Toast.LENGTH_SHORT);
                }
                // Success here means exactly 200, not any 2xx code.
                if (response.isSuccessful() && response.raw().code() == 200) {
                    view.showCourseRetry();
                } else {
                    handleLimitedError(view, response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("requestDemoVerification onFailure ")));
                ToastUtils.showErrorToast(t, application, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * The teacher-view counterpart of verifyDemo, with the same toast order and the same
     * exactly-200 rule.
     */
    public void verifyDemoForTeacher(TeacherPaidCourseView view, String courseId, String fName) {
        Timber.d(userSession.getUserId() + " " + courseId + " 1 " + fName);
        apiService.requestDemoVerification(userSession.getUserId(), courseId, "1", fName).enqueue(new Callback<StatusResponseModel>() {
            @Override
            public void onResponse(Call<StatusResponseModel> call, Response<StatusResponseModel> response) {
                Timber.d(new StringBuilder("requestDemoVerification onResponse ").append(response.raw().code()).toString());
                if (response.body() != null && response.body().getMessage() != null) {
                    Toast.makeText(application, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    ToastHelper2.showToast(application, R.string.invalid_code, application, Toast.LENGTH_SHORT);
                }

                if (response.isSuccessful() && response.raw().code() == 200) {
                    view.showRetryState();
                } else {
                    handleLimitedError(view, response.raw().code());
                }

            }

            @Override
            public void onFailure(Call<StatusResponseModel> call, Throwable t) {
                Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("requestDemoVerification onFailure ")));
                ToastUtils.showErrorToast(t, application, Toast.LENGTH_LONG);
            }
        });
    }

    public void clearSelectedBookUser() {
        // Putting null into a SharedPreferences editor removes the key, so later reads fall back
        // to their defaults.
        preferencesEditor.putString("SELECTED_BOOK_USER_MODEL", null);
        preferencesEditor.commit();
    }

    public void clearLastPurchase() {
        // Removes the stored purchase, in the same way that saveLastPurchase overwrites it.
        preferencesEditor.putString("LAST_PURCHASE_MODEL", null);
        preferencesEditor.commit();
    }

    public void saveLastPurchase(PurchaseModel model) {
        preferencesEditor.putString("LAST_PURCHASE_MODEL", new Gson().toJson(model));
        preferencesEditor.commit();
    }

    /**
     * getSelectedCourse and loadSelectedCourse read this back. commit writes it before the method
     * returns, which the deep-link flow in fetchCourseById depends on.
     */
    public void saveSelectedCourse(CourseModel course) {
        preferencesEditor.putString("SELECTED_COURSE", new Gson().toJson(course));
        preferencesEditor.commit();
    }

    public void saveSelectedInstructor(InstructorDataItem data) {
        preferencesEditor.putString("SELECTED_INSTRUCTOR", new Gson().toJson(data));
        preferencesEditor.commit();
    }

    /**
     * Parses DISCOUNT_MODEL on each call and returns null when the key is absent. Callers treat
     * null as "no discount", and applyDiscount and the payment methods call this repeatedly rather
     * than keeping one result.
     */
    @Override
    public DiscountModel getDiscountModel() {
        listType = new TypeToken<DiscountModel>() {
        }.getType();
        return new Gson().fromJson(sharedPreferences.getString("DISCOUNT_MODEL", null), listType);
    }

    /**
     * Adds a course through the free-course endpoint, with the purchase type key sent as a string.
     * Progress is shown before the request. Without a network only a toast appears and the view is
     * not touched.
     */
    public void purchaseCourse(BaseView view, String courseId) {
        if (AppUtils.isNetworkAvailable(application)) {
            view.showProgress();
            apiService.addFreeCourse(String.valueOf(PurchaseType.Course.getKey()), courseId).enqueue(new Callback<CustomResponse>() {
                @Override
                public void onResponse(Call<CustomResponse> call, Response<CustomResponse> response) {
                    // showNoInternet runs on every response and on failure, before the
                    // outcome-specific call.
                    view.showNoInternet();
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        view.showEmptyState();
                    } else {
                        handleLimitedError(view, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<CustomResponse> call, Throwable t) {
                    view.showNoInternet();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Sends the discounted final price in hundredths as a whole number, e.g. 540.0 becomes
     * "54000". The cast truncates any fraction. Course type is always 1 here. Without a network
     * nothing happens, not even a toast.
     */
    public void initiatePayment(CourseDetailView detailView, CourseModel courseModel, int action, int studyMaterial, int books) {
        if (AppUtils.isNetworkAvailable(application)) {
            Timber.d("Amount : %s", String.valueOf((int) (calculateFinalPrice(courseModel, studyMaterial, books) * 100.0)));
            // The course id must parse as an int. The price plan id is sent as "-1" when no plan
            // has been stored.
            apiService.insertPurchase(IntParser.parseUserId(userSession), Integer.parseInt(courseModel.getId()), "0", 1, String.valueOf((int) (calculateFinalPrice(courseModel, studyMaterial, books) * 100.0)), String.valueOf(studyMaterial), String.valueOf(books), sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    // Non-2xx responses produce no toast and no view call. action 0 continues to
                    // order creation, action 1 only hides loading, and any other value stops after
                    // the toast.
                    if (response.isSuccessful()) {
                        ToastHelper2.showToast(application, R.string.transaction_initiated, application, Toast.LENGTH_LONG);
                        if (action == 0) {
                            createRazorPayOrder(detailView, courseModel.getId(), studyMaterial, books);
                        } else if (action == 1) {
                            detailView.hideCourseLoading();
                        }
                    }

                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Toast.makeText(application, "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                    Timber.d("onFailure : callPaymentApi");
                }
            });
        }
    }

    /**
     * Unlike initiatePayment, the caller's price string and course type are sent unchanged, so the
     * caller must already supply the final amount in the units the server expects.
     */
    public void createRazorPayOrderWithInstallments(CourseActivityView view, int courseId, int courseType, String courseName, String price, Activity activity, int action, int studyMaterial, int books) {
        if (AppUtils.isNetworkAvailable(this.application)) {
            apiService.insertPurchase(IntParser.parseUserId(this.userSession), courseId, "0", courseType, price, String.valueOf(studyMaterial), String.valueOf(books), this.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    if (response.isSuccessful()) {
                        ToastHelper2.showToast(CourseViewModel.this.application, R.string.transaction_initiated, CourseViewModel.this.application, Toast.LENGTH_LONG);
                        if (action == 0) {
                            Timber.d("createRazorPayOrder Amount : %s", price);
                            // Only put, not committed, so the empty order id waits in the shared
                            // editor until the next commit or apply on it.
                            preferencesEditor.putString("RAZORPAY_ORDER_ID", "");
                            // COURSE_UPSELL_ITEMS holds a JSON string map. A null or empty map
                            // sends empty strings for both upsell fields, and a non-empty one
                            // sends its joined keys and its JSON.
                            Map<String, String> upsellItems = new Gson().fromJson(sharedPreferences.getString("COURSE_UPSELL_ITEMS", null), new TypeToken<Map<String, String>>() {
                            }.getType());
                            // A missing COURSE_INSTALLMENT_MODEL gives null, and the installment
                            // field is then sent as "".
                            CourseModel installmentModel = new Gson().fromJson(sharedPreferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);
                            Timber.d("V2: %s, %s, %s, %s", userSession.getUserId(), courseId, courseType, getDiscountModel() == null ? "" : getDiscountModel().getCouponCode());
                            apiService.createOrder(userSession.getUserId(), courseId, courseType, getDiscountModel() == null ? "" : getDiscountModel().getCouponCode(), String.valueOf(studyMaterial), String.valueOf(books), !AppUtils.isMapEmpty(upsellItems) ? AppUtils.joinKeys(upsellItems) : "", !AppUtils.isMapEmpty(upsellItems) ? new Gson().toJson(upsellItems) : "", installmentModel == null ? "" : AppUtils.joinSelectableNumbers(installmentModel.getInstallationModels()), sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new RazorPayOrderCallback4(CourseViewModel.this, view, courseId, courseType, courseName, price, activity, studyMaterial, books));
                        } else if (action == 1) {
                            view.onItemUpdated(courseId, price, 0, studyMaterial, books);
                        }
                    } else {
                        Toast.makeText(CourseViewModel.this.application, "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Toast.makeText(CourseViewModel.this.application, "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                    Timber.d("onFailure : callPaymentApi");
                }
            });
        }
    }

    /**
     * Computes the amount from the teacher course's own prices instead of calculateFinalPrice.
     * Without a network nothing happens.
     */
    public void initiateTeacherPayment(TeacherPaidCourseView detailView, TeacherPaidCourseModel courseModel, int action, int studyMaterial, int books) {
        String amount;
        Timber.d("Detail Fragment ItemType: 1");

        if (AppUtils.isNetworkAvailable(application)) {
            Timber.d("Amount : %s", String.valueOf((int) (Double.parseDouble(applyDiscount(courseModel.getPrice())) * 100.0)));

            // With a discount active the MRP is discounted. Otherwise the listed price is sent as
            // it is. Example: MRP "1000" at 20 percent becomes 800.0, sent as "80000". With no
            // discount and price "800", "80000" is sent.
            if (getDiscountModel() == null) {
                amount = courseModel.getPrice();
            } else {
                amount = courseModel.getMrp();
            }

            apiService.insertPurchase(IntParser.parseUserId(userSession), Integer.parseInt(courseModel.getId()), "0", 1, String.valueOf((int) (Double.parseDouble(applyDiscount(amount)) * 100.0)), String.valueOf(studyMaterial), String.valueOf(books), sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    if (response.isSuccessful()) {
                        ToastHelper2.showToast(application, R.string.transaction_initiated, application, Toast.LENGTH_LONG);
                        if (action == 0) {
                            // Recomputed when the response arrives, so the discount is read again
                            // at that point rather than at request time.
                            int amountInPaise = (int) (Double.parseDouble(applyDiscount(amount)) * 100.0);
                            int courseId = Integer.parseInt(courseModel.getId());
                            Timber.d("createRazorPayOrder Amount : %s", amountInPaise);
                            preferencesEditor.putString("RAZORPAY_ORDER_ID", "");
                            // The upsell, upsell JSON and installment fields are sent empty, and
                            // the course type is fixed at 1.
                            apiService.createOrder(userSession.getUserId(), courseId, 1, getDiscountModel() != null ? getDiscountModel().getCouponCode() : "", String.valueOf(studyMaterial), String.valueOf(books), "", "", "", sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new RazorPayOrderCallback5(CourseViewModel.this, detailView));
                        } else if (action == 1) {
                            detailView.showEmptyState5();
                        }
                    }

                }

                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    Toast.makeText(application, "Transaction Initiation Failed", Toast.LENGTH_LONG).show();
                    Timber.d("onFailure : callPaymentApi");
                }
            });
        }
    }

    /**
     * Passes an empty string to SharedPreferencesHelper.saveString. If stored as given,
     * getSelectedStoreOrder reads "" as missing, because Gson returns null for empty input.
     */
    public void clearSelectedBookUserPref() {
        SharedPreferencesHelper.saveString(sharedPreferences, "SELECTED_BOOK_USER_MODEL", "");
    }

    /**
     * Clears and commits the order id before sending, so no reader sees a previous order's id
     * while this request is pending. Called from initiatePayment when action is 0.
     */
    public void createRazorPayOrder(CourseDetailView detailView, String courseId, int studyMaterial, int books) {
        preferencesEditor.putString("RAZORPAY_ORDER_ID", "");
        preferencesEditor.commit();
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> upsellItems = new Gson().fromJson(sharedPreferences.getString("COURSE_UPSELL_ITEMS", null), type);
        CourseModel courseModel = new Gson().fromJson(sharedPreferences.getString("COURSE_INSTALLMENT_MODEL", null), CourseModel.class);

        apiService.createOrder(userSession.getUserId(), Integer.parseInt(courseId), 1, getDiscountModel() == null ? "" : getDiscountModel().getCouponCode(), String.valueOf(studyMaterial), String.valueOf(books), AppUtils.isMapEmpty(upsellItems) ? "" : AppUtils.joinKeys(upsellItems), AppUtils.isMapEmpty(upsellItems) ? "" : new Gson().toJson(upsellItems), courseModel == null ? "" : AppUtils.joinSelectableNumbers(courseModel.getInstallationModels()), sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", "-1")).enqueue(new Callback<RazorPayOrderModel>() {
            @Override
            public void onResponse(Call<RazorPayOrderModel> call, Response<RazorPayOrderModel> response) {
                Timber.d("createRazorPayOrder onResponse %s", response.raw().code());
                if (response.isSuccessful()) {
                    Timber.d("Body : %s", response.body().toString());
                    // The order id from the response replaces the cleared value and is committed
                    // before the view is told, so the view can read it right away.
                    preferencesEditor.putString("RAZORPAY_ORDER_ID", response.body().getOrderId());
                    preferencesEditor.commit();
                    detailView.hideCourseRetry();
                }
            }

            @Override
            public void onFailure(Call<RazorPayOrderModel> call, Throwable t) {
                Timber.d("createRazorPayOrder onFailure %s", t.getMessage());
                ToastUtils.showErrorToast(t, application, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Caches the list under ALL_COURSE_LIST, shows it, posts it to allCoursesLiveData, and
     * subscribes only to free courses. The view may be null. Non-2xx responses also go to the base
     * handler.
     */
    public void fetchAllCoursesAndSubscribe(CourseListLoadView courseListLoadView) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getPaidCoursesResponse().enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null) {
                            Timber.d("Number of Course :%s", response.body().getData().size());
                        }


                        Type listType = new TypeToken<List<String>>() {
                        }.getType();
                        List<String> storedTopics = new Gson().fromJson(sharedPreferences.getString("FIREBASE_SUBSCRIBED_ALL_COURSES", null), listType);
                        if (AppUtils.isNull(storedTopics)) {
                            storedTopics = new ArrayList<>();
                        }
                        for (CourseModel model : response.body().getData()) {
                            // getIsPaid must be non-null. Only courses whose value is exactly "0"
                            // get a topic, made from the "-np-" prefix plus the slug, e.g. a free
                            // course with slug "intro" gets the prefix followed by "intro".
                            if (model.getIsPaid().equals("0")) {
                                Timber.d("Firebase Message - %s", new StringBuilder("com.reed.learning-np-").append(model.getCourseSlug()).toString());
                                FirebaseMessaging.getInstance().subscribeToTopic(new StringBuilder("com.reed.learning-np-").append(model.getCourseSlug()).toString());
                                storedTopics.add("com.reed.learning-np-" + model.getCourseSlug());
                            }
                        }

                        // Kept under FIREBASE_SUBSCRIBED_ALL_COURSES, separate from the my-courses
                        // topic list, and appended in the same way without checking for
                        // duplicates.
                        sharedPreferences.edit().putString("FIREBASE_SUBSCRIBED_ALL_COURSES", new Gson().toJson(storedTopics)).apply();

                        preferencesEditor.putString("ALL_COURSE_LIST", new Gson().toJson(response.body().getData()));

                        preferencesEditor.commit();

                        if (courseListLoadView != null)
                            courseListLoadView.showFilteredCourses(response.body().getData());

                        // setValue must run on the main thread. That holds when Retrofit delivers
                        // callbacks on its default Android executor.
                        allCoursesLiveData.setValue(response.body());

                    } else {
                        handleLimitedError(courseListLoadView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d("fetchAllCourses Failure : %s", t.toString());
                    if (courseListLoadView != null) {
                        courseListLoadView.showCourseEmpty();
                        courseListLoadView.hideCourses();
                    }

                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchAllCourses No Network");
            if (courseListLoadView != null) {
                courseListLoadView.hideCourses();
                courseListLoadView.showCourseEmpty();
            }

            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shows the courses of one exam category but caches nothing, so the getters do not see this
     * result.
     */
    public void fetchCourseListById(int categoryId, CourseListLoadView courseListLoadView) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getCourseListByExam(categoryId).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null) {
                            Timber.d("Number of Course :%s", response.body().getData().size());
                        }

                        if (courseListLoadView != null)
                            ((CourseListLoadView) courseListLoadView).showFilteredCourses(response.body().getData());

                    } else {
                        handleLimitedError(courseListLoadView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d("fetchAllCourses Failure : %s", t.toString());
                    if (courseListLoadView != null) {
                        ((CourseListLoadView) courseListLoadView).showCourseEmpty();
                        ((CourseListLoadView) courseListLoadView).hideCourses();
                    }
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchAllCourses No Network");
            if (courseListLoadView != null) {
                // A non-null view must be an AllCourseFragment on the no-network path.
                AllCourseFragment fragment = (AllCourseFragment) courseListLoadView;
                fragment.hideCourses();
                fragment.showCourseEmpty();
            }

            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Writes the teacher's courses under ALL_COURSE_LIST, replacing any general course list there.
     * getAllCourses then parses these entries as CourseModel.
     */
    public void fetchTeacherCourses(TeacherCourseListView teacherCourseListView, String teacherId) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getPaidCoursesResponseByTeacher(teacherId).enqueue(new Callback<TeacherPaidCourseResponseModel>() {
                @Override
                public void onResponse(Call<TeacherPaidCourseResponseModel> call, Response<TeacherPaidCourseResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null) {
                            Timber.d(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString());
                        }

                        preferencesEditor.putString("ALL_COURSE_LIST", new Gson().toJson(response.body().getData()));

                        preferencesEditor.commit();

                        if (teacherCourseListView != null)
                            ((TeacherCourseListView) teacherCourseListView).showTeacherCourses(response.body().getData());

                    } else {
                        handleLimitedError(teacherCourseListView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<TeacherPaidCourseResponseModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchAllCourses Failure : ")));
                    if (teacherCourseListView != null)
                        ((TeacherCourseListView) teacherCourseListView).showNoTeacherCourses();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            // The next statement casts without a null check, so the view must be a non-null
            // TeacherCoursesFragment whenever there is no network.
            Timber.d("fetchAllCourses No Network");
            ((TeacherCoursesFragment) teacherCourseListView).showNoTeacherCourses();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Caches under TEACHER_ALL_COURSE_LIST, so the general course cache is left alone, and also
     * posts the response to teacherPaidCoursesLiveData.
     */
    public void fetchAllTeacherCourses(TeacherCourseListView teacherCourseListView, String teacherId) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getPaidCoursesResponseByTeacher(teacherId).enqueue(new Callback<TeacherPaidCourseResponseModel>() {
                @Override
                public void onResponse(Call<TeacherPaidCourseResponseModel> call, Response<TeacherPaidCourseResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null) {
                            Timber.d(new StringBuilder("Number of Teacher Course :").append(response.body().getData().size()).toString());
                        }

                        preferencesEditor.putString("TEACHER_ALL_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        preferencesEditor.commit();

                        if (teacherCourseListView != null)
                            teacherCourseListView.showTeacherCourses(response.body().getData());

                        teacherPaidCoursesLiveData.setValue(response.body());

                    } else {
                        handleLimitedError(teacherCourseListView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<TeacherPaidCourseResponseModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchAllTeacherCourses Failure : ")));
                    if (teacherCourseListView != null)
                        teacherCourseListView.showNoTeacherCourses();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchAllTeacherCourses No Network");
            if (teacherCourseListView != null)
                teacherCourseListView.showNoTeacherCourses();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * The view parameter is never called. Results reach callers only through
     * GOOGLE_DRIVE_COURSE_LIST and googleDriveCoursesLiveData, and failures only through toasts.
     */
    public void fetchGoogleDriveCourses(GoogleDriveView googleDriveView) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getGoogleDriveCourseList().enqueue(new Callback<GoogleDriveCourseListResponse>() {
                @Override
                public void onResponse(Call<GoogleDriveCourseListResponse> call, Response<GoogleDriveCourseListResponse> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null) {
                            Timber.d(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString());
                        }

                        preferencesEditor.putString("GOOGLE_DRIVE_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        preferencesEditor.commit();

                        // No view is notified here; results are only published through the LiveData
                        GoogleDriveView noView = null;
                        if (noView != null)
                            noView.showDriveCourses(response.body().getData());

                        googleDriveCoursesLiveData.setValue(response.body());

                    } else {
                        // The base handler gets a null view, so any view-side reaction to an error
                        // status cannot happen here.
                        handleLimitedError((GoogleDriveView) null, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<GoogleDriveCourseListResponse> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchAllCourses Failure : ")));
                    GoogleDriveView noView = null;
                    if (noView != null)
                        noView.hideDriveLoading();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchGDCourses No Network");
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Caches the teacher's drive courses under TEACHER_GOOGLE_DRIVE_COURSE_LIST, shows them, and
     * posts them to teacherGoogleDriveCoursesLiveData.
     */
    public void fetchTeacherGoogleDriveCourses(GoogleDriveView googleDriveView, String teacherId) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getGoogleDriveCourseByTeacher(teacherId).enqueue(new Callback<GoogleDriveCourseListResponse>() {
                @Override
                public void onResponse(Call<GoogleDriveCourseListResponse> call, Response<GoogleDriveCourseListResponse> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null) {
                            Timber.d(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString());
                        } else {
                            if (googleDriveView != null)
                                googleDriveView.showDriveEmpty();
                        }
                        preferencesEditor.putString("TEACHER_GOOGLE_DRIVE_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        preferencesEditor.commit();

                        if (googleDriveView != null)
                            googleDriveView.showDriveCourses(response.body().getData());

                        teacherGoogleDriveCoursesLiveData.setValue(response.body());

                    } else {
                        // After the base handler runs, the view is also switched to its empty
                        // state.
                        handleLimitedError(googleDriveView, response.raw().code());
                        if (googleDriveView != null)
                            googleDriveView.showDriveEmpty();
                    }
                }

                @Override
                public void onFailure(Call<GoogleDriveCourseListResponse> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchAllCourses Failure : ")));
                    if (googleDriveView != null) {
                        googleDriveView.hideDriveLoading();
                        googleDriveView.showDriveEmpty();
                    }
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchGDCourses No Network");
            if (googleDriveView != null)
                googleDriveView.hideDriveLoading();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Loads the course categories for the categorized course screen; the callback stores them and
     * rebuilds the screen's list. Without a network only a toast is shown.
     */
    public void fetchCategorizedCourseList(CourseCategoriesView view) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getCourseCategories().enqueue(new CourseCategoriesCallback2(this, view));
        } else {
            // 0 is the value of Toast.LENGTH_SHORT, so this is a short toast like the others.
            ToastHelper2.showToast(application, R.string.no_internet_, application, 0);
        }
    }

    /**
     * Caches the categories for getCategories and publishes them. A non-2xx response is dropped
     * silently, and only failures and a missing network show a toast.
     */
    public void fetchCategories() {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getCourseCategories().enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null) {
                            Timber.d("Number of fetchCategories :%s", response.body().getData().size());
                        }

                        preferencesEditor.putString("ALL_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
                        preferencesEditor.commit();
                        categoriesLiveData.setValue(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                    Timber.d("fetchAllCourses Failure : %s", t.toString());
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchCategories No Network");
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Performs the same fetch and cache as fetchCategories but reports to a view instead of
     * LiveData.
     */
    public void fetchCategoriesWithCallback(CategoryView categoryView) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getCourseCategories().enqueue(new Callback<CourseCategoriesModel>() {
                @Override
                public void onResponse(Call<CourseCategoriesModel> call, Response<CourseCategoriesModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null) {
                            Timber.d(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString());
                            Timber.d(response.body().toString());
                        }

                        preferencesEditor.putString("ALL_CATEGORIES_LIST", new Gson().toJson(response.body().getData()));
                        preferencesEditor.commit();

                        if (categoryView != null)
                            categoryView.showCategories(response.body().getData());

                    } else {
                        handleLimitedError(categoryView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<CourseCategoriesModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchAllCourses Failure : ")));
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                    if (categoryView != null)
                        categoryView.hideCategories();
                }
            });
        } else {
            Timber.d("fetchCategories No Network");
            // Has no null check, unlike the response paths, so the view must be non-null when
            // there is no network.
            categoryView.hideCategories();
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Caches the returned list under CURRENT_COURSE_BY_ID. The list view parameter is not used.
     * When the deep-link flag is set, the activity must be non-null and the list must hold at
     * least one course.
     */
    public void fetchCourseById(CourseListLoadView courseListLoadView, String courseId, CourseActivity courseActivity) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getCourseById(courseId).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null && !response.body().getData().isEmpty()) {
                            Timber.d(LogFormatter.logAndBuild(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString(), new Object[0], "IsPaid:").append(response.body().getData().get(0).getIsPaid()).toString());
                        }

                        // apply on the shared editor also writes any puts still waiting in it from
                        // other methods.
                        preferencesEditor.putString("CURRENT_COURSE_BY_ID", new Gson().toJson(response.body().getData())).apply();

                        if (deepLinkPreferences.getString("isdeeplink", "false").equals("true")) {
                            // Saved and committed before the activity is told to open, so the
                            // screen it opens reads this course through getSelectedCourse.
                            saveSelectedCourse(response.body().getData().get(0));
                            courseActivity.openDeepLinkCourse();
                        }

                    } else {
                        handleLimitedError((CourseListLoadView) null, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchCourseById Failure : ")));
                    CourseListLoadView noView = null;
                    if (noView != null)
                        noView.showCourseEmpty();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchCourseById No Network");
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Follows the same flow as fetchCourseById, calling back the other course activity type. The
     * list view parameter is again unused.
     */
    public void fetchCourseByIdExampur(CourseListLoadView courseListLoadView, String courseId, ExampurStyleCourseActivity courseActivity) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getCourseById(courseId).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {
                        if (response.body() != null && !response.body().getData().isEmpty()) {
                            Timber.d(LogFormatter.logAndBuild(new StringBuilder("Number of Course :").append(response.body().getData().size()).toString(), new Object[0], "IsPaid:").append(response.body().getData().get(0).getIsPaid()).toString());
                        }
                        preferencesEditor.putString("CURRENT_COURSE_BY_ID", new Gson().toJson(response.body().getData())).apply();
                        if (deepLinkPreferences.getString("isdeeplink", "false").equals("true")) {
                            saveSelectedCourse(response.body().getData().get(0));
                            courseActivity.openDeepLinkCourse();
                        }
                    } else {
                        handleLimitedError((CourseListLoadView) null, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchCourseById Failure : ")));
                    CourseListLoadView noView = null;
                    if (noView != null)
                        noView.showCourseEmpty();
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchCourseById No Network");
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Uses the exams endpoint but applies the same topic subscription as fetchMyCourses. Without a
     * network, the view is told the list is empty.
     */
    public void fetchMyCoursesList(CourseListLoadView courseListLoadView) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getPaidCoursesResponse().enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null) {
                            Timber.d("Number of My Course :%s", response.body().getData().size());
                        }

                        if (courseListLoadView != null)
                            courseListLoadView.showFilteredCourses(response.body().getData());

                        // Topics go under FIREBASE_SUBSCRIBED_COURSES, the same key fetchMyCourses
                        // uses, so both methods append to one list.
                        if (response.body() != null && response.body().getData() != null) {
                            Type listType = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> storedTopics = new Gson().fromJson(sharedPreferences.getString("FIREBASE_SUBSCRIBED_COURSES", null), listType);
                            if (storedTopics == null) {
                                storedTopics = new ArrayList<>();
                            }
                            for (CourseModel model : response.body().getData()) {
                                FirebaseMessaging.getInstance().subscribeToTopic(new StringBuilder("com.reed.learning-").append(model.getCourseSlug()).toString());
                                String topic = LogFormatter.logAndBuild("Slug :com.reed.learning-" + model.getCourseSlug(), new Object[0], "com.reed.learning-").append(model.getCourseSlug()).toString();
                                storedTopics.add(topic);
                            }
                            sharedPreferences.edit().putString("FIREBASE_SUBSCRIBED_COURSES", new Gson().toJson(storedTopics)).apply();
                        }
                    } else {
                        handleLimitedError(courseListLoadView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d("fetchMyCourses Failure : %s", t.toString());
                    if (courseListLoadView != null) {
                        ((CourseListLoadView) courseListLoadView).showCourseEmpty();
                    }
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchMyCourses No Network");
            if (courseListLoadView != null) {
                ((CourseListLoadView) courseListLoadView).showCourseEmpty();
            }
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

    /**
     * The only writer of MY_COURSE_LIST. It also appends one topic per returned course to
     * FIREBASE_SUBSCRIBED_COURSES.
     */
    public void fetchMyCoursesByUser(CourseListLoadView courseListLoadView) {
        if (AppUtils.isNetworkAvailable(application)) {
            apiService.getSubscribedCourseList(userSession.getUserId()).enqueue(new Callback<CourseResponseModel>() {
                @Override
                public void onResponse(Call<CourseResponseModel> call, Response<CourseResponseModel> response) {
                    if (response.isSuccessful() && response.raw().code() < 300) {

                        if (response.body() != null) {
                            Timber.d("Number of My Course :%s", response.body().getData().size());
                        }

                        // Committed before the view update, so getMyCourses called from
                        // showFilteredCourses returns this list.
                        preferencesEditor.putString("MY_COURSE_LIST", new Gson().toJson(response.body().getData()));
                        preferencesEditor.commit();

                        if (courseListLoadView != null)
                            courseListLoadView.showFilteredCourses(response.body().getData());

                        if (response.body() != null && response.body().getData() != null) {
                            Type listType = new TypeToken<List<String>>() {
                            }.getType();
                            List<String> storedTopics = new Gson().fromJson(sharedPreferences.getString("FIREBASE_SUBSCRIBED_COURSES", null), listType);
                            if (AppUtils.isNull(storedTopics)) {
                                storedTopics = new ArrayList<>();
                            }
                            for (CourseModel model : response.body().getData()) {
                                Timber.d("Firebase Message - %s", new StringBuilder("com.reed.learning-").append(model.getCourseSlug()).toString());
                                FirebaseMessaging.getInstance().subscribeToTopic(new StringBuilder("com.reed.learning-").append(model.getCourseSlug()).toString());
                                // Built from the prefix and slug directly, without the
                                // LogFormatter builder used in fetchMyCourses.
                                storedTopics.add("com.reed.learning-" + model.getCourseSlug());
                            }
                            sharedPreferences.edit().putString("FIREBASE_SUBSCRIBED_COURSES", new Gson().toJson(storedTopics)).apply();
                        }
                    } else {
                        handleLimitedError(courseListLoadView, response.raw().code());
                    }
                }

                @Override
                public void onFailure(Call<CourseResponseModel> call, Throwable t) {
                    Timber.d(ThrowableMessages.appendThrowable(t, new StringBuilder("fetchMyCourses Failure : ")));
                    if (courseListLoadView != null) {
                        ((CourseListLoadView) courseListLoadView).showCourseEmpty();
                    }
                    ToastHelper2.showToast(application, R.string.server_error, application, Toast.LENGTH_SHORT);
                }
            });
        } else {
            Timber.d("fetchMyCourses No Network");
            // The cast requires a non-null view to be a MyCourseFragment when there is no network.
            if (courseListLoadView != null) {
                ((MyCourseFragment) courseListLoadView).showCourseEmpty();
            }
            ToastHelper2.showToast(application, R.string.no_connection, application, Toast.LENGTH_SHORT);
        }
    }

}
