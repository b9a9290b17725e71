/*
 * Shows a centered sign-in popup that lists daily rewards in a four-column grid and lets the user
 * claim today's entry. onCreate binds the layout, registers with EventBus, wires the reminder
 * switch and fills the grid from signInData, picking out today's entry. The sign-in button hands
 * that entry to todaySignInCallback and closes the popup, while the cancel button calls
 * cancelCallback. Calendar events keep the switch in step until dismissal unregisters the popup.
 * The companion show keeps at most one visible instance by dismissing the previous one first.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.common.event.SignCalendarEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogTwoNewerSignInBinding
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.AdHelper
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigLoader
import unnamed.EventTracker
import unnamed.DensityUtils
import unnamed.KvStore

/**
 * 签到对话框
 */
@SuppressLint("ViewConstructor")
class TwoNewerSignInDialog(
    private val activity: Activity,
    private val fragment: Fragment?,
    private val signInData: SignInDataHomeBean?,
    private val todaySignInCallback: (SignInDataHomeBean.DailyGold) -> Unit,
    private val cancelCallback: () -> Unit
) : BaseCenterPopup(activity) {

    /**
     * Assigned in onCreate from the inflated popup view and null before that, so every access goes
     * through a safe call.
     */
    private var binding: DialogTwoNewerSignInBinding? = null
    /**
     * The first daily_gold entry whose is_today() is true; it stays null when there is none, and
     * sign-in then does nothing.
     */
    private var todayGold: SignInDataHomeBean.DailyGold? = null

    private val itemAdapter: SignInTaskNewAdapter by lazy { SignInTaskNewAdapter() }

    /**
     * An instance is set as the binding's actionHandler in onCreate, so the layout's click
     * bindings call these methods.
     */
    inner class ActionHandler {

        fun onCancelClick() {
            EventTracker.getInstance().track(AppContext.instance, "21_cdyb_mdsj")
            dismiss()
            cancelCallback()
        }

        fun onTodaySignInClick() {
            // Returns early when ClickUtil.allowClick700 rejects the tap, so rapid repeat taps
            // cannot fire the callback twice.
            if (ClickUtil.allowClick700().not()) return

            EventTracker.getInstance().track(AppContext.instance, "20_cdyb_mdsj")
            // These checks compare against explicit values, so a null todayGold passes both; the
            // elvis return below is what stops that case. An entry with is_signed() == 1 is
            // already claimed, so nothing happens.
            if (todayGold?.is_today() == false) {
                return
            }

            if (todayGold?.is_signed() == 1) {
                return
            }

            // The callback runs before dismiss, while the popup is still attached.
            todaySignInCallback(todayGold ?: return)
            dismiss()
        }

    }

    private var suppressSwitch = false
    /**
     * Forwards the new checked state to AdHelper.onSwitch. The tracker event fires only while the
     * stored flag still reads true (default true when unset), and then the flag is cleared.
     */
    private fun onSwitchChecked(button: CompoundButton?, checked: Boolean) {
        if (KvStore.getBoolean(
                "KEY_IS_FIRST_OPEN_ALERT_BUTTON_FOR_SIGNIN_DIALOG",
                true
            )
        ) {
            EventTracker.getInstance().track(AppContext.instance, "22_cdyb_mdsj")
            KvStore.putBoolean(
                "KEY_IS_FIRST_OPEN_ALERT_BUTTON_FOR_SIGNIN_DIALOG",
                false
            )
        }
        suppressSwitch = false
        AdHelper().onSwitch(
            39321,
            activity, fragment, checked
        )
    }

    /**
     * Four columns with 3dp spacing, so seven daily entries lay out as a row of four and a row of
     * three.
     */
    private fun setupRecycler() {
        binding?.recyclerView?.run {
            layoutManager = GridLayoutManager(activity, 4)
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtils.dpToPx(3),
                    false
                )
            )
            adapter = itemAdapter
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_two_newer_sign_in

    /**
     * Ignored once the activity is destroyed or the popup is hidden. Setting isChecked here also
     * triggers the listener from onCreate whenever the state changes, so onSwitchChecked runs
     * again with the event's value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignCalendarRemindEvent(event: SignCalendarEvent?) {
        if (activity.isDestroyed) {
            return
        }

        if (!isShow) {
            return
        }

        event ?: return

        binding?.signSwitch?.isChecked = event.isAddToCalendar

        ToastHelper.showToast(
            if (event.isAddToCalendar)
                "已成功添加至日历" else "已从日历中删除"
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        binding = DataBindingUtil.bind(popupImplView)

        // onShow registers as well, and EventBus throws on a second registration of the same
        // subscriber, hence the guard.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }

        loadNativeAd(
            binding?.adContainer,
            "签到弹窗底部"
        )

        binding?.run {
            actionHandler = ActionHandler()

            // rewardGroup is set only here, so it reflects the switch state when the popup was
            // created and not later toggles.
            rewardGroup.visibility = if (AdHelper.isSwitchOn(activity))
                View.GONE else View.VISIBLE

            signSwitch.showText = false
            signSwitch.isChecked = AdHelper.isSwitchOn(activity)

            signSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                onSwitchChecked(buttonView, isChecked)
            }

            val animation = AnimationUtils.loadAnimation(
                activity, R.anim.btn_scale_anim
            )
            signButton.animation = animation
        }

        setupRecycler()

        // Runs only when daily_gold has entries. showAd needs jlsp_num == 1 and a config value
        // above zero; a missing config counts as 1, so then jlsp_num alone decides.
        signInData?.takeIf {
            !it.daily_gold.isNullOrEmpty()
        }?.also { mDlgBean ->
            mDlgBean.daily_gold.filter { it.is_today() }
                .takeIf { it.isNotEmpty() }?.also {
                    todayGold = it[0]
                    binding?.also { dlgBinding ->
                        dlgBinding.showAd = it[0].jlsp_num == 1 &&
                                (AppConfigLoader.currentConfig?.ad_cddn_list?.cddn_ad_qdlxjtc ?: 1) > 0
                    }
                }

            // 最后一项使用单独的条目类型
            mDlgBean.daily_gold.lastIndex.takeIf { it >= 0 }?.also {
                // This mutates the caller's bean, so the last element keeps itemType 1 after the
                // popup closes.
                mDlgBean.daily_gold[it].itemType = 1
            }

            // 往列表中填充数据
            itemAdapter.setData(mDlgBean.daily_gold)
        }
    }

    /**
     * Registers again when the same popup is reshown after onDismiss unregistered it.
     */
    override fun onShow() {
        super.onShow()
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        EventTracker.getInstance().track(AppContext.instance, "19_cdyb_mdsj")
    }

    companion object {
        /**
         * Remembers the most recent popup so that a later show call can dismiss it if it is still
         * visible.
         */
        private var currentPopupView: BasePopupView? = null
        fun show(
            activity: Activity,
            fragment: Fragment?,
            bean: SignInDataHomeBean?,
            todaySignInCallback: (SignInDataHomeBean.DailyGold) -> Unit,
            cancelCallback: () -> Unit
        ): BasePopupView {
            if (currentPopupView?.isShow == true) {
                currentPopupView?.dismiss()
            }

            // Caps the popup at the full screen height and width.
            currentPopupView = DialogUtils.createPopupBuilder(activity).apply {
                maxHeight(DeviceUtil.getScreenHeight(activity))
                maxWidth(DeviceUtil.getScreenWidth(activity))
            }.asCustom(
                TwoNewerSignInDialog(
                    activity,
                    fragment,
                    bean,
                    todaySignInCallback,
                    cancelCallback
                )
            ).apply {
                show()
            }

            // Safe to force here because the property was assigned in the statement above.
            return currentPopupView!!
        }
    }

}
