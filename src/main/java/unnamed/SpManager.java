package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Hands out the app log's private preferences. */
public final class SpManager {
    public static final SpManager instance = new SpManager();

    public SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("sp_manager", Context.MODE_PRIVATE);
    }
}
