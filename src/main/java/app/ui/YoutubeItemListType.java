package app.ui;

import com.tornevo.core.model.YoutubeApiResponseItem;

import java.util.List;

// Captures the List<YoutubeApiResponseItem> type so it is available at runtime.
public class YoutubeItemListType extends com.google.gson.reflect.TypeToken<List<YoutubeApiResponseItem>> {

    /**
     * The fragment argument is not used.
     */
    public YoutubeItemListType(HomeFragment fragment) {
    }
}
