/*
 * Single-method contract for objects that report a String key via getKey.
 */
package unnamed;

public interface NameProvider {
    String getKey();
}
