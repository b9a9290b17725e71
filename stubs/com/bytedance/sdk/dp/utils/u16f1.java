// Stand-in for the content SDK's scrambled crash writer (utils.u16f1): writes a crash trace to the crash folder.
package com.bytedance.sdk.dp.utils;

import java.io.File;
import java.io.FileWriter;

public final class u16f1 {
    private u16f1() {
    }

    public static void ₰(String content, Thread thread) {
        if (content == null || InnerManager.getContext() == null) return;
        File f = new File(u123c.จ(InnerManager.getContext()), "crash_" + System.currentTimeMillis() + ".txt");
        FileWriter w = null;
        try {
            w = new FileWriter(f);
            w.write("thread: " + (thread == null ? "" : thread.getName()) + "\n" + content);
        } catch (Exception ignored) {
        } finally {
            IOUtil.closeIOQuietly(w);
        }
    }
}
