/*
 * A Glide RequestManager whose request factory, as(), returns GlideRequest. Its other overrides
 * cast the superclass results to GlideRequest or GlideRequests, so chained calls stay on these
 * subclasses. The casts in asBitmap, load, download and the rest hold as long as the superclass
 * builds its requests through this as() override. setRequestOptions converts plain default options
 * into GlideOptions before storing them.
 */
package com.tornevo.core.model;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, 
            RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
    @Override
    @SuppressWarnings("unchecked")
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }
    /**
     * Declared synchronized like the method it overrides, so default options change under this
     * manager's lock; setDefaultRequestOptions below follows the same pattern.
     */
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions options) {
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }
    /**
     * Builds each new request directly as a GlideRequest, using this manager's glide and context
     * fields.
     */
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        return new GlideRequest<>(this.glide, this, resourceClass, this.context);
    }
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }
    /**
     * download and downloadOnly both return File-typed requests; download also sets the model.
     */
    @Override
    @SuppressWarnings("CheckResult")
    public GlideRequest<File> download(Object model) {
        return (GlideRequest<File>) super.download(model);
    }
    @Override
    @SuppressWarnings("CheckResult")
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }
    /**
     * A plain RequestOptions is copied into a new GlideOptions by apply before it is stored, while
     * a GlideOptions is stored as given, so the stored defaults are a GlideOptions either way.
     */
    @Override
    public void setRequestOptions(RequestOptions requestOptions) {
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
    /**
     * Without an as call, the load overloads decode to Drawable, so load(file) returns a
     * GlideRequest<Drawable>.
     */
    @Override
    public GlideRequest<Drawable> load(Object object) {
        return (GlideRequest<Drawable>) super.load(object);
    }
    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }
    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }
    @Override
    public GlideRequest<Drawable> load(String str) {
        return (GlideRequest<Drawable>) super.load(str);
    }
    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }
    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }
    @Override
    public GlideRequest<Drawable> load(Integer num) {
        return (GlideRequest<Drawable>) super.load(num);
    }
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }
    @Override
    public GlideRequest<Drawable> load(byte[] bArr) {
        return (GlideRequest<Drawable>) super.load(bArr);
    }
}
