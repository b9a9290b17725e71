package unnamed;

import com.bytedance.sdk.dp.utils.LG;

/** Logs how long a step of the content client took (ms). */
public class PerformanceReporter {
    public static void report(String name, long costMillis) {
        LG.d("PerformanceReporter", name + " cost " + costMillis + "ms");
    }
}
