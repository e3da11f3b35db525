package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;
import app.ui.LiveClassesFragment;

/** Home tile 48 ("special classes"): LiveClassesFragment lists the classes in R.id.content. The code gives this screen no extras. */
public class SpecialClassActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_class);
        ((TextView) findViewById(R.id.title)).setText("Special Classes");
        // Only on a fresh start. After recreation the fragment manager restores
        // LiveClassesFragment, and replacing it would discard the restored instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, new LiveClassesFragment()).commit();
        }
    }
}
