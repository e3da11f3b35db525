/*
 * Screen contract that receives either a whole feed list or a single feed item.
 */
package app.contract;

import com.tornevo.core.model.FeedDataModel;

import java.util.List;

public interface FeedView extends BaseView {
    void showFeeds(List<FeedDataModel> feedList);

    void showFeed(FeedDataModel feed);
}
