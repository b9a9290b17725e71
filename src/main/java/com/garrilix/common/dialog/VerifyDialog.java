package com.garrilix.common.dialog;

import android.app.AlertDialog;
import android.content.Context;

/** The dialog that holds the "big withdrawal" verification notice; its content view is set by the caller. */
public class VerifyDialog extends AlertDialog {

    public VerifyDialog(Context context, boolean cancelable) {
        super(context, cancelable, null);
    }
}
