package unnamed

import android.os.Handler
import android.os.Looper
import com.garrilix.common.bean.tx.WechatBean
import com.google.gson.Gson
import com.zzxy.httplibrary.RetrofitClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

/**
 * Turns a WeChat auth code into the user's profile: the code is exchanged for an access token
 * and openid, then the profile is read. The callback runs on the main thread.
 */
class WechatInfoFetcher(private val callback: WechatInfoCallback) {

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun load(code: String?) {
        val url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID" +
            "&secret=YOUR_WECHAT_APP_SECRET&code=$code&grant_type=authorization_code"
        get(url, "获取微信授权access_token失败！") { body ->
            val json = JSONObject(body)
            val openId = json.getString("openid")
            val accessToken = json.getString("access_token")
            get("https://api.weixin.qq.com/sns/userinfo?lang=zh_CN&access_token=$accessToken&openid=$openId",
                "获取微信用户信息失败！") { info ->
                val bean = Gson().fromJson(info, WechatBean::class.java)
                mainHandler.post {
                    if (bean == null) callback.onError("获取微信用户信息失败！") else callback.onSuccess(bean)
                }
            }
        }
    }

    private fun get(url: String, failMsg: String, onBody: (String) -> Unit) {
        // The WeChat API is served by this machine: host and port come from the base URL setting.
        val base = RetrofitClient.getInstance().getBaseUrl().toHttpUrl()
        val local = url.toHttpUrl().newBuilder().scheme(base.scheme).host(base.host).port(base.port).build()
        client.newCall(Request.Builder().url(local).get().build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onError(failMsg) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body?.string()
                try {
                    onBody(body ?: throw IOException(failMsg))
                } catch (e: Exception) {
                    mainHandler.post { callback.onError(failMsg) }
                }
            }
        })
    }
}
