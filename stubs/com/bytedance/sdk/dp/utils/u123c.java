// Stand-in for the content SDK's scrambled file util (utils.u123c): the SDK's folders and stream reading.
package com.bytedance.sdk.dp.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class u123c {
    private u123c() {
    }

    private static File dir(Context context, String name) {
        File d = new File(context.getFilesDir(), name);
        if (!d.exists()) d.mkdirs();
        return d;
    }

    /** The SDK's cache folder. */
    public static File ଘ(Context context) { return dir(context, "dpsdk_cache"); }

    /** The crash log folder. */
    public static File จ(Context context) { return dir(context, "dpsdk_crash"); }

    /** Reads the whole stream. */
    public static byte[] Ꮿ(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
