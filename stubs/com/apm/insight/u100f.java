// Stands in for APM Insight's global state (com.apm.insight, scrambled name kept): the application context.
package com.apm.insight;

import android.content.Context;

public class u100f {
    /** The running application, looked up from the framework. */
    public static Context ష() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
