/*
 * Shows a bottom-anchored dialog that displays an author's name and offers one action view and two
 * cancel views. The user and the action listener are stored by newInstance or the chained setters.
 * When the dialog is created, onCreate inflates the layout and initViews wires the clicks and
 * reads the user's name. A non-null user must therefore be set before the dialog is first shown.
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

public class AuthorFollowDialog extends Dialog {

    private View cancelView1;
    private View cancelView2;

    private TextView noView;
    private TextView nameView;

    /**
     * Used by both cancel views; it only closes the dialog.
     */
    private final View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Must be non-null by the time onCreate runs, because initViews calls getName on it.
     */
    private ListenerInterface user;
    private View.OnClickListener noClickListener;

    public AuthorFollowDialog(@NonNull Context context) {
        super(context, R.style.ttdp_draw_share_dialog_style);
    }

    private void initViews() {
        cancelView1 = findViewById(R.id.ttdp_author_follow_cancel1);
        cancelView2 = findViewById(R.id.ttdp_author_follow_cancel2);

        cancelView1.setOnClickListener(dismissListener);
        cancelView2.setOnClickListener(dismissListener);

        this.noView = findViewById(R.id.ttdp_author_follow_no);
        this.nameView = findViewById(R.id.ttdp_author_follow_name);

        // The action listener, if set, runs first, and the dialog then closes whether or not one
        // was set.
        this.noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noClickListener != null) {
                    noClickListener.onClick(v);
                }
                dismiss();
            }
        });

        nameView.setText(user.getName());
    }

    public static AuthorFollowDialog newInstance(Context context, ListenerInterface user, View.OnClickListener clickListener) {
        AuthorFollowDialog dialog = new AuthorFollowDialog(context);
        dialog.setUser(user);
        dialog.setNoClickListener(clickListener);
        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_dlg_author_follow_layout);
        // Errors while setting the window animation are ignored so that they cannot stop the
        // dialog from opening.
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
        // After super.show, the window layout is rewritten to sit at the bottom at full width and
        // content height, with zero decor padding; any error is swallowed.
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

    public AuthorFollowDialog setUser(ListenerInterface user) {
        this.user = user;
        return this;
    }

    public AuthorFollowDialog setNoClickListener(View.OnClickListener noClickListener) {
        this.noClickListener = noClickListener;
        return this;
    }
}
