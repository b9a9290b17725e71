/*
 * Adds OAID data to a JSON object as a JsonFlagParser. parse fetches a map from OaidHelper using
 * the stored context and, when it gets one, stores it under "oaid" as a nested JSONObject. The
 * boolean result reports whether anything was added. Any throwable, checked ones included, is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.json.JSONObject;

public final class OaidInfoProvider extends JsonFlagParser {
    public final Context context;
    public final ConfigHolder configHolder;

    public OaidInfoProvider(Context context, ConfigHolder configHolder) {
        super(true, false);
        this.context = context;
        this.configHolder = configHolder;
    }

    @Override
    public boolean parse(JSONObject json) {
        try {
            // 处理 OAID 信息
            SharedPreferences preferences = configHolder.preferences;
            Map map = OaidHelper.getOaidMap(context);
            // A null map leaves json untouched and returns false; a non-null map, even an empty
            // one, adds the key and returns true.
            if (map != null) {
                json.put("oaid", new JSONObject(map));
                return true;
            }
            return false;
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this throw never executes; it only lets the catch
            // block end without a return value.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
