package unnamed;

/** One logged key and when it was logged. */
public class LogRecord {
    public final String key;
    public final long time;

    public LogRecord(String key, long time) {
        this.key = key;
        this.time = time;
    }
}
