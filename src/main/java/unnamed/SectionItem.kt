/*
 * Lets list items serve as section headers or normal rows, with itemType derived only from
 * isHeader.
 */
package unnamed

/** 通用的[分组标题项]数据接口 */
interface SectionItem : ItemTyped {
    /** [isHeader]为`true`时，是Header项，否则是普通项 */
    fun isHeader(): Boolean

    companion object Holder

    /** Header项为-99，否则为-100 */
    override val itemType get() = if (this@SectionItem.isHeader()) -99 else -100

}
