/*
 * Marker joining Lottie's KeyPathElement with NamedNode, adding no members.
 */
package unnamed;

public interface ModelMarker extends com.airbnb.lottie.model.KeyPathElement, NamedNode {
}
