package com.garrilix.xkcd.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.UpdateInfoBean;

import unnamed.UpdateDialogListener;

/**
 * The app-update dialog: the new version's name, "update now" and, unless the update is forced,
 * "later". The buttons only report to the listener; the listener decides when it closes.
 */
public class Update1DialogFragment extends DialogFragment {
    private UpdateInfoBean info;
    private UpdateDialogListener listener;

    public static Update1DialogFragment newInstance() {
        return new Update1DialogFragment();
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    /** Shows the dialog for info, unless it is already on screen. */
    public void showWithInfo(FragmentManager manager, String tag, UpdateInfoBean info) {
        this.info = info;
        if (isAdded() || manager.isStateSaved()) {
            return;
        }
        show(manager, tag);
    }

    /** True while the dialog is on screen. */
    public boolean isViewReady() {
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }

    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The info and listener aren't kept in the saved state: a dialog that the system makes
        // again is let go, and the update is offered again when the user next checks.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        boolean force = info != null && info.getIs_force() == 1;
        setCancelable(!force);
        String name = info == null ? "" : info.getVersionname();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle("发现新版本")
                .setMessage(TextUtils.isEmpty(name) ? "有新版本可以更新" : "新版本 " + name + " 已发布")
                .setPositiveButton("立即更新", null);
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.create();
        // Set on show so a click does not close the dialog by itself: a forced update stays.
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (listener != null) {
                    listener.onConfirm();
                }
            });
            if (!force) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                });
            }
        });
        return dialog;
    }
}
