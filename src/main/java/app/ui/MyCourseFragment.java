/*
 * Shows a list of courses in a swipe-to-refresh list. It switches among that list, an
 * empty-courses layout and a no-network layout as the course view model reports back through the
 * list-view callbacks. When a class number is set, courses are fetched for that class; otherwise
 * the user's own courses are fetched, and the view model's current list is shown at once and again
 * on each resume. Sharing needs the write-storage permission: when it is missing, the share
 * details are held in the pending fields, permission request 9 is raised, and the share is
 * finished in the permission result handler.
 */
package app.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BrowseCourseListener;
import app.adapter.CourseSearchAdapter;
import app.contract.BitmapShareView;
import app.contract.CourseListLoadView;
import app.util.AppUtils;
import app.viewmodel.CourseViewModel;
import app.viewmodel.DownloadViewModel;
import com.amplifyframework.devmenu.ResourceTextAppender;
import com.tornevo.core.activity.MainActivity;
import com.tornevo.core.model.CourseModel;
import com.reed.learning.R;
import androidx.core.content.ContextCompat;
import timber.log.Timber;

import java.util.List;

public class MyCourseFragment extends BaseFragment implements CourseListLoadView, BitmapShareView {
    public CourseViewModel courseViewModel;
    public RecyclerView courseList;
    public CourseSearchAdapter courseAdapter;
    public LinearLayout noNetworkLayout,noCourseLayout;
    public SwipeRefreshLayout swipeRefresh;
    public MyCourseFragment self;
    public TextView browseCourseButton;
    /**
     * -1 means no class was given; onCreateView then takes the per-user fetch path, and onResume
     * repopulates the list from the view model.
     */
    public int classNumber  = -1;
    public DownloadViewModel downloadViewModel;
    /**
     * These hold a share that is waiting on the storage permission. A null pendingCourseName
     * selects the link share in onRequestPermissionsResult, and a non-null one selects the
     * app-logo text share.
     */
    public String pendingTitle, pendingDescription, pendingUrl, pendingCourseName;
    public Bitmap pendingBitmap;

    public MyCourseFragment() {
        // Required empty public constructor
    }

    public MyCourseFragment(int classNumber){
        this.classNumber = classNumber;
        // kept in the arguments too, for a fragment the system recreates through the empty constructor
        Bundle args = new Bundle();
        args.putInt("class", classNumber);
        setArguments(args);
    }


    @Override
    public void showCourses(List<CourseModel> courses) {

    }

    @Override
    public void showCourse(CourseModel course) {

        // This only persists the choice through the view model; nothing here navigates.
        courseViewModel.saveSelectedCourse(course);
    }

    @Override
    public void onShareImage(String packageName, String title, String description, Bitmap bitmap) {
        // With the permission already granted the link is shared right away; otherwise the
        // arguments are parked and the permission is requested.
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){
            downloadViewModel.shareLink(packageName,title,description,bitmap);
        }else{
            pendingTitle = packageName;
            pendingDescription = title;
            pendingUrl = description;
            pendingBitmap = bitmap;
            // Cleared so that a course-name share requested earlier cannot steer the result
            // handler away from this link share.
            pendingCourseName = null;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void showShareError(String course) {
        // The shared text is the course_get string, the course name in quotes with a space on each
        // side, the text ResourceTextAppender adds for course_get_from, and then download_the. It
        // goes out with the app logo; for "Algebra" the name part reads ` "Algebra" `.
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED){

            StringBuilder builder = new StringBuilder();
            builder.append(getActivity().getResources().getString(R.string.course_get));
            builder.append(" \"");
            builder.append(course);
            builder.append("\" ");
            ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, builder, "");
            String lang = builder.append(getActivity().getResources().getString(R.string.download_the)).toString();
            AppUtils.shareAppLogo(getActivity(),lang);
        }else{
            // Only the course name is stored, and the link fields keep whatever they held; the
            // non-null name alone sends the result handler to the text share.
            pendingCourseName = course;
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
        }
    }

    @Override
    public void showFilteredCourses(List<CourseModel> itemList) {
        noNetworkLayout.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);

        // A non-empty list gets a new adapter and layout manager on every call, replacing the old
        // ones; an empty list shows the empty-courses layout instead. The no-network layout is
        // hidden in both cases.
        if (itemList.size() > 0) {
            courseList.setVisibility(View.VISIBLE);
            noCourseLayout.setVisibility(View.GONE);
            courseAdapter = new CourseSearchAdapter(getActivity(), itemList);
            courseList.setLayoutManager(new LinearLayoutManager(getContext()));
            courseList.setAdapter(courseAdapter);
            courseAdapter.notifyDataSetChanged();
        }else {
            noCourseLayout.setVisibility(View.VISIBLE);
            courseList.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideCourses() {
        // This is the failure state: the spinner stops and only the no-network layout remains
        // visible.
        swipeRefresh.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noCourseLayout.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCourseEmpty() {
        // Unlike hideCourses, this shows the empty-courses layout and hides the no-network one.
        swipeRefresh.setRefreshing(false);
        courseList.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.GONE);
        noCourseLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshParent() {
        // Only a MainActivity host is asked to reload its content; with any other host this does
        // nothing.
        if(getActivity() instanceof MainActivity){
            ((MainActivity)getActivity()).refreshContent();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before the view exists, so both share callbacks can reach it.
        downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_my_course, container, false);
        // self is what the view model receives as the list-view listener for its callbacks.
        self = this;
        // The argument overrides the constructor field, so a fragment rebuilt through the empty
        // constructor gets its class number back.
        if (getArguments() != null) classNumber = getArguments().getInt("class");
        courseList = rootView.findViewById(R.id.course_list);
        noNetworkLayout = rootView.findViewById(R.id.no_network_layout);
        swipeRefresh = rootView.findViewById(R.id.course_swipe_refresh);
        noCourseLayout = rootView.findViewById(R.id.no_course_layout);
        browseCourseButton = rootView.findViewById(R.id.browse_course);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        browseCourseButton.setOnClickListener(new BrowseCourseListener(this));

        Timber.d("");

        // The refresh listener gets mode 0 for the class fetch and 1 for the per-user fetch,
        // matching the branch taken.
        if(classNumber!=-1){
            Timber.d("MyCourseFragment: Class Number. %s", classNumber);
            courseViewModel.fetchMyCourses(classNumber,self);
            swipeRefresh.setOnRefreshListener(new RefreshListener2(this, 0));
        }else{
            courseViewModel.fetchMyCoursesByUser(self);
            // The list held by the view model right now is shown at once, without waiting for the
            // fetch to report back.
            showFilteredCourses(courseViewModel.getMyCourses());
            swipeRefresh.setOnRefreshListener(new RefreshListener2(this, 1));

        }


        return rootView;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 9 is the request code both share paths use.
        if (requestCode == 9) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The link share runs only when no course name is pending and all three stored
                // strings are set. Every other case, including a null course name with a missing
                // field, takes the text-share branch.
                if (pendingCourseName == null && pendingTitle != null && pendingDescription != null && pendingUrl != null) {
                    downloadViewModel.shareLink(pendingTitle, pendingDescription, pendingUrl, pendingBitmap);
                } else {
                    StringBuilder builder = new StringBuilder();
                    builder.append(getActivity().getResources().getString(R.string.course_get));
                    builder.append(" \"");
                    builder.append(pendingCourseName);
                    builder.append("\" ");
                    ResourceTextAppender.appendString(getActivity().getResources(), R.string.course_get_from, new Object[]{}, builder, "");
                    String lang = builder.append(getActivity().getResources().getString(R.string.download_the)).toString();
                    AppUtils.shareAppLogo(getActivity(),lang);

                }
            } else {
                // When permission is denied, or the request is cancelled and grantResults is
                // empty, a toast is shown and the pending fields stay until the next share
                // overwrites them.
                Toast.makeText(getContext(), getActivity().getResources().getString(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("MyCourseFragment");
        // Only per-user mode reloads on resume; class mode relies on the fetch callback and swipe
        // refresh.
        if(classNumber == -1){
            showFilteredCourses(courseViewModel.getMyCourses());
        }
    }
}
