package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.reed.learning.R;

import app.listeners.CheckoutActivity;

/** Home tile 48 ("special classes"). The code gives this screen no extras and no fragment. */
public class SpecialClassActivity extends CheckoutActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_class);
        ((TextView) findViewById(R.id.title)).setText("Special Classes");
    }
}
