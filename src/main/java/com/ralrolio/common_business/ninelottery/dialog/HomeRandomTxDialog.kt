/*
 * Shows a full-screen popup with a money amount, an open button and a close button, and reports
 * the choice to the caller's callback as 1 for open or 0 for close. A Lottie guide plays on each
 * showing until the open button has been tapped once, which is tracked by a boolean in KvStore.
 * Unless the user is VIP, a feed ad loads into the bottom container. onCreate sets AppContext's
 * dialog-visible flag to false, and the ᴇ override sets it back to true.
 */
package com.ralrolio.common_business.ninelottery.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.ralrolio.common_business.R
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.KvStore
import unnamed.SingleClick

@SuppressLint("ViewConstructor")
class HomeRandomTxDialog(
    private val activity: Activity,
    private val money: String,
    private val callback: (Int) -> Unit,
) : FullScreenPopupView(activity) {

    companion object {
        /**
         * Builds a popup builder sized to the screen's height and width, attaches a new dialog to
         * it with asCustom, calls ᓒ on the dialog and returns it to the caller.
         */
        fun show(activity: Activity, money: String, callback: (Int) -> Unit): BasePopupView {
            val builder = DialogUtils.createPopupBuilder(activity).apply {
                ᝥ(DeviceUtil.getScreenHeight(activity))
                Ặ(DeviceUtil.getScreenWidth(activity))
            }
            val popupView: BasePopupView = HomeRandomTxDialog(activity, money, callback)
            builder.asCustom(popupView)
            popupView.ᓒ()
            return popupView
        }
    }

    /**
     * A missing or true value means the guide should still play; only the open click writes false.
     */
    private val guideKey = "random_dialog_guide_view_key"

    override fun getImplLayoutId() = R.layout.dialog_home_random_tx

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeIv).setOnClickListener {
            onCloseClick(it)
        }

        findViewById<View>(R.id.openIv).apply {
            // The loaded animation repeats forever and is attached to the open button as its view
            // animation.
            val anim = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
            anim.setRepeatCount(Animation.INFINITE)
            animation = anim
            setOnClickListener(object : View.OnClickListener {
                @SingleClick
                override fun onClick(it: View?) {
                    // The flag is cleared before the callback runs, so later instances skip the
                    // guide.
                    KvStore.putBoolean(guideKey, false)
                    callback(1)
                    ឮ()
                }
            })
        }

        // The default of true means users with no stored value see the guide.
        if (KvStore.getBoolean(guideKey, true)) {
            findViewById<LottieAnimationView>(R.id.clickGetGoldShouZhiTv).apply {
                visible()
                // Posting defers playback until the newly visible view has been laid out.
                post {
                    playGuide(this)
                }
            }
        }
        findViewById<TextView>(R.id.redNumTv).text = money


        // The safe call skips the ad when the layout has no adContainer.
        findViewById<FrameLayout>(R.id.adContainer)?.apply {
            showAd(this, "现金天天领弹窗底部广告")
        }

        AppContext.setDialogVisible(false)
    }

    private fun onCloseClick(view: View) {
        callback(0)
        ឮ()
    }

    private fun playGuide(view: LottieAnimationView) {
        view.playAnimation()
    }

    override fun getPopupHeight() = 0

    override fun getPopupWidth() = 0

    /**
     * For VIP users the container is hidden and nothing loads; otherwise a new FeedAdPresenter is
     * configured with 1 and the place id and shown in the container.
     */
    fun showAd(adContainView: FrameLayout?, placeId: String?){
        if (AppContext.isVip()) {
            adContainView?.gone()
            return
        }
        val feedAdPresenter = FeedAdPresenter(activity)
        feedAdPresenter.config(1,
            placeId
        )
        feedAdPresenter.show(adContainView, activity)
    }

    override fun ᴇ() {
        super.ᴇ()
        AppContext.setDialogVisible(true)
    }
}
