// Stand-in replacement for Fetch2 (not the real library): settings of a Fetch instance.
package com.tonyodev.fetch2;

import android.content.Context;

/** The namespace names the set of download records an instance works on. */
public class FetchConfiguration {
    private final Context appContext;
    private final String namespace;
    private final int concurrentLimit;
    private final NetworkType globalNetworkType;

    private FetchConfiguration(Builder b) {
        this.appContext = b.context;
        this.namespace = b.namespace;
        this.concurrentLimit = b.concurrentLimit;
        this.globalNetworkType = b.globalNetworkType;
    }

    public Context getAppContext() {
        return appContext;
    }

    public String getNamespace() {
        return namespace;
    }

    public int getConcurrentLimit() {
        return concurrentLimit;
    }

    public NetworkType getGlobalNetworkType() {
        return globalNetworkType;
    }

    public static class Builder {
        private final Context context;
        private String namespace = "LibGlobalFetchLib";
        private int concurrentLimit = 1;
        private NetworkType globalNetworkType = NetworkType.GLOBAL_OFF;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setNamespace(String namespace) {
            // A null or empty name keeps whatever namespace was set before, unlike Fetch2, which
            // falls back to its default namespace.
            if (namespace != null && !namespace.isEmpty()) this.namespace = namespace;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            if (limit < 0) throw new IllegalArgumentException("Concurrent limit cannot be less than 0");
            this.concurrentLimit = limit;
            return this;
        }

        public Builder setGlobalNetworkType(NetworkType networkType) {
            this.globalNetworkType = networkType;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
