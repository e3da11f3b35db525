/*
 * Shows one image full screen, loading it with Glide from the URL in the intent, with a close
 * button that finishes the activity.
 */
package com.tornevo.core.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.reed.learning.R;

import app.listeners.CheckoutActivity;

/** Shows one image (extra "image", a URL) full screen; started from the doubt screens. */
public class FullImageViewActivity extends CheckoutActivity {
    public ImageView imageView;
    public String image;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_view);
        imageView = findViewById(R.id.full_image);
        image = getIntent().getStringExtra("image");
        // A missing or empty extra skips the Glide load entirely, leaving the image view blank.
        if (image != null && !image.isEmpty()) {
            Glide.with(this).load(image).into(imageView);
        }
        findViewById(R.id.full_image_close).setOnClickListener(v -> finish());
    }
}
