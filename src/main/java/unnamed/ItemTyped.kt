/*
 * Exposes an integer type code for an item.
 */
package unnamed

interface ItemTyped {
    val itemType: Int
}
