/*
 * Collects the subject, topic and question of a live doubt and submits it. onCreate reads the
 * saved photo and takes the three values from intent extras, showing each one as the only choice
 * in its spinner. It then groups the layout, the submit button and the spinners into the binding
 * that the submit listener reads. The post's result comes back through the LiveDoubtView methods,
 * which drive the progress bar and close the screen.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.amplifyframework.devmenu.b_2;
import com.reed.learning.R;
import com.tornevo.core.model.CourseLiveDoubtDataModel;
import com.tornevo.core.model.FirebaseLiveDoubtModel;

import java.util.Collections;

import app.binding.ElementOptionsBinding;
import app.contract.LiveDoubtView;
import app.listeners.CheckoutActivity;
import app.util.LoginSessionStore;
import app.viewmodel.ConfigViewModel;
import app.viewmodel.LiveChatViewModel;

/**
 * Submits a live doubt with the photo picked in InstantDoubtsFragment (kept as Base64 in the
 * SAVED_IMAGE_BASE64 preference): b_2 kind 3 writes the doubt to the liveDoubts node and posts it
 * (post/livedoubt_post) with the node key.
 */
public class CourseLiveDoubtsActivity extends CheckoutActivity implements LiveDoubtView {
    public static final int REQUEST_CODE = 0;
    public LoginSessionStore loginManager;
    public LiveChatViewModel firebaseViewModel;
    public ConfigViewModel viewModel;
    public String nodeKey;
    public String imageBase64;
    public ElementOptionsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_live_doubts);
        loginManager = new LoginSessionStore(this);
        // Both view models are scoped to this activity through ViewModelProvider, so they outlive
        // configuration changes.
        firebaseViewModel = new ViewModelProvider(this).get(LiveChatViewModel.class);
        viewModel = new ViewModelProvider(this).get(ConfigViewModel.class);
        // Stays null when no photo has been saved.
        imageBase64 = preferences.getString("SAVED_IMAGE_BASE64", null);
        Spinner subject = findViewById(R.id.subject_spinner);
        Spinner topic = findViewById(R.id.topic_spinner);
        Spinner question = findViewById(R.id.question_spinner);
        fill(subject, getIntent().getStringExtra("subject"));
        fill(topic, getIntent().getStringExtra("topic"));
        fill(question, getIntent().getStringExtra("questionId"));
        binding = new ElementOptionsBinding((LinearLayout) findViewById(R.id.root_layout),
                (Button) findViewById(R.id.submit), subject, topic, null, question);
        ((Button) findViewById(R.id.submit)).setOnClickListener(new b_2(binding, this));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    /**
     * Each spinner gets a one-item list, so the value from the intent is fixed; a missing extra
     * shows as an empty entry instead of leaving the spinner without an adapter.
     */
    private void fill(Spinner spinner, String value) {
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                Collections.singletonList(value == null ? "" : value)));
    }

    @Override
    public void showFirebaseLiveDoubt(FirebaseLiveDoubtModel live_doubt) {
    }

    @Override
    public void showCourseLiveDoubt(CourseLiveDoubtDataModel live_doubt) {
        showNoInternet();
        Toast.makeText(this, "Doubt submitted", Toast.LENGTH_SHORT).show();
        // Closing right after the toast returns the user to the screen that opened this one.
        finish();
    }

    @Override
    public void setLiveDoubtRefreshing(boolean isRefreshing) {
        // Hides the bar with GONE rather than INVISIBLE, so it also gives up its space in the
        // layout.
        findViewById(R.id.progress_bar).setVisibility(isRefreshing ? View.VISIBLE : View.GONE);
    }
}
