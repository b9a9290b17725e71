/*
 * Shows the K-version daily sign-in popup: a grid of day rewards, a reminder switch and a sign-in
 * button. The constructor stores the data and callbacks. onCreate then stamps today's day on every
 * item of the list, hands the list to SignInTaskNewAdapter and picks the button image from that
 * day's jlsp_num. The sign-in button passes today's DailyGold to signInListener and dismisses,
 * while the close icon calls closeCallback first. The switch starts from the reminder setting read
 * through AdHelper.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.AdHelper
import com.garrilix.walk.widget.SmallTrackSwitch
import unnamed.DensityUtils
import unnamed.EventTracker

/**
 * K版签到任务弹窗
 */
@SuppressLint("ViewConstructor")
class KNewSignInTaskDialog : BaseCenterPopupView {

    private var activity: Activity? = null
    private lateinit var signInListener: (SignInDataHomeBean.DailyGold) -> Unit
    private lateinit var signInData: SignInDataHomeBean
    private lateinit var closeCallback: () -> Unit
    /**
     * Stays null when the list is empty or no item has is_today; then the button shows the plain
     * image and taps on it do nothing.
     */
    private var todayGold: SignInDataHomeBean.DailyGold? = null

    private val itemAdapter by lazy { SignInTaskNewAdapter() }

    constructor(activity: Activity, data: SignInDataHomeBean, signInListener: (SignInDataHomeBean.DailyGold) -> Unit, closeCallback: () -> Unit) : super(activity) {
        this.activity = activity
        signInData = data
        this.signInListener = signInListener
        this.closeCallback = closeCallback
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_new_sign_in_task_k

    override fun onCreate() {
        super.onCreate()

        //提醒我签到
        findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)?.let {
            it.setShowText(false)
            // The initial state comes from the stored reminder setting, not from the data bean.
            it.isChecked = AdHelper.isReminderEnabled(activity)
            // Returns early when the new state already equals the stored setting, so only real
            // changes are saved; turning the switch on also logs a click event.
            it.setOnCheckedChangeListener { _, enterSignIn ->
                if (enterSignIn == AdHelper.isReminderEnabled(activity)) {
                    return@setOnCheckedChangeListener
                }
                if (enterSignIn) {
                    EventTracker.getInstance().track(AppContext.instance, "homepg_signbegin_click")
                }
                AdHelper().saveSetting(39321, activity, null, enterSignIn)
                it.isChecked = !enterSignIn
            }
        }

        findViewById<RecyclerView>(R.id.signInRv)?.let {
            // Four-column grid spacing, with 4dp and 10dp gaps converted to pixels.
            it.addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dpToPx(4), DensityUtils.dpToPx(10), false))
            it.adapter = itemAdapter
        }

        // An empty list leaves the adapter without data and todayGold null.
        if (signInData.daily_gold.isNotEmpty()) {
            var todayDay = 0
            // If several items have is_today, the last one wins; with none, todayDay stays 0.
            signInData.daily_gold.forEach {
                if (it.is_today) {
                    todayDay = it.day
                    todayGold = it
                }
            }

            // Every item gets the same today value; e.g. seven items with day 3 marked today all
            // get today = 3, and todayGold is that day 3 item.
            signInData.daily_gold.forEach {
                it.today = todayDay
            }

            // 最后一项使用另一种条目类型
            signInData.daily_gold[signInData.daily_gold.size - 1].itemType = 1

            // Set after the itemType change, so the adapter receives the last item already marked
            // as type 1; with seven items that is index 6.
            itemAdapter.setData(signInData.daily_gold)
        }

        findViewById<ImageView>(R.id.closeIv)?.let {
            it.setOnClickListener(this::onCloseClick)
        }

        findViewById<ImageView>(R.id.signInBtn)?.let {
            it.animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
            // A positive jlsp_num selects the ad button image; a null todayGold counts as 0 and
            // gives the plain one.
            if ((todayGold?.jlsp_num ?: 0) > 0) {
                it.setImageResource(R.mipmap.sign_in_dialog_pic_btn_ad)
            } else {
                it.setImageResource(R.mipmap.sign_in_dialog_pic_btn)
            }
            it.setOnClickListener(this::onSignInBtnClick)
        }
    }


    private fun onCloseClick(view: View) {
        // closeCallback runs before dismiss; the sign-in path below dismisses without calling it.
        closeCallback.invoke()
        dismiss()
    }

    private fun onSignInBtnClick(view: View) {
        todayGold?.let {
            // Tracking, the listener call and the dismiss happen only for a today item; a null
            // todayGold makes the tap a no-op.
            if (it.is_today) {
                EventTracker.getInstance().track(activity, "homepage_sign_click")
                signInListener.invoke(it)
                dismiss()
            }
        }
    }

}
