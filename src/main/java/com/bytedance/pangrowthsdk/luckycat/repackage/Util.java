/*
 * Static helpers to compare byte ranges, validate an offset and count, and rethrow any Throwable
 * unchecked.
 */
package com.bytedance.pangrowthsdk.luckycat.repackage;

import java.nio.charset.Charset;

final class Util {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Returns false at the first differing byte and true when byteCount is zero; bounds are
     * checked only by Java's own array access.
     */
    public static boolean rangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) {
                return false;
            }
        }
        return true;
    }

    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR of two longs is negative if either one is. For example, size 10, offset 4 and
        // byteCount 7 fails because 10 - 4 = 6 < 7.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                String.format("size=%s offset=%s byteCount=%s", new Object[]{Long.valueOf(size),
                    Long.valueOf(offset), Long.valueOf(byteCount)}));
        }
    }

    // Throws any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) {
        try {
            throw (T) t;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * sneakyThrow always throws, so this line is never reached.
     */
    public static void rethrow(Throwable t) {
        sneakyThrow(t);
        throw null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
