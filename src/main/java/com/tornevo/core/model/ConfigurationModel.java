package com.tornevo.core.model;

// App configuration flags sent by the server.
public class ConfigurationModel {
    /**
     * Primitive flags read false when never set. A missing value therefore means discount off and
     * user not blocked.
     */
    private boolean discountEnabled;
    private boolean userBlocked;
    /**
     * The home form: "sections" (HomeFragment3), "new" (HomeFragment2), "slider" (HomeSliderFragment)
     * or "video_courses" (VideoCourseHomeFragment); anything else leaves the tiles or grid home.
     */
    private String homeLayout;
    /** The YouTube channel whose latest videos YoutubeChannelActivity lists. */
    private String youtubeChannelId;

    public boolean isDiscountEnabled() {
        return discountEnabled;
    }

    public boolean isUserBlocked() {
        return userBlocked;
    }

    public String getHomeLayout() {
        return homeLayout;
    }

    public String getYoutubeChannelId() {
        return youtubeChannelId;
    }
}
