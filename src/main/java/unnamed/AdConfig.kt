package unnamed

import com.garrilix.common.bean.AdIdConfigBean
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Ad unit ids and the ad flow flags. The server's ad-id config (AdIdConfigLoader) is kept as JSON
 * in KvStore; a missing key falls back to the built-in default.
 */
object AdConfig {
    private const val KEY_AD_ID_CONFIG = "KEY_AD_ID_CONFIG"

    /** Slot position the home step list's native ad view loads. */
    @JvmField
    var adPosition: Int = 1

    @JvmStatic
    fun save(data: AdIdConfigBean) {
        KvStore.putString(KEY_AD_ID_CONFIG, Gson().toJson(data))
    }

    private fun saved(key: String, default: String): String {
        val json = KvStore.getString(KEY_AD_ID_CONFIG, "")
        if (json.isEmpty()) return default
        return try {
            JSONObject(json).optString(key, default).ifEmpty { default }
        } catch (e: Exception) {
            default
        }
    }

    @JvmStatic
    fun getAppId(): String = saved("app_id", "msdk_app")

    @JvmStatic
    fun msdkRewardVideoId(): String = saved("reward_video_id", "msdk_reward_video")

    @JvmStatic
    fun interFullId(): String = saved("inter_full_id", "msdk_inter_full")

    @JvmStatic
    fun fullScreenId(): String = saved("full_screen_id", "msdk_full_screen")

    @JvmStatic
    fun feedId(): String = saved("feed_id", "msdk_feed")

    /** The new reward flow (BestInterFullRewardAdPresenter) instead of the older single presenters. */
    @JvmStatic
    fun isNewFlow(): Boolean = saved("new_flow", "0") == "1"

    /** A user the server marks new (userData.isNew != 0). */
    @JvmStatic
    fun isNewUser(): Boolean {
        val userData = AppConfigLoader.currentConfig?.userData ?: return false
        return userData.isNew != 0
    }

    @JvmStatic
    fun isOldUser(): Boolean = !isNewUser()
}
