package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Device ids for the event header: the OAID (read through DeviceIdManager off the main thread,
 * kept for main-thread callers) and the client-made cdid.
 */
public final class OaidHelper {
    private static final String PREFS = "applog_ids";

    private OaidHelper() {
    }

    /** {"id": oaid}, or null while no OAID is known. */
    public static Map<String, String> getOaidMap(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String oaid = prefs.getString("oaid", null);
        if (TextUtils.isEmpty(oaid) && Looper.myLooper() != Looper.getMainLooper()) {
            oaid = DeviceIdManager.getOaid(context);
            if (!TextUtils.isEmpty(oaid)) {
                prefs.edit().putString("oaid", oaid).apply();
            }
        }
        if (TextUtils.isEmpty(oaid)) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", oaid);
        return map;
    }

    /** The id inside an OAID object of the header. */
    public static String getOaid(JSONObject oaidInfo) {
        return oaidInfo == null ? null : oaidInfo.optString("id", null);
    }

    /** Made once on this device and kept. */
    public static synchronized String getCdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String cdid = prefs.getString("cdid", null);
        if (TextUtils.isEmpty(cdid)) {
            cdid = UUID.randomUUID().toString();
            prefs.edit().putString("cdid", cdid).apply();
        }
        return cdid;
    }
}
