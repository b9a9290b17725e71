package com.bytedance.pangrowthsdk.luckycat.repackage;

import android.content.Context;

import java.io.File;

/** Where the task-tab client keeps its HTTP cache. */
final class CacheDirUtils {

    static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "luckycat_http");
    }
}
