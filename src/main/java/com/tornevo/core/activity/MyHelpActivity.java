/*
 * Lists the session user's help tickets and lets the floating button switch to a form in a
 * separate container. onCreate wires the views, then calls getUserHelpData on UserHelpViewModel's
 * api with 0 and the user's id. The asynchronous answer goes to UserHelpCallback together with
 * this activity. onBackPressed undoes the switch to the form before normal back handling applies.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.reed.learning.R;

import app.contract.SpareBaseView;
import app.listeners.CheckoutActivity;
import app.viewmodel.UserHelpCallback;
import app.viewmodel.UserHelpViewModel;

/**
 * My support tickets (get/userhelp, shown by UserHelpCallback). The button hides the list and adds
 * HelpFragment (the new-ticket form) into R.id.fragmentContainer.
 */
public class MyHelpActivity extends CheckoutActivity implements SpareBaseView {

    /**
     * Holds the screen's views, found by hand in onCreate. recyclerView and contentView point at
     * the same list.
     */
    public static final class Views {
        public FloatingActionButton actionView;
        public TextView titleView;
        public RecyclerView contentView;
        public RecyclerView recyclerView;
        public FrameLayout extraView;
    }

    public Views binding;
    public UserHelpViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_help);
        binding = new Views();
        binding.actionView = findViewById(R.id.add_ticket);
        binding.titleView = findViewById(R.id.help_title);
        binding.contentView = findViewById(R.id.help_list);
        binding.recyclerView = binding.contentView;
        binding.extraView = findViewById(R.id.fragmentContainer);
        binding.actionView.setOnClickListener(new com.amplifyframework.devmenu.a_2(this));

        viewModel = new ViewModelProvider(this).get(UserHelpViewModel.class);
        // session.getUserId() is text. A null or non-numeric value makes parseInt throw
        // NumberFormatException, and the request then goes out with -1 instead.
        int userId;
        try {
            userId = Integer.parseInt(session.getUserId());
        } catch (RuntimeException e) {
            userId = -1;
        }
        viewModel.api.getUserHelpData(0, userId).enqueue(new UserHelpCallback(viewModel, this));
    }

    @Override
    public void onBackPressed() {
        // When the form container is showing and nothing is on the fragment back stack, back hides
        // the container and brings back the button, title and list. The activity stays open
        // instead of finishing.
        if (binding.extraView.getVisibility() == View.VISIBLE && getSupportFragmentManager().getBackStackEntryCount() == 0) {
            binding.extraView.setVisibility(View.GONE);
            binding.actionView.setVisibility(View.VISIBLE);
            binding.titleView.setVisibility(View.VISIBLE);
            binding.contentView.setVisibility(View.VISIBLE);
            return;
        }
        // Otherwise the default handling pops a back-stack entry or finishes the activity.
        super.onBackPressed();
    }
}
