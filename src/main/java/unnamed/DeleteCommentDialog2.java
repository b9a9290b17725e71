/*
 * Shows a confirmation dialog for deleting one comment. A caller creates it, sets a
 * DeleteListener, then calls showForComment with the comment id. The first show runs onCreate,
 * which inflates the layout, blocks back-press and outside-touch dismissal, and wires the two
 * buttons. show then stretches the window to full screen with no dimming. Cancel reports onCancel,
 * delete reports onDelete with the stored id, and each button dismisses the dialog afterwards.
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

public class DeleteCommentDialog2 extends Dialog {

    /**
     * Set by showForComment just before show; while it is null, the delete button only dismisses.
     */
    private String commentId;
    private DeleteListener listener;

    private TextView cancelView;
    private TextView deleteView;

    /**
     * Notifies the listener if one is set, then always dismisses, so a missing listener still
     * closes the dialog.
     */
    private final View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        }
    };

    public DeleteCommentDialog2(@NonNull Context context) {
        super(context);
    }

    private void initViews() {
        cancelView = findViewById(R.id.tv_cancel);
        deleteView = findViewById(R.id.tv_delete);

        cancelView.setOnClickListener(cancelClickListener);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the listener and the id must be present for onDelete to fire; the dialog is
                // dismissed either way.
                if (listener != null && commentId != null) {
                    listener.onDelete(commentId);
                }
                dismiss();
            }
        });
    }

    public static DeleteCommentDialog2 create(Context context) {
        DeleteCommentDialog2 dialog = new DeleteCommentDialog2(context);
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_delete_commemt_confirm_layout2);

        if (getWindow() != null) {
            // Any failure setting the background is swallowed, and the dialog keeps its default
            // background.
            try {
                getWindow().setBackgroundDrawableResource(R.color.ttdp_comment_dialog_background);
            } catch (Throwable tr) {
            }
        }

        // With both switches off, the user leaves the dialog by one of the two buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        initViews();
    }

    @Override
    public void show() {
        super.show();

        // Runs after super.show(), which calls onCreate on the first show, so the window already
        // holds the inflated content.
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.CENTER;
                // A dim of 0.0 leaves content behind the window undarkened; zero decor padding
                // lets the layout fill the whole screen.
                lp.dimAmount = 0.0f;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(lp);
            } catch (Throwable tr) {
            }
        }
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public void showForComment(String commentId) {
        // The id is stored before show so a later delete click reports it; calling again on the
        // same dialog replaces the id.
        this.commentId = commentId;
        show();
    }
}
