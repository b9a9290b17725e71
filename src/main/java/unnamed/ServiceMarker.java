/*
 * Adds no members of its own and only gives ServiceBase implementations a distinct type.
 */
package unnamed;

public interface ServiceMarker extends ServiceBase {

}
