package com.tornevo.core.model;

// One variant stream of an HLS playlist: its URL and height.
public class HlsQualityModel {
    private String url;
    private int res;

    public HlsQualityModel(String url, int res) {
        this.url = url;
        this.res = res;
    }

    public String getUrl() {
        return url;
    }

    public int getRes() {
        return res;
    }

    /**
     * The only setter: the height can be assigned after construction, while the URL stays fixed.
     */
    public void setRes(int res) {
        this.res = res;
    }
}
