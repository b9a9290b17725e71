// Stand-in for the content SDK's scrambled base dialog (host.core.view.dislike.uca6).
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.app.Activity;
import android.app.Dialog;

public class uca6 extends Dialog {
    public uca6(Activity activity, int theme) {
        super(activity, theme);
    }
}
