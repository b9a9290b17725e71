/*
 * Creates one shared NetworkClient the first time initClient runs. It then registers a response
 * callback whose success and failure handlers do nothing.
 */
package unnamed

import com.garrilix.common.network.NetworkClient

/**
 * 初始化网络客户端
 */
object ClientHolder {
    private var client: NetworkClient? = null

    @JvmStatic
    fun initClient() {
        if (client == null) {
            client = NetworkClient()
        }
        client?.addCallback(object : NetworkClient.ResponseCallback<Any?> {
            override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {}
            override fun onSuccess(data: Any?, status: Int, msg: String) {}
        })
    }
}
