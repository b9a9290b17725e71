// Stand-in for the content SDK's dialog.ShareDialogBase: the share sheet's action callback.
package com.bytedance.sdk.dp.proguard.dialog;

public final class ShareDialogBase {
    /** Told the key of the action the user picked ("report", "block", ...). */
    public interface OnActionListener {
        void onAction(String action);
    }

    private ShareDialogBase() {
    }
}
