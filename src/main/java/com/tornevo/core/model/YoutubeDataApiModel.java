package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

// A YouTube Data API search reply: the next page token and the page info.
public class YoutubeDataApiModel {
    private String nextPageToken;
    @SerializedName("pageInfo")
    private PageInfo youtubeChannelVideoPageInfoModel;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public PageInfo getYoutubeChannelVideoPageInfoModel() {
        return youtubeChannelVideoPageInfoModel;
    }

    public static class PageInfo {
        private Integer totalResults;

        public Integer getTotalResults() {
            return totalResults;
        }
    }
}
