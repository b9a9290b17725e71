package com.ralrolio.common_business.redenveloprain.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.FirstEnterInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.CloseRedEnvelopRainEvent
import com.garrilix.common.event.LoginEventType
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.navigateTo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Type

/**
 * The red rain home: the user's rain coins and money, the rounds left, the cool-down and the
 * balance's expiry countdowns, the tasks that give rounds, and the withdraw of the full amount.
 */
class RedEnvelopRainViewModel : BaseViewModel() {

    val firstEnterInfo = MutableLiveData<FirstEnterInfoBean>()
    val redWithdrawInfo = MutableLiveData<RedWithdrawInfoBean>()
    val redInfo = MutableLiveData<RedInfoBean>()
    val expireText = MutableLiveData<String>()
    val coolingText = MutableLiveData<String>()
    val luckyReward = MutableLiveData<Boolean>()
    val openFallingRain = MutableLiveData<Boolean>()
    val dismissPopup = MutableLiveData<Boolean>()
    val withdrawLoginRequested = MutableLiveData<Boolean>()
    val loginRequested = MutableLiveData<Boolean>()
    val alipayBindResult = MutableLiveData<Any?>()
    val wechatBindResult = MutableLiveData<Any?>()
    val withdrawEvent = MutableLiveData<Any?>()
    val permissionList = MutableLiveData<MutableList<String>>()
    val verifyPhoneEvent = MutableLiveData<Any?>()

    private val client = NetworkClient()
    private var signType = 0
    private var expireTimer: CountDownTimer? = null
    private var coolingTimer: CountDownTimer? = null

    init {
        EventBus.getDefault().register(this)
    }

    /** The sign-in page closed: the home again, with the balance the sign-in paid. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseRedEnvelopRainEvent(event: CloseRedEnvelopRainEvent) = setSignType(0)

    private fun <T> post(path: String, type: Type, onResult: (T) -> Unit, vararg fields: String?) {
        client.postAs(path, type, object : NetworkClient.ResponseCallback<T> {
            override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
                ToastHelper.show(errMsg)
            }

            override fun onSuccess(result: T, code: Int, msg: String?) {
                onResult(result)
            }
        }, *fields)
    }

    fun initData(activity: Activity) {
        post<FirstEnterInfoBean>("HongbaoRain/firstEnter", FirstEnterInfoBean::class.java, { firstEnterInfo.value = it })
    }

    fun refreshHome() {
        post<RedInfoBean>("HongbaoRain/index", RedInfoBean::class.java, { redInfo.value = it }, "sign_type", signType.toString())
    }

    /** 0 plain refresh, 1 after a payout account was chosen (the sign-in page may follow). */
    fun setSignType(type: Int) {
        signType = type
        refreshHome()
    }

    fun startAgain() {
        dismissPopup.value = true
        setSignType(0)
    }

    fun reportTaskClick(renWuId: String) {
        post<Any>("HongbaoRain/taskClick", Any::class.java, { }, "renwu_id", renWuId)
    }

    fun reportTaskAction(renWuId: String) {
        post<Any>("HongbaoRain/taskClick", Any::class.java, { }, "renwu_id", renWuId, "action", "1")
    }

    fun completeTask(id: String) {
        post<Any>("HongbaoRain/taskReward", Any::class.java, { luckyReward.value = true }, "id", id)
    }

    /** A logged-in user goes on at once (withdraw or first login); others go to the login page. */
    fun openLogin(activity: Activity, type: String) {
        if (!AppContext.instance.isLoggedIn) {
            navigateTo("/b_walk_feed/LoginActivity")
            return
        }
        if (type == LoginEventType.WITHDRAW_LOGIN) withdrawLoginRequested.value = true else loginRequested.value = true
    }

    /** 1012 opens a falling round; any other code refreshes the home. */
    fun requestWithCode(activity: Activity, code: Int) {
        if (code == 1012) {
            openFallingRain.value = true
        } else {
            refreshHome()
        }
    }

    fun requestBind(type: String) {
        navigateTo("/b_walk_feed/LoginActivity")
    }

    fun bindAlipayAccount() {
        navigateTo("/b_walk_feed/LoginActivity")
    }

    fun bindAlipay(activity: Activity) = bindAlipayAccount()

    /** The full hundred reached: the withdraw info of the balance, which starts the withdraw. */
    fun onFullCashReached() {
        post<RedWithdrawInfoBean>("HongbaoRain/withdrawInfo", RedWithdrawInfoBean::class.java, { redWithdrawInfo.value = it })
    }

    fun withdraw(money: String, tid: String, type: String, prepay: String, payType: String) {
        client.postAs("HongbaoRain/withdraw", WithdrawResult::class.java, object : NetworkClient.ResponseCallback<WithdrawResult> {
            override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
                withdrawEvent.value = RequestFailModel(serverError, errCode, errMsg ?: "")
            }

            override fun onSuccess(result: WithdrawResult, code: Int, msg: String?) {
                withdrawEvent.value = result
            }
        }, "money", money, "tid", tid, "type", type, "prepay", prepay, "pay_type", payType)
    }

    fun verifyWithdraw(token: String, accessToken: String) {
        verifyPhoneEvent.value = token
    }

    fun verifyCaptcha(activity: Activity, captchaId: String?, verifyMode: Int?) {
        navigateTo("/b_walk_feed/MessageAuthActivity")
    }

    fun verifyPhone(activity: Activity) {
        navigateTo("/b_walk_feed/MessageAuthActivity")
    }

    fun getCountDownTimer(): CountDownTimer? = coolingTimer

    /** Counts the balance's expiry down from [seconds], as hours:minutes:seconds. */
    fun startCountDown(seconds: Long) {
        expireTimer?.cancel()
        expireTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                expireText.value = TimeUtils.formatHourMinuteSecond(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                expireText.value = TimeUtils.formatHourMinuteSecond(0)
                refreshHome()
            }
        }.start()
    }

    /** Counts the cool-down down from [seconds]; "-1" when the next round may start. */
    fun startCoolingCountDown(seconds: Long) {
        coolingTimer?.cancel()
        coolingTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                coolingText.value = TimeUtils.formatMinuteSecond(millisUntilFinished / 1000) + "后可玩"
            }

            override fun onFinish() {
                coolingText.value = "-1"
            }
        }.start()
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        expireTimer?.cancel()
        coolingTimer?.cancel()
    }
}
