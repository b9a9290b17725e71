package unnamed

/** 带开关状态的树节点 */
abstract class SelectableItem : TreeNode() {
    /** 开关状态，默认为`true` */
    var enabled: Boolean = true
}
