/*
 * Drives the home floating red-envelope panel. requestTaskData loads the task list, sets each
 * item's status and finishNum, then publishes the list to floatItems. requestVideoProgress reports
 * progress and then reloads that list. requestWithdraw keeps the given WithdrawInfoBean and
 * installs a resultCallback that updates its binding and verification flags. It then hands the
 * bean to the base class's withdrawAuto or startWithdraw. A ContinueEvent with code 1015, the same
 * code requestFloatAd passes to its ad request, makes the continue control visible.
 */
package com.garrilix.walk.viewmodel

import unnamed.BinaryFunction
import android.app.Activity
import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.HomeFloatBean
import com.garrilix.common.bean.HomeFloatItemBean
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.network.RequestManager
import com.garrilix.common.utils.ClickUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ApiCallback
import unnamed.RewardAdListener
import unnamed.RewardAdRequest

class HomeFloatViewModel : WithdrawBaseViewModel() {

    private var videoTimer: CountDownTimer? = null
    private var progressTimer: CountDownTimer? = null

    val floatItems = MutableLiveData<List<HomeFloatItemBean>>()

    var withdrawInfo: WithdrawInfoBean? = null
        private set

    val continueVisible = MutableLiveData<Boolean>()

    override fun clear() {
        super.clear()
        videoTimer?.cancel()
        progressTimer?.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // When the click throttle refuses, the event is dropped, so repeated events close together
        // do not re-trigger it.
        if (!ClickUtil.allowClick700()) {
            return
        }
        val code = event?.code
        if (code != null && code == 1015) {
            continueVisible.value = true
        }
    }

    fun requestVideoProgress() {
        RequestManager.request(this).executeVideoProgress(ApiCallback({
            requestTaskData()
        }))
    }

    /**
     * 展示插全屏广告
     */
    fun requestFloatAd(activity: Activity) {
        val presenter = BestInterFullRewardAdPresenter.getInstance(activity)
        val rewardAdRequest = RewardAdRequest(activity, 5000)
        rewardAdRequest.setParams(1015, "", "")
        rewardAdRequest.setGoldCallback(null)
        presenter.showAd(activity, rewardAdRequest.build(), RewardAdListener(rewardAdRequest))
    }

    // 提现
    fun requestWithdraw(activity: Activity, txInfoBean: WithdrawInfoBean, type: Int) {
        Log.e("withdraw_debug", "txInfoBean.user_money:${txInfoBean.user_money}")
        Log.e("withdraw_debug", "txInfoBean.money:${txInfoBean.money}")
        // This stores the caller's own bean, so the callback below changes that same object.
        withdrawInfo = txInfoBean
        // Values 5 and 6 set the bind_zfb and bind_wx flags, but only when type is 1. Values 7 and
        // 8 clear the captcha and phone verification flags. Any other value, and the second
        // argument, are ignored.
        resultCallback = BinaryFunction { value, _ ->
            when (value) {
                5 -> {
                    if (type == 1) {
                        withdrawInfo?.setBind_zfb(true)
                    }
                }
                6 -> {
                    if (type == 1) {
                        withdrawInfo?.setBind_wx(true)
                    }
                }
                7 -> withdrawInfo?.set_verify_captcha(false)
                8 -> withdrawInfo?.set_verify_phone(false)
            }
        }
        // The callback is installed before the withdrawal starts, so results reported during it
        // reach the callback. Type 0 goes to withdrawAuto, and any other type goes to
        // startWithdraw.
        if (type == 0) {
            withdrawAuto(txInfoBean)
        } else {
            startWithdraw(txInfoBean)
        }
    }

    /**
     * 悬浮红包任务数据
     */
    fun requestTaskData() {
        RequestManager.request(this).executeTaskData(ApiCallback({
            if (it != null) {
                if (!it.list.isNullOrEmpty()) {
                    for (item in it.list!!) {
                        // Items whose needNum is null or not above zero keep the finishNum and
                        // status they came with.
                        if ((item.needNum ?: 0) > 0) {
                            // For example, with needNum 3: finishNum 1 gives status 0. finishNum 5
                            // with isTx false is clamped to 3 and gives status 1. finishNum 5 with
                            // isTx true or null is clamped to 3 and gives status 2.
                            if ((item.finishNum ?: 0) < item.needNum!!) {
                                item.status = 0    // 未完成
                            } else if ((item.finishNum
                                    ?: 0) >= item.needNum!! && item.isTx == false
                            ) {
                                item.finishNum = item.needNum
                                item.status = 1    // 可提现未点击提现
                            } else {
                                item.finishNum = item.needNum
                                item.status = 2    // 已提现
                            }
                        }
                    }
                }

                // Items are changed in place before this line. A null list is published as an
                // empty list, and a null response publishes nothing.
                floatItems.value = it.list ?: emptyList()
            }
        }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
    }
}
