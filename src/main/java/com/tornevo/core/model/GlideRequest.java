/*
 * A typed Glide request builder that overrides each chainable option of RequestBuilder. Each
 * override returns the superclass result cast back to GlideRequest, so a chain such as load,
 * placeholder and override keeps this subclass type at every step. GlideRequests.as creates
 * instances through the four-argument constructor, and getDownloadOnlyRequest makes a File-typed
 * copy through the other constructor. Each cast holds only while the superclass returns an object
 * whose runtime class is GlideRequest; otherwise it throws ClassCastException.
 */
package com.tornevo.core.model;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;

import java.io.File;
import java.net.URL;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Starts from another builder but with a new transcode class; getDownloadOnlyRequest uses it
     * to turn this builder into a File request.
     */
    public GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }
    /**
     * GlideRequests.as uses this constructor for each new request.
     */
    public GlideRequest(Glide glide, RequestManager requestManager,
            Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
    /**
     * addListener adds to the listeners already set, while listener further down replaces them.
     */
    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }
    @Override
    public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }
    /**
     * After autoClone, later option changes apply to a copy of the builder instead of this locked
     * one.
     */
    @Override
    @SuppressWarnings("CheckResult")
    public GlideRequest<TranscodeType> autoClone() {
        return (GlideRequest<TranscodeType>) super.autoClone();
    }
    @Override
    public GlideRequest<TranscodeType> centerCrop() {
        return (GlideRequest<TranscodeType>) super.centerCrop();
    }
    @Override
    public GlideRequest<TranscodeType> centerInside() {
        return (GlideRequest<TranscodeType>) super.centerInside();
    }
    @Override
    public GlideRequest<TranscodeType> circleCrop() {
        return (GlideRequest<TranscodeType>) super.circleCrop();
    }
    /**
     * Lets options change on the copy without touching this builder; the cast holds because the
     * copy has the same runtime class.
     */
    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }
    /**
     * Sets the resource class to decode into before transcoding to TranscodeType.
     */
    @Override
    public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }
    /**
     * Keeps decoded bitmaps out of Android's hardware bitmap configuration.
     */
    @Override
    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        return (GlideRequest<TranscodeType>) super.disallowHardwareConfig();
    }
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }
    /**
     * dontAnimate turns off the transition, and dontTransform drops any transformations set so
     * far.
     */
    @Override
    public GlideRequest<TranscodeType> dontAnimate() {
        return (GlideRequest<TranscodeType>) super.dontAnimate();
    }
    @Override
    public GlideRequest<TranscodeType> dontTransform() {
        return (GlideRequest<TranscodeType>) super.dontTransform();
    }
    @Override
    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }
    /**
     * encodeFormat and encodeQuality control how transformed bitmaps are written to the disk
     * cache; quality runs from 0 to 100.
     */
    @Override
    public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        return (GlideRequest<TranscodeType>) super.encodeFormat(format);
    }
    @Override
    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        return (GlideRequest<TranscodeType>) super.encodeQuality(quality);
    }
    /**
     * The error overloads choose what replaces a failed load: another request, a model, a drawable
     * resource id or a drawable.
     */
    @Override
    public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }
    @Override
    public GlideRequest<TranscodeType> error(Object object) {
        return (GlideRequest<TranscodeType>) super.error(object);
    }
    @Override
    public GlideRequest<TranscodeType> error(int i) {
        return (GlideRequest<TranscodeType>) super.error(i);
    }
    @Override
    public GlideRequest<TranscodeType> error(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.error(drawable);
    }
    /**
     * The fallback drawable is shown when the model given to load is null, whereas error follows a
     * failed load.
     */
    @Override
    public GlideRequest<TranscodeType> fallback(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.fallback(drawable);
    }
    @Override
    public GlideRequest<TranscodeType> fallback(int i) {
        return (GlideRequest<TranscodeType>) super.fallback(i);
    }
    @Override
    public GlideRequest<TranscodeType> fitCenter() {
        return (GlideRequest<TranscodeType>) super.fitCenter();
    }
    /**
     * For example, DecodeFormat.PREFER_RGB_565 asks for 2 bytes per pixel instead of the 4 of
     * ARGB_8888.
     */
    @Override
    public GlideRequest<TranscodeType> format(DecodeFormat decodeFormat) {
        return (GlideRequest<TranscodeType>) super.format(decodeFormat);
    }
    /**
     * The argument is a time position, in microseconds, of the one video frame to decode.
     */
    @Override
    public GlideRequest<TranscodeType> frame(long j) {
        return (GlideRequest<TranscodeType>) super.frame(j);
    }
    /**
     * No cast is needed because the subclass is built directly. The new request copies this
     * builder with File as the transcode class, and then the superclass's DOWNLOAD_ONLY_OPTIONS
     * are applied to it.
     */
    @Override
    public GlideRequest<File> getDownloadOnlyRequest() {
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }
    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }
    /**
     * The load overloads only set the model; the cast keeps the subclass type for the options that
     * follow.
     */
    @Override
    public GlideRequest<TranscodeType> load(Object object) {
        return (GlideRequest<TranscodeType>) super.load(object);
    }
    @Override
    public GlideRequest<TranscodeType> load(Integer num) {
        return (GlideRequest<TranscodeType>) super.load(num);
    }
    @Override
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }
    @Override
    public GlideRequest<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }
    @Override
    public GlideRequest<TranscodeType> load(String str) {
        return (GlideRequest<TranscodeType>) super.load(str);
    }
    /**
     * Keeps the deprecation of the superclass overload it wraps.
     */
    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }
    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }
    @Override
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }
    @Override
    public GlideRequest<TranscodeType> load(byte[] bArr) {
        return (GlideRequest<TranscodeType>) super.load(bArr);
    }
    /**
     * After lock, further option changes on this builder throw IllegalStateException instead of
     * making a copy.
     */
    @Override
    public GlideRequest<TranscodeType> lock() {
        return (GlideRequest<TranscodeType>) super.lock();
    }
    /**
     * With true, a result missing from the caches fails instead of being fetched from the source.
     */
    @Override
    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.onlyRetrieveFromCache(flag);
    }
    /**
     * Each optional variant applies its transformation only when it fits the decoded resource type
     * and skips it otherwise.
     */
    @Override
    public GlideRequest<TranscodeType> optionalCenterCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCenterCrop();
    }
    @Override
    public GlideRequest<TranscodeType> optionalCenterInside() {
        return (GlideRequest<TranscodeType>) super.optionalCenterInside();
    }
    @Override
    public GlideRequest<TranscodeType> optionalCircleCrop() {
        return (GlideRequest<TranscodeType>) super.optionalCircleCrop();
    }
    @Override
    public GlideRequest<TranscodeType> optionalFitCenter() {
        return (GlideRequest<TranscodeType>) super.optionalFitCenter();
    }
    @Override
    public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(transformation);
    }
    @Override
    public <Y> GlideRequest<TranscodeType> optionalTransform(Class<Y> cls, Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.optionalTransform(cls, transformation);
    }
    /**
     * override(i) uses i for both sides, so override(200) asks for a 200 by 200 result, the same
     * as override(200, 200).
     */
    @Override
    public GlideRequest<TranscodeType> override(int i) {
        return (GlideRequest<TranscodeType>) super.override(i);
    }
    @Override
    public GlideRequest<TranscodeType> override(int x, int y) {
        return (GlideRequest<TranscodeType>) super.override(x, y);
    }
    /**
     * The placeholder is shown while the load is running.
     */
    @Override
    public GlideRequest<TranscodeType> placeholder(int i) {
        return (GlideRequest<TranscodeType>) super.placeholder(i);
    }
    @Override
    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.placeholder(drawable);
    }
    @Override
    public GlideRequest<TranscodeType> priority(Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }
    /**
     * Stores a typed option value under its Option key for the decoders and encoders.
     */
    @Override
    public <Y> GlideRequest<TranscodeType> set(Option<Y> option, Y y) {
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }
    /**
     * Adds an extra part to the cache key, so a changed key makes earlier cached results miss.
     */
    @Override
    public GlideRequest<TranscodeType> signature(Key key) {
        return (GlideRequest<TranscodeType>) super.signature(key);
    }
    /**
     * Scales the target size: 0.5f requests half the width and height, and Glide rejects values
     * outside 0 to 1.
     */
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(float f) {
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(f);
    }
    @Override
    public GlideRequest<TranscodeType> skipMemoryCache(boolean flag) {
        return (GlideRequest<TranscodeType>) super.skipMemoryCache(flag);
    }
    @Override
    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        return (GlideRequest<TranscodeType>) super.theme(theme);
    }
    /**
     * Loads the same model as a thumbnail at the given size multiplier; 0.1f gives a tenth of the
     * size.
     */
    @Override
    public GlideRequest<TranscodeType> thumbnail(float f) {
        return (GlideRequest<TranscodeType>) super.thumbnail(f);
    }
    @Override
    public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> requestBuilder) {
        return (GlideRequest<TranscodeType>) super.thumbnail(requestBuilder);
    }
    @Override
    @SafeVarargs
    public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... requestBuilderArr) {
        return (GlideRequest<TranscodeType>) super.thumbnail(requestBuilderArr);
    }
    @Override
    public GlideRequest<TranscodeType> thumbnail(List<RequestBuilder<TranscodeType>> list) {
        return (GlideRequest<TranscodeType>) super.thumbnail(list);
    }
    /**
     * Timeout, in milliseconds, for fetching from a remote source.
     */
    @Override
    public GlideRequest<TranscodeType> timeout(int i) {
        return (GlideRequest<TranscodeType>) super.timeout(i);
    }
    /**
     * This method and the varargs transform return the raw GlideRequest type, so callers lose the
     * TranscodeType parameter unless they cast.
     */
    @Override
    @Deprecated
    public GlideRequest transforms(Transformation... transformationArr) {
        return (GlideRequest) super.transforms(transformationArr);
    }
    /**
     * Transformations given together are applied one after another in the order passed.
     */
    @Override
    public GlideRequest transform(Transformation... transformationArr) {
        return (GlideRequest) super.transform(transformationArr);
    }
    @Override
    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(transformation);
    }
    @Override
    public <Y> GlideRequest<TranscodeType> transform(Class<Y> cls, Transformation<Y> transformation) {
        return (GlideRequest<TranscodeType>) super.transform(cls, transformation);
    }
    /**
     * Sets the animation used when the result is shown; dontAnimate removes it again.
     */
    @Override
    public GlideRequest<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }
    /**
     * These two flags choose which Glide executor pool runs the load.
     */
    @Override
    public GlideRequest<TranscodeType> useAnimationPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useAnimationPool(flag);
    }
    @Override
    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean flag) {
        return (GlideRequest<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(flag);
    }
}
