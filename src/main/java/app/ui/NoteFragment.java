/*
 * Shows study notes for one subject in a RecyclerView. onCreateView reads the subject id from the
 * arguments and asks a LoginViewModel to fetch notes with this fragment as the FeedSpareView
 * callback, and setNotes then installs a StudyAdapter2 on the list.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.StudyAdapter2;
import app.contract.FeedSpareView;
import app.viewmodel.LoginViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.tornevo.core.model.StudyModel;
import java.util.List;

import com.reed.learning.R;

public class NoteFragment extends BaseFragment implements FeedSpareView {

    public RecyclerView recyclerView;
    public StudyAdapter2 adapter;
    /**
     * The no-argument constructor is the one the system calls on recreation; the subject id then
     * comes back from the arguments.
     */
    public String subjectId = "";

    public NoteFragment() {
    }
    public FeedSpareView listener;
    public LoginViewModel viewModel;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_note, container, false);
        listener = this;
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // recyclerView must be set here before setNotes runs, because setNotes uses it directly.
        recyclerView = view.findViewById(R.id.list);

        // requireArguments throws IllegalStateException if no arguments were set, as with the bare
        // no-argument constructor; a bundle without the key keeps the current value, "" by
        // default.
        subjectId = requireArguments().getString("subject", subjectId);
        viewModel.fetchNotes(subjectId, -1, listener);

        return view;
    }

    /**
     * The subject id is kept in the arguments too, so a fragment the system recreates keeps it.
     */
    public NoteFragment(String subjectId) {
        this.subjectId = subjectId;
        Bundle args = new Bundle();
        args.putString("subject", subjectId);
        setArguments(args);
    }

    @Override
    public void setNotes(List<StudyModel> notes) {
        // Each call replaces both the adapter and the layout manager, so a second delivery shows
        // only the new list.
        adapter = new StudyAdapter2(getActivity(), notes, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


}
