// Stand-in replacement for Fetch2 (not the real library): a snapshot of a download record.
package com.tonyodev.fetch2;

/** Immutable copy of a record, handed to listeners and callbacks. */
final class DownloadInfo implements Download {
    private final int id;
    private final String namespace;
    private final String url;
    private final String file;
    private final int group;
    private final Status status;
    private final Error error;
    private final long downloaded;
    private final long total;
    private final long created;
    private final NetworkType networkType;
    private final Request request;

    DownloadInfo(FetchImpl.Record r) {
        this.id = r.request.getId();
        this.namespace = r.namespace;
        this.url = r.request.getUrl();
        this.file = r.request.getFile();
        this.group = r.request.getGroupId();
        this.status = r.status;
        this.error = r.error;
        this.downloaded = r.downloaded;
        this.total = r.total;
        this.created = r.created;
        this.networkType = r.request.getNetworkType();
        this.request = r.request;
    }

    @Override public int getId() { return id; }
    @Override public String getNamespace() { return namespace; }
    @Override public String getUrl() { return url; }
    @Override public String getFile() { return file; }
    @Override public int getGroup() { return group; }
    @Override public Status getStatus() { return status; }
    @Override public Error getError() { return error; }
    @Override public long getDownloaded() { return downloaded; }
    @Override public long getTotal() { return total; }
    @Override public long getCreated() { return created; }
    @Override public NetworkType getNetworkType() { return networkType; }
    @Override public Request getRequest() { return request; }

    @Override
    public int getProgress() {
        if (total <= 0) return status == Status.COMPLETED ? 100 : -1;
        return (int) Math.min(100, downloaded * 100 / total);
    }

    @Override
    public boolean equals(Object o) {
        // Only id and namespace are compared, so two snapshots of one download taken at different
        // progress are equal here, unlike Fetch2's DownloadInfo, which compares its other fields
        // too.
        return o instanceof DownloadInfo && ((DownloadInfo) o).id == id && ((DownloadInfo) o).namespace.equals(namespace);
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "DownloadInfo(id=" + id + ", namespace='" + namespace + "', url='" + url + "', file='" + file
                + "', group=" + group + ", status=" + status + ", error=" + error + ", downloaded=" + downloaded
                + ", total=" + total + ", created=" + created + ")";
    }
}
