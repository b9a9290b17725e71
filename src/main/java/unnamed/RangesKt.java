package unnamed;

/** Number range helpers of NumberUtilsKt. */
public class RangesKt {

    public static int coerceIn(int value, int minimumValue, int maximumValue) {
        return kotlin.ranges.RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** From a down to b, step -1. */
    public static IntRange downTo(int a, int b) {
        return new IntRange(a, b, -1);
    }

    public static int maxOf(int a, int b) {
        return Math.max(a, b);
    }

    public static long maxOf(long a, long b) {
        return Math.max(a, b);
    }

    public static int minOf(int a, int b) {
        return Math.min(a, b);
    }

    public static long minOf(long a, long b) {
        return Math.min(a, b);
    }

    /** From a up to b, b not included. */
    public static IntRangeImpl until(int a, int b) {
        return new IntRangeImpl(a, b - 1);
    }
}
