// Stand-in for NetEase YiDun one-click login's LoginUiHelper: the click listener of custom auth page views.
package com.netease.nis.quicklogin.utils;

import android.content.Context;
import android.view.View;

public class LoginUiHelper {

    public interface CustomViewListener {
        void onClick(Context context, View view);
    }
}
