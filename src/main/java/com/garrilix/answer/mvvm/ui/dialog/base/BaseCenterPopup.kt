/*
 * Gives centered popups shared ad helpers: a rewarded-video presenter created in ᱣ and re-created
 * on demand, plus one-shot loaders for native feed and bottom ads that hide their container
 * instead when the app is ad-free. The rewarded flow builds a RewardAdRequest from a
 * RewardVideoParam and hands it to the presenter, along with a listener that wraps the same
 * builder. On destroy, the popup drops any EventBus registration before the base teardown runs.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.BottomSmallADParam
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.GoldCallback
import unnamed.RewardAdListener
import unnamed.RewardAdRequest

abstract class BaseCenterPopup(private val mActivity: Activity) : BaseCenterPopupView(mActivity) {
    /**
     * Kept across calls so repeated showRewardVideo calls reuse one presenter; it is null until ᱣ
     * runs or the first show creates it.
     */
    private var adPresenter: BestInterFullRewardAdPresenter? = null

    override fun ᱣ() {
        super.ᱣ()
        adPresenter =
            BestInterFullRewardAdPresenter.create(mActivity)
    }

    /**
     * 显示激励视频弹窗
     */
    fun showRewardVideo(
        param: RewardVideoParam
    ) {
        // Covers a show requested before ᱣ has created the presenter.
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.create(mActivity)
        }

        when (param.showType) {

            else -> {

            }
        }

        val builder = RewardAdRequest(mActivity, param.type)
        builder.setParams(param.position, param.taskId, param.did)
        builder.setGoldCallback(object : GoldCallback {
            override fun onMessage(msg: String) {
                ឮ()
            }

            override fun onGoldReward(goldBean: GoldBean, msg: String) {

            }
        })
        adPresenter?.showAd(mActivity, builder.build(), RewardAdListener(builder))
    }

    fun loadNativeAd(
        flNativeAd: FrameLayout?,
        did: String?
    ) {
        // In ad-free mode the container is hidden and no presenter is created; loadBottomAd
        // follows the same rule.
        if (AppContext.isAdFree()) {
            flNativeAd?.gone()
            return
        }
        val nativeAdPresenter = FeedAdPresenter(mActivity)
        nativeAdPresenter.config(1, did)
        nativeAdPresenter.show(flNativeAd, mActivity)
    }

    /**
     * 显示BottomAd
     */
    fun loadBottomAd(
        bannerAdContainer: FrameLayout?,
        param: BottomSmallADParam
    ) {
        if (AppContext.isAdFree()) {
            bannerAdContainer?.gone()
            return
        }
        val bottomAdPresenter =
            BottomAdPresenter.create(mActivity)
        bottomAdPresenter.setParams(
            param.isDialog,
            param.module_type,
            param.did
        )
        bottomAdPresenter.show(mActivity, bannerAdContainer)
    }

    override fun onDestroy() {
        // The isRegistered check lets subclasses that never registered with EventBus share this
        // teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

}
