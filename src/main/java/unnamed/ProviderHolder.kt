/*
 * Exposes a TreeNode through getProvider to whoever holds one.
 */
package unnamed

interface ProviderHolder {
    fun getProvider(): TreeNode
}
