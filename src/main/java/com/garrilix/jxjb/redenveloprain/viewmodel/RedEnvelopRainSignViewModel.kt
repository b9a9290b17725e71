/*
 * Loads red-envelope-rain sign-in data and shows a reward ad. The ad's outcome comes back through
 * EventBus: a skip sets signInSuccess to false, and a continue event with the matching code sets
 * it to true. registerEventBus must run before the ad ends for these results to arrive. onCleared
 * unregisters the subscriber.
 */
package com.garrilix.jxjb.redenveloprain.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.RedSignInfoBean
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.AdSkipEvent
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ApiCallback
import unnamed.KvStore
import unnamed.RewardAdListener
import unnamed.RewardAdRequest

class RedEnvelopRainSignViewModel : BaseViewModel() {
    var redSignInfo = MutableLiveData<RedSignInfoBean>()
    var signInSuccess = MutableLiveData<Boolean>()

    /**
     * 创建广告
     */
    private var jlInterstitialFullAdPresenter: BestInterFullRewardAdPresenter? = null
    fun showRewardAd(activity: Activity, adPositionId: Int) {
        // The presenter is fetched once and reused by later calls on this view model.
        if (jlInterstitialFullAdPresenter == null) jlInterstitialFullAdPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        val rewardAdRequest = RewardAdRequest(activity, 5000)
        rewardAdRequest.setParams(adPositionId, "", "")
        rewardAdRequest.setGoldCallback(null)
        jlInterstitialFullAdPresenter?.showAd(activity, rewardAdRequest.build(), RewardAdListener(rewardAdRequest))
    }

    fun requestRedEnvelopRainSign(payType: String) {
        RequestManager.get(this).request(payType, ApiCallback {
            redSignInfo.value = it
            // When the callback receives null, Kotlin's null toString stores the text "null" under
            // random_money.
            KvStore.putString("random_money", it?.uGold.toString())
        })
    }

    /**
     * The isRegistered guard lets this be called repeatedly without registering the subscriber
     * twice.
     */
    fun registerEventBus() {
        //注册广播监听
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCleared() {
        super.onCleared()

        EventBus.getDefault().unregister(this)
    }

    /**
     * 广告跳过
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdSkipEvent(event: AdSkipEvent?) {
        signInSuccess.value = false
    }

    /**
     * 广告看完
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // Continue events from other ad positions are ignored.
        if (event?.getCode() == AdPositionConstants.CONTINUE_AD_POSITION) {
            signInSuccess.value = true
        }
    }
}
