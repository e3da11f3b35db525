/*
 * Shows one instructor's profile and course list, with a search field limited to that instructor.
 * onCreateView binds the layout, and onViewCreated reads the teacher id from the arguments and
 * looks up the profile views. It also creates the course and search view models and wires the
 * search controls. On each resume it requests the teacher's courses and fills the name and picture
 * from the "SELECTED_INSTRUCTOR" JSON stored in preferences. Search results and course lists come
 * back through the implemented view interfaces, most of which do nothing here. Leaving the view
 * clears "CURRENT_INSTRUCTOR".
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CourseAdapter2;
import app.binding.FormBinding;
import app.contract.CourseDetailView;
import app.contract.CourseListLoadView;
import app.contract.DiscountView;
import app.contract.TestSeriesListView;
import com.google.gson.Gson;
import app.listeners.EditTextUtil;
import app.listeners.SearchEditorActionListener;
import timber.log.Timber;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.CourseCallback;
import app.viewmodel.CourseViewModel;
import app.viewmodel.InstructorDataTypeToken;
import app.viewmodel.SearchViewModel;

import com.tornevo.core.model.AllRecordModel;
import com.tornevo.core.model.AllRecordYoutubeClassModel;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.DiscountModel;
import com.tornevo.core.model.InstructorDataItem;
import com.tornevo.core.model.ProductDataItem;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.TestSeriesModel;
import com.bumptech.glide.Glide;
import com.reed.learning.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class InstructorFragment extends BaseFragment implements CourseDetailView, DiscountView, CourseListLoadView, TestSeriesListView {

  /**
   * Mode passed to one of the two RetryClickListener instances; the other gets 1, so the listener
   * can tell the two controls apart.
   */
  public static final int DEFAULT_MODE = 0;
  /**
   * Set from the "Teacher_ID" argument; used both for the course request and as the last field of
   * every search request.
   */
  public String teacherId;

  public CourseViewModel instructorViewModel;
  public CourseAdapter2 courseAdapter;
  public Activity activity;
  public TextView nameView;
  public CircleImageView pictureView;
  public TextView headlineView;
  public TextView descriptionView;
  public RecyclerView courseRecycler;
  public FormBinding binding;
  public SearchViewModel searchViewModel;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null parent and attachToRoot false, so the root's layout parameters from the
    // XML are not applied against a container.
    View view = inflater.inflate(R.layout.fragment_instructor, null, false);
    // id of the view being looked up, reported if it is missing
    int id = R.id.clear;
    FrameLayout clearButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.clear);
    if (clearButton != null) {
      id = R.id.course_recycler;
      RecyclerView courseList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.course_recycler);
      if (courseList != null) {
        id = R.id.course_search_layout;
        LinearLayout courseSearchLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.course_search_layout);
        if (courseSearchLayout != null) {
          id = R.id.features;
          TextView featuresText = (TextView) ViewBindings.findChildViewById(view, R.id.features);
          if (featuresText != null) {
            id = R.id.header;
            ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.header);
            if (headerImage != null) {
              id = R.id.headline;
              TextView headlineText = (TextView) ViewBindings.findChildViewById(view, R.id.headline);
              if (headlineText != null) {
                id = R.id.name;
                TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.name);
                if (nameText != null) {
                  id = R.id.name_ll;
                  LinearLayout nameLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.name_ll);
                  if (nameLayout != null) {
                    id = R.id.picture;
                    CircleImageView pictureImage = (CircleImageView) ViewBindings.findChildViewById(view, R.id.picture);
                    if (pictureImage != null) {
                      id = R.id.plans;
                      TextView plansText = (TextView) ViewBindings.findChildViewById(view, R.id.plans);
                      if (plansText != null) {
                        id = R.id.search;
                        FrameLayout searchButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.search);
                        if (searchButton != null) {
                          id = R.id.search_text;
                          EditText searchText = (EditText) ViewBindings.findChildViewById(view, R.id.search_text);
                          if (searchText != null) {
                            // The root is assumed to be a ScrollView; the cast runs only after
                            // every child was found.
                            ScrollView root = (ScrollView) view;
                            binding = new FormBinding(root, clearButton, courseList, courseSearchLayout, featuresText,
                                    headerImage, headlineText, nameText, nameLayout, pictureImage, plansText,
                                    searchButton, searchText);
                            return root;
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; id then holds that view's resource id.
    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
    throw new NullPointerException(message);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // getArguments() must be non-null and should carry "Teacher_ID"; if the key is absent,
    // teacherId is null and is sent as such in requests.
    teacherId = this.getArguments().getString("Teacher_ID");


    activity = getActivity();

    // These views are looked up again by id, outside the binding, and kept in fields used by
    // onResume and the list callbacks.
    courseRecycler = view.findViewById(R.id.course_recycler);
    instructorViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
    this.searchViewModel = new ViewModelProvider(this).get(SearchViewModel.class);


    nameView = view.findViewById(R.id.name);
    pictureView = view.findViewById(R.id.picture);
    headlineView = view.findViewById(R.id.headline);
    TextView durationView = view.findViewById(R.id.duration);
    descriptionView = view.findViewById(R.id.features);

    SharedPreferences sharedPreferences = getContext().getSharedPreferences("login-check", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sharedPreferences.edit();

    // Hides the bound view and wires three controls: two click listeners that differ only in mode
    // (0 and 1), and an editor-action listener on the text field that performSearch reads.
    binding.rootLayout.setVisibility(View.GONE);
    ((FrameLayout) binding.confirmInput).setOnClickListener(new RetryClickListener(this, DEFAULT_MODE));
    ((EditText) binding.emailInput).setOnEditorActionListener(new SearchEditorActionListener(this));
    ((FrameLayout) binding.iconView).setOnClickListener(new RetryClickListener(this, 1));

  }

  public final void performSearch() {
    // Only non-empty input is sent; empty input shows a toast and nothing is requested.
    if (!EditTextUtil.isEmpty2((EditText) binding.emailInput)) {
      SearchRequestModel searchRequestModel;

      // The request carries the typed text, the "Dashboard" source, three empty strings, a zero
      // and this instructor's id.
      searchRequestModel = new SearchRequestModel(((EditText) binding.emailInput).getText().toString(), "Dashboard", "", "", "", 0, teacherId);
      Timber.d(searchRequestModel.toString());

      // This fragment is passed as the view that receives the search outcome.
      searchViewModel.search(this, searchRequestModel);
    } else {
      Toast.makeText(activity, getResources().getString(R.string.please_enter_text_to_search_), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    // Cleared before super.onDestroyView() so the stored instructor key is empty once this view is
    // gone.
    AppUtils.getAppPreferences(getContext()).edit().putString("CURRENT_INSTRUCTOR", "").apply();
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void showYoutubeClasses(List<AllRecordYoutubeClassModel> records) {

  }

  @Override
  public void showCourse(CourseModel model) {

  }

  public void showSubjectEmpty() {

  }

  @Override
  public void showDiscount(DiscountModel discountModel) {

  }

  @Override
  public void hideDiscount() {

  }

  @Override
  public void showDiscountError() {

  }

  @Override
  public void showFilteredCourses(List<CourseModel> courseModelList) {
    // Every call rebuilds the layout manager and the adapter instead of updating the current ones;
    // nested scrolling is off so the list scrolls with its parent, and 20 off-screen rows are
    // cached.
    courseRecycler.setLayoutManager(new LinearLayoutManager((Context) this.getContext()));
    courseRecycler.setHasFixedSize(true);
    courseRecycler.setNestedScrollingEnabled(false);
    courseRecycler.setItemViewCacheSize(20);
    // The two false flags are passed to the adapter as they are.
    this.courseAdapter = new CourseAdapter2(this.getActivity(), this, courseModelList, false, false);

    this.courseRecycler.setAdapter(this.courseAdapter);
    // The adapter is new, so setAdapter already binds its rows; this notify call adds nothing to
    // that.
    this.courseAdapter.notifyDataSetChanged();

  }

  @Override
  public void showCourses(List<CourseModel> course) {

  }

  @Override
  public void hideCourses() {

  }

  @Override
  public void showYoutubeRetry() {

  }

  @Override
  public void showYoutubeEmpty() {

  }

  @Override
  public void hideYoutubeLoading() {

  }

  @Override
  public void setYoutubeRefreshing(boolean value) {

  }

  @Override
  public void showCourseLoading() {

  }

  @Override
  public void hideCourseLoading() {

  }

  @Override
  public void showCourseRetry() {

  }

  @Override
  public void hideCourseRetry() {

  }

  /**
   * The two bound frames swap visibility here and in showTestSeriesError, so after any result the
   * control with mode 1 is shown and the one with mode 0 is hidden.
   */
  @Override
  public void showCourseList(List<CourseModel> courseModelList) {
    ((FrameLayout) binding.confirmInput).setVisibility(View.GONE);
    ((FrameLayout) binding.iconView).setVisibility(View.VISIBLE);
    // A null or empty result shows a "No Results Found" toast and hides the list, leaving the
    // previous adapter in place.
    if (AppUtils.isListEmpty(courseModelList)) {
      Toast.makeText(activity, "No Results Found", Toast.LENGTH_SHORT).show();
      courseRecycler.setVisibility(View.GONE);
    } else {
      courseRecycler.setVisibility(View.VISIBLE);
      courseRecycler.setLayoutManager(new LinearLayoutManager((Context) this.getContext()));
      courseRecycler.setHasFixedSize(true);
      courseRecycler.setNestedScrollingEnabled(false);
      courseRecycler.setItemViewCacheSize(20);
      // Non-empty results get a fresh adapter and list setup, set up as in showFilteredCourses.
      this.courseAdapter = new CourseAdapter2(this.getActivity(), this, courseModelList, false, false);

      this.courseRecycler.setAdapter(this.courseAdapter);
      this.courseAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showCourseEmpty() {
    // Only the list is hidden; the adapter and search controls keep their state.
    courseRecycler.setVisibility(View.GONE);
  }

  @Override
  public void showCourseDetail(CourseModel course) {
    // Only stores the chosen course in the view model; this fragment does nothing else with it.
    instructorViewModel.saveSelectedCourse(course);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The course request is enqueued on every resume; CourseCallback gets the view model and this
    // fragment to handle the reply.
    instructorViewModel.api.getCourseListByTeacher(teacherId).enqueue(new CourseCallback(instructorViewModel, this));
    instructorViewModel.type = new InstructorDataTypeToken(instructorViewModel).getType();
    // An absent preference gives "", for which Gson returns null, so the check below falls back to
    // an empty InstructorDataItem instead of failing on the calls that follow.
    InstructorDataItem instructorData = (InstructorDataItem) new Gson()
            .fromJson(instructorViewModel.sharedPreferences.getString("SELECTED_INSTRUCTOR", ""), instructorViewModel.type);
    if (instructorData == null)
      instructorData = new InstructorDataItem();
    nameView.setText(instructorData.getName());
    // Glide is tied to the host activity, and the app logo is shown until the picture loads or if
    // it cannot load.
    Glide.with(getActivity()).load(instructorData.getPicture())
            .placeholder(R.drawable.app_logo)
            .into(pictureView);

    // Headline and description stay hidden whatever instructor data was read.
    headlineView.setVisibility(View.GONE);
    descriptionView.setVisibility(View.GONE);



    // length() is the description's text length, so the read-more link is added only above 200
    // characters.
    if(descriptionView.length() > 200)
    {
      AppUtils.addReadMore(descriptionView,3,getString(R.string.view_full_description),true);
    }

  }

  @Override
  public void showTestSeriesListItems(List<TestSeriesModel> lst) {

  }

  @Override
  public void onTestSeriesItemSelected(TestSeriesModel item) {

  }


  /**
   * Shows the error message as a toast, hides the list and makes the same control swap as
   * showCourseList.
   */
  @Override
  public void showTestSeriesError(String e) {
    ((FrameLayout) binding.confirmInput).setVisibility(View.GONE);
    ((FrameLayout) binding.iconView).setVisibility(View.VISIBLE);
    Toast.makeText(activity, e, Toast.LENGTH_SHORT).show();
    courseRecycler.setVisibility(View.GONE);
  }

  @Override
  public void showRecordsList(List<AllRecordModel> lst) {

  }

  @Override
  public void showProducts(List<ProductDataItem> lst) {

  }
}
