/*
 * Base Android view model for a withdrawal flow that connects auth presenters, a captcha SDK and
 * the UI through LiveData. initPresenters must run first: it registers with EventBus, creates the
 * WeChat and zfb presenters and the RainAuthController with this view model as their callback, and
 * sets up YiDun so that its callback opens the auth page. Results from those objects arrive in
 * onFail, onMessage, onStatus, onSuccess, onWechatBean and onWithdrawResult, which post them to
 * messageLiveData, statusLiveData and failLiveData. startCaptcha shows a NetEase captcha and
 * passes a non-empty validate token to the controller's report. onCleared undoes the EventBus
 * registration.
 */
package com.ralrolio.common_business.redenveloprain.viewmodel

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import com.ralrolio.common_business.redenveloprain.auth.RainAuthController
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.navigateTo
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.AuthCallback
import unnamed.FailureCallback
import unnamed.Logger
import unnamed.SdkManager
import unnamed.WechatBindPresenter
import unnamed.WithdrawModelCallback
import unnamed.ZfbAuthPresenter

/**
 * 提现 viewmodel
 */
open class RedWithdrawBaseViewModel : BaseViewModel(), AuthCallback, FailureCallback,
    WithdrawModelCallback<Any> {

    interface LoadingCallback {
        fun onDismiss()
    }

    val resultLiveData = MutableLiveData<Any>()

    /**
     * Set to true when the captcha is closed by the user or by its tip, so observers can react to
     * that close.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Null until initPresenters runs, so startWechatAuth does nothing before that.
     */
    var wechatPresenter: WechatBindPresenter? = null
        private set
    private var zfbPresenter: ZfbAuthPresenter? = null
    var rainAuthController: RainAuthController? = null
        private set
    private val tag = "WithdrawViewModel"
    /**
     * Open so subclasses can override it; it is passed to requestPermissions so the activity's
     * permission result can be matched to this request.
     */
    open val requestCode = 1000
    private var captchaListener: CaptchaListener? = null
    /**
     * Overwritten by every startCaptcha call and read by the shared listener when validation
     * succeeds, so a report always uses the latest id.
     */
    private var currentCaptchaId: String? = null
    val loadingCallback: LoadingCallback? = null


    val messageLiveData = MutableLiveData<Any>()
    val statusLiveData = MutableLiveData<Any>()
    val failLiveData = MutableLiveData<Any>()

    /**
     * Receives either a two-element list of token then accessToken, or an empty list when either
     * value came back empty.
     */
    val phoneInfo = MutableLiveData<List<String>>()

    /**
     * Undoes the EventBus registration that initPresenters makes.
     */
    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    // 请求权限，获取手机号码
    fun checkPhonePermission(activity: Activity) {
        // Collects only the permission that is not yet granted, so it stays empty when access is
        // already held.
        val newList: MutableList<String> =
            ArrayList()
        var permission = Manifest.permission.READ_PHONE_STATE
        // On API 30 and above, READ_PHONE_NUMBERS is checked instead of READ_PHONE_STATE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { //Android 11
            permission = (Manifest.permission.READ_PHONE_NUMBERS)
        }
        // If checkSelfPermission throws, the error is only printed and the list stays empty, so
        // the code goes on as if the permission were granted.
        try {
            if (ContextCompat.checkSelfPermission(
                    activity,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                newList.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With the permission held, only a listener is installed; phoneInfo changes later, when
        // SdkManager calls it.
        if (newList.size == 0) {
            SdkManager.getInstance().setPermissionListener { token, accessToken ->
                val list = mutableListOf<String>()
                // An empty list is still posted in the else branch, so observers hear back even
                // without values.
                if (token != "" && accessToken != "") {
                    list.add(token)
                    list.add(accessToken)
                    phoneInfo.value = list
                } else {
                    //没有返回值
                    phoneInfo.value = list
                }
            }
        } else {
            Log.e("RedRain", "请求授权:----${activity}")
            // The grant result goes to the activity, not to this view model.
            activity.requestPermissions(newList.toTypedArray(), requestCode)
        }
    }

    /**
     * Stamps the status onto a WithdrawResult and posts other types unchanged, all through
     * failLiveData; a null t throws at the !!.
     */
    override fun onWithdrawResult(t: Any?, withdrawStatus: Int) {
        if (t is WithdrawResult) {
            t.setStatus(withdrawStatus)
        }
        failLiveData.value = t!!
    }

    fun startWithdraw(money: String, withdraw_id: String, type: String, prepay: String, pay_type: String) {
        // Does nothing until initPresenters has created the controller.
        rainAuthController?.withdraw(money, withdraw_id, type, prepay, pay_type)
    }

    fun startCaptcha(activity: Activity, captchaId: String?, mode: String?) {
        // The running flag is set before the captchaId check, so it is set even when no captcha is
        // shown.
        AppContext.setCaptchaRunning(true)
        currentCaptchaId = captchaId
        // The listener is built only once per view model and reused by later calls; it reads
        // the captchaId of the latest call.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onReady() {
                    Logger.log(tagOf(this@RedWithdrawBaseViewModel), "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.log(
                        tagOf(this@RedWithdrawBaseViewModel),
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // A non-empty validate token is reported together with the latest captcha id;
                    // an empty one stops the controller.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.log(tagOf(this@RedWithdrawBaseViewModel), "YiDunVerify 验证成功 ")
                        rainAuthController?.report(validate, currentCaptchaId)
                    } else {
                        Logger.log(tagOf(this@RedWithdrawBaseViewModel), "YiDunVerify 验证失败 ")
                        rainAuthController?.stop()
                    }
                }

                override fun onClose(closeType: Captcha.CloseType) {
                    // A user close and a tip close both dismiss loading and post true; a close
                    // after a successful check only logs.
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        loadingCallback?.onDismiss()
                        loadingLiveData.value = true
                        Logger.log(tagOf(this@RedWithdrawBaseViewModel), "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.log(
                            tagOf(this@RedWithdrawBaseViewModel),
                            "YiDunVerify onClose 校验通过，流程自动关闭 "
                        )
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.log(
                            tagOf(this@RedWithdrawBaseViewModel),
                            "YiDunVerify onClose loading关闭"
                        )
                        loadingCallback?.onDismiss()
                        loadingLiveData.value = true
                    }
                }

                override fun onError(code: Int, msg: String) {
                    Logger.log(tagOf(this@RedWithdrawBaseViewModel), "YiDunVerify code = $code msg = $msg")
                }
            }
        }

        // A null or empty captchaId shows no captcha, though the id and the listener are still
        // updated.
        if (!(TextUtils.isEmpty(captchaId))) {
            val modeValue =
                CaptchaConfiguration.ModeType.MODE_CAPTCHA
            // Any mode string that does not equal MODE_CAPTCHA's text, null included, selects the
            // intelligent no-sense mode.
            val modeCaptcha: Boolean = modeValue.toString() == mode
            Logger.log(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $modeCaptcha")
            val configuration = CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .size("small")
                .mode(if ((modeCaptcha)) modeValue else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000)
                .debug(AppContext.isDebug)
                .build(activity)
            // The singleton is configured again on each call with this call's configuration and
            // listener.
            val captcha = Captcha.getInstance()
            captcha.init(configuration).validate()
        }
    }

    fun initPresenters(activity: Activity) {
        // The check prevents a second EventBus registration when initPresenters is called again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Each call replaces the presenters with new ones bound to the given activity.
        wechatPresenter = WechatBindPresenter(activity, this)
        zfbPresenter = ZfbAuthPresenter(activity, this)
        rainAuthController = RainAuthController(activity, this)
        initYiDunAuth(activity)
    }

    fun logAuthEvent(token: String, accessToken: String) {
        rainAuthController?.logEvent(token, accessToken)
    }

    fun releaseZfbPresenter() {
        zfbPresenter?.release()
    }

    companion object {
        @JvmStatic
        fun tagOf(viewModel: RedWithdrawBaseViewModel): String {
            return viewModel.tag
        }
    }

    override fun onFail(msg: String?, code: Int) {
        val failModel = RequestFailModel().apply {
            errCode = code
            // A null msg throws at the !!.
            errMsg = msg!!
        }
        failLiveData.value = failModel
    }

    override fun onWechatBean(bean: WechatBean?) {
        messageLiveData.value = bean!!
    }

    override fun onSuccess() {
        // The value posted here is an Int, while onStatus posts a String, so observers must handle
        // both types.
        statusLiveData.value = 200
    }

    override fun onMessage(message: String?) {
        messageLiveData.value = message!!
    }

    override fun onStatus(status: String?) {
        statusLiveData.value = status!!
    }

    open fun openAuthPage(activity: Activity) {
        Log.e("RedRain", "开启了界面-red--")
        navigateTo(
            "/b_walk_feed/MessageAuthActivity",
            bundleOf("position" to javaClass.simpleName)
        )
    }

    fun startWechatAuth(disposition: Int) {
        // The Int disposition is passed on as its decimal string.
        wechatPresenter?.startAuth(disposition.toString())
    }

    fun initYiDunAuth(activity: Activity) {
        // Once YiDun calls back, the auth page opens; subclasses can change that page by
        // overriding openAuthPage.
        SdkManager.getInstance().initYiDun(activity) {
            openAuthPage(activity)
        }
    }
}
