// Stand-in replacement for Fetch2 (not the real library): what to download and where to save it.
package com.tonyodev.fetch2;

import java.util.HashMap;
import java.util.Map;

/** A URL and the file path it is saved to; the id is derived from both. */
public class Request {
    private final int id;
    private final String url;
    private final String file;
    public int groupId;
    private final Map<String, String> headers = new HashMap<>();
    private NetworkType networkType = NetworkType.ALL;
    private String tag;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
        this.id = url.hashCode() * 31 + file.hashCode();
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void addHeader(String key, String value) {
        headers.put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }

    public void setNetworkType(NetworkType networkType) {
        this.networkType = networkType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "Request(id=" + id + ", url='" + url + "', file='" + file + "', group=" + groupId + ")";
    }
}
