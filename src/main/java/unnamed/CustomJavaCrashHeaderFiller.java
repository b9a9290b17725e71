/*
 * Fills the crash header for custom Java crashes. It runs the base fill first, then obtains a
 * Header for the stored context, runs a fixed series of steps on it, and attaches it to the crash
 * before returning the same object.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;

@Deprecated
/* package */ class CustomJavaCrashHeaderFiller extends CrashReporter {
    /* package */ CustomJavaCrashHeaderFiller(Context context, CrashConfig config, CrashHandler handler) {
        super(CrashType.CUSTOM_JAVA, context, config, handler);
    }

    @Override
    public com.apm.insight.entity.uca6 fillHeader(com.apm.insight.entity.uca6 crash) {
        // The base fill runs first, so the Header built below is applied on top of it.
        super.fillHeader(crash);
        Header headerIns = Header.ದ(context);
        Header.ᴟ(headerIns);
        Header.ଘ(headerIns);
        headerIns.ဏ();
        headerIns.ᝥ();
        headerIns.ឮ();
        crash.ᴟ(headerIns);
        return crash;
    }
}
