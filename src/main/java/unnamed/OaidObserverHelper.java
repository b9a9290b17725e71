/*
 * Registers an AppLog OAID observer. Once an OAID is loaded, the observer hands any non-empty id
 * to a CollectTask run on PriorityTaskExecutor, which passes it on to a utility call. Throwables
 * raised during registration or inside the observer are swallowed, so neither AppLog nor the
 * caller sees them.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IOaidObserver;

public class OaidObserverHelper {

    /**
     * An empty OAID is ignored. Otherwise the work is done off the calling thread on
     * PriorityTaskExecutor.
     */
    private static void update(String oaid) {
        if (TextUtils.isEmpty(oaid)) {
            return;
        }
        PriorityTaskExecutor.getInstance().execute(new OaidUpdateTask(oaid));
    }

    public static void registerOaidObserver() {
        try {
            AppLog.setOaidObserver(new IOaidObserver() {
                @Override
                public void onOaidLoaded(@NonNull Oaid oaid) {
                    try {
                        if (!TextUtils.isEmpty(oaid.id)) {
                            update(oaid.id);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            });
        } catch (Throwable ignored) {
        }
    }

    private static class OaidUpdateTask extends CollectTask {

        String oaid;

        OaidUpdateTask(String oaid) {
            this.oaid = oaid;
        }

        @Override
        public void run() {
            // The id is checked for emptiness again here, since the task can be built with any
            // string.
            if (TextUtils.isEmpty(oaid)) {
                return;
            }
            com.bytedance.sdk.dp.utils.u13ef.ᰐ(oaid);
        }
    }
}
