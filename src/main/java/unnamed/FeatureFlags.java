/*
 * Two global mutable boolean switches, both false until code sets them.
 */
package unnamed;

public class FeatureFlags {
    public static boolean enabled = false;
    public static boolean alternate = false;
}
