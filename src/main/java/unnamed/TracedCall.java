/*
 * Marker interface extending AspectJ's Signature without adding members.
 */
package unnamed;

public interface TracedCall extends org.aspectj.lang.Signature {
}
