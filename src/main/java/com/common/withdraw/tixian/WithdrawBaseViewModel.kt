/*
 * Drives one withdrawal through payment-account binding, optional captcha and phone verification,
 * and the server withdrawal request, reporting progress through LiveData fields and
 * resultCallback. withdrawAuto and startWithdraw are the two entries: each records itself in
 * withdrawSource, stores the bean in txInfoBean, starts binding when the chosen account is
 * unbound, and otherwise hands off to checkVerifyStep. When binding, captcha, phone auth or a
 * pre-withdraw request finishes, the flow re-enters through the entry named by withdrawSource.
 * Each step clears its own flag on txInfoBean before that re-entry, so the next pass moves on to
 * the next check. attachActivity must run first, because it registers with EventBus and creates
 * the bind helpers; clear undoes the registration.
 */
package com.common.withdraw.tixian

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.common.auth.yidun.YiDunAuthUtil
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.tx.UserWithdrawResultBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.BindZfbEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestManager
import com.garrilix.common.utils.navigateTo
import com.garrilix.common.utils.ToastUtils
import com.lxj.xpopup.XPopup
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import java.lang.ref.WeakReference
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityChecker
import unnamed.BinaryFunction
import unnamed.JsonUtil
import unnamed.Logger
import unnamed.ResultCallbackAdapter
import unnamed.UidManager
import unnamed.WechatBindPresenter
import unnamed.WxBindListener
import unnamed.ZfbAuthPresenter
import unnamed.ZfbBindListener

/**
 * Implements both bind listener interfaces so the helpers created in attachActivity report back to
 * this instance. txInfoBean, withdrawSource and entryPosition are overwritten by every entry call,
 * so a second call made while a request is pending replaces the first call's state.
 */
open class WithdrawBaseViewModel : BaseViewModel(), WxBindListener, ZfbBindListener {
    /**
     * Stays null until attachActivity runs; before that, the safe call in bindWeChat skips
     * startAuth.
     */
    private var wxBindHelper: WechatBindPresenter? = null
    private var alipayBindHelper: ZfbAuthPresenter? = null
    /**
     * Built on the first startCaptchaVerify call and reused by later ones.
     */
    private var captchaListener: CaptchaListener? = null
    /**
     * When true, an unbound account is reported through bindTypeLive instead of starting
     * bindWeChat or bindAlipay directly.
     */
    private var liveMode = false
    var txInfoBean: WithdrawInfoBean? = null//当前提现任务或页面各式Bean
        private set
    /**
     * The weak reference is what the captcha configuration and the bind helpers are built from;
     * the strong activity field is dropped by clear.
     */
    private var activityRef: WeakReference<Activity>? = null
    var taskWithdraw = false//是否任务提现
    var activity: Activity? = null
        private set
    /**
     * Read after every asynchronous step to choose between withdrawAuto (0) and startWithdraw (1)
     * for re-entry.
     */
    var withdrawSource = 0//提现来源，0：withdrawAuto发起，1：startWithdraw发起
        private set
    /**
     * Holds the position argument of the most recent entry call.
     */
    var entryPosition = 0
        private set
    /**
     * Checked before taskWithdraw in requestWithdraw, so it wins when both are true.
     */
    var isNineLottery = false// 申请抽奖提现
    /**
     * Checked only in startWithdraw, and cleared once the user picks a non-zero type in the
     * dialog.
     */
    var needPayTypeSelect = false //提现前是否弹出支付方式选择
    private val logTag = "zhangsan"

    //异步操作状态回调：0-验证或绑定失败/取消，5-支付宝绑定成功，6-微信绑定成功，7-滑块验证通过，8-手机验证通过，9-已启动提现流程
    var resultCallback: BinaryFunction<in Int, Any?, Unit> = BinaryFunction { _, _ -> }

    /**
     * Receives 1 or 2 when the target account is unbound, either in liveMode or after a pick in
     * the pay-type dialog.
     */
    var bindTypeLive = MutableLiveData<Int>()//需要绑定的提现方式
        private set
    /**
     * Set true by checkVerifyStep when the bean needs a captcha and prepay is not 1.
     */
    var verifyCaptchaLive = MutableLiveData<Boolean>()//需要滑块验证
        private set
    /**
     * Set true only when no captcha is pending, because checkVerifyStep checks the captcha first.
     */
    var verifyPhoneLive = MutableLiveData<Boolean>()//手机实名认证
        private set
    /**
     * Posted with the bean after its tips are replaced with the server text, on a non-pre
     * withdrawal.
     */
    var txInfoLive = MutableLiveData<WithdrawInfoBean>()//正式提现申请成功后的提现信息
        private set
    /**
     * After a successful pre-withdraw with isNeedWithdrawVideo, this is posted and no re-entry
     * follows here.
     */
    var withdrawVideoLive = MutableLiveData<Boolean>()//预提现后需要观看视频
        private set

    //提现结果
    var withdrawResultLive = MutableLiveData<WithdrawResult>()//任务提现结果
        private set
    /**
     * Receives txInfoBean's txType when either bind succeeds.
     */
    private var txTypeLive = MutableLiveData<Int>()//绑定成功后的提现方式
    var nextStepLive = MutableLiveData<Boolean>()
        private set

    /**
     * Set to this class's simpleName before the message auth screen opens; onUserVerityEvent only
     * resumes when it matches.
     */
    private var authPosition = ""


    /**
     * Drops only the strong activity reference; activityRef and the bind helpers remain until the
     * next attachActivity.
     */
    open fun clear() {
        Log.e(logTag, "eventbus-unregister:${javaClass.simpleName}")
        EventBus.getDefault().unregister(this)
        activity = null
    }

    /**
     * Runs on the main thread, so the LiveData assignments it leads to are made there. The event
     * is consumed only when event.position equals this class's simpleName, which is the tag
     * bindWeChat passes to startAuth, so instances of other classes ignore the code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        Log.e(logTag, "绑定微信成功--simpleName:${javaClass.simpleName}");
        if (event != null && !TextUtils.isEmpty(event.code) &&
            TextUtils.equals(javaClass.simpleName, event.position)
        ) {
            onWxCodeReceived(event.code)
        }
    }

    /**
     * The match on authPosition limits resumption to the instance that opened the message auth
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        Log.e(logTag, "认证成功--authPosition:${authPosition}")
        if (event != null && authPosition == javaClass.simpleName) {
            continueWithdraw()
        }
    }


    /**
     *  支付方式选择
     */
    private fun showPayTypeSelectDialog(withdraw: Double) {
        // No dialog appears when no activity is attached.
        activity?.apply {
            XPopup.Builder(this).asCustom(
                WithdrawSelectPayTypeDialog(this,
                    withdraw,
                    callback = { i ->
                        val txType = i as Int
                        if (txType != 0) {
                            // Only a non-zero pick reaches this point; a pick of 0 leaves
                            // txInfoBean and needPayTypeSelect unchanged, so the next
                            // startWithdraw shows the dialog again.
                            txInfoBean?.txType = txType
                            // This must be cleared before startWithdraw below, because
                            // startWithdraw reopens this dialog whenever the flag is set.
                            needPayTypeSelect = false
                            //开始提现
                            val bean = txInfoBean
                            // An unbound target goes to bindTypeLive here whatever liveMode is; a
                            // bound one goes through startWithdraw, which checks binding again and
                            // then runs checkVerifyStep.
                            when {
                                txType == 2 && bean != null && !bean.bind_zfb -> {
                                    bindTypeLive.value = txType
                                }
                                txType == 1 && bean != null && !bean.bind_wx -> {
                                    bindTypeLive.value = txType
                                }
                                else -> {
                                    startWithdraw(txInfoBean)
                                }
                            }
                        }
                    }
                )
            ).show()

        }
    }

    /**
     * 开始手机实名认证
     */
    private fun startPhoneAuth(
        accessToken: String,
        opToken: String
    ) {
        // Success in requestPhoneAuth resumes the flow through continueWithdraw.
        requestPhoneAuth(accessToken, opToken)
    }

    //检查提现验证流程，验证顺序，预提现，易盾滑块，手机实名
    private fun checkVerifyStep(bean: WithdrawInfoBean) {
        // prepay == 1 comes first so the pre-withdraw request is sent before any verification.
        // Example: prepay 1 with a captcha required sends the pre-withdraw; its success sets
        // prepay to 2 and re-enters, and this check then falls through to verifyCaptchaLive.
        when {
            (bean.prepay == 1) -> {
                requestWithdraw(bean)
            }
            // When a captcha and a phone check are both required, the captcha is shown first;
            // clearing its flag after success lets the next pass reach the phone check.
            bean.is_verify_captcha() -> {
                verifyCaptchaLive.value = true
            }
            bean.is_verify_phone() -> {
                verifyPhoneLive.value = true
            }
            else -> {
                // Reached when prepay is not 1 and no verification is pending, so this sends the
                // final withdrawal request.
                requestWithdraw(bean)
            }
        }
    }


    /**
     * 手机认证失败，重新跳转到短信页面
     */
    private fun onVerifyPhoneFail(s: String, s1: String) {
        // Navigation happens only while the activity is active. authPosition is set first so that
        // the UserVerityEvent raised after the message auth screen resumes this instance.
        Log.e(logTag, "onVerifyPhoneFail---")
        if (ActivityChecker.isActive(activity)) {
            authPosition = javaClass.simpleName
            val data = Bundle()
            data.putInt("position", 0)
            navigateTo("/b_walk_feed/MessageAuthActivity", data)
        }
    }

    /**
     * 继续提现
     */
    fun continueWithdraw() {
        // Nothing happens when txInfoBean is null. Clearing the phone flag keeps checkVerifyStep
        // from posting verifyPhoneLive again on re-entry.
        txInfoBean?.apply {
            set_verify_phone(false)
            resultCallback.invoke(8, null)
            if (withdrawSource == 0) {
                withdrawAuto(txInfoBean)
            } else {
                startWithdraw(txInfoBean)
            }
        }

    }

    /**
     *   申请提现入口，按提现类型分发请求
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun requestWithdraw(bean: WithdrawInfoBean?) {
        // Exactly one request goes out, chosen by the flags in this order.
        when {
            isNineLottery -> {
                //抽奖提现
                withdrawForNineLottery(bean)
            }
            taskWithdraw -> {
                //任务提现
                withdrawForTask(bean)
            }
            else -> {
                Log.e(logTag, "请求提现---")
                // Numeric fields are sent as string templates; for example, money 0.5 and prepay 1
                // are sent as "0.5" and "1".
                RequestManager.api(this).postWithdraw(
                    bean?.withdraw_id,
                    "${bean?.money}",
                    "${bean?.prepay}",
                    bean?.type ?: "",
                    "${bean?.txType}",
                    ResultCallbackAdapter(onSuccessCallback = { result: UserWithdrawResultBean? ->
                        //预提现成功后继续正式提现，否则更新提现信息
                        val isPreWithdraw = bean != null && bean.prepay == 1
                        if (isPreWithdraw) {
                            // txInfoBean is updated rather than bean because re-entry reads
                            // txInfoBean. Moving prepay off 1 lets checkVerifyStep go on to the
                            // captcha and phone checks instead of repeating the pre-withdraw.
                            txInfoBean?.prepay = 2
                            when {
                                // The video case wins over re-entry, so the flow pauses until
                                // something outside this class continues it.
                                bean?.isNeedWithdrawVideo == true -> {
                                    //需要观看视频
                                    withdrawVideoLive.value = true
                                }
                                withdrawSource == 0 -> {
                                    //发起正式提现
                                    withdrawAuto(txInfoBean)
                                }
                                else -> startWithdraw(txInfoBean)
                            }
                        } else {
                            // Reached on the final (non-pre) request.
                            resultCallback.invoke(9, null)
                            result?.apply {
                                //提现方式
                                txType = bean?.txType ?: 1
                            }
                            //更新提现类型说明文案
                            bean?.tips = "${result?.withdraw_tips2 ?: ""}"
                            //更新提示文案
                            bean?.answerTips = "${result?.withdraw_tips ?: ""}"
                            txInfoLive.value = bean!!
                        }
                    }, onFailedCallback = { requestFailModel ->
                        resultCallback.invoke(0, null)
                    }
                    ))
            }
        }

    }

    /**
     * Marks the app as withdrawing, then tags the auth with this class's simpleName so
     * onBindWxEvent can pick out the returning code.
     */
    fun bindWeChat() {
        AppContext.setWithdrawing(true)
        wxBindHelper?.startAuth(javaClass.simpleName)
    }


    @SuppressLint("NullSafeMutableLiveData")
    fun withdrawForTask(bean: WithdrawInfoBean?) {
        // Same shape as the general branch of requestWithdraw, but it sends task_id and also posts
        // the server result to withdrawResultLive.
        Log.e(logTag, "请求提现---")
        RequestManager.api(this)
            .postTaskWithdraw(
                bean?.task_id,
                "${bean?.money}",
                "${bean?.prepay}",
                bean?.type ?: "",
                "${bean?.txType}",
                ResultCallbackAdapter(
                    onSuccessCallback = { result: WithdrawResult? ->
                        //预提现成功后继续正式提现，否则更新提现信息和结果
                        val isPreWithdraw = bean != null && bean.prepay == 1
                        if (isPreWithdraw) {
                            // As in requestWithdraw, prepay on txInfoBean moves to 2 so re-entry
                            // skips the pre-withdraw step.
                            txInfoBean?.prepay = 2
                            when {
                                bean?.isNeedWithdrawVideo == true -> {
                                    //需要观看视频
                                    withdrawVideoLive.value = true
                                }
                                else -> {
                                    Log.e(logTag, "预提现成功--开始正式提现")
                                    if (withdrawSource == 0) {
                                        withdrawAuto(txInfoBean)
                                    } else {
                                        startWithdraw(txInfoBean)
                                    }
                                }
                            }
                        } else {
                            resultCallback.invoke(9, null)
                            bean?.tips = "${result?.withdraw_tips2 ?: ""}"
                            //更新提示文案
                            bean?.answerTips = "${result?.withdraw_tips ?: ""}"
                            txInfoLive.value = bean!!
                            // Posted after txInfoLive, so observers of both see the bean already
                            // updated.
                            withdrawResultLive.value = result
                        }
                    },
                    onFailedCallback = { requestFailModel ->
                        resultCallback.invoke(0, null)
                    }
                )
            )
    }


    /**
     * The outcome returns through onZfbBindSuccess or onZfbBindFail, because this instance was
     * passed as the helper's listener.
     */
    fun bindAlipay() {
        AppContext.setWithdrawing(true)
        alipayBindHelper?.requestBind(BindZfbEvent.BindZfbScene.COMMON_WITHDRAW);
    }


    //验证手机实名
    fun verifyPhoneByYiDun() {
        // Both tokens must be non-empty; otherwise the flow falls back to the message auth screen.
        YiDunAuthUtil.getInstance().requestOnePassToken { accessToken, opToken ->
            if (accessToken.isNotEmpty() && opToken.isNotEmpty()) {
                startPhoneAuth(accessToken, opToken)
            } else {
                onVerifyPhoneFail("", "")
            }
        }
    }

    /**
     * 启动滑块验证
     */
    fun startCaptchaVerify() {
        AppContext.setWithdrawing(true)
        // A single listener is created and reused, so repeated calls do not stack listeners.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> {
                            Logger.d(logTag, "YiDunVerify onClose 用户关闭验证码 ")
                            // Only a user close reports failure (0); a close after success leaves
                            // progress to onValidate, and other close types only log.
                            resultCallback.invoke(0, null)
                        }
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> {
                            Logger.d(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> {
                            Logger.d(logTag, "YiDunVerify onClose loading关闭")
                        }
                        else -> {
                        }
                    }
                }

                // Errors are logged only; no resultCallback fires here.
                override fun onError(code: Int, msg: String) {
                    Logger.d(logTag, "YiDunVerify code = $code msg = $msg")
                }

                override fun onReady() {
                    Logger.d(logTag, "YiDunVerify onReady")
                }

                override fun onValidate(
                    result: String,
                    validate: String,
                    msg: String
                ) {
                    Logger.d(
                        logTag,
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // A non-empty validate is submitted with txInfoBean's captcha_id, or an empty
                    // string when that is missing; an empty validate is reported, and the report's
                    // reply may close the captcha.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(logTag, "YiDunVerify 验证成功 ")
                        submitCaptcha(validate, txInfoBean?.captcha_id ?: "")
                    } else {
                        Logger.d(logTag, "YiDunVerify 验证失败 ")
                        // 验证失败上报
                        reportVerifyError()
                    }
                }
            }
        }
        // With an empty captcha_id, no captcha starts and no callback fires.
        if (!TextUtils.isEmpty(txInfoBean?.captcha_id)) {
            val captchaId = txInfoBean?.captcha_id ?: ""
            // A verify_mode equal to the string form of MODE_CAPTCHA selects that mode; any other
            // value, null included, selects MODE_INTELLIGENT_NO_SENSE.
            val isModeCaptcha =
                CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == txInfoBean?.verify_mode
            Logger.d(
                logTag,
                "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha
            )
            // Built from activityRef, which may have been cleared if the activity was collected.
            val configuration =
                CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(
                        if (isModeCaptcha)
                            CaptchaConfiguration.ModeType.MODE_CAPTCHA
                        else
                            CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                    )
                    .listener(captchaListener)
                    .timeout(10000)
                    .debug(AppContext.isDebugMode())
                    .build(activityRef?.get())
            // The shared Captcha instance is configured, and then the check is started.
            Captcha.getInstance().init(configuration).validate()
        }
    }

    /**
     * A false result and a failed request both show the same toast and report 0; only a true
     * result clears the captcha flag and re-enters.
     */
    fun submitCaptcha(validate: String, captcha_id: String) {
        RequestManager.api(this)
            .verifyYiDunCaptcha(
                UidManager.getInstance().getUid(),
                validate,
                captcha_id,
                ResultCallbackAdapter(onSuccessCallback = { result: YiDunVerifyBean.Result? ->
                    if (result?.result == true) {
                        txInfoBean?.apply {
                            // Cleared before re-entry so checkVerifyStep does not post
                            // verifyCaptchaLive again.
                            set_verify_captcha(false)
                            resultCallback.invoke(7, null)
                            // After the captcha the flow resumes through the entry that started
                            // it, as given by withdrawSource.
                            if (withdrawSource == 0) {
                                withdrawAuto(txInfoBean)
                            } else {
                                startWithdraw(txInfoBean)
                            }

                        }
                    } else {
                        ToastUtils.showToast("验证失败，请重新验证!");
                        resultCallback.invoke(0, null)
                    }
                }, onFailedCallback = {
                    ToastUtils.showToast("验证失败，请重新验证!");
                    resultCallback.invoke(0, null)
                })
            )
    }

    /**
     * withdrawSource and entryPosition are set even when bean is null. Unlike withdrawAuto, the
     * caller's txType is kept, and the pay-type dialog takes precedence over binding checks.
     */
    fun startWithdraw(bean: WithdrawInfoBean?, i: Int = 0) {
        withdrawSource = 1
        entryPosition = i
        Log.e(logTag, "txInfoBean:${JsonUtil.toJson(bean)}")
        if (bean == null) return
        txInfoBean = bean
        if (needPayTypeSelect) {
            val money = bean.money
            showPayTypeSelectDialog(money.toDouble())
            return
        }
        // A txType other than 1 or 2 skips the binding check and goes straight to checkVerifyStep.
        when (bean.txType) {
            1 -> {
                // The return after the semicolon runs in both branches, so the flow stops here
                // until a bind callback re-enters.
                if (!bean.bind_wx) {
                    if (liveMode) bindTypeLive.value =
                        bean.txType
                    else bindWeChat(); return
                }
            }
            2 -> {
                if (!bean.bind_zfb) {
                    if (liveMode) bindTypeLive.value =
                        bean.txType
                    else bindAlipay(); return
                }
            }
        }
        checkVerifyStep(bean)
    }


    /**
     * 易盾手机号认证
     */
    fun requestPhoneAuth(s: String?, s1: String?) {
        // Success goes through continueWithdraw, which clears the phone flag, reports 8 and
        // re-enters; failure shows a toast and reports 0.
        RequestManager.api(this).yiDunPhoneAuth(
            UidManager.getInstance().getUid(),
            s,
            s1,
            ResultCallbackAdapter(
                onSuccessCallback = {
                    continueWithdraw()
                },
                onFailedCallback = {
                    ToastUtils.showToast("验证失败，请重新验证!");
                    resultCallback.invoke(0, null)
                }
            )
        )
    }


    /**
     * 申请抽奖提现
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun withdrawForNineLottery(bean: WithdrawInfoBean?) {
        // Same shape as the general branch of requestWithdraw, sent to postNineLotteryWithdraw
        // with withdraw_id.
        Log.e(logTag, "请求提现---")
        RequestManager.api(this)
            .postNineLotteryWithdraw(
                bean?.withdraw_id,
                "${bean?.money}",
                "${bean?.prepay}",
                bean?.type ?: "",
                "${bean?.txType}",
                ResultCallbackAdapter(
                    onSuccessCallback = { result: UserWithdrawResultBean? ->
                        //预提现成功后继续正式提现，否则更新提现信息
                        val isPreWithdraw = bean != null && bean.prepay == 1
                        if (isPreWithdraw) {
                            // prepay on txInfoBean moves to 2 so re-entry does not repeat the
                            // pre-withdraw.
                            txInfoBean?.prepay = 2
                            when {
                                bean?.isNeedWithdrawVideo == true -> {
                                    //需要观看视频
                                    withdrawVideoLive.value = true
                                }
                                withdrawSource == 0 -> {
                                    //发起正式提现
                                    withdrawAuto(txInfoBean)
                                }
                                else -> startWithdraw(txInfoBean)
                            }
                        } else {
                            resultCallback.invoke(9, null)
                            result?.apply {
                                //提现方式
                                txType = bean?.txType ?: 1
                            }
                            //更新提现类型说明文案
                            bean?.tips = "${result?.withdraw_tips2 ?: ""}"
                            //更新提示文案
                            bean?.answerTips = "${result?.withdraw_tips ?: ""}"
                            txInfoLive.value = bean!!
                        }
                    },
                    onFailedCallback = { requestFailModel ->
                        resultCallback.invoke(0, null)
                    }
                )
            )
    }

    /**
     * A failed bind reports 0 and does not re-enter; txInfoBean is kept, so an entry call can
     * retry.
     */
    override fun onBindFail(msg: String?) {
        ToastHelper.showToast("绑定失败，请稍后再试！");
        resultCallback.invoke(0, null)
    }

    /**
     * Same handling as onBindFail, for the zfb account.
     */
    override fun onZfbBindFail(msg: String?) {
        ToastHelper.showToast("绑定失败，请稍后再试！");
        resultCallback.invoke(0, null)
    }

    /**
     * Must run before binding or captcha calls. The isRegistered check keeps a repeated attach
     * from registering twice, which EventBus rejects; each attach replaces both bind helpers.
     */
    fun attachActivity(activity: Activity) {
        this.activity = activity;
        activityRef = WeakReference(activity)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        activityRef?.get()?.apply {
            YiDunAuthUtil.getInstance().initQuickLogin(this) { }
            wxBindHelper = WechatBindPresenter(this, this@WithdrawBaseViewModel)
            alipayBindHelper = ZfbAuthPresenter(this, this@WithdrawBaseViewModel)
        }

    }

    /**
     * Marks bind_zfb locally so the re-entry below passes the binding check; unlike onBindSuccess,
     * bindStep is not checked.
     */
    override fun onZfbBindSuccess() {
        resultCallback.invoke(5, null)
        if (txInfoBean != null) {
            txInfoBean?.bind_zfb = true
            txTypeLive.value = txInfoBean?.txType
            if (withdrawSource == 0) {
                withdrawAuto(txInfoBean)
            } else {
                startWithdraw(txInfoBean)
            }
        }
    }


    /**
     * 正式提现全局统一入口
     */
    fun withdrawAuto(bean: WithdrawInfoBean?, position: Int = 0) {
        // withdrawSource is set before the null check. The rule below replaces the caller's
        // txType; for example, 0.5 with only zfb bound gives 2, 0.5 with both bound gives 1, and
        // 0.2 gives 2 whatever is bound.
        withdrawSource = 0
        entryPosition = position
        if (bean == null) return
        //提现金额 >= 0.3 默认微信提现（仅绑定了支付宝时用支付宝），否则支付宝提现
        if (bean.money >= 0.3) {
            if (bean.bind_zfb && !bean.bind_wx) {
                bean.txType = 2
            } else {
                bean.txType = 1
            }
        } else {
            bean.txType = 2
        }
        txInfoBean = bean
        // Same binding gate as startWithdraw; an unbound account stops the flow until its bind
        // callback re-enters.
        when (bean.txType) {
            1 -> {
                if (!bean.bind_wx) {
                    if (liveMode) bindTypeLive.value = bean.txType else bindWeChat(); return
                }
            }
            2 -> {
                if (!bean.bind_zfb) {
                    if (liveMode) bindTypeLive.value = bean.txType else bindAlipay(); return
                }
            }
        }
        // Reached only when the chosen account is bound.
        checkVerifyStep(bean)
    }

    /**
     * bind_wx is set and 6 is reported for any bindStep, but the flow re-enters only when
     * wxBindHelper's bindStep is 0.
     */
    override fun onBindSuccess(bean: WechatBean?) {
        resultCallback.invoke(6, null)
        if (txInfoBean != null) {
            txInfoBean?.bind_wx = true
            txTypeLive.value = txInfoBean?.txType
            if (wxBindHelper?.bindStep == 0) {
                if (withdrawSource == 0) {
                    withdrawAuto(txInfoBean)
                } else {
                    startWithdraw(txInfoBean)
                }
            }
        }
    }

    /**
     * Nothing happens if attachActivity has not created wxBindHelper.
     */
    fun onWxCodeReceived(code: String) {
        wxBindHelper?.requestAccessToken(code)
    }

    /**
     * 易盾滑块验证失败上报，服务端要求退出时关闭滑块验证框
     */
    fun reportVerifyError() {
        // A captcha_verify_out of true reports 0 and destroys the captcha, catching and printing
        // any exception. The text toast is shown independently of that flag, and a failed report
        // only shows errMsg, with no resultCallback.
        RequestManager.api(this).reportYiDunVerifyError(
            ResultCallbackAdapter(
                onSuccessCallback = { result: YiDunVerifyErrorBean.Result? ->
                    result?.apply {
                        if (captcha_verify_out == true) {
                            resultCallback.invoke(0, null)
                            try {
                                Captcha.getInstance().destroy()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        if (!captcha_verify_out_text.isNullOrEmpty()) {
                            ToastUtils.showToast(captcha_verify_out_text)
                        }
                    }
                },
                onFailedCallback = { it: RequestFailModel ->
                    ToastHelper.showToast(it.errMsg)
                }
            )
        )
    }
}
