/*
 * Shows reward video, interstitial, full-screen and two kinds of feed ads from an Activity through
 * one shared object. It keeps one presenter per ad kind in private properties delegated to
 * KWeakReference instances, creates a presenter when its property reads null and reuses it on
 * later calls. The small feed presenter is the exception: it is replaced on every call. Each show
 * method returns at once on a null Activity, then turns the presenter's listener events into
 * optional lambdas that receive the ad position.
 */
package com.garrilix.ad.msdk.helper

import android.app.Activity
import android.text.TextUtils
import android.widget.FrameLayout

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.reference.KWeakReference

import me.hgj.jetpackmvvm.ext.view.gone

import unnamed.InterFullAdListener
import unnamed.AdListenerAdapter
import unnamed.BannerFeedBean
import unnamed.GoldCallback
import unnamed.NativeFeedBean
import unnamed.RewardAdListener
import unnamed.RewardAdRequest

object ADHelper {
    private val rewardVideoPresenterRef: KWeakReference<BestInterFullRewardAdPresenter?> =
        KWeakReference<BestInterFullRewardAdPresenter?>()

    private val interactionAdPresenterRef: KWeakReference<InterFullSinglePresenter?> =
        KWeakReference<InterFullSinglePresenter?>()

    private val fullScreenPresenterRef: KWeakReference<FullScreenPresenter?> =
        KWeakReference<FullScreenPresenter?>()

    private val feedAdSmallPresenterRef: KWeakReference<FeedAdPresenter?> =
        KWeakReference<FeedAdPresenter?>()

    private val feedAdNativeSinglePresenterRef: KWeakReference<BottomAdPresenter?> =
        KWeakReference<BottomAdPresenter?>()

    /**
     * Delegated to the holders above, so a null read means the presenter has to be created again
     * before use.
     */
    private var mRewardVideoPresenter: BestInterFullRewardAdPresenter? by rewardVideoPresenterRef
    private var mInteractionAdPresenter: InterFullSinglePresenter? by interactionAdPresenterRef
    private var mFullScreenPresenter: FullScreenPresenter? by fullScreenPresenterRef
    private var mFeedAdSmallPresenter: FeedAdPresenter? by feedAdSmallPresenterRef
    private var mFeedAdNativeSinglePresenter: BottomAdPresenter? by feedAdNativeSinglePresenterRef

    //加载激励视频
    @JvmStatic
    fun showRewardVideoWithCallbacks(
        mActivity: Activity?,
        param: RewardVideoParam,
        rewardCallback: ((pos: Int) -> Unit)? = null,
        showCallback: ((pos: Int) -> Unit)? = null
    ) {
        if (mActivity == null) return
        // The presenter is created only when none is held, so repeated calls share one instance.
        if (mRewardVideoPresenter == null) {
            mRewardVideoPresenter = BestInterFullRewardAdPresenter.create(mActivity)
        }

        val taskId = param.taskId
        val did = param.did
        val builder = RewardAdRequest(
            mActivity,
            param.type
        )
        // TextUtils.isEmpty is true for null as well as "", so a null taskId or did is sent as ""
        // and never as null.
        builder.setParams(
            param.position,
            if (TextUtils.isEmpty(taskId)) "" else taskId,
            if (TextUtils.isEmpty(did)) "" else did
        )
        builder.setGoldCallback(object : GoldCallback {
            //激励视频奖励回调
            override fun onGoldReward(bean: GoldBean, message: String) {
                // Both lambdas get param.position, not a value from the reward event. For example,
                // position 3 calls rewardCallback(3).
                rewardCallback?.invoke(param.position)
            }

            override fun onMessage(message: String) {
                showCallback?.invoke(param.position)
            }
        })
        // Resets the app-wide ad state to 0 before each reward show starts.
        AppContext.adState = 0;
        mRewardVideoPresenter?.showAd(
            activity = mActivity,
            tdSource = builder.build(),
            mAdListener = RewardAdListener(builder)
        )
    }

    @JvmStatic
    fun showRewardVideo(
        mActivity: Activity?,
        param: RewardVideoParam
    ) {
        // Same path with no callbacks, so reward and message events reach no caller code.
        showRewardVideoWithCallbacks(mActivity, param)
    }

    //加载插屏广告
    @JvmStatic
    fun showInterFullAd(
        mActivity: Activity?,
        position: Int,
        onImp: ((pos: Int) -> Unit)? = null,
        onClose: ((pos: Int) -> Unit)? = null,
        onClick: ((pos: Int) -> Unit)? = null
    ) {
        if (mActivity == null) return
        if (mInteractionAdPresenter == null) {
            // Created once from the first non-null Activity; a later call with another Activity
            // reuses it but passes the new Activity to showAd.
            mInteractionAdPresenter = InterFullSinglePresenter.create(mActivity)
        }
        // Each event calls back with the position captured from this call, so callers can share
        // one lambda across several slots.
        mInteractionAdPresenter?.showAd(position, object : InterFullAdListener {
            override fun onAdShow() {
                onImp?.invoke(position)
            }

            override fun onAdClick() {
                onClick?.invoke(position)
            }

            override fun onAdClose() {
                onClose?.invoke(position)
            }
        }, mActivity)
    }

    //加载全屏广告
    @JvmStatic
    fun showFullScreenAd(
        mActivity: Activity?,
        position: Int,
        onImp: ((pos: Int) -> Unit)? = null,
        onClose: ((pos: Int) -> Unit)? = null,
        onClick: ((pos: Int) -> Unit)? = null,
    ) {
        if (mActivity == null) return
        if (mFullScreenPresenter == null) {
            // Same lazy creation and listener mapping as showInterFullAd, using the full-screen
            // presenter.
            mFullScreenPresenter = FullScreenPresenter.create(mActivity)
        }
        mFullScreenPresenter?.showAd(position, object : InterFullAdListener {
            override fun onAdShow() {
                onImp?.invoke(position)
            }

            override fun onAdClick() {
                onClick?.invoke(position)
            }

            override fun onAdClose() {
                onClose?.invoke(position)
            }
        }, mActivity)
    }

    //信息流小模板，加载并添加进去
    @JvmStatic
    fun showFeedAdSmall(
        mActivity: Activity?,
        mFeedAdLayout: FrameLayout?,
        bannerFeedBean: BannerFeedBean? = null,
    ) {
        if (mActivity == null) return
        if (mFeedAdLayout == null) return
        // Unlike the other ad kinds, a new presenter is built on every call and overwrites the one
        // held.
        mFeedAdSmallPresenter = FeedAdPresenter(mActivity)

        mFeedAdSmallPresenter?.let {
            // With no bean the slot type defaults to 1, module_type is null and dark style is off.
            val position = bannerFeedBean?.smallAdType ?: 1
            it.config(position, bannerFeedBean?.module_type)
            it.setDarkStyle(bannerFeedBean?.isDarkStyle ?: false)
            it.show(mFeedAdLayout, mActivity)
        }
    }

    //自渲染信息流
    fun showNativeFeedAd(
        mActivity: Activity?,
        mFeedAdLayout: FrameLayout?,
        mNativeFeedBean: NativeFeedBean,
        adListener: AdListenerAdapter? = null,
    ) {
        if (mActivity == null) return
        // When ads are disabled the container is hidden and no presenter is created.
        if (AppContext.isAdDisabled()) {
            mFeedAdLayout?.gone()
            return
        }

        if (mFeedAdNativeSinglePresenter == null) {
            mFeedAdNativeSinglePresenter = BottomAdPresenter.create(mActivity)
        }
        //设置监听
        adListener?.let {
            // Sets the listener on the held presenter; with a null adListener any earlier listener
            // stays in place.
            mFeedAdNativeSinglePresenter = mFeedAdNativeSinglePresenter?.apply { setAdListener(it) }
        }
        // The safe-call chain skips show() if no presenter is held, and a missing getShowButton
        // value defaults to showing the button.
        mFeedAdNativeSinglePresenter?.apply {
            setFeedData(
                mNativeFeedBean.isSmallStyle(),
                mNativeFeedBean.getTitle(),
                mNativeFeedBean.getDesc(),
                mNativeFeedBean.getShowButton() ?: true
            )
        }?.show(mActivity, mFeedAdLayout)
    }

    /**
     * cp自己处理关闭逻辑的代码
     *
     * @param activity        当前的Activity
     * @param position        广告位的id
     * @param closeOrFailCallback CP自己处理的逻辑
     */
    @JvmStatic
    fun showCPOnlyCloseOrFail(activity: Activity?, position: Int, closeOrFailCallback: ((pos: Int) -> Unit)?) {
        // closeOrFailCallback is passed as onClose only, so it runs once when the ad is closed.
        showInterFullAd(
            mActivity = activity,
            position = position,
            onClose = { closeOrFailCallback?.invoke(position) })
    }
}
