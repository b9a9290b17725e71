package unnamed;

/** Argument checks. */
public final class ArgChecks {
    private ArgChecks() {
    }

    /** Throws with the argument's name when it is null. */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) throw new IllegalArgumentException(name + " must not be null");
        return value;
    }
}
