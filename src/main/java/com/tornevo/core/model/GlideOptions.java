package com.tornevo.core.model;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

// The app's Glide request options type, as the Glide generated API names it.
public final class GlideOptions extends RequestOptions {
    @Override
    public GlideOptions apply(BaseRequestOptions<?> options) {
        // The cast holds because apply returns this same object.
        return (GlideOptions) super.apply(options);
    }
}
