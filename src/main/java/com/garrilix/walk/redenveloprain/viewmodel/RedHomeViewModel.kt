/*
 * Holds the red-envelope-rain home screen state. requestRedHome loads home data into homeInfo, and
 * showRewardAd plays a reward ad through a presenter that is created on first use. When a
 * TaskDoneEvent or AdSkipEvent for the home-task position arrives on the main thread,
 * requestTaskReward claims the reward, shows a toast and reloads the home data. The ViewModel
 * registers with EventBus when it is constructed and unregisters in onCleared, so it receives
 * events for its whole lifetime.
 */
package com.garrilix.walk.redenveloprain.viewmodel

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.RedHomeInfoBean
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.TaskDoneEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.RequestManager

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.ApiCallback
import unnamed.RewardAdListener
import unnamed.RewardAdRequest

class RedHomeViewModel : BaseViewModel() {

    private var presenter: BestInterFullRewardAdPresenter? = null

    /** 首页UI数据 */
    val homeInfo = MutableLiveData<RedHomeInfoBean>()

    init {
        // The check avoids registering twice, because EventBus throws if a subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(event: TaskDoneEvent?) {
        // Events for any other position are ignored, as are null events.
        if (event != null && event.position == AdPositionConstants.ADVERTIS_RED_HOME_TASK_DONE) {
            requestTaskReward()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkip(event: AdSkipEvent?) {
        // AdSkipEvent is matched by its code against the same constant, so skipping the ad claims
        // the same reward as finishing it.
        if (event != null && event.code == AdPositionConstants.ADVERTIS_RED_HOME_TASK_DONE) {
            requestTaskReward()
        }
    }

    /**
     * 激励视频
     * @param activity Activity
     * @param adPosition 广告位code
     */
    fun showRewardAd(activity: Activity, adPosition: Int) {
        // The presenter comes from the activity passed on the first call, and later calls reuse it
        // even if they pass a different activity.
        if (presenter == null) {
            presenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        val rewardAdRequest = RewardAdRequest(activity, 14000)
        rewardAdRequest.setParams(adPosition, "", "")
        rewardAdRequest.setGoldCallback(null)
        presenter?.showAd(activity, rewardAdRequest.build(), RewardAdListener(rewardAdRequest))
    }

    // 领取激励视频的奖励
    private fun requestTaskReward() {
        // The home data is reloaded only after the reward request succeeds, so homeInfo shows the
        // updated state.
        RequestManager.request(this).executeTask(ApiCallback({
            ToastHelper.showToast("恭喜获得红包雨机会2次！")
            requestRedHome()
        }))
    }

    // 红包雨首页数据
    fun requestRedHome() {
        RequestManager.request(this).executeHome(ApiCallback({
            homeInfo.value = it
        }))
    }
}
