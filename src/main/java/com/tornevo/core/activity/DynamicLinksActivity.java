package com.tornevo.core.activity;

import android.os.Bundle;

import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.listeners.DeepLinkTokenCallback;
import app.listeners.SecurityProviderInstallListener;

/**
 * Entry point of shared links (http://app.example/&lt;courses|books|test-series&gt;/&lt;id&gt; and
 * the https://links.example dynamic links). DeepLinkTokenCallback stores the link in the
 * IS_DEEP_LINK preferences and hands over to the app after a second.
 */
public class DynamicLinksActivity extends CheckoutActivity {
    public static final int defaultIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_links);
        // This runs asynchronously, and the link lookup below does not wait for it to finish.
        ProviderInstaller.installIfNeededAsync(this, new SecurityProviderInstallListener(this));
        // Because the listener is tied to this activity, it is dropped if the activity stops
        // before the link resolves.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                .addOnSuccessListener(this, new DeepLinkTokenCallback(this));
    }
}
