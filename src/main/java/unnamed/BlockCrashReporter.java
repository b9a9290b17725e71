/*
 * Configures crash reporting for the BLOCK crash type: native reporting and restart are switched
 * off while log dumping stays on, and fillEntity runs the base fill, appends extras, then passes
 * the uca6 entity with the config to u140d.ದ.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.uca6;
import com.apm.insight.l.u140d;

public class BlockCrashReporter extends CrashReporter {
    BlockCrashReporter(Context context, CrashConfig config, CrashHandler crashHandler) {
        super(CrashType.BLOCK, context, config, crashHandler);
    }

    @Override
    protected boolean shouldReportNative() {
        return false;
    }

    @Override
    protected boolean shouldDumpLog() {
        return true;
    }

    @Override
    protected boolean shouldRestart() {
        return false;
    }

    @Override
    public uca6 fillEntity(uca6 crash) {
        super.fillEntity(crash);
        appendExtras(crash);
        u140d.ದ(crash, null, config);
        return crash;
    }

}
