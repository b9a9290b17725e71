/*
 * Single-method contract for anything that can be opened.
 */
package unnamed

public interface Openable {
    public fun open()
}
