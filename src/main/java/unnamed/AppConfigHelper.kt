package unnamed

import com.garrilix.common.bean.AppConfigBean

/** Requests the app config for a page and tells it when the answer has been applied. */
class AppConfigHelper(private val listener: ConfigListener) : ConfigLoadCallback {

    companion object {
        /** The config last applied (AppConfigLoader keeps it). */
        @JvmStatic
        val appConfig: AppConfigBean
            get() = AppConfigLoader.currentConfig
    }

    fun requestConfig() {
        AppConfigLoader(this).requestConfig()
    }

    override fun onSuccess(code: Int, message: String?) {
        listener.onConfigResult(code, message)
    }

    override fun onFail(code: Int, msg: String?) {
        listener.onConfigResult(code, msg)
    }
}
