package unnamed;

/**
 * Collects over one looper message: TraceMonitor starts it at the message's begin line and stops it
 * at its end line, with the wall and thread CPU time of the moment in the two statics.
 */
public abstract class TraceCollector {
    public static long wallTimeMs;
    public static long cpuTimeMs;

    public boolean started;

    public abstract boolean isEnabled();

    public void start(String line) {
        started = true;
    }

    public void stop(String line) {
        started = false;
    }
}
