package unnamed;

/** An IntRange going up by 1. */
public class IntRangeImpl extends IntRange {

    public IntRangeImpl(int first, int last) {
        super(first, last, 1);
    }
}
