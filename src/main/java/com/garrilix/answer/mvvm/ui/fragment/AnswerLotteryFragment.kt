/*
 * Runs a lottery wheel page. It loads page data through the view model and shows the remaining
 * draw count along with a cooldown, ready or done state. A spin only starts after an ad: the
 * finished ad arrives as an EventBus event, which requests a draw. The draw result sets the prize
 * energy and spins the wheel, and the wheel's end callback opens the award dialog. That dialog can
 * lead to a doubling ad, whose event requests a claim, and the claim result doubles energy or
 * leaves the page depending on the prize position. After each draw, and after each claim except
 * position 7, the page data is reloaded 300 ms later.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.ad.msdk.presenter.AdManager
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerLotteryBinding
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryGoldDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryRetainDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.RewardVerifyEvent
import com.garrilix.common.utils.AdFrequencyLimiter
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.widget.wheelsurfview.RotateListener
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker
import unnamed.KvStore
import unnamed.RewardAdListener
import unnamed.RewardAdRequest
import unnamed.StatusBarUtils
import unnamed.ViewHeightHelper

/**
 * desc   : 答题抽奖页面
 */
class AnswerLotteryFragment : BaseDbFragment<AnswerLotteryViewModel, FragmentAnswerLotteryBinding>(),
    RotateListener {
    /**
     * Latest page data, null until the first page response. onStartLottery reads its
     * is_not_skip_ad flag to choose the ad type.
     */
    private var pageBean: AnswerLotteryPageBean? = null
    /**
     * Cancelled and cleared in onDestroy so its tick and finish callbacks stop once the fragment
     * is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun layoutId(): Int {
        return R.layout.fragment_answer_lottery
    }


    override fun createObserver() {
        // Every page response, including the delayed reloads after a draw or claim, re-renders the
        // wheel state.
        mViewModel.lotteryPage.observe(viewLifecycleOwner) {
            showPageView(it)
        }

        // A failed request shows the server message and leaves the page.
        mViewModel.requestFail.observe(viewLifecycleOwner) {
            ToastUtils.showToast(it.errMsg)
            goBack()
        }

        // The result is stored and the wheel spun first. The reload follows 300 ms later, whether
        // or not the wheel has stopped.
        mViewModel.lotteryResult.observe(viewLifecycleOwner) {
            applyResult(it)
            GlobalScope.launch {
                delay(300)
                loadLotteryPage()
            }
        }

        // The branch is chosen from the stored resultBean of the earlier draw, not from
        // resultDetailBean.
        mViewModel.lotteryResultDetail.observe(viewLifecycleOwner) { resultDetailBean ->
            if (isPageInvalid()) {
                return@observe
            }

            resultBean?.let {
                // Position 2 only shows a tip. Positions 4, 6 and 8 double the energy and reopen
                // the award dialog. Position 7 leaves the page, and other positions do nothing
                // here.
                when(it.jp_pos) {
                    2 -> {
                        showToast("时间加速包已生效，系统能量恢复时\n间提升1倍。")
                    }
                    6,4 -> {
                        doubleEnergy()
                    }
                    8 -> {
                        doubleEnergy()
                    }
                    7 -> {
                        goBack()
                    }
                }
            }
            // Position 7 has already called goBack, so no reload is scheduled for it.
            if (resultBean?.jp_pos != 7) {
                GlobalScope.launch {
                    delay(300)
                    loadLotteryPage()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The status bar is made translucent, and flTranslucent takes the status bar height so the
        // content sits below it.
        activity?.let { fragmentActivity ->
            StatusBarUtils.setActivityStatusBarTranslucent(fragmentActivity)
            mDatabind.flTranslucent.let {
                ViewHeightHelper.setHeight(it, StatusBarUtils.getStatusBarHeight(fragmentActivity))
            }
            AdManager.getInstance(fragmentActivity)
        }
        mDatabind.viewModel = mViewModel
        mDatabind.let {
            // The layout gets this fragment as a binding variable, and the wheel reports its
            // rotation back through the RotateListener methods below.
            it.fragment = this@AnswerLotteryFragment
            it.wheelSurfView.setRotateListener(this@AnswerLotteryFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so ad events are received for the
        // fragment's whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        loadLotteryPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ContinueEvent?) {
        if (isPageInvalid() || event == null) return

        // 5000 is the code passed to RewardAdRequest in showInterstitialAd. The event code is
        // compared with the same pid constants to tell a doubling ad from a draw ad.
        if (event.type == 5000) {
            if (event.code == AdPositionConstants.REWARD_VIDEO) {
                resultBean?.let {
                    // Doubling ad finished: claim the current prize, sending is_double as text,
                    // e.g. "1" while doubling is still available.
                    mViewModel.requestLotteryResultGet(it.jp_str,it.is_double.toString())
                }
            } else if (event.code == AdPositionConstants.LOTTERY_VIDEO) {
                // Draw ad finished: the button is greyed out and disabled before the draw request,
                // so no second spin starts while this one is pending.
                mDatabind.rlWheel.isEnabled = false
                mDatabind.rlWheel.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
                mDatabind.ivPointer.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
                mDatabind.tvStrokeTitle.setStrokeColor(Color.parseColor("#838080"))
                mViewModel.statusText.value = "看视频抽奖励"
                mViewModel.requestLotteryResult()

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The feed ad is shown again on every resume, including the return from a full-screen ad.
        showPrizeAd()
    }

    override fun rotateEnd(position: Int, des: String?) {
        // The dialog reads resultBean, which applyResult set, so position and des are not used.
        showAwardDialog()
    }

    override fun rotateBefore(order: ImageView?) {
    }

    override fun rotating(valueAnimator: ValueAnimator?) {
    }

    /**
     * Spin button handler; clicks within 1000 ms under the same key are ignored.
     */
    fun onStartLottery() {
        val key = "clickLottery"
        if (ClickUtil.allowClickWithKey(key, 1000)) {
            // Reward video 1052 is used only when the page forbids skipping and the frequency
            // limiter allows it; otherwise the full-screen ad for LOTTERY_VIDEO is shown.
            val adChanceMeet = AdFrequencyLimiter.shouldShowAd("cgmccjkqpsp")
            if (pageBean?.is_not_skip_ad == true && adChanceMeet) {
                requestRewardAd(1052)
            } else {
                showInterstitialAd(AdPositionConstants.LOTTERY_VIDEO)
            }
            // Tracked on every accepted click, whichever ad path was taken.
            EventTracker.getInstance().trackEvent(activity, "lotterypg_beginbutton_click")
        }
    }

    private fun loadLotteryPage() {
        // The answer arrives through the lotteryPage or requestFail observer.
        mViewModel.requestLotteryPage()
    }

    private fun requestRewardAd(pid: Int) {
        // Its completion is handled by the RewardVerifyEvent handler, which checks for adPosition
        // 1052.
        AdManager.getInstance(mActivity).showRewardVideo(mActivity, pid)
    }

    private fun showPageView(bean: AnswerLotteryPageBean?) {
        if (bean == null) {
            ToastUtils.showToast("获取数据失败！")
            goBack()
            return
        }
        pageBean = bean
        // For example, cj_surplus_count 3 shows "(3次)" and "今日还剩余3次机会".
        mViewModel.inputHint.value = "(" + bean.cj_surplus_count + "次)"
        mViewModel.prizeText.value = "今日还剩余" + bean.cj_surplus_count + "次机会"

        // There are three states: a cooldown with draws left (disabled, countdown), no cooldown
        // with draws left (enabled), and anything else, such as no draws left (disabled, "明日再来").
        if (bean.cd_time > 0 && bean.cj_surplus_count > 0) {
            mDatabind.rlWheel.isEnabled = false
            mDatabind.rlWheel.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
            mDatabind.ivPointer.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
            mDatabind.tvStrokeTitle.setStrokeColor(Color.parseColor("#838080"))
            // The timer is rebuilt only when the cooldown value changes, so reloads during the
            // same cooldown keep the running countdown. For example, cd_time 30 starts a 30000 ms
            // timer that ticks every 1000 ms.
            if (cdTime != bean.cd_time) {
                cdTime = bean.cd_time
                countDownTimer?.cancel()
                countDownTimer =
                    object : CountDownTimer(cdTime * 1000L, 1000) {
                        override fun onFinish() {
                            countDownTimer?.cancel()
                            // With cdTime reset, the next cooldown starts a new timer even if it
                            // has the same length.
                            cdTime = -1
                            GlobalScope.launch {
                                delay(300)
                                loadLotteryPage()
                            }
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            if (isPageInvalid().not()) {
                                // Whole seconds are floored, e.g. 29400 ms shows "29s后可抽".
                                mViewModel.statusText.value = "${(millisUntilFinished / 1000).toInt()}s后可抽"
                            }
                        }
                    }
                countDownTimer?.start()
            }
        } else if (bean.cd_time == 0 && bean.cj_surplus_count > 0) {
            // Clearing cdTime means a later cooldown always builds a fresh timer.
            cdTime = -1
            countDownTimer?.cancel()
            mDatabind.rlWheel.isEnabled = true
            mDatabind.rlWheel.setBackgroundResource(R.mipmap.answer_lottery_btn)
            mDatabind.ivPointer.setImageResource(R.mipmap.answer_lottery_icon_video_yellow)
            mDatabind.tvStrokeTitle.setStrokeColor(Color.parseColor("#AA6929"))
            mViewModel.statusText.value = "看视频抽奖励"
        } else {
            countDownTimer?.cancel()
            mDatabind.rlWheel.isEnabled = false
            mDatabind.rlWheel.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
            mDatabind.ivPointer.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
            mDatabind.tvStrokeTitle.setStrokeColor(Color.parseColor("#838080"))
            mViewModel.statusText.value = "明日再来"
        }
    }

    private fun showInterstitialAd(pid: Int) {
        val profitPresenter =
            BestInterFullRewardAdPresenter.getInstance(mActivity)
        val request =
            RewardAdRequest(mActivity, 5000)
        request.setGoldCallback(null)
        request.setParams(pid, "", "")
        profitPresenter.showAd(
            mActivity,
            request.build(),
            RewardAdListener(request)
        )
    }

    /**
     * Cooldown seconds the current timer was built for; -1 means no timer matches a cooldown.
     */
    private var cdTime: Int = -1
    /**
     * Prize from the latest draw. It is shared by the spin end, the award dialog, the doubling ad
     * and the claim handling, and it is changed in place when energy is set or doubled.
     */
    private var resultBean: AnswerLotteryResultBean? = null
    /**
     * The open award dialog, dismissed before a new one is shown.
     */
    private var popupView: BasePopupView? = null

    private fun doubleEnergy() {
        resultBean?.let {
            // For example, position 6 with energy 10 becomes 20 with is_double 0, so a second
            // claim result cannot double it again.
            if (it.is_double == 1) {
                //已翻倍过不要再去翻倍
                it.is_double = 0
                it.setEnergy(it.energy * 2)
                // The dialog reopens with the doubled amount. With is_double now 0, its buttons no
                // longer lead to the retain dialog or the doubling ad for positions 4, 6 and 8.
                showAwardDialog()
            }
        }
    }

    private fun applyResult(bean: AnswerLotteryResultBean?) {
        resultBean = bean

        // Positions 4, 6 and 8 get energy 1, 10 and 5 here, replacing the received value; other
        // positions keep theirs.
        resultBean?.let {
            when(it.jp_pos) {
                4 -> {
                    it.setEnergy(1)
                }
                6 -> {
                    it.setEnergy(10)
                }
                8 -> {
                    it.setEnergy(5)
                }
            }
            // The wheel spins to jp_pos, and rotateEnd then opens the award dialog.
            mDatabind.wheelSurfView.startRotate(it.jp_pos)
        }
    }

    private fun showAwardDialog() {
        if (isPageInvalid()) return

        val curBean = resultBean
        curBean?.let { bean ->
            popupView?.let { v ->
                if (v.isShow) {
                    // Closes the earlier award dialog, e.g. the one shown before doubling, so two
                    // are not stacked.
                    popupView?.dismiss()
                }
            }
            AnswerLotteryGoldDialog(
                mActivity = mActivity,
                awardBean = bean,
                confirmBlock = {
                    if (bean.is_double == 1 && (bean.jp_pos == 4 || bean.jp_pos == 6 || bean.jp_pos == 8)) {
                        // Energy prizes that are not yet doubled go to the retain dialog, which
                        // offers the doubling ad again.
                        showRetainDialog()
                    } else if (bean.jp_pos == 2) {
                        // 时间加速包，抽奖领取
                        mViewModel.requestLotteryResultGet(bean.jp_str,bean.is_double.toString())
                    } else if (bean.jp_pos == 1) {
                        // Position 1 leaves the page only while this stored flag is false.
                        val hasShow = KvStore.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)
                        if (!hasShow) {
                            goBack()
                        }
                    } else if (bean.jp_pos == 7) {
                        // Position 7 is claimed directly, and its claim result then leaves the
                        // page.
                        mViewModel.requestLotteryResultGet(bean.jp_str,bean.is_double.toString())
                    }
                },
                cancelBlock = {
                    if (bean.is_double == 1 && (bean.jp_pos == 4 || bean.jp_pos == 6 || bean.jp_pos == 8)) {
                        // For other positions, cancel only closes the dialog.
                        showRetainDialog()
                    } else if (bean.jp_pos == 7) {
                        showPdRetainDialog()
                    }
                },
                doubleBlock = {
                    if (bean.is_double == 1 && (bean.jp_pos == 4 || bean.jp_pos == 6 || bean.jp_pos == 8)) {
                        // The doubling ad; its ContinueEvent with the REWARD_VIDEO code requests
                        // the claim.
                        showInterstitialAd(AdPositionConstants.REWARD_VIDEO)
                    } else if (bean.jp_pos == 7) {
                        showPdRetainDialog()
                    }
                }
            ).let {
                // Back presses and outside touches do not close it, so the user must pick a
                // button.
                popupView = XPopup.Builder(mActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(it).show()
            }
        }
    }

    private fun showRetainDialog() {
        // 挽留弹窗
        AnswerLotteryRetainDialog(
            mActivity,
            {},
            {
                // The first button does nothing, and this one plays the doubling ad, like the
                // award dialog's double button.
                showInterstitialAd(AdPositionConstants.REWARD_VIDEO)
            }
        ).let {
            XPopup.Builder(mActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(it).show()
        }
    }

    private fun showPdRetainDialog() {
        // 挽留弹窗
        AnswerLotteryPdRetainDialog(
            mActivity,
            cancelBlock={},
            confirmBlock={
                showAwardDialog()
            }
        ).let {
            XPopup.Builder(mActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(it).show()
        }
    }

    private fun showPrizeAd() {
        // VIP users get no feed ad.
        if (AppContext.isVip()) {
            return
        }

        FeedAdPresenter(mActivity).apply {
            config(1, "抽奖赢道具")
        }.show(mDatabind.flTop, mActivity)
    }

    private fun showToast(txt: String) {
        val toastView: View = LayoutInflater.from(mActivity).inflate(R.layout.view_toast_tips, null)
        val toastTextTv = toastView.findViewById<TextView>(R.id.textView)
        if (toastTextTv != null) {
            toastTextTv.text = txt
            // The text is left-aligned for multi-line tips such as the two-line speed-up message.
            toastTextTv.gravity = Gravity.LEFT
        }
        ToastUtils.showCustomView(mActivity, toastView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RewardVerifyEvent?) {
        if (isPageInvalid() || event == null) return

        // Only reward video 1052 from onStartLottery counts here. It greys out the button and
        // requests a draw, the same as the LOTTERY_VIDEO path.
        if (event.adPosition == 1052) {
            mDatabind.rlWheel.isEnabled = false
            mDatabind.rlWheel.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
            mDatabind.ivPointer.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
            mDatabind.tvStrokeTitle.setStrokeColor(Color.parseColor("#838080"))
            mViewModel.statusText.value = "看视频抽奖励"
            mViewModel.requestLotteryResult()
        }
    }

    fun goBack() {
        // Leaves through the host activity's back handling.
        mActivity.onBackPressed()
    }
}
