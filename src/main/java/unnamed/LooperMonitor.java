/*
 * Watches the main looper by installing its own Printer as the looper's message logger, which the
 * platform calls with a line beginning '>' before each message and '<' after it. Start lines clear
 * the stored end time and go to the begin printers. End lines stamp the uptime and go to the end
 * printers. Every line is then handed to the printer that was installed before, read by reflection
 * in init(). isBlocked reads the stamp that these calls share.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Printer;

import java.util.ArrayList;
import java.util.List;

public class LooperMonitor {

    private static LooperMonitor instance = null;
    private static Printer originalPrinter = null;
    private static final Printer monitorPrinter = new Printer() {
        @Override
        public void println(final String x) {

            if (x == null) {
                return;
            }
            // Only the first character picks the direction; other lines reach just the previous
            // printer.
            if (x.charAt(0) == '>') {
                LooperMonitor.getInstance().dispatchStart(x);
            } else if (x.charAt(0) == '<') {
                LooperMonitor.getInstance().dispatchEnd(x);
            }

            // Skipping itself stops a repeated init(), which would read back this same printer,
            // from making it call itself without end.
            if (originalPrinter != null && originalPrinter != monitorPrinter) {
                originalPrinter.println(x);
            }
        }
    };
    private long startTime = -1;
    private final List<Printer> beginPrinters = new ArrayList<>();
    private final List<Printer> endPrinters = new ArrayList<>();

    private LooperMonitor() {
    }

    public static LooperMonitor getInstance() {
        if (instance == null) {
            synchronized (LooperMonitor.class) {
                if (instance == null) {
                    instance = new LooperMonitor();
                }
            }
        }
        return instance;
    }

    /** Puts the monitor's printer on the main looper. */
    public static void init() {
        try {
            java.lang.reflect.Field field = android.os.Looper.class.getDeclaredField("mLogging");
            field.setAccessible(true);
            originalPrinter = (Printer) field.get(android.os.Looper.getMainLooper());
        } catch (final Throwable e) {
            com.apm.insight.l.u17ae.ሼ(e);
        }
        android.os.Looper.getMainLooper().setMessageLogging(monitorPrinter);
    }

    /** The printer gets every message's begin and end line. */
    public static void setPrinter(Printer printer) {
        // One printer goes in both lists, so it sees the begin and the end line of each message.
        getInstance().beginPrinters.add(printer);
        getInstance().endPrinters.add(printer);
    }

    private static void dispatch(final List<? extends Printer> printers, final String log) {
        if (printers == null || printers.isEmpty()) {
            return;
        }
        try {
            for (int i = 0, size = printers.size(); i < size; i++) {
                if (printers.get(i) == null) {
                    // A null entry ends the loop, so the printers after it get nothing for that
                    // line.
                    return;
                }
                printers.get(i).println(log);
            }
        } catch (final Throwable e) {
            com.apm.insight.l.u17ae.ሼ(e);
        }
    }

    void dispatchEnd(final String x) {
        startTime = SystemClock.uptimeMillis();
        try {
            dispatch(endPrinters, x);
        } catch (final Exception e) {
            com.apm.insight.l.u17ae.จ(e);
        }
    }

    public boolean isBlocked() {
        // Example: a message ends at uptime 10000 and no other starts. At 15001 the gap is 5001,
        // above 5000, so this returns true. The next start resets the stamp to -1, and the result
        // goes back to false.
        return startTime != -1 && SystemClock.uptimeMillis() - startTime > 5000;
    }

    void dispatchStart(final String x) {
        DebugConfig.setDebugMode(false);
        startTime = -1;
        try {
            dispatch(beginPrinters, x);
        } catch (final Exception e) {
            com.apm.insight.l.u17ae.ሼ(e);
        }
    }

}
