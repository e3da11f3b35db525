/*
 * Inflates LiveClassNavBinding as the content view. On a fresh start only, it puts a
 * LiveClassFragment2 built with the label "Live Classes" into the binding's fragment container.
 */
package com.tornevo.core.activity;

import android.os.Bundle;

import app.binding.LiveClassNavBinding;
import app.listeners.CheckoutActivity;
import app.ui.LiveClassFragment2;

/** Tile 3: live classes (LiveClassFragment2) in the fragment container of LiveClassNavBinding. */
public class NavigationLiveClassActivity extends CheckoutActivity {
    public LiveClassNavBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LiveClassNavBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A recreated activity keeps the fragment the manager restored instead of adding a second
        // one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), new LiveClassFragment2("Live Classes")).commit();
        }
    }
}
