package unnamed;

@kotlin.Metadata
public final class CompareKt extends DefaultLayer {
    /**
     * Passes both values to the Kotlin library's compareValues and returns its result unchanged.
     */
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
