/*
 * Hooks a Printer through LooperMonitor and turns each begin or end line into start and stop calls
 * on registered TraceCollectors. install runs once. dispatch updates TraceCollector's shared
 * static wall and CPU times, then notifies currentCollector and every listed collector. An
 * optional stats pass sums the cost of dispatch over batches.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;

import java.util.concurrent.CopyOnWriteArrayList;

public class TraceMonitor {

    private static volatile boolean initialized;
    private static Printer printer;
    private static TraceCollector currentCollector;
    private static final CopyOnWriteArrayList<TraceCollector> collectors = new CopyOnWriteArrayList<>();

    public static void install() {
        if (initialized)
            return;

        initialized = true;
        printer = new Printer() {
            @Override
            public void println(String x) {
                // Only lines starting with '>' or '<' are used, matching the begin and end lines
                // Android's Looper prints around each dispatched message; everything else is
                // ignored.
                if (TextUtils.isEmpty(x)) {
                    return;
                }

                boolean isBegin = false;
                if (x.charAt(0) == '>') {
                    isBegin = true;
                } else if (x.charAt(0) != '<') {
                    return;
                }

                dispatch(isBegin, x);
            }
        };
        LooperMonitor.init();
        LooperMonitor.setPrinter(printer);
    }


    public static void dispatch(boolean isBegin, String x) {
        final long startNs = System.nanoTime();
        // Both times are set before any collector runs, so every start or stop in this pass reads
        // the same values.
        TraceCollector.wallTimeMs = startNs / 1000000;
        TraceCollector.cpuTimeMs = SystemClock.currentThreadTimeMillis();


        final TraceCollector current = currentCollector;
        if (isBegin && current != null && current.isEnabled()) {
            currentCollector.start(x);
        }

        final CopyOnWriteArrayList<TraceCollector> currentCollectors = collectors;
        for (int i = 0; i < currentCollectors.size(); i++) {
            final TraceCollector collector = currentCollectors.get(i);

            if (collector != null && collector.isEnabled()) {
                final boolean started = collector.started;
                if (isBegin) {
                    // The started flag keeps a collector from being started twice, or stopped when
                    // it was never started.
                    if (!started) {
                        collector.start(x);
                    }
                } else {
                    if (started) {
                        collector.stop(x);
                    }
                }
            } else {
                //强制停止过程不采集数据
                if (!isBegin && collector.started) {
                    collector.stop("");
                }
            }
        }

        if (!isBegin && currentCollector != null && currentCollector.isEnabled()) {
            currentCollector.stop("");
        }

        if (statsEnabled) {
            totalCost += System.nanoTime() - startNs;
            // Post-increment means the check sees 0 through 1000, so the callback fires on the
            // 1001st dispatch with the summed nanoseconds. Then the count and total reset and
            // statsEnabled is cleared.
            if (count++ >= 1000) {
                if (costCallback != null) {
                    costCallback.onTimeCost(totalCost);
                }
                count = 0;
                totalCost = 0;
                statsEnabled = false;
            }
        }
    }


    public static void addCollector(TraceCollector collector) {
        synchronized (collectors) {
            collectors.add(collector);
        }
    }

    private static volatile boolean statsEnabled = false;
    private static long totalCost = 0;
    private static int count = 0;
    private static volatile CostCallback costCallback = null;

    public interface CostCallback {
        void onTimeCost(long ns);
    }
}
