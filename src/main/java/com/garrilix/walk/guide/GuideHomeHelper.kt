/*
 * Runs the home screen's startup sequence. checkNewUserReward decides once whether a new user gets
 * the red packet, either straight away or after a rewarded video. The fetched packet is kept in
 * redPacketBean, announced by ShowHomeGoldAnimEvent and shown later by showNewUserRedPacketDialog.
 * Each branch ends in showNextDialog, which posts at most one RtaEvent before GuideFinishEvent.
 * Flags in the companion are shared by every instance the holder creates, while the instance flags
 * only stop the same dialog from showing twice.
 */
package com.garrilix.walk.guide

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.ad.msdk.presenter.RewardXrhlSinglePresenter
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.qcjb.SignupActivityBean
import com.garrilix.common.bean.walk.RedPacketBean
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.ShowHomeGoldAnimEvent
import com.garrilix.common.event.GoldSource
import com.garrilix.common.event.GuideFinishEvent
import com.garrilix.common.event.GuideHomeEvent
import com.garrilix.common.event.GuideStateEvent
import com.garrilix.common.event.RtaEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.SingletonHolder
import com.garrilix.walk.dialog.RandomTxDialog
import com.garrilix.walk.dialog.RedPacketDialogFragment
import com.garrilix.walk.dialogk.KNewUserRedPacketDialog
import com.garrilix.walk.home.model.NewUserRedPacketModel
import com.garrilix.walk.home.model.SignupActivityModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityChecker
import unnamed.AdConfig
import unnamed.AppConfigLoader
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.KvStore
import unnamed.Logger
import unnamed.UidManager
import unnamed.ValueSink

/**
 * 首页流程管理辅助类，负责新人红包、RTA 等流程编排。
 */
class GuideHomeHelper private constructor(val activity: Activity?) {

    private val TAG = "GuideHomeHelper"

    init {
        // 创建主线程 Handler，未持有引用
        Handler(Looper.getMainLooper())
    }

    /**
     * Each of these one-shot guards makes its method return early once set, and nothing in this
     * class clears them.
     */
    private var randomTxDialogShown = false
    private var limitedDialogShown = false
    private var newUserFlowStarted = false
    /**
     * Null until requestNewUserRedPacket receives a non-null result; showNewUserRedPacketDialog
     * reads it, and its gold falls back to "0" when missing.
     */
    private var redPacketBean: RedPacketBean? = null

    companion object : SingletonHolder<GuideHomeHelper, Activity?>(::GuideHomeHelper) {
        /**
         * Set when showNextDialog posts RtaEvent, so the next showNextDialog call finishes the
         * guide instead of starting RTA a second time.
         */
        private var rtaFlowActive = false
        /**
         * Once true, RTA cannot start again; only showNextDialog and setZfbRtaPending change it.
         */
        private var zfbRtaPending = false
        private var newUserRedShowing = false

        fun setZfbRtaPending(pending: Boolean) {
            zfbRtaPending = pending
        }

        fun isNewUserRedShowing(): Boolean {
            return newUserRedShowing
        }

        /**
         * Stays true until KEY_WALK_HOME_SHOW_GUIDE is stored as true, which the limited dialog's
         * action and confirm handlers do.
         */
        fun shouldShowGuideHome(): Boolean {
            return !KvStore.getBoolean("KEY_WALK_HOME_SHOW_GUIDE", false)
        }
    }

    /**
     * A null userData, or isNew == 0, counts as not new. A new user who has already stored
     * KEY_NEW_USER_RED also goes straight to showNextDialog.
     */
    fun checkNewUserReward() {
        if (newUserFlowStarted) return
        newUserFlowStarted = true
        GuideMainUtils.registerEventBus()
        val dataBean = AppConfigLoader.currentConfig.userData
        if (dataBean != null && dataBean.isNew != 0) {
            val newUser = KvStore.getBoolean("KEY_NEW_USER_RED", false)
            if (!newUser) {
                // Exposed through isNewUserRedShowing so other code can tell that the reward flow
                // has started.
                newUserRedShowing = true
                EventTracker.getInstance().track(AppContext.instance, "count_show_new_user_red")
                val userData = AppConfigLoader.currentConfig.userData
                handleNewUserReward(userData)
                // These run right after the flow starts, before any network result. They clear the
                // new-user markers on the shared config so another check on it takes the plain
                // branch, while the persistent KEY_NEW_USER_RED is written only on success.
                AppConfigLoader.currentConfig.newConfig = false
                AppConfigLoader.currentConfig.userData?.let {
                    AppConfigLoader.currentConfig.userData.isNew = 0
                }
            } else {
                newUserRedShowing = false
                showNextDialog()
            }
        } else {
            newUserRedShowing = false
            showNextDialog()
        }
    }

    /**
     * With isVideo_close the packet is requested at once. Otherwise the dialog's callback value
     * decides: 1 plays a video, and any other value moves on to showNextDialog.
     */
    private fun handleNewUserReward(userData: AppConfigBean.UserDataBean) {
        if (userData.isVideo_close) {
            requestNewUserRedPacket()
        } else KNewUserRedPacketDialog.show(activity!!, userData) { type ->
            // The red packet's dialog comes first (it loads the video); given up, the dialogs go on.
            if (type != 1) {
                showNextDialog()
                return@show
            }
            Logger.i("NewUserToAds ", "---显示新人红包弹窗，激励视频---")
            // isNewFlow false selects the Xrhl presenter and true selects the single-reward
            // presenter. Both force the video to show, and only their success callbacks are
            // handled here, which request the packet.
            val useXrhl = !AdConfig.isNewFlow()
            if (useXrhl) {
                val rewardSingleNewPresenter = RewardXrhlSinglePresenter.getInstance(activity!!)
                rewardSingleNewPresenter.setForceShow(true)
                rewardSingleNewPresenter.showRewardVideo(
                    activity!!,
                    AdPositionConstants.NEW_USER_REWARD,
                    object : RewardXrhlSinglePresenter.SuccessCallback {
                        override fun success() {
                            requestNewUserRedPacket()
                        }
                    })
            } else {
                val rewardSingleNewPresenter = RewardSingleNewPresenter.getInstance(activity!!)
                rewardSingleNewPresenter.withForceShow(true)
                rewardSingleNewPresenter.showRewardVideo(
                    activity!!,
                    AdPositionConstants.NEW_USER_REWARD,
                    object : RewardSingleNewPresenter.RewardCallback {
                        override fun success() {
                            requestNewUserRedPacket()
                        }
                    })
            }
        }
    }

    /**
     * The request is keyed by the current uid. An error continues the chain through
     * showNextDialog, while a null result just returns.
     */
    private fun requestNewUserRedPacket() {
        val newUserRedPacketModel = NewUserRedPacketModel(object : ValueSink<RedPacketBean> {
            override fun accept(result: RedPacketBean?, code: Int) {
                if (result == null) return
                // Stored before the animation so the new-user branch is never entered again on
                // this device.
                KvStore.putBoolean("KEY_NEW_USER_RED", true)
                Logger.d(TAG, "did = ${result.did} gold = ${result.hongbao_gold}")
                redPacketBean = result
                Log.e("666666", "rewardGold-展示金币动画-111")
                EventBus.getDefault()
                    .post(ShowHomeGoldAnimEvent(true, result.hongbao_gold ?: "0", GoldSource.NEWER_RED))
            }

            override fun acceptKey(errMsg: String, code: Int) {
                Logger.d(TAG, "errMsg = $errMsg")
                showNextDialog()
            }
        })
        newUserRedPacketModel.request(UidManager.getInstance().getUid())
    }

    /**
     * Returns quietly if the activity is gone. The cast needs a FragmentActivity, and the bean
     * passed in is null unless requestNewUserRedPacket has succeeded first.
     */
    fun showNewUserRedPacketDialog() {
        if (!ActivityChecker.isAlive(activity)) {
            return
        }
        Logger.i("NewUserToAds ", "---新用户获得奖励，红包弹窗---")
        RedPacketDialogFragment.newInstance().also { dialog ->
            dialog.show(
                (activity as FragmentActivity).supportFragmentManager,
                "RedPacketDialog",
                redPacketBean
            )
            // Status 1 plays the double-gold animation and does not call showNextDialog. Any other
            // status may show an interstitial, and both of its callbacks continue the chain.
            dialog.setOnResultListener { status ->
                if (status == 1) {
                    Log.e("666666", "领过新人翻倍-展示金币动画-111")
                    EventBus.getDefault().post(
                        ShowHomeGoldAnimEvent(
                            true,
                            redPacketBean?.hongbao_gold ?: "0",
                            GoldSource.NEWER_DOUBLE_RED
                        )
                    )
                } else {
                    val adCddnList =
                        AppConfigLoader.currentConfig?.ad_cddn_list
                    // A missing config or ad_cddn_list gives 1, so the ad is shown; a switch of 0
                    // skips it and goes straight on.
                    val show = adCddnList?.gbfbhb_cqp_switch ?: 1
                    if (show == 1) {
                        ADHelper.showInterFullAd(activity, 24004, null,
                            { showNextDialog() }, { showNextDialog() })
                    } else {
                        showNextDialog()
                    }
                }
            }
        }
    }

    /**
     * First call with zfbRtaPending false, isRta_is_tx false and isZfb_rta_switch true: both flags
     * are set and RtaEvent is posted. The next call finds rtaFlowActive true, clears it and posts
     * GuideFinishEvent. With the switch off, or RTA already paid, GuideFinishEvent is posted at
     * once.
     */
    fun showNextDialog() {
        val config = AppConfigLoader.currentConfig
        if (rtaFlowActive) {
            rtaFlowActive = false
            EventBus.getDefault().post(GuideFinishEvent(true, true))
            return
        }

        val needRtaForPlay = !zfbRtaPending && !config.isRta_is_tx && config.isZfb_rta_switch
        if (needRtaForPlay) {
            rtaFlowActive = true
            // zfbRtaPending stays true afterwards, so RtaEvent is posted only once until
            // setZfbRtaPending(false) is called.
            zfbRtaPending = true
            val rtaEvent = RtaEvent()
            EventBus.getDefault().post(rtaEvent)
        } else {
            EventBus.getDefault().post(GuideFinishEvent(true, true))
        }
    }

    /**
     * Shown at most once per instance and only while the activity is alive.
     */
    fun showLimitedActivityDialog(activitiesLauncher: ActivityResultLauncher<Intent>?) {
        if (!ActivityChecker.isAlive(activity) || limitedDialogShown) return
        limitedDialogShown = true
        val limitedPopupView = LimitedActivityDialog(activity!!, object : LimitedActivityDialog.Listener {
            override fun onRuleClick() {
                val link = AppConfigLoader.currentConfig?.ctivity_rules_link
                // An empty or null rules link shows a toast instead of opening WebActivity.
                if (!TextUtils.isEmpty(link)) {
                    val intent = Intent(activity!!, WebActivity::class.java)
                    intent.putExtras(
                        bundleOf(
                            Pair("web_url", link),
                            Pair("web_titlebar_bg_is_alpha", true)
                        )
                    )
                    activity!!.startActivity(intent)
                } else {
                    ToastHelper.show("暂无链接")
                }
            }

            override fun onActionClick() {
                // Written before the signup request, so the guide counts as done even if signup
                // then fails.
                KvStore.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
                SignupActivityModel(object : ValueSink<SignupActivityBean.Result> {
                    override fun accept(result: SignupActivityBean.Result?, code: Int) {
                        // A null result or bm_is_success of "0" is treated the same as a request
                        // error.
                        if (result == null || result.bm_is_success == "0") {
                            ToastHelper.show("报名失败!")
                            return
                        }
                        AppConfigLoader.currentConfig?.userData?.bmCgStatus = 2
                        // The answer screen opens only when a launcher was passed, but the status
                        // and mainGuideShown are updated either way.
                        if (activitiesLauncher != null) {
                            activitiesLauncher.launch(Intent(activity, AnswerQYActivity::class.java))
                        }
                        GuideMainUtils.mainGuideShown = true
                    }

                    override fun acceptKey(errMsg: String?, code: Int) {
                        ToastHelper.show("报名失败!")
                    }
                }).request()
            }

            override fun onConfirm() {
                KvStore.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
                // Confirm chooses between the guide-state event and the guide-home event by
                // GuideMainUtils.shouldShowGuide.
                if (GuideMainUtils.shouldShowGuide()) {
                    EventBus.getDefault().post(GuideStateEvent(true))
                } else {
                    EventBus.getDefault().post(GuideHomeEvent(true))
                }
            }
        })
        createPopupBuilder(activity!!)
            .ದ(0)
            .Ặ(DeviceUtil.getScreenWidth(activity!!))
            .asCustom(limitedPopupView)
            .ᓒ()
    }

    fun showRandomTxDialog(callback: Function1<Int, Unit>) {
        if (!ActivityChecker.isAlive(activity) || randomTxDialogShown) {
            return
        }
        // Set before the count is bumped, so each instance adds at most 1 to the persistent
        // SHOW_RANDOM_TX_DIALOG_COUNT, which keeps growing across launches.
        randomTxDialogShown = true
        KvStore.putInt(
            "SHOW_RANDOM_TX_DIALOG_COUNT",
            KvStore.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) + 1
        )
        // Screen width minus 56dp; for example, if dpToPx(56) is 168 on a 1080px-wide screen,
        // maxWidth is 912.
        val maxWidth = DeviceUtil.getScreenWidth(activity!!) - DensityUtils.dpToPx(56)
        val randomTxDialog = RandomTxDialog(activity!!, callback)
        createPopupBuilder(activity!!)
            .Ặ(maxWidth)
            .asCustom(randomTxDialog)
            .ᓒ()
    }

    /**
     * Both popups share this builder, with a scale-and-fade entrance from the centre, and touches
     * outside never dismiss them.
     */
    private fun createPopupBuilder(activity: Activity): XPopup.Builder {
        val builder = XPopup.Builder(activity)
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)

        builder.จ(false)
        builder.ሼ(false)
        builder.ᛱ(true)
        builder.ଘ(false)
        builder.ᯁ(false)
        builder.dismissOnTouchOutside(false)
        return builder
    }

    fun release() {
    }
}
