/*
 * Marker type that extends RefreshComponent and declares no members of its own.
 */
package unnamed;

public interface DiscoverableService extends RefreshComponent {

}
