// Stand-in replacement for Fetch2 (not the real library): the download manager.
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Func;

import java.util.List;

/**
 * Downloads requests over HTTP into their file paths. Records are kept in memory per namespace, so
 * instances with the same namespace share them; listeners and callbacks run on the main thread.
 */
public interface Fetch {
    Fetch enqueue(Request request, Func<Request> func, Func<Error> func2);

    Fetch pause(int id);

    Fetch resume(int id);

    Fetch retry(int id);

    /** Forgets the download (its file stays). */
    Fetch remove(int id);

    /** Forgets the download and deletes its file. */
    Fetch delete(int id);

    Fetch getDownloadsInGroup(int groupId, Func<List<Download>> func);

    Fetch getDownloads(Func<List<Download>> func);

    Fetch addListener(FetchListener listener);

    Fetch removeListener(FetchListener listener);

    Fetch setGlobalNetworkType(NetworkType networkType);

    boolean isClosed();

    void close();

    /** Makes Fetch instances. */
    final class Impl {
        private Impl() {
        }

        /**
         * Records here end with the process, unlike Fetch2, which keeps them in a database.
         */
        public static Fetch getInstance(FetchConfiguration configuration) {
            return new FetchImpl(configuration);
        }
    }
}
