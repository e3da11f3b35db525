/*
 * Shows a form for requesting content for a course. onCreateView inflates the layout and binds its
 * eight required child views into one holder, throwing with the name of the first view it cannot
 * find. onViewCreated then reads the course id argument, creates a loading helper and a view
 * model, and attaches a click listener to the holder's header. Because onViewCreated reads the
 * holder, onCreateView must have returned normally first.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ScreenProvider;
import app.contract.TeacherEmptyView;
import app.util.LoginSessionStore;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.SubmitViewModel;
import com.reed.learning.R;
import de.hdodenhof.circleimageview.CircleImageView;

public class RequestFormFragment extends BaseFragment implements TeacherEmptyView {

    /**
     * Built in onCreateView; onViewCreated reads its header, so it is valid only after a
     * successful inflate.
     */
    public ScreenProvider binding;

    public SubmitViewModel viewModel;

    /**
     * Read from the "courseid" argument; null when that key is absent.
     */
    public String courseId;

    /**
     * Created in onViewCreated with the fragment's current context.
     */
    public LoginSessionStore loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.request_form_fragment, container, false);
        // id is moved to each view before its lookup, so the exception names the first view that
        // was missing; this first id comes from the payment library's resources.
        int id = com.razorpay.R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, com.razorpay.R.id.image);
        if (image != null) {
            id = R.id.new_image;
            CircleImageView newImage = (CircleImageView) ViewBindings.findChildViewById(view, R.id.new_image);
            if (newImage != null) {
                id = R.id.requestFromComment;
                EditText commentInput = (EditText) ViewBindings.findChildViewById(view, R.id.requestFromComment);
                if (commentInput != null) {
                    id = R.id.requestFromExam;
                    EditText examInput = (EditText) ViewBindings.findChildViewById(view, R.id.requestFromExam);
                    if (examInput != null) {
                        id = R.id.requestFromSubject;
                        EditText subjectInput = (EditText) ViewBindings.findChildViewById(view, R.id.requestFromSubject);
                        if (subjectInput != null) {
                            id = R.id.requestFromTopic;
                            EditText topicInput = (EditText) ViewBindings.findChildViewById(view, R.id.requestFromTopic);
                            if (topicInput != null) {
                                id = R.id.submitRequest;
                                LinearLayout submitLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.submitRequest);
                                if (submitLayout != null) {
                                    id = R.id.upload_image;
                                    LinearLayout uploadLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.upload_image);
                                    if (uploadLayout != null) {
                                        // The cast requires the layout's root to be a ScrollView,
                                        // or a ClassCastException is thrown.
                                        ScrollView root = (ScrollView) view;
                                        binding = new ScreenProvider(root, image, newImage, commentInput, examInput,
                                                subjectInput, topicInput, submitLayout, uploadLayout);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the topic field were missing, id would be requestFromTopic and the message would end
        // with that resource name.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires a non-null arguments bundle; otherwise this line throws.
        courseId = getArguments().getString("courseid");
        loadingDialog = new LoginSessionStore(getContext());
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned across configuration changes while the fragment lives.
        viewModel = new ViewModelProvider(this).get(SubmitViewModel.class);
        ((LinearLayout) binding.getHeader())
                .setOnClickListener(new ActionClickListener(this));
    }
}
