/*
 * Screen contract that shows a list of Telegram entries, or a state saying there are none.
 */
package app.contract;

import com.tornevo.core.model.TelegramModel;

import java.util.List;

public interface TelegramListView extends BaseView {
    void showTelegramList(List<TelegramModel> telegramList);
    void showNoTelegram();
}
