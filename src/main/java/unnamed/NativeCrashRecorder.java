/*
 * Crash reporter for native crashes: it passes CrashType.NATIVE to the base class, takes its
 * collector id from NativeCrashCollector, and adds work for each stage on top of the base
 * processEntry. It turns off log filtering and system info, and does nothing when a crash is
 * saved.
 */
package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;
import com.apm.insight.entity.uca6;
import com.apm.insight.nativecrash.NativeCrashCollector;

class NativeCrashRecorder extends CrashReporter {
    @Override
    public int getCollectorId() {
        return NativeCrashCollector.ದ();
    }

    NativeCrashRecorder(Context context, CrashConfig config, CrashHandler handler) {
        super(CrashType.NATIVE, context, config, handler);
    }

    @Override
    public uca6 processEntry(int stage, uca6 entry) {
        // The base class handles each stage first; the switch then works on its result.
        uca6 result = super.processEntry(stage, entry);

        switch (stage) {
            // Stage 0 builds a Header from context, attaches it to the result, and passes result,
            // header and handler on to a further helper.
            case 0:
                Header header = Header.ದ(context);
                header.ဏ();
                result.ᴟ(header);

                com.apm.insight.l.u140d.ದ(result, header, handler);
                break;

            // Stage 1 calls two methods on the header read back from the result.
            case 1:
                Header h = result.ሾ();
                h.ᝥ();
                h.ឮ();
                break;

            case 2:
                Header.ᴟ(result.ሾ());
                break;
        }
        // Stages other than 0, 1 and 2 return the base result unchanged.
        return result;
    }

    @Override
    protected boolean shouldFilterLog() {
        return false;
    }

    @Override
    protected boolean needsSystemInfo() {
        return false;
    }

    @Override
    protected void onCrashSaved(uca6 entry) {
    }
}
