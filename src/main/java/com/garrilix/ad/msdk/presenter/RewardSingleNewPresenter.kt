/*
 * Loads and shows one mediated rewarded video at a time, and tells the caller once when the reward
 * has been earned. showRewardVideo resets the per-request state and either answers at once or goes
 * to showRewardAd2. showRewardAd2 plays a ready ad, or opens a loading dialog, sets waitingToShow
 * and calls loadAd. loadAd waits for the SDK config before loadRewardVideo runs, and the cached
 * callback resumes the pending show. While the ad plays, listener callbacks report exposure, click
 * and finish events through reportAdEvent, and notifyCallback delivers success at most once, gated
 * by rewardVerify and rewardCompleted. Three CountDownTimers bound the loading, the start of
 * display and the playback.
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
import unnamed.ActivityChecker
import unnamed.AdReportModel
import unnamed.AppConfigLoader
import unnamed.EventTracker
import unnamed.KvStore
import unnamed.Logger

/**
 * The constructor is private and is handed to SingletonHolder, and init starts a preload as soon
 * as the instance is built.
 */
class RewardSingleNewPresenter private constructor(context: Activity) {
    private val tag = RewardSingleNewPresenter::class.java.simpleName

    /**
     * 激励视频广告
     */
    private var rewardAd: GMRewardAd? = null

    /**
     * 回调监听
     */
    private var callBackListener: RewardCallback? = null
    /**
     * Only setModuleType reads this value, to pick the module label attached to reports.
     */
    private var callBackType: Int = 0
    /**
     * Replaced on every showRewardVideo call. It is the activity used to build the next
     * GMRewardAd, to show the ad and to host the loading dialog.
     */
    private var activity: Activity = context

    //是否广告通知播放奖励
    private var rewardVerify: Boolean = false
    //是否已完成曝光上报
    private var rewardReported: Boolean = false

    //是否已加载成功
    private var loadSuccess: Boolean = false
    /**
     * Chooses the "old" or "new" parameter sent with each tracker event.
     */
    private var isOldUser = false
    //模块标签
    private var moduleType = ""

    //加载弹窗
    private var loadingDialog: LoadingDialog? = null

    //加载超时的计时器
    private var loadingTimer: CountDownTimer? = null

    //等待加载完成之后展示的标签
    private var waitingToShow = false
    /**
     * When true at loading timeout, a toast is shown and waitingToShow stays set, so a later cache
     * can still start the ad. It is cleared after each display and at loading timeout.
     */
    private var forceShow = false
    /**
     * Counts load-and-wait rounds within one show request and is reset by showRewardVideo. Entries
     * see 0, 1, 2 and 3 and load; the fifth entry sees 4 > 3, so it closes the dialog and gives
     * up.
     */
    private var loadRetryCount = 0
    /**
     * Counts loadAd calls since the last success. Starting from 0, a failing chain runs loads 1, 2
     * and 3; after the third failure, 3 > 2 stops the retries and resets the count.
     */
    private var loadTryCount = 0
    /**
     * Holds the request id last reported for an exposure on the "pangle" network, so the same
     * request is not reported twice.
     */
    private var requestId: String = ""

    /**
     * 激励视频见刊计时
     */
    private var playTimeoutTimer: CountDownTimer? = null
    /**
     * Started after showRewardAd for platforms other than id 7, and cancelled in onRewardedAdShow.
     */
    private var showTimeoutTimer: CountDownTimer? = null

    /**
     * Set by notifyCallback. It stops the verify, close and play-timeout paths from delivering or
     * reporting the finish a second time.
     */
    private var rewardCompleted = false
    /**
     * Snapshot of rewardAd taken at show time. A preload after display replaces rewardAd, so the
     * close handler and the reports must use this reference.
     */
    private var showingAd: GMRewardAd? = null
    /**
     * Created lazily by reportAdEvent on first use.
     */
    private var rewardReporter: AdReportModel? = null
    /**
     * Kept in a field so that every registration in loadAd hands the SDK the same callback
     * instance.
     */
    private val configCallback = GMSettingConfigCallback {
        Logger.d(tag, "load ad 在config 回调中加载")
        loadRewardVideo()
    }

    init {
        loadAd()
    }

    companion object : SingletonHolder<RewardSingleNewPresenter, Activity>(::RewardSingleNewPresenter)

    /**
     * Entry point for a caller. It stores the listener and type, then skips the ad or starts the
     * show flow.
     */
    fun showRewardVideo(context: Activity, callBackType: Int, callBackListener: RewardCallback) {
        Logger.d(tag, "showRewardVideo callBackType = $callBackType")

        //屏蔽连续点击
        if (!ClickUtil.allowActivationRewardVideo() && !AppContext.instance.isLoggedIn) {
            Logger.d(tag, "2 点击太快 showType = ")
            return
        }
        /**
         * These flags carry over from the last show. Leaving them set would suppress this
         * request's exposure report or its callback.
         */
        rewardVerify = false
        isOldUser = AdConfig.isOldUser()
        activity = context
        rewardReported = false
        loadRetryCount = 0
        rewardCompleted = false
        this.callBackType = callBackType
        this.callBackListener = callBackListener
        /**
         * rewardVerify must be set before notifyCallback, which otherwise returns without calling
         * the listener.
         */
        if (AppContext.instance.isLoggedIn || AppConfigLoader.currentConfig.rewardGoldAdSwitch == 1) {
            rewardVerify = true
            notifyCallback()

        } else
            showRewardAd2()
    }

    /**
     * Plays the preloaded ad if it is ready, otherwise queues a load. onRewardVideoCached calls it
     * again when waitingToShow is set.
     */
    private fun showRewardAd2() {
        // An invalid activity is only logged, and the flow continues.
        if (!ActivityChecker.isActivityValid(activity)) {
            Logger.i(tag, "showRewardAd 设置缓存失效 loadSuccess = false")
        }

        AdCacheManager.clearCache()

        // rewardShowing is cleared again only inside notifyCallback.
        AppContext.instance.rewardShowing = true
        AppContext.instance.isRewardLoading = true
        isOldUser = AdConfig.isOldUser()
        moduleType = ""
        AppContext.instance.rewardStatus = 0

        setModuleType()
        Logger.i(tag, "showRewardAd loadSuccess = $loadSuccess")

        showingAd = rewardAd
        // Any one of these sends the request down the load path: no successful load, no ad object,
        // or an ad the SDK reports as not ready.
        if (!loadSuccess || showingAd == null || !showingAd!!.isReady) {
            showLoadingDialog()
            Logger.d(tag, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            showingAd = null
            if (loadRetryCount > 3) {
                Logger.i(tag, "---广告加载失败重试次数大于3次---")
                dismissDialog()
                return
            }
            // startLoadingTimeout does nothing if a loading timer is already running, so repeated
            // rounds share one 20-second window.
            loadRetryCount++
            startLoadingTimeout()
            waitingToShow = true

            loadAd()
        } else {
            Logger.d(tag, "showRewardAd 展示")
            val ad = showingAd ?: return
            // The listener is attached before showRewardAd so that no callback from the display is
            // missed.
            ad.setRewardAdListener(object : GMRewardedAdListener {

                // Sends a click event (action "2") for each network name that matches, and counts
                // clicks in KvStore.
                override fun onRewardClick() {
                    Logger.d(tag, "onRewardClick ")
                    Logger.i(tag, "onRewardClick adReport click id = ${ad.adNetworkPlatformId}")
                    val adEcpmInfo = ad.showEcpm
                    if (adEcpmInfo != null) {
                        if ("pangle" == adEcpmInfo.adNetworkPlatformName) {
                            reportAdEvent(adEcpmInfo.adNetworkRitId, "穿山甲", "2", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
                        }
                        // Each network check is its own if, so a matching platform name or custom
                        // name on the same ad triggers its report independently.
                        if ("gdt" == adEcpmInfo.adNetworkPlatformName || "479" == adEcpmInfo.adNetworkPlatformName || "ADylh" == adEcpmInfo.customAdNetworkPlatformName) {
                            reportAdEvent(adEcpmInfo.adNetworkRitId, "广点通", "2", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
                        }
                        if ("ks" == adEcpmInfo.adNetworkPlatformName || "905" == adEcpmInfo.adNetworkPlatformName || "ADks" == adEcpmInfo.customAdNetworkPlatformName) {
                            reportAdEvent(adEcpmInfo.adNetworkRitId, "快手", "2", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
                        }
                        if ("baidu" == adEcpmInfo.adNetworkPlatformName) {
                            reportAdEvent(adEcpmInfo.adNetworkRitId, "百度", "2", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
                        }
                    }
                    val rewardClickTimes = KvStore.getInt("KEY_REWARD_CLICK_TIMES", 0) + 1;
                    KvStore.putInt("KEY_REWARD_CLICK_TIMES", rewardClickTimes);
                }

                override fun onVideoComplete() {
                    Logger.d(tag, "onVideoComplete")
                }

                override fun onVideoError() {
                    Logger.d(tag, "onVideoError")
                }

                // Only platform id 7 completes the reward here. Other platforms record
                // rewardVerify and wait for onRewardedAdClosed.
                override fun onRewardVerify(rewardItem: RewardItem) {
                    rewardVerify = true
                    Logger.d(tag, "onRewardVerify")
                    if (ad.adNetworkPlatformId == 7 && !rewardCompleted) {
                        notifyCallback()
                        reportVideoWatchFinish()
                    }
                }

                // rewardVerify is cleared on show, so only a verify that arrives after this point
                // counts. loadSuccess is cleared so the next show request does not reuse this
                // consumed ad.
                override fun onRewardedAdShow() {
                    rewardVerify = false
                    cancelShowTimer()
                    dismissDialog()
                    EventTracker.getInstance().reportEvent(AppContext.instance, "count_reward_video_load_show", if (isOldUser) "old" else "new")

                    loadSuccess = false
                    var showTimes = KvStore.getInt("KEY_SHOW_VIDEO_TIMES", 0)
                    showTimes++
                    KvStore.putInt("KEY_SHOW_VIDEO_TIMES", showTimes)
                    Logger.d(tag, "onRewardedAdShow showTimes = $showTimes")

                    val adEcpmInfo = ad.showEcpm
                    if (adEcpmInfo != null) {
                        Logger.d(tag, "onRewardedAdShow ad RequestId = $requestId getReqBiddingType() = ${adEcpmInfo.reqBiddingType}")
                        // rewardReported limits exposure reporting to once per show request,
                        // whatever the SDK calls again.
                        if (!rewardReported) {
                            rewardReported = true
                            if ("gdt" == adEcpmInfo.adNetworkPlatformName || "479" == adEcpmInfo.adNetworkPlatformName || "ADylh" == adEcpmInfo.customAdNetworkPlatformName) {
                                reportAdEvent(adEcpmInfo.adNetworkRitId, "广点通", "1", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
                            }
                            // The condition reduces to the stored requestId differing from the
                            // ad's, and an empty stored id also differs. The stored id is updated
                            // before reporting.
                            if ("pangle" == adEcpmInfo.adNetworkPlatformName && (TextUtils.isEmpty(requestId) || (!TextUtils.isEmpty(requestId) && requestId != adEcpmInfo.requestId))) {
                                Logger.d(tag, "onRewardedAdShow new RequestId = ${adEcpmInfo.requestId}")
                                requestId = adEcpmInfo.requestId
                                reportAdEvent(adEcpmInfo.adNetworkRitId, "穿山甲", "1", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
                            }
                            if ("ks" == adEcpmInfo.adNetworkPlatformName || "905" == adEcpmInfo.adNetworkPlatformName || "ADks" == adEcpmInfo.customAdNetworkPlatformName) {
                                cancelTimeOutTimer()//取消之前的定时器，防止上报两次ecpm
                                reportAdEvent(adEcpmInfo.adNetworkRitId, "快手", "1", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
                            }
                            if ("baidu" == adEcpmInfo.adNetworkPlatformName) {
                                reportAdEvent(adEcpmInfo.adNetworkRitId, "百度", "1", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
                            }
                        }
                    }

                    AdCacheManager.clearCache()

                    waitingToShow = false
                    // Without the SDK cache, the next ad is preloaded right away, which replaces
                    // rewardAd while showingAd keeps the current one.
                    if (!AppConfigLoader.currentConfig.isUseRewardSdkCache()) {
                        loadAd()
                    }
                }

                // For platforms other than id 7 the reward is delivered on close, and only if
                // onRewardVerify ran after the show.
                override fun onRewardedAdClosed() {
                    Logger.d(tag, "onRewardedAdClosed")
                    cancelTimeOutTimer()
                    val closedAd = showingAd
                    if (closedAd != null) {
                        if (closedAd.adNetworkPlatformId != 7 && !rewardCompleted) {
                            notifyCallback()
                            reportVideoWatchFinish()
                        }
                    }
                }

                override fun onSkippedVideo() {
                    Logger.d(tag, "onSkippedVideo")
                }

                // Queues a fresh load with waitingToShow set, so the cached callback retries the
                // display, and puts a new loading dialog on screen.
                override fun onRewardedAdShowFail(adError: AdError) {
                    waitingToShow = true
                    loadAd()
                    dismissDialog()
                    showLoadingDialog()


                    Logger.d(tag, "onRewardedAdShowFail message = ${adError.message} code ${adError.code}")
                }
            })
            ad.showRewardAd(activity)
            // Platform id 7 is bounded by the 30-second play timer. Other platforms get the
            // 20-second show timer, which onRewardedAdShow cancels.
            if (ad.adNetworkPlatformId == 7) {
                startPlayTimeout()
            } else {
                startShowTimeout()
            }

            // forceShow applies to a single request only.
            forceShow = false

            Logger.d(tag, "showRewardAd adNetworkPlatformId: ${ad.adNetworkPlatformId}   adNetworkRitId：${ad.adNetworkRitId}   preEcpm: ${ad.preEcpm}")

        }
    }

    /**
     * 设置是否强制展示
     */
    fun withForceShow(force: Boolean): RewardSingleNewPresenter {
        this.forceShow = force
        return this
    }

    /*
    * 展示超时, 按照没有见刊
    * */
    private fun startPlayTimeout() {
        // Returns if a timer is already running. cancelTimeOutTimer nulls the field so a later
        // show can start it again.
        if (playTimeoutTimer != null) {
            return
        }
        Logger.d(tag, "Video startTimeOut")
        playTimeoutTimer = object : CountDownTimer(30000L, 1000L) {
            override fun onTick(l: Long) {

            }

            // After 30 seconds it drops the current ad and reloads. notifyCallback still delivers
            // only if rewardVerify is set and the reward has not yet completed.
            override fun onFinish() {
                loadSuccess = false
                waitingToShow = false
                loadAd()
                if (!rewardCompleted) {
                    reportEcpm()
                    notifyCallback()
                }
                dismissDialog()
                cancelTimeOutTimer()
            }
        }
        playTimeoutTimer?.start()
    }

    private fun startShowTimeout() {
        if (showTimeoutTimer != null) {
            return
        }
        Logger.d(tag, "Video startShowTimeOut")
        // Fires 20 seconds after showRewardAd if onRewardedAdShow never cancelled it. The ad is
        // treated as failed and a new one is loaded without being shown.
        showTimeoutTimer = object : CountDownTimer(20000L, 1000L) {
            override fun onTick(l: Long) {

            }

            override fun onFinish() {
                cancelShowTimer()
                EventTracker.getInstance().reportEvent(AppContext.instance, "count_reward_video_time_out", if (isOldUser) "old" else "new")
                loadSuccess = false
                waitingToShow = false
                dismissDialog()
                loadAd()
            }
        }
        showTimeoutTimer?.start()
    }

    /*
    * 激励视频等待加载开始
    * */
    private fun startLoadingTimeout() {
        if (loadingTimer != null) {
            return
        }
        Logger.d(tag, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(20000L, 1000L) {
            override fun onTick(l: Long) {

            }

            override fun onFinish() {
                // With forceShow the pending show stays queued and a toast asks the user to wait.
                // Otherwise the queued show is dropped.
                if (forceShow) {
                    ToastUtils.show("正在加载视频，请稍等")
                } else {
                    waitingToShow = false
                }
                Logger.d(tag, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimer()
                dismissDialog()
            }
        }
        loadingTimer?.start()
    }

    /*
    *激励视频计时器
    * */
    private fun cancelLoadingTimer() {
        // Nulling the field lets startLoadingTimeout create a new timer next time.
        Logger.d(tag, "Video cancelLoadingTimer")
        loadingTimer?.cancel()
        loadingTimer = null
    }

    /*
    *激励视频计时器
    * */
    private fun cancelTimeOutTimer() {
        Logger.d(tag, "Video cancelTimerOut")
        playTimeoutTimer?.cancel()
        playTimeoutTimer = null
    }

    /*
    *激励视频计时器
    * */
    private fun cancelShowTimer() {
        Logger.d(tag, "Video cancelShowTimer")
        showTimeoutTimer?.cancel()
        showTimeoutTimer = null
    }

    /**
     * Delivers success at most once. Clearing rewardVerify and nulling the listener stop a second
     * call from reaching the caller.
     */
    private fun notifyCallback() {
        if (!rewardVerify) {
            Logger.i(tag, "setCallback isRewardVerify = false")
            return
        }
        rewardVerify = false
        AppContext.instance.rewardShowing = false
        rewardCompleted = true
        Logger.i(tag, "setCallback moduleType = $moduleType")
        EventTracker.getInstance().reportEvent(AppContext.instance, "count_reward_video_play_complete", if (isOldUser) "old" else "new")

        Logger.i(tag, "rewardVideoAd Callback")
        callBackListener?.success()
        callBackListener = null
    }

    //加载广告
    private fun loadAd() {
        // The count rises on every call, including retries from load failures, so the retry cap in
        // onRewardVideoLoadFail counts them all.
        loadTryCount++
        if (GMMediationAdSdk.configLoadSuccess()) {
            // If the config is already loaded the request goes straight out. Otherwise
            // configCallback runs loadRewardVideo once the config arrives.
            Logger.d(tag, "load ad 当前config配置存在，直接加载")
            loadRewardVideo()
        } else {
            Logger.d(tag, "load ad 当前config配置不存在，正在请求config配置....")
            //设置config配置回调，如果当前config配置不存在，则等待config配置加载完成的回调，然后加载广告
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    // 加载激励视频广告
    private fun loadRewardVideo() {
        // Each load builds a new GMRewardAd and replaces rewardAd, so a show already under way
        // must rely on showingAd.
        rewardAd = GMRewardAd(activity, AdConfig.msdkRewardVideoId())
        // The download type is 1 only when the stored flag equals 1, and 0 in every other case,
        // including when the key is absent.
        val mDownloadType = if (KvStore.getInt("KEY_AD_HE_GUI", 0) == 1) 1 else 0


        val rewardVideoIdJson = AdConfig.msdkRewardVideoId()
        val customData = hashMapOf(
                "pangle" to "pangle media_extra",
                "gdt" to "gdt custom data",
                "ks" to "ks custom data",
                "gromoreExtra" to rewardVideoIdJson
        )
        // Slot for the request: orientation 1, TextureView rendering, and the user id and custom
        // data passed through to the mediation networks.
        val adSolt = GMAdSlotRewardVideo.Builder().setMuted(false).setVolume(0f) //设置激励视频是否静音
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setDownloadType(mDownloadType)
                .setCustomData(customData)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3) // 奖励的数量
                .setBidNotify(true)
                .setUserID(AppContext.instance.userId())//用户id
                .setUseSurfaceView(false)//不使用SurfaceView，使用TextureView渲染视频
                .setOrientation(1)//设置期望视频播放的方向
                .build() //构建激励视频广告请求类型

        EventTracker.getInstance().reportEvent(AppContext.instance, "count_reward_video_load", if (isOldUser) "old" else "new")

        rewardAd?.loadAd(adSolt, object : GMRewardedAdLoadCallback {
            // Marks the load as successful and logs the bidding details. Display waits for
            // onRewardVideoCached.
            override fun onRewardVideoAdLoad() {
                loadSuccess = true
                loadTryCount = 0
                Log.e(tag, "load RewardVideo ad success !")

                rewardAd?.apply {
                    if (!multiBiddingEcpm.isNullOrEmpty()){
                        multiBiddingEcpm.forEach { info ->
                            info?.apply {
                                Logger.d(tag, "多阶+client相关信息 AdNetworkPlatformId${adNetworkPlatformId}" +
                                        "  AdNetworkRitId:$adNetworkRitId" +
                                        "  ReqBiddingType:$reqBiddingType" +
                                        "  PreEcpm:$preEcpm" +
                                        "  LevelTag:$levelTag" +
                                        "  ErrorMsg:$errorMsg")
                            }
                        }
                    }
                    Logger.i(tag, "reward ad loadinfos: $adLoadInfoList")
                }
            }

            // Ends the loading wait. If a show request was queued, it clears the flag first so the
            // call to showRewardAd2 is not repeated.
            override fun onRewardVideoCached() {
                cancelLoadingTimer()
                loadTryCount = 0
                EventTracker.getInstance().reportEvent(AppContext.instance, "count_reward_video_load_success", if (isOldUser) "old" else "new")
                Log.d(tag, "onRewardVideoCached....缓存成功")
                loadSuccess = true
                ClickUtil.isTTRewardVideoCacheValid()

                if (waitingToShow) {
                    waitingToShow = false
                    showRewardAd2()
                }
            }

            // Retries through loadAd until loadTryCount exceeds 2. It then resets the count,
            // closes the dialog if a show was waiting, and reports the error code and message.
            override fun onRewardVideoLoadFail(adError: AdError) {
                loadSuccess = false
                if (loadTryCount > 2) {
                    loadTryCount = 0
                    if (waitingToShow) {
                        dismissDialog()
                    }
                    EventTracker.getInstance().reportEvent(AppContext.instance, "count_reward_video_load_fail", "${adError.code}${adError.message}")
                } else {
                    loadAd()
                }
                Log.e(tag, "load RewardVideo ad error : ${adError.code}, ${adError.message} loadTryCount = $loadTryCount")
            }
        })
    }

    /**
     * Only success exists. The paths that give up close the dialog without calling the listener.
     */
    interface RewardCallback {
        fun success()
    }

    /**
     * 上报激励视频观看完成事件
     */
    private fun reportVideoWatchFinish() {
        val adEcpmInfo = showingAd?.showEcpm
        if (adEcpmInfo != null) {
            Logger.i(tag, "adReportVideoWatchFinish adReport click id = ${showingAd?.adNetworkPlatformId}")
            if ("pangle" == adEcpmInfo.adNetworkPlatformName) {
                reportAdEvent(adEcpmInfo.adNetworkRitId, "穿山甲", "3", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
            }
            if ("gdt" == adEcpmInfo.adNetworkPlatformName || "479" == adEcpmInfo.adNetworkPlatformName || "ADylh" == adEcpmInfo.customAdNetworkPlatformName) {
                reportAdEvent(adEcpmInfo.adNetworkRitId, "广点通", "3", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
            }
            if ("ks" == adEcpmInfo.adNetworkPlatformName || "905" == adEcpmInfo.adNetworkPlatformName || "ADks" == adEcpmInfo.customAdNetworkPlatformName) {
                reportAdEvent(adEcpmInfo.adNetworkRitId, "快手", "3", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
            }
            if ("baidu" == adEcpmInfo.adNetworkPlatformName) {
                reportAdEvent(adEcpmInfo.adNetworkRitId, "百度", "3", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
            }
        }
    }


    /*
    * 显示加载弹窗
    * */
    private fun showLoadingDialog() {
        // Skipped when the activity is invalid. An existing dialog is dismissed and shown again,
        // so only one dialog is open at a time.
        Logger.d(tag, "initDialog show 0")
        if (!ActivityChecker.isActivityValid(activity)) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
        }
        loadingDialog?.apply {
            if (isShowing) {
                dismiss()
            }
            show()
            Logger.d(tag, "initDialog show 1")
        }
    }

    /**
     * Reports an exposure (action "1") for showingAd from the play timeout. It is skipped when
     * there is no eCPM info or the rit id is empty.
     */
    private fun reportEcpm() {
        val adEcpmInfo = showingAd?.showEcpm
        if (adEcpmInfo != null && !TextUtils.isEmpty(showingAd?.adNetworkRitId)) {
            reportAdEvent(showingAd?.adNetworkRitId ?: "", "快手", "1", adEcpmInfo.preEcpm, adEcpmInfo.requestId)
        }
    }

    private fun dismissDialog() {
        // The dialog is nulled, so the next showLoadingDialog builds a new one on the current
        // activity.
        loadingDialog?.close()
        loadingDialog = null
        Logger.d(tag, "shutDialog onDismiss")
    }

    /**
     * 上报广告事件 1曝光 2点击 3观看完成
     */
    private fun reportAdEvent(adRitId: String, platformName: String, actionType: String, preEcpm: String, requestId: String?) {
        if (rewardReporter == null) {
            rewardReporter = AdReportModel()
        }
        rewardReporter?.reportAdEvent(adRitId, platformName, "激励视频", actionType, preEcpm,moduleType,requestId)
    }

    /**
     * Recomputed on each show. Any callBackType other than the two matched constants leaves the
     * label empty.
     */
    private fun setModuleType() {
        moduleType = ""
        if (callBackType == AdPositionConstants.SIGN_WITHDRAW) {
            moduleType = "签到提现弹窗"
        } else if (callBackType == AdPositionConstants.NEW_USER_GIFT) {
            moduleType = "新人好礼"
        }
        Log.d(tag,"setModuleType  module_type = $moduleType callBackType = $callBackType")
    }
}
