package app.ui;

import android.util.Log;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.AudioFocusManager;
import com.wdullaer.materialdatetimepicker.date.DayPickerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer;

/**
 * One Runnable for four deferred actions; type, fixed by the constructor used, chooses the branch
 * in run and the cast of target.
 */
public final class DeferredAction implements Runnable {
    public final Object target;
    public final int value;
    public final int type;

    public DeferredAction(QuizFragment host, int answerIndex) {
        this.type = 0;
        this.target = host;
        this.value = answerIndex;
    }

    public DeferredAction(AudioFocusManager.AudioFocusListener owner, int type) {
        this.type = 1;
        this.target = owner;
        this.value = type;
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
                host.viewModel.submitAnswer(answerIndex, host.questions);
                return;
            }
            case 1: {
                AudioFocusManager.AudioFocusListener owner = (AudioFocusManager.AudioFocusListener) this.target;
                int type = this.value;
                AudioFocusManager manager = owner.this$0;
                // -3 and -2 take the lower branch, -1 and 1 are handled on their own, and any
                // other value is logged and ignored.
                if (type != -3 && type != -2) {
                    if (type != -1) {
                        if (type != 1) {
                            Log.w("AudioFocusManager", "Unknown focus change type: " + type);
                            return;
                        }
                        manager.d(1);
                        manager.b(1);
                        return;
                    }
                    manager.b(-1);
                    manager.a();
                    return;
                }
                // -3 takes the first branch unless the content type is 1; -2 always takes the
                // second branch.
                if (type != -2 && !(manager.d != null && manager.d.contentType == 1)) {
                    manager.d(3);
                    return;
                } else {
                    manager.b(0);
                    manager.d(2);
                    return;
                }
            }
            case 2: {
                WebView webView = (WebView) this.target;
                int progress = this.value;
                // The integer is placed straight into the script, so the page must define
                // setVolume.
                webView.loadUrl("javascript:setVolume(" + progress + ")");
                return;
            }
            default: {
                DayPickerView picker = (DayPickerView) this.target;
                // value is used as the adapter position to scroll to, with no offset.
                int targetYear = this.value;
                LinearLayoutManager layoutManager = (LinearLayoutManager) picker.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(targetYear, 0);
                picker.q0(picker.X0);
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
