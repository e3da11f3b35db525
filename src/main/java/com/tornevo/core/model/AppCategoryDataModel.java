package com.tornevo.core.model;

import java.io.Serializable;

// An app category: its id, banner image and intro video.
public class AppCategoryDataModel implements Serializable {
    private String id;
    private String banner;
    private String video;

    public String getId() {
        return id;
    }

    public String getBanner() {
        return banner;
    }

    public String getVideo() {
        return video;
    }
}
