/*
 * Shows a confirmation dialog from a layout with a background, a cancel button and a yes button.
 * Only the yes button reaches the caller's listener, and every path closes the dialog. Callers use
 * the static show, which stores the listener before showing it, and dismiss clears that listener
 * afterwards.
 */
package com.bytedance.sdk.dp.proguard.favorite;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.dpsdk_live.R;

public class InvalidFavoriteDialog extends Dialog {

    private View backgroundView;
    private TextView cancelButton;
    private TextView yesButton;

    private OnConfirmListener listener;

    public interface OnConfirmListener {

        void onConfirm(View v);
    }

    public InvalidFavoriteDialog(@NonNull Context context) {
        super(context, R.style.ttdp_fav_invalid_dialog_style);
    }

    /**
     * Shared by the background and the cancel button: it closes the dialog without notifying the
     * listener.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private void initViews() {
        backgroundView = findViewById(R.id.ttdp_fav_invalid_layout_bg);
        cancelButton = findViewById(R.id.ttdp_fav_invalid_layout_cancel);
        yesButton = findViewById(R.id.ttdp_fav_invalid_layout_yes);

        backgroundView.setOnClickListener(onClickListener);
        cancelButton.setOnClickListener(onClickListener);
        // The listener is notified before dismissing, because dismiss nulls the field and a later
        // call would skip the callback.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(v);
                }
                dismiss();
            }
        });
    }

    public static InvalidFavoriteDialog show(Context context, OnConfirmListener listener) {
        InvalidFavoriteDialog dialog = new InvalidFavoriteDialog(context);
        dialog.listener = listener;
        dialog.show();
        return dialog;
    }

    /**
     * Clearing the listener means a dismissed dialog keeps no reference to the caller, and a later
     * click cannot confirm a second time.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        listener = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_fav_invalid_layout);
        // Touches outside the dialog and the back key also close it through dismiss, without
        // confirming.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }
}
