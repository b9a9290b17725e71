/*
 * Shows the daily-task list and drives each task from tap to reward or withdrawal. A tap goes
 * through handleTaskJump: rule tasks are claimed, opened or withdrawn, and URL tasks are routed to
 * other screens, apps, ads or a web view. A withdrawal runs as a chain of steps: payment-account
 * binding, then phone verification, then a first submitTask with pageType 1. After that comes an
 * optional captcha and a second submitTask with pageType 2. Each async result (ViewModel LiveData,
 * presenter callback or EventBus event) updates flags on itemBean or dailyTaskData and re-enters
 * refreshWithdrawState or handleWithdraw.
 */
package com.garrilix.cddn.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog
import com.garrilix.cddn.ui.adapter.DailyTaskAdapter
import com.garrilix.cddn.viewmodel.TaskViewModel
import com.garrilix.common.app.AppContext
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.bean.cddn.DailyTaskBean
import com.garrilix.common.bean.cddn.DailyTaskBean.ItemBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.AdTaskEvent
import com.garrilix.common.event.GoldEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.DefaultPageState
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.databinding.FragmentTaskBinding
import com.garrilix.walk.home.activity.DispatchActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.redenveloprain.activity.RedHomeActivity
import com.garrilix.walk.utils.AppUtils
import com.garrilix.walk.utils.UrlUtils
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import java.net.URLDecoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCacheManager
import unnamed.ApiRequester
import unnamed.BindResultListener
import unnamed.DensityUtils
import unnamed.EventTracker
import unnamed.KvStore
import unnamed.Logger
import unnamed.RetryListener
import unnamed.ResultCallbackAdapter
import unnamed.RewardAdListener
import unnamed.RewardAdRequest
import unnamed.StatusBarUtils
import unnamed.WechatBindPresenter
import unnamed.ZfbAuthPresenter

/**
 * Also serves as the page-state retry target, and as the bind callback for both presenters, which
 * report through onBind*Success and onBind*Fail.
 */
class TaskFragment : BaseDbFragment<TaskViewModel, FragmentTaskBinding>(),
    DefaultPageState, RetryListener, BindResultListener {

    /**
     * Simple class name. It is the "position" extra for MessageAuthActivity, and onUserVerityEvent
     * matches incoming events against it, so only verifications started here are handled.
     */
    private val tag: String = TaskFragment::class.java.simpleName

    /**
     * Runs the bind flow used when bind_wx is false. onBindWxSuccess reports back here, and
     * requestAccessToken is fed the code from BindWXEvent.
     */
    private var walkPresenter: WechatBindPresenter? = null
    /**
     * Runs the bind flow used when bind_ali is false. onBindAliSuccess reports back here.
     */
    private var bindPresenter: ZfbAuthPresenter? = null

    /**
     * Latest task payload from onDailyTaskLoaded. Its bind_ali and bind_wx flags are read by
     * refreshWithdrawState and set to true by the bind-success callbacks.
     */
    private var dailyTaskData: DailyTaskBean? = null
    /**
     * Withdrawal stage sent with submitTask. processTask resets it to 1. handleWithdraw moves it
     * to 2 after the first successful submit and treats a success at 2 as final.
     */
    private var pageType: Int? = 1

    /**
     * Task currently being claimed or withdrawn, set in processTask. The async callbacks (captcha,
     * phone verify, binding, energy dialog) read and mutate it, so it must be set before any of
     * those flows start.
     */
    private var itemBean: ItemBean? = null
    /**
     * Tracks setUserVisibleHint, so that onResume only reloads and clears the ad cache while this
     * page is the visible one.
     */
    private var isUserVisible = false
    private val dailyTaskAdapter: DailyTaskAdapter by lazy { DailyTaskAdapter() } // 任务列表适配器
    /**
     * Built once on the first captcha request and reused by every later Captcha configuration.
     */
    private var captchaListener: CaptchaListener? = null // 验证码监听器

    override fun layoutId(): Int = R.layout.fragment_task

    /**
     * Created once and then reshown, so its horStatus and its callback are fixed at first
     * creation.
     */
    private var popupView: BasePopupView? = null // 能量不足的弹窗视图

    /**
     * Must be registered in initView, before the fragment is started, as registerForActivityResult
     * requires. Its results go to onPermissionResult.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? =
        null // 根据回调结果来处理逻辑

    /**
     * Payout channel sent to submitTask: -1 after a reset, 1 when bind_ali is false but the amount
     * allows the bind_wx route, 2 otherwise. showWithdrawSuccessDialog copies it into the result.
     */
    private var payType = -1

    override fun initView(savedInstanceState: Bundle?) {
        // The isRegistered check avoids registering twice when the view is recreated.
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Both presenters take this fragment as their BindResultListener, so the bind outcomes
        // come back through the override methods at the end of the class.
        walkPresenter = WechatBindPresenter(mActivity, this)
        bindPresenter = ZfbAuthPresenter(mActivity, this)
        // Registration order among these calls doesn't matter, but the launcher must exist before
        // any withdrawal flow can reach requestPhonePermission.
        initPermissionLauncher()
        initStatusBar()
        initRecyclerView()
        initListeners()
    }

    private fun initRecyclerView() {
        mDatabind.taskRecycler.layoutManager = LinearLayoutManager(activity)
        // Disabling the item animator keeps setList refreshes from animating every row on each
        // reload.
        mDatabind.taskRecycler.itemAnimator = null
        // 10 dp spacing between rows. The meaning of the remaining arguments is defined by
        // LinearSpacingItemDecoration.
        mDatabind.taskRecycler.addItemDecoration(
            LinearSpacingItemDecoration(
                DensityUtils.dpToPx(10),
                0,
                true
            )
        )
        mDatabind.taskRecycler.adapter = dailyTaskAdapter
    }

    override fun initData() {
        // Binds this fragment as the page-state handler, so the layout can reach onRetry when
        // loading fails.
        mDatabind.setPageState(this)
    }

    private fun initListeners() {
        // 下拉刷新
        mDatabind.pullRefreshLayout.setOnRefreshListener { onRefresh() }

        // 任务列表点击
        dailyTaskAdapter.setOnItemClickListener { adapter, view, position ->
            onTaskItemClick(adapter, view, position)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        // Each ViewModel result is routed to one handler. The withdrawal chain depends on these
        // observers re-entering refreshWithdrawState or handleWithdraw.
        mViewModel.getDailyTaskResult().observe(this) { onDailyTaskLoaded(it) }
        mViewModel.getBindCheckResult().observe(this) { isBound -> onBindCheckResult(isBound) }
        mViewModel.getVerifyPhoneResult()
            .observe(this) { isVerified -> onVerifyPhoneResult(isVerified) }
        mViewModel.getCaptchaResult().observe(this) { result -> onCaptchaResult(result) }
        mViewModel.getCaptchaErrorResult().observe(this) { result -> onCaptchaVerifyOut(result) }
        mViewModel.getWithdrawResult().observe(this) { result -> onWithdrawResult(result) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldEventEvent(event: GoldEvent?) {}

    /**
     * Posted after MessageAuthActivity finishes. It has the same effect as a successful one-pass
     * phone verification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isPageInvalid()) return
        // Only events whose position equals tag, the value startMessageAuth sent, clear
        // is_verify_phone and resume the withdrawal.
        if (event != null && TextUtils.equals(tag, event.position)) {
            itemBean?.is_verify_phone = false
            refreshWithdrawState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isPageInvalid()) return
        // The bind flow reports its authorization code by EventBus. The code is forwarded only
        // when the position matches the one startAuth was called with.
        if (TextUtils.equals(event?.position, AdPositionConstants.POSITION_WX_BIND.toString())) {
            walkPresenter?.requestAccessToken(event?.code)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
        if (isVisibleToUser) {
            StatusBarUtils.clearStatusBarDarkMode(activity)
            // Reload only when already resumed. When the page is not yet resumed, onResume does
            // the reload instead, so each path refreshes once.
            if (isResumed) {
                refreshData()
            }
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // The result arrives through getDailyTaskResult and is handled in onDailyTaskLoaded.
        mViewModel.loadDailyTask()
    }

    override fun onResume() {
        super.onResume()
        if (isUserVisible) {
            // Clears the ad cache each time this visible page resumes, before reloading tasks.
            AdCacheManager.clearCache()
            StatusBarUtils.clearStatusBarDarkMode(activity)
            refreshData()
        }
    }


    /**
     * 处理任务点击事件
     */
    private fun handleTaskJump(dailyTaskBean: ItemBean) {
        // Any positive rule_id makes this a rule task handled by dispatchTaskAction; a null
        // rule_id counts as 0 and falls through to URL routing.
        if ((dailyTaskBean.rule_id ?: 0) > 0) {
            dispatchTaskAction(dailyTaskBean)
            return
        }
        val jumpUrl: String = dailyTaskBean.url ?: ""
        // Scheme URLs route on the jump type from UrlUtils.getJumpType. Non-scheme URLs route on
        // their prefix or the task title in the else branch further down.
        if (UrlUtils.isSchemeUrl(jumpUrl)) {
            val jumpType = UrlUtils.getJumpType(jumpUrl)
            // The prefix check runs before the jumpType checks. When the package named by
            // jdPackageName is missing, a reward video is shown instead.
            if (!TextUtils.isEmpty(jumpUrl) && jumpUrl.startsWith("openapp.jdmobile:")) {
                val jdPackageName = "com.jingdong.app.mall"
                if (AppUtils.isAppInstalled(mActivity, jdPackageName)) {
                    AppUtils.openApp(mActivity, jdPackageName, jumpUrl)
                } else {
                    showRewardVideoAd()
                }
            } else if ("rewardVideo" == jumpType) {
                showRewardVideoAd()
            } else if ("qwccy" == jumpType) {
                // Page-switch requests are posted as HomeViewPageEvent for the host screen to
                // handle. This fragment does not switch pages itself.
                EventBus.getDefault()
                    .post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
            } else if ("dati" == jumpType) {
                EventBus.getDefault()
                    .post(HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE))
            } else if ("qunhongbao" == jumpType) {
                EventBus.getDefault()
                    .post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
            }
            else if ("chouhongbao" == jumpType) {
                // InnerSplashActivity takes EXTRA_TYPE to pick its target. This file uses 3, 0 and
                // 2.
                val intent = Intent(context, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3)
                mActivity.startActivity(intent)
            }
            else if ("flop" == jumpType) {
                val intent = Intent(context, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0)
                mActivity.startActivity(intent)
                EventTracker.getInstance().track(AppContext.instance, "homepg_luckycard_click")
            }else if ("byxjhb" == jumpType) {
                val intent = Intent(context, CashRedEnvelopeActivity::class.java)
                mActivity.startActivity(intent)
            }
            else if ("index_guideLottery" == jumpType) {
                val intent = Intent(context, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2)
                mActivity.startActivity(intent)
            }
            else if ("index_guideLottery" == jumpType) {
                val intent = Intent(context, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2)
                mActivity.startActivity(intent)
            }
            else {
                // Any jump type containing "appInstall" opens the store link carried in the URL's
                // url= parameter. An empty URL does nothing, and a failed start is only logged.
                if (jumpType.contains("appInstall")) {
                    if (TextUtils.isEmpty(jumpUrl)) return
                    val marketUrl = extractUrlParam(jumpUrl)
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(marketUrl)
                        mActivity.startActivity(intent)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                } else {
                    mActivity.apply {
                        // Every other jump type is handed to DispatchActivity, along with the
                        // task's rewardGold as a string and the reward ad position.
                        DispatchActivity.start(
                            this, jumpType,
                            dailyTaskBean.rewardGold.toString(),
                            AdPositionConstants.AD_POSITION_REWARD
                        )
                    }
                }
            }
        } else {
            //处理taobao页面
            if (!TextUtils.isEmpty(jumpUrl) && (jumpUrl.startsWith("tbopen://") || jumpUrl.startsWith(
                    "tmall://"
                )
                        || jumpUrl.startsWith("taobao://") || jumpUrl.startsWith("m.taobao.com"))
            ) {
                // Store-app prefixes open the app in taobaoPackageName when it is installed, and
                // otherwise fall back to a reward video.
                val taobaoPackageName = "com.taobao.taobao" //淘宝包名
                if (AppUtils.isAppInstalled(context, taobaoPackageName)) {
                    AppUtils.openApp(context, taobaoPackageName, jumpUrl)
                } else {
                    showRewardVideoAd()
                }
            } else {
                val title = dailyTaskBean.title ?: ""
                // A title containing the given phrase opens RedHomeActivity whatever the URL is.
                if (!TextUtils.isEmpty(dailyTaskBean.title) && title.contains("红包雨")) {
                    startActivity(Intent(mActivity, RedHomeActivity::class.java))
                } else {
                    if (jumpUrl.startsWith("alipays:")) {
                        // startActivity throws when no app handles the "alipays:" scheme. The
                        // catch turns that into a dialog whose positive button opens a download
                        // page.
                        try {
                            val intent = Intent("android.intent.action.VIEW", Uri.parse(jumpUrl))
                            mActivity.startActivity(intent)
                        } catch (e: Exception) {
                            AlertDialog.Builder(context)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装") { _: DialogInterface?, _: Int ->
                                    val alipayDownUrl = "https://d.alipay.com"
                                    val uri = Uri.parse(alipayDownUrl)
                                    mActivity.startActivity(Intent("android.intent.action.VIEW", uri))
                                }
                                .setNegativeButton("取消", null)
                                .show()
                        }
                    } else {
                        // URLs containing "hpfx" also post AdTaskEvent(11, 1) before the web view
                        // opens.
                        if (jumpUrl.contains("hpfx")) {
                            EventBus.getDefault()
                                .post(AdTaskEvent(11, 1))
                        }
                        // WebViewActivity reads these keys: Url, Title, TaskId, Task, ViewTime and
                        // HasGot. A null viewTime is sent as 0 and a null hasGot as false.
                        val intent = Intent(context, WebViewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("Url", jumpUrl)
                        bundle.putString("Title", title)
                        bundle.putString("TaskId", dailyTaskBean.task_id.toString())
                        bundle.putString("Task", "cashRed")
                        bundle.putInt("ViewTime", dailyTaskBean.viewTime ?: 0)
                        bundle.putBoolean("HasGot", dailyTaskBean.hasGot ?: false)
                        intent.putExtras(bundle)
                        mActivity.startActivity(intent)
                    }
                }
                // Click tracking runs for every non-store-app URL route here, including the
                // red-envelope and "alipays:" branches, whenever the title is not empty.
                if (!TextUtils.isEmpty(title)) {
                    EventTracker.getInstance().trackWithParam(
                        AppContext.instance,
                        "homepg_h5ad_click",
                        title
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregistering before super matches the registration done in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }


    /**
     * Gets a one-pass phone token and submits it for verification, first requesting the phone
     * permission if it is not granted. Without the token, the code falls back to the message auth
     * screen.
     */
    private fun requestPhonePermission() {
        val permissions = mutableListOf<String>()

        // From API 30 (R) the code asks for READ_PHONE_NUMBERS; earlier versions use
        // READ_PHONE_STATE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }

        try {
            val granted = ContextCompat.checkSelfPermission(mActivity, permission) ==
                    PackageManager.PERMISSION_GRANTED
            if (!granted) {
                permissions.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An empty list means the permission is already granted, so the token is requested at
        // once. Otherwise the launcher asks first and onPermissionResult requests the token.
        if (permissions.isEmpty()) {
            YiDunAuthUtil.getInstance().requestOnePassToken { mobile, token ->
                if (isPageInvalid()) return@requestOnePassToken
                // An empty mobile or an empty token counts as failure and opens
                // MessageAuthActivity instead.
                if (mobile.isNotEmpty() && token.isNotEmpty()) {
                    mViewModel.submitPhoneVerify(mobile, token)
                } else {
                    startMessageAuth()
                }
            }
        } else {
            permissionLauncher?.launch(permissions.toTypedArray())
        }
    }

    private fun onRefresh() {
        if (isPageInvalid()) return
        // The 4-second delay stops the refresh spinner even if no result arrives.
        // onDailyTaskLoaded also stops it when data comes back.
        mDatabind.root.postDelayed({ stopRefreshing() }, 4 * 1000L)
        refreshData()
    }

    private fun initStatusBar() {
        StatusBarUtils.setActivityStatusBarTranslucent(activity)
    }

    private fun startCaptchaVerify() {
        // Marks a dialog as showing before the captcha is built, for code elsewhere that reads
        // AppContext.instance.isDialogShowing.
        AppContext.instance.isDialogShowing = true
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    Logger.d(tag,"Guide 8874 onClose 用户关闭验证码 ")
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        Logger.d(tag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.d(tag, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    Logger.d(tag, "YiDunVerify code = ${code} msg = $msg")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(
                        tag,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // A non-empty validate token is sent with the task's captcha_id. The server
                    // reply reaches onCaptchaResult, and, when verification runs out,
                    // onCaptchaVerifyOut.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(tag, "YiDunVerify 验证成功 ")
                        // Returns without submitting if the task was cleared meanwhile, since
                        // submitCaptcha needs its captcha_id.
                        if (itemBean == null) return
                        mViewModel.submitCaptcha(validate, itemBean?.captcha_id ?: "")
                    } else {
                        Logger.d(tag, "YiDunVerify 验证失败 ")
                        mViewModel.reportCaptchaFailure()
                    }
                }

                override fun onReady() {
                    Logger.d(tag, "YiDunVerify onReady")
                }
            }
        }

        val captchaId = itemBean?.captcha_id
        // verify_mode is compared with the string form of MODE_CAPTCHA. Any other value, including
        // null, selects MODE_INTELLIGENT_NO_SENSE.
        val isModeCaptcha =
            CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == itemBean?.verify_mode
        // With no captcha_id, no captcha is shown and the withdrawal waits at this step.
        if (!TextUtils.isEmpty(captchaId)) {
            Logger.d(
                tag,
                "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha"
            )
            // Timeout is 10 s, and debug mode follows the app's isDebug flag.
            val configuration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(
                    if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                )
                .listener(captchaListener)
                .timeout(10 * 1000L)
                .debug(AppContext.instance.isDebug)
                .build(activity)
            Captcha.getInstance().init(configuration)
                .validate()
        }
    }

    /**
     * Shows the energy-exhausted dialog for the idiom task. When the free-energy request succeeds,
     * the dialog dismisses itself and reopens the task through jumpToRewardPage.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (popupView == null) {
            // horStatus is true when free_power_num is null or ≤ 0, or when free_power_num_admin
            // is not "1". For example, num 2 with admin "0" gives true.
            val horStatus: Boolean =
                (itemBean?.free_power_num ?: 0) <= 0 || !TextUtils.equals("1", itemBean?.free_power_num_admin)

            val builder = DialogUtils.createPopupBuilder(activity!!)
            builder.maxWidth(DeviceUtil.getScreenWidth(activity) - DensityUtils.dpToPx(40))
            popupView = EnergyOverDialog(
                activity!!,
                horStatus
            ) {
                // Only the success callback acts. The failure callback is empty, so a failed
                // request leaves the dialog open with no message.
                ApiRequester().fetchSectionD(ResultCallbackAdapter<Any?>({ _ ->
                    if (isPageInvalid()) return@ResultCallbackAdapter
                    popupView?.dismiss()
                    ToastHelper.show("免费领能量成功！")
                    // Reads itemBean when the callback fires, not when the dialog was built.
                    jumpToRewardPage(itemBean)
                }, {}))
            }
            builder.asCustom(popupView)
        }
        popupView?.show()
    }

    private fun onVerifyPhoneResult(isVerified: Boolean) {
        if (isPageInvalid()) return
        // Success clears is_verify_phone, so that the next refreshWithdrawState skips phone
        // verification and submits the task.
        if (isVerified) {
            if (itemBean == null) return
            ToastHelper.show("手机号认证成功")
            itemBean?.is_verify_phone = false
            refreshWithdrawState()
        } else {
            // On failure, the lambda passed to initQuickLogin opens MessageAuthActivity, whose
            // result returns through onUserVerityEvent.
            YiDunAuthUtil.getInstance().initQuickLogin(mActivity) {
                startMessageAuth()
            }
        }
    }

    private fun onBindCheckResult(isBound: Boolean) {
        if (isPageInvalid()) return
        // A false result does nothing. A true result opens the task screen for the current
        // itemBean.
        if (isBound) {
            jumpToRewardPage(itemBean)
        }
    }

    private fun initPermissionLauncher() {
        // 申请权限：参数是一组权限，回调中返回各权限的申请结果
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                onPermissionResult(result)
            }
    }

    private fun onCaptchaResult(result: YiDunVerifyBean.Result) {
        if (isPageInvalid()) return
        // Only an explicit true passes. Both null and false show the retry toast and leave
        // is_verify_captcha set.
        if (result.result == true) {
            if (itemBean == null) return
            // With the flag cleared and pageType already 2, refreshWithdrawState ends in the final
            // submitTask.
            itemBean?.is_verify_captcha = false
            refreshWithdrawState()
        } else {
            ToastHelper.show("验证失败，请重新验证!")
        }
    }

    /**
     * 处理任务点击事件
     */
    private fun dispatchTaskAction(task: ItemBean) {
        // Null counts become -1. For example, finish_num null with need_num 3 gives -1 < 3, so the
        // task goes to processTask as a claim.
        val finishNum: Int = task.finish_num ?: -1
        val needNum: Int = task.need_num ?: -1
        // Tracking fires when finish_num is missing, or when at least one finish has met need_num
        // and is_tx is false. Only rule_ids 1, 6, 3 and 4 have event names; other ids send an
        // empty name.
        if (finishNum == -1 || (finishNum > 0 && finishNum >= needNum && task.is_tx == false)) {
            EventTracker.getInstance().track(
                AppContext.instance, when (task.rule_id) {
                    1 -> "47_cdyb_mdsj"
                    6 -> "48_cdyb_mdsj"
                    3 -> "49_cdyb_mdsj"
                    4 -> "50_cdyb_mdsj"
                    else -> ""
                }
            )
        }

        if (finishNum < needNum) {
            // While the rule-3 countdown is positive, the task is blocked with a toast.
            if (task.rule_id == 3 && (task.countdown ?: 0) > 0) {
                ToastHelper.show("红包雨冷却中，请稍后再来!", false)
            } else {
                // Evaluates to true only when finishNum is negative, which here means finish_num
                // was null. processTask then claims; otherwise it opens the task screen.
                val isFirstGet = finishNum < 0 || finishNum < 1 && finishNum < 0
                processTask(task, false, isFirstGet)
            }
        } else {
            // A finished task with is_tx null or true does nothing. Only false starts a
            // withdrawal.
            if (task.is_tx == false) {
                if (task.rule_id == 1) {
                    // Rule 1 also records in KvStore that the idiom task's withdrawal was started,
                    // before the withdrawal runs.
                    KvStore.putBoolean(
                        "KEY_IDIOM_TASK_WITHDRAWED",
                        true
                    )
                }
                processTask(task, true, false)
            }
        }
    }

    private fun onCaptchaVerifyOut(result: YiDunVerifyErrorBean.Result?) {
        if (isPageInvalid()) return
        if (result != null) {
            // When verification has run out, the Captcha instance is destroyed. Any exception is
            // only logged. The server text is shown whenever it is not empty.
            if (result.captcha_verify_out == true) {
                try {
                    val captcha = Captcha.getInstance()
                    captcha.destroy()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(result.captcha_verify_out_text)) {
                ToastHelper.show(result.captcha_verify_out_text.toString())
            }
        }
    }

    /**
     * 处理任务事件
     */
    private fun processTask(bean: ItemBean, isWithdraw: Boolean, isClaim: Boolean) {
        // Sets itemBean first, so that every later callback in the claim or withdrawal chain works
        // on this task.
        if (isPageInvalid()) return
        itemBean = bean
        if (!isWithdraw) {
            if (isClaim) {
                // The claim result is handled outside this file. claimTask gets the rule_id as a
                // string, so a null rule_id is sent as "null".
                mViewModel.claimTask(itemBean?.rule_id.toString())
            } else {
                jumpToRewardPage(bean)
            }
        } else {
            // Each new withdrawal restarts at stage 1, whatever stage a previous one reached.
            pageType = 1
            refreshWithdrawState()
        }
    }

    // 刷新提现状态
    private fun refreshWithdrawState() {
        // Re-entered after every bind, phone or captcha success, so each call re-checks the steps
        // from the top. payType is reset each time.
        if (itemBean == null) return
        payType = -1
        val bindZfb = dailyTaskData?.bind_ali
        val bingWx = dailyTaskData?.bind_wx
        val withdrawable = itemBean?.money ?: 0.0
        // The `== false` tests treat null as bound. If either flag is null this branch is skipped.
        // With both false, an amount under 0.3 goes to bindPresenter, otherwise to walkPresenter.
        if (bindZfb == false && bingWx == false) {
            AppContext.instance.isDialogShowing = true
            if (withdrawable < 0.3) {
                bindPresenter?.release()
            } else {
                walkPresenter?.startAuth(AdPositionConstants.POSITION_WX_BIND.toString())
            }
        } else {
            // Example: bind_ali false, bind_wx true, money 0.5. That gives payType 1 and the code
            // continues to the phone check. With money 0.2 it gives payType 2 and stops at
            // bindPresenter.
            if (bindZfb == false) {
                if (withdrawable < 0.3) {
                    payType = 2
                    AppContext.instance.isDialogShowing = true
                    bindPresenter?.release()
                    return
                } else {
                    payType = 1
                    if (dailyTaskData?.bind_wx == false) {
                        AppContext.instance.isDialogShowing = true
                        walkPresenter?.startAuth(AdPositionConstants.POSITION_WX_BIND.toString())
                        return
                    }
                }
            } else {
                payType = 2
            }
            // When the phone still needs verifying, submission waits until onVerifyPhoneResult or
            // onUserVerityEvent clears the flag and calls back in here.
            if (itemBean?.is_verify_phone == true) {
                requestPhonePermission()
            } else {
                // The submit reply arrives at onWithdrawResult and then handleWithdraw. All four
                // values are sent as strings, and a null money is sent as "null".
                mViewModel.submitTask(
                    "$payType", "$pageType",
                    "${itemBean?.rule_id}", "${itemBean?.money}"
                )
            }
        }
    }

    /**
     * 处理权限结果
     */
    private fun onPermissionResult(result: Map<String, Boolean>) {
        // The result map is not read. The token request runs whether or not the permission was
        // granted, and it falls back to message auth when either value is empty.
        YiDunAuthUtil.getInstance().requestOnePassToken { mobile, token ->
            if (isPageInvalid()) return@requestOnePassToken
            if (mobile.isNotEmpty() && token.isNotEmpty()) {
                mViewModel.submitPhoneVerify(mobile, token)
            } else {
                startMessageAuth()
            }
        }
    }

    private fun onTaskItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Drops the tap when ClickUtil.allowClick700() returns false.
        if (!ClickUtil.allowClick700()) return
        val bean = dailyTaskAdapter.getItem(position)
        handleTaskJump(bean)
    }

    private fun stopRefreshing() {
        if (isPageInvalid()) return
        mDatabind.pullRefreshLayout.isRefreshing = false
    }

    private fun onDailyTaskLoaded(apiResult: ApiResult<*>?) {
        // The refresh state and spinner are updated before the validity check. dailyTaskData is
        // replaced for any status that carries a DailyTaskBean, but the list is only reset on
        // SUCCESS.
        mDatabind.setRefreshState(apiResult)
        mDatabind.pullRefreshLayout.isRefreshing = false
        if (isPageInvalid()) return
        (apiResult?.data as? DailyTaskBean)?.let { mDailyTaskData ->
            dailyTaskData = mDailyTaskData
            when (apiResult.status) {
                Status.SUCCESS -> {
                    dailyTaskAdapter.setList(this.dailyTaskData?.list)
                }
                else -> {}
            }
        }
    }

    private fun onWithdrawResult(result: WithdrawResult?) {
        if (isPageInvalid()) return
        // A non-null result counts as success. A null result ends the withdrawal with no message.
        handleWithdraw(result != null, result)
    }

    fun handleWithdraw(isSuccess: Boolean, result: WithdrawResult?) {
        if (isPageInvalid()) return
        if (isSuccess) {
            // A success at stage 1 moves to stage 2, then runs the captcha or resubmits at once. A
            // success at stage 2 reloads the list and shows the success dialog. A null pageType,
            // or any other value, is ignored.
            if (pageType == null || pageType != 1) {
                if (pageType == 2) {
                    if (isPageInvalid()) return
                    refreshData()
                    // Copies the channel chosen in refreshWithdrawState into the result, for the
                    // dialog to show.
                    result?.payType = payType
                    showWithdrawSuccessDialog(result)
                }
            } else {
                pageType = 2
                if (itemBean?.is_verify_captcha == true) {
                    startCaptchaVerify()
                } else {
                    mViewModel.submitTask(
                        "$payType", "$pageType",
                        "${itemBean?.rule_id}", "${itemBean?.money}"
                    )
                }
            }
        }
    }

    /**
     * Called from the page-state view when loading failed. It reloads the same way pull-to-refresh
     * does.
     */
    override fun onRetry() {
        refreshData()
    }

    fun jumpToRewardPage(bean: ItemBean?) {
        if (isPageInvalid()) return
        // Opens the screen for a rule task. rule_ids other than 1, 3, 4 and 6, and a null bean, do
        // nothing.
        when (bean?.rule_id) {
            1 -> {
                // bmCgStatus 1 switches the home pager and 2 opens AnswerQYActivity. Any other
                // value opens the idiom fragment, gated on lives.
                if (bean?.bmCgStatus == 1) {
                    EventBus.getDefault()
                        .post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                } else if (bean?.bmCgStatus == 2) {
                    activity?.startActivity(Intent(activity, AnswerQYActivity::class.java))
                } else {
                    // With no lives left, a video_day_num of 0 or less only shows a toast.
                    // Otherwise the energy dialog offers more.
                    if ((bean?.lives ?: 0) <= 0 && !isPageInvalid()) {
                        if ((bean?.video_day_num ?: 0) <= 0) {
                            ToastHelper.show("可领取的体力值已领取完毕！")
                            return
                        }
                        showEnergyOverDialog()
                        return
                    }
                    BaseReplaceFragmentActivity.startFragment(AnswerIdiomNewFragment(), activity)
                }
            }
            3 -> startActivity(Intent(mActivity, RedHomeActivity::class.java))
            4 -> {
                // By name: the group red-envelope screen waits for its page (RedEnvelopesFragment).
                val intent = Intent().setClassName(mActivity, "com.garrilix.walk.plays.activity.RedEnvelopesActivity")
                activity?.startActivity(intent)
            }
            6 -> {
                val intent = Intent(context, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2)
                mActivity.startActivity(intent)
            }
        }
    }

    /**
     * Bind failures only show a toast. The withdrawal stops until the user taps the task again.
     */
    override fun onBindWxFail(error: String?) {
        if (isPageInvalid()) return
        ToastHelper.show("绑定微信失败，请稍后再试！")
    }

    override fun onBindAliFail(error: String?) {
        if (isPageInvalid()) return
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
    }

    override fun onBindAliSuccess() {
        if (isPageInvalid()) return
        ToastHelper.show("绑定支付宝成功")
        if (itemBean == null) return
        // The flag is set locally, so that refreshWithdrawState moves past the bind step without
        // reloading the task list.
        dailyTaskData?.bind_ali = true
        refreshWithdrawState()
    }

    override fun onBindWxSuccess(bean: WechatBean?) {
        if (isPageInvalid()) return
        // Unlike the other callback, the flag is set even when itemBean is null.
        // refreshWithdrawState then returns early.
        dailyTaskData?.bind_wx = true
        refreshWithdrawState()
    }

    /**
     * 启动消息认证页面
     */
    private fun startMessageAuth() {
        if (isPageInvalid()) return
        val intent = Intent(activity, MessageAuthActivity::class.java)
        // The result comes back as a UserVerityEvent carrying this position, matched in
        // onUserVerityEvent.
        intent.putExtra("position", tag)
        activity?.startActivity(intent)
    }

    /**
     * 展示激励视频
     */
    private fun showRewardVideoAd() {
        val bestInterFullRewardAdPresenter =
            BestInterFullRewardAdPresenter.getInstance(mActivity)
        // A null gold callback means no reward result is delivered back to this fragment.
        val rewardAdRequest = RewardAdRequest(mActivity, 9000)
        rewardAdRequest.setParams(AdPositionConstants.AD_POSITION_REWARD, "", "")
        rewardAdRequest.setGoldCallback(null)

        bestInterFullRewardAdPresenter.showAd(
            mActivity, rewardAdRequest.build(),
            RewardAdListener(rewardAdRequest)
        )
    }

    private fun extractUrlParam(jumpUrl: String): String {
        if (TextUtils.isEmpty(jumpUrl)) return ""

        val decodedUrl = URLDecoder.decode(jumpUrl)
        if (TextUtils.isEmpty(decodedUrl)) return ""

        // Decoding happens before the split, so any "&" the value encodes also acts as a
        // separator.
        val parts = decodedUrl.split("&".toRegex()).toTypedArray()
        for (part in parts) {
            if (!TextUtils.isEmpty(part) && part.startsWith("url=")) {
                return part.substring(4)
            }
        }
        return ""
    }

    /**
     * Called only from handleWithdraw at stage 2, after refreshData has been started, so the list
     * reloads behind the dialog.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawSuccessDialog(result: WithdrawResult?) {
        // The dialog is built with the same width rule as the energy dialog: screen width minus 40
        // dp.
        val dialog = TaskWithdrawSuccessDialog(activity!!, result)
        DialogUtils.createPopupBuilder(activity!!)
            .maxWidth(DeviceUtil.getScreenWidth(activity) - DensityUtils.dpToPx(40))
            .asCustom(dialog)
            .show()
    }
}
