/*
 * Lazily created singleton that owns a ServiceStore built from the first Context passed to
 * getInstance; later contexts are ignored. Creating it also replaces the static ServiceCache and
 * calls init on it, so getCache returns null until getInstance has run once.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class ServiceHolder {
    private static volatile ServiceHolder sInstance;
    private static ServiceCache sCache;
    private final ServiceStore store;

    private ServiceHolder(@NonNull Context context) {
        this.store = new ServiceStore(context);
        sCache = new ServiceCache(0);
        sCache.init();
    }

    public static ServiceCache getCache() {
        return sCache;
    }

    public static ServiceHolder getInstance(Context c) {
        if (sInstance == null) {
            synchronized (ServiceHolder.class) {
                if (sInstance == null) {
                    sInstance = new ServiceHolder(c);
                }
            }
        }
        return sInstance;
    }

    public ServiceStore getStore() {
        return store;
    }

    public void clear() {
        store.clear();
    }
}
