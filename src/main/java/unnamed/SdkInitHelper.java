/*
 * Runs the SDK startup steps once and reports the result to the listener registered in DevInfo.
 * The initialized flag is set only after a successful completion report, so init keeps returning
 * early after that.
 */
package unnamed;

import android.content.Context;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.LG;

import java.util.concurrent.atomic.AtomicBoolean;

public class SdkInitHelper {
    /**
     * Shared static flag. It becomes true only in notifyInitComplete(true) and never goes back to
     * false.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public static void init(final Context context, final DPSdkConfig config) {
        // The check reads the flag only. The flag stays false until the token step reports
        // success, so a call made after a failed completion runs every startup step again.
        if (initialized.get()) {
            return;
        }
        // These singletons and helpers are set up before the token request, which runs last.
        StartupTasks.init();
        VersionChecker.checkVersions();
        DPCrashHandler.install();
        com.bytedance.sdk.dp.host.vod.uca6.ದ().initVideo();
        EventBus.init();
        com.bytedance.sdk.dp.host.act.uca6.ದ();
        com.bytedance.sdk.dp.host.core.view.digg.u1d1f.ದ();
        LikeCache.getInstance();
        ConfigManager.getInstance().load();
        PushSwitch.getInstance().refreshState();
        LivePluginManager.instance.init(context);
        // The SDK is ready once its access token is: stored or fetched, the token reports the init's end.
        TokenHelper.getInstance().init(new TokenConfig(), SdkInitHelper::notifyInitComplete);
    }

    /**
     * Completion hook that TokenHelper calls with the outcome.
     */
    public static void notifyInitComplete(boolean success) {
        LG.d("InitHelper", "dpsdk init complete: " + success);
        // Once a success has been recorded, any later report is only logged and reaches no
        // listener.
        if (initialized.get()) {
            return;
        }
        // A failure leaves the flag false, so a later init call can try again and notify the
        // listener again.
        if (success) {
            initialized.set(true);
        }
        // The listener comes from a static field in DevInfo and may be absent, in which case only
        // the log line is written.
        DPSdkConfig.InitListener listener = DevInfo.sInitListener;
        if (listener != null) {
            // A Throwable from the listener is caught and printed, so it cannot escape into the
            // caller of this hook.
            try {
                listener.onInitComplete(success);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
