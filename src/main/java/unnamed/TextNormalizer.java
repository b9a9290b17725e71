/*
 * Normalizes text by returning StringUtils3.clean of the given value.
 */
package unnamed;

public class TextNormalizer {
    public String normalize(String value) {
        return StringUtils3.clean(value);
    }
}
