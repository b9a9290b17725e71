/*
 * Declares an interface with no members for types to implement.
 */
package unnamed;

public interface EmptyMarker2 {
}
