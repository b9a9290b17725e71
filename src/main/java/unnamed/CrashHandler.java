package unnamed;

import com.apm.insight.entity.uca6;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the crash entities the reporters build and keeps them on the device; no crash server
 * is reached from here.
 */
public class CrashHandler {
    private final List<uca6> saved = new ArrayList<>();

    public synchronized void save(CrashReporter reporter, uca6 entry) {
        saved.add(entry);
        CrashConfig.setLastCrashTime(System.currentTimeMillis());
    }

}
