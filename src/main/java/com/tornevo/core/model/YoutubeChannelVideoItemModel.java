/*
 * Maps one item of a YouTube channel search reply through Gson. id.videoId gives the video,
 * snippet.title gives its title, and snippet.thumbnails.medium.url gives its medium thumbnail.
 */
package com.tornevo.core.model;

import com.google.gson.annotations.SerializedName;

// A video of a YouTube channel search reply: its id and snippet.
public class YoutubeChannelVideoItemModel {
    private VideoId id;
    /**
     * SerializedName binds the JSON key "snippet" to this longer field name. Without it, Gson's
     * default naming would look for a key spelled like the field and leave this null.
     */
    @SerializedName("snippet")
    private Snippet youtubeChannelVideoSnippetModel;

    public VideoId getId() {
        return id;
    }

    public Snippet getYoutubeChannelVideoSnippetModel() {
        return youtubeChannelVideoSnippetModel;
    }

    public static class VideoId {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    public static class Snippet {
        private String title;
        @SerializedName("thumbnails")
        private Thumbnails youtubeChannelVideoThumbnailModel;

        public String getTitle() {
            return title;
        }

        public Thumbnails getYoutubeChannelVideoThumbnailModel() {
            return youtubeChannelVideoThumbnailModel;
        }
    }

    public static class Thumbnails {
        /**
         * Only the "medium" thumbnail is mapped, and Gson skips the other sizes in the reply.
         */
        @SerializedName("medium")
        private Thumbnail youtubeChannelVideoThumbnailMedium;

        public Thumbnail getYoutubeChannelVideoThumbnailMedium() {
            return youtubeChannelVideoThumbnailMedium;
        }
    }

    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
