package unnamed

import android.media.MediaPlayer
import android.util.Log
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.garrilix.common.app.AppContext

/**
 * The global cache of preloaded reward videos, one per scene, cleared before every reward show;
 * and the quiz pages' background music (assets/answer_bgm.mp3, looping).
 */
object AdCacheManager {
    private const val TAG = "AdCacheManager"
    private const val SCENE_DEFAULT = 0
    private const val SCENE_START = 1
    private const val SCENE_CLICK = 2
    private const val SCENE_RESULT = 3
    private const val SCENE_SIGN = 4
    private const val BGM_ASSET = "answer_bgm.mp3"

    private val cache = HashMap<Int, GMRewardAd>()
    private var bgmPlayer: MediaPlayer? = null

    @JvmStatic
    fun startScene(): Int = SCENE_START

    @JvmStatic
    fun clickScene(): Int = SCENE_CLICK

    @JvmStatic
    fun resultScene(): Int = SCENE_RESULT

    @JvmStatic
    fun getSignCacheKey(): Int = SCENE_SIGN

    /** Loads a reward video for the scene unless one is already held or ads are off. */
    @JvmStatic
    fun preload(scene: Int) {
        if (AppContext.isAdDisabled() || cache.containsKey(scene)) return
        // Loading needs no screen; the showing presenter passes its own activity.
        val ad = GMRewardAd(null, AdConfig.msdkRewardVideoId())
        cache[scene] = ad
        val slot = GMAdSlotRewardVideo.Builder()
            .setRewardName("金币")
            .setRewardAmount(3)
            .setUserID(UidManager.getInstance().uid)
            .build()
        ad.loadAd(slot, object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {}

            override fun onRewardVideoCached() {
                Log.d(TAG, "scene $scene cached")
            }

            override fun onRewardVideoLoadFail(adError: AdError) {
                Log.d(TAG, "scene $scene load fail ${adError.code} ${adError.message}")
                if (cache[scene] === ad) cache.remove(scene)
            }
        })
    }

    @JvmStatic
    fun preloadAds() {
        preload(SCENE_DEFAULT)
    }

    @JvmStatic
    fun clearCache() {
        for (ad in cache.values) ad.destroy()
        cache.clear()
    }

    /** Plays unless the quiz page's sound switch (KEY_OPEN_ANSWER_MUSIC) is off. */
    @JvmStatic
    fun playBgm() {
        if (!KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) return
        val player = bgmPlayer ?: openBgm() ?: return
        if (!player.isPlaying) player.start()
    }

    @JvmStatic
    fun pauseBgm() {
        val player = bgmPlayer ?: return
        if (player.isPlaying) player.pause()
    }

    private fun openBgm(): MediaPlayer? {
        return try {
            val afd = AppContext.instance.assets.openFd(BGM_ASSET)
            val player = MediaPlayer()
            player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
            afd.close()
            player.isLooping = true
            player.prepare()
            bgmPlayer = player
            player
        } catch (e: Exception) {
            Log.d(TAG, "no background music: ${e.message}")
            null
        }
    }
}
