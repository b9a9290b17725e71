/*
 * Shows a bottom-anchored confirmation dialog whose texts switch between a blocking and a
 * non-blocking wording. The factory or the chained setters store the confirm listener and the
 * blocking flag. When the dialog is created, onCreate inflates the layout and initViews reads that
 * flag to pick both texts, so setBlocking must be called before the dialog is first shown. The
 * confirm view runs the listener and then closes the dialog, while the two cancel views only close
 * it.
 */
package com.bytedance.sdk.dp.proguard.author;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.dpsdk_live.R;

import unnamed.ListenerInterface;

public class AuthorBlockDialog extends Dialog {

    private View cancelView1;
    private View cancelView2;

    private TextView noView;
    private TextView nameView;

    /**
     * Shared by both cancel views; it closes the dialog without calling the confirm listener.
     */
    private final View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * May stay null; a confirm click then just closes the dialog.
     */
    private View.OnClickListener confirmListener;
    /**
     * Read only in initViews, so changing it after onCreate has run leaves the texts as they were.
     */
    private boolean isBlocking;

    public AuthorBlockDialog(@NonNull Context context) {
        super(context, R.style.ttdp_draw_share_dialog_style);
    }

    private void initViews() {
        cancelView1 = findViewById(R.id.ttdp_author_follow_cancel1);
        cancelView2 = findViewById(R.id.ttdp_author_follow_cancel2);

        cancelView1.setOnClickListener(dismissListener);
        cancelView2.setOnClickListener(dismissListener);

        this.noView = findViewById(R.id.ttdp_author_follow_no);
        // Blocking mode shows hint1 on the confirm view; otherwise hint3 is shown.
        this.noView.setText(isBlocking ? R.string.ttdp_block_author_dialog_hint1 : R.string.ttdp_block_author_dialog_hint3);
        this.nameView = findViewById(R.id.ttdp_author_follow_name);

        // The listener, if any, runs first, and the dialog closes afterwards in either case.
        this.noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
                dismiss();
            }
        });

        nameView.setText(isBlocking ? R.string.ttdp_block_author_dialog_hint : R.string.ttdp_block_author_dialog_hint2);
    }

    /**
     * The blocking flag is not set here, so it stays false unless setBlocking is chained on the
     * result.
     */
    public static AuthorBlockDialog newInstance(Context context, ListenerInterface user, View.OnClickListener clickListener) {
        AuthorBlockDialog dialog = new AuthorBlockDialog(context);
        dialog.setUser(user);
        dialog.setConfirmListener(clickListener);
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_author_block_dialog_layout);
        // Any failure while setting the window animation is swallowed so that the dialog still
        // opens.
        if (getWindow() != null) {
            try {
                getWindow().setWindowAnimations(R.style.ttdp_animation_share_style);
            } catch (Throwable ignored) {
            }
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    @Override
    public void show() {
        // After super.show, the window is moved to the bottom at full width and content height,
        // with no decor padding; any error here is ignored.
        super.show();
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(layoutParams);
            } catch (Throwable ignored) {

            }
        }
    }

    public AuthorBlockDialog setUser(ListenerInterface user) {
        return this;
    }

    public AuthorBlockDialog setBlocking(boolean blocking) {
        this.isBlocking = blocking;
        return this;
    }

    public AuthorBlockDialog setConfirmListener(View.OnClickListener noClickListener) {
        this.confirmListener = noClickListener;
        return this;
    }
}
