/*
 * Lazily builds one GlideRequests on the first call to with and returns that same instance on
 * every later call, whatever context is passed. The method is synchronized, so two threads cannot
 * both see null and build two instances. Its lifecycle starts each listener at once and never
 * stops it, which ties requests to the application rather than to any screen.
 */
package com.tornevo.core.model;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

// Entry point of the app's Glide API: hands out one application-scoped GlideRequests.
public final class GlideApp {
    private static GlideRequests requests;

    private GlideApp() {
    }

    public static synchronized GlideRequests with(Context context) {
        if (requests == null) {
            // Falls back to the given context when it reports no application context.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            Lifecycle lifecycle = new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    listener.onStart();
                }

                @Override
                public void removeListener(LifecycleListener listener) {
                }
            };
            RequestManagerTreeNode treeNode = new RequestManagerTreeNode() {
                @Override
                public Set<RequestManager> getDescendants() {
                    return Collections.emptySet();
                }
            };
            requests = new GlideRequests(Glide.get(appContext), lifecycle, treeNode, appContext);
        }
        return requests;
    }
}
