/*
 * Click handler for the live player screen, where the int mode set by the caller picks the action.
 * The modes are: 0 opens the comment dialog, 1 sends from the inline box, 2 builds a poll dialog,
 * 3 toggles the chat, 4 sends from the dialog, and any other value swaps the footer for the chat.
 * Mode 0 wires the dialog's send button to a new listener in mode 4. Both send paths clear the
 * activity's canComment flag before posting to chatPath. Mode 1 also mirrors comments into a
 * stored JSON list.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LiveChatAdapter2;
import app.binding.ContentBinding;
import app.binding.LiveChatBinding;
import app.remote.LiveChatLoader;
import app.remote.FirebaseHub;
import app.binding.PollDialogBinding;
import app.util.AppUtils;

import com.tornevo.core.Appx;
import com.tornevo.core.activity.LivePlayer1Activity;
import com.tornevo.core.model.LiveChatModel;
import com.reed.learning.R;

import androidx.appcompat.content.res.AppCompatResources;
import com.google.gson.Gson;
import com.google.firebase.database.ServerValue;
import timber.log.Timber;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

public final class LivePlayerClickListener implements View.OnClickListener {
    public final int mode;
    public final LivePlayer1Activity activity;

    public LivePlayerClickListener(LivePlayer1Activity liveActivity, int i) {
        this.mode = i;
        this.activity = liveActivity;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                LivePlayer1Activity dialogActivity = this.activity;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width,
                // and gravity 80 is Gravity.BOTTOM.
                dialogActivity.commentDialog.getWindow().setLayout(-1, -2);
                dialogActivity.commentDialog.getWindow().setGravity(80);
                ((LiveChatBinding) dialogActivity.binding.chatBinding).commentBox.setEnabled(false);
                ((ImageButton) dialogActivity.commentDialogBinding.sendButton).setOnClickListener(new LivePlayerClickListener(dialogActivity, 4));
                ((LiveChatBinding) dialogActivity.binding.chatBinding).bottomLayout.setVisibility(8);
                // By now the inline comment box is disabled and the bottom bar is hidden (8 is
                // View.GONE); mode 4 shows the bottom bar again after a send attempt.
                dialogActivity.commentDialog.show();
                ((EditText) dialogActivity.commentDialogBinding.commentInput).postDelayed(new LiveKeyboardRunnable(dialogActivity, 1), 200);
                return;
            case 1:
                LivePlayer1Activity chatActivity = this.activity;
                // When comments are disabled the box is cleared and a toast shows; otherwise the
                // trimmed text must be non-empty and canComment must be true before anything is
                // sent.
                if (chatActivity.commentSettings.isCommentDisabled()) {
                    ((LiveChatBinding) chatActivity.binding.chatBinding).commentBox.setText("");
                    Toast.makeText(chatActivity, chatActivity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                } else if (((LiveChatBinding) chatActivity.binding.chatBinding).commentBox.getText().toString().trim().length() > 0) {
                    if (chatActivity.canComment) {
                        // canComment is cleared first so that another tap gets the wait message;
                        // the runnable is posted with zero delay, so it runs after this handler
                        // returns.
                        chatActivity.canComment = false;
                        new Handler().postDelayed(new LiveKeyboardRunnable(chatActivity, 0), 0);
                        // ServerValue.TIMESTAMP is a placeholder that the Firebase server replaces
                        // with its own time when the value is written.
                        LiveChatModel model = new LiveChatModel(chatActivity.loginManager.getUserId(), chatActivity.loginManager.getName(), ((LiveChatBinding) chatActivity.binding.chatBinding).commentBox.getText().toString().trim(), ServerValue.TIMESTAMP);
                        FirebaseHub prefManager = FirebaseHub.getInstance(Appx.context);
                        String path = chatActivity.chatPath;
                        Timber.d("pushToAllLiveData : " + model.toString());
                        // The comment is pushed as a new child with a generated key under
                        // chatPath.
                        prefManager.databaseReference.child(path).push().setValue(model).addOnCompleteListener(com.google.android.gms.tasks.Task::isSuccessful);
                        ((LiveChatBinding) chatActivity.binding.chatBinding).commentBox.setText("");
                        LiveChatAdapter2 liveChatAdapter = chatActivity.chatAdapter;
                        FirebaseHub instance = FirebaseHub.getInstance(Appx.context);
                        Type type = new LiveChatLoader(instance).getType();
                        Gson gson = new Gson();
                        // The locally stored COMMENT_LIST JSON is read back using the list type
                        // from LiveChatLoader; when the key is missing, fromJson gets null and
                        // returns null, so a fresh list is started.
                        ArrayList list = (ArrayList) gson.fromJson(instance.preferences.getString("COMMENT_LIST", null), type);
                        ArrayList comments = new ArrayList();
                        if (list != null) {
                            comments = list;
                        }
                        comments.add(model);
                        instance.preferencesEditor.putString("COMMENT_LIST", new Gson().toJson(comments));
                        // commit writes synchronously, so the updated list is saved before the
                        // adapter receives it.
                        instance.preferencesEditor.commit();
                        // The list is sorted by time and then becomes the adapter's message list.
                        AppUtils.sortByTime(comments);
                        liveChatAdapter.messages = comments;
                        // The scroll target comes from the activity's commentList, not from the
                        // just-updated comments, so it moves to the last entry of that list.
                        if (chatActivity.commentList.size() > 0) {
                            ((RecyclerView) ((LiveChatBinding) chatActivity.binding.chatBinding).chatList).smoothScrollToPosition(chatActivity.commentList.size() - 1);
                        }
                    } else {
                        // Shown while canComment is false; this class never sets canComment back
                        // to true.
                        Toast.makeText(chatActivity, chatActivity.getResources().getString(R.string.please_wait_30_secs), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(chatActivity, chatActivity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                LivePlayer1Activity pollActivity = this.activity;
                // The dialog is built on activityContext and is cancelable, so back or an outside
                // tap dismisses it.
                Dialog dialog = new Dialog(pollActivity.activityContext);
                dialog.setCancelable(true);
                Drawable warningIcon = AppCompatResources.getDrawable(pollActivity, R.drawable.ic_warning);
                // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                // setContentView.
                dialog.requestWindowFeature(1);
                PollDialogBinding optionLayout = PollDialogBinding.inflate(pollActivity.getLayoutInflater());
                // The binding is stored on the activity because OptionClickListener reads its
                // option views from activity.optionBinding.
                pollActivity.optionBinding = optionLayout;
                dialog.setContentView(optionLayout.getRoot());
                ((TextView) pollActivity.optionBinding.firstOption).setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, warningIcon, (Drawable) null);
                ((TextView) pollActivity.optionBinding.secondOption).setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable) null, (Drawable) null, warningIcon, (Drawable) null);
                // A one-element array gives both option listeners and the submit listener a single
                // shared mutable flag, which either option sets to true.
                Boolean[] clicked = {false};
                ((TextView) pollActivity.optionBinding.firstOption).setOnClickListener(new OptionClickListener(pollActivity, "", clicked, 0));
                ((TextView) pollActivity.optionBinding.secondOption).setOnClickListener(new OptionClickListener(pollActivity, "", clicked, 1));
                ((Button) pollActivity.optionBinding.submitButton).setOnClickListener(new DispatchClickListener(pollActivity, clicked, dialog));
                dialog.show();
                return;
            case 3:
                LivePlayer1Activity toggleActivity = this.activity;
                // Visibility 0 is VISIBLE and 8 is GONE: a visible chat is hidden and its label
                // set to show, otherwise the chat is shown and the label set to hide.
                if (((RelativeLayout) ((LiveChatBinding) toggleActivity.binding.chatBinding).liveChat).getVisibility() == 0) {
                    ((LiveChatBinding) toggleActivity.binding.chatBinding).hideText.setText(AppUtils.getStringRes(R.string.show));
                    ((RelativeLayout) ((LiveChatBinding) toggleActivity.binding.chatBinding).liveChat).setVisibility(8);
                } else {
                    ((LiveChatBinding) toggleActivity.binding.chatBinding).hideText.setText(AppUtils.getStringRes(R.string.hide));
                    ((RelativeLayout) ((LiveChatBinding) toggleActivity.binding.chatBinding).liveChat).setVisibility(0);
                }
                TextView textView = ((LiveChatBinding) toggleActivity.binding.chatBinding).hideText;
                // Paint flag 8 is Paint.UNDERLINE_TEXT_FLAG, OR-ed in so the other flags stay set.
                textView.setPaintFlags(textView.getPaintFlags() | 8);
                return;
            case 4:
                LivePlayer1Activity commentActivity = this.activity;
                String commentString = ((EditText) commentActivity.commentDialogBinding.commentInput).getText().toString().trim();
                // Empty input returns early, so the dialog stays open and the bottom bar stays
                // hidden.
                if (AppUtils.isNullOrEmpty(commentString)) {
                    Toast.makeText(commentActivity, commentActivity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                    return;
                }
                ((EditText) commentActivity.commentDialogBinding.commentInput).setText("");
                commentActivity.commentDialog.dismiss();
                if (commentActivity.commentSettings.isCommentDisabled()) {
                    Toast.makeText(commentActivity, commentActivity.getResources().getString(R.string.comment_disabled), Toast.LENGTH_SHORT).show();
                } else if (commentString.length() > 0) {
                    if (commentActivity.canComment) {
                        commentActivity.canComment = false;
                        new Handler().postDelayed(new LiveKeyboardRunnable(commentActivity, 3), 0);
                        LiveChatModel commentModel = new LiveChatModel(commentActivity.loginManager.getUserId(), commentActivity.loginManager.getName(), commentString, ServerValue.TIMESTAMP);
                        // For liveType "2" the comment is also appended to localComments, and that
                        // list is shown in the adapter; other types only send through
                        // chatViewModel.
                        if (Objects.equals(commentActivity.liveType, "2")) {
                            commentActivity.localComments.add(commentModel);
                            commentActivity.chatViewModel.sendChatMessage(commentModel, commentActivity.chatPath);
                            commentActivity.chatAdapter.messages = commentActivity.localComments;
                        } else {
                            commentActivity.chatViewModel.sendChatMessage(commentModel, commentActivity.chatPath);
                        }
                    } else {
                        Toast.makeText(commentActivity, commentActivity.getResources().getString(R.string.please_wait_30_secs), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(commentActivity, commentActivity.getResources().getString(R.string.enter_comment_first), Toast.LENGTH_SHORT).show();
                }
                ((LiveChatBinding) commentActivity.binding.chatBinding).bottomLayout.setVisibility(0);
                return;
            // Any mode other than 0 to 4 hides the footer and shows the chat container.
            default:
                LivePlayer1Activity footerActivity = this.activity;
                ((RelativeLayout) ((ContentBinding) footerActivity.binding.contentBinding).footerView).setVisibility(8);
                ((RelativeLayout) ((LiveChatBinding) footerActivity.binding.chatBinding).container).setVisibility(0);
                return;
        }
    }
}
