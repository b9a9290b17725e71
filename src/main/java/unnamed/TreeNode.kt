package unnamed

/**
 * 树形结构节点。
 */
abstract class TreeNode {
    /** 返回当前节点的子节点列表 */
    abstract fun getChildren(): List<TreeNode>
}
