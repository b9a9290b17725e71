package unnamed;

public class StringUtils3 {
    /** null becomes "", other text loses its leading and trailing whitespace. */
    public static String clean(String value) {
        return value == null ? "" : value.trim();
    }
}
