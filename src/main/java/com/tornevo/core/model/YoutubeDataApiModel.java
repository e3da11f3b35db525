package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

// A YouTube Data API search reply: the next page token, the page info and the videos.
public class YoutubeDataApiModel {
    /**
     * The YouTube Data API leaves this out on the last page, so null means there are no more
     * pages.
     */
    private String nextPageToken;
    @SerializedName("pageInfo")
    private PageInfo youtubeChannelVideoPageInfoModel;
    private java.util.List<YoutubeChannelVideoItemModel> items;

    public String getNextPageToken() {
        return nextPageToken;
    }

    public PageInfo getYoutubeChannelVideoPageInfoModel() {
        return youtubeChannelVideoPageInfoModel;
    }

    public java.util.List<YoutubeChannelVideoItemModel> getItems() {
        return items;
    }

    public static class PageInfo {
        /**
         * An Integer, not an int, so a missing count reads as null, not 0.
         */
        private Integer totalResults;

        public Integer getTotalResults() {
            return totalResults;
        }
    }
}
