package ms.bd.hook;

import java.io.Closeable;

/**
 * Closes streams, ignoring null and failures.
 */
final class StreamUtils {
    private StreamUtils() {
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
