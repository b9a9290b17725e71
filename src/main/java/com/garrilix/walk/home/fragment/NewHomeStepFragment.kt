/*
 * Drives the home step tab: onCreateView builds the step presenter and its view, and presenter
 * callbacks and EventBus events then become dialogs, ads, page reloads and steps of the home
 * guide. Reward and result dialogs go through one FIFO queue in addDialogToFifoShow. It shows one
 * dialog at a time, moves on from each dialog's dismiss listener and holds everything back while
 * the instance state is saved. A successful home-flow sign-in starts a chain: an optional
 * interstitial, the sign-in dialog opened by the view model's observer, the floating dialog, the
 * charge hint and a later interstitial, and the nine lottery dialog can cut in. Withdrawals come
 * from the money dialog (withdrawType 1) or a daily task (withdrawType 2) and pass through
 * binding, captcha and phone checks; each check's success callback clears its flag and re-enters
 * the chain.
 */
package com.garrilix.walk.home.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryAnimDialog
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog
import com.garrilix.cddn.signin.SignInHelper
import com.garrilix.cddn.viewmodel.HomeViewModel
import com.garrilix.common.app.ActivityStackManager
import com.garrilix.common.app.AppApplication
import com.garrilix.common.base.BaseFragment
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.BaiYuanTKEvent
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.LmkHongBaoDoubleEvent
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.RewardVideoBean
import com.garrilix.common.bean.walk.ShowCountDownDialogEvent
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.bean.walk.withDrawSuccessEvent
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.BackHomeShowCpEvent
import com.garrilix.common.event.BindZfbEvent
import com.garrilix.common.event.CalendarRemindSubsidyEvent
import com.garrilix.common.event.CloseMessageAuthEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.GoldEvent
import com.garrilix.common.event.GoldSource
import com.garrilix.common.event.HomeRandomDialogEvent
import com.garrilix.common.event.NextGuideEvent
import com.garrilix.common.event.PageVisibleEvent
import com.garrilix.common.event.RecordTaskEvent
import com.garrilix.common.event.ShowCpEvent
import com.garrilix.common.event.ShowHomeGoldAnimEvent
import com.garrilix.common.event.SignInEvent
import com.garrilix.common.event.TaskContinueEvent
import com.garrilix.common.event.WithdrawResultEvent
import com.garrilix.common.event.YiDunPhoneVerifyEvent
import com.garrilix.common.event.YiDunVerifyEvent
import com.garrilix.common.helper.CacheHomeDataUtil
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AdFrequencyLimiter
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialog.AtmWithDrawAddKFDialogFragment
import com.garrilix.walk.dialog.BaseDialogFragment
import com.garrilix.walk.dialog.ChargeRewardHintDialog
import com.garrilix.walk.dialog.CountDownDialogFragment
import com.garrilix.walk.dialog.GoldDialogFragment
import com.garrilix.walk.dialog.HelpDialogFragment
import com.garrilix.walk.dialog.HomeFloatDialogFragment
import com.garrilix.walk.dialog.HomeRtaWithdrawDialog
import com.garrilix.walk.dialog.MoneyWithdrawDialogFragment
import com.garrilix.walk.dialog.NewBYHongBaoDialogFragment
import com.garrilix.walk.dialog.NewLmkGoldResultDialogFragment
import com.garrilix.walk.dialog.NewLmkHongbaoDialogFragment
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.NewYunDongRedDialogFragment
import com.garrilix.walk.dialog.QueueDialogFragment
import com.garrilix.walk.dialog.RandomTxGoldDialog
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.dialog.ShowSignGoldDialogFragment
import com.garrilix.walk.dialog.TxGuideDialogFragment
import com.garrilix.walk.dialog.WithdrawSelectDialogFragment
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.AtmWithDrawActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.home.model.FloatingHbModel
import com.garrilix.walk.home.model.RewardVideoModel
import com.garrilix.walk.home.presenter.HomeRandomTxHelper
import com.garrilix.walk.home.presenter.HomeStepPresenter
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.garrilix.walk.plays.activity.HbyActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.garrilix.walk.utils.ChargeUtils
import com.garrilix.walk.utils.SignRemindHelper
import com.garrilix.walk.utils.TimeUtils
import com.garrilix.common.auth.yidun.YiDunAuthUtil as OneKeyLoginHelper
import com.garrilix.walk.utils.MoneyFormatUtils
import com.garrilix.walk.utils.WithdrawTipsUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityChecker as ActivityUtils
import unnamed.AppConfigHelper
import unnamed.BindWxListener
import unnamed.WechatBindPresenter
import unnamed.BindZfbListener
import unnamed.ZfbAuthPresenter
import unnamed.ConfigListener
import unnamed.ValueCallback
import unnamed.DensityUtils
import unnamed.ApiRequester
import unnamed.ResultCallbackAdapter
import unnamed.Task
import unnamed.FragmentBackAdLiveData
import unnamed.GoldListener
import unnamed.HandlerUtils
import unnamed.HomeStepListener
import unnamed.HomeTabSelectEvent
import unnamed.HomeVisibleHelper
import unnamed.InterAdListener
import unnamed.Logger as LogUtils
import unnamed.ValueSink
import unnamed.OneKeyLoginListener
import unnamed.PopupDismissCallback
import unnamed.RequestCallback
import unnamed.RewardAdListener
import unnamed.RewardAdRequest
import unnamed.SafeRunnable
import unnamed.SingleClick
import unnamed.KvStore as SpUtils
import unnamed.EventTracker as StatisticsHelper
import unnamed.UidManager as UserInfoManager
import java.util.LinkedList
import java.util.Queue

/**
 * Passes itself as the listener or callback of the presenters made in onCreateView, so results
 * from the step presenter, the Wx and Zfb binding presenters, the config helper and the count-down
 * dialog come back through the overrides below; EventBus subscriptions registered in onCreate
 * bring in the rest.
 */
class NewHomeStepFragment : BaseFragment(), ValueCallback<Long>, HomeStepListener, OneKeyLoginListener, GoldListener,
    BindWxListener, BindZfbListener, ConfigListener, CountDownDialogFragment.Listener {

    /**
     * Cached sport red dialog; created on its first show and reused while not showing.
     */
    private var yunDongRedDialog: NewYunDongRedDialogFragment? = null
    /**
     * Set in onSaveInstanceState and cleared in onViewStateRestored and onResume; while it is true
     * addDialogToFifoShow only enqueues, so no queued dialog is shown after the state has been
     * saved.
     */
    private var isOnSaveStatus = false

    //标记是否已经显示插屏广告
    private var hasShownInsertAd = false
    /**
     * Created in onCreateView and null before it, which is why most calls on it go through ?.
     */
    internal var homePresenter: HomeStepPresenter? = null
    /**
     * Captured in onCreateView; many dialog and intent paths dereference it with !!, so they rely
     * on onCreateView having run with an attached activity.
     */
    internal var hostActivity: FragmentActivity? = null

    // 显示展示金币动画的dialogFragment
    private var showGoldDialog: ShowGoldDialogFragment? = null
    /**
     * Set true when an interstitial closes; the delayed check in onVisible re-checks the nine
     * lottery only while it is still false.
     */
    private var hasShownInterAd = false
    private var countDownDialog: CountDownDialogFragment? = null
    /**
     * Counts GoldCloseEvents with a false result; with ad switch 1 the scene 10171 interstitial
     * shows on even counts, e.g. the 2nd and 4th close but not the 1st or 3rd.
     */
    private var goldCloseCount = 0
    /**
     * Handed to GuideHomeHelper for the limited activity dialog; its result only posts
     * NextGuideEvent while a guide is running.
     */
    private var guideResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Built once in showCaptcha and reused for every later captcha, so its callbacks read
     * withdrawType, withdrawInfo and recordTask as they are when the captcha reports, not as they
     * were when it was built.
     */
    private var captchaListener: CaptchaListener? = null
    /**
     * 0 until a BindZfbEvent arrives, then 1; onConfigResult checks the nine lottery only in state
     * 1.
     */
    private var nineLotteryState = 0
    private var hongBaoTxPresenter: HongBaoTxPresenter? = null
    /**
     * Once an event sets it to index_videoInstall, onGoldEventEvent stops updating it and
     * lastGold, so later gold dialogs keep that event's gold.
     */
    private var goldType: String? = null
    private var withdrawResultLauncher: ActivityResultLauncher<Intent>? = null
    private var lmkHongbaoDialog: NewLmkHongbaoDialogFragment? = null
    /**
     * The latest GoldCloseEvent; handleGoldClose reads it later, possibly after a tap on the gold
     * animation and an interstitial, so it has to outlive the event handler.
     */
    private var goldCloseEvent: GoldCloseEvent? = null
    /**
     * Set by showMoneyWithdrawDialog; the binding and verification callbacks flip its bind and
     * verify flags in place before re-entering showWithdrawInfo, and onWithdrawResultEvent ignores
     * results while it is null.
     */
    private var withdrawInfo: HomeWithdrawMoneyInfo? = null
    private var moneyWithdrawDialog: MoneyWithdrawDialogFragment? = null
    private var baiYuanDialog: NewBYHongBaoDialogFragment? = null
    /**
     * Built in onCreate with this fragment as its ConfigListener; onBindZfb calls requestConfig,
     * and the answer lands in onConfigResult.
     */
    private var nineLotteryHelper: AppConfigHelper? = null
    private var lastGold: String? = null
    /**
     * Held from the sign-in observer until resumeSignIn claims the reward and clears it, so a
     * second continue event finds null and claims nothing.
     */
    private var signInData: SignInDataHomeBean? = null
    /**
     * The queued dialog now on screen, or null; addDialogToFifoShow shows the next one only when
     * this is null or no longer showing.
     */
    private var currentDialog: BaseDialogFragment? = null
    /**
     * True from the end of onResume until onPause; the charging-limit toast in onGoldSuccess needs
     * it.
     */
    private var isPageResumed = false
    /**
     * Set by clickFloatHb so that the floating dialog's dismiss reloads the page instead of
     * running the home-flow callback.
     */
    private var floatHbClicked = false
    private var isMainGuideShowing = false
    /**
     * Set by checkNineLottery when the lottery cuts in before the floating dialog has run;
     * onVisible clears it and resumes goHomeFlowAfterSignIn.
     */
    private var flowPending = false
    private var floatHbModel: FloatingHbModel? = null
    /**
     * Last SignInEvent, stored even when it failed or was null; its isHomeFlow picks the flag that
     * postRefreshHome sends and decides whether onVisible may resume the flow.
     */
    private var signInResult: SignInEvent? = null
    private var randomTxPopup: BasePopupView? = null
    /**
     * Set from a TaskContinueEvent at the default position and consumed by the next ad GoldEvent;
     * onGoldSuccess resets it to an empty string, which onGoldEventEvent treats as no task.
     */
    private var lastTaskId: String? = null
    internal var energyOverPopup: BasePopupView? = null
    private var helpDialog: HelpDialogFragment? = null
    /**
     * The daily-withdraw task used while withdrawType is 2; the verification callbacks clear its
     * verify flags in place.
     */
    internal var recordTask: HomeTask.DataBean.ListBean? = null
    private var txGuideDialog: TxGuideDialogFragment? = null

    //是否已经显示首页跑分红包弹窗
    private var isPfhbShownFlag = false
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var bindPresenter: WechatBindPresenter? = null
    /**
     * Last user_money from a zero-threshold reward, compared with 0.01 and 0.3 in onGoldSuccess to
     * choose between withdrawing and showing the result dialog.
     */
    private var userMoney = 0.0

    //标记引导检查是否已完成
    private var guideChecked = false

    //插屏广告
    private var homePowerInterAdPresenter: InterAdPresenter? = null
    private var withdrawModel: ZfbAuthPresenter? = null
    private var withdrawSelectDialog: WithdrawSelectDialogFragment? = null
    private val TAG = "HomeStepFragment"
    /**
     * FIFO of dialogs waiting behind currentDialog: offer adds at the tail and poll takes from the
     * head.
     */
    private val dialogQueue: Queue<BaseDialogFragment> = LinkedList()
    /**
     * -1 means unset. onBaiYuanTKEvent flips it between the current time and -1, and onResume
     * reloads the BaiYuan list once a set stamp is at least 1800000 ms (30 minutes) old.
     */
    private var lastBackTime = -1L
    /**
     * True after onPause and onInvisible; whichever of onResume and onVisible first finds the
     * fragment visible clears it, so homepg_ready is logged once per return.
     */
    private var needCountReadyEvent = true
    /**
     * 1 for the first pay request of a daily withdrawal, 2 after onWithdrawResultAfter moves it
     * on; onRecordTask resets it to 1.
     */
    private var taskWithdrawStep: Int? = 1
    /**
     * Sent as the first requestPay argument: 1 when Zfb is unbound and the money is at least 0.3
     * (the Wx route), 2 otherwise, and -1 right after the reset in showRecordTask.
     */
    private var recordTaskState = -1
    /**
     * rule_id of the daily task, kept for the second pay request in onWithdrawResultAfter.
     */
    private var ruleId = -1

    //提现来源 1：首页提现弹窗 2：任务提现 3：提现引导绑定微信
    private var withdrawType = -1
    private val homeViewModel by lazy { HomeViewModel() }
    private val signInHelper by lazy { SignInHelper.getInstance() }
    private val randomTxHelper by lazy { HomeRandomTxHelper.getInstance() }
    /**
     * Cleared by onBindZfb for the three withdraw scenes, so the config answer that follows those
     * bindings does not open the nine lottery.
     */
    private var canShowNineLottery = true
    /**
     * Key-value store key that counts charging rewards; onGoldSuccess increments it and
     * onCloseGoldDialog tests it against cdljb_cqp_num.
     */
    private val CDLJB_KEY = "CDLJB_TIMES_KEY"

    /**
     * Builds the red-packet withdraw presenter only once. Its callback with type 0 starts phone
     * verification and first asks for READ_PHONE_STATE when it is missing. The permission
     * launcher's result calls verifyPhone whether or not the permission was granted. Every call
     * reloads the withdraw info.
     */
    private fun withdraw() {
        if (hongBaoTxPresenter == null) {
            hongBaoTxPresenter = HongBaoTxPresenter(hostActivity!!) { type: Int ->
                if (type == 0) {
                    val permissions = ArrayList<String>()
                    if (ContextCompat.checkSelfPermission(
                            hostActivity!!,
                            Manifest.permission.READ_PHONE_STATE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        permissions.add(Manifest.permission.READ_PHONE_STATE)
                    }
                    if (permissions.size == 0) {
                        hongBaoTxPresenter?.verifyPhone()
                    } else {
                        permissionLauncher?.launch(permissions.toTypedArray())
                    }
                }
            }
        }
        hongBaoTxPresenter?.loadWithdrawInfo()
    }

    /**
     * Shows the +gold animation only while the host is alive and the fragment attached, otherwise
     * the gold is not shown. The dialog goes through the FIFO queue, so it waits behind any dialog
     * already on screen.
     */
    private fun showHomeGoldAnimDialog(gold: String, source: Enum<GoldSource>?) {
        val activity: Activity? = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && isAdded && !isDetached) {
            val dialogFragment = QueueDialogFragment.create()
            // A tap on the gold animation dismisses it. Only the HOME_ALL source continues into
            // the interstitial and then handleGoldClose.
            val param = object : QueueDialogFragment.LayoutProvider {
                override val layout = R.layout.dialog_animation_gold
                override fun onBind(dialog: android.app.Dialog, rootView: View) {
                    rootView.findViewById<TextView>(R.id.tv_money).text = "+$gold"
                    rootView.setOnClickListener {
                        dialogFragment.dismissAllowingStateLoss()
                        loadPageData(2) // the page shows the gold it added
                        if (source == GoldSource.HOME_ALL) {
                            // handleGoldClose runs on ad close or ad failure, but not at all when
                            // the interstitial presenter is null or the page is destroyed, because
                            // showInterAdWithCallback then does nothing.
                            showInterAdWithCallback { handleGoldClose() }
                        }
                        // The new user's gold goes on to its red packet, the doubled gold to the next dialog.
                        if (source == GoldSource.NEWER_RED) {
                            GuideHomeHelper.getInstance(hostActivity).showNewUserRedPacketDialog()
                        } else if (source == GoldSource.NEWER_DOUBLE_RED) {
                            GuideHomeHelper.getInstance(hostActivity).showNextDialog()
                        }
                    }
                }
            }
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen)
            dialogFragment.setConfig(param, 1)
            dialogFragment.isCancelable = true
            addDialogToFifoShow(dialogFragment)
        }
    }

    /**
     * Returns false when the host HomeActivity is on a tab other than 0. Otherwise the lottery
     * opens only if the stored is_start_app_show_nine_lottery flag is false, the config switch is
     * on and HomeActivity is the top activity. It returns true even when showNineLotteryDialog is
     * throttled, so callers stop their own flow either way.
     */
    private fun checkNineLottery(): Boolean {
        if (activity is HomeActivity) {
            if ((activity as HomeActivity).currentPosition != 0) {
                return false
            }
        }
        if (!SpUtils.getBoolean("is_start_app_show_nine_lottery", false)
            && AppConfigHelper.appConfig.isZfbcxjdj_switch
            && ActivityStackManager.getInstance().getTopActivity() is HomeActivity
        ) {
            if (!isPfhbShownFlag) {
                // If the floating dialog has not run yet, the home flow is parked here for
                // onVisible to resume.
                flowPending = true
            }
            showNineLotteryDialog()
            return true
        }
        return false
    }

    //首次进入时先尝试展示插屏，否则刷新签到数据
    private fun tryShowGuideOnce(): Boolean {
        // guideChecked limits the interstitial attempt to one per fragment instance. The first
        // call sets it and returns true if the interstitial shows. That ad's close or failure
        // callback calls this again while isPfhbShownFlag is false, and the second call goes
        // straight to postRefreshHome. When the new-user red packet is showing or no ad qualifies,
        // the first call refreshes at once.
        if (!guideChecked) {
            guideChecked = true
            if (!GuideHomeHelper.isNewUserRedShowing() && showHomeInterstitial()) {
                return true
            }
        }
        postRefreshHome()
        return false
    }

    /**
     * Lucky-gold result dialog; it is skipped when the page is destroyed or allowShowDialog2
     * throttles, and otherwise queued with the qpgg value for the dialog.
     */
    private fun showShouQiGoldDialog(gold: String, qpgg: String, type: String, did: String, userGold: Int) {
        if (isPageDestroyed()) return
        if (ClickUtil.allowShowDialog2()) {
            val dialog = ShowGoldDialogFragment.newInstance()
            dialog.setShouQiGoldData(gold, RefreshHomeEvent.POSITION_HOME_MAIN, type, qpgg, did, userGold)
            addDialogToFifoShow(dialog)
        }
    }

    /**
     * Floating red-packet request, reached from a TaskContinueEvent at POSITION_FLOAT_HB; the
     * model is made once, and a success shows its gold through the queued ShowGoldDialogFragment.
     */
    private fun requestFloatingHb() {
        if (floatHbModel == null) {
            floatHbModel = FloatingHbModel(object : GoldListener {
                override fun onGoldFail(errMsg: String) {
                    if (isPageDestroyed()) {
                        return
                    }
                    LogUtils.i(TAG, "FloatingHbModel errMsg = $errMsg")
                }

                override fun onGoldSuccess(goldBean: GoldBean, msg: String) {
                    if (isPageDestroyed()) {
                        return
                    }
                    val gold = goldBean.gold
                    showShowGoldDialog("" + gold, did = goldBean.did, userGold = goldBean.user_gold)
                }
            })
        }
        floatHbModel!!.request()
    }

    //展示插屏广告，结束后执行回调
    private fun showInterAdWithCallback(callback: Runnable) {
        // With no presenter or a destroyed page, the callback is dropped. onAdShow stores today's
        // date under KEY_STEP_CHAPING and clears KEY_STEP_CHAPING_FIRST, and both close and
        // failure run the callback.
        if (!isHomeDestroyed()) {
            if (homePowerInterAdPresenter != null) {
                homePowerInterAdPresenter!!.showAd(hostActivity!!, 1001)
                homePowerInterAdPresenter!!.setAdListener(object : InterAdListener {
                    override fun onAdClose() {
                        hasShownInterAd = true
                        StatisticsHelper.getInstance().onEvent(AppApplication.instance, "count_show_cp")
                        callback.run()
                    }

                    override fun onAdShow() {
                        val date = DateUtils.getCurrentDate()
                        SpUtils.putString("KEY_STEP_CHAPING", date)
                        SpUtils.putBoolean("KEY_STEP_CHAPING_FIRST", false)
                    }

                    override fun onAdFailed() {
                        callback.run()
                    }
                })
            }
        }
    }

    //提现成功后添加客服
    private fun showCustomerServiceDialog(wxHao: String) {
        // Needs both withdrawInfo.money and the cached home user info, otherwise nothing shows.
        // Dismissing the dialog finishes the host activity, and its confirm button goes to
        // openWeChat. The listeners are set after showDialog on the same instance.
        val userInfo = CacheHomeDataUtil.getHomeUserInfo()
        if (withdrawInfo != null) {
            if (withdrawInfo?.money != null && userInfo != null) {
                val dialog = AtmWithDrawAddKFDialogFragment.newInstance()
                if (!dialog.isShowing()) {
                    val nickname = userInfo.data?.nickname ?: ""
                    val fragmentManager = childFragmentManager
                    val info = withdrawInfo ?: return
                    dialog.showDialog(fragmentManager, TAG, MoneyFormatUtils.format(info.money.toString()), nickname, wxHao)
                }
                dialog.setDismissListener {
                    hostActivity?.finish()
                }
                dialog.setConfirmListener {
                    openWeChat()
                }
            }
        }
    }

    //弹窗关闭后的处理
    private fun onCloseGoldDialog() {
        // Runs from the dismiss listener of every queued dialog. Sign-in dialogs lead to the home
        // interstitial. Charging dialogs show a full-screen ad every cdljb_cqp_num rewards: with
        // 3, the 3rd and 6th close show one but the 4th does not. Dialogs flagged with showInterAd
        // 1 use scene 24001. Then the state resets and the queue moves on.
        val dialog = currentDialog
        if (dialog is ShowGoldDialogFragment) {
            if (dialog.getDialogPosition() == RefreshHomeEvent.POSITION_HOME_SIGN) {
                showHomeInterstitial()
            } else if (dialog.type == "首页充电赚金币") {
                val times = SpUtils.getInt(CDLJB_KEY, 0)
                val cqpNum = homePresenter?.getNewHomeStepView()?.userInfo?.data?.cdljb_cqp_num ?: 0
                // A cqpNum of 0 or a missing one turns the ad off, and the > 0 test also keeps the
                // modulo from dividing by zero.
                if (cqpNum > 0 && times % cqpNum == 0) {
                    showInterFullSingleAd(GoldEvent.POSITION_CHARGE_INTER_AD)
                }
            } else if (dialog.getShowInterAd() == "1") {
                showInterFullSingleAd(24001)
            } else if (dialog.getDialogPosition() == RefreshHomeEvent.POSITION_HOME_MAIN) {
                showGoldDialog = dialog
            }
        }
        // currentDialog is cleared before the queue call so that addDialogToFifoShow sees no
        // dialog on screen and polls the next one.
        HomeActivity.dialogShowState = 0
        currentDialog = null
        addDialogToFifoShow(null)
        LogUtils.d(TAG, "关闭弹窗监听")
        Log.d("GoldDialogFragment", "关闭弹窗监听")
    }

    /**
     * Waits 400 ms, then asks for the sign-in week with the last SignInEvent's home-flow flag; the
     * signInData observer opens the sign-in dialog and passes that flag on to
     * goHomeFlowAfterSignIn.
     */
    private fun postRefreshHome() {
        view?.postDelayed({
            homeViewModel.requestSignIn(signInResult?.isHomeFlow ?: false)
        }, 400L)
    }

    @SuppressLint("SetTextI18n")
    private fun showCaptchaDialog(msg: String?) {
        // Blocking dialog for risk level 2: it cannot be cancelled, and both its button and its
        // close icon exit the whole app. An empty msg falls back to a fixed text.
        val captchaDialog = CommonDialog(hostActivity, true)
        captchaDialog.setCancelable(false)
        captchaDialog.setCanceledOnTouchOutside(false)

        val view = View.inflate(hostActivity, R.layout.dialog_withdraw, null)
        val title: TextView = view.findViewById(R.id.title)
        val tvMsg: TextView = view.findViewById(R.id.tv_msg)
        val ivType: ImageView = view.findViewById(R.id.iv_type)
        val ivClose: ImageView = view.findViewById(R.id.closeIv)
        val three_bei_btn: Button = view.findViewById(R.id.three_bei_btn)
        title.visibility = View.VISIBLE
        title.text = "温馨提示"
        three_bei_btn.text = "退出App"
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        if (TextUtils.isEmpty(msg)) {
            tvMsg.text = "系统检测账号状态异常"
        } else {
            tvMsg.text = msg
        }
        ivType.setBackgroundResource(R.mipmap.tx_icon_remind)
        three_bei_btn.setBackgroundResource(R.drawable.bg_shape_896433_r30)
        three_bei_btn.setOnClickListener {
            captchaDialog.dismiss()
            ActivityStackManager.getInstance().exitApp(hostActivity)
        }
        ivClose.setOnClickListener {
            captchaDialog.dismiss()
            ActivityStackManager.getInstance().exitApp(hostActivity)
        }
        captchaDialog.setView(view)
        captchaDialog.show()
    }

    /**
     * Reward video for the charging reward, throttled by allowRewardVideo2. type and value travel
     * in the request params with no gold callback; the TaskContinueEvent handler has a
     * POSITION_CHARGE_REWARD branch that calls requestReward.
     */
    private fun showVideoAd(type: Int, value: String) {
        LogUtils.i(TAG, "--showVideoAd--调用激励视频")
        if (!ClickUtil.allowRewardVideo2()) return
        AppApplication.instance.setAdScene(0)
        val presenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
        val param = RewardAdRequest(requireActivity(), 5000)
        param.setParams(type, value, "")
        param.setGoldCallback(null)
        presenter.showAd(requireActivity(), param.build(), RewardAdListener(param))
    }

    /**
     * With READ_PHONE_STATE granted, it asks for a one-pass token: both strings non-empty go to
     * one-key login, anything else to message auth. Without the permission it asks for it with
     * code 1000, and onRequestPermissionsResult then requests the token whatever the grant result.
     */
    private fun yiDunVerifyPhone() {
        val permissions = ArrayList<String>()
        if (ContextCompat.checkSelfPermission(
                hostActivity!!,
                Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (permissions.size == 0) {
            OneKeyLoginHelper.getInstance().requestOnePassToken { token: String, accessToken: String ->
                if (token.isNotEmpty() && accessToken.isNotEmpty()) {
                    startOneKeyLogin(token, accessToken)
                } else {
                    startMessageAuth("", "")
                }
            }
        } else {
            requestPermissions(permissions.toTypedArray(), 1000)
        }
    }

    /**
     * Clears currentDialog when it is no longer showing, so a stale reference does not block the
     * queue. The GoldDialogFragment carries lastGold from onGoldEventEvent. The early return
     * covers both the shown and the throttled case; only a dead host reaches the final log.
     */
    private fun showGoldDialog(type: String, taskId: String, pkgName: String) {
        Log.e(TAG, "showGoldDialog isVisible = $isFragmentVisible")
        val activity: Activity? = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && isAdded) {
            //展示金币弹窗
            if (ClickUtil.allowShowRedPackDialog()) {
                if (currentDialog?.isShowing() != true) currentDialog = null
                val goldDialog = GoldDialogFragment.newInstance()
                goldDialog.setData(
                    type, lastGold, GoldEvent.POSITION_HOME_STEP, taskId, pkgName, RefreshHomeEvent.POSITION_HOME_MAIN,
                    "运动界面弹窗"
                )
                addDialogToFifoShow(goldDialog)
            }
            return
        }
        Log.e(TAG, "showGoldDialog return ")
    }

    /**
     * Moves only a running guide forward; with no guide or a destroyed page it does nothing. Most
     * failure and cancel paths of withdrawal and verification end here.
     */
    private fun postGuideEvent() {
        if (!isHomeDestroyed() && GuideMainUtils.isGuideRunning()) {
            EventBus.getDefault().post(NextGuideEvent(true))
        }
    }

    //统一处理插屏事件
    private fun showInterstitialAdAt(scene: Int) {
        // Uses !! on the presenter and the host, so callers must run after onCreateView; the
        // listener only counts a shown ad and sets hasShownInterAd.
        homePowerInterAdPresenter!!.showAd(hostActivity!!, scene)
        homePowerInterAdPresenter!!.setAdListener(object : InterAdListener {
            override fun onAdClose() {
                hasShownInterAd = true
                StatisticsHelper.getInstance().onEvent(AppApplication.instance, "count_show_cp")
            }

            override fun onAdShow() {
            }

            override fun onAdFailed() {
            }
        })
    }

    /**
     * 将弹窗添加到 FIFO 队列中，并尝试显示队列中的下一个弹窗
     */
    private fun addDialogToFifoShow(dialog: BaseDialogFragment?) {
        // A null argument only tries to move the queue on. Trace: A is showing while B and C are
        // offered and wait. A's dismiss runs onCloseGoldDialog, which clears currentDialog and
        // calls back here with null, so B is polled and shown, and C follows after B.
        if (dialog != null) {
            dialogQueue.offer(dialog)
            LogUtils.d(TAG, "加入队列 size = " + dialogQueue.size)
        }
        LogUtils.d(TAG, "addDialogToFifoShow currentDialog = $currentDialog isOnSaveStatus = $isOnSaveStatus")
        // 当前没有正在显示的弹窗且不在保存状态时，显示队列中的下一个弹窗
        val current = currentDialog
        if ((current == null || !current.isShowing()) && !isOnSaveStatus) {
            // poll returns null on an empty queue, which leaves currentDialog null.
            currentDialog = dialogQueue.poll()
            LogUtils.d(TAG, "读取队列 size = " + dialogQueue.size)
            val next = currentDialog
            if (next != null) {
                // Each dialog gets its dismiss listener just before it shows; that listener keeps
                // the chain moving.
                next.setDismissListener { onCloseGoldDialog() }
                if (next is GoldDialogFragment) {
                    LogUtils.d(TAG, "显示GoldDialogFragment弹窗")
                    // The three branches differ only in their log line: each sets
                    // HomeActivity.dialogShowState to 4 and shows on the child fragment manager
                    // under TAG.
                    HomeActivity.dialogShowState = 4
                    next.show(childFragmentManager, TAG)
                } else if (next is ShowGoldDialogFragment) {
                    LogUtils.d(TAG, "显示ShowGoldDialogFragment弹窗")
                    HomeActivity.dialogShowState = 4
                    next.show(childFragmentManager, TAG)
                } else {
                    LogUtils.d(TAG, "显示" + next.javaClass.simpleName + "弹窗")
                    HomeActivity.dialogShowState = 4
                    next.show(childFragmentManager, TAG)
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        // The popup is built once and cached in energyOverPopup. Its dialog callback calls
        // fetchSectionD; on success the popup is dismissed and the page reloaded, and a failure
        // does nothing.
        if (energyOverPopup == null) {
            val builder = DialogUtils.createPopupBuilder(activity!!)
            builder.Ặ(DeviceUtil.getScreenWidth(activity) - DensityUtils.dp2px(40))
            val dialog = EnergyOverDialog(activity!!) {
                ApiRequester().fetchSectionD(ResultCallbackAdapter<Any?>({ _ ->
                    energyOverPopup?.dismiss()
                    loadPageData(2)
                }, {}))
            }
            builder.ᴟ(dialog)
            energyOverPopup = dialog
        }
        energyOverPopup?.ᓒ()
    }

    /**
     * When DateUtils.isDayLimit(51) is false and the stored count has reached 2, the count is
     * reset and today's date saved. The dialog then opens after 400 ms, only if sjtx_switch is on
     * and the count is below 2. Its action opens the withdraw page with from_guide_random true.
     */
    internal fun showRandomTxDialog() {
        if (!DateUtils.isDayLimit(51) && SpUtils.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) >= 2) {
            SpUtils.putInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0)
            val date = DateUtils.getCurrentDate()
            SpUtils.putString("KEY_SHOW_RANDOM_TX", date)
        }
        val data = getUserInfo()?.data ?: return
        if (data.isSjtx_switch && SpUtils.getInt("SHOW_RANDOM_TX_DIALOG_COUNT", 0) < 2) {
            view?.postDelayed({
                GuideHomeHelper.getInstance(hostActivity).showRandomTxDialog {
                    launchWithdraw(true)
                }
            }, 400L)
        }
    }

    /**
     * Uses withdrawInfo for withdrawType 1 and recordTask for 2. Any other type gives an empty
     * captcha id, and an empty id means no captcha starts and no callback follows. A verify_mode
     * equal to MODE_CAPTCHA picks the visible captcha and anything else the no-sense mode; the
     * timeout is 10000 ms.
     */
    private fun showCaptcha() {
        AppApplication.instance.setSkipSplashAd(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    LogUtils.d(TAG, "Guide 8874 onClose 用户关闭验证码 ")
                    // onClose posts the guide event for every close type, including a successful
                    // verification.
                    postGuideEvent()
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        LogUtils.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        LogUtils.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        LogUtils.d(TAG, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    LogUtils.d(TAG, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    LogUtils.d(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    LogUtils.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate goes to verifyCaptcha with the matching captcha id, and
                    // a missing withdrawInfo or recordTask drops it. An empty validate refreshes
                    // the captcha.
                    if (!TextUtils.isEmpty(validate)) {
                        // 验证成功，validate提交给服务器做二次校验
                        LogUtils.d(TAG, "YiDunVerify 验证成功 ")
                        if (withdrawType == 1) {
                            if (withdrawInfo == null) {
                                return
                            }
                            homePresenter?.verifyCaptcha(validate, withdrawInfo?.captcha_id.toString())
                        } else if (withdrawType == 2) {
                            if (recordTask == null) {
                                return
                            }
                            homePresenter?.verifyCaptcha(validate, recordTask?.captcha_id ?: "")
                        }
                    } else {
                        LogUtils.d(TAG, "YiDunVerify 验证失败 ")
                        homePresenter?.refreshCaptcha()
                    }
                }
            }
        }

        val captchaId: String? = when (withdrawType) {
            1 -> withdrawInfo?.captcha_id
            2 -> recordTask?.captcha_id
            else -> ""
        }

        val isModeCaptcha = when (withdrawType) {
            1 -> CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == withdrawInfo?.verify_mode
            2 -> CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == recordTask?.verify_mode
            else -> false
        }
        if (!TextUtils.isEmpty(captchaId)) {
            LogUtils.d(TAG, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            val configuration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(
                    if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA
                    else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                )
                .listener(captchaListener)
                .timeout(10000L)
                .debug(AppApplication.instance.isDebug())
                .build(hostActivity)
            Captcha.getInstance().init(configuration).validate()
        }
    }

    /**
     * A null action becomes a no-op. KEY_CHARGE_REWARD_HINT is set false before showing, so
     * goHomeFlowAfterSignIn, which reads it with default true, offers the hint at most once. The
     * charge button path arrives here with a null action.
     */
    private fun showChargeRewardHint(finishAction: Runnable?) {
        var action = finishAction
        val activity: Activity? = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && isAdded) {
            if (action == null) {
                action = Runnable { }
            }
            if (ClickUtil.allowShowDialog()) {
                SpUtils.putBoolean("KEY_CHARGE_REWARD_HINT", false)
                val builder = XPopup.Builder(hostActivity)
                builder.จ(false)
                builder.ሼ(false)
                builder.ᛱ(true)
                builder.ଘ(false)
                builder.ᯁ(false)
                builder.ᜡ(false)
                builder.Ặ(DeviceUtil.getScreenWidth(hostActivity))
                val popupView: BasePopupView = ChargeRewardHintDialog(hostActivity!!, action)
                builder.ᴟ(popupView)
                popupView.ᓒ()
            }
        }
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo(): NewHomeMainUserInfo? {
        // Null until onCreateView has built the presenter and the presenter's view has loaded user
        // info.
        return homePresenter?.getNewHomeStepView()?.userInfo
    }

    /**
     * Runs the withdraw chain: each gate returns, and its success callback re-enters here. txType
     * 0 needs Wx, 1 needs Zfb, and other non-zero types skip binding. Trace for txType 1 with Zfb
     * unbound and captcha required: requestBind runs, onBindZfbSuccess sets bind_ali and
     * re-enters, and showCaptcha runs. The YiDunVerifyEvent handler then clears is_verify_captcha
     * and re-enters, and the request goes out.
     */
    private fun showWithdrawInfo(info: HomeWithdrawMoneyInfo?) {
        if (info == null) {
            return
        }
        val txType = info.txType
        if (txType != 0) {
            if (txType == 1 && !info.isBind_ali) {
                AppApplication.instance.setSkipSplashAd(true)
                withdrawModel?.requestBind(BindZfbEvent.BindZfbScene.COMMON_WITHDRAW)
                return
            }
        } else if (!info.isBind_wx) {
            AppApplication.instance.setSkipSplashAd(true)
            bindPresenter?.startAuth("" + GoldEvent.POSITION_HOME_STEP)
            return
        }

        //是否需要验证码验证
        if (info.isIs_verify_captcha) {
            showCaptcha()
            return
        }

        //是否需要sdk 验证
        if (info.isIs_verify_phone) {
            yiDunVerifyPhone()
            return
        }

        withdrawSelectDialog?.dismiss()

        // The second argument is 1 for txType 0 and 2 for any other type.
        homePresenter?.requestWithdrawResult(info.money.toString(), if (info.txType == 0) "1" else "2")
    }

    /**
     * type defaults to the sport page label and a null isRewardAll becomes 0; the dialog is
     * skipped when the page is destroyed or allowShowDialog2 throttles.
     */
    private fun showShowGoldDialog(
        gold: String,
        type: String = "运动界面弹窗",
        did: String,
        taskTips: String = "",
        isRewardAll: Int? = 0,
        userGold: Int = 0
    ) {
        if (isPageDestroyed()) return
        if (ClickUtil.allowShowDialog2()) {
            val dialog = ShowGoldDialogFragment.newInstance()
            dialog.setGoldData(
                gold, RefreshHomeEvent.POSITION_HOME_MAIN, false, type, did, taskTips,
                isRewardAll ?: 0, userGold
            )
            addDialogToFifoShow(dialog)
        }
    }

    /**
     * Decides the binding for a daily task withdrawal. With neither bound, money below 0.3 asks
     * for Zfb, else Wx, and the bind success re-enters. With Zfb unbound but Wx bound, below 0.3
     * binds Zfb with state 2, else state 1 goes on. Zfb bound, or a null flag, gives state 2.
     * Example: 0.2 with nothing bound binds Zfb, 0.5 binds Wx.
     */
    private fun showRecordTask(recordTask: HomeTask.DataBean.ListBean?) {
        if (recordTask == null) {
            return
        }
        // Reset on every pass so that a re-entry after binding works out the route again.
        recordTaskState = -1
        val bindAli = getUserInfo()?.data?.isBind_ali
        val bindWx = getUserInfo()?.data?.isBind_wx
        val money = recordTask.money
        Log.d(TAG, "day withdraw onRecordTask 111   $bindAli  $bindWx  $money  " + Gson().toJson(recordTask))
        if (bindAli == false && bindWx == false) {
            AppApplication.instance.setSkipSplashAd(true)
            if (money < 0.3) {
                withdrawModel?.requestBind(BindZfbEvent.BindZfbScene.COMMON_WITHDRAW)
            } else {
                bindPresenter?.startAuth(GoldEvent.POSITION_TASK_WITHDRAW.toString())
            }
            return
        }

        if (bindAli == false) {
            if (money < 0.3) {
                recordTaskState = 2
                AppApplication.instance.setSkipSplashAd(true)
                withdrawModel?.requestBind(BindZfbEvent.BindZfbScene.COMMON_WITHDRAW)
                return
            }
            recordTaskState = 1
            if (getUserInfo()?.data?.isBind_wx == false) {
                AppApplication.instance.setSkipSplashAd(true)
                bindPresenter?.startAuth(GoldEvent.POSITION_TASK_WITHDRAW.toString())
                return
            }
        } else {
            recordTaskState = 2
        }

        Log.d(TAG, "day withdraw onRecordTask 101010   $bindAli  $bindWx  $money")

        //是否需要sdk 验证
        if (recordTask.is_verify_phone) {
            yiDunVerifyPhone()
            return
        }
        // The captcha flag is left to onWithdrawResultAfter, which checks it before the second pay
        // step; ruleId is kept here for that step.
        ruleId = recordTask.rule_id
        Log.d("每次任务提现", "$recordTaskState  $taskWithdrawStep  $ruleId  ${recordTask.money}")
        homePresenter?.requestPay(
            recordTaskState.toString(),
            taskWithdrawStep.toString(),
            ruleId.toString(),
            recordTask.money.toString()
        )
    }

    //展示首页浮窗，没有浮窗图标时直接回调
    private fun showFloatHome(callback: ((Boolean) -> Unit)? = null) {
        // isPfhbShownFlag turns true the first time this runs its callback path. Without an icon
        // the callback runs at once with !isPfhbShownFlag and the flag is then set, so only the
        // first call passes true. With an icon, the dialog's dismiss does the same unless
        // clickFloatHb marked a click; then it reloads the page and clears the mark. In every case
        // it then checks the nine lottery.
        val pfhbIcon = homePresenter?.getNewHomeStepView()?.userInfo?.data?.pfhb_icon
        Log.e("首页", "pfhbIcon:$pfhbIcon")
        if (TextUtils.isEmpty(pfhbIcon)) {
            callback?.invoke(!isPfhbShownFlag)
            isPfhbShownFlag = true
            return
        }
        val dialog = HomeFloatDialogFragment.newInstance()
        dialog.setDismissListener(object : Task {
            override fun execute() {
                if (!isFloatHbClicked()) {
                    callback?.invoke(!isPfhbShownFlag)
                    isPfhbShownFlag = true
                } else {
                    homePresenter?.loadPageData()
                    floatHbClicked = false
                }
                checkNineLottery()
            }
        })
        // Shown with the parent fragment manager, outside dialogQueue, so the queue neither waits
        // for it nor holds it back.
        dialog.showDialog(requireFragmentManager())
    }

    /**
     * bmCgStatus 1 opens the limited activity dialog, whose result moves the guide on. Any other
     * status sets KEY_WALK_HOME_SHOW_GUIDE, then moves a running guide on or tries the home
     * interstitial.
     */
    private fun checkGuideFlow() {
        if (AppConfigHelper.appConfig?.userData?.bmCgStatus == 1) {
            val activity = hostActivity
            if (activity != null) {
                GuideHomeHelper.getInstance(activity).showLimitedActivityDialog(guideResultLauncher)
            }
        } else {
            SpUtils.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
            if (GuideMainUtils.isGuideRunning()) {
                EventBus.getDefault().post(NextGuideEvent(true))
            } else {
                showHomeInterstitial()
            }
        }
    }

    /**
     * Full-screen single ad at the given scene; skipped when there is no host or ActivityUtils
     * reports it not alive.
     */
    private fun showInterFullSingleAd(scene: Int) {
        val activity = hostActivity ?: return
        if (!ActivityUtils.isAlive(activity)) {
            return
        }
        AppApplication.instance.setAdScene(0)
        InterFullSinglePresenter.getInstance(activity).showAd(scene, activity)
    }

    private fun isHomeDestroyed(): Boolean {
        return isPageDestroyed()
    }

    /**
     * Throttled by allowShowLotteryVideo; checkNineLottery still reports true when this returns
     * early.
     */
    private fun showNineLotteryDialog() {
        if (!ClickUtil.allowShowLotteryVideo()) {
            return
        }
        val builder = XPopup.Builder(activity)
        builder.ሼ(false)
        builder.ᜡ(false)
        val popupView: BasePopupView = NineLotteryAnimDialog(requireActivity())
        builder.ᴟ(popupView)
        popupView.ᓒ()
    }

    /**
     * 处理零门槛红包领取结果展示
     */
    private fun showNineLotteryAt(goldBean: GoldBean, type: String) {
        // The 零门槛红包领取 type skips the allowShowDialog2 throttle; the dialog's withdraw button calls
        // withdraw().
        if (isPageDestroyed()) return
        if (ClickUtil.allowShowDialog2() || type == "零门槛红包领取") {
            val resultDialog = NewLmkGoldResultDialogFragment.newInstance()
            resultDialog.setData(goldBean, RefreshHomeEvent.POSITION_HOME_MAIN, type)
            resultDialog.setOnWithdrawListener { withdraw() }
            addDialogToFifoShow(resultDialog)
        }
    }

    /**
     * The nine lottery cuts in before everything else. For a home flow, the flags on signInResult
     * and on the view model's bean are cleared first so later refreshes do not rerun it. Then the
     * floating dialog's first callback may show the charge hint, which ends in the home
     * interstitial. A null or false isHomeFlow does nothing more.
     */
    internal fun goHomeFlowAfterSignIn(isHomeFlow: Boolean?) {
        Log.e("HomeFlow", "isHomeFlow:$isHomeFlow")
        //零门槛红包优先处理
        if (checkNineLottery()) {
            return
        }

        if (isHomeFlow == true) {
            signInResult?.setHomeFlow(false)
            val data: SignInDataHomeBean? = homeViewModel.signInData.value
            data?.setHomeFlow(false)

            showFloatHome { isShow ->
                if (isShow && SpUtils.getBoolean("KEY_CHARGE_REWARD_HINT", true)) {
                    showChargeRewardHint {
                        showHomeInterstitial()
                    }
                }
            }
        }
    }

    /**
     * The result comes back to withdrawResultLauncher from onCreate: code 3 moves the guide on or
     * shows the interstitial, and any other code goes to checkGuideFlow.
     */
    internal fun launchWithdraw(fromRandom: Boolean) {
        val intent = Intent(hostActivity, AtmWithDrawActivity::class.java)
        intent.putExtra("from_guide", true)
        intent.putExtra("from_guide_random", fromRandom)
        withdrawResultLauncher?.launch(intent)
        GuideMainUtils.setCanShowGuide(true)
    }

    /**
     * Shown only when not already showing, storing today's date under KEY_STEP_TX_DIALOG. The
     * select listener is set on every call. Type 0 opens the random withdraw dialog. Type 1 uses
     * withdrawType 3 and either treats Wx as bound or starts Wx auth. Other types do nothing.
     */
    private fun showTxGuideDialog() {
        if (ClickUtil.allowShowDialog3()) {
            if (txGuideDialog == null) {
                txGuideDialog = TxGuideDialogFragment.newInstance()
            }
            if (!txGuideDialog!!.isShowing()) {
                LogUtils.d("NewUserToAds ", "---提现引导弹窗---")
                val txGuideDate = DateUtils.getCurrentDate()
                SpUtils.putString("KEY_STEP_TX_DIALOG", txGuideDate)
                txGuideDialog!!.show(childFragmentManager, "TxGuideDialog")
                StatisticsHelper.getInstance().onEvent(AppApplication.instance, "count_show_tx_yd")
            }

            txGuideDialog!!.setOnSelectListener { type: Int ->
                if (type != 0) {
                    if (type == 1) {
                        if (AppConfigHelper.appConfig.userData?.isBind_wx == true) {
                            withdrawType = 3
                            // Calling the bind-success path directly lets a user who is already
                            // bound go straight on to launchWithdraw.
                            onBindWxSuccess(null)
                        } else {
                            val presenter = bindPresenter
                            if (presenter != null) {
                                withdrawType = 3
                                presenter.startAuth("" + GoldEvent.POSITION_HOME_STEP)
                            }
                        }
                    }
                } else {
                    showRandomTxDialog()
                }
            }
        }
    }

    /**
     * 运动界面红包
     */
    private fun showYunDongRedDialog(taskId: String, position: Int) {
        // POSITION_MONEY_RED uses the zero-threshold dialog and every other position the sport red
        // dialog. Both are cached and shown only when not already showing; the sport dialog's
        // first creation shows it at once.
        if (isPageDestroyed()) return
        if (ClickUtil.allowShowRedPackDialog()) {
            if (YunDongEvent.POSITION_MONEY_RED == position) {
                if (lmkHongbaoDialog == null) {
                    lmkHongbaoDialog = NewLmkHongbaoDialogFragment.newInstance()
                }
                val dialog = lmkHongbaoDialog
                if (dialog != null && !dialog.isShowing()) {
                    dialog.showDialog(childFragmentManager, "NewLmkHongbaoDialogFragment", taskId, position)
                }
            } else {
                val dialog = yunDongRedDialog
                if (dialog == null) {
                    yunDongRedDialog = NewYunDongRedDialogFragment.newInstance()
                    yunDongRedDialog?.showWithTask(childFragmentManager, "YunDongRedDialogFragment", taskId, position)
                } else if (!dialog.isShowing()) {
                    dialog.showWithTask(childFragmentManager, "YunDongRedDialogFragment", taskId, position)
                }
            }
        }
    }

    /**
     * The dialog is cached; a second event while it is added to the manager changes nothing except
     * the listener, which is set to this fragment on every pass.
     */
    private fun showCountDownDialog(residueTime: Long, type: String) {
        val activity: Activity? = hostActivity
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && isAdded
            && ClickUtil.allowShowDialog()
        ) {
            val dialog = countDownDialog
            if (dialog == null) {
                countDownDialog = CountDownDialogFragment.newInstance()
                countDownDialog?.showDialog(childFragmentManager, "CountDownFragment", residueTime, type)
            } else if (!dialog.isDialogAdded()) {
                dialog.showDialog(childFragmentManager, "CountDownFragment", residueTime, type)
            }
            countDownDialog!!.setListener(this)
        }
    }

    //各页面返回首页时按配置展示插屏
    private fun onHbyBackAdChanged(isBack: Boolean) {
        // Switch 1 limits the scene 10174 ad to once a day: a stamp from today skips it, and any
        // other switch value shows it on every back. Example: with switch 1 and yesterday's stamp
        // the ad shows and the stamp is renewed; later the same day it is skipped. A null
        // ad_cddn_list or a false value shows nothing.
        if (isHomeDestroyed()) {
            return
        }
        val lastTime = SpUtils.getLong("hbyFragmentBackAd", 0L)
        val adCddnList = AppConfigHelper.appConfig.ad_cddn_list
        if (adCddnList != null) {
            val adSwitch = adCddnList.cddn_ad_cxshbyymfhsy
            if (isBack && !(adSwitch == 1 && lastTime != 0L && TimeUtils.isToday(lastTime))) {
                SpUtils.putLong("hbyFragmentBackAd", System.currentTimeMillis())
                showInterstitialAdAt(10174)
            }
        }
    }

    /**
     * Same rule as onHbyBackAdChanged, with its own stamp key and config switch and scene 10173.
     */
    private fun onXjcjBack(isBack: Boolean) {
        if (isHomeDestroyed()) {
            return
        }
        val lastTime = SpUtils.getLong("xjcjFragmentBackAd", 0L)
        val adCddnList = AppConfigHelper.appConfig.ad_cddn_list
        if (adCddnList != null) {
            val adSwitch = adCddnList.cddn_ad_ccxjdjymfhcdy
            if (isBack && !(adSwitch == 1 && lastTime != 0L && TimeUtils.isToday(lastTime))) {
                SpUtils.putLong("xjcjFragmentBackAd", System.currentTimeMillis())
                showInterstitialAdAt(10173)
            }
        }
    }

    /**
     * Same rule as onHbyBackAdChanged, with its own stamp key and config switch and scene 10172.
     */
    private fun onHbqBack(isBack: Boolean) {
        if (isHomeDestroyed()) {
            return
        }
        val lastTime = SpUtils.getLong("hbqFragmentBackAd", 0L)
        val adCddnList = AppConfigHelper.appConfig.ad_cddn_list
        if (adCddnList != null) {
            val adSwitch = adCddnList.cddn_ad_ctchbqfhcdy
            if (isBack && !(adSwitch == 1 && lastTime != 0L && TimeUtils.isToday(lastTime))) {
                SpUtils.putLong("hbqFragmentBackAd", System.currentTimeMillis())
                showInterstitialAdAt(10172)
            }
        }
    }

    /**
     * Same rule as onHbyBackAdChanged, with its own stamp key and config switch and scene 10175.
     */
    private fun onTtBack(isBack: Boolean) {
        if (isHomeDestroyed()) {
            return
        }
        val lastTime = SpUtils.getLong("ttchbFragmentBackAd", 0L)
        val adCddnList = AppConfigHelper.appConfig.ad_cddn_list
        if (adCddnList != null) {
            val adSwitch = adCddnList.cddn_ad_cttchbymfhsy
            if (isBack && !(adSwitch == 1 && lastTime != 0L && TimeUtils.isToday(lastTime))) {
                SpUtils.putLong("ttchbFragmentBackAd", System.currentTimeMillis())
                showInterstitialAdAt(10175)
            }
        }
    }

    /**
     * Called from onCreate with the fragment as lifecycle owner, so the observer lives as long as
     * the fragment, not as long as its view.
     */
    private fun initObserver() {
        homeViewModel.signInData.observe(this) { bean ->
            if (!isPageDestroyed() && bean != null) {
                // The observer uses the fragment's lifecycle and ignores null beans and beans that
                // arrive after the page is destroyed. The bean is kept for the exchange after the sign-in's video.
                signInData = bean
                signInHelper.showSignInDialog(hostActivity, this, bean) {
                    goHomeFlowAfterSignIn(bean.homeFlow)
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawSuccessDialog(result: WithdrawResult?) {
        // The dismiss callback posts the guide event only in withdraw-guide mode, while the
        // dialog's own action posts it every time.
        val builder = DialogUtils.createPopupBuilder(activity!!)
        builder.Ặ(DeviceUtil.getScreenWidth(activity) - DensityUtils.dp2px(40))
        builder.ᐍ(object : PopupDismissCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                if (AppApplication.instance.isWithdrawGuide()) {
                    postGuideEvent()
                }
            }
        })
        val popupView: BasePopupView = TaskWithdrawSuccessDialog(activity!!, result) {
            postGuideEvent()
        }
        builder.ᴟ(popupView)
        popupView.ᓒ()
    }

    //打开微信
    private fun openWeChat() {
        // A null launch intent for com.tencent.mm, or an ActivityNotFoundException, shows the
        // install toast; other exceptions are only printed. count_share is tracked in every case,
        // whether or not anything launched.
        if (hostActivity == null) {
            return
        }
        try {
            AppApplication.instance.setSkipSplashAd(true)
            val activity: Activity = hostActivity!!
            val intent = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
            if (intent == null) {
                ToastHelper.showToast("检查到您手机没有安装微信，请安装后使用该功能")
            } else {
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            ToastHelper.showToast("检查到您手机没有安装微信，请安装后使用该功能")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        StatisticsHelper.getInstance().onEvent(hostActivity, "count_share")
    }

    /**
     * Claims the sign-in reward at most once per stored signInData: type 1 comes from
     * ContinueEvent 1051 and type 2 from the sign-in TaskContinueEvent. With no presenter, the
     * data stays for a later try.
     */
    private fun resumeSignIn(type: Int) {
        if (signInData != null) {
            val presenter = homePresenter
            if (presenter != null) {
                presenter.requestSignReward(type)
                signInData = null
            }
        }
    }

    /**
     * 处理金币弹窗关闭事件
     */
    private fun handleGoldClose() {
        // Branches on the stored event's type; any other type, or no stored event, does nothing.
        // KEY_EX_TX_HONG_BAO_TIME is shared by the step and zero-threshold branches, so whichever
        // writes it first blocks the other for the rest of the day.
        val type = goldCloseEvent?.type ?: return
        when (type) {
            "金币领取" -> {
                if (goldCloseEvent?.result == true) {
                    LogUtils.d("GoldCloseEvent", "金币领取")
                    if (getUserInfo()?.data?.isFirst_tx_switch == true) {
                        // A stamp of -1 or 0, or one not from today, lets the withdraw guide show,
                        // so it appears at most once a day.
                        val time = SpUtils.getLong("KEY_TX_GUIDE_TIME", -1L)
                        if (time <= 0L || !TimeUtils.isToday(time)) {
                            SpUtils.putLong("KEY_TX_GUIDE_TIME", System.currentTimeMillis())
                            showTxGuideDialog()
                        }
                    }
                } else {
                    // Switch 1 shows the ad on even failure counts, switch 2 on every failure, and
                    // any other value never.
                    goldCloseCount++
                    when (AppConfigHelper.appConfig.ad_cddn_list?.cddn_ad_gbcdymljbtc) {
                        1 -> {
                            if (goldCloseCount % 2 == 0) {
                                showInterstitialAdAt(10171)
                            }
                        }

                        2 -> {
                            showInterstitialAdAt(10171)
                        }
                    }
                }
            }

            "计步领取" -> {
                LogUtils.d("GoldCloseEvent", "计步领取")
                // Success outside a running guide may open the random withdraw dialog, once a day
                // and only when sjtx_switch is on; every other case posts the main guide event.
                if (goldCloseEvent?.result == true && !GuideMainUtils.isGuideRunning()) {
                    if (getUserInfo()?.data?.isSjtx_switch == true) {
                        val time = SpUtils.getLong("KEY_EX_TX_HONG_BAO_TIME", -1L)
                        if (time <= 0L || !TimeUtils.isToday(time)) {
                            SpUtils.putLong("KEY_EX_TX_HONG_BAO_TIME", System.currentTimeMillis())
                            showRandomTxDialog()
                        }
                    }
                } else {
                    EventBus.getDefault().post(MainGuideEvent(0, "计步领取"))
                }
            }

            "零门槛红包领取" -> {
                if (goldCloseEvent?.result == true) {
                    LogUtils.d("引导GoldCloseEvent22", "零门槛红包领取")
                    val clickTime = SpUtils.getLong("KEY_EX_TX_HONG_BAO_TIME", -1L)
                    // Both results first try the BaiYuan list, once a day, when the user has
                    // neither joined nor finished it and no guide is running; that path returns
                    // before any guide event is posted.
                    if (getUserInfo()?.data?.isBaiyuan_is_join != true) {
                        if (getUserInfo()?.data?.isBaiyuan_is_finish != true && !GuideMainUtils.isGuideRunning()
                            && (clickTime <= 0L || !TimeUtils.isToday(clickTime))
                        ) {
                            SpUtils.putLong("KEY_EX_TX_HONG_BAO_TIME", System.currentTimeMillis())
                            homePresenter?.loadBaiYuanList()
                            return
                        }
                    }
                    Log.d("Guide 11", "")
                    EventBus.getDefault().post(NextGuideEvent(true))
                } else {
                    val clickTime = SpUtils.getLong("KEY_EX_TX_HONG_BAO_TIME", -1L)
                    if (getUserInfo()?.data?.isBaiyuan_is_join != true) {
                        if (getUserInfo()?.data?.isBaiyuan_is_finish != true && !GuideMainUtils.isGuideRunning()
                            && (clickTime <= 0L || !TimeUtils.isToday(clickTime))
                        ) {
                            Log.d("Guide 55", "")
                            SpUtils.putLong("KEY_EX_TX_HONG_BAO_TIME", System.currentTimeMillis())
                            homePresenter?.loadBaiYuanList()
                            return
                        }
                    }
                    Log.d("Guide 22", "")
                    EventBus.getDefault().post(MainGuideEvent(0, "零门槛红包领取"))
                }
            }
        }
    }

    @SingleClick
    override fun clickFloatHb() {
        // The click is marked before the floating dialog opens, so its dismiss reloads the data
        // instead of continuing the home flow.
        floatHbClicked = true
        showFloatHome()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("UseRequireInsteadOfGet")
    fun onBackHomeShowCpEvent(event: BackHomeShowCpEvent?) {
        // AdFrequencyLimiter with the hbygbhbcp key gates the scene 1017 ad before the event is
        // even read.
        if (isPageDestroyed()) {
            return
        }
        if (!AdFrequencyLimiter.shouldShowAd("hbygbhbcp")) {
            return
        }
        if (event != null && event.isShow && activity != null) {
            val presenter = InterFullSinglePresenter.getInstance(activity!!)
            presenter.showAd(1017, activity!!)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBaiYuanTKEvent(event: BaiYuanTKEvent?) {
        // Each event with data shows the dialog and flips lastBackTime: the first stamps the
        // current time, the next resets it to -1, the third stamps again.
        if (event != null && event.data != null) {
            showBaiYuanDialog(event.data!!)
            if (lastBackTime <= -1L) {
                lastBackTime = System.currentTimeMillis()
            } else {
                lastBackTime = -1L
            }
        }
    }

    /**
     * 处理绑定事件，传递绑定成功信息到对应位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        // An empty code is ignored. Codes for HongBaoTxPresenter go to its submitSmsCode. Codes
        // for the home step or task withdraw positions go to the Wx bind presenter's
        // requestAccessToken; that presenter was built with this fragment as its listener.
        if (isPageDestroyed()) {
            return
        }
        if (event != null && !TextUtils.isEmpty(event.code)) {
            if (TextUtils.equals("HongBaoTxPresenter", event.position)) {
                hongBaoTxPresenter?.submitSmsCode(event.code)
            } else if (TextUtils.equals(event.position, GoldEvent.POSITION_HOME_STEP.toString())
                || TextUtils.equals(event.position, GoldEvent.POSITION_TASK_WITHDRAW.toString())
            ) {
                bindPresenter?.requestAccessToken(event.code)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindZfb(event: BindZfbEvent?) {
        if (isPageDestroyed()) {
            return
        }
        // Any Zfb binding arms the nine lottery check; the three withdraw scenes disarm it so the
        // config answer after the bind does not interrupt the withdrawal.
        nineLotteryState = 1
        canShowNineLottery = true
        val scene = event?.scene
        if (scene == BindZfbEvent.BindZfbScene.RED_ENVELOPE_WITHDRAW
            || scene == BindZfbEvent.BindZfbScene.COMMON_WITHDRAW
            || scene == BindZfbEvent.BindZfbScene.SIGN_IN_WITHDRAW
        ) {
            canShowNineLottery = false
        }
        LogUtils.d(TAG, "can_show_nine_lottery111  $nineLotteryState  $canShowNineLottery  ${event?.scene}")
        nineLotteryHelper?.requestConfig()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalendarRemindSubsidyEvent(event: CalendarRemindSubsidyEvent?) {
        // Any non-null calendar reminder event reloads the gold info.
        if (event != null) {
            homePresenter?.loadGoldInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseMessageAuthEvent(event: CloseMessageAuthEvent?) {
        if (isHomeDestroyed()) return
        // Closing message auth moves the guide on.
        if (event != null && event.isClose) {
            postGuideEvent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // Only continue type 1051, while a sign-in reward is still pending, claims it, as type 1.
        if (event != null && signInData != null && event.type == 1051) {
            resumeSignIn(1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        nineLotteryHelper = AppConfigHelper(this)
        initObserver()
        canShowNineLottery = true
        view?.postDelayed({ initStatusBar() }, 2000L)
        // Registered until onDestroy, so handlers can run while the view is gone; that is why most
        // of them check isPageDestroyed or isHomeDestroyed first.
        EventBus.getDefault().register(this)

        // Launchers are registered in onCreate because registerForActivityResult has to be called
        // before the fragment is started.
        withdrawResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == 3) {
                    SpUtils.putBoolean("KEY_WALK_HOME_SHOW_GUIDE", true)
                    if (GuideMainUtils.isGuideRunning()) {
                        EventBus.getDefault().post(NextGuideEvent(true))
                    } else {
                        showHomeInterstitial()
                    }
                } else {
                    checkGuideFlow()
                }
            }

        guideResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (GuideMainUtils.isGuideRunning()) {
                    EventBus.getDefault().post(NextGuideEvent(true))
                }
            }

        // The grant result is not read: verifyPhone runs after the system dialog either way.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
                hongBaoTxPresenter?.verifyPhone()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns null when there is no activity, leaving the presenters and hostActivity unset.
        // Otherwise the presenters get this fragment as their listener, and the presenter's step
        // view is added into fragment_root.
        val fragmentActivity = activity
        hostActivity = fragmentActivity
        var homeContainer: View? = null
        if (fragmentActivity != null) {
            val view = inflater.inflate(R.layout.home_main_fragment, container, false)
            val containerLayout = view.findViewById<FrameLayout>(R.id.fragment_root)
            signInHelper.registerPermissionLaunchers(fragmentActivity, this)
            randomTxHelper.initPermission(fragmentActivity, this)
            homePresenter = HomeStepPresenter(fragmentActivity, this, this, this)
            bindPresenter = WechatBindPresenter(fragmentActivity, this)
            withdrawModel = ZfbAuthPresenter(fragmentActivity, this)
            homePresenter?.setTimerCallback(this)
            // The charging reward's state, once the presenter exists (onCreate runs before it is made).
            homePresenter?.changeStatus()

            LogUtils.i("HomeStepView", "onCreateView--")
            // Restores the presenter's state from the saved bundle before the step view is taken
            // from it.
            homePresenter!!.onRestoreState(savedInstanceState)
            // The quick-login init callback opens message auth with empty tokens.
            OneKeyLoginHelper.getInstance().initQuickLogin(hostActivity!!) {
                startMessageAuth("", "")
            }

            homeContainer = homePresenter?.getStepView()
            if (homeContainer != null) {
                containerLayout.addView(homeContainer)
            }
            // The only place the interstitial presenter is set; the ad methods that use !! on it
            // need the view to have been created.
            homePowerInterAdPresenter = InterAdPresenter.getInstance(fragmentActivity)
            return view
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
        homePresenter?.showStepLoading()
        GuideHomeHelper.getInstance(hostActivity).release()
        randomTxHelper.unregister()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTaskClick(eventTaskClick: EventTaskClick?) {
        // Trace for the charging button. With reward gold left and is_reward_all 1, config 1 or 2
        // plays a video with value 1 and other values request the reward at once. Without
        // is_reward_all 1, only config 1 plays a video, with value 0. With no reward gold left,
        // the charge hint opens.
        if (isPageVisible() && eventTaskClick != null && "power_reward_btn" == eventTaskClick.type) {
            if (!ClickUtil.allowChargeRewardAd()) {
                return
            }
            if (HomeStepPresenter.hasRewardGold()) {
                if (eventTaskClick.is_reward_all == 1) {
                    if (AppConfigHelper.appConfig.isCdjl_video_ad() != 2 && AppConfigHelper.appConfig.isCdjl_video_ad() != 1) {
                        homePresenter?.requestReward("1")
                    } else {
                        showVideoAd(GoldEvent.POSITION_CHARGE_REWARD, "1")
                    }
                } else if (AppConfigHelper.appConfig.isCdjl_video_ad() == 1) {
                    showVideoAd(GoldEvent.POSITION_CHARGE_REWARD, "0")
                } else {
                    homePresenter?.requestReward("0")
                }
            } else {
                showChargeRewardHint(null)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldCloseEvent(event: GoldCloseEvent?) {
        // A failed result goes straight to handleGoldClose. A success posts the HOME_ALL gold
        // animation, and only its tap, through an interstitial, runs handleGoldClose on the stored
        // event.
        if (event == null) return
        goldCloseEvent = event
        Log.d(
            "Guide  44",
            Gson().toJson(event) + "  " + getUserInfo()?.data?.isBaiyuan_is_join + "  " +
                    getUserInfo()?.data?.isBaiyuan_is_finish + "   " + GuideMainUtils.isGuideRunning()
        )
        if (!event.result) {
            handleGoldClose()
        } else {
            Log.e("666666", "关闭金币结果弹窗-展示金币动画-111")
            EventBus.getDefault().post(ShowHomeGoldAnimEvent(true, (event.gold ?: 0).toString(), GoldSource.HOME_ALL))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldEventEvent(event: GoldEvent?) {
        if (event != null) {
            // Zero-threshold gold with a did is posted again as a double event, which
            // onLmkHongBaoDoubleEvent hands to bindDid.
            if (event.position == GoldEvent.POSITION_LMK_HONG_BAO && !TextUtils.isEmpty(event.did)) {
                EventBus.getDefault().post(LmkHongBaoDoubleEvent(event.did))
            }
            if (event.isShowDialog && (event.position == GoldEvent.POSITION_HOME_STEP || event.position == GoldEvent.POSITION_HOME_GOLD)) {
                if ("index_videoInstall" != goldType) {
                    goldType = event.type
                    lastGold = event.gold
                }
                val taskId = lastTaskId
                // An ad event with a pending task id completes that task instead of showing the
                // gold dialog.
                if ("ad" == event.type && taskId != null && !TextUtils.isEmpty(taskId)) {
                    homePresenter?.completeTask(lastTaskId ?: "")
                } else {
                    showGoldDialog(event.type, event.taskId, event.pkgName)
                }
            }
            LogUtils.e(TAG, "onGoldEventEvent Position = ${event.position}")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        if (event == null) {
            return
        }
        // Only an END status with isNext moves the main guide on, tagged with the event's
        // position.
        if (event.status == HomeGuideEvent.Status.END && event.isNext) {
            EventBus.getDefault().post(MainGuideEvent(0, "引导流程" + event.position))
        }
    }

    /** The new user's dialogs are done (GuideHomeHelper.showNextDialog): the home's guide flow follows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideFinishEvent(event: com.garrilix.common.event.GuideFinishEvent?) {
        if (event != null && event.finish && !isPageDestroyed()) checkGuideFlow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeRandomDialog(event: HomeRandomDialogEvent?) {
        if (event == null) return
        // Null data or a destroyed page drops the event; after 400 ms the helper shows the dialog,
        // and its finish runs checkGuideFlow.
        if (event.data == null) {
            return
        }
        if (isHomeDestroyed()) {
            return
        }
        view?.postDelayed({
            randomTxHelper.showRandomTxDialog(hostActivity, this, event.data) { checkGuideFlow() }
        }, 400L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeRewardVideoTaskEvent(event: HomeRewardVideoTaskEvent?) {
        if (isPageDestroyed()) {
            return
        }
        if (event != null && event.position == HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK) {
            // An empty task id is logged and dropped. Type 1 requests the video reward and reloads
            // on success; type 2 only reloads.
            if (TextUtils.isEmpty(event.task)) {
                LogUtils.e(TAG, "Task rule id is null ")
                return
            }
            val rewardVideoModel = RewardVideoModel(object : ValueSink<RewardVideoBean> {
                override fun accept(data: RewardVideoBean?, type: Int) {
                    LogUtils.e(TAG, "HomeRewardVideoModel onLoadDataSuccess ")
                    loadPageData(2)
                }

                override fun acceptKey(errMsg: String?, type: Int) {
                    LogUtils.e(TAG, "HomeRewardVideoModel onLoadDataFail ")
                }
            })
            if (hostActivity != null && event.type == 1) {
                rewardVideoModel.requestVideo(UserInfoManager.getInstance().getUid(), event.task)
            }
            if (event.type == 2) {
                loadPageData(2)
            }
            LogUtils.e(TAG, "onHomeRewardVideoTaskEvent ")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeSelect(event: HomeTabSelectEvent?) {
        // Any other tab, or a null event, marks the fragment invisible; tab 0 also re-checks the
        // nine lottery.
        isFragmentVisible = event != null && event.position == 0
        if (event != null && event.position == 0) {
            checkNineLottery()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLmkHongBaoDoubleEvent(event: LmkHongBaoDoubleEvent?) {
        if (event != null && !TextUtils.isEmpty(event.did)) {
            homePresenter?.bindDid(event.did)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMainGuideEvent(event: MainGuideEvent?) {
        if (event == null) {
            return
        }
        LogUtils.d(
            "Guide 666",
            Gson().toJson(event) + "  " + isMainGuideShowing + "  " + GuideMainUtils.isGuideRunning() + "   " +
                    isFragmentVisible + "  " + isHomeDestroyed()
        )
        // When visible and alive, the next guide step is shown on fragment_root. Otherwise the
        // init and re-visible events set canShowGuide, so the guide resumes when the page comes
        // back.
        if (isFragmentVisible && !isHomeDestroyed()) {
            val group = view?.findViewById<ViewGroup>(R.id.fragment_root) ?: return
            GuideMainUtils.showNextGuide(group, activity)
            return
        }
        if (event.name == "首页数据初始化" || event.name == "页面重新可见时") {
            GuideMainUtils.setCanShowGuide(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMoneyWithDrawEvent(event: MoneyWithDrawEvent?) {
        if (event == null) {
            return
        }
        homePresenter?.loadWithdrawInfo()
    }

    override fun onPause() {
        isPageResumed = false
        LogUtils.i(TAG, "onPause")
        super.onPause()
        // needCountReadyEvent is re-armed so that the next visible resume logs homepg_ready again.
        homePresenter?.resetStepView()
        needCountReadyEvent = true
        StatisticsHelper.getInstance().trackPageEnd(null, "homepage_view")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRecordTask(recordTaskEvent: RecordTaskEvent?) {
        if (isHomeDestroyed()) return
        // recordTask is set even for a null event. Non-daily tasks go to requestListTask when they
        // carry a reward and to handleTaskRecord otherwise; daily ones start the withdraw chain
        // with step 1 and withdrawType 2.
        recordTask = recordTaskEvent?.data
        if (recordTaskEvent != null) {
            if (!recordTaskEvent.isDayWithdraw) {
                if (recordTaskEvent.isReward) {
                    homePresenter?.requestListTask(recordTaskEvent.data)
                } else {
                    handleTaskRecord(recordTaskEvent.data)
                }
            } else {
                //每日定时提现
                taskWithdrawStep = 1
                Log.d(TAG, "day withdraw onRecordTask 111")
                withdrawType = 2
                showRecordTask(recordTaskEvent.data)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(event: RefreshHomeEvent?) {
        if (isPageDestroyed()) {
            return
        }
        if (event != null) {
            LogUtils.e(TAG, "RefreshHomeEvent isVisible = $isFragmentVisible")
            // Reloads only when the event targets the home main position and the fragment is
            // visible.
            if (event.isRefresh && event.position == RefreshHomeEvent.POSITION_HOME_MAIN && isFragmentVisible) {
                loadPageData(2)
                LogUtils.e(TAG, "RefreshHomeEvent")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1000 pairs with yiDunVerifyPhone and requests the token whatever the grant. 39321
        // goes to SignRemindHelper, and other codes are ignored.
        if (requestCode != 1000) {
            if (requestCode == 39321) {
                SignRemindHelper.onPermissionResult(hostActivity, this, grantResults)
            }
        } else {
            OneKeyLoginHelper.getInstance().requestOnePassToken { token: String, accessToken: String ->
                if (token.isNotEmpty() && accessToken.isNotEmpty()) {
                    startOneKeyLogin(token, accessToken)
                } else {
                    startMessageAuth("", "")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        homePresenter?.onResume()
        // The save flag is cleared before the null queue call, so dialogs queued while the state
        // was saved show now.
        isOnSaveStatus = false
        addDialogToFifoShow(null)
        LogUtils.i(TAG, "onResume")
        initStatusBar()

        // Reloads the BaiYuan list when the user has neither joined nor finished it and the stamp
        // from onBaiYuanTKEvent is at least 1800000 ms old: a stamp 31 minutes back qualifies, one
        // 29 minutes back does not.
        if (getUserInfo()?.data?.isBaiyuan_is_join != true) {
            if (getUserInfo()?.data?.isBaiyuan_is_finish != true && lastBackTime != -1L
                && System.currentTimeMillis() - lastBackTime >= 1800000L
            ) {
                homePresenter?.loadBaiYuanList()
            }
        }

        // canShowGuide is set true and then consumed at once, so a running guide gets one
        // MainGuideEvent 500 ms later, provided the page is still alive.
        if (needCountReadyEvent && isFragmentVisible) {
            needCountReadyEvent = false
            StatisticsHelper.getInstance().onEvent(AppApplication.instance, "homepg_ready")
            GuideMainUtils.setCanShowGuide(true)
            if (GuideMainUtils.isGuideRunning() && GuideMainUtils.canShowGuide()) {
                GuideMainUtils.setCanShowGuide(false)
                HandlerUtils.postDelayed(object : SafeRunnable {
                    override fun run() {
                        if (!isPageDestroyed()) {
                            EventBus.getDefault().post(MainGuideEvent(0, "页面重新可见时"))
                        }
                    }
                }, 500L)
            }
        }
        StatisticsHelper.getInstance().trackPageStart(null, "homepage_view")
        isPageResumed = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isOnSaveStatus = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCountDownDialogEvent(event: ShowCountDownDialogEvent?) {
        // Dropped while the state is saved, since showing the dialog would then need a fragment
        // transaction after onSaveInstanceState.
        if (event != null && event.isShow && !isOnSaveStatus) {
            showCountDownDialog(event.residueTime, event.type)
            LogUtils.e(TAG, "onShowCountDownDialogEvent")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowCp(event: ShowCpEvent?) {
        if (event != null && event.isShow) {
            showHomeInterstitial()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowHomeGoldAnimEvent(event: ShowHomeGoldAnimEvent) {
        // Dropped unless the home tab is visible; a null gold shows as 0.
        if (isFragmentVisible && !isPageDestroyed() && event.show == true) {
            showHomeGoldAnimDialog(event.gold ?: "0", event.source)
        }
    }

    // The header's sign-in slot: the week is fetched, and its observer opens the sign-in dialog.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignTaskEvent(event: com.garrilix.common.event.SignTaskEvent?) {
        if (event != null && event.isSign && !isPageDestroyed()) {
            homeViewModel.requestSignIn(false)
        }
    }

    //监听签到结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignIn(result: SignInEvent?) {
        // Stored before the success check. A home-flow success goes through tryShowGuideOnce, and
        // other successes only refresh the sign-in data.
        signInResult = result
        if (result != null && result.isSuccess) {
            LogUtils.d("新首页流程111", "${result.isHomeFlow}   ${GuideHomeHelper.isNewUserRedShowing()}")
            if (result.isHomeFlow) {
                tryShowGuideOnce()
                return
            }
            postRefreshHome()
        }
    }

    override fun onStart() {
        super.onStart()
        homePresenter?.onStart()
    }

    override fun onStop() {
        super.onStop()
        homePresenter?.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isPageDestroyed()) {
            return
        }
        if (event != null) {
            // HongBaoTxPresenter resumes its own withdrawal. For this fragment's position, the one
            // startMessageAuth sends, the phone flag is cleared on the pending withdraw info or
            // task, and the chain re-enters after 300 ms.
            if (TextUtils.equals("HongBaoTxPresenter", event.position)) {
                hongBaoTxPresenter?.resumeAfterPhoneVerify()
            } else if (TextUtils.equals("NewHomeStepFragment", event.position)) {
                if (withdrawType == 1) {
                    withdrawInfo?.setIs_verify_phone(false)
                    view?.postDelayed({ showWithdrawInfo(withdrawInfo) }, 300L)
                } else if (withdrawType == 2) {
                    recordTask?.is_verify_phone = false
                    Log.d(TAG, "day withdraw onUserVerityEvent 666")
                    view?.postDelayed({ showRecordTask(recordTask) }, 300L)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with viewLifecycleOwner, so each recreated view subscribes again and the
        // observers stop with the view.
        FragmentBackAdLiveData.hbyBack.observe(viewLifecycleOwner) { onHbyBackAdChanged(it) }
        FragmentBackAdLiveData.xjcjBack.observe(viewLifecycleOwner) { onXjcjBack(it) }
        FragmentBackAdLiveData.hbqBack.observe(viewLifecycleOwner) { onHbqBack(it) }
        FragmentBackAdLiveData.ttchbBack.observe(viewLifecycleOwner) { onTtBack(it) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        isOnSaveStatus = false
    }

    override fun onVisible() {
        HomeVisibleHelper.onHomeVisible()
        homePresenter?.onVisible()
        // HomeVisibleHelper and the presenter hear about every visibility change; the reload,
        // status bar, PageVisibleEvent and ready logging below are skipped when
        // allowRefreshHomeNetShort throttles.
        if (!ClickUtil.allowRefreshHomeNetShort()) return
        LogUtils.i(TAG, "onVisible")
        // After 800 ms it reloads if alive. It then resumes a parked home flow, or else re-checks
        // the nine lottery once the floating dialog has run and no interstitial has closed.
        HandlerUtils.postDelayed(object : SafeRunnable {
            override fun run() {
                if (!isPageDestroyed()) {
                    loadPageData(2)
                }
                if (isFragmentVisible) {
                    if (signInResult?.isHomeFlow == true && flowPending) {
                        flowPending = false
                        goHomeFlowAfterSignIn(true)
                        return
                    }
                }
                if (isFragmentVisible && isPfhbShownFlag && !hasShownInterAd) {
                    checkNineLottery()
                    hasShownInterAd = false
                }
            }
        }, 800L)
        initStatusBar()

        EventBus.getDefault().post(PageVisibleEvent(1, 0))

        if (needCountReadyEvent && isFragmentVisible) {
            needCountReadyEvent = false
            StatisticsHelper.getInstance().onEvent(AppApplication.instance, "homepg_ready")
            if (GuideMainUtils.isGuideRunning()) {
                if (GuideMainUtils.canShowGuide()) {
                    GuideMainUtils.setCanShowGuide(false)
                    HandlerUtils.postDelayed(object : SafeRunnable {
                        override fun run() {
                            if (!isPageDestroyed()) {
                                EventBus.getDefault().post(MainGuideEvent(0, "页面重新可见时"))
                            }
                        }
                    }, 500L)
                }
            }
        }
    }

    //提现结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithdrawResultEvent(event: WithdrawResultEvent?) {
        // Trace: risk 2 shows the exit-only dialog, and risk 1 with tips shows the tips. A
        // contact_tips other than 1 shows the customer service dialog and skips the guide.
        // Otherwise the success dialog gets pay type 1 for txType 0, else 2, and withdraw type 1.
        // Among successes, every branch except risk 2 posts withDrawSuccessEvent and reloads.
        // Every path posts the refresh, and where needed the guide follows after 3000 ms.
        if (!isPageDestroyed() && event != null) {
            if (withdrawInfo == null) return
            val needGuide: Boolean
            if (event.result != null && event.isSuccess) {
                if (event.result?.risk == 2) {
                    showCaptchaDialog(event.result?.riskTips)
                    needGuide = true
                } else {
                    if (event.result?.risk == 1 && !TextUtils.isEmpty(event.result?.riskTips)) {
                        WithdrawTipsUtils.showTips(hostActivity!!, event.result?.riskTips ?: "")
                        needGuide = true
                    } else if (event.result?.contact_tips != 1) {
                        showCustomerServiceDialog(event.result?.wechat_account ?: "")
                        needGuide = false
                    } else {
                        val result = event.result
                        if (result != null) {
                            result.setPayType(if (withdrawInfo?.txType == 0) 1 else 2)
                            result.setWithdrawType(1)
                        }
                        showWithdrawSuccessDialog(event.result)
                        needGuide = true
                    }
                    EventBus.getDefault().post(withDrawSuccessEvent())
                    loadPageData(0)
                }
            } else {
                WithdrawTipsUtils.showTips(hostActivity!!, "提现失败，请联系客服")
                needGuide = true
            }
            EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
            if (needGuide) {
                HandlerUtils.postDelayed(object : SafeRunnable {
                    override fun run() {
                        if (!isPageDestroyed()) {
                            EventBus.getDefault().post(MainGuideEvent(0, "提现结果展示"))
                        }
                    }
                }, 3000L)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYiDunPhoneVerifyEvent(event: YiDunPhoneVerifyEvent?) {
        Log.d("一键登录请求监听", Gson().toJson(event).toString())
        if (event == null) return
        if (isPageDestroyed()) {
            return
        }
        // Success clears the phone flag of the pending item and re-enters its chain; a missing
        // item stops it. Failure shows the event's own message for code 657226 and a fixed text
        // otherwise, then opens message auth and moves the guide on.
        if (event.isSuccess) {
            if (withdrawType == 1) {
                val info = withdrawInfo ?: return
                info.setIs_verify_phone(false)
                showWithdrawInfo(withdrawInfo)
            } else if (withdrawType == 2) {
                val task = recordTask ?: return
                task.setIs_verify_phone(false)
                showRecordTask(recordTask)
            }
        } else {
            ToastHelper.showToast(if (event.code == 657226) event.msg else "一键验证失败！")
            startMessageAuth("", "")
            postGuideEvent()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYiDunVerifyEvent(event: YiDunVerifyEvent?) {
        if (event == null) return
        if (isPageDestroyed()) {
            return
        }
        // Same pattern for the captcha flag; a failure moves the guide on and shows a retry toast.
        if (event.isSuccess) {
            if (withdrawType == 1) {
                val info = withdrawInfo ?: return
                info.setIs_verify_captcha(false)
                showWithdrawInfo(withdrawInfo)
            } else if (withdrawType == 2) {
                val task = recordTask ?: return
                task.is_verify_captcha = false
                Log.d(TAG, "day withdraw onYiDunVerifyEvent 555")
                showRecordTask(recordTask)
            }
        } else {
            postGuideEvent()
            ToastHelper.showToast("验证失败，请重新验证!")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onYunDongEvent(event: YunDongEvent?) {
        if (event != null) {
            // Events after a video route by position to task completion, the daily step reward,
            // the ecpm report or the lucky reload. Events without a video open the red dialog for
            // that position.
            if (event.isShowVideo) {
                if (YunDongEvent.POSITION_RED == event.position) {
                    homePresenter?.completeTask(event.taskId ?: "")
                } else if (YunDongEvent.POSITION_STEP == event.position) {
                    homePresenter?.requestDailyReward()
                } else if (YunDongEvent.POSITION_MONEY_RED == event.position) {
                    homePresenter?.reportEcpm(event.ecpm ?: "0")
                } else if (YunDongEvent.POSITION_SHOU_QI == event.position) {
                    homePresenter?.loadShouQi(event.bean?.qpgg ?: "0")
                }
            } else {
                showYunDongRedDialog(event.taskId, event.position)
            }
        }
    }

    //处理任务点击
    fun handleTaskRecord(info: HomeTask.DataBean.ListBean?) {
        if (isHomeDestroyed()) return
        // For rule_id 1, bmCgStatus 1 switches to the idiom page. Status 2 opens AnswerQYActivity,
        // and any other status needs lives above 0, else the energy dialog shows. 2 switches to
        // the video page, 3 opens HbyActivity with the task url and 4 opens RedEnvelopesActivity.
        // Other ids and null do nothing.
        when (info?.rule_id) {
            1 -> {
                val bmCgStatus = info.bmCgStatus
                if (bmCgStatus == 1) {
                    EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                } else {
                    if (bmCgStatus != 2 && info.lives <= 0 && !isHomeDestroyed()) {
                        showEnergyOverDialog()
                        return
                    }
                    if (bmCgStatus != 2) {
                        BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), activity)
                    } else {
                        activity?.startActivity(Intent(activity, AnswerQYActivity::class.java))
                    }
                }
            }

            2 -> {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_VIDEO_PAGE))
            }

            3 -> {
                val intent = Intent(activity, HbyActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url", info.url)
                bundle.putString("Title", "")
                intent.putExtras(bundle)
                activity?.startActivity(intent)
            }

            4 -> {
                val intent = Intent(activity, RedEnvelopesActivity::class.java)
                activity?.startActivity(intent)
            }
        }
    }

    fun showBaiYuanDialog(listBean: BaiYuanListBean) {
        val dialog = baiYuanDialog
        // A new dialog is made and queued each time unless the previous one is still showing.
        if (dialog == null || !dialog.isShowing()) {
            baiYuanDialog = NewBYHongBaoDialogFragment.factory()
            baiYuanDialog?.setData("", 0, listBean)
            addDialogToFifoShow(baiYuanDialog)
        }
    }

    override fun openEnergySplash() {
        val intent = Intent(hostActivity, InnerSplashActivity::class.java)
        intent.putExtra(InnerSplashActivity.KEY_FROM, 5)
        startActivity(intent)
    }

    //按配置展示首页插屏广告，展示返回 true
    fun showHomeInterstitial(): Boolean {
        // Trace: switch 1 with yesterday's stamp shows the ad and renews the stamp, while a stamp
        // from today blocks it. Switch 2 shows once per fragment instance, and any other value
        // never shows. The stamp and hasShownInsertAd are written before the ad loads, so a failed
        // ad still counts.
        if (!isPageDestroyed() && homePowerInterAdPresenter != null) {
            val homeSwitch = AppConfigHelper.appConfig.ad_cddn_list?.cddn_ad_cdymcqpgg ?: 0
            val lastTime = SpUtils.getLong("cddn_ad_cdymcqpgg", 0L)
            // 1：每天展示一次 2：每次启动展示一次
            val canShow = if (homeSwitch == 1) {
                !(lastTime != 0L && TimeUtils.isToday(lastTime))
            } else {
                homeSwitch == 2 && !hasShownInsertAd
            }
            if (!canShow) {
                return false
            }
            SpUtils.putLong("cddn_ad_cdymcqpgg", System.currentTimeMillis())
            hasShownInsertAd = true
            LogUtils.d("NewUserToAds ", "---显示插屏广告---")
            homePowerInterAdPresenter?.showAd(hostActivity!!, 1001)
            // Close and failure both continue the home flow: tryShowGuideOnce until the floating
            // dialog has run, after that the running guide moves on.
            homePowerInterAdPresenter?.setAdListener(object : InterAdListener {
                override fun onAdClose() {
                    hasShownInterAd = true
                    if (!isPfhbShownFlag) {
                        tryShowGuideOnce()
                    } else if (GuideMainUtils.isGuideRunning()) {
                        EventBus.getDefault().post(NextGuideEvent(true))
                    }
                    StatisticsHelper.getInstance().onEvent(AppApplication.instance, "count_show_cp")
                }

                override fun onAdFailed() {
                    if (!isPfhbShownFlag) {
                        tryShowGuideOnce()
                    } else if (GuideMainUtils.isGuideRunning()) {
                        EventBus.getDefault().post(NextGuideEvent(true))
                    }
                }

                override fun onAdShow() {
                }
            })
            return true
        }
        return false
    }

    /**
     * White status and navigation bars with dark status text; it runs again on resume and on each
     * visibility.
     */
    override fun initStatusBar() {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.keyboardEnable(false)
        immersionBar.supportActionBar(false)
        immersionBar.fullScreen(false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor("#ffffff")
        immersionBar.navigationBarColor("#ffffff")
        immersionBar.init()
    }

    override fun showHelpDialog() {
        if (ClickUtil.allowShowDialog3()) {
            if (helpDialog == null) {
                helpDialog = HelpDialogFragment.newInstance()
            }
            if (!helpDialog!!.isDialogAdded()) {
                helpDialog!!.show(childFragmentManager, TAG)
            }
        }
    }

    fun onWithdrawResultAfter(resumeVideo: Boolean, withdrawResult: WithdrawResult?) {
        if (isHomeDestroyed()) {
            return
        }
        // A null result ends here with a guide step.
        if (withdrawResult == null) {
            Log.d(TAG, "提现引导 111")
            postGuideEvent()
            return
        }
        // Trace for a daily withdrawal. Step 1 moves to 2, then shows the captcha if the task
        // needs one, else sends the second pay request. After a captcha, onYiDunVerifyEvent
        // re-enters showRecordTask, which sends requestPay with the step still at 2. At step 2 the
        // page reloads and the success dialog shows. A false resumeVideo does nothing.
        if (resumeVideo) {
            val step = taskWithdrawStep
            if (step != null && step == 1) {
                taskWithdrawStep = 2
                if (recordTask?.is_verify_captcha == true) {
                    showCaptcha()
                    return
                }
                homePresenter?.requestPay(
                    recordTaskState.toString(),
                    taskWithdrawStep.toString(),
                    ruleId.toString(),
                    recordTask?.money.toString()
                )
                return
            }
            if (step != null && step == 2) {
                if (isHomeDestroyed()) {
                    return
                }
                homePresenter?.loadPageData()
                showWithdrawSuccessDialog(withdrawResult)
            }
        }
    }

    /**
     * The presenter's load, refresh and step-refresh callbacks all reload the page.
     */
    override fun onLoadData() = loadPageData(2)

    override fun onRefreshRequest() = loadPageData(2)

    override fun onStepRefresh() = loadPageData(2)

    override fun onStepReady() {}

    override fun onRewardEnd() {}

    override fun onToolClicked() {}

    /**
     * requestType is only the caller's label; the presenter's reload takes no arguments.
     */
    fun loadPageData(requestType: Int) {
        LogUtils.i("HomeStepView", "loadPageData--fragment")
        homePresenter?.loadPageData()
    }

    /**
     * Refreshes the step data and re-arms the ready event for the next show.
     */
    override fun onInvisible() {
        LogUtils.i(TAG, "onInvisible")
        homePresenter?.refreshStepData()
        needCountReadyEvent = true
    }

    override fun startMessageAuth(token: String, accessToken: String) {
        if (isPageDestroyed()) {
            return
        }
        // The token arguments are not passed on. The position extra NewHomeStepFragment is the
        // value onUserVerityEvent matches to resume this fragment's withdrawal.
        val intent = Intent(activity, MessageAuthActivity::class.java)
        intent.putExtra("position", "NewHomeStepFragment")
        activity?.startActivity(intent)
    }

    override fun onConfigResult(type: Int, msg: String?) {
        LogUtils.d(TAG, "can_show_nine_lottery222  $nineLotteryState  $canShowNineLottery")
        // Runs the check only after a Zfb bind whose scene kept the nine lottery enabled.
        if (nineLotteryState == 1 && canShowNineLottery) {
            checkNineLottery()
        }
    }

    fun isFloatHbClicked(): Boolean {
        return floatHbClicked
    }

    override fun onSignInResult(gold: String, isSign: Boolean) {
        if (homePresenter != null) {
            val activity = hostActivity
            // Needs a live host, attachment and the sign-reward throttle. With the remind
            // permission, an actual sign without sign tips gets a ShowGoldDialogFragment at
            // POSITION_HOME_SIGN, whose close shows the home interstitial. Everything else gets
            // ShowSignGoldDialogFragment, at the sign position when isSign and the main one
            // otherwise.
            if (activity != null && ActivityUtils.isAlive(activity) && isAdded && !isDetached
                && ClickUtil.allowShowSignRewardDialog()
            ) {
                if (SignRemindHelper.hasRemindPermission(hostActivity!!)) {
                    val isSignTips = homePresenter!!.getNewHomeStepView().userInfo?.data?.isSign_tips == true
                    if (!isSignTips && isSign) {
                        val showGoldDialog = ShowGoldDialogFragment.newInstance()
                        showGoldDialog.setSignGoldData(gold, RefreshHomeEvent.POSITION_HOME_SIGN, false, "签到结果界面")
                        addDialogToFifoShow(showGoldDialog)
                        return
                    }
                }
                val showSignGoldDialog = ShowSignGoldDialogFragment.newInstance()
                showSignGoldDialog.setGoldInfo(
                    gold,
                    if (isSign) RefreshHomeEvent.POSITION_HOME_SIGN else RefreshHomeEvent.POSITION_HOME_MAIN,
                    false,
                    "签到结果界面"
                )
                addDialogToFifoShow(showSignGoldDialog)
            }
        }
    }

    /**
     * 一键登录
     */
    override fun startOneKeyLogin(token: String, accessToken: String) {
        Log.d("一键登录调用接口", "$token  $accessToken")
        homePresenter?.requestOneKeyLogin(token, accessToken)
    }

    override fun onHomeGold(gold: String) {
        showShowGoldDialog("" + gold, did = "")
    }

    override fun showRtaDialog(bean: MainHeaderTaskBean?) {
        val activity = hostActivity ?: return
        // A jlsp_num of 1 sets the dialog's flag. A non-empty money shows the success dialog and
        // reloads after it, while an empty money only reloads.
        HomeRtaWithdrawDialog.show(activity, bean != null && 1 == bean.jlsp_num, { money: String ->
            if (!TextUtils.isEmpty(money)) {
                NewWithdrawSuccessDialog.show(hostActivity!!, money, 4, 0) {
                    loadPageData(2)
                }
            } else {
                loadPageData(2)
            }
        }, {})
    }

    override fun onGoldFail(errMsg: String) {
        LogUtils.i(TAG, "errMsg = $errMsg")
    }

    //金币领取成功回调
    override fun onGoldSuccess(goldBean: GoldBean?, msg: String) {
        // Charging reward: the status becomes 1 when charging and 2 otherwise, but
        // showRewardFinish is worked out first from the old status. Example: remain 0, charging,
        // old status 2 and resumed gives the limit toast, unless a toast is already shown. A
        // non-reward result returns there, and a reward increments CDLJB_KEY, which is read on
        // dialog close.
        if (!isPageDestroyed() && goldBean != null) {
            homePresenter?.refreshStepView()
            //是否首页充电赚金币
            val isChargeReward = "100893235" == msg
            if (isChargeReward) {
                val isCharging = ChargeUtils.isCharging(hostActivity)
                val showRewardFinish = HomeStepPresenter.getRemainRewardGold() <= 0
                        && HomeStepPresenter.getRemainRewardGold() != -1 && isCharging
                        && "1" != homePresenter?.getChargeStatus() && isPageResumed
                if (isCharging) {
                    homePresenter?.setChargeStatus("1")
                } else {
                    homePresenter?.setChargeStatus("2")
                }
                if (!goldBean.isReward) {
                    if (showRewardFinish && !isHomeDestroyed()) {
                        val toastView = ToastUtils.getToastView()
                        if (toastView == null || !toastView.isShown) {
                            ToastUtils.showToast("今日充电赚钱已达上限,请明日继续")
                        }
                    }
                    return
                }
                val chargeTimes = SpUtils.getInt(CDLJB_KEY, 0)
                SpUtils.putInt(CDLJB_KEY, chargeTimes + 1)
                homePresenter?.changeStatus()
            }
            // The first true flag wins: zero-threshold, step, random, lucky, charging, else the
            // sport label. onCloseGoldDialog matches the charging label to decide on its
            // full-screen ad.
            val positionType =
                if (goldBean.isLmkHongBao) "零门槛红包领取"
                else if (goldBean.isHomeStep) "计步领取"
                else if (goldBean.isRandomGold) "金币领取"
                else if (goldBean.isShouQi) "手气奖励"
                else if ("100893235" == msg && goldBean.isReward) "首页充电赚金币"
                else "运动界面弹窗"
            if (goldBean.isLmkHongBao) {
                userMoney = goldBean.user_money
                val data = getUserInfo()?.data
                // && binds before ||, so it withdraws when money is at least 0.01 with Zfb bound
                // or at least 0.3 with Wx bound. Example: 0.2 with only Wx bound shows the result
                // dialog, and 0.02 with Zfb bound withdraws.
                if (userMoney >= 0.01 && data?.isBind_ali == true || userMoney >= 0.3 && data?.isBind_wx == true) {
                    withdraw()
                } else {
                    showNineLotteryAt(goldBean, positionType)
                }
                LogUtils.i(TAG, "msg = $msg money = ${goldBean.money} | did = ${goldBean.did}")
            } else if (goldBean.isShouQi) {
                showShouQiGoldDialog("" + goldBean.gold, goldBean.qpgg, positionType, goldBean.did ?: "", goldBean.user_gold)
            } else if ("100893235" == msg && goldBean.isReward && goldBean.is_reward_all == 1) {
                showShowGoldDialog(
                    "" + goldBean.gold, positionType, "100893235",
                    "还剩" + goldBean.can_reward_gold + "金币待领取", goldBean.is_reward_all, goldBean.user_gold
                )
            } else {
                val gold = goldBean.gold
                showShowGoldDialog("" + gold, positionType, goldBean.did ?: "", userGold = goldBean.user_gold)
                LogUtils.i(TAG, "msg = $msg gold = $gold")
            }
            // Clearing the task id keeps a later ad GoldEvent from completing the same task again.
            lastTaskId = ""
        }
    }

    /**
     * Timer values above 0 on request type 2 are only logged.
     */
    override fun onValue(data: Long?, requestType: Int) {
        if (requestType == 2 && (data ?: 0L) > 0L) {
            LogUtils.e(TAG, "requestType REQUEST_AUTO")
            return
        }
        if (!HomeActivity.isColdStart) {
        }
    }

    //提现信息
    override fun showMoneyWithdrawDialog(data: HomeWithdrawMoneyInfo?) {
        // The dialog and its listener are created once. The listener reads withdrawInfo at click
        // time, so data from later calls is used. Picking a type sets txType and withdrawType 1
        // and runs showWithdrawInfo.
        if (data == null) {
            return
        }
        withdrawInfo = data

        if (moneyWithdrawDialog == null) {
            val dialog = MoneyWithdrawDialogFragment.newInstance()
            moneyWithdrawDialog = dialog
            dialog?.setListener(object : MoneyWithdrawDialogFragment.WithdrawListener {
                override fun onDetailClick() {
                    if (hostActivity != null) {
                        startActivity(Intent(hostActivity, NewWithDrawDataActivity::class.java))
                    }
                }

                override fun onWithdrawClick() {
                    StatisticsHelper.getInstance().onEvent(AppApplication.instance, "hbtx_qbtx_click")
                    if (withdrawSelectDialog == null) {
                        withdrawSelectDialog = WithdrawSelectDialogFragment.newInstance()
                    }
                    if (withdrawSelectDialog?.isShowing() != true) {
                        withdrawSelectDialog?.setSelectCallback { txType: Int ->
                            if (withdrawInfo != null) {
                                withdrawInfo?.setTxType(txType)
                                withdrawType = 1
                                showWithdrawInfo(withdrawInfo)
                            }
                        }
                        withdrawSelectDialog?.showWithMoneyInfo(childFragmentManager, withdrawInfo)
                    }
                }
            })
        }

        if (moneyWithdrawDialog?.isShowing() != true) {
            moneyWithdrawDialog?.showWithInfo(childFragmentManager, withdrawInfo)
        }
    }

    override fun showRandomTxRewardDialog() {
        // The popup is cached after its first build; its action opens InnerSplashActivity with
        // KEY_FROM 10.
        if (randomTxPopup == null) {
            val builder = XPopup.Builder(hostActivity)
            val dialog = RandomTxGoldDialog(hostActivity!!) {
                val intent = Intent(hostActivity, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.KEY_FROM, 10)
                val activity: Activity = hostActivity!!
                activity.startActivity(intent)
            }
            builder.ᴟ(dialog)
            randomTxPopup = dialog
        }
        if (!randomTxPopup!!.Ὕ()) {
            randomTxPopup!!.ᓒ()
        }
    }

    override fun onBindWxFail(errMsg: String) {
        if (isHomeDestroyed()) return
        ToastHelper.showToast("绑定微信失败，请稍后再试！")
        // Money-dialog withdrawals fall back to the random withdraw dialog and task withdrawals
        // move the guide on; type 3 gets only the toast.
        if (withdrawType == 1) {
            showRandomTxDialog()
        } else if (withdrawType == 2) {
            postGuideEvent()
        }
    }

    override fun onBindZfbFail(msg: String?) {
        if (isHomeDestroyed()) return
        postGuideEvent()
        ToastHelper.showToast("绑定支付宝失败，请稍后再试！")
    }

    //支付宝绑定成功
    override fun onBindZfbSuccess() {
        if (isHomeDestroyed()) return
        ToastHelper.showToast("绑定支付宝成功")
        // Money-dialog withdrawals set bind_ali on the pending info and re-enter showWithdrawInfo;
        // task withdrawals set it on the cached user info, which showRecordTask reads.
        if (withdrawType == 1) {
            val info = withdrawInfo ?: return
            info.setBind_ali(true)
            showWithdrawInfo(withdrawInfo)
        } else if (withdrawType == 2) {
            if (recordTask == null) return
            getUserInfo()?.data?.setBind_ali(true)
            Log.d(TAG, "day withdraw bindZfbSuccess  333")
            showRecordTask(recordTask)
        }
    }

    //微信绑定成功
    override fun onBindWxSuccess(bean: WechatBean?) {
        if (isHomeDestroyed()) {
            return
        }
        // Type 1 without info opens the withdraw page. Type 3 is reset to -1 before opening it, so
        // a later bind does not open it again.
        if (withdrawType == 1) {
            val info = withdrawInfo
            if (info != null) {
                info.setBind_wx(true)
                showWithdrawInfo(withdrawInfo)
            } else {
                launchWithdraw(false)
            }
        } else if (withdrawType == 2) {
            if (recordTask == null) return
            getUserInfo()?.data?.setBind_wx(true)
            Log.d(TAG, "day withdraw bindSuccess 222")
            showRecordTask(recordTask)
        } else if (withdrawType == 3) {
            withdrawType = -1
            getUserInfo()?.data?.setBind_wx(true)
            launchWithdraw(false)
        }
    }

    override fun openIdiomPage() {
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
    }

    //广告任务继续事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: TaskContinueEvent?) {
        if (event == null) {
            return
        }
        LogUtils.d(TAG, "'TaskContinueEvent'_event_receive_result:" + Gson().toJson(event))
        // The sign-in continue claims with type 2, and only while signInData is pending; the
        // floating, task video and charging positions go to their request, reload or reward call.
        if (event.type == GoldEvent.POSITION_SIGN_IN && signInData != null) {
            resumeSignIn(2)
            LogUtils.i(TAG, "sign")
        } else if (event.type == GoldEvent.POSITION_FLOAT_HB) {
            requestFloatingHb()
        } else if (event.type == GoldEvent.POSITION_TASK_VIDEO) {
            homePresenter?.reloadRewards()
        } else if (event.type == GoldEvent.POSITION_CHARGE_REWARD) {
            homePresenter?.requestReward(event.taskId)
        } else if (event.type == com.garrilix.common.event.AdPositionConstants.DEFAULT_POSITION) {
            // A task row's video: its "ad" GoldEvent, posted next, claims the row's task gold.
            lastTaskId = event.taskId
        }
    }

    override fun onFail(type: Int, msg: String?) {
    }

    override fun onGoldReceive(status: Int, gold: String) {
    }

    companion object {
        fun newInstance(): NewHomeStepFragment {
            return NewHomeStepFragment()
        }
    }
}
