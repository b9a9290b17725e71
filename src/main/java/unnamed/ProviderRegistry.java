/*
 * Holds one process-wide Checker that check(Context) delegates to, and encodes strings to UTF-8
 * bytes. The default checker returns false for every context, and setProvider can replace it only
 * once.
 */
package unnamed;

import android.content.Context;

import java.io.UnsupportedEncodingException;

/**
 * Provider registry.
 */
public final class ProviderRegistry {

    private static boolean initialized;
    private static Checker provider = new DefaultChecker();

    /**
     * Only the first call has any effect; a null argument keeps the current checker but still
     * blocks later replacement.
     */
    public static void setProvider(Checker p) {
        if (!initialized) {
            if (p != null) {
                provider = p;
            }

            initialized = true;
        }
    }

    /**
     * Returns null for null or empty text.
     */
    public static byte[] toUtf8Bytes(String text) {
        byte[] bytes = null;

        try {
            if (text != null && text.length() > 0) {
                bytes = text.getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            // Falls back to the platform default charset if UTF-8 is reported unsupported.
            bytes = text.getBytes();
        }

        return bytes;
    }

    static boolean check(Context ctx) {
        return provider.check(ctx);
    }

    public interface Checker {
        boolean check(Context ctx);
    }

    /**
     * Default checker but not check anything
     */
    public static class DefaultChecker implements Checker {
        @Override
        public boolean check(Context ctx) {
            return false;
        }
    }
}
