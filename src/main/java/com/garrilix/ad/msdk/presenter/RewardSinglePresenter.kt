/*
 * Runs one rewarded-video ad through the mediation SDK for the whole app: it preloads an ad, shows
 * it on request, and turns a verified view into an EventBus event or a gold-doubling request,
 * chosen by the caller's callback type. Callers set the position, task id and device id with
 * setPosition, may set a GoldCallback, and then call showRewardVideo. That call resets the
 * per-request flags and either delivers the reward at once or goes to showRewardAd3. When no ready
 * ad is cached, showRewardAd3 sets pendingShow and loads, and onRewardVideoCached later calls it
 * again. The listener installed on each show records verification, and setCallback sends the
 * result once, guarded by rewardVerified and callbackSent, while three CountDownTimers abandon
 * stalled loads or shows and start a fresh load. Impressions, clicks and completed views are
 * reported per ad platform through reportAd, tagged with the label from setModuleType.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.content.res.Configuration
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
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.RedPackRewardEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.AnswerCashEvent
import com.garrilix.common.event.AnswerFreeEnergyEvent
import com.garrilix.common.event.AnswerSignEvent
import com.garrilix.common.event.CoinEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.ExitRedPackEvent
import com.garrilix.common.event.GoldEvent
import com.garrilix.common.event.NewUserGiftEvent
import com.garrilix.common.event.SevenDaySignEvent
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.event.TaskDoneEvent
import com.garrilix.common.event.VideoFlipEvent
import com.garrilix.common.event.WalletCashEvent
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.SingletonHolder
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityChecker
import unnamed.AdCacheManager
import unnamed.AdConfig
import unnamed.AdReportModel
import unnamed.AppConfigLoader
import unnamed.EventTracker
import unnamed.GoldCallback
import unnamed.GoldRewardRequest
import unnamed.KvStore
import unnamed.Logger
import unnamed.UidManager
import unnamed.ValueSink

/**
 * Holds one cached GMRewardAd and all per-request state. The activity is replaced on every
 * showRewardVideo call, so dialogs and shows use the caller's current screen. The companion passes
 * the private constructor to SingletonHolder, and constructing an instance starts the first
 * preload through init.
 */
class RewardSinglePresenter private constructor(private var activity: Activity) {
    private val TAG = "RewardSinglePresenter"
    /**
     * Caller-supplied ad position from setPosition. It picks the module label for types 1000,
     * 2000, 5000 and 21000, and it is passed in most posted events.
     */
    private var position = 0
    private var moduleType = ""
    /**
     * Request id last stored by the impression branch that compares request ids. It starts empty,
     * so the first impression reports; a repeat of the same id is skipped in onRewardedAdShow.
     */
    private var requestId = ""
    private var taskId = ""
    private var deviceId = ""
    private var loadingDialog: LoadingDialog? = null

    private var reporter: AdReportModel? = null
    private var rewardCallback: GoldCallback? = null
    /**
     * True from a load or cache callback until the ad is shown, a timeout fires or a load fails.
     * showRewardAd3 also requires rewardAd.isReady before using the ad.
     */
    private var loadSuccess = false
    /**
     * Counts load attempts in one chain. loadAd increments it, success resets it, and
     * onRewardVideoLoadFail retries while it is at most 2, so a chain starting at 0 makes three
     * attempts before giving up.
     */
    private var loadTryCount = 0
    /**
     * 30 s timer started only for ads whose platform id is 7; see startTimeOut.
     */
    private var startTimeOutTimer: CountDownTimer? = null
    /**
     * Set per request by showRewardVideo; setModuleType labels it and setCallback dispatches on
     * it.
     */
    private var callBackType = 0 // 回调业务类型
    /**
     * Set when a show was requested but no ready ad exists. onRewardVideoCached clears it and
     * calls showRewardAd3, so the show follows the load.
     */
    private var pendingShow = false
    /**
     * Set by onRewardVerify, or forced by showRewardVideo. setCallback consumes it, so at most one
     * reward goes out per verification.
     */
    private var rewardVerified = false
    /**
     * Limits impression reports to the first onRewardedAdShow after each showRewardVideo call.
     */
    private var hasRewardedShow = false
    /**
     * 20 s timer for ads of any platform id other than 7; it is cancelled when the show callback
     * arrives.
     */
    private var showTimeOutTimer: CountDownTimer? = null
    /**
     * Counts not-ready passes through showRewardAd3 for one request; showRewardVideo resets it to
     * 0.
     */
    private var retryCount = 0
    /**
     * Replaced by each loadRewardAd call, and set to null when a show has to wait for a load.
     */
    private var rewardAd: GMRewardAd? = null
    /**
     * True once setCallback has delivered a verified reward for the current request. The verify,
     * close and start-timeout paths check it so the reward is not sent twice.
     */
    private var callbackSent = false
    /**
     * Read from AdConfig on each request and used only to choose the tracking label.
     */
    private var isNewUser = false
    /**
     * Read when the loading timer ends. If it is set, the pending show stays armed and a wait
     * toast appears; otherwise the request is dropped.
     */
    private var forceShow = false
    /**
     * 20 s timer covering a show that waits for a load; the cache callback cancels it.
     */
    private var loadingTimer: CountDownTimer? = null

    /**
     * loadAd registers this callback only when the SDK config has not loaded yet.
     */
    private val configCallback = GMSettingConfigCallback { //config配置拉取成功，值此时间点，开始加载广告
        Logger.d(
            TAG,
            "load ad 在config 回调中加载"
        )
        loadRewardAd()
    }

    /**
     * Preloading starts as soon as the presenter exists, so an ad may already be cached when
     * showRewardVideo is first called.
     */
    init {
        loadAd()
    }

    /**
     * Dismisses and forgets the current loading dialog; when none is open it only logs.
     */
    private fun closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = null
        Logger.d(TAG, "shutDialog onDismiss")
    }

    /**
     * Stops the 30 s timer and clears the field so that startTimeOut can arm a new one.
     */
    private fun cancelStartTimeOut() {
        Logger.d(TAG, "Video cancelTimerOut")
        if (startTimeOutTimer != null) {
            startTimeOutTimer!!.cancel()
        }
        startTimeOutTimer = null
    }

    /**
     * Returns early while a timer exists, so repeated shows do not stack timers. If
     * onRewardedAdShow has not cancelled it within 20 s, the show is treated as failed: the cached
     * ad is dropped, any pending show is cancelled, the dialog closes and a fresh load starts.
     */
    private fun startShowTimeOut() {
        if (showTimeOutTimer != null) return
        Logger.d(TAG, "Video startShowTimeOut")
        showTimeOutTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                cancelShowTimeOut()
                EventTracker.getInstance().trackEvent(
                    AppContext.instance,
                    "count_reward_video_time_out",
                    if (isNewUser) "old" else "new"
                )
                loadSuccess = false
                pendingShow = false
                closeLoadingDialog()
                loadAd()
            }
        }.start()
    }

    /**
     * Clearing the field is what lets startShowTimeOut arm again.
     */
    private fun cancelShowTimeOut() {
        Logger.d(TAG, "Video cancelShowTimer")
        if (showTimeOutTimer != null) {
            showTimeOutTimer!!.cancel()
        }
        showTimeOutTimer = null
    }

    /**
     * Sends one ad event through a lazily created AdReportModel, tagged with the rewarded-video
     * format label and the current moduleType. Across this class the action is "1" for an
     * impression, "2" for a click and "3" for a completed view.
     */
    private fun reportAd(
        ritId: String,
        platformName: String,
        action: String,
        ecpm: String,
        requestId: String
    ) {
        if (reporter == null) reporter = AdReportModel()
        reporter?.reportAdEvent(
            ritId,
            platformName,
            "激励视频",
            action,
            ecpm,
            moduleType,
            requestId
        )
    }

    /**
     * Builds a new GMRewardAd for the configured unit id and starts loading it. The load callbacks
     * set loadSuccess, resume a waiting show or retry through loadAd.
     */
    private fun loadRewardAd() {
        rewardAd = GMRewardAd(activity, AdConfig.msdkRewardVideoId())
        val extraObject = HashMap<String, String>()
        extraObject["pangle"] = "pangle media_extra"
        extraObject["gdt"] = "gdt custom data"
        extraObject["ks"] = "ks custom data"
        //针对gromore平台,传递给GroMore后台的自定义字段
        val extra = AdConfig.msdkRewardVideoId()
        extraObject["gromoreExtra"] = extra
        // A stored flag of exactly 1 sets the slot's download type to 1; any other value,
        // including a missing key, gives 0.
        val hegui = KvStore.getInt("KEY_AD_HE_GUI", 0)
        val adSlot = GMAdSlotRewardVideo.Builder()
            .setMuted(false)
            .setVolume(0f)
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setDownloadType(
                if (hegui == 1) 1 else 0
            )
            .setCustomData(extraObject)
            .setRewardName("金币") // 奖励的名称
            .setRewardAmount(3)
            .setBidNotify(true) //是否需要实时竞价结果回调
            .setUserID(AppContext.instance.userId()) //用户id
            .setUseSurfaceView(false)
            .setOrientation(Configuration.ORIENTATION_PORTRAIT) //期望视频的播放方向
            .build()
        // Tracked once per attempt, retries included, because every retry comes back through this
        // method.
        EventTracker.getInstance().trackEvent(
            AppContext.instance,
            "count_reward_video_load",
            if (isNewUser) "old" else "new"
        )
        rewardAd?.loadAd(adSlot, object : GMRewardedAdLoadCallback {
            // Marks the ad usable and ends the retry chain; the rest only logs bidding details.
            override fun onRewardVideoAdLoad() {
                loadSuccess = true
                loadTryCount = 0
                Log.e(TAG, "load RewardVideo ad success !")
                if (rewardAd != null) {
                    val ecpmList = rewardAd!!.multiBiddingEcpm
                    if (ecpmList != null && ecpmList.isNotEmpty()) {
                        for (map in ecpmList) {
                            if (map == null) continue
                            Logger.d(
                                TAG,
                                "多阶+client相关信息 AdNetworkPlatformId"
                                        + map.adNetworkPlatformId + "  AdNetworkRitId:"
                                        + map.adNetworkRitId + "  ReqBiddingType:" + map.reqBiddingType + "  PreEcpm:" + map.preEcpm + "  LevelTag:" + map
                                    .levelTag
                                        + "  ErrorMsg:" + map.errorMsg
                            )
                        }
                    }
                    Logger.i(TAG, "reward ad loadinfos: " + rewardAd!!.adLoadInfoList)
                }
            }

            // The cached callback is the one that resumes a waiting show. It stops the 20 s
            // loading timer and, when pendingShow is set, clears it before calling showRewardAd3
            // so the show runs once.
            override fun onRewardVideoCached() {
                cancelLoadingTimeOut()
                loadTryCount = 0
                EventTracker.getInstance().trackEvent(
                    AppContext.instance, "count_reward_video_load_success",
                    if (isNewUser) "old" else "new"
                )
                Log.d(TAG, "onRewardVideoCached....缓存成功")

                ClickUtil.isTTRewardVideoCacheValid()
                loadSuccess = true
                if (pendingShow) {
                    pendingShow = false
                    showRewardAd3()
                }
            }

            // Retries through loadAd, which increments loadTryCount, until the count passes 2.
            // Trace from 0: attempt 1 fails and retries, attempt 2 fails and retries, and attempt
            // 3 fails with 3 > 2. That ends the chain, resets the count and, if a show was
            // waiting, clears the showing flag and the dialog.
            override fun onRewardVideoLoadFail(adError: AdError) {
                loadSuccess = false
                //加载视频失败
                if (loadTryCount > 2) {
                    loadTryCount = 0
                    if (pendingShow) {
                        AppContext.instance.setAdShowing(false)
                        closeLoadingDialog()
                    }
                    EventTracker.getInstance().trackEvent(
                        AppContext.instance, "count_reward_video_load_fail",
                        adError.code.toString() + "" + adError.message
                    )
                } else {
                    loadAd()
                }
                // AdSkipEvent(-1) goes out on every failure, whether or not it is retried.
                EventBus.getDefault().post(AdSkipEvent(-1))
                Log.e(
                    TAG,
                    "load RewardVideo ad error : " + adError.code + ", " + adError.message + " loadTryCount = " + loadTryCount
                )
            }
        })
    }

    /**
     * Reports an impression (action "1") from the ad's current show info. It does so only when
     * that info exists and the network placement id is non-empty. Used when the 30 s timer expires
     * without a delivered reward.
     */
    private fun reportLoadedEcpm() {
        val ecpmInfo = rewardAd?.showEcpm
        if (ecpmInfo != null) {
            if (!TextUtils.isEmpty(rewardAd?.adNetworkRitId)) {
                val adNetworkRitId = rewardAd?.adNetworkRitId ?: ""
                reportAd(
                    adNetworkRitId, "快手", "1",
                    ecpmInfo.preEcpm, ecpmInfo.requestId
                )
            }
        }
    }

    /**
     * Guards a show that is waiting for a load, and returns early if it is already running. After
     * 20 s without onRewardVideoCached, forceShow decides the outcome. If it is set, the user is
     * asked to wait and pendingShow stays true, so a late cache still shows the ad. If it is
     * clear, the request is dropped and the showing flag is reset. Either way forceShow is cleared
     * and the dialog closed.
     */
    private fun startLoadingTimeOut() {
        if (loadingTimer != null) return
        Logger.d(TAG, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(20000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                if (forceShow) {
                    ToastUtils.show("正在加载视频，请稍等")
                } else {
                    pendingShow = false
                    AppContext.instance.setAdShowing(false)
                }
                Logger.d(TAG, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimeOut()
                closeLoadingDialog()
            }
        }.start()
    }

    /**
     * Derives the report label from callBackType, and for types 1000, 2000, 5000 and 21000 also
     * from position; unmatched combinations leave it empty. Example: type 2000 with position 1081
     * gives the red-packet-rain result label, while type 2000 with an unlisted position keeps the
     * general gold-doubling label.
     */
    private fun setModuleType() {
        // Reset first so that a label from the previous request never survives.
        moduleType = ""
        when (callBackType) {
            1000 -> {
                if (position == AdPositionConstants.POSITION_FLIP_CARD) {
                    moduleType = "翻牌"
                }
            }
            1005 -> moduleType = "答题首页签到"
            1006 -> moduleType = "答题首页免费能量"
            1007 -> moduleType = "答题申请提现"
            1014 -> moduleType = "我的钱包申请提现"
            1015 -> moduleType = "每日提现任务视频"
            2000 -> {
                moduleType = "通用金币翻倍"
                if (position == AdPositionConstants.POSITION_NEWUSER_DOUBLE) {
                    moduleType = "新人好礼翻倍"
                } else if (position == 1081) {
                    moduleType = "红包雨结果翻倍"
                } else if (position == AdPositionConstants.POSITION_COMMON_NO_DOUBLE) {
                    moduleType = "通用金币未翻倍关闭"
                }
            }
            4000 -> moduleType = "猜成语"
            // Positions are tested in order and the first match wins; two withdraw-page positions
            // share one label.
            5000 -> {
                if (position == AdPositionConstants.POSITION_WITHDRAW_PAGE) {
                    moduleType = "提现界面"
                } else if (position == AdPositionConstants.POSITION_WITHDRAW_PAGE_ALT) {
                    moduleType = "提现界面"
                } else if (position == AdPositionConstants.POSITION_CRAZY_QUIZ_KING) {
                    moduleType = "疯狂答题王"
                } else if (position == AdPositionConstants.POSITION_GUESS_FAST) {
                    moduleType = "猜成语赚钱快"
                } else if (position == AdPositionConstants.POSITION_ADVANCED_SIGN) {
                    moduleType = "高级签到"
                } else if (position == AdPositionConstants.POSITION_HOME_FLOAT_RED) {
                    moduleType = "首页漂浮红包"
                } else if (position == AdPositionConstants.POSITION_HUNDRED_CASH) {
                    moduleType = "百元现金天天领"
                } else if (position == AdPositionConstants.POSITION_RANDOM_WITHDRAW_DIALOG) {
                    moduleType = "随机提现弹窗"
                } else if (position == AdPositionConstants.POSITION_WITHDRAW_TASK_DIALOG) {
                    moduleType = "提现激励视频任务弹窗"
                } else if (position == AdPositionConstants.POSITION_WITHDRAW_BANNER) {
                    moduleType = "提现界面随机提现banner"
                } else if (position == AdPositionConstants.POSITION_WITHDRAW_SIGN) {
                    moduleType = "提现界面随机提现签到"
                } else if (position == AdPositionConstants.POSITION_THOUSAND_SKIP_AD3) {
                    moduleType = "千元闯关看广告免3关"
                } else if (position == AdPositionConstants.POSITION_ZERO_RED_DOUBLE) {
                    moduleType = "零门槛红包翻倍"
                } else if (position == AdPositionConstants.POSITION_DRAW_ENERGY_DOUBLE) {
                    moduleType = "抽道具能量翻倍"
                } else if (position == AdPositionConstants.POSITION_DRAW_BUTTON) {
                    moduleType = "抽道具抽奖按钮"
                } else if (position == AdPositionConstants.POSITION_THOUSAND_SIGN) {
                    moduleType = "千元闯关签到"
                } else if (position == AdPositionConstants.POSITION_THOUSAND_QUIZ_RED) {
                    moduleType = "千元闯关答题过关红包"
                } else if (position == AdPositionConstants.POSITION_CLASSIC_QUIZ_RED) {
                    moduleType = "经典答题过关红包"
                } else if (position == AdPositionConstants.POSITION_FAST_WITHDRAW_DIALOG) {
                    moduleType = "极速提现弹窗"
                } else if (position == AdPositionConstants.POSITION_RED_RAIN_HOME) {
                    moduleType = "红包雨首页任务"
                } else if (position == AdPositionConstants.POSITION_HOME_CHARGE) {
                    moduleType = "首页充电收益"
                }
            }
            7000 -> moduleType = "流量兑换"
            11000 -> moduleType = "新人好礼"
            14000 -> moduleType = "红包雨界面"
            // Types 15000 and 19000 share the same label.
            15000, 19000 -> moduleType = "随机红包任务"
            16000 -> moduleType = "刷视频翻倍领取"
            17000 -> moduleType = "退出App红包"
            20010 -> moduleType = "7天签到提现"
            20080 -> moduleType = "抽现金大奖幸运礼包"
            20081 -> moduleType = "抽现金大奖添加次数"
            21000 -> {
                if (position == YunDongEvent.POSITION_RED) {
                    moduleType = "手气红包"
                } else if (position == YunDongEvent.POSITION_STEP) {
                    moduleType = "步数兑换红包"
                } else if (position == YunDongEvent.POSITION_MONEY_RED) {
                    moduleType = "零门槛红包"
                }
            }
            22000 -> moduleType = "红包群界面"
            23000 -> moduleType = "零门槛红包"
            23001 -> moduleType = "零门槛红包翻倍"
            else -> {}
        }
        Log.d(TAG, "setModuleType  module_type = $moduleType callBackType = $callBackType")
    }

    /**
     * Sends the outcome of a show. Without a verified reward it only clears the showing flag and
     * posts AdSkipEvent for the position, leaving callbackSent false. With one, it consumes
     * rewardVerified, marks callbackSent and posts TaskContinueEvent for every type, then the
     * type-specific event. Types without a branch get only TaskContinueEvent.
     */
    private fun setCallback() {
        if (!rewardVerified) {
            Logger.i(TAG, "setCallback isRewardVerify = false")
            AppContext.instance.setAdShowing(false)
            EventBus.getDefault().post(AdSkipEvent(position))
            return
        }
        //防止回调多次发出
        rewardVerified = false
        AppContext.instance.setAdShowing(false)
        callbackSent = true
        Logger.i(TAG, "setCallback type = $callBackType mPosition = $position")
        // The home page goes on after its videos by their position and task id (its own, type 5000,
        // and the sign-in's, after which it exchanges the sign-in reward).
        EventBus.getDefault().post(TaskContinueEvent(position, taskId))
        when (callBackType) {
            1005 -> EventBus.getDefault().post(
                AnswerSignEvent(
                    taskId, position
                )
            )
            1006 -> EventBus.getDefault().post(
                AnswerFreeEnergyEvent(
                    taskId, position
                )
            )
            1007 -> EventBus.getDefault().post(
                AnswerCashEvent(
                    taskId, position
                )
            )
            1014 -> EventBus.getDefault().post(
                WalletCashEvent(
                    taskId, position
                )
            )
            1015 -> EventBus.getDefault().post(
                ContinueEvent(
                    1015, position
                )
            )
            // Type 2000 makes a network request instead of posting an event; its result reaches
            // rewardCallback.
            2000 -> requestDouble() //通用金币翻倍
            4000 -> EventBus.getDefault().post(
                ContinueEvent(
                    ContinueEvent.TYPE_GUESS_IDIOM, position
                )
            )
            5000 -> EventBus.getDefault().post(
                ContinueEvent(
                    5000, position
                )
            )
            7000 -> EventBus.getDefault().post(
                ContinueEvent(
                    7000, position
                )
            )
            8000 -> EventBus.getDefault().post(
                CoinEvent(
                    position
                )
            )
            9000 -> EventBus.getDefault().post(
                GoldEvent(
                    true,
                    "ad",
                    AdPositionConstants.POSITION_AD_REWARD,
                    ""
                )
            )
            11000 -> EventBus.getDefault().post(
                NewUserGiftEvent(
                    false
                )
            )
            11001 -> EventBus.getDefault().post(
                NewUserGiftEvent(
                    true
                )
            )
            12000, 13000, 14000, 18000 -> EventBus.getDefault().post(
                TaskDoneEvent(
                    taskId,
                    position
                )
            )
            16000 -> EventBus.getDefault().post(
                VideoFlipEvent(
                    position, 1, true
                )
            )
            17000 -> EventBus.getDefault().post(
                ExitRedPackEvent()
            )
            19000 -> EventBus.getDefault().post(
                RedPackRewardEvent(
                    position, "adReward"
                )
            )
            20000 -> EventBus.getDefault().post(
                HomeRewardVideoTaskEvent(
                    taskId,
                    HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK,
                    1
                )
            )
            20010 -> EventBus.getDefault().post(
                SevenDaySignEvent(
                    taskId,
                    position
                )
            )
            20080 -> EventBus.getDefault().post(
                ContinueEvent(
                    20080, position
                )
            )
            20081 -> EventBus.getDefault().post(
                ContinueEvent(
                    20081, position
                )
            )
            // Passes along the ecpm of the shown ad, or "0" when no show info exists.
            21000, 23000 -> EventBus.getDefault().post(
                YunDongEvent(
                    taskId, true, position,
                    rewardAd?.showEcpm?.preEcpm ?: "0"
                )
            )
            // Type 22000 posts both a task-done event and a flow-reward home task event.
            22000 -> {
                EventBus.getDefault().post(TaskDoneEvent(taskId, position))
                EventBus.getDefault().post(
                    HomeRewardVideoTaskEvent(
                        taskId,
                        HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK,
                        1
                    )
                )
            }
            // Only this branch attaches the device id from setPosition to its event.
            23001 -> {
                val redevent = GoldEvent(
                    false,
                    "",
                    AdPositionConstants.POSITION_ZERO_RED_DOUBLE,
                    ""
                )
                redevent.did = deviceId
                EventBus.getDefault().post(redevent)
            }
            else -> {}
        }
        EventTracker.getInstance().trackEvent(
            AppContext.instance, "count_reward_video_play_complete",
            if (isNewUser) "old" else "new"
        )
        Logger.i(TAG, "rewardVideoAd Callback")
    }

    /**
     * Stops the loading timer and clears the field; called on cache success and at the end of the
     * timer itself.
     */
    private fun cancelLoadingTimeOut() {
        Logger.d(TAG, "Video cancelLoadingTimer")
        if (loadingTimer != null) {
            loadingTimer!!.cancel()
        }
        loadingTimer = null
    }

    /**
     * Armed only for ads with platform id 7, which deliver at verification rather than on close,
     * and returns early if already running. After 30 s it drops the cached ad and any pending
     * show. If no verified reward was sent yet, it reports the impression and calls setCallback,
     * which posts AdSkipEvent when no verification arrived; it then preloads the next ad. Only
     * onRewardedAdShow cancels it earlier, and only for one group of platform names. Otherwise it
     * runs to the end, and if the reward was already sent the end only reloads.
     */
    private fun startTimeOut() {
        if (startTimeOutTimer != null) {
            return
        }
        Logger.d(TAG, "Video startTimeOut")
        startTimeOutTimer = object : CountDownTimer(30 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                loadSuccess = false
                pendingShow = false
                if (!callbackSent) {
                    reportLoadedEcpm()
                    setCallback()
                }
                loadAd()
                closeLoadingDialog()
                cancelStartTimeOut()
            }
        }.start()
    }

    /**
     * Does nothing if the activity is no longer alive; otherwise it replaces any open dialog so
     * that only one is tracked.
     */
    private fun showLoadingDialog() {
        Logger.d(TAG, "initDialog show 0")
        if (!ActivityChecker.isAlive(activity)) {
            return
        }
        closeLoadingDialog() //关闭其他弹窗
        loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
        loadingDialog?.show()
        Logger.d(TAG, "initDialog show 1")
    }

    /**
     * Reports a completed view (action "3") once per matching platform group. Each group is tested
     * on its own rather than as else-if, and a group matches on either the platform name or the
     * custom platform name.
     */
    private fun reportWatchFinish() {
        val ecpmInfo = rewardAd?.showEcpm
        if (ecpmInfo != null) {
            Logger.i(TAG, "adReportVideoWatchFinish adReport click id = " + rewardAd?.adNetworkPlatformId)
            if ("pangle" == ecpmInfo.adNetworkPlatformName) {
                reportAd(
                    ecpmInfo.adNetworkRitId, "穿山甲", "3",
                    ecpmInfo.preEcpm, ecpmInfo.requestId
                )
            }
            if ("gdt" == ecpmInfo.adNetworkPlatformName
                || "479" == ecpmInfo.adNetworkPlatformName
                || "ADylh" == ecpmInfo.customAdNetworkPlatformName
            ) {
                reportAd(
                    ecpmInfo.adNetworkRitId, "广点通", "3",
                    ecpmInfo.preEcpm, ecpmInfo.requestId
                )
            }
            if ("ks" == ecpmInfo.adNetworkPlatformName
                || "905" == ecpmInfo.adNetworkPlatformName
                || "ADks" == ecpmInfo.customAdNetworkPlatformName
            ) {
                reportAd(
                    ecpmInfo.adNetworkRitId, "快手", "3",
                    ecpmInfo.preEcpm, ecpmInfo.requestId
                )
            }
            if ("baidu" == ecpmInfo.adNetworkPlatformName) {
                reportAd(
                    ecpmInfo.adNetworkRitId, "百度", "3",
                    ecpmInfo.preEcpm, ecpmInfo.requestId
                )
            }
        }
    }

    /**
     * Shows the cached ad if it is loaded and ready, otherwise waits for a load. On the ready path
     * it installs a fresh listener, shows the ad and starts the 30 s timer for platform id 7 or
     * the 20 s show timer for any other. On the other path it opens the loading dialog, drops the
     * ad and sets pendingShow, so onRewardVideoCached calls back here.
     */
    private fun showRewardAd3() {
        // With no live activity the cached ad is marked unusable, so the next request reloads.
        if (!ActivityChecker.isAlive(activity)) {
            Logger.i(TAG, "showRewardAd 设置缓存失效 loadSuccess = false")
            loadSuccess = false
            return
        }
        AdCacheManager.clearCache()  //清空全局缓存
        // Later cleared by setCallback, the load-failure limit, the loading timer without
        // forceShow, or the retry limit below.
        AppContext.instance.setAdShowing(true)
        AppContext.instance.setRewardAdActive(true)
        isNewUser = AdConfig.isNewUser()
        moduleType = ""
        AppContext.instance.playCount = 0
        setModuleType()
        Logger.i(TAG, "showRewardAd loadSuccess = $loadSuccess")
        if (loadSuccess && rewardAd != null && rewardAd!!.isReady) {
            Logger.d(TAG, "showRewardAd 展示")
            // Captured so that the listener callbacks act on this instance, since a later
            // loadRewardAd replaces the field while this ad may still be on screen.
            val ad = rewardAd
            if (ad != null) {
                ad.setRewardAdListener(object : GMRewardedAdListener {
                    // Reports a click (action "2") per matching platform group, then bumps a
                    // persisted click counter.
                    override fun onRewardClick() {
                        Logger.d(TAG, "onRewardClick ")
                        Logger.i(TAG, "onRewardClick adReport click id = " + ad.adNetworkPlatformId)
                        val ecpmInfo = ad.showEcpm
                        if (ecpmInfo != null) {
                            if ("pangle" == ecpmInfo.adNetworkPlatformName) {
                                reportAd(
                                    ecpmInfo.adNetworkRitId, "穿山甲", "2",
                                    ecpmInfo.preEcpm, ecpmInfo.requestId
                                )
                            }
                            if ("gdt" == ecpmInfo.adNetworkPlatformName
                                || "479" == ecpmInfo.adNetworkPlatformName
                                || "ADylh" == ecpmInfo.customAdNetworkPlatformName
                            ) {
                                reportAd(
                                    ecpmInfo.adNetworkRitId, "广点通", "2",
                                    ecpmInfo.preEcpm, ecpmInfo.requestId
                                )
                            }
                            if ("ks" == ecpmInfo.adNetworkPlatformName
                                || "905" == ecpmInfo.adNetworkPlatformName
                                || "ADks" == ecpmInfo.customAdNetworkPlatformName
                            ) {
                                reportAd(
                                    ecpmInfo.adNetworkRitId, "快手", "2",
                                    ecpmInfo.preEcpm, ecpmInfo.requestId
                                )
                            }
                            if ("baidu" == ecpmInfo.adNetworkPlatformName) {
                                reportAd(
                                    ecpmInfo.adNetworkRitId, "百度", "2",
                                    ecpmInfo.preEcpm, ecpmInfo.requestId
                                )
                            }
                        }
                        KvStore.putInt(
                            "KEY_REWARD_CLICK_TIMES", KvStore.getInt(
                                "KEY_REWARD_CLICK_TIMES", 0
                            )
                                    + 1
                        )
                    }

                    // Marks the reward as earned. For platform id 7 the reward is delivered here;
                    // every other platform waits for onRewardedAdClosed.
                    override fun onRewardVerify(rewardItem: RewardItem) {
                        rewardVerified = true
                        Logger.d(TAG, "onRewardVerify")
                        if (ad.adNetworkPlatformId == 7 && !callbackSent) {
                            setCallback()
                            reportWatchFinish()
                        }
                    }

                    // Uses the captured ad rather than the current rewardAd field to decide the
                    // platform.
                    override fun onRewardedAdClosed() {
                        Logger.d(TAG, "onRewardedAdClosed")
                        val currentAd = ad
                        // Ads with any platform id other than 7 deliver on close. If verification
                        // never came, setCallback posts AdSkipEvent and callbackSent stays false.
                        // Platform 7 ads do nothing here and rely on onRewardVerify or the 30 s
                        // timer.
                        if (currentAd != null && currentAd.adNetworkPlatformId != 7 && !callbackSent) {
                            setCallback()
                            reportWatchFinish()
                        }
                    }

                    override fun onRewardedAdShow() {
                        //重置标志，表明确实在这一次展示中拿到了奖励
                        rewardVerified = false
                        // Reaching the show callback ends the 20 s show timeout and the loading
                        // dialog.
                        cancelShowTimeOut()
                        closeLoadingDialog()
                        EventTracker.getInstance().trackEvent(
                            AppContext.instance, "count_reward_video_load_show",
                            if (isNewUser) "old" else "new"
                        )
                        // The shown ad is spent, so the next request must load a new one.
                        loadSuccess = false
                        //计数
                        val showTimes = KvStore.getInt("KEY_SHOW_VIDEO_TIMES", 0) + 1
                        KvStore.putInt("KEY_SHOW_VIDEO_TIMES", showTimes)
                        Logger.d(TAG, "onRewardedAdShow showTimes = $showTimes")
                        val ecpmInfo = ad.showEcpm
                        if (ecpmInfo != null) {
                            Logger.d(
                                TAG,
                                "onRewardedAdShow ad RequestId = " + requestId + " getReqBiddingType() = " + ecpmInfo.reqBiddingType
                            )
                            // Impressions are reported only for the first show in each request.
                            if (!hasRewardedShow) {
                                hasRewardedShow = true
                                if ("gdt" == ecpmInfo.adNetworkPlatformName
                                    || "479" == ecpmInfo.adNetworkPlatformName
                                    || "ADylh" == ecpmInfo
                                        .customAdNetworkPlatformName
                                ) {
                                    reportAd(
                                        ecpmInfo.adNetworkRitId, "广点通", "1",
                                        ecpmInfo.preEcpm, ecpmInfo.requestId
                                    )
                                }
                                // Reports only when the request id differs from the one stored
                                // last. Example: the field starts empty, so request id A reports
                                // and is stored; a later show that still carries A is skipped,
                                // while B reports and replaces it.
                                if ("pangle" == ecpmInfo.adNetworkPlatformName && (TextUtils
                                        .isEmpty(requestId) || (!TextUtils.isEmpty(requestId)
                                            && requestId != ecpmInfo.requestId))
                                ) {
                                    Logger.d(TAG, "onRewardedAdShow new RequestId = " + ecpmInfo.requestId)
                                    requestId = ecpmInfo.requestId
                                    reportAd(
                                        ecpmInfo.adNetworkRitId, "穿山甲", "1",
                                        ecpmInfo.preEcpm, ecpmInfo.requestId
                                    )
                                }
                                if ("ks" == ecpmInfo.adNetworkPlatformName
                                    || "905" == ecpmInfo.adNetworkPlatformName
                                    || "ADks" == ecpmInfo.customAdNetworkPlatformName
                                ) {
                                    // Of all the platform groups, only this one also cancels the
                                    // 30 s start timer.
                                    cancelStartTimeOut()
                                    reportAd(
                                        ecpmInfo.adNetworkRitId, "快手", "1",
                                        ecpmInfo.preEcpm, ecpmInfo.requestId
                                    )
                                }
                                if ("baidu" == ecpmInfo.adNetworkPlatformName) {
                                    reportAd(
                                        ecpmInfo.adNetworkRitId, "百度", "1",
                                        ecpmInfo.preEcpm, ecpmInfo.requestId
                                    )
                                }
                            }
                        }
                        AdCacheManager.clearCache()
                        pendingShow = false
                    }

                    // Treats a failed show as a wait for a new ad. pendingShow makes the next
                    // cache callback call showRewardAd3, and the loading dialog is reopened
                    // meanwhile.
                    override fun onRewardedAdShowFail(adError: AdError) {
                        pendingShow = true
                        loadAd()
                        closeLoadingDialog()
                        showLoadingDialog()
                        Logger.d(TAG, "onRewardedAdShowFail message = " + adError.message + " code " + adError.code)
                    }

                    override fun onSkippedVideo() {
                        Logger.d(TAG, "onSkippedVideo")
                    }

                    override fun onVideoComplete() {
                        Logger.d(TAG, "onVideoComplete")
                    }

                    // Passes a fixed message to the caller and destroys this ad instance.
                    override fun onVideoError() {
                        Logger.d(TAG, "onVideoError")
                        if (rewardCallback != null) {
                            rewardCallback!!.onMessage("RewardVideoErrorFull")
                        }
                        ad.destroy()
                    }
                })
                ad.showRewardAd(activity)

                //播放广告时立即开始超时检测
                if (ad.adNetworkPlatformId == 7) {
                    // Platform 7 ads get the 30 s timer, which can deliver or skip the result; all
                    // others get the 20 s timer, which only abandons a stalled show.
                    startTimeOut()
                } else {
                    startShowTimeOut()
                }
                // Cleared after each show is started.
                forceShow = false
                Logger.d(
                    TAG, "showRewardAd adNetworkPlatformId: " + ad.adNetworkPlatformId
                            + "   adNetworkRitId：" + ad.adNetworkRitId
                            + "   preEcpm: " + ad.preEcpm
                )
            }
        } else {
            // At the retry limit below the dialog is closed again and the request ends.
            showLoadingDialog()
            Logger.d(TAG, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
            // The next loadRewardAd creates a new instance in its place.
            rewardAd = null
            // Trace: showRewardVideo resets retryCount to 0. The not-ready passes with 0, 1, 2 and
            // 3 each start a load and leave the count at 4, and the fifth pass gives up.
            if (retryCount > 3) {
                Logger.i(TAG, "---广告加载失败重试次数大于3次---")
                AppContext.instance.setAdShowing(false)
                closeLoadingDialog()
                return
            }
            retryCount++
            startLoadingTimeOut()
            // Makes onRewardVideoCached call showRewardAd3 again when this load finishes.
            pendingShow = true
            loadAd()
        }
    }

    /**
     * Every load goes through here so that the attempt is counted. Without a loaded SDK config,
     * the load waits for configCallback.
     */
    private fun loadAd() {
        loadTryCount++
        if (GMMediationAdSdk.configLoadSuccess()) {
            Logger.d(TAG, "load ad 当前config配置存在，直接加载")
            loadRewardAd()
        } else {
            Logger.d(TAG, "load ad 当前config配置不存在，正在请求config配置....")
            GMMediationAdSdk.registerConfigCallback(configCallback)
        }
    }

    /**
     * Public entry for one reward request. setPosition should be called first, since the label and
     * events read its values. When the click throttle refuses, the call is ignored unless an ad is
     * already showing. It then resets the per-request flags and adopts the given activity. If an
     * ad is already showing or the remote rewardGoldAdSwitch is 1, rewardVerified is forced and
     * the reward is delivered at once without a video; otherwise showRewardAd3 runs.
     */
    fun showRewardVideo(type: Int, activity: Activity) {
        Logger.d(TAG, "showRewardVideo callBackType = $type")
        if (!ClickUtil.allowActivationRewardVideo()) {
            //防止刷新数据跳转活动频繁点击
            if (!AppContext.instance.isAdShowing()) {
                Logger.d(TAG, "2 点击太快 showType = ")
                return
            }
        }
        rewardVerified = false
        isNewUser = AdConfig.isNewUser()
        this.activity = activity
        hasRewardedShow = false
        retryCount = 0
        callBackType = type
        callbackSent = false
        if (AppContext.instance.isAdShowing()
            || AppConfigLoader.currentConfig.rewardGoldAdSwitch == 1
        ) {
            rewardVerified = true
            setCallback()
        } else {
            showRewardAd3()
        }
    }

    /**
     * Stores the values read by setModuleType, setCallback and requestDouble; null ids become
     * empty strings.
     */
    fun setPosition(position: Int, taskId: String?, deviceId: String?) {
        this.position = position
        this.taskId = taskId ?: ""
        this.deviceId = deviceId ?: ""
        Logger.d(TAG, "Position = " + this.position + " taskId = " + this.taskId)
    }

    /**
     * Asks the server to double gold for the stored uid, device id and task id, but only while the
     * activity is alive. A null bean is ignored, and code 200 passes the bean to rewardCallback as
     * a "double" reward. Any other code shows and forwards the bean's message, and a request error
     * forwards a fixed network-error text. A null rewardCallback silences all of these.
     */
    fun requestDouble() {
        Logger.i(TAG, "----------666 did =" + deviceId + " mTaskId = " + taskId)
        Logger.i(
            TAG,
            "----------checkAlive =" + ActivityChecker.isAlive(activity)
        )
        if (!ActivityChecker.isAlive(activity))
            return

        //调用领取金币接口
        GoldRewardRequest(object : ValueSink<GoldBean> {
                override fun accept(bean: GoldBean?, code: Int) {
                    if (bean == null) {
                        return
                    }
                    if (code == 200) {
                        rewardCallback?.onGoldReward(bean, "double")
                    } else {
                        ToastUtils.showMessage(bean.msg)
                        rewardCallback?.onMessage(bean.msg)
                    }
                }

                override fun acceptKey(errMsg: String?, code: Int) {
                    rewardCallback?.onMessage(
                        "网络错误、请稍后重试"
                    )
                }
            }).request(UidManager.getInstance().uid, deviceId, taskId)
    }

    /**
     * Also used by onVideoError; may be null.
     */
    fun setRewardCallback(callback: GoldCallback?) {
        rewardCallback = callback
    }

    /**
     * Instances come from SingletonHolder with an Activity argument and are built by the private
     * constructor.
     */
    companion object : SingletonHolder<RewardSinglePresenter, Activity>(::RewardSinglePresenter)
}
