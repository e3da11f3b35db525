/*
 * Packages a target object and an int into a Runnable so that a UI step can be posted and run
 * later. The constructor that is used fixes a type tag, and run() switches on that tag to cast the
 * target back and act on it: it saves a quiz answer, sets player volume through JavaScript, or
 * scrolls a day picker to a position.
 */
package app.ui;

import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.wdullaer.materialdatetimepicker.date.DayPickerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

public final class DeferredAction implements Runnable {
    public final Object target;
    public final int value;
    /**
     * Set by the constructor: 0 is quiz, 2 is player and 3 is picker. No constructor sets 1.
     */
    public final int type;

    public DeferredAction(QuizFragment host, int answerIndex) {
        this.type = 0;
        this.target = host;
        this.value = answerIndex;
    }

    public DeferredAction(WebViewYouTubePlayer viewHolder, int progress) {
        this.type = 2;
        this.target = viewHolder;
        this.value = progress;
    }

    public DeferredAction(DayPickerView picker, int position) {
        this.type = 3;
        this.target = picker;
        this.value = position;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                QuizFragment host = (QuizFragment) this.target;
                int answerIndex = this.value;
                host.viewModel.saveAnswer(answerIndex, host.questions);
                return;
            }
            case 2: {
                WebView webView = (WebView) this.target;
                int progress = this.value;
                // The int is pasted into a javascript: URL, so the page's setVolume function
                // receives it as a number literal. For example, 40 becomes setVolume(40).
                webView.loadUrl("javascript:setVolume(" + progress + ")");
                return;
            }
            // Handles type 3, and also any other tag. The position is scrolled to the top edge
            // (offset 0) first, and then the page listener, if one is set, is told of the change.
            default: {
                DayPickerView picker = (DayPickerView) this.target;
                int targetYear = this.value;
                LinearLayoutManager layoutManager = (LinearLayoutManager) picker.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(targetYear, 0);
                DayPickerView.OnPageListener listener = picker.getOnPageListener();
                if (listener != null) {
                    listener.onPageChanged(targetYear);
                    return;
                }
                return;
            }
        }
    }
}
