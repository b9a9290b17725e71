package com.ralrolio.common_business.redenveloprain.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.RedFallInfoBean
import com.garrilix.common.bean.RedUpdateInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.utils.navigateTo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.Type
import java.util.Random

/**
 * One falling round: the round's rules from the server, the seconds left, the coins tapped so far,
 * the round used up, the coins credited, and the withdraw that may follow.
 */
class RedEnvelopRainFallingViewModel : BaseViewModel() {

    private val redFallInfo = MutableLiveData<RedFallInfoBean>()
    private val fallEndInfo = MutableLiveData<RedFallInfoBean?>()
    private val taskResult = MutableLiveData<DailyTaskResultBean.Result?>()
    private val taskData = MutableLiveData<RedUpdateInfoBean>()
    private val withdrawInfo = MutableLiveData<RedWithdrawInfoBean>()
    private val useWithdrawInfo = MutableLiveData<Boolean>(false)
    private val countdown = MutableLiveData<Long>()
    private val coinDialogAction = MutableLiveData<Int>()
    private val closeEvent = MutableLiveData<Boolean>()
    private val finishEvent = MutableLiveData<Boolean>()
    private val wechatBindResult = MutableLiveData<Any?>()
    private val alipayBindResult = MutableLiveData<Any?>()
    private val withdrawResult = MutableLiveData<Any?>()
    private val permissions = MutableLiveData<List<String>>()
    private val verifyPhoneResult = MutableLiveData<Any?>()

    private val client = NetworkClient()
    private var random: Random? = null
    private var redCoin = 0
    private var countDownTimer: CountDownTimer? = null

    fun getRedFallInfo() = redFallInfo
    fun getFallEndInfo() = fallEndInfo
    fun getTaskResult() = taskResult
    fun getGetTaskData() = taskData
    fun getWithdrawInfo() = withdrawInfo
    fun getUseWithdrawInfo() = useWithdrawInfo
    fun getCountdown() = countdown
    fun getCoinDialogAction() = coinDialogAction
    fun getCloseEvent() = closeEvent
    fun getFinishEvent() = finishEvent
    fun getWechatBindResult() = wechatBindResult
    fun getAlipayBindResult() = alipayBindResult
    fun getWithdrawResult() = withdrawResult
    fun getPermissions() = permissions
    fun getVerifyPhoneResult() = verifyPhoneResult
    fun getRandom() = random
    fun getCountDownTimer() = countDownTimer
    fun getRedCoinData() = redCoin
    fun setRedCoinData(coins: Int) {
        redCoin = coins
    }

    private fun <T> post(path: String, type: Type, onResult: (T) -> Unit, vararg fields: String?) {
        client.postAs(path, type, object : NetworkClient.ResponseCallback<T> {
            override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
                ToastHelper.show(errMsg)
                closeEvent.value = true
            }

            override fun onSuccess(result: T, code: Int, msg: String?) {
                onResult(result)
            }
        }, *fields)
    }

    fun initWithdraw(activity: Activity) {
        useWithdrawInfo.value = false
    }

    fun initRedFall(activity: Activity) {
        random = Random()
        redCoin = 0
    }

    /** The round's rules (coins per envelope, the most coins, cash envelope mode, the withdraw info). */
    fun requestRedFallInfo() {
        post<RedFallInfoBean>("HongbaoRain/fallInfo", RedFallInfoBean::class.java, { redFallInfo.value = it })
    }

    /** Counts the round's seconds down; -1 ends it. */
    fun startUpdatePolling() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(ROUND_SECONDS * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdown.value = (millisUntilFinished + 999) / 1000
            }

            override fun onFinish() {
                countdown.value = -1L
            }
        }.start()
    }

    /** Uses up the round on the server; its answer ends the round here. */
    fun consumeCount() {
        post<RedFallInfoBean>("HongbaoRain/consume", RedFallInfoBean::class.java, { fallEndInfo.value = it })
    }

    /** Hands in the coins tapped ([cash] 1 when a cash envelope was tapped); the server credits them. */
    fun uploadFallResult(cash: Int) {
        post<RedUpdateInfoBean>("HongbaoRain/fallResult", RedUpdateInfoBean::class.java, { taskData.value = it },
            "gold", redCoin.toString(), "is_cash", cash.toString())
    }

    fun queryTaskResult() {
        post<DailyTaskResultBean.Result>("HongbaoRain/taskResult", DailyTaskResultBean.Result::class.java, { taskResult.value = it })
    }

    fun onCoinFinish() {
        coinDialogAction.value = 1
    }

    fun continueTask(activity: Activity, source: String) {
        coinDialogAction.value = 2
    }

    fun requestWithdraw(money: String, tid: String, type: String, prepay: String, payType: String) {
        client.postAs("HongbaoRain/withdraw", WithdrawResult::class.java, object : NetworkClient.ResponseCallback<WithdrawResult> {
            override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
                withdrawResult.value = RequestFailModel(serverError, errCode, errMsg ?: "")
            }

            override fun onSuccess(result: WithdrawResult, code: Int, msg: String?) {
                withdrawResult.value = result
            }
        }, "money", money, "tid", tid, "type", type, "prepay", prepay, "pay_type", payType)
    }

    fun bindAlipay() {
        navigateTo("/b_walk_feed/LoginActivity")
    }

    fun bindWechat(source: String) {
        navigateTo("/b_walk_feed/LoginActivity")
    }

    fun verifyCaptcha(activity: Activity, captchaId: String?, verifyMode: Int?) {
        navigateTo("/b_walk_feed/MessageAuthActivity")
    }

    fun verifyPhone(activity: Activity) {
        navigateTo("/b_walk_feed/MessageAuthActivity")
    }

    fun submitPermissionData(token: String, accessToken: String) {
        verifyPhoneResult.value = token
    }

    fun requestPermissionData(activity: Activity) {
        verifyPhone(activity)
    }

    fun clear() {
        countDownTimer?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        clear()
    }

    companion object {
        const val ROUND_SECONDS = 10L
    }
}
