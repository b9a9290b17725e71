/*
 * Reads and writes a config string through the depend's provider under "tnc_config_" plus the app
 * id; only bForeground == 1 uses that key. Both methods synchronize on the class, so a read and a
 * write never run at once.
 */
package unnamed;

import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

import java.util.LinkedHashMap;
import java.util.Map;

public class TncConfigStore {
    public synchronized static String getConfig(ITNCDepend depend, int bForeground) {
        Object buffer = "";
        try {
            String key;
            // Any other flag value, a provider exception or a non-String result yields an empty
            // string, never null.
            if (bForeground == 1) {
                key = "tnc_config_" + depend.aid();
                buffer = depend.provider().a(depend.getContext(), key,  "");
            }
        } catch (Exception e) {
            buffer = "";
        }
        if (buffer instanceof String) {
            buffer = String.valueOf(buffer);
        } else {
            buffer = "";
        }
        return (String) buffer;
    }

    public synchronized static void setConfig(ITNCDepend depend, int bForeground, String val) {
        try {
            Map<String, String> map = new LinkedHashMap<>();
            String key;
            // For other flag values an empty map still goes to the provider; all exceptions are
            // swallowed.
            if (bForeground == 1) {
                key = "tnc_config_" + depend.aid();
                map.put( key, val);
            }
            if (depend.provider() != null) {
                depend.provider().a(depend.getContext(), map);
            }
        } catch (Exception ignored) {
        }
    }

}
