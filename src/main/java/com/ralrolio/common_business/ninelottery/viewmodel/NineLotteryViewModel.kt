/*
 * Runs a nine-cell lottery screen. It loads the grid from the server, asks for a draw result, then
 * moves a highlight around the eight outer cells on a java.util.Timer until the highlight lands on
 * the result cell. The animation counters (position, lapIndex, stepCount, ringCount,
 * selectedIndex) are shared between the timer thread and main-thread callbacks.
 * requestLotteryResult sets selectedIndex before it calls startLottery, and stopLottery resets the
 * counters and reloads the counts. Around the draw it shows full-screen, interstitial or reward
 * ads, reacts to EventBus ad events and passes withdrawals to the inherited startWithdraw or
 * withdrawAuto.
 */
package com.ralrolio.common_business.ninelottery.viewmodel

import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.NineLotteryResultBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestManager
import com.garrilix.common.utils.DateUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.InterFullAdListener
import unnamed.ApiCallback
import unnamed.BinaryFunction
import unnamed.GoldCallback
import unnamed.JsonUtil as JsonUtils
import unnamed.KvStore
import unnamed.ResultCallbackAdapter
import unnamed.RewardAdListener
import unnamed.RewardAdRequest

class NineLotteryViewModel : WithdrawBaseViewModel() {

    /**
     * Counts ticks since the last lap boundary. A lap ends at 9 ticks on the first lap and at 8 on
     * later laps. After the laps are done it counts toward the stop distance.
     */
    private var stepCount = 0

    /**
     * Set to true on every timer tick, posted through Main, to signal that the select flags
     * changed.
     */
    val loadingState = MutableLiveData<Boolean>()

    /**
     * The timer changes the select flags of this bean's list in place, so observers read the
     * highlight from those flags.
     */
    @JvmField val lotteryLiveData = MutableLiveData<NineLotteryBean>()
    /**
     * Receives the whole refreshNineLottery response, while the bean in lotteryLiveData only gets
     * its cxjdj_num copied.
     */
    @JvmField val lotteryUpdateLiveData = MutableLiveData<NineLotteryBean>()
    @JvmField val resultLiveData = MutableLiveData<NineLotteryResultBean>()
    val stopLiveData = MutableLiveData<Boolean>()
    /**
     * True after an ad closes or a continue event arrives, false after an ad-skip event.
     */
    val eventLiveData = MutableLiveData<Any>()
    @JvmField var withdrawInfo: WithdrawInfoData? = null

    /**
     * Created on the first reward-ad show and reused afterwards.
     */
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    // Grid cells in the order they are visited around the ring
    private val ringOrder = arrayOf(0, 1, 2, 5, 8, 7, 6, 3)

    private var running = false

    /**
     * Cancelled and set to null on stop and release, because a cancelled Timer cannot schedule
     * again; startLottery creates a new one only when this is null.
     */
    private var timer: Timer? = null

    /**
     * Number of laps that must finish before the highlight may stop on the result.
     */
    private var ringLimit: Int = 2

    /**
     * Ring slot (index into ringOrder) of the result cell, or -1 before any result.
     */
    private var selectedIndex: Int = -1

    /**
     * Ring slot the next tick highlights. A tick can leave it at 8, and the wrap check turns that
     * into 0.
     */
    private var position = 0

    /**
     * Ring slot where the current run started. Laps restart one slot past it, and the stop
     * distance is measured from it.
     */
    private var lapIndex = position

    private var ringCount = 0

    @JvmField val dailyTaskLiveData = MutableLiveData<DailyTaskResultBean.Result>()

    /**
     * Called on the timer thread once the result is highlighted. position is already one past the
     * result, so the next run starts one slot later. For example, a result at slot 7 leaves
     * position at 8, which is wrapped to 0.
     */
    private fun stopLottery() {
        timer?.cancel()
        timer = null
        if (position >= ringOrder.size) {
            position = 0
        }
        lapIndex = position
        ringCount = 0
        stepCount = 0
        // running, stopLiveData and the count reload are handled on Main, because
        // LiveData.setValue needs the main thread.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                stopLiveData.value = true
                running = false
                refreshNineLottery("0", "1")
            }
        }
    }

    private var countDownTimer: CountDownTimer? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        eventLiveData.value = false
        Log.e("ralrolio", "激励视频跳过")
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        eventLiveData.value = true
        // Only 20081 does more than signal eventLiveData: it asks the server for more draws.
        when (event?.code) {
            20080 -> {

            }

            20081 -> {
                requestAddTimes()
            }

            else -> {

            }
        }
    }

    /**
     * Posts null on failure, so observers must handle a null result.
     */
    fun requestFinishDailyTask() {
        RequestManager.get(this).finishDailyTask(
            ResultCallbackAdapter(
                onSuccess = {
                    dailyTaskLiveData.value = it
                }, onFail = {
                    dailyTaskLiveData.value = null
                }
            )
        )
    }
    fun setWithdrawInfo(data: WithdrawInfoData?) {
        this.withdrawInfo = data
    }

    fun getWithdrawInfo() = withdrawInfo

    fun getRingOrder() = ringOrder



    fun isRunning(): Boolean = running



    fun getResultLiveData() = resultLiveData

    fun getSelectedIndex() = selectedIndex

    fun release() {
        Log.e("ralrolio", "结束timer:${timer}")
        cancelCountDown()
        timer?.cancel()
        timer = null
        EventBus.getDefault().unregister(this)
    }


    /**
     * Does nothing when no grid list is loaded. Otherwise it ticks every 100 ms after a 50 ms
     * delay, on the Timer's own thread rather than Main.
     */
    fun startLottery() {
        lotteryLiveData.value?.run {
            val tempList = this.list
            if (tempList.isNullOrEmpty()) {
                return
            }
            if (timer == null) {
                timer = Timer()
            }
            running = true
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    Log.e("ralrolio", "arrIndex66666:${getPosition()}")
                    // Only the list item whose index equals grid cell ringOrder[position] is
                    // flagged; all other items are cleared.
                    var index = getRingOrder()[getPosition()]
                    tempList.forEachIndexed { tempIndex: Int, lotteryData: LotteryData ->
                        if (tempIndex == index) {
                            lotteryData.select = true
                        } else {
                            lotteryData.select = false
                        }
                    }
                    viewModelScope.launch {
                        withContext(Dispatchers.Main) {
                            loadingState.value = true
                        }
                    }
                    setPosition(getPosition() + 1)
                    stepCount += 1
                    // The first lap runs 9 ticks, so it ends by highlighting the start slot again;
                    // later laps run 8. With lapIndex 0, tick 9 highlights slot 0 and then
                    // position is reset to 1.
                    if (ringCount == 0) {
                        if (stepCount > 0 && stepCount % (9) == 0) {
                            ringCount += 1
                            stepCount = 0
                            // If lapIndex is 7 this sets position to 8, and the wrap check at the
                            // end turns it into 0.
                            setPosition(lapIndex + 1)
                            Log.e("ralrolio", "新增一圈-curCount:$ringCount")
                        }
                    } else {
                        if (stepCount > 0 && stepCount % (8) == 0) {
                            ringCount += 1
                            stepCount = 0
                            setPosition(lapIndex + 1)
                            Log.e("ralrolio", "新增一圈-curCount:$ringCount")
                        }
                    }
                    // When a lap ends, the last highlighted slot is lapIndex, so stopping here
                    // lands on the result when the two are equal.
                    if (ringCount >= ringLimit) {
                        if (lapIndex == getSelectedIndex()) {
                            stopLottery()
                            return
                        } else {
                            // Forward distance around the 8-slot ring from lapIndex to the result.
                            // For example, lapIndex 6 and result 2 give 8 - 6 + 2 = 4 ticks,
                            // highlighting slots 7, 0, 1 and 2.
                            var lapLimit = 0
                            if (getSelectedIndex() > lapIndex) {
                                lapLimit = getSelectedIndex() - lapIndex
                            } else {
                                lapLimit = 8 - lapIndex + getSelectedIndex()
                            }
                            // The return skips the wrap check below, and stopLottery handles a
                            // position of 8 itself.
                            if (stepCount == lapLimit) {
                                stopLottery()
                                return
                            }
                        }
                    }
                    if (getPosition() >= getRingOrder().size) {
                        setPosition(0)
                    }
                }
            }, 50, 100)
        }
    }

    /**
     * Copies only cxjdj_num into the current bean, so the grid and its select flags stay as they
     * are. The full response goes out on lotteryUpdateLiveData.
     */
    fun refreshNineLottery(is_cg: String, type: String) {
        RequestManager.get(this).nineLottery(is_cg,
            type,
            ApiCallback<NineLotteryBean> { data ->
                getLotteryLiveData().value?.run {
                    this.cxjdj_num = data?.cxjdj_num
                }
                lotteryUpdateLiveData.value = data
            })
    }

    /**
     * Installs the inherited resultCallback and sets isNineLottery first. Type 0 then calls
     * startWithdraw and any other type calls withdrawAuto.
     */
    fun requestWithdraw(activity: Activity, txInfoBean: WithdrawInfoBean, type: Int) {
        Log.e("ralrolio", "txInfoBean.user_money:" + txInfoBean.user_money)
        Log.e("ralrolio", "txInfoBean.money:" + txInfoBean.money)
        // States 5 and 6 set bindZfb or bindWx only when type is 1. States 7 and 8 clear
        // verifyCaptcha and verifyPhone. Other states, or a null withdrawInfo, change nothing.
        resultCallback = BinaryFunction { state, params ->
            when (state.toInt()) {
                5 -> {
                    Log.e("ralrolio", "支付宝绑定成功---")
                    if (type == 1) {
                        withdrawInfo?.bindZfb = true
                    }
                }

                6 -> {
                    Log.e("ralrolio", "微信绑定成功---")
                    if (type == 1) {
                        withdrawInfo?.bindWx = true
                    }
                }

                7 -> {
                    withdrawInfo?.verifyCaptcha = false
                }

                8 -> {
                    withdrawInfo?.verifyPhone = false
                }
            }
        }
        isNineLottery = true
        if (type == 0) {
            startWithdraw(txInfoBean)
        } else {
            withdrawAuto(txInfoBean)
        }

    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }


    fun setPosition(index: Int) {
        this.position = index
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun getDailyTaskLiveData() = dailyTaskLiveData

    fun getPosition() = position

    /**
     * videoType 2 shows a full-screen ad, 3 a single interstitial, and any other value a reward
     * ad. fetchGoldFail runs only on a full-screen click or a reward GoldCallback.onMessage.
     */
    fun showRewardAd(activity: Activity, code: Int, videoType: Int, fetchGoldFail: () -> Unit) {
        Log.e("ralrolio", "展示视频-videoType:$videoType")

        when (videoType) {
            2 -> {
                FullScreenPresenter.getInstance(activity).showAd(code, object : InterFullAdListener {
                    override fun onAdShow() {
                    }

                    override fun onAdClick() {
                        fetchGoldFail.invoke()
                    }

                    // Every close signals eventLiveData, and code 20081 also asks for more draws.
                    override fun onAdClose() {
                        eventLiveData.value = true
                        if (code == 20081) {
                            requestAddTimes()
                        }
                    }

                }, activity)
            }
            3 -> {
                InterFullSinglePresenter.getInstance(activity).showAd(code ,object: InterFullAdListener{
                    override fun onAdShow() {
                    }

                    override fun onAdClick() {
                    }

                    override fun onAdClose() {
                        // 20081 asks for more draws without signalling eventLiveData. 20080 and
                        // 20082 signal true, and other codes do nothing.
                        when (code) {
                            20080 -> {
                                eventLiveData.value = true
                            }

                            20081 -> {
                                requestAddTimes()
                            }

                            20082 -> {
                                eventLiveData.value = true
                            }
                        }
                    }

                },activity)
            }
            else -> {
                if (rewardAdPresenter == null) {
                    rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
                }
                // The request carries the code and two empty extra parameters. onGoldReward is
                // left empty, so any granted gold is not used here.
                val rewardAdRequest = RewardAdRequest(activity, code)
                rewardAdRequest.setParams(code, "", "")
                rewardAdRequest.setGoldCallback(object : GoldCallback {
                    override fun onGoldReward(goldBean: GoldBean?, msg: String?) {

                    }

                    override fun onMessage(errMsg: String?) {
                        fetchGoldFail.invoke()
                    }

                })

                //展示激励视频
                rewardAdPresenter?.showAd(activity, rewardAdRequest.build(), RewardAdListener(rewardAdRequest))
            }
        }

    }

    fun getLotteryLiveData() = lotteryLiveData

    /**
     * Returns true only when an ad was started. The !! throws unless lotteryLiveData holds a bean
     * whose in_lingqu_page_ad_type is set.
     */
    fun showEnterInterFullAd(activity: Activity): Boolean {
        when (lotteryLiveData.value?.in_lingqu_page_ad_type!!) {
            1 -> {
                // Type 1 skips the ad only when DateUtils.isDayLimit(59) is true and a date is
                // already stored under KEY_ENTER_NINE_LOTTERY. Otherwise it shows the ad with code
                // 20082 and stores the current date.
                if (DateUtils.isDayLimit(59) && !TextUtils.isEmpty(
                        KvStore.getString(
                            "KEY_ENTER_NINE_LOTTERY",
                            ""
                        )
                    )
                ) {
                    return false
                } else {
                    InterFullSinglePresenter.getInstance(activity).showAd(20082, activity)
                    val dateMsg = DateUtils.getCurrentDate()
                    KvStore.putString("KEY_ENTER_NINE_LOTTERY", dateMsg)
                    return true
                }
            }
            2 -> {
                // Goes through the single-interstitial path, whose close with 20082 sets
                // eventLiveData to true. The method returns without waiting for the ad to close.
                showRewardAd(activity, 20082, 3) {}
                return true
            }
        }
        // Any other ad type shows nothing.
        return false
    }

    fun setRunning(running: Boolean) {
        this.running = running
    }

    /**
     * On success, reloads the counts through refreshNineLottery("0", "1"). On failure, shows the
     * server's errMsg as a toast.
     */
    fun requestAddTimes() {
        RequestManager.get(this).addLotteryTimes(
            ResultCallbackAdapter(
                onSuccess = {
                    Log.e("ralrolio", "result:${JsonUtils.toJson(it)}")
                    refreshNineLottery("0", "1")
                }, onFail = {
                    ToastHelper.showToast(it.errMsg, true)
                }
            )
        )
    }

    /**
     * The result's index minus one is looked up as a grid cell in ringOrder; index 6 gives cell 5,
     * which is ring slot 3. selectedIndex must be set before startLottery so the timer's stop
     * check sees it, and resultLiveData is set only after the animation has started.
     */
    fun requestLotteryResult() {
        RequestManager.get(this).lotteryResult(
            ResultCallbackAdapter(
                onSuccess = {
                    Log.e("ralrolio", "结果-data:${JsonUtils.toJson(it)}")
                    val integerArr = getRingOrder()
                    setSelectedIndex(integerArr.indexOf(it?.index!! - 1))
                    startLottery()
                    resultLiveData.value = it
                }, onFail = {
                    Log.e("ralrolio", "结果-err-info:${JsonUtils.toJson(it)}")
                    ToastHelper.showToast(it.errMsg, true)
                }
            )
        )
    }

    /**
     * Stores type in go_type, then rebuilds the list on Default with only title and pic from each
     * item. It flags the last result's cell as selected and publishes the bean on Main.
     */
    fun requestNineLottery(is_cg: String, type: String) {
        RequestManager.get(this).nineLottery(is_cg,
            type,
            ApiCallback<NineLotteryBean> { data ->
                data?.go_type = type
                viewModelScope.launch {
                    withContext(Dispatchers.Default) {
                        val tempList = arrayListOf<LotteryData>()
                        data?.list?.run {
                            if (this.isNotEmpty()) {
                                for (index in indices) {
                                    val lotteryData = LotteryData()
                                    lotteryData.title = this[index].title
                                    lotteryData.pic = this[index].pic
                                    // Marks the grid item at ringOrder[selectedIndex]; for
                                    // example, selectedIndex 3 marks item 5.
                                    if (getSelectedIndex() != -1 && index == getRingOrder()[getSelectedIndex()]) {
                                        lotteryData.select = true
                                    }
                                    tempList.add(lotteryData)
                                }
                            }
                        }
                        // The same list object is emptied and refilled, so a reference to
                        // data.list kept elsewhere sees the new items.
                        data?.list?.clear()
                        data?.list?.addAll(tempList)
                        withContext(Dispatchers.Main) {
                            getLotteryLiveData().value = data
                        }
                    }
                }
            })
    }

    fun getLotteryUpdateLiveData(): MutableLiveData<NineLotteryBean> {
        return lotteryUpdateLiveData
    }







}
