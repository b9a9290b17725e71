package unnamed;

/** A name with a count, as NameCountPair holds. */
public interface NamedValue {
    String getName();

    int getCount();
}
