/*
 * Contract for a live chat screen that receives chat messages and admin-pinned messages. It does
 * not extend BaseView, so it has no progress or error callbacks.
 */
package app.contract;

import com.tornevo.core.model.LiveAdminPinnedModel;
import com.tornevo.core.model.LiveChatModel;

import java.util.List;

public interface LiveChatView {
    void showLiveChats(List<? extends LiveChatModel> chatList);

    void showPinnedMessages(List<? extends LiveAdminPinnedModel> pinnedMessages);
}
