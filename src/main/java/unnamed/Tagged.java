/*
 * Declares no methods, so implementing it only gives a class this type.
 */
package unnamed;

public interface Tagged {
}
