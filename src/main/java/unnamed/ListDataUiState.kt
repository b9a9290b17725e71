package unnamed

/**
 * Result of one paged list load, as handed to the UI.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean, // 请求是否成功
    val isRefresh: Boolean, // 是否刷新
    val isFirstEmpty: Boolean, // 第一次请求是否返回空
    val currentPage:Int,//当前页面
    val listData: List<T>? //数据
)
