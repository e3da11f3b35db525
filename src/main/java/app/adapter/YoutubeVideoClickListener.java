/*
 * Starts YoutubePlayerActivity with the video id and title of the item at the stored position;
 * kinds 0 and 1 behave identically. The item is looked up in the adapter's videos list at click
 * time, so the list must still hold that position when the view is tapped.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.tornevo.core.activity.YoutubePlayerActivity;

public final class YoutubeVideoClickListener implements View.OnClickListener {
    public final int kind;
    public final YoutubeVideoAdapter owner;
    public final int position;

    public YoutubeVideoClickListener(YoutubeVideoAdapter youtubeVideoAdapter, int position, int kind) {
        this.kind = kind;
        this.owner = youtubeVideoAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(owner.context, YoutubePlayerActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from the adapter's context even
                // when that context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("videoId", owner.videos.get(position).getId().getVideoId());
                intent.putExtra("title", owner.videos.get(position).getYoutubeChannelVideoSnippetModel().getTitle());
                owner.context.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(owner.context, YoutubePlayerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("videoId", owner.videos.get(position).getId().getVideoId());
                intent.putExtra("title", owner.videos.get(position).getYoutubeChannelVideoSnippetModel().getTitle());
                owner.context.startActivity(intent);
                return;
            }
        }
    }
}
