/*
 * Empty abstract base type with no members for subclasses to inherit.
 */
package unnamed;

public abstract class AbstractBase {
}
