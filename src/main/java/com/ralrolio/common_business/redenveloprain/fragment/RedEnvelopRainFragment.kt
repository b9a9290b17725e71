/*
 * Runs the red-envelope-rain home screen. It watches the ViewModel's LiveData and redraws the
 * balance, avatar, task list, submit button and countdown texts, and it opens one-time dialogs for
 * the end states. Task-row clicks turn into ViewModel calls, in-app navigation or
 * HomeViewPageEvent posts on EventBus. The withdraw flow starts from a redWithdrawInfo emission
 * and goes through submitWithdraw, then the pay-type and bind dialogs, then submitCoinWithdraw.
 * checkVerification gates each submit, and verification results re-enter the submit path chosen by
 * withdrawType. KvStore keeps state across visits: the saved balance for the count-up animation,
 * the chosen withdraw type and the flags that let each end dialog show only once.
 */
package com.ralrolio.common_business.redenveloprain.fragment

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentRedEnvelopRainBinding
import com.ralrolio.common_business.redenveloprain.adapter.RedTaskItemAdapter
import com.ralrolio.common_business.redenveloprain.dialog.BaiMoneyOverDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedActivityFinishDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedCountConsumeFinishDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedEnvelopRainOpenedDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWithdrawDialog
import com.ralrolio.common_business.redenveloprain.viewmodel.RedEnvelopRainViewModel
import com.garrilix.common.bean.FirstEnterInfoBean
import com.garrilix.common.bean.RedInfoBean
import com.garrilix.common.bean.RedWithdrawInfoBean
import com.garrilix.common.bean.Renwu
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.LoginEventType
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.navigateTo
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ext.setup
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigLoader
import unnamed.StatusBarUtils
import unnamed.GlideUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import unnamed.KvStore
import unnamed.PermissionManager
import unnamed.ViewHeightHelper

class RedEnvelopRainFragment : BaseVmDbFragment<RedEnvelopRainViewModel, FragmentRedEnvelopRainBinding>() {

    /**
     * Holds TimeUtils.elapsedSeconds() when an Alipay bind starts from showPayBindDialog.
     * onAlipayBindResult replaces it with the seconds elapsed since then when the bind succeeds.
     */
    private var startTime = 0L
    /**
     * Starts at 2. submitCoinWithdraw sets it to 1, the direct path in submitWithdraw sets 2, and
     * setPayType stores the dialog's choice. onWithdrawEvent and onVerifyPhoneResult read it to
     * pick which submit method to retry. RedWithdrawDialog and PayBindDialog also receive it.
     */
    private var withdrawType = 2
    // 金额动画器
    private var moneyAnimator: ValueAnimator? = null
    /**
     * One builder is reused for every tip update. It is created in initView, so updateRedInfoUi's
     * null-safe calls do nothing before then.
     */
    private var moneySpannable: SpannableStringBuilder? = null
    // 百元结束弹窗
    private var moneyOverDialog: BasePopupView? = null


    /**
     * Assigned in initView. onOpenFallingRain reads it, so a falling-rain signal arriving before
     * initView would throw UninitializedPropertyAccessException.
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * Built on first access in initRecyclerView. The same instance later receives setList and the
     * guide-flag changes.
     */
    private val taskAdapter: RedTaskItemAdapter by lazy {
        RedTaskItemAdapter()
    }

    /**
     * Each observer is tied to the fragment's lifecycle and forwards the emitted value to one
     * private handler. The withdraw and bind observers are added by observeWithdrawEvents at the
     * end.
     */
    override fun createObserver() {
        mViewModel.firstEnterInfo.observe(this@RedEnvelopRainFragment) { onFirstEnterInfo(it) }
        mViewModel.redWithdrawInfo.observe(this@RedEnvelopRainFragment) { onWithdrawInfoChanged(it) }
        mViewModel.redInfo.observe(this@RedEnvelopRainFragment) { onRedInfoChanged(it) }
        mViewModel.expireText.observe(this@RedEnvelopRainFragment) { onExpireCountdown(it) }
        mViewModel.coolingText.observe(this@RedEnvelopRainFragment) { onCountdownText(it) }
        mViewModel.luckyReward.observe(this@RedEnvelopRainFragment) { onLuckyRewardGained(it) }
        mViewModel.openFallingRain.observe(this@RedEnvelopRainFragment) { onOpenFallingRain(it) }
        mViewModel.dismissPopup.observe(this@RedEnvelopRainFragment) { onDismissPopup(it) }
        mViewModel.withdrawLoginRequested.observe(this@RedEnvelopRainFragment) { onWithdrawLoginRequested(it) }
        mViewModel.loginRequested.observe(this@RedEnvelopRainFragment) { onLoginRequested(it) }
        observeWithdrawEvents()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化点击类
        mDatabind.clickProxy = ClickHandler()

        // Makes the status bar translucent, then sizes the flStatusBar spacer to the status bar
        // height. Without the spacer, the layout would be drawn under the bar. This is skipped
        // when the fragment has no activity.
        activity?.let { act ->
            StatusBarUtils.setActivityStatusBarTranslucent(act)
            val params = mDatabind.flStatusBar

            ViewHeightHelper.setHeight(
                params, StatusBarUtils.getStatusBarHeight(getActivity())
            )
        }

        val activity = requireActivity()
        // The ViewModel is initialised with the activity before the list and launchers are set up.
        mViewModel.initData(activity)
        initRecyclerView()

        // The falling-rain screen opened by onOpenFallingRain returns here. Its result only
        // triggers a refresh through setSignType(0).
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResultRefresh(it)
        }

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onBindActivityResult(it)
        }
        // Must exist before updateRedInfoUi, or the coloured tip text is never built.
        moneySpannable = SpannableStringBuilder()

    }

    private fun initRecyclerView() {
        mDatabind.recycler.setup(XLinearLayoutManager(requireContext()), taskAdapter)
        // Only taps on item_action_tv reach the listener below; taps elsewhere in a row are not
        // reported.
        taskAdapter.addChildClickViewIds(R.id.item_action_tv)
        taskAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The cast throws if the adapter holds anything other than Renwu.
                val item = taskAdapter.data[position] as Renwu
                // Only statuses "0" and "1" act; any other status ignores the tap. Status "1"
                // sends completeTask with the row's id and stops. Status "0" reports the click and
                // then branches on renWuId. Both use !!, so a null id throws.
                if (item.status == "0" || item.status == "1") {
                    if (item.status == "1") {
                        mViewModel.completeTask(item.id!!)
                        return
                    }
                    mViewModel.reportTaskClick(item.renWuId!!)
                    // Ids "4", "3", "2" and "1" each have an action. Any other id gets only the
                    // click report sent above.
                    when (item.renWuId) {
                        "4" -> {
                            mViewModel.reportTaskAction(item.renWuId!!)
                            val activity = requireActivity()
                            mViewModel.openLogin(activity, LoginEventType.FIRST_LOGIN)
                        }

                        "3" -> {
                            // For id "3", the code looks in the app config's tab list for a tab
                            // whose id is 21. When found, it posts HOME_HBQ_PAGE so the home
                            // screen switches tabs. When the list is null or empty, or nothing
                            // matches, it navigates to the RedEnvelopesActivity route. Example:
                            // tab ids [5, 21, 8] give index 1, so the event is posted.
                            val config = AppConfigLoader.currentConfig
                            val tabList = config?.tab_list
                            if (tabList.isNullOrEmpty()) {
                                navigateTo("/test/RedEnvelopesActivity")
                                return
                            }

                            // A linear search that stops at the first match; -1 means no match.
                            var redPacketIndex = -1
                            var i = 0
                            while (i < tabList.size) {
                                if (tabList[i].id == 21) {
                                    redPacketIndex = i
                                    break
                                }
                                i++
                            }
                            if (redPacketIndex != -1) {
                                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE))
                                return
                            }
                            navigateTo("/test/RedEnvelopesActivity")
                        }

                        "2" -> {
                            navigateTo("/test/CircleLotteryActivity")
                        }

                        "1" -> {
                            EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE))
                        }
                    }
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("RainLog", "接收到授权-red--")
        // Only request code 1002 is handled; other results are passed only to super.
        if (1002 == requestCode) {
            // The callback yields two strings. When both are non-empty, the list holds [p0, p1];
            // otherwise it is empty. Each branch assigns a new list, so onPermissionListChanged
            // always runs and picks verifyWithdraw or bindAlipay from the list's size.
            PermissionManager.getInstance().fetchResult { p0: String, p1: String ->
                val permissionList: MutableList<String> = ArrayList()
                if (p0.isNotEmpty() && p1.isNotEmpty()) {
                    permissionList.add(p0)
                    permissionList.add(p1)
                    mViewModel.permissionList.value = permissionList
                } else {
                    mViewModel.permissionList.value = permissionList
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // On becoming visible, the page clears dark status-bar mode and asks the ViewModel to
        // refresh. On being hidden, it closes the hundred-yuan dialog so it does not stay over
        // another page.
        if (isVisibleToUser) {
            StatusBarUtils.clearStatusBarDarkMode(getActivity())
            mViewModel.refreshHome()
            mViewModel.setSignType(0)
        } else {
            moneyOverDialog?.dismiss()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_red_envelop_rain
    }

    private fun onFirstEnterInfo(it: FirstEnterInfoBean) {
        // firstEnter 0 opens the bind-guide dialog. firstEnter 1 clears the guide flag and sets
        // the three end-dialog flags back to true, so each end dialog can show once again. Other
        // values change nothing.
        when (it.firstEnter) {
            0 -> showSignInGuideDialog()
            1 -> {
                KvStore.putBoolean("is_red_sign_in_guide",false)
                KvStore.putBoolean("is_first_show_finish_dialog",true)
                KvStore.putBoolean("is_first_all_finish_dialog",true)
                KvStore.putBoolean("is_first_show_consume_finish_dialog",true)
            }
        }
    }

    private fun onRedInfoChanged(it: RedInfoBean) {
        // updateType 1 replaces the guide dialog with the sign-in fragment and returns before the
        // list and UI are updated.
        if (it.updateType == 1) {
            guideDialog?.dismiss()
            Log.e("RainLog", "updateType==1")
            KvStore.getInt("red_sign_withdraw_type", 2)
            showSignInGuideFragment()
            return
        }
        // A null or empty task list keeps the rows already shown rather than clearing them.
        if (!it.renwu.isNullOrEmpty()) taskAdapter.setList(it.renwu)
        val nextTime = it.nextTime
        // A null nextTime throws here. Only a positive value starts the countdown. updateRedInfoUi
        // then reads the same data back from mViewModel.redInfo.
        if (nextTime!! > 0L) mViewModel.startCountDown(nextTime)
        updateRedInfoUi()
    }

    private fun onExpireCountdown(it: String) {
        mDatabind.expireTv.text = "(账户金额将于" + it + "后失效)"
    }

    /**
     * "-1" marks the end of the cooling countdown. It re-enables the submit button that
     * updateRedInfoUi disabled, restores the ad icon and text, and removes the task highlight. Any
     * other string is shown as the countdown text, with the ad image hidden.
     */
    private fun onCountdownText(it: String) {
        if (it == "-1") {
            mDatabind.submitBtn.isEnabled = true
            mDatabind.submitBtn.setBackgroundResource(R.mipmap.red_home_submit)
            mDatabind.taskBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_red_rain_samll_ad, 0, 0, 0)
            mDatabind.taskBtnTv.text = "抢红包赢100元"
            mDatabind.adIv.visibility = View.VISIBLE
            updateTaskGuide(false)
        } else {
            mDatabind.taskBtnTv.text = it
            mDatabind.adIv.visibility = View.GONE
        }
    }

    private fun onLuckyRewardGained(it: Boolean) {
        // A new play chance is granted, so the page data is refreshed through setSignType(0)
        // before the toast.
        mViewModel.setSignType(0)
        ToastHelper.show("恭喜获得\n红包雨次数+1")
    }

    private fun onOpenFallingRain(it: Boolean) {
        if (it) {
            // Only a true value opens the falling screen. Its result arrives in
            // onActivityResultRefresh through activityLauncher.
            BaseReplaceFragmentActivity.startForResult(RedEnvelopRainFallingFragment(), activity, activityLauncher)
        }
    }

    private fun onDismissPopup(it: Boolean) {
        if (it) {
            moneyOverDialog?.dismiss()
        }
    }

    /**
     * 弹出收益获取绑定微信或者支付宝的页面
     */
    private var guideDialog: BasePopupView? = null



    /**
     * 显示绑定提现方式的引导弹窗
     */
    private fun showSignInGuideDialog() {
        // The guide flag is set to true before the dialog opens. The callback stores the picked
        // type, then starts a bind only when that account is known to be unbound. A null
        // first-enter bean makes both "== false" checks fail, so it falls to setSignType(1), the
        // same as when everything is bound.
        KvStore.putBoolean("is_red_sign_in_guide", true)
        activity?.apply {
            val popupBuilder = XPopup.Builder(this)
            popupBuilder.ሼ(false)
            popupBuilder.ᜡ(true)
            val popupView: BasePopupView = RedEnvelopRainOpenedDialog(this) {type->
                Log.e("RainLog","点击按钮-type："+type)
                val firstEnterInfoBean = mViewModel.firstEnterInfo.value
                //1是微信，2是支付宝
                KvStore.putInt("red_sign_withdraw_type", type)
                if (type == 2 && firstEnterInfoBean?.isZf == false) {
                    mViewModel.bindAlipayAccount()
                } else if (type == 1 && firstEnterInfoBean?.isWx == false) {
                    mViewModel.requestBind(LoginEventType.WX_BIND)
                } else {
                    Log.e("RainLog","全部绑定了p----")
                    mViewModel.setSignType(1)
                }
            }
            popupBuilder.asCustom(popupView)
            // Kept in a field so that onRedInfoChanged can dismiss it when updateType 1 arrives.
            guideDialog = popupView
            guideDialog?.show()
        }
    }

    private fun showSignInGuideFragment() {
        KvStore.putBoolean("is_red_sign_in_guide", true)
        activity?.apply {
            //1是微信，2是支付宝
            val type = KvStore.getInt("red_sign_withdraw_type", 2)
            RedEnvelopRainSignFragment.createInstance().showDialog(type,requireFragmentManager())
        }
    }

    // ---------------------------------------------------------------
    //  红包结束 Dialog
    // ---------------------------------------------------------------

    /**
     * 显示红包活动结束弹窗
     */
    private fun showRedActivityFinishDialog() {
        activity?.apply {
            val builder = XPopup.Builder(this)
            builder.ሼ(false)
            builder.ᜡ(false)
            // State 0 posts HOME_MAIN_PAGE to switch the home tab; every other state reopens the
            // bind-guide dialog.
            val view = RedActivityFinishDialog(this) { state ->
                if (state == 0) {
                    EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                } else {
                    showSignInGuideDialog()
                }
            }
            builder.asCustom(view)
            view.show()
        }
    }


    /**
     * With guideFlag false, every row's guide mark is cleared. With true, exactly one row is
     * marked: the first row with status "1" if any row has it, otherwise the first row with status
     * "0". Example: statuses ["2","0","1","0"] mark index 2; ["2","0","0"] mark index 1. No mark
     * is set when no row qualifies.
     */
    private fun updateTaskGuide(guideFlag: Boolean) {
        var guideCompleted = false
        // First pass: finds out whether any task has status "1", which decides what the second
        // pass looks for.
        taskAdapter.data.forEach {
            if (it.status == "1") guideCompleted = true
        }

        var guideNext = true
        var guideNextIndex = -1
        // Every row is reset, and guideNext turns false after the first match, so at most one row
        // keeps isShowGuide.
        for (index in 0 until taskAdapter.data.size) {
            val task = taskAdapter.data[index] as Renwu
            if (!guideFlag) {
                task.isShowGuide = false
            } else {
                if (guideCompleted) {
                    task.isShowGuide = false
                    if (guideNext && task.status == "1") {
                        guideNext = false
                        guideNextIndex = index
                        task.isShowGuide = true
                    }
                } else {
                    task.isShowGuide = false
                    if (guideNext && task.status == "0") {
                        guideNext = false
                        guideNextIndex = index
                        task.isShowGuide = true
                    }
                }
            }
        }
        // Scrolls only when a row was marked. The full refresh is needed because the flags change
        // on many rows at once.
        if (guideNextIndex != -1) mDatabind.recycler.smoothScrollToPosition(guideNextIndex)
        taskAdapter.notifyDataSetChanged()
    }

    // 更新红包信息 ui
    private fun updateRedInfoUi() {
        // 更新红包信息 ui
        val redInfoBean = mViewModel.redInfo.value ?: return
        // cur_money is the balance saved by the previous update. The count-up runs only when there
        // was an earlier positive balance and the new one is larger. Example: 1.5 saved and "2.35"
        // received animate over 1000 ms; a first visit with 0 saved shows the new value directly.
        val curMoney = KvStore.getFloat("cur_money", 0f)
        val remainMoney = redInfoBean.red?.toFloatOrNull() ?: 0f
        if (curMoney > 0 && remainMoney > curMoney) {
            animateMoneyText(mDatabind.moneyTv, curMoney, remainMoney, 1000)
        }
        // 更新支付方式
        if (redInfoBean.is_zf == true) {
            mDatabind.payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.red_home_zfb_small, 0, 0, 0)
        } else if (redInfoBean.is_zf == false && redInfoBean.is_wx == false) {
            mDatabind.payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.red_home_zfb_small, 0, 0, 0)
        } else if (redInfoBean.is_wx == true) {
            mDatabind.payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.red_home_wx_small, 0, 0, 0)
        }

        // user_pic and wt_gold use !!, so a null in either throws here. The gold line is hidden
        // when wt_gold is 0 or less.
        GlideUtils.loadCircle(context, redInfoBean.user_pic!!, mDatabind.avatarIv)
        mDatabind.nameTv.text = redInfoBean.user_name
        mDatabind.goldTv.visibility = if (redInfoBean.wt_gold!! > 0) View.VISIBLE else View.GONE
        mDatabind.goldTv.text = "+" + redInfoBean.wt_gold + "金币"
        //更新提现信息
        val tip = "离提现100元仅差" + redInfoBean.cha + "元"
        // lastIndexOf finds the shortfall at the end of the sentence, not inside the fixed "100"
        // earlier in it. Example: cha 10 gives "离提现100元仅差10元". indexOf would hit the "10" inside
        // "100", while lastIndexOf colours the trailing "10".
        val highlightStart = tip.lastIndexOf(redInfoBean.cha.toString())
        // Clearing also drops the previous span, so spans do not pile up on the reused builder.
        moneySpannable?.clear()
        moneySpannable?.append(tip)
        moneySpannable?.setSpan(
            ForegroundColorSpan(Color.parseColor("#FC131B")),
            highlightStart,
            highlightStart + redInfoBean.cha.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mDatabind.tipTv.text = moneySpannable
        // The final value is written at once. If a count-up was started above, its frames then
        // overwrite this text until they reach the same value.
        mDatabind.moneyTv.text = redInfoBean.red
        mDatabind.remainTv.text = "剩余" + redInfoBean.shengYuTimes + "次机会"
        // Saves the new balance as the start point for the next update's animation; an unparseable
        // value is saved as 0.
        KvStore.putFloat("cur_money", redInfoBean.red?.toFloatOrNull() ?: 0f)
        // is_over 1, 2 and 3 each show their own end dialog only while its KvStore flag is still
        // true. The flag is cleared before the dialog opens, and every later time the bind-guide
        // dialog opens instead. onFirstEnterInfo sets the flags back to true.
        when (redInfoBean.is_over) {
            1 -> {
                if (KvStore.getBoolean("is_first_show_consume_finish_dialog", true)) {
                    KvStore.putBoolean("is_first_show_consume_finish_dialog", false)
                    showRedCountConsumeFinishDialog()
                }else {
                    showSignInGuideDialog()
                }
            }

            2 -> {
                if (KvStore.getBoolean("is_first_all_finish_dialog", true)) {
                    KvStore.putBoolean("is_first_all_finish_dialog", false)
                    showBaiMoneyOverDialog()
                }else {
                    showSignInGuideDialog()
                }
            }

            3 -> {
                if (KvStore.getBoolean("is_first_show_finish_dialog", true)) {
                    KvStore.putBoolean("is_first_show_finish_dialog", false)
                    showRedActivityFinishDialog()
                }else {
                    showSignInGuideDialog()
                }
            }

            else -> {
                // While cooling, the button is disabled and the task highlight is shown. A
                // positive cooling_duration starts the cooling countdown, whose "-1" text later
                // re-enables the button through onCountdownText. A null cooling_duration throws.
                if (redInfoBean.is_cool == 1) {
                    mDatabind.submitBtn.isEnabled = false
                    mDatabind.submitBtn.setBackgroundResource(R.mipmap.red_home_gray)
                    mDatabind.taskBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    mDatabind.adIv.visibility = View.GONE
                    updateTaskGuide(true)
                    val coolingDurationTime = redInfoBean.cooling_duration!!
                    if (coolingDurationTime > 0) mViewModel.startCoolingCountDown(coolingDurationTime * 1L)
                    return
                }

                // A missing or non-numeric count is treated as 0, which disables the button and
                // asks the user to finish tasks first.
                var remaining = redInfoBean.shengYuTimes?.toIntOrNull() ?: 0
                if (remaining == 0) {
                    mDatabind.submitBtn.isEnabled = false
                    mDatabind.submitBtn.setBackgroundResource(R.mipmap.red_home_gray)
                    mDatabind.taskBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    mDatabind.adIv.visibility = View.GONE
                    mDatabind.taskBtnTv.text = "完成任务后可玩"
                    updateTaskGuide(true)
                    return
                }

                // A negative cooling_duration means the button can be used now; zero or more keeps
                // it gray and starts the cooling countdown. Example: -1 enables the button, while
                // 30 disables it and counts down 30.
                val coolingDuration = redInfoBean.cooling_duration!!
                mDatabind.submitBtn.isEnabled = coolingDuration < 0
                mDatabind.adIv.visibility = if (coolingDuration < 0) View.VISIBLE else View.GONE
                mDatabind.submitBtn.setBackgroundResource(if (coolingDuration < 0) R.mipmap.red_home_submit else R.mipmap.red_home_gray)
                mDatabind.taskBtnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(if (coolingDuration < 0) R.mipmap.icon_red_rain_samll_ad else 0, 0, 0, 0)

                if (coolingDuration < 0) {
                    // Cancels any running ViewModel timer so a stale countdown text cannot replace
                    // the ready label.
                    mViewModel.getCountDownTimer()?.cancel()
                    mDatabind.taskBtnTv.text = "抢红包赢100元"
                    updateTaskGuide(false)
                } else {
                    mViewModel.startCoolingCountDown(coolingDuration * 1L)
                    updateTaskGuide(true)
                }
            }
        }
    }

    /**
     * 更新金额
     */
    private fun animateMoneyText(targetMoneyView: TextView, start: Float, end: Number, duration: Long) {
        // The decimal places are read from the string forms of both ends, and the larger count is
        // used. Kotlin's Float.toString always contains a dot, so start gives at least 1. Example:
        // 1.5 and 2.35 give 1 and 2, so the format becomes "%1$01.2f".
        val startString = start.toString() + ""
        val targetString = end.toString() + ""
        val startFormat = if (startString.contains(".")) {
            startString.substring(startString.indexOf(".") + 1).length
        } else {
            0
        }
        val targetFormat = if (targetString.contains(".")) {
            targetString.substring(targetString.indexOf(".") + 1).length
        } else {
            0
        }

        val maxFormat = Math.max(startFormat, targetFormat)
        // The accelerate interpolator makes the count start slowly and speed up toward the end
        // value.
        moneyAnimator = ValueAnimator.ofFloat(start, end.toFloat()).setDuration(duration)
        val zeroPoint = if (maxFormat > 0) {
            maxFormat.toString() + ""
        } else {
            "0"
        }
        val numberFormat = "%1\$01." + zeroPoint + "f"
        moneyAnimator?.interpolator = AccelerateInterpolator()
        // Each frame rewrites the text through updateAnimatedText, which also stops the animator
        // at the target.
        moneyAnimator?.addUpdateListener { animator -> updateAnimatedText(targetMoneyView, numberFormat, end, animator) }
        moneyAnimator?.start()
    }

    /**
     * 百元结束弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showBaiMoneyOverDialog() {
        // Returns when the fragment is detached. An already showing instance is dismissed first,
        // so only one copy is on screen. The dialog's action calls startAgain.
        val activity = getActivity() ?: return
        moneyOverDialog?.apply {
            if (isShow()) dismiss()
        }
        val builder = createPopupBuilder()
        val view: BasePopupView = BaiMoneyOverDialog(activity) {
            mViewModel.startAgain()
        }
        builder.asCustom(view)
        // Stored so that onDismissPopup and the hidden branch of setUserVisibleHint can close it.
        moneyOverDialog = view
        moneyOverDialog?.show()
    }
    private fun createPopupBuilder() = XPopup.Builder(requireActivity())

    /**
     * 显示红包雨消耗次数完成弹窗
     */
    private fun showRedCountConsumeFinishDialog() {
        activity?.apply {
            val popupBuilder = XPopup.Builder(this)
            popupBuilder.ሼ(false)
            popupBuilder.ᜡ(false)
            // Same choices as the activity-finish dialog: 0 switches to the home main page, and
            // anything else reopens the bind guide.
            val popupView: BasePopupView = RedCountConsumeFinishDialog(this) {state->
                if (state == 0) {
                    EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                }else {
                    showSignInGuideDialog()
                }
            }
            popupBuilder.asCustom(popupView)
            popupView.show()
        }
    }
    /**
     * 更新动画中的金额文本，到达目标值后停止动画
     */
    private fun updateAnimatedText(tv: TextView, format: String, number: Number, animator: ValueAnimator) {
        // The animated float is formatted with the decimal count chosen in animateMoneyText. The
        // animator is cancelled once the text equals end.toString(). Example: target 2.35 with two
        // decimals stops at "2.35"; target 2.0 with one decimal stops at "2.0".
        val text = String.format(format, animator.animatedValue)
        tv.text = text
        if (number.toString() == tv.text.toString()) {
            moneyAnimator?.cancel()
        }
    }

    // ---------------------------------------------------------------
    //  帮助类
    // ---------------------------------------------------------------

    inner class ClickHandler {

        // 打开规则页面
        fun openRulesPage() {
            // Returns early when ClickUtil.allowClick700() is false, so a quick second tap does
            // nothing.
            if (!ClickUtil.allowClick700()) {
                return
            }
            val redInfoBean = mViewModel.redInfo.value
            // The URL is null when no red info has loaded yet.
            WebViewActivity.start(context,redInfoBean?.gz_url, "规则", false)
        }

        // 任务列表滚动
        fun scrollToLastTask() {
            // Does nothing on an empty list. Otherwise it scrolls to the last row and starts the
            // animation view.
            if (taskAdapter.data.size > 0) {
                mDatabind.recycler.smoothScrollToPosition(taskAdapter.data.size - 1)
                mDatabind.animView.playAnimation()
                mDatabind.animView.frame = 0
            }
        }

        // 打开提现记录
        fun openWithdrawRecord() {
            if (!ClickUtil.allowClick700()) {
                return
            }
            navigateTo("/b_walk_feed/NewWithDrawDataActivity")
        }

        // 点击去登录
        fun openWithdrawLogin() {
            if (!ClickUtil.allowClick700()) {
                return
            }
            val activity = requireActivity()
            mViewModel.openLogin(activity, LoginEventType.WITHDRAW_LOGIN)
        }

        fun showGoldShortfallToast() {
            val redInfoBean = mViewModel.redInfo.value
            ToastHelper.show("还差" + redInfoBean?.wt_gold_cha + "金币可兑换0.01元")
        }

        /**
         * A balance of exactly 100 hands off to onFullCashReached. Otherwise, a cha_gold of 100 or
         * more shows the shortfall in yuan, and a smaller one shows it in gold. Example: balance
         * 99.5 with cha_gold 50 shows "还差50金币可以提现". A null cha_gold throws.
         */
        fun showWithdrawShortfallToast() {
            val redInfoBean = mViewModel.redInfo.value
            val value =redInfoBean?.red?.toFloatOrNull() ?: 0f
            if(value==100f){
                mViewModel.onFullCashReached()
            }else{
                if(redInfoBean?.cha_gold!!>=100){
                    ToastHelper.show("还差" + redInfoBean?.cha + "元可以提现")
                }else{
                    ToastHelper.show("还差" + redInfoBean?.cha_gold + "金币可以提现")
                }
            }
        }

    }
    /**
     * 红包雨页面返回后刷新
     */
    private fun onActivityResultRefresh(result: ActivityResult) {
        // Refreshes the page data after the falling-rain screen returns.
        mViewModel.setSignType(0)
    }

    // ---------------------------------------------------------------
    //  支付方式弹窗
    // ---------------------------------------------------------------

    /**
     * 显示支付方式弹窗
     */
    private fun showPayTypeSelectDialog(withdrawAmount: Double) {
        activity?.apply {
            val popupBuilder = XPopup.Builder(this)
            val popupView: BasePopupView = WithdrawSelectPayTypeDialog(this, withdrawAmount) {payType->
                setPayType(payType)
                val configBean = mViewModel.redWithdrawInfo.value
                if ((getPayType() == 2 && configBean?.isZf == false) || (getPayType() == 1 && configBean?.isWx == false)) {
                    showPayBindDialog()
                    return@WithdrawSelectPayTypeDialog
                }
                submitCoinWithdraw()
            }
            popupBuilder.asCustom(popupView)
            popupView.show()
        }
    }

    /**
     * 页面返回后刷新并发起请求
     */
    private fun onBindActivityResult(result: ActivityResult) {
        mViewModel.setSignType(0)
        val activity = requireActivity()
        // After the bind screen returns, the page refreshes and then calls requestWithCode with
        // 1014.
        mViewModel.requestWithCode(activity, 1014)
    }

    // ---------------------------------------------------------------
    //  提现
    // ---------------------------------------------------------------

    /** 提交提现 */
    private fun submitCoinWithdraw() {
        // When a verification is started, this returns, and the submit is repeated from
        // onWithdrawEvent or onVerifyPhoneResult. withdrawType is set to 1 whatever type the
        // dialog picked, so those retries come back here. A missing config sends the string "null"
        // for each field.
        if (checkVerification()) return
        withdrawType = 1
        val configBean = mViewModel.redWithdrawInfo.value
        mViewModel.withdraw(
            configBean?.money.toString(),
            configBean?.tid.toString(),
            configBean?.type.toString(), "2",
            withdrawType.toString()
        )
    }

    /** 已绑定支付宝时直接提现，否则选择支付方式 */
    private fun submitWithdraw() {
        val configBean = mViewModel.redWithdrawInfo.value
        // With Alipay bound, the withdraw is sent directly as type 2 unless verification starts
        // first. Otherwise the pay-type dialog opens, and a null config or null money throws at
        // money!!.
        if (configBean?.isZf == true) {
            if (!checkVerification()) {
                withdrawType = 2
                mViewModel.withdraw(
                    configBean.money.toString(),
                    configBean.tid.toString(),
                    configBean.type.toString(), "2",
                    withdrawType.toString()
                )
            }
        } else {
            showPayTypeSelectDialog(configBean?.money!!.toDouble())
        }
    }

    /** 提现完成弹窗 */
    private fun showCoinFinishWithdrawDialog() {
        activity?.apply {
            val popupBuilder = XPopup.Builder(this)
            popupBuilder.ሼ(false)
            popupBuilder.ᜡ(false)
            // Type 0 finishes the host activity; any other type opens the customer-service web
            // page from red info.
            val popupView: BasePopupView = RedWithdrawDialog(this, withdrawType) {type->
                if (type == 0) {
                    activity?.finish()
                } else {
                    val redInfoBean = mViewModel.redInfo.value
                    WebViewActivity.start(context, redInfoBean?.kefu_url, "客服", false)
                }
            }
            popupBuilder.asCustom(popupView)
            popupView.show()
        }
    }

    // ---------------------------------------------------------------
    //  提现结果
    // ---------------------------------------------------------------

    private fun onWithdrawInfoChanged(it: RedWithdrawInfoBean) {
        // Every emission of withdraw info starts a submit, so the ViewModel only has to post new
        // config to begin a withdraw.
        submitWithdraw()
    }

    private fun onWithdrawLoginRequested(it: Boolean) {
        val activity = requireActivity()
        // The login flow for withdrawing calls requestWithCode with 1012; the general login path
        // below uses 1014 after a refresh.
        mViewModel.requestWithCode(activity, 1012)
    }

    private fun onLoginRequested(it: Boolean) {
        mViewModel.setSignType(0)
        val ac = requireActivity()
        mViewModel.requestWithCode(ac, 1014)
    }

    // ---------------------------------------------------------------
    //  绑定结果
    // ---------------------------------------------------------------

    /**
     * 微信绑定回调
     */
    private fun onWechatBindResult(wechatData: Any?) {
        // On success, the beans held by the LiveData are changed in place, with no new value
        // posted. WeChat is then saved as the withdraw type and the page refreshes through
        // setSignType(1). Any value that is not a WechatBean counts as failure.
        if (wechatData is WechatBean) {
            val redInfoBean = mViewModel.redInfo.value
            val firstEnterInfoBean = mViewModel.firstEnterInfo.value
            firstEnterInfoBean?.isWx = true
            redInfoBean?.user_name = wechatData.nickname
            redInfoBean?.user_pic = wechatData.headimgurl
            KvStore.putInt("red_sign_withdraw_type", 1)
            ToastHelper.show("微信绑定成功")
            mViewModel.setSignType(1)
        } else {
            ToastHelper.show("绑定失败，请稍后再试！")
        }
    }

    /**
     * 支付宝绑定回调
     */
    private fun onAlipayBindResult(alipayData: Any?) {
        val firstEnterInfoBean = mViewModel.firstEnterInfo.value
        // Only the value 200 counts as success. It turns startTime into the seconds since
        // showPayBindDialog started the bind, marks Alipay bound and saves type 2.
        if (alipayData == 200) {
            startTime = TimeUtils.elapsedSeconds() - startTime
            firstEnterInfoBean?.isZf = true
            KvStore.putInt("red_sign_withdraw_type", 2)
            ToastHelper.show("支付宝绑定成功")
            mViewModel.setSignType(1)
        } else {
            ToastHelper.show("支付宝绑定失败")
        }
    }

    /**
     * 权限列表回调
     */
    private fun onPermissionListChanged(it: MutableList<String>) {
        // The list filled in onRequestPermissionsResult holds either two strings or none. Two
        // strings go to verifyWithdraw; an empty list starts the Alipay bind.
        if (it.isNotEmpty()) {
            mViewModel.verifyWithdraw(it[0], it[1])
        } else {
            mViewModel.bindAlipay(requireActivity())
        }
    }

    /**
     * 提现相关观察
     */
    private fun observeWithdrawEvents() {
        // Registered from createObserver, so these share the fragment's lifecycle with the other
        // observers.
        mViewModel.alipayBindResult.observe(this) { onAlipayBindResult(it) }
        mViewModel.wechatBindResult.observe(this) { onWechatBindResult(it) }
        mViewModel.withdrawEvent.observe(this) { onWithdrawEvent(it) }
        mViewModel.permissionList.observe(this) { onPermissionListChanged(it) }
        mViewModel.verifyPhoneEvent.observe(this) { onVerifyPhoneResult(it) }
    }

    private fun onWithdrawEvent(it: Any?) {
        val configBean = mViewModel.redWithdrawInfo.value
        // WithdrawResult opens the finish dialog. YiDunVerifyBean clears the captcha flag and
        // retries the submit picked by withdrawType. RequestFailModel shows its message. Any other
        // value is ignored.
        if (it is WithdrawResult) {
            showCoinFinishWithdrawDialog()
        } else if (it is YiDunVerifyBean) {
            configBean?.verifyCaptcha = false
            if (withdrawType == 1) {
                submitCoinWithdraw()
            } else {
                submitWithdraw()
            }
        } else if (it is RequestFailModel) {
            ToastHelper.show(it.errMsg)
        }
    }

    private fun onVerifyPhoneResult(it: Any?) {
        val configBean = mViewModel.redWithdrawInfo.value
        // The value itself is not checked: any emission clears the phone flag and retries the
        // submit picked by withdrawType.
        configBean?.verifyPhone = false
        if (withdrawType == 1) {
            submitCoinWithdraw()
        } else {
            submitWithdraw()
        }
    }

    // ---------------------------------------------------------------
    // 支付方式弹框
    // ---------------------------------------------------------------

    fun getPayType(): Int = withdrawType

    /**
     * run returns Unit, so this only assigns the field.
     */
    fun setPayType(payType: Int) = run { withdrawType = payType }

    /**
     * 没有绑定要去绑定支付方式
     */
    fun showPayBindDialog() {
        activity?.apply {
            val popupBuilder = XPopup.Builder(this)
            // Choice 2 records the start time for the duration computed in onAlipayBindResult and
            // starts the Alipay bind. Any other choice calls requestBind with
            // LoginEventType.ZF_BIND.
            val popupView: BasePopupView = PayBindDialog(this, withdrawType, { bindType ->
                if (bindType == 2) {
                    startTime = TimeUtils.elapsedSeconds()
                    mViewModel.bindAlipayAccount()
                } else {
                    mViewModel.requestBind(LoginEventType.ZF_BIND)
                }
            })
            popupBuilder.asCustom(popupView)
            popupView.show()
        }
    }

    /**
     * 开始执行滑块验证和手机验证码验证
     */
    private fun checkVerification(): Boolean {
        // The captcha check comes before the phone check, and a true result means the caller must
        // stop. Example: with both flags set, the first call starts the captcha. After
        // onWithdrawEvent clears it, the retry starts phone verification, and only the third call
        // returns false and withdraws.
        val configBean = mViewModel.redWithdrawInfo.value
        if (configBean?.isVerifyCaptcha == true) {
            mViewModel.verifyCaptcha(requireActivity(), configBean.captchaId, configBean.verifyMode)
            return true
        } else if (configBean?.isVerifyPhone == true) {
            mViewModel.verifyPhone(requireActivity())
            return true
        }
        return false
    }

}
