package unnamed

/** What a self-rendered native feed ad shows: small or large style, title, description, button. */
data class NativeFeedBean(
    private val smallStyle: Boolean = true,
    private val title: String? = "",
    private val desc: String? = "",
    private val showButton: Boolean? = true
) {
    fun isSmallStyle(): Boolean = smallStyle
    fun getTitle(): String? = title
    fun getDesc(): String? = desc
    fun getShowButton(): Boolean? = showButton
}
