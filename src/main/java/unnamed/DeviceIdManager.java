/*
 * Lazily creates one LabelProvider through DeviceIdSupplierFactory and reads the OAID from it off
 * the main thread. getOaid runs ensureInitialized first, and because initialized is set even when
 * the factory returns null, creation is not retried.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * 获取设备 ID 的管理类
 */
public class DeviceIdManager {

    public static boolean initialized;
    public static LabelProvider supplier;


    public synchronized static String getOaid(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is null");
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        ensureInitialized(context);
        if (supplier != null) {
            // Any exception from the supplier is swallowed and reported as null.
            try {
                String oaid = supplier.getLabel(context);
                return oaid;
            } catch (Exception e) {
                return null;
            }
        }

        return null;
    }

    public static void ensureInitialized(Context context) {
        // Unlocked fast path; the check is repeated under the class lock so only one thread calls
        // the factory.
        if (supplier != null || initialized) {
            return;
        }

        synchronized (DeviceIdManager.class) {
            if (supplier == null && !initialized) {
                supplier = DeviceIdSupplierFactory.create(context);
                initialized = true;
            }
        }
    }

}
