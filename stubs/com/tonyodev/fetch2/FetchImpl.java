// Stand-in replacement for Fetch2 (not the real library): downloads over HTTP with OkHttp, records kept in memory.
package com.tonyodev.fetch2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** One Fetch instance; the records and the download thread belong to its namespace. */
final class FetchImpl implements Fetch {
    /**
     * Records live only in this process's memory, so all of them are gone when the process ends;
     * Fetch2 instead keeps each namespace's downloads in a database.
     */
    private static final Map<String, Namespace> NAMESPACES = new HashMap<>();
    /**
     * Every download in this stub goes through this one OkHttp client with fixed 20-second
     * timeouts, whereas Fetch2's default downloader uses HttpURLConnection and can be swapped in
     * the configuration.
     */
    private static final OkHttpClient HTTP = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * Fixed at half a second in this stub, while Fetch2 takes the progress reporting interval from
     * its configuration.
     */
    private static final long PROGRESS_INTERVAL_MS = 500;

    /** The mutable record of a download; changed only while holding the namespace lock. */
    static final class Record {
        final String namespace;
        final Request request;
        final long created = System.currentTimeMillis();
        Status status = Status.NONE;
        Error error = Error.NONE;
        long downloaded;
        long total = -1;
        boolean stopRequested;
        boolean running;

        Record(String namespace, Request request) {
            this.namespace = namespace;
            this.request = request;
        }
    }

    /** The records, download thread and open instances of one namespace. */
    private static final class Namespace {
        final String name;
        final Map<Integer, Record> records = new LinkedHashMap<>();
        final List<FetchImpl> instances = new ArrayList<>();
        final ExecutorService executor;
        NetworkType globalNetworkType;
        Context context;

        Namespace(String name, int concurrentLimit) {
            this.name = name;
            this.executor = Executors.newFixedThreadPool(Math.max(1, concurrentLimit), r -> {
                Thread t = new Thread(r, "fetch-" + name);
                t.setDaemon(true);
                return t;
            });
        }
    }

    private final Namespace ns;
    private final CopyOnWriteArraySet<FetchListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean closed;

    FetchImpl(FetchConfiguration configuration) {
        Namespace namespace;
        List<Record> toRestart = new ArrayList<>();
        synchronized (NAMESPACES) {
            namespace = NAMESPACES.get(configuration.getNamespace());
            if (namespace == null) {
                namespace = new Namespace(configuration.getNamespace(), configuration.getConcurrentLimit());
                NAMESPACES.put(namespace.name, namespace);
            }
        }
        this.ns = namespace;
        synchronized (ns) {
            ns.context = configuration.getAppContext();
            if (ns.globalNetworkType == null) ns.globalNetworkType = configuration.getGlobalNetworkType();
            boolean firstOpen = ns.instances.isEmpty();
            ns.instances.add(this);
            if (firstOpen) {
                for (Record r : ns.records.values()) {
                    if (r.status == Status.QUEUED && !r.running) toRestart.add(r);
                }
            }
        }
        for (Record r : toRestart) submit(r);
    }

    // ---- events -------------------------------------------------------------------------------

    private interface Event {
        void fire(FetchListener listener);
    }

    /** Tells the listeners of every open instance of the namespace, on the main thread. */
    private void emit(Event event) {
        List<FetchListener> targets = new ArrayList<>();
        synchronized (ns) {
            for (FetchImpl instance : ns.instances) targets.addAll(instance.listeners);
        }
        main.post(() -> {
            for (FetchListener l : targets) event.fire(l);
        });
    }

    private <R> void callback(Func<R> func, R value) {
        if (func != null) main.post(() -> func.call(value));
    }

    private boolean checkOpen(Func<Error> onError) {
        if (closed) {
            callback(onError, Error.FETCH_INSTANCE_IS_CLOSED);
            return false;
        }
        return true;
    }

    // ---- requests -----------------------------------------------------------------------------

    @Override
    public Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        if (!checkOpen(func2)) return this;
        Record record;
        synchronized (ns) {
            Record existing = ns.records.get(request.getId());
            if (existing != null) {
                boolean restart = existing.status == Status.FAILED || existing.status == Status.CANCELLED
                        || (existing.status == Status.COMPLETED && !new File(existing.request.getFile()).exists());
                if (!restart) {
                    callback(func, request);
                    return this;
                }
                ns.records.remove(request.getId());
            }
            File file = new File(request.getFile());
            try {
                File dir = file.getAbsoluteFile().getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("Could not create " + dir);
                if (!file.exists() && !file.createNewFile()) throw new IOException("Could not create " + file);
            } catch (IOException | SecurityException e) {
                callback(func2, Error.FILE_NOT_CREATED);
                return this;
            }
            record = new Record(ns.name, request);
            record.status = Status.ADDED;
            ns.records.put(request.getId(), record);
            Download added = new DownloadInfo(record);
            emit(l -> l.onAdded(added));
            record.status = Status.QUEUED;
            Download queued = new DownloadInfo(record);
            emit(l -> l.onQueued(queued, false));
        }
        callback(func, request);
        submit(record);
        return this;
    }

    @Override
    public Fetch pause(int id) {
        synchronized (ns) {
            Record r = ns.records.get(id);
            if (r == null || !(r.status == Status.QUEUED || r.status == Status.DOWNLOADING || r.status == Status.ADDED)) {
                return this;
            }
            if (r.running) {
                r.stopRequested = true;
            }
            r.status = Status.PAUSED;
            Download d = new DownloadInfo(r);
            emit(l -> l.onPaused(d));
        }
        return this;
    }

    @Override
    public Fetch resume(int id) {
        Record toStart = null;
        synchronized (ns) {
            Record r = ns.records.get(id);
            if (r != null && r.status == Status.PAUSED) {
                r.status = Status.QUEUED;
                Download d = new DownloadInfo(r);
                emit(l -> l.onResumed(d));
                toStart = r;
            }
        }
        if (toStart != null) submit(toStart);
        return this;
    }

    @Override
    public Fetch retry(int id) {
        Record toStart = null;
        synchronized (ns) {
            Record r = ns.records.get(id);
            // No call in this stub sets CANCELLED or fires onCancelled, since it has no cancel,
            // unlike Fetch2, whose cancel does both.
            if (r != null && (r.status == Status.FAILED || r.status == Status.CANCELLED)) {
                r.status = Status.QUEUED;
                r.error = Error.NONE;
                Download d = new DownloadInfo(r);
                emit(l -> l.onQueued(d, false));
                toStart = r;
            }
        }
        if (toStart != null) submit(toStart);
        return this;
    }

    @Override
    public Fetch remove(int id) {
        forget(id, false);
        return this;
    }

    @Override
    public Fetch delete(int id) {
        forget(id, true);
        return this;
    }

    private void forget(int id, boolean deleteFile) {
        synchronized (ns) {
            Record r = ns.records.remove(id);
            if (r == null) return;
            r.stopRequested = true;
            r.status = deleteFile ? Status.DELETED : Status.REMOVED;
            if (deleteFile) new File(r.request.getFile()).delete();
            Download d = new DownloadInfo(r);
            if (deleteFile) {
                emit(l -> l.onDeleted(d));
            } else {
                emit(l -> l.onRemoved(d));
            }
        }
    }

    @Override
    public Fetch getDownloadsInGroup(int groupId, Func<List<Download>> func) {
        List<Download> list = new ArrayList<>();
        synchronized (ns) {
            for (Record r : ns.records.values()) {
                if (r.request.getGroupId() == groupId) list.add(new DownloadInfo(r));
            }
        }
        callback(func, list);
        return this;
    }

    @Override
    public Fetch getDownloads(Func<List<Download>> func) {
        List<Download> list = new ArrayList<>();
        synchronized (ns) {
            for (Record r : ns.records.values()) list.add(new DownloadInfo(r));
        }
        callback(func, list);
        return this;
    }

    @Override
    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    @Override
    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    @Override
    public Fetch setGlobalNetworkType(NetworkType networkType) {
        List<Record> waiting = new ArrayList<>();
        synchronized (ns) {
            ns.globalNetworkType = networkType;
            for (Record r : ns.records.values()) {
                if (r.status == Status.QUEUED && !r.running) waiting.add(r);
            }
        }
        for (Record r : waiting) submit(r);
        return this;
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    /** The last instance of a namespace to close stops its downloads; they restart on the next open. */
    @Override
    public void close() {
        synchronized (ns) {
            if (closed) return;
            closed = true;
            listeners.clear();
            ns.instances.remove(this);
            if (ns.instances.isEmpty()) {
                for (Record r : ns.records.values()) {
                    if (r.running) r.stopRequested = true;
                    if (r.status == Status.DOWNLOADING) r.status = Status.QUEUED;
                }
            }
        }
    }

    // ---- downloading --------------------------------------------------------------------------

    private void submit(Record record) {
        ns.executor.execute(() -> run(record));
    }

    private boolean networkAllowed(Record r) {
        NetworkType type = ns.globalNetworkType != null && ns.globalNetworkType != NetworkType.GLOBAL_OFF
                ? ns.globalNetworkType : r.request.getNetworkType();
        if (type == NetworkType.ALL || type == NetworkType.GLOBAL_OFF || ns.context == null) return true;
        try {
            ConnectivityManager cm = (ConnectivityManager) ns.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) return false;
            if (type == NetworkType.WIFI_ONLY) return info.getType() == ConnectivityManager.TYPE_WIFI;
            return !cm.isActiveNetworkMetered();
        } catch (SecurityException noPermission) {
            return true;
        }
    }

    private void run(Record r) {
        long resumeFrom;
        synchronized (ns) {
            if (r.status != Status.QUEUED || r.running || ns.records.get(r.request.getId()) != r || ns.instances.isEmpty()) {
                return;
            }
            if (!networkAllowed(r)) {
                Download d = new DownloadInfo(r);
                emit(l -> l.onQueued(d, true));
                return;
            }
            r.running = true;
            r.stopRequested = false;
            r.status = Status.DOWNLOADING;
            File file = new File(r.request.getFile());
            resumeFrom = file.length() == r.downloaded ? r.downloaded : 0;
        }
        boolean again;
        try {
            download(r, resumeFrom);
        } finally {
            synchronized (ns) {
                r.running = false;
                // Resumed or re-queued while this run was stopping: start it again.
                again = r.status == Status.QUEUED && ns.records.get(r.request.getId()) == r && !ns.instances.isEmpty();
            }
        }
        if (again) submit(r);
    }

    private void download(Record r, long resumeFrom) {
        okhttp3.Request.Builder http = new okhttp3.Request.Builder().url(r.request.getUrl());
        for (Map.Entry<String, String> h : r.request.getHeaders().entrySet()) http.header(h.getKey(), h.getValue());
        if (resumeFrom > 0) http.header("Range", "bytes=" + resumeFrom + "-");
        try (Response response = HTTP.newCall(http.build()).execute()) {
            if (response.code() == 416 && resumeFrom > 0) {
                finish(r, null, null);
                return;
            }
            if (!response.isSuccessful()) {
                finish(r, response.code() == 404 ? Error.HTTP_NOT_FOUND : Error.REQUEST_NOT_SUCCESSFUL,
                        new IOException("HTTP " + response.code() + " for " + r.request.getUrl()));
                return;
            }
            ResponseBody body = response.body();
            if (body == null) {
                finish(r, Error.EMPTY_RESPONSE_FROM_SERVER, new IOException("Empty response"));
                return;
            }
            boolean append = response.code() == 206;
            long length = body.contentLength();
            synchronized (ns) {
                r.downloaded = append ? resumeFrom : 0;
                r.total = length < 0 ? -1 : length + r.downloaded;
            }
            long startTime = System.currentTimeMillis();
            long startBytes = r.downloaded;
            long lastReport = startTime;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(r.request.getFile(), append)) {
                byte[] buffer = new byte[32 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    synchronized (ns) {
                        r.downloaded += n;
                        if (r.stopRequested) return;
                    }
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        long bps = (r.downloaded - startBytes) * 1000 / Math.max(1, now - startTime);
                        long eta = r.total > 0 && bps > 0 ? (r.total - r.downloaded) * 1000 / bps : -1;
                        synchronized (ns) {
                            if (r.stopRequested) return;
                            Download d = new DownloadInfo(r);
                            emit(l -> l.onProgress(d, eta, bps));
                        }
                    }
                }
            }
            finish(r, null, null);
        } catch (UnknownHostException e) {
            finish(r, Error.UNKNOWN_HOST, e);
        } catch (SocketTimeoutException e) {
            finish(r, Error.CONNECTION_TIMED_OUT, e);
        } catch (FileNotFoundException e) {
            finish(r, Error.FILE_NOT_FOUND, e);
        } catch (IOException e) {
            finish(r, Error.UNKNOWN_IO_ERROR, e);
        } catch (RuntimeException e) {
            finish(r, Error.UNKNOWN, e);
        }
    }

    /** Ends a download: completed when error is null, failed otherwise; nothing when it was stopped. */
    private void finish(Record r, Error error, Throwable throwable) {
        synchronized (ns) {
            if (r.stopRequested || r.status != Status.DOWNLOADING) return;
            if (error == null) {
                r.status = Status.COMPLETED;
                r.total = r.downloaded;
                Download d = new DownloadInfo(r);
                emit(l -> l.onProgress(d, 0, 0));
                emit(l -> l.onCompleted(d));
            } else {
                r.status = Status.FAILED;
                r.error = error;
                Download d = new DownloadInfo(r);
                emit(l -> l.onError(d, error, throwable));
            }
        }
    }
}
