/*
 * Shows a popup for a new user's red packet and reports the outcome through a callback: 1 when the
 * video button is tapped, or when a countdown reaches zero while the reward ad is ready, and 0
 * when the close button is tapped. show() sets the popup's data and callback before displaying it.
 * onCreate wires the views, loads a feed ad and reads the countdown length from the app config.
 * onShow starts the countdown only when the config switch is on, and onDismiss cancels it.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.ad.msdk.presenter.RewardXrhlSinglePresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActivityChecker
import unnamed.AdConfig
import unnamed.AppConfigLoader
import unnamed.EventTracker
import unnamed.KvStore

@SuppressLint("ViewConstructor")
class KNewUserRedPacketDialog protected constructor(host: Activity) : BaseCenterPopupView(host) {

    // The popup's context is its activity: its feed ad and video presenter are made on it.
    private var activity: Activity? = host
    /**
     * Set by show() before the popup is displayed; onCreate reads its money text, so it must be
     * assigned first.
     */
    private lateinit var userDataBean: AppConfigBean.UserDataBean
    private var closeView: TextView? = null
    private var countDownView: TextView? = null
    /**
     * Seconds left before the automatic reward; it starts from the config's nuser_red_time, taken
     * only when above 1, and drops by one on each tick.
     */
    private var countDownSeconds: Int = 0
    /**
     * True while the text shows the seconds left; once the ad was not ready at zero it stays
     * false, and the text only says the reward is being sent.
     */
    private var autoSendEnabled: Boolean = false
    /**
     * Non-null only while a countdown runs; startCountDown refuses to start a second one, and
     * onDismiss clears it.
     */
    private var countDownTimer: CountDownTimer? = null
    private lateinit var rewardCallback: (type: Int) -> Unit

    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        if (ActivityChecker.isAlive(activity) && countDownTimer == null) {
            countDownView?.visible()
            autoSendEnabled = true
            // With Long.MAX_VALUE the timer runs until cancelled, so it ends only through the
            // reward branch below or onDismiss, which is why onFinish is empty.
            countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000L) {
                override fun onTick(l: Long) {
                    countDownSeconds -= 1
                    // Example with nuser_red_time 5: the ticks show 4, 3, 2 and 1 seconds, and the
                    // fifth tick reaches 0; if the ad is ready the reward fires, otherwise the
                    // count restarts at 4 and is checked again four ticks later.
                    if (countDownSeconds == 0) {
                        countDownView?.text = "奖励发放中..."
                        if (!isRewardAdReady()) {
                            // Ad not ready yet: wait a few more seconds before trying again
                            autoSendEnabled = false
                            countDownSeconds = 4
                        } else {
                            rewardCallback(1)
                            cancel()
                            dismiss()
                        }
                    } else if (countDownSeconds < 0) {
                        applyUserRedTime()
                    } else {
                        if (!autoSendEnabled) {
                            countDownView?.text = "奖励发放中..."
                        } else {
                            countDownView?.text = "（${countDownSeconds}秒后自动发送奖励）"
                        }
                    }
                }

                override fun onFinish() {

                }
            }.start()
        }
    }

    private fun loadAd(layout1: FrameLayout) {
        if (AppContext.instance.isVipUser()) return
        val feedAd = FeedAdPresenter(context as Activity)
        feedAd.config(1, "新人红包弹窗")
        feedAd.show(layout1, context as Activity)
    }

    private fun applyUserRedTime() {
        val userData = AppConfigLoader.currentConfig.userData ?: return
        if (userData.nuser_red_time > 1) {
            countDownSeconds = userData.nuser_red_time
        }
    }

    /**
     * Asks whichever reward presenter AdConfig.isNewFlow() selects whether its ad is loaded; the
     * countdown pays out automatically only when this returns true.
     */
    fun isRewardAdReady(): Boolean {
        return if (!AdConfig.isNewFlow()) {
            RewardXrhlSinglePresenter.getInstance(activity!!).isLoadSuccess()
        } else {
            BestInterFullRewardAdPresenter.getInstance(activity!!).isReady
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_k
    }

    override fun onShow() {
        super.onShow()
        if (AppContext.instance.isNewUserAdAllowed()) {
            // Reveal the close button only after a short delay
            GlobalScope.launch {
                delay(3000)
                withContext(Dispatchers.Main) {
                    // The coroutine can outlive the popup, so the activity is checked before the
                    // view is touched.
                    if (ActivityChecker.isAlive(activity)) {
                        closeView?.visible()
                    }
                }
            }
        } else {
            closeView?.visible()
        }

        // The countdown follows the current app config, not the userDataBean passed to show();
        // with no user data there it never starts.
        val userData = AppConfigLoader.currentConfig.userData ?: return
        if (userData.nuserRedSwitch == 1){
            startCountDown()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before onShow, so the countdown starts from the configured length.
        applyUserRedTime()
        closeView = findViewById(R.id.closeTv)
        val watchVideo = findViewById<ImageView>(R.id.watch_video)
        val mBtnText = findViewById<TextView>(R.id.coin_tv)
        countDownView = findViewById(R.id.countDownTv)
        val flAd = findViewById<FrameLayout>(R.id.flAd)
        loadAd(flAd)
        closeView?.setOnClickListener {
            EventTracker.getInstance().onEvent(AppContext.instance, "15_cdyb_mdsj")
            rewardCallback(0)
            dismiss()
        }

        watchVideo.setOnClickListener {
            EventTracker.getInstance().onEvent(AppContext.instance, "14_cdyb_mdsj")
            rewardCallback(1)
            dismiss()
        }
        if (userDataBean.money.isNotEmpty()) {
            // The money text is rendered as HTML; an empty string keeps the layout's own text.
            mBtnText.text = Html.fromHtml(userDataBean.money, Html.FROM_HTML_MODE_COMPACT)
        }
        val wvAnim = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
        watchVideo.setAnimation(wvAnim)
        KvStore.putBoolean("KEY_SHOW_GUIDE", false)
        if (!AdConfig.isNewFlow()) {
            RewardXrhlSinglePresenter.getInstance(activity!!)
        }
        EventTracker.getInstance().onEvent(AppContext.instance, "13_cdyb_mdsj")
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling stops the endless timer from ticking after dismissal, and clearing it lets
        // startCountDown run again on a later show.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        /** Shows the new user's red packet; [rewardCallback] gets 1 to watch its video, 0 when it is given up. */
        @JvmStatic
        fun show(activity: Activity, userData: AppConfigBean.UserDataBean, rewardCallback: (type: Int) -> Unit) {
            // The constructor is protected, so this is the entry point; both lateinit fields are
            // set before the popup is shown, so onCreate and the click handlers find them.
            val dialog = KNewUserRedPacketDialog(activity)
            dialog.userDataBean = userData
            dialog.rewardCallback = rewardCallback
            DialogUtils.createPopupBuilder(activity).asCustom(dialog).show()
        }
    }

}
