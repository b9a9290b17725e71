/*
 * Installs itself as the process-wide default uncaught exception handler and keeps the handler it
 * replaced. On each uncaught exception it renders the stack trace to text. When that text contains
 * the SDK's package name, it passes the text and thread to another call and then updates a crash
 * counter in a properties file under crashDir. Every exception, whether it matched or not, is then
 * handed to the previous handler. Three counted crashes close together delete the counter file and
 * call uploadCrash.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.utils.IOUtil;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

public class DPCrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The handler that was the default before this one; it receives every exception after this one
     * has run, and it may be null.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private String crashDir;

    /**
     * The previous default must be read before this one is set, or defaultHandler would point at
     * this object. Each call to install chains a new handler in front of whichever one was
     * installed before it.
     */
    private DPCrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        initCrashDir();
    }

    public static DPCrashHandler install() {
        return new DPCrashHandler();
    }

    private void uploadCrash() {
        com.bytedance.sdk.dp.utils.u100f.ᝥ();
    }

    /**
     * Leaves crashDir null when there is no context or the directory lookup throws.
     * recordCrashCount calls this again, so a directory that was unavailable at install time can
     * still be found later.
     */
    private void initCrashDir() {
        Context context = InnerManager.getContext();
        if (context == null) {
            return;
        }
        try {
            crashDir = com.bytedance.sdk.dp.utils.u123c.จ(context).getAbsolutePath();
        } catch (Throwable e) {
        }
    }

    /**
     * Keeps count and last_time in dp_crash.pro. last_time moves only when a new five-minute
     * window starts, so the window is measured from its first crash. Example: crashes at 0, 2 and
     * 4 minutes give counts 1, 2 and 3; the third deletes the file and calls uploadCrash, and the
     * next crash starts again at 1. A crash 6 minutes after last_time resets count to 1 and stamps
     * a new time.
     */
    private void recordCrashCount(Thread t, Throwable e) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            if (TextUtils.isEmpty(crashDir)) {
                initCrashDir();
            }
            if (TextUtils.isEmpty(crashDir)) {
                return;
            }
            File file = new File(crashDir, "dp_crash.pro");
            Properties properties;
            // A missing or unreadable file leaves properties null, which writes a fresh record
            // with count 1 and returns.
            if (file.exists() && file.isFile() && file.canRead()) {
                properties = new Properties();
                fis = new FileInputStream(file);
            } else {
                properties = null;
            }
            if (properties == null) {
                properties = new Properties();
                properties.setProperty("count", String.valueOf(1));
                properties.setProperty("last_time", String.valueOf(System.currentTimeMillis()));
                fos = new FileOutputStream(file);
                properties.store(fos, "dp_crash_info");
                LG.e("DPCrash", "==first");
                return;
            }
            properties.load(fis);
            String count = properties.getProperty("count", "0");
            String lastTime = properties.getProperty("last_time", "0");
            // A non-numeric count or time throws here and is caught below, so that crash is logged
            // but neither counted nor uploaded.
            int crashCount = Integer.valueOf(count);
            long lastCrashTime = Long.valueOf(lastTime);
            long current = System.currentTimeMillis();
            boolean clear = false;
            boolean upload = false;
            // crashes within five minutes of the recorded time are counted together
            if (current - lastCrashTime < 5 * 60 * 1000) {
                crashCount++;
            } else {
                clear = true;
                crashCount = 1;
            }
            if (crashCount >= 3) {
                crashCount = 0;
                upload = true;
            }
            LG.e("DPCrash", "==" + crashCount + ", " + upload + ", " + clear);
            if (upload) {
                try {
                    file.delete();
                } catch (Throwable ignored) {
                }
            } else {
                properties.setProperty("count", crashCount + "");
                if (clear) {
                    properties.setProperty("last_time", String.valueOf(System.currentTimeMillis()));
                }
                fos = new FileOutputStream(file);
                properties.store(fos, "dp_crash_info");
            }
            if (upload) {
                uploadCrash();
            }
        } catch (Throwable error) {
            // Failures are logged, not thrown, so uncaughtException still goes on to the previous
            // handler.
            LG.e("DPCrash", "crash count error", error);
        } finally {
            IOUtil.closeIOQuietly(fis, fos);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        boolean isOurCrash = false;
        String content = null;
        // If rendering the trace fails, isOurCrash stays false and only the previous handler sees
        // the exception.
        try {
            final StringWriter writer = new StringWriter();
            final PrintWriter pw = new PrintWriter(writer);
            e.printStackTrace(pw);
            content = writer.toString();
            if (content != null) {
                // only crashes whose stack trace mentions the SDK package are handled here
                isOurCrash = content.contains(DPSdk.class.getPackage().getName());
            }
        } catch (Throwable e1) {
        }
        if (isOurCrash) {
            com.bytedance.sdk.dp.utils.u16f1.₰(content, t);
            recordCrashCount(t, e);
        }
        // The check against this skips a handler that would call straight back into this method.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
