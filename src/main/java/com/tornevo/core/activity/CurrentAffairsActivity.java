package com.tornevo.core.activity;

import android.os.Bundle;

import com.reed.learning.R;
import com.tornevo.core.model.PopUpModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.listeners.CheckoutActivity;
import app.listeners.PopUpCallback;
import app.ui.CurrentAffairsFragment;

/**
 * Tile 6: current affairs (CurrentAffairsFragment: daily, monthly, specials, quiz, PDFs, bytes) in
 * R.id.content. It also loads the pop-ups (get/popupslider through PopUpCallback), which fills the
 * pop-up fields below keyed by a running count.
 */
public class CurrentAffairsActivity extends CheckoutActivity {
    public List<PopUpModel> popUpList = new ArrayList<>();
    public int popUpCount;
    public Map<Integer, String> titles = new HashMap<>();
    public Map<Integer, String> imageLinks = new HashMap<>();
    public Map<Integer, String> typeFlags = new HashMap<>();
    public Map<Integer, String> urls = new HashMap<>();
    public Map<Integer, String> itemIds = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_affairs);
        // Only on first creation: after a restore the fragment manager brings back
        // CurrentAffairsFragment itself, and replacing it again would drop its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, new CurrentAffairsFragment())
                    .commit();
        }
        // Offline, no pop-up request is made and the pop-up fields stay empty.
        if (courseViewModel.isOnline()) {
            // The result is delivered to PopUpCallback, which holds this activity.
            courseViewModel.api.getPopUpResponse(0, session.getUserId()).enqueue(new PopUpCallback(this));
        }
    }

    /** A 401 on the pop-up call ends the session, as everywhere else. */
    public void onUnauthorized() {
        hideProgress();
    }
}
