package unnamed;

/** Text checks of the log and report code. */
public final class LogTextUtils {

    private LogTextUtils() {
    }

    /** True for null and for text without characters. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
