// Stands in for APM Insight's directory helper (com.apm.insight.l, scrambled name kept).
package com.apm.insight.l;

import android.content.Context;

import java.io.File;

public class u1765 {
    /** The root directory of the SDK's files: the app's files directory. */
    public static File ᱣ(Context context) {
        return context.getFilesDir();
    }
}
