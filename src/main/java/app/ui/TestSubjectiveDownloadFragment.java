/*
 * Shows a single action view for the subjective test screen. onCreateView inflates the layout,
 * binds the required action TextView, and wires it to a SwitchClickListener with the model read
 * from a fragment-scoped TestSubjectiveViewModel. Each time the fragment resumes, the presenter,
 * if one was supplied, is told that position 0 is selected.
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
import androidx.lifecycle.ViewModelProvider;

import app.callbacks.DeveloperOptionBinding;
import app.contract.TestSubjectiveView;
import androidx.viewbinding.ViewBindings;
import app.viewmodel.TestSubjectiveViewModel;

import com.tornevo.core.activity.TestSubjectiveActivity;
import com.tornevo.core.model.TestSubjectiveModel;
import com.reed.learning.R;

public class TestSubjectiveDownloadFragment extends BaseFragment {

    public DeveloperOptionBinding binding;
    public TestSubjectiveView presenter;
    public TestSubjectiveViewModel viewModel;
    public TestSubjectiveActivity activity;
    /**
     * Reported on every resume, so returning to this fragment selects position 0 again.
     */
    public static final int DEFAULT_POSITION = 0;

    public TestSubjectiveDownloadFragment() {
    }

    /**
     * Only this constructor sets presenter; a fragment recreated by the system through the empty
     * constructor leaves it null, and onResume then skips the selection.
     */
    public TestSubjectiveDownloadFragment(TestSubjectiveView presenter) {
        this.presenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The layout's root must be a LinearLayout, as the binding below casts it to one.
        View view = inflater.inflate(R.layout.fragment_test_subjective_download, null, false);
        TextView action = (TextView) ViewBindings.findChildViewById(view, R.id.action);
        // A layout without the action view fails here with the resource name in the message.
        if (action == null) {
            String resourceName = view.getResources().getResourceName(R.id.action);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new DeveloperOptionBinding((LinearLayout) view, action);
        viewModel = new ViewModelProvider(this).get(TestSubjectiveViewModel.class);
        // This cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (TestSubjectiveActivity) getActivity();

        // The model is read once, when the view is created, and the click listener keeps that same
        // instance.
        TestSubjectiveModel testSubjectiveModel = viewModel.getTestSubjectiveModel();
        binding.action.setOnClickListener(new SwitchClickListener(this, testSubjectiveModel));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            // This runs on every resume, not only the first one.
            presenter.onSubjectiveSelected(DEFAULT_POSITION);
        }
    }
}
