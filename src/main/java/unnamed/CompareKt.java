package unnamed;

@kotlin.Metadata
public final class CompareKt extends DefaultLayer {
    /**
     * Passes both values to ComparisonSupport and returns its result unchanged.
     */
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonSupport.compareValues(a, b);
    }
}
