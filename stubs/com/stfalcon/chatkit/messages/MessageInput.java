// Stand-in replacement for the ChatKit library (com.github.stfalcon:chatkit), not the real library.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Chat input: a text field and a send button. Send hands the text to the input listener and
 * clears the field when the listener accepts it.
 */
public class MessageInput extends LinearLayout {
    private final EditText input;
    private final Button sendButton;
    private InputListener inputListener;

    public MessageInput(Context context) {
        this(context, null);
    }

    public MessageInput(Context context, AttributeSet attrs) {
        // Attributes reach LinearLayout only; the library's styling attributes, attachment button
        // included, do nothing here.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        input.setHint("Enter a message");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("Send");
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sendButton.setOnClickListener(v -> {
            CharSequence text = input.getText();
            if (inputListener != null && text.length() > 0 && inputListener.onSubmit(text)) {
                input.setText("");
            }
        });
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /** Receives the text to send; returns true when it was accepted. */
    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }
}
