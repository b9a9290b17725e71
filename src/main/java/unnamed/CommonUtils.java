/*
 * Static helpers for JSON copying, string and id checks, and quiet cleanup of streams and database
 * transactions; failures in the JSON and database helpers go to ErrorReporter instead of being
 * thrown.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {
    public static String cachedId;

    /**
     * Returns null for null input, otherwise a shallow top-level copy, so the oaid put never
     * changes the caller's object.
     */
    public static JSONObject withOaid(JSONObject json) {
        JSONObject jsonObject = null;
        if (json != null) {
            jsonObject = mergeJson(new JSONObject(), json);
            try {
                JSONObject oaidInfo = jsonObject.optJSONObject("oaid");
                // The nested "oaid" object, or null when absent, goes to OaidHelper; a non-empty
                // result replaces that entry with a plain string.
                String oaid = OaidHelper.getOaid(oaidInfo);
                if (!TextUtils.isEmpty(oaid)) {
                    jsonObject.put("oaid", oaid);
                }
            } catch (Exception e) {
                // On error the copy is still returned, with the oaid entry as it was copied.
                ErrorReporter.report(e);
            }
        }
        return jsonObject;
    }

    public static boolean equalsOrBothEmpty(String value, String other) {
        // Null and empty count as the same, so (null, "") gives true, while ("a", null) gives
        // false.
        return (TextUtils.isEmpty(value) && TextUtils.isEmpty(other)) || (value != null && value.equals(other));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static boolean isValidUuid(String uuid) {
        int len = uuid != null ? uuid.length() : 0;
        // Length must be 13 to 128; a 12-character string fails before any character is checked.
        if (len < 13 || len > 128) return false;

        char c;
        for (int i = 0; i < len; ++i) {
            c = uuid.charAt(i);
            // Only hex digits in either case and hyphens pass, and hyphen positions are not
            // checked.
            if (!((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F')
                    || c == '-')) {
                return false;
            }
        }

        return true;
    }

    public static boolean isValidDeviceId(String deviceId) {
        boolean result = false;
        // Empty ids and the words unknown and null, in any case, are rejected before the digit
        // scan.
        if (!TextUtils.isEmpty(deviceId) && !"unknown".equalsIgnoreCase(deviceId) && !"Null".equalsIgnoreCase(deviceId)) {
            // an id made only of zeros is not valid
            result = true;
            // result stays true only if every character is '0', so "000" gives false and "0a0"
            // gives true.
            for (int i = 0; i < deviceId.length(); i++) {
                if (deviceId.charAt(i) != '0') {
                    result = false;
                    break;
                }
            }
            return !result;
        }
        return false;
    }

    public static void endTransactionSafely(SQLiteDatabase db) {
        try {
            // Catching Throwable keeps a failing endTransaction from reaching the caller; a null
            // db is skipped.
            if (db != null) db.endTransaction();
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    public static JSONObject mergeJson(JSONObject child, JSONObject parent) {
        try {
            for (Iterator<String> iterator = parent.keys(); iterator.hasNext();) {
                String key = iterator.next();
                // Parent values overwrite child values on the same key, and nested objects are
                // shared rather than copied; an exception ends the loop, keeping the keys copied
                // so far.
                child.put(key, parent.opt(key));
            }
        } catch (JSONException e) {
            ErrorReporter.report(e);
        }
        return child;
    }
}
