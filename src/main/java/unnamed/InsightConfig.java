package unnamed;

import android.content.Context;

/**
 * What the crash SDK is started with: the app context and the callback giving it the app's
 * parameters (device id, user id, common params).
 */
public class InsightConfig {
    public final Context context;
    public final com.apm.insight.uca6 params;

    public InsightConfig(Context context, com.apm.insight.uca6 params) {
        this.context = context;
        this.params = params;
    }
}
