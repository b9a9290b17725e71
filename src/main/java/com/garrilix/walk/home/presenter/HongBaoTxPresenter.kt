/*
 * Drives a red-packet cash withdrawal as a chain of asynchronous steps that all report back to
 * this presenter. loadWithdrawInfo fetches the account state, and onSuccess hands it to
 * handleWithdrawInfo, which picks a payout channel and runs the first step still pending: binding,
 * slider captcha, SMS check, then the withdrawal itself. Each completed step clears its flag on
 * the cached withdrawInfo and calls handleWithdrawInfo again, so the flow restarts at the next
 * pending step. The SMS step is handed to the host through callback(0), and failed steps report
 * callback(1). A successful withdrawal ends in a success dialog.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.GuideStateEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.dialogk.KNewTxSuccessDialog
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.model.WithdrawMoneyModel
import com.garrilix.walk.home.model.YiDunVerifyModel
import com.garrilix.walk.home.model.TiXianModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import unnamed.BindResultListener
import unnamed.ModelRequestCallback
import unnamed.PhoneVerifyListener
import unnamed.ModelResultCallback
import unnamed.VerifyManager
import unnamed.WechatBindPresenter
import unnamed.ZfbAuthPresenter
import unnamed.ActivityChecker
import unnamed.DensityUtils
import unnamed.Logger
import unnamed.UidManager

/**
 * 红包提现业务
 * 1、加载提现信息 -> 是否绑定微信、支付宝
 * 2、根据提现方式，判断是否需要绑定
 * 3、绑定成功后，开始验证码、短信验证
 * 4、提现
 * 5、提现结果提示
 */
class HongBaoTxPresenter(private val activity: Activity,
                         /**
                          * 0: 验证短信
                          * 1：重试
                          */
                         private val callback: (type: Int) -> Unit
) : ModelResultCallback<Any>, BindResultListener,
    PhoneVerifyListener {

    /**
     * Serves as the log tag, the WeChat auth tag and the "position" extra sent to
     * MessageAuthActivity.
     */
    private val tag: String = "HongBaoTxPresenter"

    //提现信息model
    private val withdrawInfoModel: WithdrawMoneyModel = WithdrawMoneyModel(this)

    //微信绑定
    private var wxBindHelper: WechatBindPresenter = WechatBindPresenter(activity,this)

    //支付宝绑定
    private var aliBindHelper: ZfbAuthPresenter = ZfbAuthPresenter(activity, this)

    //提现model
    private val withdrawModel: TiXianModel = TiXianModel(this)

    //验证
    private val verifyModel: YiDunVerifyModel = YiDunVerifyModel(this)

    //验证短信
    private val phoneBindModel: ModelRequestCallback = ModelRequestCallback(this)

    /**
     * Overwritten by every handleWithdrawInfo call, and later copied into WithdrawResult.payType
     * so the success dialog shows the channel that was actually used.
     */
    private var txType: Int = 1

    /**
     * Cached so the bind, captcha and SMS callbacks can resume the flow. While it is still null,
     * those resume calls do nothing, because handleWithdrawInfo returns on null.
     */
    private var withdrawInfo: HomeWithdrawMoneyInfo? = null

    /**
     * Created lazily on the first captcha and reused for later attempts.
     */
    private var captchaListener: CaptchaListener? = null

    init {
        // The guard's action opens the SMS page with empty id and area code; startMessageAuth
        // ignores both arguments anyway.
        VerifyManager.instance.showGuard(activity){
            startMessageAuth("","")
        }
    }

    /**
     * 处理提现信息
     */
    private fun handleWithdrawInfo(withdrawInfo: HomeWithdrawMoneyInfo?){

        if (withdrawInfo == null) {
            return
        }

        // For example, money 0.5 with Alipay bound and WeChat unbound gives type 2, and 0.5 with
        // both bound gives type 1. Money 0.2 gives type 2 whatever is bound.
        if(withdrawInfo.money >= 0.3){ //大于等于0.3 支持微信、支付宝

            if(withdrawInfo.isBind_ali && !withdrawInfo.isBind_wx){
                withdrawInfo.txType = 2
            }else{
                withdrawInfo.txType = 1
            }

        }else{ //小于0.3 支持支付宝
            withdrawInfo.txType = 2
        }

        // txType is kept in step with the object, so a re-run recomputes it from the current bind
        // flags.
        txType = withdrawInfo.txType
        this.withdrawInfo = withdrawInfo

        // Only 1 or 2 can reach here, since both are assigned just above, so the missing else
        // branch is never taken. An unbound account returns early and waits for onBind*Success to
        // re-enter.
        when(withdrawInfo.txType){
            1 -> { //微信
                if (!withdrawInfo.isBind_wx) { //未绑定
                    AppContext.instance.setLoadingVisible(true)
                    wxBindHelper.startAuth(tag)
                    return
                }
            }

            2 -> { //支付宝
                if (!withdrawInfo.isBind_ali) { //未绑定
                    AppContext.instance.setLoadingVisible(true)
                    aliBindHelper.release()
                    return
                }
            }
        }

        //验证滑块 是否需要验证
        if (withdrawInfo.isIs_verify_captcha) {
            startCaptchaVerify(withdrawInfo)
            return
        }

        //验证短信 是否需要验证
        if (withdrawInfo.isIs_verify_phone) {
            callback(0)
            return
        }

        // Money is sent as the Double's text, so 0.5 becomes "0.5", and type 2 becomes "2".
        requestWithdraw(withdrawInfo.money.toString(),withdrawInfo.txType.toString())
    }

    /**
     * 通知是否下次引导状态
     */
    private fun notifyGuideState(){
        // The guide event is posted only when GuideMainUtils says the guide should show. Nothing
        // is posted otherwise.
        if(GuideMainUtils.shouldShowGuide()){
            EventBus.getDefault().post(GuideStateEvent(true))
        }
    }

    /**
     * 展示提现成功
     */
    private fun showTxSuccessDialog(data: WithdrawResult?) {
        // Results that arrive after the screen is gone are dropped, so the popup is never attached
        // to a dead activity.
        if(!ActivityChecker.isActivityValid(activity)) {
            return
        }

        if(data == null) {
            return
        }

        val builder = XPopup.Builder(activity)
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        builder.autoDismiss(false)
        builder.dismissOnTouchOutside(false)
        builder.isDestroyOnDismiss(true)
        builder.hasShadowBg(false) //取消半透明遮罩背景
        builder.isRequestFocus(false)
        builder.dismissOnBackPressed(false)
        builder.Ặ(DeviceUtil.getScreenWidth(activity) - DensityUtils.dpToPx(40))

        // The block handed to the dialog posts a home-refresh event targeting the main home
        // position.
        val popupView = KNewTxSuccessDialog(activity,data) {
                EventBus.getDefault().post(RefreshHomeEvent(true,RefreshHomeEvent.POSITION_HOME_MAIN))
            }
        builder.asCustom(popupView)
        popupView.show()
    }

    /**
     * 滑块验证
     */
    private fun startCaptchaVerify(withdrawInfo: HomeWithdrawMoneyInfo) {
        AppContext.instance.setLoadingVisible(true)
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                // Every close type re-checks the guide state. The branches below differ only in
                // what they log.
                override fun onClose(closeType: Captcha.CloseType) { //关闭验证码窗口
                    notifyGuideState()
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE -> { //用户点击关闭按钮
                            Logger.d(
                                tag, "YiDunVerify onClose 用户关闭验证码 ")
                        }
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE -> { //验证成功后关闭验证码窗口
                            Logger.d(
                                tag, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                        }
                        Captcha.CloseType.TIP_CLOSE -> { //验证码开始加载时，用户点击关闭按钮
                            Logger.d(
                                tag, "YiDunVerify onClose loading关闭")
                        }

                        else -> {

                        }
                    }
                }

                override fun onError(i: Int, msg: String) {
                    notifyGuideState()
                    Logger.d(tag, "YiDunVerify code = $i msg = $msg")
                }

                override fun onReady() { //当验证码布局加载完毕，会触发此回调
                    Logger.d(
                        tag, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) { //验证结果回调
                    Logger.d(
                        tag,
                        "YiDunVerify result = $result" + " validate = " + validate + " msg = " + msg
                    )
                    // An empty validate token counts as failure, and a fresh verification is
                    // requested instead of submitting.
                    if (!TextUtils.isEmpty(validate)) {
                        //验证成功
                        Logger.d(tag,"YiDunVerify 验证成功 ")
                        // The id is read from the cached field rather than the method parameter;
                        // it falls back to an empty string when the field is null.
                        submitCaptcha(validate,this@HongBaoTxPresenter.withdrawInfo?.captcha_id ?: "")
                    } else {
                        //验证失败
                        notifyGuideState()
                        Logger.d(tag,"YiDunVerify 验证失败 ")
                        requestCaptchaVerify()
                    }
                }
            }
        }

        // Validation starts only when a captcha id is present. With no id, the SDK is never
        // initialised.
        if (!TextUtils.isEmpty(withdrawInfo.captcha_id)) {
            val captchaId: String = withdrawInfo.captcha_id ?: ""
            // The SDK enum's name is compared as text with verify_mode. Any other value, including
            // null, selects the intelligent no-sense mode.
            val isModeCaptcha: Boolean =
                CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == withdrawInfo.verify_mode
            Logger.d(tag, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")

            // 配置验证模式和验证回调
            val configuration =
                CaptchaConfiguration.Builder().captchaId(captchaId).mode(
                    if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else
                        CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
                ).listener(captchaListener)
                    .timeout(10000) // 过期时间为10s
                    .debug(AppContext.instance.isDebug()) // 是否开启debug模式
                    .build(activity)

            // 传入配置，初始化验证
            Captcha.getInstance().init(configuration).validate()
        }
    }

    fun getActivity(): Activity {
        return activity
    }

    /**
     * 提交滑块验证
     */
    fun submitCaptcha(validate: String, captcha_id: String){
        // The outcome returns through onSuccess under verifyRequestType, or through onError3,
        // which shows a retry prompt.
        verifyModel.verifyCaptcha(validate,captcha_id)
    }

    fun requestCaptchaVerify(){
        verifyModel.requestVerify()
    }

    /**
     * 加载提现信息
     */
    fun loadWithdrawInfo(){
        // The result comes back through onSuccess under withdrawInfoModel.requestType and starts
        // handleWithdrawInfo.
        withdrawInfoModel.request()
    }

    override fun onSuccess(data: Any?, type: Int) {

        // All model results are ignored once the activity is invalid, which also stops the flow
        // from resuming.
        if(!ActivityChecker.isActivityValid(activity)) {
            return
        }

        // Results are routed by comparing the request type with each model's type, and the first
        // matching branch wins.
        when(type){
            withdrawInfoModel.requestType -> { //加载提现
                if (data != null && data is HomeWithdrawMoneyInfo) {
                    handleWithdrawInfo(data)
                }
            }

            withdrawModel.requestType -> { //提现
                if (data != null && data is WithdrawResult) {
                    // isShowCalendarRemind is forced off before the success dialog is shown.
                    data.payType = txType
                    data.isShowCalendarRemind = false
                    showTxSuccessDialog(data)
                }
            }

            verifyModel.verifyRequestType -> { //滑块验证
                if (data != null && data is YiDunVerifyBean) {
                    // When the check passes, the captcha flag is cleared and the flow resumes at
                    // the SMS or withdrawal step. When it fails, the host is asked to retry.
                    if (data.isResult) {
                        withdrawInfo?.isIs_verify_captcha = false
                        handleWithdrawInfo(withdrawInfo)
                    } else { //重新验证
                        ToastUtils.showToast("验证失败，请重新验证!")
                        callback(1)
                    }
                }
            }

            // Any non-null response counts as a passed SMS check; its content is not inspected.
            phoneBindModel.modelType -> { //短信验证
                if (data != null) {
                    resumeAfterPhoneVerify()
                }
            }
        }
    }

    /**
     * Captcha verification errors always ask the host to retry. Other errors only show the server
     * message, which is skipped when it is null.
     */
    override fun onError3(msg: String?, type: Int) {
        if(type == verifyModel.verifyRequestType){
            ToastUtils.showToast("验证失败，请重新验证!")
            callback(1)
        }else{
             if(msg != null){
                 ToastHelper.show(msg)
             }
        }
    }

    /**
     * The bind flag is set locally rather than reloaded, then the flow is re-run to reach the
     * captcha, SMS or withdrawal step.
     */
    override fun onBindWxSuccess(bean: WechatBean?) {
        withdrawInfo?.isBind_wx = true
        handleWithdrawInfo(withdrawInfo)
    }

    override fun onBindWxError(msg: String?) {
        ToastHelper.show("绑定失败，请稍后再试！")
        callback(1)
    }

    override fun onBindAliSuccess() {
        withdrawInfo?.isBind_ali = true
        handleWithdrawInfo(withdrawInfo)
    }

    override fun onBindAliError(msg: String?) {
        ToastHelper.show("绑定失败，请稍后再试！")
        callback(1)
    }

    /**
     * 验证短信
     */
    fun verifyPhone(){
        // A stored id and area code, both non-empty, are submitted directly. If either is empty,
        // the SMS page is opened instead.
        VerifyManager.instance.checkPhone { id, areaCode ->
            if(id.isNotEmpty() && areaCode.isNotEmpty()){ //验证成功
                handlePhoneVerify(id,areaCode)
            }else{//跳转验证页面
                startMessageAuth("","")
            }
        }
    }

    /**
     * 跳转短信验证页面
     */
    override fun startMessageAuth(id: String?, areaCode: String?){
        if(!ActivityChecker.isActivityValid(activity)) {
            return
        }

        // The page is started with a plain startActivity, so no result comes back to this
        // presenter through that call.
        val intent = Intent(activity, MessageAuthActivity::class.java)
        intent.putExtra("position", tag)
        activity.startActivity(intent)
    }

    /**
     * 提交提现
     * @param money 金额
     * @param txType 提现方式 1 微信 2 支付宝
     */
    fun requestWithdraw(money: String?,txType: String?){
        // Values built by handleWithdrawInfo are never empty, so this guard only affects external
        // callers.
        if(TextUtils.isEmpty(money) || TextUtils.isEmpty(txType)){
            return
        }

        withdrawModel.requestWithdraw(UidManager.getInstance().getUid(),money,txType)
    }

    /**
     * 短信验证成功后要重新执行提现流程
     */
    fun resumeAfterPhoneVerify() {
        // The SMS flag is cleared before the re-run so handleWithdrawInfo moves on past the SMS
        // step instead of asking again.
        withdrawInfo?.isIs_verify_phone = false
        handleWithdrawInfo(withdrawInfo)
    }

    /**
     * 微信绑定 提交验证码验证
     * @param code 验证码
     */
    fun submitSmsCode(code: String) {
        // The code is passed to the WeChat bind helper. Its outcome arrives through
        // onBindWxSuccess or onBindWxError.
        wxBindHelper.requestAccessToken(code)
    }

    /**
     * 提交短信验证
     */
    fun submitPhoneVerify(id: String?,areaCode: String?){
        // The current uid is sent with the id and area code, and success arrives in onSuccess
        // under phoneBindModel.modelType.
        phoneBindModel.requestSubmit(UidManager.getInstance().getUid(),id,areaCode)
    }

    override fun handlePhoneVerify(id: String?, areaCode: String?) {
        submitPhoneVerify(id, areaCode)
    }
}
