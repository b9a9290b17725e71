/*
 * Stores one key/value pair in a named preference file after passing the value through
 * CipherUtils.encrypt; synchronized so concurrent writes run one at a time.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class EncryptedPreferenceWriter {
    public static synchronized void report(Context context, final String prefName,
                                           final String key, final String value) {
        // A missing prefName, key or context returns silently, and failures below are swallowed,
        // so callers never see an error.
        if (LogTextUtils.isEmpty(prefName) || LogTextUtils.isEmpty(key) ||
            context == null) {
            return;
        }
        try {
            // 事件属性加密
            final String finalValue = CipherUtils.encrypt(CipherUtils.getKey(), value);
            Map<String, String> map = new HashMap<String, String>();
            map.put(key, finalValue);
            PreferenceUtils.putPreferences(context, prefName, map);
        } catch (Throwable ignore) {
        }
    }
}
