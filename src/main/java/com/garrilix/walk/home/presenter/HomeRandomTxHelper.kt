/*
 * Runs one withdrawal flow from the home screen: it shows the amount dialog, plays an ad, then
 * moves through Alipay binding, phone-number auth and a YiDun captcha before it sends the
 * withdrawal request. Each check that passes calls verifyAndWithdraw again, which reads the flags
 * on the shared taskBean to pick the next step. Results come back through the view model's
 * LiveData and through EventBus events. These handlers check the released flag and whether the
 * activity is destroyed before they act. The caller learns the outcome only through
 * resultCallback: 2 after a completed withdrawal, 1 on every other exit.
 */
package com.garrilix.walk.home.presenter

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
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.cddn.ui.dialog.BindPayTypeDialog
import com.garrilix.cddn.ui.dialog.EnterAccountDialog
import com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.RandomTxResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.reference.KWeakReference
import com.garrilix.common.utils.navigateTo
import com.ralrolio.common_business.ninelottery.dialog.HomeRandomTxDialog
import com.garrilix.walk.home.model.HomeRandomTxViewModel
import com.garrilix.walk.utils.AdHelper
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.LazyValue
import unnamed.Logger
import unnamed.OneArgFunction
import unnamed.RewardAdListener
import unnamed.RewardAdRequest
import unnamed.YiDunManager
import unnamed.ZfbAuthPresenter
import unnamed.ZfbBindCallback

/**
 * Objects come only from the companion, which wraps the private constructor in LazyValue. The
 * helper implements ZfbBindCallback so that the ZfbAuthPresenter it builds can report Alipay
 * binding results back here.
 */
class HomeRandomTxHelper private constructor() : ZfbBindCallback {

    companion object : LazyValue<HomeRandomTxHelper>({ HomeRandomTxHelper() }) {
        // The view model sits in the companion, so every LiveData observer that initObserver
        // registers reads from this single object.
        private val vm: HomeRandomTxViewModel by lazy { HomeRandomTxViewModel() }
    }

    private val tag: String = HomeRandomTxHelper::class.java.simpleName
    private var activity by KWeakReference<FragmentActivity>()
    private var fragment by KWeakReference<Fragment>()
    /**
     * This holds the amount dialog so it can be dismissed once the second withdrawal result
     * succeeds.
     */
    private var randomTxDialog    : BasePopupView?                         = null
    private var activityPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var fragmentPermissionLauncher: ActivityResultLauncher<Array<String>>? = null
    private var captchaListener   : CaptchaListener?                       = null
    private var taskBean          : MainHeaderTaskBean?                    = null
    private var lifecycleOwner by KWeakReference<LifecycleOwner>()
    /**
     * When false, the next request is the first submission and sends "1"; a non-null first result
     * sets it to true, and later requests send "2".
     */
    private var firstLoad         : Boolean                                = false
    private var yiDunHelper       : ZfbAuthPresenter?                      = null
    /**
     * This is true only while showRandomTxDialog rebinds state, so that any LiveData value
     * replayed as observers are added is ignored by the result handlers.
     */
    private var released          : Boolean                                = false
    /**
     * The caller is notified through this: it gets 2 after a successful final withdrawal and 1 on
     * cancel or failure paths.
     */
    private var resultCallback    : OneArgFunction<in Int, Unit>?          = null
    private var bindPayDialog     : BasePopupView?                         = null
    private var adPresenter       : BestInterFullRewardAdPresenter?        = null
    private var withdrawConfirmed : Boolean                                = false


    /**
     * Observers move to the newest lifecycle owner. Old registrations are removed first, so no
     * handler ends up attached twice when the host activity or fragment changes.
     */
    private fun initObserver() {
        lifecycleOwner?.let {
            vm.randomTxResult.removeObservers(it)
            vm.phoneAuthResult.removeObservers(it)
            vm.verifyResult.removeObservers(it)
            vm.verifyErrorResult.removeObservers(it)
        }
        // The fragment's view lifecycle is preferred over the activity; reading viewLifecycleOwner
        // throws if the fragment has no view yet.
        val nextOwner = fragment?.viewLifecycleOwner ?: activity
        lifecycleOwner = nextOwner
        nextOwner ?: return
        vm.randomTxResult.observe(nextOwner) { onRandomTxResult(it) }
        vm.phoneAuthResult.observe(nextOwner) { onPhoneVerifyResult(it) }
        vm.verifyResult.observe(nextOwner) { onYiDunVerifyResult(it) }
        vm.verifyErrorResult.observe(nextOwner) { onYiDunVerifyError(it) }
    }

    /**
     * This must run while the host is being created, because registerForActivityResult is not
     * allowed once the activity or fragment has started. Only the launcher matching the host kind
     * is registered.
     */
    @SuppressLint("CheckResult")
    fun initPermission(activity: FragmentActivity, fragment: Fragment?) {
        if (fragment == null) {
            this.activityPermissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                onActivityPermissionResult(result)
            }
        } else {
            this.fragmentPermissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
                onFragmentPermissionResult(result)
            }
        }
    }

    /**
     * This is the entry point. It returns early without a non-null activity and taskBean, and
     * rebinds state only when the activity or fragment differs from the one stored.
     */
    fun showRandomTxDialog(activity: FragmentActivity?, fragment: Fragment?, taskBean: MainHeaderTaskBean?, callback: OneArgFunction<in Int, Unit>?) {
        if (activity == null) return
        if (taskBean == null) return
        // The flag is held true across the rebinding so that observers which fire right away while
        // being registered hit the released check and return.
        released = true
        if (this.activity != activity) {
            this.activity = activity; this.fragment = fragment; this.resultCallback = callback; bindTaskState()
        } else if (this.fragment != fragment) {
            this.fragment = fragment; this.resultCallback = callback; bindTaskState(false)
        }
        // Each call restarts the flow, so the next withdrawal request is treated as a first
        // submission.
        released = false; this.taskBean = taskBean; this.firstLoad = false
        // Button type 1 opens the account dialog, which leads to the ad with task code 1082; any
        // other button ends the flow with callback 1.
        this.randomTxDialog = HomeRandomTxDialog.show(activity, taskBean.money) { btnType ->
            if (btnType == 1) {
                EnterAccountDialog.show(this.activity!!, this.taskBean?.money.toString()) { showInterstitialAd(1082) }
            } else resultCallback?.invoke(1)
        }
    }

    /**
     * A new activity also needs a new ZfbAuthPresenter and YiDun auth start. A changed fragment on
     * the same activity only moves the observers.
     */
    private fun bindTaskState(isNewActivity: Boolean? = true) {
        if (isNewActivity == true) {
            this.yiDunHelper = ZfbAuthPresenter(this.activity, this@HomeRandomTxHelper)
            initYiDunAuth()
        }
        initObserver()
        // Registration happens once, guarded by isRegistered; unregister must be called to stop
        // event delivery.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * The ad started by showInterstitialAd(1082) leads here: only a ContinueEvent with type 5000
     * and code 1082 resumes the flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        val act = this.activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        if (event == null) return
        if (event.type == 5000 && event.code == 1082) verifyAndWithdraw(false)
    }

    /**
     * Any user-verify event clears the phone-verify requirement and re-enters the withdrawal
     * checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (activity?.isDestroyed == true) return
        if (event == null) return
        taskBean?.setIs_verify_phone(false); verifyAndWithdraw(false)
    }

    private fun openMessageAuth() { navigateTo("/b_walk_feed/MessageAuthActivity") }

    /**
     * A missing phone permission is requested first; otherwise YiDun one-tap auth starts at once.
     * An empty token or access code counts as failure and falls back to SMS auth.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun requestPermission() {
        val act = activity ?: return
        val permissions = mutableListOf<String>()
        // From Android 11 (API 30) the check uses READ_PHONE_NUMBERS; below that it uses
        // READ_PHONE_STATE.
        val phonePermission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Manifest.permission.READ_PHONE_NUMBERS else Manifest.permission.READ_PHONE_STATE
        try { if (ContextCompat.checkSelfPermission(act, phonePermission) != PackageManager.PERMISSION_GRANTED) permissions.add(phonePermission) } catch (e: Exception) { e.printStackTrace() }
        if (permissions.isEmpty()) {
            YiDunManager.getInstance().requestAuth { YDToken, accessCode ->
                if (YDToken.isEmpty() || accessCode.isEmpty()) onVerifyFailed(YDToken, accessCode) else onVerifySuccess(YDToken, accessCode)
            }
        } else {
            // The launcher is chosen by whether a fragment is currently stored, to match the one
            // initPermission registered.
            if (fragment == null) activityPermissionLauncher?.launch(permissions.toTypedArray())
            else fragmentPermissionLauncher?.launch(permissions.toTypedArray())
        }
    }

    /**
     * The grant map is not read, so the auth request runs whether or not the permission was
     * granted.
     */
    private fun onActivityPermissionResult(map: Map<String, Boolean>) {
        YiDunManager.getInstance().requestAuth { YDToken, accessCode ->
            if (YDToken.isEmpty() || accessCode.isEmpty()) onVerifyFailed(YDToken, accessCode) else onVerifySuccess(YDToken, accessCode)
        }
    }

    private fun onFragmentPermissionResult(map: Map<String, Boolean>) {
        YiDunManager.getInstance().requestAuth { YDToken, accessCode ->
            if (YDToken.isEmpty() || accessCode.isEmpty()) onVerifyFailed(YDToken, accessCode) else onVerifySuccess(YDToken, accessCode)
        }
    }

    /**
     * The gates run in a fixed order: Alipay binding first, then phone verification, then
     * submission. Each success handler calls back into this method, so the checks restart from the
     * top after every passed step.
     */
    private fun verifyAndWithdraw(useBiometry: Boolean = false) {
        val taskBean = taskBean ?: return
        if (!taskBean.isBind_zfb) {
            val act = activity ?: return
            this.bindPayDialog = BindPayTypeDialog.show(act) { bindSuccess ->
                this.bindPayDialog?.ឮ()
                if (bindSuccess) this.yiDunHelper?.release() else this.resultCallback?.invoke(1)
            }
            return
        }
        // is_verify_phone is read again from the field here, because the success handlers clear it
        // before calling back in.
        if (this.taskBean?.is_verify_phone == true) requestPermissionsIfAlive() else submitWithdraw(useBiometry)
    }

    private fun requestPermissionsIfAlive() {
        if (activity?.isDestroyed == true) return
        requestPermission()
    }

    /**
     * One listener is built lazily and reused across captcha runs. The captcha starts only when
     * the task carries a non-empty captcha_id.
     */
    private fun startCaptcha() {
        AppContext.setCaptchaRunning(true)
        if (this.captchaListener == null) {
            this.captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    // Every close other than a successful verification ends the flow with callback
                    // 1.
                    if (closeType != Captcha.CloseType.VERIFY_SUCCESS_CLOSE) resultCallback?.invoke(1)
                    if (closeType == Captcha.CloseType.USER_CLOSE) Logger.d(tag, "YiDunVerify onClose 用户关闭验证码 ")
                    else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) Logger.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    else if (closeType == Captcha.CloseType.TIP_CLOSE) Logger.d(tag, "YiDunVerify onClose loading关闭")
                }
                override fun onError(code: Int, msg: String) { Logger.d(tag, "YiDunVerify code = $code msg = $msg") }
                override fun onReady() { Logger.d(tag, "YiDunVerify onReady") }
                // A non-empty validate string is sent to the server with the task's captcha_id; an
                // empty one is reported as a verification error.
                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(tag, "YiDunVerify result = $result validate = $validate msg = $msg")
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(tag, "YiDunVerify 验证成功 ")
                        taskBean?.apply { vm.requestYiDunVerify(validate, this.captcha_id ?: "") }
                    } else {
                        Logger.d(tag, "YiDunVerify 验证失败 ")
                        vm.reportYiDunVerifyError()
                    }
                }
            }
        }
        if (this.taskBean != null && !TextUtils.isEmpty(this.taskBean?.captcha_id)) {
            val captchaId = this.taskBean?.captcha_id
            // The server's verify_mode string is compared against the enum's name; any other value
            // selects the no-sense intelligent mode.
            val isModeCaptcha  = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == this.taskBean?.verify_mode
            Logger.d(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
            // The captcha uses the small size with a 10000 ms timeout, and debug mode follows the
            // app's debug flag.
            val captchaConfiguration = CaptchaConfiguration.Builder().captchaId(captchaId).size("small").mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE).listener(this.captchaListener).timeout(10000L).debug(AppContext.instance.isDebug()).build(this.activity)
            Captcha.getInstance().init(captchaConfiguration).validate()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        YiDunManager.getInstance().startYiDunAuth(activity!!) {}
    }

    /**
     * On success the phone flag is cleared and the checks run again; on failure YiDun auth simply
     * restarts.
     */
    private fun onPhoneVerifyResult(isSuccess: Boolean) {
        if (released) return
        if (activity?.isDestroyed == true) return
        if (isSuccess) {
            taskBean?.setIs_verify_phone(false); ToastHelper.show("手机号认证成功"); verifyAndWithdraw(false)
        } else YiDunManager.getInstance().startYiDunAuth(activity!!) {}
    }

    /**
     * useBiometry is true only on the call made after the first successful result; if the task
     * also needs a captcha, the second request waits for it.
     */
    private fun submitWithdraw(useBiometry: Boolean) {
        if (useBiometry && taskBean?.is_verify_captcha == true) { startCaptcha(); return }
        val moneyStr = taskBean?.money ?: "0.0"
        // Example: on the first submission firstLoad is false, so the last argument is "1". After
        // that result arrives, the repeat request sends "2". A missing money value is sent as
        // "0.0".
        vm.requestRandomTx(taskBean?.type ?: "", moneyStr, taskBean?.withdraw_id.toString(), "2", if (!firstLoad) "1" else "2")
    }

    private fun showWithdrawSuccessDialog(result: RandomTxResultBean) {
        var successBean = WithdrawResult()
        try {
            val gson = Gson()
            // The result is copied into WithdrawResult by a JSON round trip, so fields whose names
            // match carry over. If this throws, the empty WithdrawResult is shown instead.
            successBean = gson.fromJson(gson.toJson(result), WithdrawResult::class.java)
        } catch (e: Exception) { e.printStackTrace() }
        successBean.withdrawType = 1; successBean.btnType = 4
        // Closing with false ends the flow with callback 1. Closing with true records the
        // confirmation and shows the ad for task 39321.
        NewTwoWithdrawSuccessDialog.showPopup(activity!!, successBean) { closed ->
            if (!closed) resultCallback?.invoke(1)
            else { withdrawConfirmed = closed; AdHelper().showAd(39321, activity!!, fragment, true) }
        }
    }

    /**
     * These two are called from the YiDun auth callbacks: success exchanges the token and access
     * code for a phone-auth result, and failure opens the SMS auth screen.
     */
    fun onVerifySuccess(token: String?, accessCode: String?) {
        if (activity?.isDestroyed == true) return
        vm.requestYiDunPhoneAuth(token ?: "", accessCode ?: "")
    }

    fun onVerifyFailed(token: String?, accessCode: String?) {
        if (activity?.isDestroyed == true) return
        this.openMessageAuth()
    }

    /**
     * Any non-null server result counts as a passed captcha: the captcha flag is cleared so the
     * next submitWithdraw sends the request directly.
     */
    private fun onYiDunVerifyResult(result: YiDunVerifyBean.Result?) {
        if (released) return
        if (activity?.isDestroyed == true) return
        if (result == null) return
        taskBean?.setIs_verify_captcha(false); verifyAndWithdraw(false)
    }

    /**
     * captcha_verify_out tears down the captcha instance, and any server text is shown as a toast.
     */
    private fun onYiDunVerifyError(result: YiDunVerifyErrorBean.Result?) {
        if (released) return
        if (activity?.isDestroyed == true) return
        if (result == null) return
        if (result.captcha_verify_out == true) {
            try { Captcha.getInstance().destroy() } catch (e: Exception) { e.printStackTrace() }
        }
        if (!TextUtils.isEmpty(result.captcha_verify_out_text)) ToastHelper.show(result.captcha_verify_out_text.toString())
    }

    /**
     * This handles two phases. Example: the first result is non-null, so firstLoad becomes true
     * and the checks rerun with useBiometry true. A second non-null result closes the amount
     * dialog, reports 2 and shows the success dialog. A null result in either phase reports 1.
     */
    private fun onRandomTxResult(result: RandomTxResultBean?) {
        if (released) return
        if (activity?.isDestroyed == true) return
        if (!firstLoad) {
            firstLoad = result != null
            if (result != null) verifyAndWithdraw(true) else resultCallback?.invoke(1)
        } else {
            if (result != null) { randomTxDialog?.ឮ(); resultCallback?.invoke(2); showWithdrawSuccessDialog(result) }
            else { resultCallback?.invoke(1); if (!TextUtils.isEmpty(null)) ToastHelper.show("") }
        }
    }

    /**
     * The presenter is fetched once and kept; the ad status is reset to 0 before each show.
     */
    private fun showInterstitialAd(taskCode: Int) {
        if (adPresenter == null) adPresenter = BestInterFullRewardAdPresenter.getInstance(activity!!)
        AppContext.instance.setAdStatus(0)
        val adRequest = RewardAdRequest(activity!!, 5000)
        adRequest.setParams(taskCode, "", "")
        adRequest.setGoldCallback(null)
        adPresenter?.showAd(activity!!, adRequest.build(), RewardAdListener(adRequest))
    }

    /**
     * The binding presenter reports here: success marks the task bound and re-enters the checks,
     * so the flow moves on to phone verification or submission.
     */
    override fun onBindSuccess() {
        if (activity?.isDestroyed == true) return
        ToastHelper.show("绑定支付宝成功"); taskBean?.isBind_zfb = true; verifyAndWithdraw(false)
    }

    override fun onBindFailed(error: String?) {
        if (activity?.isDestroyed == true) return
        bindPayDialog?.ᓒ(); ToastHelper.show("绑定支付宝失败")
    }

    /**
     * This is the counterpart to the registration in bindTaskState. It is safe to call more than
     * once because it checks isRegistered first.
     */
    fun unregister() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
