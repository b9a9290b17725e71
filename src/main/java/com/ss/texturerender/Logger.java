/*
 * Routes debug logging to a replaceable sink, falling back to Android's Log.d when none is
 * installed.
 */
package com.ss.texturerender;

import android.util.Log;

public class Logger {
    public interface LogSink {
        public int log(String tag, String msg);
    }

    private static LogSink logger = null;

    public static int logDebug(String tag, String msg) {
        // Reading the field once into a local keeps the null check and the call on the same sink
        // if setLogSink runs concurrently.
        LogSink l = logger;
        if (l == null) {
            return Log.d(tag, msg);
        } else {
            return l.log(tag, msg);
        }
    }

    public synchronized static void setLogSink(LogSink logSink) {
        logger = logSink;
    }

}
