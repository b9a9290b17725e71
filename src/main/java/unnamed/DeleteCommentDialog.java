/*
 * Bottom-anchored dialog that confirms deleting one comment. showForComment stores the target id
 * and shows the dialog, onCreate sets the layout and wires the buttons, and a delete tap reports
 * that id to the registered DeleteListener. Taps on the cancel areas report onCancel instead, and
 * both paths dismiss the dialog. Register the listener with setOnDeleteListener before the user
 * can tap, because with no listener a tap only dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.dpsdk_live.R;

public class DeleteCommentDialog extends Dialog {

    private View cancelView;
    private TextView cancelTextView;
    private TextView deleteTextView;

    private String commentId;
    /**
     * One listener serves both the cancel overlay and the cancel text, so each reports onCancel
     * and then dismisses.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (deleteListener != null) {
                deleteListener.onCancel();
            }
            DeleteCommentDialog.this.dismiss();
        }
    };

    private DeleteListener deleteListener;

    public DeleteCommentDialog(@NonNull Context context) {
        super(context);
    }

    private void initViews() {
        cancelView = findViewById(R.id.view_cancel);
        cancelTextView = findViewById(R.id.tv_cancel);
        deleteTextView = findViewById(R.id.tv_delete);

        cancelView.setOnClickListener(clickListener);
        cancelTextView.setOnClickListener(clickListener);
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onDelete fires only when a listener exists and showForComment supplied a
                // non-null id; in every case the dialog then closes.
                if (deleteListener != null && commentId != null) {
                    deleteListener.onDelete(commentId);
                }
                DeleteCommentDialog.this.dismiss();
            }
        });
    }

    public static DeleteCommentDialog newInstance(Context context) {
        DeleteCommentDialog dialog = new DeleteCommentDialog(context);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_delete_commemt_confirm_layout);

        // Any failure while setting the background is swallowed, so the dialog is still created.
        if (getWindow() != null) {
            try {
                getWindow().setBackgroundDrawableResource(R.color.ttdp_comment_dialog_background);
            } catch (Throwable e) {
                // no op
            }
        }

        setCanceledOnTouchOutside(true);
        setCancelable(true);

        // Must run after setContentView, because findViewById finds none of these views until the
        // layout is set.
        initViews();
    }

    @Override
    public void show() {
        super.show();

        // Applied after super.show() so the window's attributes are in place. The dialog fills the
        // screen, sits at the bottom, has no decor padding and adds no dim.
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.dimAmount = 0f;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(layoutParams);
            } catch (Throwable e) {
                // no op
            }
        }
    }

    public void setOnDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void showForComment(String commentId) {
        // Stored before show() so the delete handler sends this id; a later call replaces it.
        this.commentId = commentId;

        show();
    }

}
