package unnamed;

import com.apm.insight.l.u915;
import com.apm.insight.u100f;

public class UploadGate {
    public static boolean allowUpload(long tm) {
        if (u915.ᰐ(2)) {
            return true;
        }
        if (u915.ᰐ(1024)) {
            return false;
        }
        // Allowed while within the configured interval since the last recorded time
        if ((CrashConfig.getLastCrashTime() == -1
                || tm - CrashConfig.getLastCrashTime() <= u100f.ဏ().ሼ())
                && ((!u100f.ឮ() || u100f.₤() != 0))) {
            return true;
        }
        return false;
    }
}
