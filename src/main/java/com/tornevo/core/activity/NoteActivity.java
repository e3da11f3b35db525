/*
 * Sets up the notes screen, collects its tabs, pager, list and content views into a Binding, and
 * requests the note categories. The tabs are made visible and the progress is shown before the
 * request goes out. NoteCategoryCallback receives the view model and this activity, so it can
 * build the screen when the answer comes.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.reed.learning.R;

import app.contract.SpareProfileView;
import app.listeners.CheckoutActivity;
import app.viewmodel.LoginViewModel;
import app.viewmodel.NoteCategoryCallback;

/**
 * Notes (tile 15): get/notes_unique_categories; NoteCategoryCallback adds one tab per category and
 * pages of NoteFragment (NoteCategoryPagerAdapter); TabSelectedListener keeps the pager in step.
 */
public class NoteActivity extends CheckoutActivity implements SpareProfileView {

    public LoginViewModel viewModel;
    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        ((TextView) findViewById(R.id.note_title)).setText("Notes");
        findViewById(R.id.note_back).setOnClickListener(v -> onBackPressed());
        binding = new Binding();
        binding.secondaryView = findViewById(R.id.note_tabs);
        binding.tertiaryView = findViewById(R.id.note_pager);
        // viewPager and tertiaryView hold the same pager object.
        binding.viewPager = binding.tertiaryView;
        binding.quaternaryView = findViewById(R.id.note_list);
        binding.quinaryView = findViewById(R.id.note_content_layout);
        ((android.view.View) binding.secondaryView).setVisibility(android.view.View.VISIBLE);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        showProgress();
        // The request is asynchronous, so onCreate returns before any category is known.
        viewModel.api.getCategoryBytes().enqueue(new NoteCategoryCallback(viewModel, this));
    }

    /** Screen views: secondaryView tabs, tertiaryView (= viewPager) pager, quaternaryView list, quinaryView content. */
    public static class Binding {
        public Object viewPager;
        public Object secondaryView;
        public Object tertiaryView;
        public Object quaternaryView;
        public Object quinaryView;
    }
}
