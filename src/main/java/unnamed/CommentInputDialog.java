package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The comment input at the bottom of the comment panel: a text field and a send button. Send hands the text to the
 * listener and clears the field; the panel decides what it accepts.
 */
public class CommentInputDialog extends Dialog {
    /** Gets the text the user sends. */
    public interface OnSendListener {
        void onSend(String msg);
    }

    private CommentInputDialog(Activity activity) {
        super(activity);
    }

    public static CommentInputDialog create(Activity activity, final OnSendListener listener, String hint) {
        final CommentInputDialog dialog = new CommentInputDialog(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final EditText input = new EditText(activity);
        input.setHint(hint);
        layout.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(activity);
        send.setText(android.R.string.ok);
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (listener != null) {
                listener.onSend(text);
            }
            input.setText("");
        });
        layout.addView(send);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }
}
