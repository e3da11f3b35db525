/*
 * Shows a list of exams grouped into sections by exam category, or an empty-state layout when
 * there is nothing to list. onCreateView builds the binding, and onViewCreated sets the heading,
 * the view model and the list layout. onViewCreated then shows the view model's cached exams or
 * asks it to load them, and every onResume asks again. The view model passes results back through
 * the YoutubeClassView methods. showExamList fills the adapter, and hideYoutubeClassLoading
 * switches to the empty state.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SectionAdapter;
import app.contract.YoutubeClassView;
import app.binding.ExamListBinding;
import timber.log.Timber;
import app.util.AppUtils;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.YoutubeClassViewModel;

import com.tornevo.core.model.FreeClassModel;
import com.tornevo.core.model.SectionModel;
import com.tornevo.core.model.YoutubeClassExamListModel;
import com.tornevo.core.model.YoutubeClassStudyModel;
import com.reed.learning.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ExamListFragment extends BaseFragment implements YoutubeClassView {

  public ExamListBinding binding;

  public String title;
  public YoutubeClassViewModel viewModel;

  public ExamListFragment() {}

  /**
   * Keeps a heading for the title view; a null or empty value falls back to "Select Exam" in
   * onViewCreated.
   */
  public ExamListFragment(String title) {
    this.title = title;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The container is passed only for layout parameters; attachToRoot is false, so the fragment
    // manager attaches the returned view.
    View view = inflater.inflate(R.layout.fragment_free_course_bottom, container, false);
    // id of the view being looked up, reported if it is missing
    int id = R.id.list;
    RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
    // Each lookup first stores its id in id, so if a view is absent the exception below names that
    // view; the root is cast to NestedScrollView only once all three are found.
    if (list != null) {
      id = R.id.no_items_layout;
      LinearLayout noItemsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.no_items_layout);
      if (noItemsLayout != null) {
        id = com.razorpay.R.id.title;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, com.razorpay.R.id.title);
        if (titleView != null) {
          NestedScrollView root = (NestedScrollView) view;
          binding = new ExamListBinding(root, list, noItemsLayout, titleView);
          return root;
        }
      }
    }
    // Reached only after a lookup returned null, with id holding the missing view's resource id.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onResume() {
    super.onResume();
    // viewModel is assigned in onViewCreated, which runs before onResume, so it is set here; this
    // fragment is passed as the view that receives the result.
    viewModel.loadYoutubeClassExams(this);
  }

  @Override
  public void showFreeClasses(@NonNull List<? extends FreeClassModel> list) {

  }

  @Override
  public void showExamList(@NonNull List<? extends YoutubeClassExamListModel> examLists) {
    if (!AppUtils.isListEmpty(examLists)) {
      // The LinkedHashMap keeps categories in the order they are first met, and that becomes the
      // section order in the adapter.
      LinkedHashMap<String, List<YoutubeClassExamListModel>> subMaps = new LinkedHashMap<>();
      ArrayList<SectionModel> sectionModels = new ArrayList<>();
      ArrayList<String> subjectTitle = new ArrayList<>();
      for (int i = 0; i < examLists.size(); i++) {
        // Entries whose total-videos text is "0" are skipped. For example, A (category X, "3"), B
        // (category Y, "0") and C (category X, "5") give a single section X holding A and C.
        if (!examLists.get(i).getTotalvideos().equalsIgnoreCase("0")) {
          if (!subMaps.containsKey(examLists.get(i).getExam_category())) {
            MapUtils.addEmptyList(subMaps, examLists.get(i).getExam_category());
          }
          // requireNonNull depends on addEmptyList having put a list under this category just
          // above.
          Objects.requireNonNull(subMaps.get(examLists.get(i).getExam_category())).add(examLists.get(i));
        }
        if (!examLists.get(i).getTotalvideos().equalsIgnoreCase("0")) {
          // Exam names are gathered without duplicates, only for counting in the log line below
          // and for the empty check.
          if (!subjectTitle.contains(examLists.get(i).getExam_name())) {
            subjectTitle.add(examLists.get(i).getExam_name());
          }
        }
      }
      Timber.d("Exam Title Size : %s", subjectTitle.size());
      for (Map.Entry<String, List<YoutubeClassExamListModel>> entry : subMaps.entrySet()) {
        // One SectionModel is built for each category, holding that category's entries in their
        // input order.
        SectionModel sectionModel = new SectionModel(entry.getKey(), (ArrayList<YoutubeClassExamListModel>) entry.getValue());
        sectionModels.add(sectionModel);
      }
      SectionAdapter adapter = new SectionAdapter(context, sectionModels);
      ((RecyclerView) binding.list).setAdapter(adapter);

      // Names are added under the same nonzero-videos test that fills subMaps, so an empty list
      // here means the adapter got no sections.
      if (subjectTitle.isEmpty()) {
        hideYoutubeClassLoading();
      } else {
        ((RecyclerView) binding.list).setVisibility(View.VISIBLE);
        ((TextView) binding.titleView).setVisibility(View.VISIBLE);
        ((LinearLayout) binding.noItemsLayout).setVisibility(View.GONE);
      }
    } else {
      hideYoutubeClassLoading();
    }
  }

  @Override
  public void showStudyClasses(@NonNull List<? extends YoutubeClassStudyModel> examLists) {

  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((TextView) binding.titleView).setText(AppUtils.isNullOrEmpty(title) ? "Select Exam" : title);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);

    // The provider is scoped to this fragment, so the cached exams survive a view recreation while
    // the fragment lives.
    this.viewModel = new ViewModelProvider(this).get(YoutubeClassViewModel.class);

    ((RecyclerView) binding.list).setHasFixedSize(true);
    ((RecyclerView) binding.list).setLayoutManager(linearLayoutManager);
    // A non-empty cache is rendered directly; otherwise the view model is asked to load, and
    // onResume will ask it again.
    if (AppUtils.isListEmpty(viewModel.getCachedFreeCourses())) {
      viewModel.loadYoutubeClassExams(this);
    } else {
      showExamList(viewModel.getCachedFreeCourses());
    }
  }

  /**
   * Switches to the empty state by hiding the list and heading and showing the no-items layout.
   */
  @Override
  public void hideYoutubeClassLoading() {
    ((RecyclerView) binding.list).setVisibility(View.GONE);
    ((TextView) binding.titleView).setVisibility(View.GONE);
    ((LinearLayout) binding.noItemsLayout).setVisibility(View.VISIBLE);
  }
}
