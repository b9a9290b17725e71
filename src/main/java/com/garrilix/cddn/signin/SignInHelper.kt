/*
 * Runs a daily sign-in reward flow from one shared instance, reached through the companion's
 * LazyValue. It shows the sign-in dialog and, once a reward is picked, may run an ad step. It then
 * passes the reward through up to three gates in order: a bound payment account, phone
 * verification, and a captcha on the follow-up call. Last, it asks the view model to withdraw.
 * Each gate's outcome comes back through LiveData observers or EventBus events, which clear a flag
 * on dailyGold or signInData and call handleWithdraw again until nothing blocks.
 * registerPermissionLaunchers must run during onCreate, before showSignInDialog, because result
 * launchers can only be registered before the component starts.
 */
package com.garrilix.cddn.signin

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.cddn.ui.dialog.BindPayTypeDialog
import com.garrilix.cddn.ui.dialog.ConfirmSignInDialog
import com.garrilix.cddn.ui.dialog.EnterAccountDialog
import com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog
import com.garrilix.cddn.ui.dialog.TwoNewerSignInDialog
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.NewSignInResultBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.BindZfbEvent
import com.garrilix.common.event.SignCalendarEvent
import com.garrilix.common.event.SevenDaySignEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.reference.KWeakReference
import com.garrilix.common.utils.navigateTo
import com.garrilix.walk.utils.AdHelper
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.Captcha.CloseType
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaConfiguration.ModeType
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigLoader
import unnamed.BindStateChecker
import unnamed.ZfbBindCallback as BindZfbCallback
import unnamed.LazyValue
import unnamed.Logger
import com.garrilix.common.auth.yidun.YiDunAuthUtil as YiDunAuth
import unnamed.ZfbAuthPresenter

/**
 * 新版签到 统一管理类
 * 使用：
 *  1 registerPermissionLaunchers() 在oncreate
 *  2 showSignInDialog() 显示弹窗
 */
class SignInHelper private constructor() : BindZfbCallback {

    //==========
    // 静态部分
    //==========
    companion object : LazyValue<SignInHelper>(factory = {
        SignInHelper()
    }) {
        // One view model held by the companion and built lazily on first use. It is not tied to
        // any activity's ViewModelStore, so its LiveData values outlive screens, and observers are
        // rebound for each new owner in observeViewModel.
        private val viewModelLazy = lazy { SignInViewModel() }
        private val viewModel: SignInViewModel by viewModelLazy
    }

    //==========
    // 实例部分
    //==========

    private val tag = SignInHelper::class.java.simpleName

    /**
     * Read through the KWeakReference delegate, so reads may give null; callbacks therefore check
     * isDestroyed or use ?. before touching the activity.
     */
    private var activity by KWeakReference<FragmentActivity>()
    private var fragment by KWeakReference<Fragment>()
    private var captchaListener: CaptchaListener? = null
    private var lifecycleOwner by KWeakReference<LifecycleOwner>()
    private var activityPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var fragmentPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Kept from the last showSignInDialog call; a null value is treated as "account already bound"
     * in handleWithdraw.
     */
    private var signInData: SignInDataHomeBean? = null
    /**
     * The reward picked in the sign-in dialog; its flags (jlsp_num, is_verify_phone,
     * is_verify_captcha) are cleared here as each gate is passed.
     */
    private var dailyGold: SignInDataHomeBean.DailyGold? = null
    /**
     * Reset to false when a reward is picked. The first non-null signInResult sets it and starts
     * the second withdraw call; later non-null results count as the final outcome. It also picks
     * the last withdraw argument, "1" before and "2" after.
     */
    private var resultReceived: Boolean = false
    private var calendarPending: Boolean = false // 日历事件待处理标记

    private var callback: ((Int) -> Unit)? = null
    private var bindZfbPresenter: ZfbAuthPresenter? = null
    private var bindPopup: BasePopupView? = null
    private var signUpDialog: BasePopupView? = null

    /**
     * True while showSignInDialog rebinds observers. observe can hand an already-held LiveData
     * value straight to an active owner, and every observer callback returns early while this is
     * set, so such stale replays are dropped.
     */
    private var updating = false

    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    //===============
    // public
    //===============

    @SuppressLint("CheckResult")
    fun registerPermissionLaunchers(activity: FragmentActivity, fragment: Fragment?) {
        // The launcher is picked by the same fragment == null test that requestPhonePermissions
        // uses, so pass the same fragment here and to showSignInDialog.
        if (fragment == null) {
            activityPermissionLauncher =
                activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
                    onActivityPermissionResult(map)
                }
        } else {
            fragmentPermissionLauncher =
                fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
                    onFragmentPermissionResult(map)
                }
        }
    }

    fun showSignInDialog(
        activity: FragmentActivity?,
        fragment: Fragment?,
        data: SignInDataHomeBean?,
        callback: ((Int) -> Unit)?
    ) {
        // Rebinding happens only when the screen changes. With the same activity and fragment as
        // before, the new callback argument is ignored and the earlier one is kept.
        activity ?: return
        updating = true
        if (this.activity != activity) {
            this.activity = activity
            this.fragment = fragment
            this.callback = callback
            // A new activity also rebuilds the bind presenter and starts quick login. A new
            // fragment in the same activity only rebinds observers.
            onSignInReady(true)
        } else if (fragment != this.fragment) {
            this.fragment = fragment
            this.callback = callback
            onSignInReady(false)
        }
        updating = false

        this.signInData = data
        // Already finished or already signed today: reports 1 at once and shows no dialog.
        if (data?.signed_finish == true) {
            this.callback?.invoke(1)
            return
        }
        // Only the first entry flagged is_today is checked; a null or empty list goes on to the
        // dialog.
        val todayGold = data?.daily_gold?.filter { it.is_today }
        if (!todayGold.isNullOrEmpty() && todayGold[0].is_signed == 1) {
            this.callback?.invoke(1)
            return
        }
        // First lambda gets the picked reward; second runs when the dialog is left without a pick
        // and reports 1.
        signUpDialog = TwoNewerSignInDialog.show(activity, this@SignInHelper.fragment, data, { gold ->
            this.resultReceived = false
            this.dailyGold = gold
            // jlsp_num == 1 asks for the ad step. The config switch defaults to 1 when config is
            // missing, so the step runs unless the switch is 0 or below.
            val needEnter = this.dailyGold != null && this.dailyGold!!.jlsp_num == 1
            if (needEnter && (AppConfigLoader.currentConfig?.ad_cddn_list?.cddn_ad_qdlxjtc ?: 1) > 0) {
                // When rta_is_tx is false and zfb_rta_switch is on, the view model's rta check
                // runs first; its answer arrives in onRtaMoneyChanged, which opens the same
                // account dialog.
                if (AppConfigLoader.currentConfig?.let { it.rta_is_tx.not() && it.zfb_rta_switch } == true) {
                    // 执行rta调用
                    viewModel.showRtaDialog()
                } else {
                    showEnterAccountDialog(this.dailyGold?.money.toString())
                }
            } else {
                handleWithdraw(false)
            }
        }, {
            this.callback?.invoke(1)
        })
    }

    /**
     * Setting bind_ali lets the next handleWithdraw pass the bind gate and go on to verification
     * or withdrawal.
     */
    override fun onBindSuccess() {
        if (activity?.isDestroyed == true) return
        ToastHelper.showToast("绑定支付宝成功")
        signInData?.bind_ali = true
        handleWithdraw(false)
    }

    override fun onBindFailed(msg: String?) {
        if (activity?.isDestroyed == true) return
        bindPopup?.ᓒ()
        ToastHelper.showToast("绑定支付宝失败")
    }

    //===============
    // private
    //===============

    private fun onSignInReady(isActivity: Boolean? = true) {
        // ZfbAuthPresenter and quick login are given the activity, so they are rebuilt only when
        // the activity changes.
        if (isActivity == true) {
            bindZfbPresenter = ZfbAuthPresenter(activity, this@SignInHelper)
            initYiDunAuth()
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        // Drops observers on the previous owner first, so the shared LiveData neither feeds a
        // stale screen nor calls back twice.
        lifecycleOwner?.run {
            viewModel.signInResult.removeObservers(this)
            viewModel.phoneVerifyResult.removeObservers(this)
            viewModel.yiDunResult.removeObservers(this)
            viewModel.yiDunError.removeObservers(this)
            viewModel.rtaResult.removeObservers(this)
        }
        // A fragment's viewLifecycleOwner throws if its view does not exist, so showSignInDialog
        // must be called while the fragment has a view.
        lifecycleOwner = if (fragment == null) activity else fragment?.viewLifecycleOwner
        lifecycleOwner ?: return
        lifecycleOwner?.run {
            viewModel.signInResult.observe(this@run) { result ->
                onSignInResult(result)
            }
            viewModel.phoneVerifyResult.observe(this@run) {
                onPhoneVerifyChanged(it)
            }
            viewModel.yiDunResult.observe(this@run) { result ->
                onYiDunVerifyResult(result)
            }
            viewModel.yiDunError.observe(this@run) { result ->
                onYiDunError(result)
            }
            viewModel.rtaResult.observe(this@run) {
                onRtaMoneyChanged(it)
            }
        }
    }

    /**
     * Worked order: picking a reward calls withdraw with last argument "1"; its result arrives
     * here with resultReceived false and calls handleWithdraw(true), where a captcha may run; the
     * next withdraw sends "2", and its result takes the else branch and shows success.
     */
    private fun onSignInResult(result: NewSignInResultBean?) {
        if (updating) return
        if (activity?.isDestroyed == true) return
        if (resultReceived.not()) {
            this.resultReceived = (result != null)
            if (result != null) {
                // 签到成功，判斷是否绑定支付宝
                handleWithdraw(true)
            } else {
                // A null first result ends the flow with callback 1.
                callback?.invoke(1)
            }
        } else {
            if (result != null) {
                signUpDialog?.ឮ()
                dailyGold?.is_signed = 1
                // Only a 1.0 payout on the rta path sets rta_is_tx, which turns off the rta
                // branches in showSignInDialog, onRtaMoneyChanged and withdraw.
                if (result.money?.toFloat() == 1.0f && viewModel.rtaResult.value == true) {
                    // 1元提现成功，后续都不用再调用rta了
                    AppConfigLoader.currentConfig!!.rta_is_tx = true
                }
                showWithdrawSuccess(result)
            } else {
                callback?.invoke(1)
                if (!TextUtils.isEmpty(null)) {
                    ToastHelper.showToast("")
                }
            }
        }
    }

    /**
     * Acts only after the success dialog set calendarPending, so calendar events from elsewhere
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: SignCalendarEvent?) {
        if (activity?.isDestroyed == true) return
        if (event != null && event.success && calendarPending) {
            calendarPending = false
            ToastHelper.showToast("已成功添加至日历")
            callback?.invoke(1)
        }
    }

    private fun showWithdrawSuccess(result: NewSignInResultBean) {
        // The button type is 4 when the reward's day is 7 or ads are enabled, else 0.
        val isShowNewActivity = dailyGold?.day == 7 || AdHelper.isAdEnabled(activity!!)
        var withdraw: WithdrawResult? = null
        try {
            // Copies the result into a WithdrawResult by a Gson round trip: fields carry over by
            // JSON name. If parsing throws, withdraw stays null and neither the dialog nor the
            // callback runs.
            withdraw = Gson().run {
                fromJson(toJson(result), WithdrawResult::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        withdraw?.withdrawType = 1
        withdraw?.btnType = if (isShowNewActivity) {
            4
        } else {
            0
        }
        if (withdraw != null) {
            NewTwoWithdrawSuccessDialog.show(activity!!, withdraw) {
                // false reports 2. true marks the calendar step as pending and shows an ad;
                // callback 1 then waits for a successful SignCalendarEvent.
                if (!it) {
                    callback?.invoke(2)
                    return@show
                }
                calendarPending = it // 标记日历事件待处理
                //点击看视频加钱
                AdHelper().showAd(
                    39321,
                    this.activity!!,
                    this.fragment,
                    true
                )
            }

        }
    }

    private fun onPhoneVerifyChanged(isChecked: Boolean) {
        if (updating) return
        if (activity?.isDestroyed == true) return
        // Success clears the phone gate and resumes. Failure only restarts quick login; the flow
        // waits for a later verify event.
        if (isChecked) {
            // 不用再验证手机号
            dailyGold?.is_verify_phone = false
            ToastHelper.showToast("手机号认证成功")
            handleWithdraw(false)
        } else {
            // 需要再次进行实名认证
            YiDunAuth.getInstance().initQuickLogin(activity!!) {
            }
        }
    }

    private fun onRtaMoneyChanged(result: Boolean) {
        if (updating) return
        if (activity?.isDestroyed == true) return
        val config = AppConfigLoader.currentConfig
        // On a true rta result not yet paid out, the dialog shows rta_money, or 1.0 when that is
        // null; otherwise it shows the reward's own money.
        val moneyRta: Any? = if (result && config != null && config.rta_is_tx.not()) {
            config.rta_money ?: 1.0f
        } else {
            dailyGold?.money
        }
        showEnterAccountDialog(moneyRta.toString())
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun requestPhonePermissions() {
        val activity = this.activity ?: return
        val permissions = ArrayList<String>()
        // API 30 and up ask for READ_PHONE_NUMBERS, older versions for READ_PHONE_STATE.
        val permission = if (Build.VERSION.SDK_INT >= 30) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        try {
            if (ContextCompat.checkSelfPermission(activity!!, permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Already granted: asks for a one-pass token at once. Token and access code both non-empty
        // submit the account; anything else opens the bind page.
        if (permissions.isEmpty()) {
            YiDunAuth.getInstance().requestOnePassToken { ydToken, accessCode ->
                if (ydToken.isNotEmpty() && accessCode.isNotEmpty()) {
                    onVerifySuccess(ydToken, accessCode)
                } else {
                    onVerifyFailed(ydToken, accessCode)
                }
            }
        } else {
            if (fragment == null) {
                activityPermissionLauncher?.launch(permissions.toTypedArray())
            } else {
                fragmentPermissionLauncher?.launch(permissions.toTypedArray())
            }
        }
    }

    /**
     * The permission map is not read, so a denied request still goes on to the token request.
     */
    private fun onActivityPermissionResult(map: Map<String, Boolean>) {
        YiDunAuth.getInstance().requestOnePassToken { ydToken, accessCode ->
            if (ydToken.isNotEmpty() && accessCode.isNotEmpty()) {
                onVerifySuccess(ydToken, accessCode)
            } else {
                onVerifyFailed(ydToken, accessCode)
            }
        }
    }

    private fun onFragmentPermissionResult(map: Map<String, Boolean>) {
        YiDunAuth.getInstance().requestOnePassToken { ydToken, accessCode ->
            if (ydToken.isNotEmpty() && accessCode.isNotEmpty()) {
                onVerifySuccess(ydToken, accessCode)
            } else {
                onVerifyFailed(ydToken, accessCode)
            }
        }
    }

    private fun requestPermissionsIfActive() {
        if (activity?.isDestroyed == true) return
        requestPhonePermissions()
    }

    private fun handleWithdraw(isWatchCall: Boolean) {
        // With no picked reward, nothing happens.
        dailyGold ?: return
        // Gate order: payment account bound, then phone verified, then withdrawal. Re-entries from
        // callbacks pass false, so only the path from onSignInResult can require a captcha.
        val hasBindZfb = signInData == null || signInData!!.bind_ali
        if (hasBindZfb.not()) {
            // 未绑定支付宝
            activity ?: return
            // Picking the payment account runs the presenter bind, whose callbacks call back into
            // onBindSuccess or onBindFailed. The other choice asks for confirmation, and
            // confirming ends with callback 1.
            bindPopup = BindPayTypeDialog.show(activity!!) { isZfbBind ->
                bindPopup?.ឮ()
                if (isZfbBind) {
                    // 支付宝绑定
                    bindZfbPresenter?.requestBind(BindZfbEvent.BindZfbScene.SIGN_IN_WITHDRAW)
                } else {
                    ConfirmSignInDialog.show(activity!!) { isOkay ->
                        if (isOkay) {
                            // 直接关闭所有
                            bindPopup?.ឮ()
                            callback?.invoke(1)
                        } else {
                            bindPopup?.ᓒ()
                        }
                    }
                }
            }
        } else {
            // 认证后再提现
            val needVerifyPhone = dailyGold != null && dailyGold!!.is_verify_phone
            if (needVerifyPhone) {
                // 需要额外做手机号认证
                if (activity != null) {
                    // Any state but 1 sends the user to the auth page and stops here; a later
                    // UserVerityEvent resumes the flow.
                    val bindState = BindStateChecker.check(activity!!)
                    if (bindState != 1) {
                        openBindAccountPage()
                        return
                    }
                }
                requestPermissionsIfActive()
            } else {
                withdraw(isWatchCall)
            }
        }
    }

    private fun withdraw(isWatchCall: Boolean) {
        // 不需要额外认证，直接提现
        val needVerifyCaptcha = isWatchCall && dailyGold != null && dailyGold!!.is_verify_captcha

        if (needVerifyCaptcha) {
            startCaptcha()
        } else {
            // 无需验证码直接提现（秒提现）
            val isVerityCaptha = AppConfigLoader.currentConfig?.let { !it.rta_is_tx && (viewModel.rtaResult.value == true) && it.zfb_rta_switch } == true
            // On the active rta path the amount is fixed at 1. Example: money 0.3 with rta on and
            // rtaResult true sends "1.0"; with rta off it sends "0.3", or "0.0" if money is null.
            val rate = if (isVerityCaptha) {
                1f
            } else {
                dailyGold?.money ?: 0f
            }
            viewModel.withdraw(dailyGold?.type ?: "", "$rate", dailyGold?.withdraw_id.toString(), "2", if (resultReceived) "2" else "1")
        }
    }

    private fun startCaptcha() {
        // The listener is built once and reused. It reads dailyGold when it fires, so it always
        // uses the current reward.
        AppContext.instance.setLogin(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: CloseType) {
                    //当用户关闭验证码弹窗的时候，会将关闭事件通过该方法回调给开发者
                    if (closeType != CloseType.VERIFY_SUCCESS_CLOSE) {
                    // 验证成功不回调
                        callback?.invoke(1)
                    }
                    if (closeType == CloseType.USER_CLOSE) {
                        Logger.d(tag, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == CloseType.TIP_CLOSE) {
                        Logger.d(tag, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(code: Int, msg: String) {
                    //开发者在使用SDK时，如果出现异常，会进入该error回调
                    Logger.d(tag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    //验证码UI展示出来时，会触发该回调事件
                    Logger.d(tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    //调用方进行二次验证结果
                    Logger.d(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate string is sent with the reward's captcha id. The answer
                    // arrives in onYiDunVerifyResult, which clears the captcha flag and resumes
                    // without asking again.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(tag, "YiDunVerify 验证成功 ")
                        //进行二次校验
                        if (dailyGold != null) {
                            val captchaId = dailyGold?.captcha_id ?: ""
                            viewModel.submitCaptcha(validate, captchaId)
                        }
                    } else {
                        Logger.d(tag, "YiDunVerify 验证失败 ")
                        viewModel.captchaFailed()
                    }
                }
            }
        }
        // With no captcha_id, no captcha is shown and the flow waits here.
        if (dailyGold != null && !TextUtils.isEmpty(dailyGold!!.captcha_id)) {
            val captchaId = dailyGold!!.captcha_id
            // verify_mode is compared with the enum constant's name; any other value, including
            // null, picks the no-sense mode.
            val isModeCaptcha = ModeType.MODE_CAPTCHA.toString() == dailyGold!!.verify_mode
            Logger.d(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")

            //初始化验证码二次校验SDK
            val configuration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(
                    if (isModeCaptcha) {
                        ModeType.MODE_CAPTCHA
                    } else {
                        ModeType.MODE_INTELLIGENT_NO_SENSE
                    }
                )
                .listener(captchaListener)
                .timeout(10 * 1000L)
                .debug(AppContext.instance.isDebug)
                .build(activity)
            // The timeout is 10 * 1000 ms, i.e. 10 seconds.
            Captcha.getInstance().init(configuration).validate()
        }
    }

    private fun onYiDunVerifyResult(bean: YiDunVerifyBean.Result?) {
        if (updating) return
        if (activity?.isDestroyed == true) return
        if (bean != null) {
            // 验证码校验成功，可直接提现
            dailyGold?.is_verify_captcha = false
            handleWithdraw(false)
        }
    }

    private fun onYiDunError(result: YiDunVerifyErrorBean.Result?) {
        if (updating) return
        if (activity?.isDestroyed == true) return
        result ?: return
        // A verify-out result tears down the captcha instance; a failure there is only printed.
        if (result.captcha_verify_out == true) {
            try {
                Captcha.getInstance().destroy()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (!TextUtils.isEmpty(result.captcha_verify_out_text)) {
            ToastHelper.showToast(result.captcha_verify_out_text.toString())
        }
    }

    private fun showEnterAccountDialog(money: String) {
        activity ?: return
        // Runs when the dialog is confirmed. Switch 1 plays a rewarded video, whose end comes back
        // as a SevenDaySignEvent. Switches 2 and 3 resume in the ad's callback. Any other value
        // resumes at once. Each path clears jlsp_num so the ad step is not asked for again.
        EnterAccountDialog.show(activity!!, money) {
            val positiveSwitchCfg = AppConfigLoader.currentConfig?.ad_cddn_list?.cddn_ad_qdlxjtc ?: 1
            val adPosition = AdPositionConstants.SIGN_IN_REWARD
            if (positiveSwitchCfg == 1) {
                // 激励视频
                val param = RewardVideoParam()
                param.position = adPosition
                param.type = 20010
                ADHelper.showRewardVideoWithCallbacks(this.activity, param)
            } else if (positiveSwitchCfg == 2) {
                // 插全屏
                ADHelper.showInterFullAd(this.activity, 24002, null, {
                    dailyGold?.jlsp_num = 0
                    handleWithdraw(false)
                })
            } else if (positiveSwitchCfg == 3) {
                // 开屏
                ADHelper.showFullScreenAd(this.activity, 24002, null, {
                    dailyGold?.jlsp_num = 0
                    handleWithdraw(false)
                })
            } else {
                // 不激励
                dailyGold?.jlsp_num = 0
                handleWithdraw(false)
            }
        }
    }

    private fun openBindAccountPage() {
        // After this page, the flow resumes only through onUserVerityEvent.
        navigateTo("/b_walk_feed/MessageAuthActivity")
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        YiDunAuth.getInstance().initQuickLogin(activity!!) {
        }
    }

    fun onVerifyFailed(token: String?, yidunToken: String?) {
        if (activity?.isDestroyed == true) return
        openBindAccountPage()
    }

    fun onVerifySuccess(token: String?, yidunToken: String?) {
        if (activity?.isDestroyed == true) return
        // Null tokens are sent as empty strings; the outcome comes back through phoneVerifyResult.
        viewModel.submitAccount(token ?: "", yidunToken ?: "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (activity?.isDestroyed == true) return
        event ?: return
        // Any non-null event counts as passed phone verification.
        dailyGold?.is_verify_phone = false
        handleWithdraw(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWatchVideoEvent(event: SevenDaySignEvent?) {
        if (activity?.isDestroyed == true) return
        // Only rewarded videos shown for SIGN_IN_REWARD continue the flow; events from other
        // positions are ignored.
        if (event?.position == AdPositionConstants.SIGN_IN_REWARD) {
            signUpDialog?.ឮ()
            dailyGold?.jlsp_num = 0
            handleWithdraw(false)
        }
    }
}
