/*
 * Static logging front end under the tag TT_WEBVIEW. Each level joins its arguments with spaces,
 * passes the text to the matching ue08 method and, when instance is set, also appends it to a
 * file. A file line holds a timestamp, the calling class, line and method taken from the stack,
 * and then the message. writeLine swallows every exception, so a file logging failure never
 * reaches the caller.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.lynx.webview.internal.ue08;

import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class WebViewLogger implements Thread.UncaughtExceptionHandler {
    private static WebViewLogger instance;
    private FileWriter writer;
    private static String TAG = "TT_WEBVIEW";
    private static SimpleDateFormat dateFormat;

    public static void info(String... strings) {
        String message = joinMessages(strings);
        ue08.₰(TAG, message);

        // Reads the static field once into a local, so the null check and the call use the same
        // object.
        WebViewLogger logger = instance;
        if (logger != null) {
            logger.writeLine(message);
        }
    }

    /**
     * Each part gets a trailing space, so ("a", "b") gives "a b " and no arguments give an empty
     * string.
     */
    public static String joinMessages(String... strings) {
        StringBuilder builder = new StringBuilder();
        for (String s : strings) {
            builder.append(s + " ");
        }
        return builder.toString();
    }

    public static void warn(String... strings) {
        String message = joinMessages(strings);
        ue08.ᰐ(TAG, message);

        WebViewLogger logger = instance;
        if (logger != null) {
            logger.writeLine(message);
        }
    }

    public static void debug(String... strings) {
        String message = joinMessages(strings);
        ue08.Ꮿ(TAG, message);

        WebViewLogger logger = instance;
        if (logger != null) {
            logger.writeLine(message);
        }
    }

    private void writeLine(@NonNull String... strings) {
        try {
            StringBuilder strbuilder = new StringBuilder(callerLocation());
            if (strings != null) {
                for (String s : strings) {
                    strbuilder.append(s).append(" ");
                }

                // Removes two trailing spaces, the one joinMessages left and the one just
                // appended: "a b " becomes "a b  " and then "a b".
                strbuilder.delete(strbuilder.length() - 2, strbuilder.length());
            }
            if (writer != null) {
                Date currentTime = new Date(System.currentTimeMillis());
                // Puts the timestamp and then a space in front, giving "<date> Class(42) method
                // message" plus a newline.
                strbuilder.insert(0, " ").insert(0, dateFormat.format(currentTime));
                strbuilder.append("\n");
                writer.write(strbuilder.toString());
                writer.flush();
            }
        } catch (Exception ex) {
        }
    }


    private static String callerLocation() {
        StackTraceElement[] stes = Thread.currentThread().getStackTrace();
        if (stes.length < 5) {
            return "";
        }

        // Skips the first four frames, then any frames of the named Log class, to reach the code
        // that called the logger; an empty string comes back when no frame is left.
        int sourceLinePos = 4;
        //过滤掉Log调用本身的栈
        while (sourceLinePos < stes.length) {
            StackTraceElement ste = stes[sourceLinePos];
            if ("com.bytedance.lynx.webview.util.Log".equals(ste.getClassName())) {
                sourceLinePos++;
            } else {
                break;
            }
        }

        if (sourceLinePos >= stes.length) {
            return "";
        }

        StackTraceElement ste = stes[sourceLinePos];
        String mcls = ste.getClassName();
        String mmtd = ste.getMethodName();
        return mcls + "(" + ste.getLineNumber() + ") " + mmtd + "  ";
    }

    public static void error(String... strings) {
        String message = joinMessages(strings);
        ue08.ᴟ(TAG, message);
        WebViewLogger logger = instance;
        if (logger != null) {
            logger.writeLine(message);
        }
    }

    public static void logThrowable(Throwable throwable) {
        // Sends the full stack trace text through error, so it reaches both ue08 and the file.
        error(Log.getStackTraceString(throwable));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
    }
}
