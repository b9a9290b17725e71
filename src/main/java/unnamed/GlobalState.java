/*
 * Holds one process-wide, mutable URL string in a static field.
 */
package unnamed;

public final class GlobalState {
    public static String currentUrl;
}
