/*
 * Chooses, from the remote ad config, which ad to show around a nine-lottery dialog and when to
 * ask the server for doubled gold. Both entry points map a config number to reward video (1), full
 * screen (2) or inter-full (3). The double-button path's full-screen and inter-full ads, or a
 * config of 0 or none, end in requestDoubleGold, which reports through GoldCallback.
 * canShowDoubleAd reads the same field ahead of time.
 */
package com.ralrolio.common_business.ninelottery.dialog.gold

import android.text.TextUtils
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.utils.ToastUtils
import unnamed.InterFullAdListener
import unnamed.AppConfigLoader
import unnamed.GoldRewardRequest
import unnamed.GoldCallback
import unnamed.Logger
import unnamed.UidManager
import unnamed.ValueSink

object GoldDialogAdManager {
    /**
     * Shared by every dialog for the life of the process. It is read before incrementing: calls
     * see 1, 2, 3, so only every third call to showNotClickDoubleAd passes.
     */
    private var clickCounter = 1

    // 点击双倍按钮：按配置展示广告或直接请求双倍金币
    fun clickDoubleBtn(dialog: BaseNineLotteryDialogFragment, mDid: String, goldListener: GoldCallback) {

        // With no ad config the user still gets doubled gold, just without an ad.
        val ad_config_json = AppConfigLoader.currentConfig.ad_cddn_list
        if (ad_config_json == null) {
            requestDoubleGold(mDid, goldListener)
            return
        }
        val ad_position: Int = AdPositionConstants.CLICK_DOUBLE_AD_POSITION
        // Values outside 0..3 match no branch, so there is no ad and no gold request.
        when (ad_config_json.cddn_ad_jbjljgtcfb) {
            0 -> {
                requestDoubleGold(mDid, goldListener)
            }

            1 -> {
                Logger.d("GoldDialog", "clickDoubleBtn: rewardVideo")
                // Unlike formats 2 and 3, no gold request is made from this object after a reward
                // video.
                showRewardVideoAd(dialog, mDid, ad_position, true, goldListener)
            }

            2 -> {
                Logger.d("GoldDialog", "clickDoubleBtn: fullVideo")
                showFullScreenAd(dialog, mDid, ad_position, true, goldListener)
            }

            3 -> {
                Logger.d("GoldDialog", "clickDoubleBtn: interFull")
                showInterFullAd(dialog, mDid, ad_position, true, goldListener)
            }
        }
    }

    // 不是点击双倍按钮展示的广告
    fun showNotClickDoubleAd(dialog: BaseNineLotteryDialogFragment) {
        // 判断 clickCounter 是否能被 3 整除
        if (clickCounter++ % 3 != 0) {
            return
        }
        // The counter has already advanced here, so a missing config uses up the third-call turn.
        val ad_config_json = AppConfigLoader.currentConfig.ad_cddn_list
        if (ad_config_json == null) {
            return
        }
        val ad_position: Int = AdPositionConstants.NOT_CLICK_DOUBLE_AD_POSITION
        // This reads a different field than clickDoubleBtn and has no 0 case. The empty did, false
        // flag and null callback passed below mean none of these ads can request gold.
        when (ad_config_json.cddn_ad_jbjljgtc) {
            1 -> {
                Logger.d("GoldDialog", "showNotClickDoubleBtnAd: rewardVideo")
                showRewardVideoAd(dialog, "", ad_position, false, null)
            }

            2 -> {
                Logger.d("GoldDialog", "showNotClickDoubleBtnAd: fullVideo")
                showFullScreenAd(dialog, "", ad_position, false, null)
            }

            3 -> {
                Logger.d("GoldDialog", "showNotClickDoubleBtnAd: interVideo")
                showInterFullAd(dialog, "", ad_position, false, null)
            }
        }
        Logger.d("GoldDialog", "showNotClickDoubleBtnAd")
    }

    private fun showFullScreenAd(
        dialog: BaseNineLotteryDialogFragment,
        mDid: String,
        ad_position: Int,
        isClickDoubleBtn: Boolean,
        goldListener: GoldCallback?
    ) {
        FullScreenPresenter.getInstance(dialog.activity)
            .showAd(ad_position, object : InterFullAdListener {
                // Each showAd call gets its own flag, so separate ads each grant at most one
                // request.
                private var goldRequested = false

                override fun onAdShow() {
                }

                // Only the double-button flow asks for gold. Whichever of closing and clicking
                // comes first sends the one request.
                override fun onAdClose() {
                    if (isClickDoubleBtn && !goldRequested) {
                        goldRequested = true
                        requestDoubleGold(mDid, goldListener)
                    }
                }

                override fun onAdClick() {
                    if (isClickDoubleBtn && !goldRequested) {
                        goldRequested = true
                        requestDoubleGold(mDid, goldListener)
                    }
                }
            }, dialog.activity)
    }

    private fun showInterFullAd(
        dialog: BaseNineLotteryDialogFragment,
        mDid: String,
        ad_position: Int,
        isClickDoubleBtn: Boolean,
        goldListener: GoldCallback?
    ) {
        InterFullSinglePresenter.getInstance(dialog.activity)
            .showAd(ad_position, object : InterFullAdListener {
                // Same guard as the full-screen listener: if the ad is clicked and then closed,
                // onAdClose finds goldRequested true and skips.
                private var goldRequested = false

                override fun onAdShow() {
                }

                override fun onAdClose() {
                    if (isClickDoubleBtn && !goldRequested) {
                        goldRequested = true
                        requestDoubleGold(mDid, goldListener)
                    }
                }

                override fun onAdClick() {
                    if (isClickDoubleBtn && !goldRequested) {
                        goldRequested = true
                        requestDoubleGold(mDid, goldListener)
                    }
                }
            }, dialog.activity)
    }

    private fun showRewardVideoAd(
        dialog: BaseNineLotteryDialogFragment,
        mDid: String,
        ad_position: Int,
        isClickDoubleBtn: Boolean,
        goldListener: GoldCallback?
    ) {
        val rewardVideoParam = RewardVideoParam()
        rewardVideoParam.type = 2000
        rewardVideoParam.taskId = ""
        rewardVideoParam.position = ad_position
        // Only the double-button flow passes its did; other calls send an empty string. The result
        // of the video is handled inside loadRewardVideo.
        rewardVideoParam.did = if (isClickDoubleBtn) mDid else ""

        dialog.loadRewardVideo(rewardVideoParam)

    }

    /**
     * With a null goldBiz the request is still sent, but every outcome is dropped.
     */
    private fun requestDoubleGold(mDid: String, goldBiz: GoldCallback?) {
        GoldRewardRequest(object : ValueSink<GoldBean> {
            override fun accept(value: GoldBean?, code: Int) {
                // A null body is ignored silently, even with code 200.
                if (value == null) {
                    return
                }
                // Only 200 counts as success; other codes surface the server's msg both as a toast
                // and through onMessage.
                if (code == 200) {
                    goldBiz?.onGoldReward(value, "double")
                } else {
                    ToastUtils.showToast(value.msg)
                    goldBiz?.onMessage(value.msg)
                }
            }

            // Failures ignore errMsg and code and send a fixed network-error text, without a
            // toast.
            override fun acceptKey(errMsg: String, code: Int) {
                goldBiz?.onMessage("网络错误、请稍后重试")
            }
        }).request(UidManager.getInstance().uid, mDid, "")
    }

    /**
     * True only for a non-empty mDid and a cddn_ad_jbjljgtcfb of 1 to 3. A value of 0 returns
     * false, although clickDoubleBtn then grants gold directly.
     */
    fun canShowDoubleAd(mDid: String): Boolean {
        if (TextUtils.isEmpty(mDid)) {
            return false
        }
        val ad_config_json = AppConfigLoader.currentConfig.ad_cddn_list ?: return false
        return when (ad_config_json.cddn_ad_jbjljgtcfb) {
            in 1..3 -> {
                true
            }
            else -> false
        }
    }
}
