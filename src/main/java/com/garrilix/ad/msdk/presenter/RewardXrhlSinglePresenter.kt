/*
 * Preloads and shows a rewarded video through the mediation SDK, and fires a one-shot
 * SuccessCallback once the reward is verified. Loading starts at construction through
 * loadAdOrWait, which loads at once or waits for the SDK config callback. Load callbacks set
 * loadSuccess and, when waitingToShow is set, call showRewardAd5 again once the video is cached.
 * showRewardVideo resets per-request state and then either grants the reward without an ad or
 * calls showRewardAd5, which shows a ready ad with a listener or opens a loading dialog and
 * requests a fresh load. Three CountDownTimers limit how long loading, showing and rewarding may
 * take, and show, click and watch-finish events are reported per network through reportAdEvent.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMSettingConfigCallback
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.garrilix.common.app.AppContext
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.SingletonHolder
import com.garrilix.common.utils.ToastUtils

import unnamed.AdCacheManager
import unnamed.AdConfig
import unnamed.AdReportModel
import unnamed.ActivityChecker
import unnamed.AppConfigLoader
import unnamed.EventTracker
import unnamed.KvStore
import unnamed.Logger

/**
 * The constructor is private, so instances come from the companion SingletonHolder; the activity
 * is replaced on every showRewardVideo call so the dialog and the ad attach to the caller's
 * screen.
 */
class RewardXrhlSinglePresenter private constructor(private var activity: Activity) {

    private val TAG: String = "RewardXrhlVideoSinglePresenter"
    /**
     * Created lazily by reportAdEvent on first use.
     */
    private var reporter: AdReportModel? = null
    /**
     * Set true by the load callbacks and cleared when the ad is shown, a load fails, a show or
     * reward timer expires, or the activity is dead, so showRewardAd5 only displays an unused ad.
     */
    private var loadSuccess = false
    /**
     * The ad the listener and reports refer to for the current show; it is copied from loadedAd in
     * showRewardAd5, because loadedAd is replaced by every new load.
     */
    private var rewardAd: GMRewardAd? = null
    private var loadedAd: GMRewardAd? = null
    /**
     * Selects moduleType in setModuleType, which is then attached to every reported event.
     */
    private var callBackType = 0
    private var loadingTimer: CountDownTimer? = null
    private var showTimer: CountDownTimer? = null
    private var timeoutTimer: CountDownTimer? = null
    /**
     * Counts consecutive automatic load attempts: loadAdOrWait adds one, and success or the third
     * failure resets it to 0.
     */
    private var loadTryCount = 0
    private var loadingDialog: LoadingDialog? = null
    private var rewardComplete: Boolean = false
    private var isRewardVerify: Boolean = false
    private var callback: SuccessCallback? = null
    private var moduleType: String = ""
    /**
     * Counts show requests that found no ready ad; reset on each showRewardVideo call and capped
     * in showRewardAd5.
     */
    private var loadRetryCount = 0
    /**
     * When true, an expired loading timer keeps waitingToShow set and shows a toast, so a later
     * cached ad still appears.
     */
    private var forceShow = false
    /**
     * Ensures the impression report in onRewardedAdShow is sent at most once per showRewardVideo
     * request.
     */
    private var rewardHandled = false
    /**
     * Last request id reported for the "pangle" network; a repeat of the same id is not reported
     * again.
     */
    private var requestId = ""
    private var useOldFlow = false
    /**
     * Marks a pending show, so onRewardVideoCached calls showRewardAd5 as soon as the video is
     * cached.
     */
    private var waitingToShow = false

    /**
     * Called at most once per request, because setCallback clears the reference after invoking it.
     */
    interface SuccessCallback {
        fun success()
    }

    /**
     * Registered by loadAdOrWait when the SDK config is not loaded yet; the load starts when the
     * config arrives.
     */
    private val configCallback = GMSettingConfigCallback {
        Logger.s(TAG, "load ad 在config 回调中加载")
        loadRewardAd()
    }

    /**
     * Starts loading at construction, so an ad can be ready before the first show request.
     */
    init {
        loadAdOrWait()
    }

    /**
     * The null check keeps a single 20-second timer running; cancelLoadingTimer nulls the field so
     * a later wait can start a new one.
     */
    private fun startLoadingTimer() {
        if (loadingTimer != null) return
        Logger.s(TAG, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Without forceShow the pending show is dropped, so an ad cached after the 20
                // seconds is not shown unprompted.
                if (forceShow) {
                    ToastUtils.show("正在加载视频，请稍等")
                } else {
                    waitingToShow = false
                }
                Logger.s(TAG, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimer()
                releaseDialog()
            }
        }.start()
    }

    private fun showLoadingDialog() {
        Logger.s(TAG, "initDialog show 0")
        // A dialog cannot be shown on a finished activity, so nothing is shown then.
        if (!ActivityChecker.isAlive(activity)) {
            return
        }
        // Reuses the existing dialog and dismisses it before showing again, so repeated calls
        // leave a single dialog on screen.
        loadingDialog = loadingDialog ?: LoadingDialog(activity, "加载中,请稍候...", false, true)
        loadingDialog?.apply {
            if (isShowing) dismiss()
            show()
        }
        Logger.s(TAG, "initDialog show 1")
    }

    /**
     * 30-second limit used only when the shown ad's adNetworkPlatformId is 7; on expiry it drops
     * the used ad, starts a new load, and grants the reward if it was already verified but not yet
     * delivered.
     */
    private fun startTimeoutTimer() {
        if (timeoutTimer != null) return
        Logger.s(TAG, "Video startTimeOut")
        timeoutTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                loadSuccess = false
                waitingToShow = false
                loadAdOrWait()
                // setCallback still requires isRewardVerify, so expiry grants nothing when the
                // reward was never verified.
                if (!rewardComplete) {
                    reportShowEcpm()
                    setCallback()
                }
                releaseDialog()
                cancelTimeoutTimer()
            }
        }.start()
    }

    private fun cancelTimeoutTimer() {
        Logger.s(TAG, "Video cancelTimerOut")
        timeoutTimer?.cancel()
        timeoutTimer = null
    }

    /**
     * Every event carries the fixed ad type label and the current moduleType; the caller supplies
     * the event kind ("1" show, "2" click, "3" watch finish).
     */
    private fun reportAdEvent(adPostionId: String, adNameBranch: String, adNameType: String, amount: String, requestId: String) {
        if (reporter == null) {
            reporter = AdReportModel()
        }
        reporter?.reportAdEvent(adPostionId, adNameBranch, "激励视频", adNameType, amount, moduleType, requestId)
    }

    /**
     * Each call builds a new GMRewardAd and replaces loadedAd, so only the most recent load can be
     * shown.
     */
    private fun loadRewardAd() {
        loadedAd = GMRewardAd(activity, AdConfig.msdkRewardVideoId())

        // Per-network custom data passed with the slot; the "gromoreExtra" entry carries the
        // reward video slot id.
        val map: MutableMap<String, String> = HashMap()
        map["pangle"] = "pangle media_extra"
        map["gdt"] = "gdt custom data"
        map["ks"] = "ks custom data"

        val extra = AdConfig.msdkRewardVideoId()
        map["gromoreExtra"] = extra

        // Only a stored value of exactly 1 selects download type 1; for example, 0 or 2 both give
        // 0.
        val currentType = KvStore.getInt("KEY_AD_HE_GUI", 0)
        val downloadType = if (currentType == 1) 1 else 0

        val rewardVideoAdSetting: GMAdSlotRewardVideo = GMAdSlotRewardVideo.Builder()
            .setMuted(false)
            .setVolume(0f)
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setDownloadType(downloadType)
            .setCustomData(map)
            .setRewardName("金币") // 奖励的名称
            .setRewardAmount(3) // 奖励的数量
            .setBidNotify(true)
            .setUserID(AppContext.instance.userId()) // 用户id
            .setUseSurfaceView(false)
            .setOrientation(1) // 期望视频的播放方向
            .build()

        // The "old"/"new" label comes from useOldFlow, which is refreshed on each show request.
        EventTracker.getInstance().onEvent(AppContext.instance, "count_reward_video_load", if (useOldFlow) "old" else "new")
        loadedAd?.loadAd(rewardVideoAdSetting, object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {
                //加载成功，注意该方法回调时并没有准备好，直到 onRewardVideoCached 才准备好！
                loadSuccess = true
                // A successful load ends the failure chain, so later failures again get three
                // attempts.
                loadTryCount = 0
                Log.e(TAG, "load RewardVideo ad success !")
                // Logs every bidding entry, skipping null ones, only when the list is non-empty.
                loadedAd?.getMultiBiddingEcpm()?.takeIf { !it.isNullOrEmpty() }?.let { ecpmList ->
                    ecpmList.forEach { ecpm ->
                        ecpm?.let { safeEcpm ->
                            val logInfo = "多阶+client相关信息 " +
                                    "AdNetworkPlatformId${safeEcpm.adNetworkPlatformId}  " +
                                    "AdNetworkRitId:${safeEcpm.adNetworkRitId}  " +
                                    "ReqBiddingType:${safeEcpm.reqBiddingType}  " +
                                    "PreEcpm:${safeEcpm.preEcpm}  " +
                                    "LevelTag:${safeEcpm.levelTag}  " +
                                    "ErrorMsg:${safeEcpm.errorMsg}"
                            Logger.s(TAG, logInfo)
                        }
                    }
                }
                loadedAd?.let {
                    Logger.d(TAG, "reward ad loadinfos: ${it.adLoadInfoList}")
                }
            }

            override fun onRewardVideoCached() {
                // The ad is now playable, so the loading timeout no longer applies.
                cancelLoadingTimer()
                loadTryCount = 0

                EventTracker.getInstance().onEvent(AppContext.instance, "count_reward_video_load_success", if (useOldFlow) "old" else "new")
                Log.d(TAG, "onRewardVideoCached....缓存成功")
                ClickUtil.isTTRewardVideoCacheValid()
                loadSuccess = true
                // Clearing the flag first keeps showRewardAd5 from waiting on itself, since its
                // fallback branch sets the flag again.
                if (waitingToShow) {
                    waitingToShow = false
                    showRewardAd5()
                }
            }

            // Example: the construction load makes loadTryCount 1; failures at 1 and 2 retry,
            // raising it to 2 and then 3; the failure at 3 resets it to 0 and stops, so one chain
            // makes three attempts.
            override fun onRewardVideoLoadFail(adError: AdError) {
                loadSuccess = false
                //广告加载失败的回调
                if (loadTryCount > 2) {
                    loadTryCount = 0
                    // Closes the loading dialog only when a user is waiting, since background
                    // preloads show none.
                    if (waitingToShow) {
                        releaseDialog()
                    }

                    EventTracker.getInstance().onEvent(AppContext.instance, "count_reward_video_load_fail", adError.code.toString() + adError.message)
                } else {
                    loadAdOrWait()
                }
                Log.e(TAG, "load RewardVideo ad error : ${adError.code}, ${adError.message} loadTryCount = $loadTryCount")
            }
        })
    }

    /**
     * Nulls the field so showLoadingDialog creates a new dialog next time.
     */
    private fun releaseDialog() {
        loadingDialog?.dismissDialog()
        loadingDialog = null
        Logger.s(TAG, "shutDialog onDismiss")
    }

    /**
     * Sends a show event with type "1" only when the current ad has both ecpm data and a non-empty
     * network rit id.
     */
    private fun reportShowEcpm() {
        rewardAd?.showEcpm?.let { showEcpm ->
            if (!TextUtils.isEmpty(rewardAd?.adNetworkRitId)) {
                reportAdEvent(rewardAd?.adNetworkRitId ?: "", "快手", "1", showEcpm.preEcpm, showEcpm.requestId)
            }
        }
    }

    /**
     * Single 20-second limit for ads whose adNetworkPlatformId is not 7; if onRewardedAdShow does
     * not cancel it in time, the ad is treated as spent, the dialog closes and a new load starts.
     */
    private fun startShowTimer() {
        if (showTimer != null) return
        Logger.s(TAG, "Video startShowTimeOut")
        showTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                cancelShowTimer()
                EventTracker.getInstance().onEvent(AppContext.instance, "count_reward_video_time_out", if (useOldFlow) "old" else "new")
                loadSuccess = false
                waitingToShow = false
                releaseDialog()
                loadAdOrWait()
            }
        }.start()
    }

    /**
     * Shows the cached ad if it is ready; otherwise it waits for a new load, and
     * onRewardVideoCached calls it again when the video is cached.
     */
    private fun showRewardAd5() {
        // Marks the cache unusable so the next request loads again instead of showing against a
        // dead activity.
        if (!ActivityChecker.isAlive(activity)) {
            loadSuccess = false
            Logger.d(TAG, "showRewardAd 设置缓存失效 loadSuccess = false")
            return
        }
        AdCacheManager.clearCache()
        AppContext.instance.setRewardVideoPlaying(true)
        AppContext.instance.setShowingRewardAd(true)
        useOldFlow = AdConfig.isOldUser()
        moduleType = ""
        AppContext.instance.setRewardVideoState(0)
        // Must follow the moduleType reset, so that reports from this show carry the current
        // callBackType.
        setModuleType()

        Logger.d(TAG, "showRewardAd loadSuccess = $loadSuccess")
        rewardAd = loadedAd
        val ad = rewardAd
        // loadSuccess alone is not enough: isReady() guards against an ad that is no longer
        // playable.
        if (loadSuccess && ad != null && ad.isReady()) {
            Logger.s(TAG, "showRewardAd 展示")
            ad.setRewardAdListener(object : GMRewardedAdListener {
                override fun onRewardVerify(rewardItem: RewardItem) {
                    isRewardVerify = true
                    Logger.s(TAG, "onRewardVerify")
                    // For platform id 7 the reward is delivered on verification; every other
                    // platform waits for onRewardedAdClosed.
                    if ((ad.adNetworkPlatformId == 7) && !rewardComplete) {
                        setCallback()
                        reportWatchFinish()
                    }
                }

                override fun onRewardedAdShow() {
                    // Cleared at show time, so only a verification for this show can let
                    // setCallback deliver the reward.
                    isRewardVerify = false
                    cancelShowTimer()
                    releaseDialog()
                    EventTracker.getInstance().onEvent(
                        AppContext.instance,
                        "count_reward_video_load_show",
                        if (useOldFlow) "old" else "new"
                    )
                    // The ad is consumed once shown, so it cannot be shown a second time.
                    loadSuccess = false
                    // Persistent counter of shown videos, kept across sessions in KvStore.
                    val showTimes = KvStore.getInt("KEY_SHOW_VIDEO_TIMES", 0) + 1
                    KvStore.putInt("KEY_SHOW_VIDEO_TIMES", showTimes)
                    Logger.s(TAG, "onRewardedAdShow showTimes = $showTimes")

                    ad.showEcpm?.let { showEcpm ->
                        Logger.s(TAG, "onRewardedAdShow ad RequestId = $requestId getReqBiddingType() = ${showEcpm.reqBiddingType}")
                        if (!rewardHandled) {
                            rewardHandled = true

                            if ("gdt" == showEcpm.adNetworkPlatformName || "479" == showEcpm.adNetworkPlatformName || "ADylh" == showEcpm.customAdNetworkPlatformName) {
                                reportAdEvent(showEcpm.adNetworkRitId, "广点通", "1", showEcpm.preEcpm, showEcpm.requestId)
                            }

                            if ("pangle" == showEcpm.adNetworkPlatformName) {
                                // Reports when no id is stored yet or the id differs; the same id
                                // is never reported twice.
                                if (TextUtils.isEmpty(requestId) || (!TextUtils.isEmpty(requestId) && (requestId != showEcpm.requestId))) {
                                    Logger.s(TAG, "onRewardedAdShow new RequestId = ${showEcpm.requestId}")
                                    requestId = showEcpm.requestId
                                    reportAdEvent(showEcpm.adNetworkRitId, "穿山甲", "1", showEcpm.preEcpm, showEcpm.requestId)
                                }
                            }

                            if ("ks" == showEcpm.adNetworkPlatformName || "905" == showEcpm.adNetworkPlatformName || "ADks" == showEcpm.customAdNetworkPlatformName) {
                                // For these networks the 30-second reward timer is cancelled as
                                // soon as the ad shows.
                                cancelTimeoutTimer()
                                reportAdEvent(showEcpm.adNetworkRitId, "快手", "1", showEcpm.preEcpm, showEcpm.requestId)
                            }

                            if ("baidu" == showEcpm.adNetworkPlatformName) {
                                reportAdEvent(showEcpm.adNetworkRitId, "百度", "1", showEcpm.preEcpm, showEcpm.requestId)
                            }
                        }
                    }

                    AdCacheManager.clearCache()
                    waitingToShow = false
                    // Preloads the next ad unless the config says the SDK cache is used.
                    if (!AppConfigLoader.currentConfig.isUseRewardSdkCache()) {
                        loadAdOrWait()
                    }
                }

                override fun onRewardedAdShowFail(adError: AdError) {
                    //广告展示失败的回调
                    waitingToShow = true
                    loadAdOrWait()
                    releaseDialog()
                    showLoadingDialog()
                    Logger.s(TAG, "onRewardedAdShowFail message = ${adError.message} code ${adError.code}")
                }

                override fun onRewardClick() {
                    Logger.s(TAG, "onRewardClick ")
                    Logger.d(TAG, "onRewardClick adReport click id = ${ad.adNetworkPlatformId}")
                    // Click events use type "2" and go through the same network matching as the
                    // show report, but are not limited by rewardHandled.
                    ad.showEcpm?.let {
                        if ("pangle" == it.adNetworkPlatformName) {
                            reportAdEvent(it.adNetworkRitId, "穿山甲", "2", it.preEcpm, it.requestId)
                        }

                        if ("gdt" == it.adNetworkPlatformName || "479" == it.adNetworkPlatformName || "ADylh" == it.customAdNetworkPlatformName) {
                            reportAdEvent(it.adNetworkRitId, "广点通", "2", it.preEcpm, it.requestId)
                        }

                        if ("ks" == it.adNetworkPlatformName || "905" == it.adNetworkPlatformName || "ADks" == it.customAdNetworkPlatformName) {
                            reportAdEvent(it.adNetworkRitId, "快手", "2", it.preEcpm, it.requestId)
                        }

                        if ("baidu" == it.adNetworkPlatformName) {
                            reportAdEvent(it.adNetworkRitId, "百度", "2", it.preEcpm, it.requestId)
                        }
                    }

                    // Persistent click counter, raised on every click even when no network
                    // matches.
                    KvStore.putInt("KEY_REWARD_CLICK_TIMES", KvStore.getInt("KEY_REWARD_CLICK_TIMES", 0) + 1)
                }

                override fun onVideoComplete() {
                    Logger.s(TAG, "onVideoComplete")
                }

                override fun onVideoError() {
                    Logger.s(TAG, "onVideoError")
                }

                override fun onRewardedAdClosed() {
                    Logger.s(TAG, "onRewardedAdClosed")
                    // For platform id 7 this is the only place the 30-second timer is cancelled,
                    // unless the "ks" branch in onRewardedAdShow already did so.
                    cancelTimeoutTimer()
                    // Non-7 platforms receive the reward on close; setCallback still requires a
                    // prior onRewardVerify, so closing early grants nothing.
                    rewardAd?.takeIf { it.adNetworkPlatformId != 7 && !rewardComplete }?.let {
                        setCallback()
                        reportWatchFinish()
                    }
                }

                override fun onSkippedVideo() {
                    Logger.s(TAG, "onSkippedVideo")
                }
            })
            ad.showRewardAd(activity)

            // Both timers are started after showRewardAd returns; onRewardedAdShow cancels the
            // show timer and dismisses the dialog.
            if (ad.adNetworkPlatformId == 7) {
                startTimeoutTimer()
            } else {
                startShowTimer()
            }
            // forceShow applies only to a single request and is cleared once an ad is actually
            // shown.
            forceShow = false

            Logger.s(TAG, "showRewardAd adNetworkPlatformId: ${ad.adNetworkPlatformId}   adNetworkRitId：${ad.adNetworkRitId}   preEcpm: ${ad.preEcpm}")
        } else {
            showLoadingDialog()
            Logger.s(TAG, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            // Cleared so the timers and reports do not refer to the unready ad.
            rewardAd = null
            // Example: values 0 to 3 allow a fallback load, so four attempts run; the fifth
            // request closes the dialog again and returns.
            if (loadRetryCount > 3) {
                Logger.d(TAG, "---广告加载失败重试次数大于3次---")
                releaseDialog()
                return
            }
            loadRetryCount++
            startLoadingTimer()
            // Together with startLoadingTimer this bounds the wait: caching within 20 seconds
            // shows the ad, otherwise the dialog closes.
            waitingToShow = true
            loadAdOrWait()
        }
    }

    /**
     * Only the two known callBackType values get a label; any other value leaves moduleType empty.
     */
    private fun setModuleType() {
        moduleType = ""
        if (callBackType == AdPositionConstants.SIGN_IN_WITHDRAW) {
            moduleType = "签到提现弹窗"
        } else if (callBackType == AdPositionConstants.NEW_USER_GIFT) {
            moduleType = "新人好礼"
        }
        Log.d(TAG, "setModuleType  module_type = $moduleType callBackType = $callBackType")
    }

    /**
     * Delivers the reward at most once: it returns unless verified, then clears the flag and the
     * listener, so a later call from close, the reward timer or verification does nothing.
     */
    private fun setCallback() {
        if (!isRewardVerify) {
            Logger.d(TAG, "setCallback isRewardVerify = false")
            return
        }

        isRewardVerify = false

        AppContext.instance.setRewardVideoPlaying(false)
        // Prevents the reward timer and onRewardedAdClosed from reporting a second watch finish.
        rewardComplete = true
        Logger.d(TAG, "setCallback moduleType = $moduleType")
        EventTracker.getInstance().onEvent(AppContext.instance, "count_reward_video_play_complete", if (useOldFlow) "old" else "new")
        Logger.d(TAG, "rewardVideoAd Callback")
        callback?.success()
        callback = null
    }

    private fun cancelLoadingTimer() {
        Logger.s(TAG, "Video cancelLoadingTimer")
        loadingTimer?.cancel()
        loadingTimer = null
    }

    private fun cancelShowTimer() {
        Logger.s(TAG, "Video cancelShowTimer")
        showTimer?.cancel()
        showTimer = null
    }

    /**
     * Sends the watch-finish event with type "3" for each matching network of the shown ad; it
     * does nothing when no ad was shown or it has no ecpm data.
     */
    private fun reportWatchFinish() {
        rewardAd?.let { shownAd ->
            shownAd.showEcpm?.let { showEcpm ->
                Logger.d(TAG, "adReportVideoWatchFinish adReport click id = ${shownAd.adNetworkPlatformId}")
                if ("pangle" == showEcpm.adNetworkPlatformName) {
                    reportAdEvent(showEcpm.adNetworkRitId, "穿山甲", "3", showEcpm.preEcpm, showEcpm.requestId)
                }

                if ("gdt" == showEcpm.adNetworkPlatformName || "479" == showEcpm.adNetworkPlatformName || "ADylh" == showEcpm.customAdNetworkPlatformName) {
                    reportAdEvent(showEcpm.adNetworkRitId, "广点通", "3", showEcpm.preEcpm, showEcpm.requestId)
                }

                if ("ks" == showEcpm.adNetworkPlatformName || "905" == showEcpm.adNetworkPlatformName || "ADks" == showEcpm.customAdNetworkPlatformName) {
                    reportAdEvent(showEcpm.adNetworkRitId, "快手", "3", showEcpm.preEcpm, showEcpm.requestId)
                }

                if ("baidu" == showEcpm.adNetworkPlatformName) {
                    reportAdEvent(showEcpm.adNetworkRitId, "百度", "3", showEcpm.preEcpm, showEcpm.requestId)
                }
            }
        }
    }

    /**
     * Returns this so it can be chained before showRewardVideo.
     */
    fun setForceShow(forceShow: Boolean): RewardXrhlSinglePresenter {
        this.forceShow = forceShow
        return this
    }

    /**
     * True means a load succeeded and has not been used yet; during onRewardVideoAdLoad the video
     * may still be caching.
     */
    fun isLoadSuccess(): Boolean {
        return loadSuccess
    }

    /**
     * Entry point for each reward request; it resets the per-request state before deciding how the
     * reward is granted.
     */
    fun showRewardVideo(activity: Activity, callBackType: Int, callBackListener: SuccessCallback) {
        Logger.s(TAG, "showRewardVideo callBackType = $callBackType")
        // Rapid repeat taps are ignored unless rewards are granted without ads.
        if (!ClickUtil.allowActivationRewardVideo() && !AppContext.instance.isRewardWithoutAd()) {
            Logger.s(TAG, "2 点击太快 showType = ")
            return
        }
        isRewardVerify = false
        useOldFlow = AdConfig.isOldUser()
        this.activity = activity
        rewardHandled = false
        loadRetryCount = 0
        rewardComplete = false
        this.callBackType = callBackType
        this.callback = callBackListener
        // A reward-without-ad flag grants the reward at once; when the gold ad switch is not 1 the
        // ad is shown, and when it equals 1 the reward is also granted without an ad.
        if (AppContext.instance.isRewardWithoutAd()) {
            isRewardVerify = true
            setCallback()
        } else if (AppConfigLoader.currentConfig.getRewardGoldAdSwitch() != 1) {
            showRewardAd5()
        } else {
            isRewardVerify = true
            setCallback()
        }
    }

    /**
     * Every load path goes through here, so loadTryCount counts both direct loads and loads
     * deferred to configCallback.
     */
    private fun loadAdOrWait() {
        //如果能走到这里，loadtry需要增加1
        loadTryCount++
        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger.s(TAG, "load ad 当前config配置存在，直接加载")
            loadRewardAd()
        } else {
            Logger.s(TAG, "load ad 当前config配置不存在，正在请求config配置....")
            //接入网盟侧config回调
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    /**
     * Holds the shared instance, built through the private constructor from an Activity.
     */
    companion object : SingletonHolder<RewardXrhlSinglePresenter, Activity>(::RewardXrhlSinglePresenter)
}
