/*
 * Static int and long helpers that forward each call unchanged to RangesKt, returning its result.
 */
package unnamed;

@kotlin.Metadata
public final class NumberUtilsKt extends RangesKt {
    /**
     * Same arguments, same order, no checks of its own, so any rule on minimumValue and
     * maximumValue is whatever RangesKt enforces.
     */
    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static IntRange downTo(int a, int b) {
        return RangesKt.downTo(a, b);
    }

    public static int maxOf(int a, int b) {
        return RangesKt.maxOf(a, b);
    }

    public static long maxOf(long a, long b) {
        return RangesKt.maxOf(a, b);
    }

    public static int minOf(int a, int b) {
        return RangesKt.minOf(a, b);
    }

    public static long minOf(long a, long b) {
        return RangesKt.minOf(a, b);
    }

    public static IntRangeImpl until(int a, int b) {
        return RangesKt.until(a, b);
    }
}
