/*
 * Shows a sign-in popup with a title, a four-column grid of daily gold entries, a
 * calendar-reminder switch and a bottom ad. onCreate binds the layout, registers for EventBus
 * events, wires the switch to AdHelper and fills the grid from signInData, picking out today's
 * entry. SignInHandler receives the layout's clicks: signing in passes today's entry to
 * onGoldSelected, and confirming calls onSignedCallback after dismissal. Calendar events keep the
 * switch and its label in step.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.BottomSmallADParam
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.bean.walk.SignInDataHomeBean.DailyGold
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.common.event.SignCalendarEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtil
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerSignInBinding
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.AdHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DensityUtils
import unnamed.EventTracker

@SuppressLint("ViewConstructor")
class NewerSignInDialog protected constructor(private val activity: Activity) : BaseCenterPopup(activity) {

    private var binding: DialogNewerSignInBinding? = null

    /**
     * Set once the initial switch state is applied; callbacks before that are dropped.
     */
    private var switchInitialized = false
    /**
     * Today's entry from daily_gold; null when there is no data or no entry is marked as today.
     */
    private var todayGold: DailyGold? = null
    private var signInData: SignInDataHomeBean? = null
    private var reminderPending = false
    private lateinit var onSignedCallback: () -> Unit
    private lateinit var onGoldSelected: (DailyGold) -> Unit

    private val itemAdapter: SignInTaskNewAdapter by lazy { SignInTaskNewAdapter() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_newer_sign_in
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        loadBottomAd(
            binding?.flAdContainer,
            BottomSmallADParam(true, "答题首页签到弹窗底部", ""),
        )
        binding?.apply {
            setDialog(SignInHandler())

            // Only the last two characters of the title are enlarged to 43 dp, so any new text
            // gets its last two characters enlarged.
            val spannable = SpannableString("登录7日领32").apply {
                setSpan(
                    AbsoluteSizeSpan(43, true),
                    length - 2,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvTitle.text = spannable

            smallTrackSwitch.apply {
                setShowText(false)
                isChecked = AdHelper.instance.isEnabled(activity)
                // The flag and the initial state are set before the listener is attached, so that
                // assignment does not reach it; later changes do, including the one made from
                // calendar events.
                switchInitialized = true
                tvAlertWord.text = if (isChecked) "开" else "关"
                setOnCheckedChangeListener { _, isChecked ->
                    // Ignore callbacks that come before the initial state is set
                    if (!switchInitialized) {
                        switchInitialized = true
                        return@setOnCheckedChangeListener
                    }
                    EventTracker.getInstance().onEvent(AppContext.instance, "homepg_signbegin_click")
                    reminderPending = false
                    // Every callback tracks the click and passes the new state to
                    // AdHelper.
                    AdHelper().show(39321, activity, null, isChecked)
                }
            }

            val btnAnim = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            layoutMain.setAnimation(btnAnim)
        }

        setupRecyclerView()

        // Without sign-in data, or with an empty daily_gold, the grid stays empty and todayGold
        // stays null.
        val bean = signInData ?: return
        val list = bean.daily_gold
        if (list.isNullOrEmpty()) return
        // The first entry marked as today supplies todayGold and the sign day shown; the full list
        // still goes to the adapter.
        val today = list.filter { it.is_today() }
        if (today.isNotEmpty()) {
            todayGold = today[0]
            binding?.setSignDay(today[0].jlsp_num)
        }
        itemAdapter.setData(list)
    }

    private fun setupRecyclerView() {
        binding?.rvSignIn?.apply {
            // Each call adds one more decoration, so this runs only once, from onCreate.
            addItemDecoration(
                GridSpacingItemDecoration(4, DensityUtils.dpToPx(4), false)
            )
            adapter = itemAdapter
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: SignCalendarEvent?) {
        // Events can arrive after the dialog is gone, so they are dropped.
        if (activity.isDestroyed || isDismissed) return
        if (event == null) return
        binding?.apply {
            // Setting isChecked here fires the switch listener when the value changes, which also
            // logs a click and passes the new state to AdHelper.
            smallTrackSwitch.isChecked = event.isAdded
            tvAlertWord.text = if (event.isAdded) "开" else "关"
        }
        ToastHelper.show(if (event.isAdded) "已成功添加至日历" else "已从日历中删除")
    }


    inner class SignInHandler {
        fun onSignClick() {
            // Taps that ClickUtil.allowClick700() refuses are dropped; the click is logged before
            // the sign-in checks.
            if (!ClickUtil.allowClick700()) return
            EventTracker.getInstance()
                .onEvent(activity, "homepage_sign_click")
            // An entry that is not for today, or is already signed, leaves the popup open. With
            // todayGold null both checks pass, and the popup dismisses only when onGoldSelected
            // was never set, because otherwise the elvis return exits first.
            if (todayGold?.is_today() == false) return
            if (todayGold?.is_signed() == 1) return
            if (::onGoldSelected.isInitialized) onGoldSelected(todayGold ?: return)
            dismiss()
        }

        fun onCancel() {
            dismiss()
        }

        fun onConfirm() {
            // The popup is dismissed before onSignedCallback runs, and the callback is skipped
            // when it was never set.
            dismiss()
            if (::onSignedCallback.isInitialized) onSignedCallback()
        }

    }

}
