/*
 * Builds the home screen: a greeting from the stored session name, an image slider, courses
 * grouped by category, instructors, and a horizontal strip of live, upcoming and recorded classes.
 * onCreate starts the view-model loads and passes this fragment to each as the receiver of
 * results. onCreateView then draws whatever lists are already cached in shared preferences.
 * onViewCreated reads the stored YouTube key list and tries keys at random until one works or none
 * remain. Share requests park their arguments in the pending fields and resume in
 * onRequestPermissionsResult once storage permission is granted under request code 9.
 */
package app.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseCategoryAdapter2;
import app.adapter.InstructorAdapter3;
import app.adapter.LiveVideoAdapter4;
import app.adapter.SliderAdapter;
import app.api.ApiClient2;
import app.config.ApiKeyStore;
import app.contract.BitmapShareView;
import app.contract.CategoryView;
import app.contract.CourseListLoadView;
import app.contract.InstructorListView;
import app.contract.LiveUpcomingRecordedView;
import app.contract.LogoutView;
import app.contract.ViewClickView;
import app.util.AppUtils;
import app.util.LoginSessionStore;
import app.viewmodel.CourseViewModel;
import app.viewmodel.DownloadViewModel;
import app.viewmodel.InstructorListToken;
import app.viewmodel.MainViewModel;
import app.viewmodel.QuotaCallback;
import app.viewmodel.RecordViewModel;
import app.viewmodel.SettingsViewModel;

import com.tornevo.core.activity.CourseActivity;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.CourseCategoryItem;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.LiveUpcomingRecordedModel;
import com.tornevo.core.model.LiveVideoModel;
import com.tornevo.core.model.SliderModel;
import com.tornevo.core.model.UpcomingLiveModel;
import com.tornevo.core.model.YoutubeApiResponseItem;
import com.tornevo.core.model.YoutubeDataApiModel;
import com.github.islamkhsh.CardSliderViewPager;
import com.reed.learning.R;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import androidx.core.content.ContextCompat;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.google.gson.Gson;
import timber.log.Timber;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeFragment2 extends BaseFragment implements CategoryView, CourseListLoadView, BitmapShareView, InstructorListView,
        LiveUpcomingRecordedView, ViewClickView, LogoutView {

    /**
     * Categories used to group courses. Set by showCategories, or read lazily from the
     * ALL_CATEGORIES_LIST preference inside showCourses.
     */
    public List<CourseCategoryItem> categories;
    public CourseCategoryAdapter2 courseAdapter;
    public InstructorAdapter3 instructorAdapter;
    public SliderView sliderView;
    public View cardSliderLayout;
    public List<SliderModel> sliderItems;
    public Resources resources;
    public LoginSessionStore userSession;
    /**
     * Gson target type for the SLIDER_LIST preference. It is assigned in onCreateView before
     * onLogout parses with it.
     */
    public Type sliderType;
    public TextView instructorsLabel, specialClassesLabel, usernameView;
    public RecyclerView coursesRecycler, specialClassesRecycler, instructorRecycler;
    /**
     * Candidate YouTube API keys. fetchYoutubeVideos removes each key that gets an HTTP error, so
     * between loads the list only shrinks.
     */
    public List<YoutubeApiResponseItem> youtubeKeys;
    /**
     * Key used by the request in flight. It is copied to ApiKeyStore.apiKey when that request
     * succeeds.
     */
    public String currentApiKey = "";
    public String channelId = "";
    /**
     * Reference to this fragment, handed to each LiveVideoAdapter4.
     */
    public HomeFragment2 homeFragment;
    public DownloadViewModel downloadViewModel;
    public CourseViewModel liveViewModel;
    public RecordViewModel recordViewModel;
    public SettingsViewModel settingsViewModel;
    public MainViewModel instructorViewModel;
    public Dialog loadingDialog;
    /**
     * Share arguments parked while storage permission is requested. onShareImage fills
     * pendingName, pendingDescription and pendingPath, and showShareError fills pendingCourseName.
     */
    public String pendingName;
    public String pendingDescription;
    public String pendingPath;
    public String pendingCourseName;
    /**
     * Host context from onAttach, cleared in onDetach. onCreateView reads resources from it and
     * builds the session store and the dialog with it.
     */
    public Context appContext;
    public SharedPreferences sharedPrefs;
    public View rootView;

    public HomeFragment2() {
        new Handler();
    }

    /**
     * Looks the recycler up again from rootView because onCreateView never assigns
     * specialClassesRecycler. This only works once the view has been inflated.
     */
    public void hideSpecialClasses() {
        specialClassesRecycler = rootView.findViewById(com.reed.learning.R.id.special_classes_recycler);
        specialClassesRecycler.setVisibility(View.GONE);
        specialClassesLabel.setVisibility(View.GONE);
    }

    /**
     * Picks a random key and requests channelId with parts snippet,id, order date and 20, to find
     * a working key. On success only the key is recorded, in ApiKeyStore.apiKey. An HTTP code of
     * 400 or above reports the key with quota "0", removes it and recurses. Other codes and
     * onFailure end the attempt. Example: with three keys, if index 1 fails, two remain and the
     * next pick is 0 or 1. A null or empty list returns at once.
     */
    public void fetchYoutubeVideos() {
        if (youtubeKeys != null) {
            if (!youtubeKeys.isEmpty()) {
                // nextInt(size) yields 0 to size-1, so a single remaining key is always index 0.
                int currApi = new Random().nextInt(youtubeKeys.size());
                if (youtubeKeys != null) {
                    currentApiKey = youtubeKeys.get(currApi).getAPIKEY();
                    Timber.d("currApi:" + currApi);
                }
                ApiClient2.getInstance().getApi().getYouTubeInfoWithChannel("snippet,id", currentApiKey, this.channelId, "date", 20).enqueue(new Callback<YoutubeDataApiModel>() {
                    @Override
                    public void onResponse(Call<YoutubeDataApiModel> call, Response<YoutubeDataApiModel> response) {
                        Log.d("URL", response.raw().request().url().toString());
                        if (response.isSuccessful()) {
                            // Only the working key is stored here; the response body is not read
                            // in this callback.
                            ApiKeyStore.apiKey = currentApiKey;
                        } else if (response.raw().code() >= 400) {
                            StringBuilder s = new StringBuilder();
                            s.append("onResponse: ");
                            s.append(response.raw().code());
                            s.append(". Trying again");
                            Timber.d(s.toString());
                            // report the failing key and drop it, then retry with another random
                            // key; the retries end once every key has been tried
                            MainViewModel viewModel = instructorViewModel;
                            String key = currentApiKey;
                            // QuotaCallback receives the quota update asynchronously, and the
                            // retry below starts without waiting for it.
                            viewModel.api.updateApiQuota(key, "0").enqueue(new QuotaCallback(viewModel));
                            // remove(int) removes by position, the index drawn at the start of
                            // this call.
                            youtubeKeys.remove(currApi);
                            fetchYoutubeVideos();
                        }
                    }

                    @Override
                    public void onFailure(Call<YoutubeDataApiModel> call, Throwable th) {
                    }
                });
            }
        }
    }

    @Override
    public void onViewClicked(View view, String categoryName, int position) {
        // The cast requires MainActivity as host. The tapped category name reaches CourseActivity
        // as the "category" extra.
        Activity activity = (MainActivity) requireActivity();
        Intent intent = new Intent(activity, CourseActivity.class);
        intent.putExtra("category", categoryName);
        activity.startActivity(intent);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        appContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPrefs = AppUtils.getAppPreferences(requireActivity());
        // Starts empty; onViewCreated replaces it with the stored key list.
        youtubeKeys = new ArrayList<>();
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        liveViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        instructorViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        recordViewModel = new ViewModelProvider(this).get(RecordViewModel.class);
        // Each load receives this fragment for its results. Because onCreate runs once per
        // instance, recreating only the view does not repeat these loads.
        liveViewModel.fetchAllCoursesAndSubscribe(this);
        liveViewModel.fetchCategoriesWithCallback(this);
        instructorViewModel.loadInstructors(this, 0);
        homeFragment = this;
        instructorViewModel.loadSliders(this, false);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_new, container, false);

        // appContext comes from onAttach, which runs before onCreateView.
        resources = appContext.getResources();

        SettingsViewModel settingsViewModel = new ViewModelProvider(HomeFragment2.this).get(SettingsViewModel.class);
        this.settingsViewModel = settingsViewModel;
        // sliderType must be set before onLogout, below, parses SLIDER_LIST with it.
        sliderType = new TypeToken<List<SliderModel>>() {
        }.getType();
        userSession = new LoginSessionStore(appContext);
        loadingDialog = new Dialog(appContext);
        instructorsLabel = rootView.findViewById(com.reed.learning.R.id.instructors);
        specialClassesLabel = rootView.findViewById(com.reed.learning.R.id.special_classes);
        coursesRecycler = rootView.findViewById(com.reed.learning.R.id.courses_recycler);
        instructorRecycler = rootView.findViewById(com.reed.learning.R.id.instructor_recycler);
        usernameView = rootView.findViewById(R.id.usernamemain);
        sliderView = rootView.findViewById(R.id.slider);
        cardSliderLayout = rootView.findViewById(com.reed.learning.R.id.card_slider_layout);
        final CardSliderViewPager cardSliderViewPager = cardSliderLayout.findViewById(com.reed.learning.R.id.card_slider);
        // An absent or empty name shows the blank greeting. Otherwise the first letter is
        // upper-cased and the rest lower-cased after the hello_ text, so "jOHN" becomes "John".
        if (userSession.getName() == null || userSession.getName().isEmpty() || userSession.getName().length() <= 0) {
            usernameView.setText(resources.getString(R.string.hello_blank));
        } else {
            String name = userSession.getName();
            name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
            String hello_ = resources.getString(R.string.hello_);
            usernameView.setText(String.format("%s %s!", hello_, Html.fromHtml(name)));
        }

        // Here this only draws the slider from preferences. It needs sliderView, cardSliderLayout
        // and sliderType, which are set above.
        onLogout();
        // Draws cached data immediately; the loads started in onCreate can later call the same
        // show methods with fresh lists.
        showCourses(liveViewModel.getAllCourses());
        MainViewModel mainViewModel = instructorViewModel;
        Type instructorType = new InstructorListToken(mainViewModel).getType();
        // When nothing is cached under INSTRUCTOR_LIST, Gson yields null and showInstructors hides
        // the section.
        showInstructors(new Gson().fromJson(mainViewModel.prefs.getString("INSTRUCTOR_LIST", ""), instructorType));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // Cleared so the detached fragment holds no context; the next onAttach sets it again.
        appContext = null;
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        // 9 is the request code used by onShareImage and showShareError, and a first result of 0
        // is PERMISSION_GRANTED.
        if (i == 9) {
            if (iArr.length > 0 && iArr[0] == 0) {
                // The image share resumes only when no course name is pending and all three image
                // arguments are set. The bitmap itself is not kept, so null is passed for it.
                if (pendingCourseName == null && pendingName != null && pendingDescription != null && pendingPath != null) {
                    downloadViewModel.shareLink(pendingName, pendingDescription, pendingPath, null);
                } else {
                    // The text is course_get, then the course name in double quotes, then
                    // course_get_from and download_the, built the same way as in showShareError.
                    String str = getActivity().getResources().getString(R.string.course_get) + " \"" + pendingCourseName + "\" " + getActivity().getResources().getString(R.string.course_get_from, new Object[0]) + "" + getActivity().getResources().getString(R.string.download_the);
                    AppUtils.shareAppLogo(getActivity(), str);
                }
            } else {
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the greeting on every resume so the current session name shows. Unlike
        // onCreateView, the name is not passed through Html.fromHtml here.
        if (userSession.getName() != null && !userSession.getName().isEmpty() && userSession.getName().length() > 0) {
            String name = userSession.getName();
            String nameI = name.substring(0, 1).toUpperCase();
            name = name.substring(1).toLowerCase();
            String hello_ = resources.getString(R.string.hello_);
            usernameView.setText(String.format("%s %s%s!", hello_, nameI, name));
        } else {
            usernameView.setText(resources.getString(R.string.hello_blank));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Type listType = new TypeToken<List<YoutubeApiResponseItem>>() {
        }.getType();
        youtubeKeys = new ArrayList<>();
        // A missing YOUTUBE_API_LIST entry parses to null. It is replaced by an empty list, so
        // fetchYoutubeVideos then returns without a request.
        youtubeKeys = new Gson().fromJson(sharedPrefs.getString("YOUTUBE_API_LIST", null), listType);
        if (youtubeKeys == null) {
            youtubeKeys = new ArrayList<>();
        }
        Timber.d("API List: %s", youtubeKeys.size());
        fetchYoutubeVideos();
    }

    /**
     * Redraws the image slider from the SLIDER_LIST preference and keeps the card slider layout
     * hidden. With nothing stored, the slider is shown but given no adapter.
     */
    @Override
    public void onLogout() {
        sliderItems = new Gson().fromJson(sharedPrefs.getString("SLIDER_LIST", null), sliderType);
        cardSliderLayout.setVisibility(View.GONE);
        sliderView.setVisibility(View.VISIBLE);
        if (sliderItems != null) {
            SliderAdapter sliderAdapter = new SliderAdapter(getActivity(), sliderItems, false);
            sliderView.setSliderAdapter(sliderAdapter);

            sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);

            sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);

            sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
            sliderView.setIndicatorSelectedColor(Color.WHITE);
            sliderView.setIndicatorUnselectedColor(Color.GRAY);
            // The slider cycles back and forth, changing slide every 10 seconds.
            sliderView.setScrollTimeInSec(10);
            sliderView.startAutoCycle();
        }
    }

    @Override
    public void showFilteredCourses(List<CourseModel> courseType) {
    }

    @Override
    public void showCourseEmpty() {
    }

    @Override
    public void hideCourses() {
        coursesRecycler.setVisibility(View.GONE);
    }

    @Override
    public void hideCategories() {
        ((MainActivity) getActivity()).showNoInternet();
    }

    @Override
    public void onUpcomingRecordSelected(AllRecordModel allRecordModel) {
        recordViewModel.saveSelectedRecord(allRecordModel);
    }

    @Override
    public void showCategories(List<CourseCategoryItem> categoryList) {
        // Keeps the categories for the next showCourses call and does not redraw a course list
        // already shown. A null or empty list shows the no-internet state instead.
        if (categoryList != null && !categoryList.isEmpty() && categoryList.size() > 0) {
            this.categories = categoryList;
        } else {
            ((MainActivity) getActivity()).showNoInternet();
        }
    }

    @Override
    public void showCourses(List<CourseModel> courseModels) {
        // Courses are grouped under categories: the field is used first, then the
        // ALL_CATEGORIES_LIST preference. If both give null, the method returns and leaves the
        // recycler's visibility unchanged.
        if (courseModels != null && !courseModels.isEmpty() && courseModels.size() > 0) {
            if (this.categories == null) {
                this.categories = new Gson().fromJson(sharedPrefs.getString("ALL_CATEGORIES_LIST", ""), new TypeToken<List<CourseCategoryItem>>() {
                }.getType());
            }
            if (categories == null) {
                return;
            }
            Timber.d("Set Courses: %s", courseModels.size());
            // This fragment fills the adapter's three listener parameters.
            courseAdapter = new CourseCategoryAdapter2(getContext(), categories, courseModels, this, this, this);
            coursesRecycler.setVisibility(View.VISIBLE);
            coursesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            coursesRecycler.setHasFixedSize(true);
            coursesRecycler.setAdapter(courseAdapter);
        } else {
            coursesRecycler.setVisibility(View.GONE);
        }

    }

    @Override
    public void showCourse(CourseModel courseModel) {
        liveViewModel.saveSelectedCourse(courseModel);
    }

    @Override
    public void showUpcomingRecorded(UpcomingLiveModel upcomingLiveModel) {
        // The strip shows if live or upcoming has entries. Both getters must return non-null
        // lists, since size() is called on each.
        boolean condition1 = (upcomingLiveModel.getLive().size() != 0 && !upcomingLiveModel.getLive().isEmpty());
        boolean condition2 = (upcomingLiveModel.getUpcoming().size() != 0 && !upcomingLiveModel.getUpcoming().isEmpty());

        if (condition1 || condition2) {
            specialClassesRecycler = rootView.findViewById(com.reed.learning.R.id.special_classes_recycler);
            specialClassesRecycler.setVisibility(View.VISIBLE);
            specialClassesLabel.setVisibility(View.VISIBLE);

            specialClassesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // PagerSnapHelper makes the horizontal list settle on one item per swipe.
            new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(specialClassesRecycler);

            // Upcoming classes come first, then live ones.
            ArrayList<LiveVideoModel> list = new ArrayList<>();
            List<LiveVideoModel> stringsUpcoming = upcomingLiveModel.getUpcoming();
            List<LiveVideoModel> stringsLive = upcomingLiveModel.getLive();
            list.addAll(stringsUpcoming);
            list.addAll(stringsLive);

            LiveVideoAdapter4 adapter = new LiveVideoAdapter4(getContext(), list, loadingDialog, true, homeFragment);
            specialClassesRecycler.setAdapter(adapter);
        } else {
            hideSpecialClasses();
        }
    }

    @Override
    public void showInstructors(List<InstructorDataItem> instructorDataArrayList) {
        if (instructorDataArrayList != null && !instructorDataArrayList.isEmpty() && instructorDataArrayList.size() > 0) {
            Timber.d("Set Instructors: %s", instructorDataArrayList.size());
            instructorRecycler.setVisibility(View.VISIBLE);
            instructorsLabel.setVisibility(View.VISIBLE);

            instructorRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
            instructorRecycler.setHasFixedSize(true);
            // Keeps up to 20 off-screen item views cached, so they are not rebound when scrolled
            // back into view.
            instructorRecycler.setItemViewCacheSize(20);

            instructorAdapter = new InstructorAdapter3(getContext(), false);
            instructorAdapter.addInstructors(instructorDataArrayList);
            instructorRecycler.setAdapter(instructorAdapter);
        } else {
            instructorRecycler.setVisibility(View.GONE);
            instructorsLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLiveClassRefreshing(boolean refreshing) {
        // Hides the whole strip while refreshing and shows it afterwards, whether or not it has
        // items. The recycler is looked up again for the same reason as in hideSpecialClasses.
        specialClassesRecycler = rootView.findViewById(com.reed.learning.R.id.special_classes_recycler);
        if (refreshing) {
            specialClassesRecycler.setVisibility(View.GONE);
            specialClassesLabel.setVisibility(View.GONE);
        } else {
            specialClassesRecycler.setVisibility(View.VISIBLE);
            specialClassesLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpcomingRefreshing(boolean refreshing) {
        // Upcoming and live classes share one strip, so both use the same toggle.
        setLiveClassRefreshing(refreshing);
    }

    @Override
    public void showLiveUpcomingRecorded(LiveUpcomingRecordedModel liveUpcomingRecordedModel) {
        // Works like showUpcomingRecorded but also counts recorded classes. All three lists must
        // be non-null.
        boolean condition1 = (liveUpcomingRecordedModel.getLive().size() != 0 && !liveUpcomingRecordedModel.getLive().isEmpty());
        boolean condition2 = (liveUpcomingRecordedModel.getUpcoming().size() != 0 && !liveUpcomingRecordedModel.getUpcoming().isEmpty());
        boolean condition3 = (liveUpcomingRecordedModel.getRecorded().size() != 0 && !liveUpcomingRecordedModel.getRecorded().isEmpty());

        if (condition1 || condition2 || condition3) {
            specialClassesRecycler = rootView.findViewById(com.reed.learning.R.id.special_classes_recycler);
            specialClassesRecycler.setVisibility(View.VISIBLE);
            specialClassesLabel.setVisibility(View.VISIBLE);

            specialClassesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(specialClassesRecycler);

            ArrayList<LiveVideoModel> list = new ArrayList<>();
            List<LiveVideoModel> stringsUpcoming = liveUpcomingRecordedModel.getUpcoming();
            List<LiveVideoModel> stringsLive = liveUpcomingRecordedModel.getLive();
            List<LiveVideoModel> stringsRecorded = liveUpcomingRecordedModel.getRecorded();
            // Order is upcoming, live, recorded. For example, 2 upcoming, 1 live and 3 recorded
            // fill positions 0-1, 2 and 3-5.
            list.addAll(stringsUpcoming);
            list.addAll(stringsLive);
            list.addAll(stringsRecorded);
            LiveVideoAdapter4 adapter = new LiveVideoAdapter4(getContext(), list, loadingDialog, true, homeFragment);
            specialClassesRecycler.setAdapter(adapter);
        } else {
            hideSpecialClasses();
        }
    }

    @Override
    public void onShareImage(String path, String description, String name, Bitmap image) {
        // With storage write permission the share starts at once. Otherwise the arguments are
        // parked, and request code 9 resumes them in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            downloadViewModel.shareLink(path, description, name, image);
        } else {
            // Field names differ from the parameters: path goes to pendingName and name goes to
            // pendingPath. onRequestPermissionsResult passes them back in that same order, so
            // shareLink still receives path, description, name.
            pendingName = path;
            pendingDescription = description;
            pendingPath = name;
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(permissions, 9);
        }
    }

    @Override
    public void showShareError(String description) {
        // Shares a text about the course named by description together with the app logo. If
        // permission is missing, the name is parked in pendingCourseName while permission is
        // requested.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            String str = getActivity().getResources().getString(R.string.course_get) + " \"" + description + "\" " + getActivity().getResources().getString(R.string.course_get_from, new Object[0]) + "" + getActivity().getResources().getString(R.string.download_the);
            AppUtils.shareAppLogo(getActivity(), str);
        } else {
            pendingCourseName = description;
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            requestPermissions(permissions, 9);
        }
    }

}
