/*
 * Declares a single accessor through which implementations expose a name string.
 */
package unnamed;

public interface Named {
  String getName();
}
