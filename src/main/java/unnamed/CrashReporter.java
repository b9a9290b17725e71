package unnamed;

import android.content.Context;

import com.apm.insight.CrashType;
import com.apm.insight.entity.Header;
import com.apm.insight.entity.uca6;

/**
 * Builds a crash entity of one kind: three processing stages, header, entity fields and extras,
 * then hands it to the handler. Subclasses change the steps and the switches.
 */
public abstract class CrashReporter {
    protected final CrashType crashType;
    protected final Context context;
    protected final CrashConfig config;
    protected final CrashHandler handler;

    protected CrashReporter(CrashType crashType, Context context, CrashConfig config, CrashHandler handler) {
        this.crashType = crashType;
        this.context = context;
        this.config = config;
        this.handler = handler;
    }

    public int getCollectorId() {
        return crashType.ordinal();
    }

    /** Runs the steps over the entity and saves it. */
    public uca6 report(uca6 entry) {
        uca6 result = entry != null ? entry : new uca6();
        for (int stage = 0; stage < 3; stage++) {
            result = processEntry(stage, result);
        }
        result = fillHeader(result);
        result = attachHeader(result);
        result = fillEntity(result);
        result = fillCrashData(result);
        appendExtras(result);
        addExtraInfo(result);
        if (handler != null) {
            handler.save(this, result);
        }
        onCrashSaved(result);
        return result;
    }

    public uca6 processEntry(int stage, uca6 entry) {
        return entry;
    }

    /** Attaches a header for this context unless one is there. */
    public uca6 fillHeader(uca6 crash) {
        if (crash.ሾ() == null) {
            crash.ᴟ(Header.ದ(context));
        }
        return crash;
    }

    public uca6 attachHeader(uca6 entity) {
        return entity;
    }

    public uca6 fillEntity(uca6 crash) {
        put(crash, "crash_type", crashType.name());
        put(crash, "crash_time", System.currentTimeMillis());
        return crash;
    }

    public uca6 fillCrashData(uca6 crashData) {
        put(crashData, "is_dump", isDumpEnabled() && shouldDumpLog());
        put(crashData, "is_async", isAsyncEnabled());
        put(crashData, "is_silent", isSilent());
        return crashData;
    }

    /** The switches the entity carries for the report. */
    protected void appendExtras(uca6 crash) {
        put(crash, "report_native", shouldReportNative());
        put(crash, "restart", shouldRestart());
        put(crash, "filter_log", shouldFilterLog());
    }

    protected void addExtraInfo(uca6 crash) {
        if (needsSystemInfo()) {
            put(crash, "os_api", android.os.Build.VERSION.SDK_INT);
        }
    }

    protected boolean shouldReportNative() {
        return true;
    }

    protected boolean shouldDumpLog() {
        return false;
    }

    protected boolean shouldRestart() {
        return true;
    }

    protected boolean shouldFilterLog() {
        return true;
    }

    protected boolean needsSystemInfo() {
        return true;
    }

    protected boolean isDumpEnabled() {
        return true;
    }

    protected boolean isAsyncEnabled() {
        return true;
    }

    protected boolean isSilent() {
        return true;
    }

    protected void onCrashSaved(uca6 entry) {
    }

    private static void put(uca6 crash, String key, Object value) {
        try {
            crash.toJson().put(key, value);
        } catch (Exception ignored) {
        }
    }
}
