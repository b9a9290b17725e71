package com.ralrolio.common_business.ninelottery_zfb.viewmodel

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.bean.ALiPayModel
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbNineLotteryResultBean
import com.garrilix.common.bean.ZfbWithdrawInfoData
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.network.RequestManager
import unnamed.ApiCallback
import unnamed.BinaryFunction
import unnamed.ResultCallbackAdapter

/**
 * The Alipay nine-grid lottery: its page, the Alipay payment a draw may need, the draw whose
 * highlight circles the eight outer cells until it stops on the server's prize, and the
 * withdrawal of that prize.
 */
class ZfbNineLotteryViewModel : WithdrawBaseViewModel() {

    val lotteryLiveData = MutableLiveData<ZfbNineLotteryBean>()
    /** The page loaded again after a draw; only the button and texts follow it. */
    val lotteryBeanLiveData = MutableLiveData<ZfbNineLotteryBean>()
    val resultLiveData = MutableLiveData<ZfbNineLotteryResultBean>()
    val refreshAdapterLiveData = MutableLiveData<Boolean>()
    val withdrawReadyLiveData = MutableLiveData<Boolean>()
    val autoLotteryLiveData = MutableLiveData<Boolean>()
    val withdrawSuccessLiveData = MutableLiveData<Boolean>()
    val taskLiveData = MutableLiveData<DailyTaskResultBean.Result?>()
    val startAliPayLiveData = MutableLiveData<ALiPayModel.Result>()
    var withdrawData: ZfbWithdrawInfoData? = null
        private set

    // Grid cells in the order the highlight visits them around the ring
    private val ringOrder = arrayOf(0, 1, 2, 5, 8, 7, 6, 3)
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private var position = 0
    private var stepsLeft = 0

    fun isLotteryRunning(): Boolean = running

    fun loadLotteryInfo(isCg: String, type: String) = load(isCg, type, lotteryLiveData)

    private fun load(isCg: String, type: String, target: MutableLiveData<ZfbNineLotteryBean>) {
        RequestManager.get(this).zfbNineLottery(isCg, type, ApiCallback { data ->
            if (data != null) target.value = data
        })
    }

    fun payForLottery() {
        RequestManager.get(this).zfbLotteryPay(ResultCallbackAdapter(onSuccess = {
            startAliPayLiveData.value = it
        }, onFail = {}))
    }

    /** Asks the server for the prize, then runs the highlight two laps and on to the prize's cell. */
    fun drawLottery() {
        RequestManager.get(this).zfbLotteryResult(ResultCallbackAdapter(onSuccess = {
            val target = ringOrder.indexOf(it.index!! - 1)
            stepsLeft = 2 * ringOrder.size + (target - position + ringOrder.size) % ringOrder.size
            running = true
            resultLiveData.value = it
            handler.post(tick)
        }, onFail = {}))
    }

    private val tick: Runnable = object : Runnable {
        override fun run() {
            val cell = ringOrder[position]
            lotteryLiveData.value?.list?.forEachIndexed { index, data -> data.select = index == cell }
            refreshAdapterLiveData.value = true
            if (stepsLeft == 0) {
                running = false
                load("0", "1", lotteryBeanLiveData)
                withdrawReadyLiveData.value = true
                autoLotteryLiveData.value = true
                return
            }
            stepsLeft--
            position = (position + 1) % ringOrder.size
            handler.postDelayed(this, 100)
        }
    }

    fun stopLottery() {
        handler.removeCallbacks(tick)
        running = false
    }

    fun setWithdrawInfo(data: ZfbWithdrawInfoData?) {
        withdrawData = data
    }

    fun setLoading(loading: Boolean) {
        if (loading) loadingChange.showDialog.value = "" else loadingChange.dismissDialog.value = true
    }

    /** Type 0 starts a normal withdraw, any other the automatic one; a finished one reloads the daily tasks. */
    fun requestWithdraw(activity: Activity, txInfoBean: WithdrawInfoBean, type: Int) {
        resultCallback = BinaryFunction { state, _ ->
            when (state.toInt()) {
                0 -> setLoading(false)
                5 -> withdrawData?.bind_zfb = true
                6 -> withdrawData?.bind_wx = true
                7 -> withdrawData?.is_verify_captcha = false
                8 -> withdrawData?.is_verify_phone = false
                9 -> {
                    setLoading(false)
                    withdrawSuccessLiveData.value = true
                    RequestManager.get(this).finishDailyTask(ApiCallback { taskLiveData.value = it })
                }
            }
        }
        if (type == 0) startWithdraw(txInfoBean) else withdrawAuto(txInfoBean)
    }
}
