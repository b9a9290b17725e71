/*
 * Callback pair reporting that a load succeeded or failed, carrying no data.
 */
package unnamed

/**
 * 加载回调
 */
interface LoadCallback {
    fun onSuccess()
    fun onError()
}
