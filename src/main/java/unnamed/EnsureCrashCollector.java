/*
 * Crash reporter fixed to the ENSURE crash type, with dumping, async handling and silent mode all
 * turned off. fillCrashData lets the base class fill the data, adds extra info, and then passes
 * the same object to u140d.ದ with a null second argument and this crash type, before returning it.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.uca6;
import com.apm.insight.l.u140d;

public class EnsureCrashCollector extends CrashReporter {

    EnsureCrashCollector(Context context, CrashConfig crashConfig, CrashHandler crashHandler) {
        super(CrashType.ENSURE, context, crashConfig, crashHandler);
    }

    @Override
    protected boolean isDumpEnabled() {
        return false;
    }

    @Override
    protected boolean isAsyncEnabled() {
        return false;
    }

    @Override
    protected boolean isSilent() {
        return false;
    }

    @Override
    public uca6 fillCrashData(uca6 crashData) {
        super.fillCrashData(crashData);
        this.addExtraInfo(crashData);
        u140d.ದ(crashData, null, this.crashType);
        return crashData;
    }

}
