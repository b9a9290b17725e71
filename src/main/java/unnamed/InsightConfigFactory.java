/*
 * Builds an InsightConfig whose anonymous provider takes the device id from the AppLog instance's
 * did. The common params are a new empty map on each call and the user id is 0. The two remaining
 * members return null.
 */
package unnamed;

import android.content.Context;

import com.apm.applog.AppLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsightConfigFactory {

    public static InsightConfig createInsightConfig(Context ctx) {
        return new InsightConfig(ctx, new com.apm.insight.uca6() {
            @Override
            public String getDeviceId() {
                AppLog appLog = AppLog.getInstance(com.apm.insight.u100f.ದ().ᜡ());
                if (appLog != null) {
                    return appLog.getDid();
                }
                // Null when no AppLog instance exists for that key.
                return null;
            }

            @Override
            public Map<String, Object> getCommonParams() {
                return new HashMap<>();
            }

            @Override
            public List<String> ₰() {
                return null;
            }

            @Override
            public Map<String, Integer> ದ() {
                return null;
            }

            @Override
            public long getUserId() {
                return 0;
            }
        });
    }
}
