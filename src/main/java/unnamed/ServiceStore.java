package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The services' values kept on disk, in the app's "service_store" preferences. */
public class ServiceStore {
    private final SharedPreferences prefs;

    public ServiceStore(Context context) {
        prefs = context.getSharedPreferences("service_store", Context.MODE_PRIVATE);
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
