/*
 * Renders the challenge home screen from one home-data response and wires the popups, timers and
 * animations around it. Requests go through AnswerHomeViewModel and come back through the LiveData
 * observers registered in createObserver; home responses are stored in homeResult and rendered by
 * handleHomeData. Layout, notice text and which dialog opens all branch on homeResult.bmCgStatus,
 * and three CountDownTimers re-request home data when they finish, so the screen refreshes itself.
 * Status popups are checked before the sign-in list is fetched, and when one is shown,
 * pendingRefresh defers that fetch to the popup's close or confirm callback. Flags stored in
 * KvStore keep the status-3 result request and the task guide from repeating.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf

import com.gyf.immersionbar.ImmersionBar
import com.garrilix.answer.R
import com.garrilix.answer.anim.AnimManager
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.appEventViewModel
import com.garrilix.common.bean.qcjb.AlipayAuthBean
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerQYResultBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Status
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.DefaultPageState
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.XPopup


import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.EventTracker
import unnamed.NamedRunnable
import unnamed.AdCacheManager
import unnamed.ViewVisibilityHelper
import unnamed.DensityUtils
import unnamed.MainThreadHelper
import unnamed.StatusBarUtils
import unnamed.KvStore
import unnamed.ViewHeightHelper

class AnswerHomeFragment : BaseVmDbFragment<AnswerHomeViewModel, FramentAnswerHomeBinding>(), DefaultPageState {

    /**
     * True until the first onResume after onCreateView. It separates the first appearance, which
     * onResume handles through onPageShown, from later ones, which setUserVisibleHint handles.
     */
    private var firstVisit = true
    /**
     * Lets handleHomeData start the background music once per created view, on the first home
     * response it processes.
     */
    private var firstStatusUpdate = true
    /**
     * Guards onPageShown so that only its first call per created view requests home data. Later
     * requests come from timers, refreshes and returns from other screens.
     */
    private var dataLoaded = false
    private var pendingRefresh = false  // 有弹窗显示时，等弹窗关闭后再获取签到列表
    private var answerStateChecked = false  // 状态弹窗仅在首次加载时检查
    /**
     * Popup references are kept so later results can act on them. The withdraw, security, game
     * task, sign-in and rank popups are built once and reused. The result, energy and
     * limited-activity popups are rebuilt on each show.
     */
    private var withdrawPopup: BasePopupView? = null
    private var securityPopup: BasePopupView? = null
    private var answerResultPopup: BasePopupView? = null
    private var energyOverPopup: BasePopupView? = null
    private var gameTaskPopup: BasePopupView? = null
    private var signInPopup: BasePopupView? = null
    private var limitedActivityPopup: BasePopupView? = null
    private var rankPopup: BasePopupView? = null
    /**
     * Built lazily on first use and then reused, so the anchor and target given at that first
     * build stay fixed for the fragment's life.
     */
    private var redAnimManager: AnimManager? = null
    private var rewardAnimManager: AnimManager? = null
    private var ribbonAnimManager: AnimManager? = null
    /**
     * Set just before navigating to the wallet or challenge screens. onResume consumes it to
     * re-request home data once when the user comes back.
     */
    private var needRefresh = false
    /**
     * Latest home payload. onHomeDataLoaded overwrites it with every response's data, so a
     * response without data clears it and most handlers then return early.
     */
    private var homeResult: AnswerHomeBean.Result? = null
    /**
     * Does nothing per tick; it only refreshes home data when it finishes, cgadopt seconds after
     * starting.
     */
    private var livesTimer: CountDownTimer? = null
    private var tipAnimator: Animator? = null
    private var nextLiveTimer: CountDownTimer? = null
    // 闯关倒计时结束后，下次首页数据返回时再处理结果弹窗
    private var cgingEndPending = false
    /**
     * Seconds left on the rent label. It is seeded from sjjsb_time when bmCgStatus is 2 and
     * decremented by the next-life timer's ticks.
     */
    private var countdownSeconds = 0
    private var nextLiveMillis = 0L
    /**
     * Updates the remaining-time text in the progress bar every second; its finish sets
     * cgingEndPending.
     */
    private var cgCountdown: CountDownTimer? = null

    override fun layoutId(): Int = R.layout.frament_answer_home

    /**
     * Resets the per-view flags because the fragment instance can outlive its view.
     * answerStateChecked is not reset here, so status popups are auto-checked only once per
     * fragment instance.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataLoaded = false
        firstVisit = true
        firstStatusUpdate = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The sound icon reflects the stored KEY_OPEN_ANSWER_MUSIC value, with true as the default
     * argument. initTipAnimator only prepares the animator; toggleYuanTipAnim later starts it.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.layoutDefaultPage.root.setBackgroundColor(Color.WHITE)
        applyStatusBar()
        mDatabind.includeHomeTopBar.switchSoundIcon.setImageResource(if (KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) R.mipmap.icon_open_vioce else R.mipmap.icon_close_vioce)
        bindClickEvents()
        initTipAnimator()
    }

    private fun bindClickEvents() {
        ViewVisibilityHelper.clickWithThrottle(mDatabind.includeHomeTopBar.ivSwitchBg) {
            // Flips the stored music flag (default true when unset), then applies the new value to
            // both the icon and the music.
            val isMusicOn = !KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
            KvStore.putBoolean("KEY_OPEN_ANSWER_MUSIC", isMusicOn)
            applyMusicState(isMusicOn)
        }

        ViewVisibilityHelper.clickWithThrottle(mDatabind.includeHomeTopBar.stvRule) {
            // The rules link comes from the last home response. Without data, or with an empty
            // link, only a toast appears.
            val url = homeResult?.ctivity_rules_link
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(getContext(), WebActivity::class.java)
                intent.putExtras(bundleOf(
                    "web_url" to url,
                    "web_titlebar_bg_is_alpha" to true
                ))
                startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }

        // 开始闯关
        mDatabind.ivThree.setOnClickListener { onQuickAnswerClick(it) }

        // Pull-to-refresh goes through refreshOnSwipe, which also caps how long the spinner stays
        // visible.
        mDatabind.pullRefreshLayout.setOnRefreshListener { refreshOnSwipe() }

        ViewVisibilityHelper.clickWithThrottle(mDatabind.includeHomeTopBar.toTxIv) {
            // Marked before launching so that onResume re-requests home data when the wallet
            // screen closes.
            needRefresh = true // 返回首页时刷新数据
            EventTracker.getInstance().track(AppContext.instance, "43_cdyb_mdsj")
            BaseReplaceFragmentActivity.launch(UserWalletFragment(), getActivity())
        }

        ViewVisibilityHelper.clickWithThrottle(mDatabind.lavUnWithdraw) {
            EventTracker.getInstance().track(AppContext.instance, "qytxpopup_show")
            showChallengeResultDialog(0)
        }

        ViewVisibilityHelper.clickWithThrottle(mDatabind.lavTask) {
            // The first tap permanently hides the task guide animation, because refreshTaskButtons
            // stops showing it once this key is true.
            if (!KvStore.getBoolean("KEY_ANSWER_TASK_GUIDE", false)){
                KvStore.putBoolean("KEY_ANSWER_TASK_GUIDE", true)
                mDatabind.lavTaskLookup.gone()
            }
            EventTracker.getInstance().track(AppContext.instance, "44_cdyb_mdsj")
            showGameTaskDialog()
        }

    }

    /**
     * Every server result enters the fragment through these observers, with the fragment itself as
     * lifecycle owner. Each handler checks its own input before touching views.
     */
    override fun createObserver() {
        mViewModel.homeState.observe(this) { onHomeDataLoaded(it) }
        mViewModel.signupStatus.observe(this) { onLimitedActivityResult(it) }
        mViewModel.signInListState.observe(this) { onSignInList(it) }
        mViewModel.signInState.observe(this) { onSignInSuccess(it) }
        mViewModel.rollingState.observe(this) { onRollingInfo(it) }
        mViewModel.qyResultState.observe(this) { onQYResult(it) }
        mViewModel.alipayAuthState.observe(this) { onAlipayAuthResult(it) }
        mViewModel.takeLivesState.observe(this) { onTakeLivesResult(it) }
        mViewModel.withdrawState.observe(this) { onWithdrawResult(it) }
        mViewModel.bindMobileState.observe(this) { onBindPhoneResult(it) }
        // App-wide refresh event; only a true value triggers the result and home requests.
        appEventViewModel.refreshHomeEvent.observeInFragment(this) { onRequestRefresh(it) }
    }

    override fun initData() {
        // Exposes ClickHandler to the data-bound layout, which calls onRankClick. Setting
        // lifecycleOwner lets bound LiveData update the views.
        mDatabind.clickHandler = ClickHandler()
        mDatabind.lifecycleOwner = this
    }

    override fun onResume() {
        super.onResume()
        // On later resumes, music and the rolling flipper restart only when home data is present
        // and the page is the visible one.
        if (!firstVisit && userVisibleHint && homeResult != null) {
            AdCacheManager.playBgm()
            if (!mDatabind.vfRollingInfo.isFlipping) {
                mDatabind.vfRollingInfo.startFlipping()
            }
        }
        // The first appearance is handled here rather than in setUserVisibleHint, whose visible
        // branch requires firstVisit to be false.
        if (userVisibleHint && firstVisit) onPageShown()
        if (firstVisit) {
            firstVisit = false
        }
        // Consumes the flag set before leaving for the wallet or challenge screens.
        if (needRefresh) {
            requestHomeData()
            needRefresh = false
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a visible hint after the first resume reapplies the status bar and music and calls
        // onPageShown. Example: a visible hint that arrives before the first onResume finds
        // firstVisit still true, so the else branch runs and pauses music; onResume then calls
        // onPageShown.
        if (!firstVisit && isVisibleToUser) {
            applyStatusBar(false)
            if (homeResult != null) {
                applyMusicState(KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true))
            }
            onPageShown()
        } else {
            // Runs when the page is hidden, and also for any hint while firstVisit is still true.
            // It pauses music, calls ឮ() on the limited-activity and sign-in popups, and ends the
            // page tracking.
            AdCacheManager.pauseBgm()
            limitedActivityPopup?.ឮ()
            signInPopup?.ឮ()
            EventTracker.getInstance().trackPageEnd(null, "cghomepage_view")
        }
    }

    /**
     * Page tracking and music are stopped only if home data has loaded, which matches onResume
     * restarting them only in that case.
     */
    override fun onPause() {
        super.onPause()
        if (homeResult != null) {
            EventTracker.getInstance().trackPageEnd(null, "cghomepage_view")
            AdCacheManager.pauseBgm()
        }
    }

    // 设置状态栏，needResize 为 true 时按状态栏高度撑开顶部占位
    private fun applyStatusBar(needResize: Boolean = true) {
        // Only the call from initView resizes the placeholder to the status bar height.
        // setUserVisibleHint passes false and just reapplies the ImmersionBar colors.
        if (needResize) {
            ViewHeightHelper.setHeight(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(getActivity()))
        }
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.keyboardEnable(false)
        immersionBar.fullScreen(false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.statusBarColor("#ffffff")
        immersionBar.navigationBarColor("#ffffff")
        immersionBar.init()
    }

    /**
     * Single entry point for home responses. The refresh spinner stops and the page state is
     * updated for success and failure alike, before the data is stored.
     */
    private fun onHomeDataLoaded(apiResult: ApiResult<AnswerHomeBean.Result>?) {
        mDatabind.pullRefreshLayout.isRefreshing = false
        mDatabind.setPageState(apiResult)
        homeResult = apiResult?.data
        handleHomeData(apiResult)
    }

    /**
     * 处理首页数据
     */
    @SuppressLint("SetTextI18n")
    private fun handleHomeData(apiResult: ApiResult<AnswerHomeBean.Result>?) {
        // Also reached by a failed response whose data is null, since homeResult was just
        // overwritten; nothing below runs in that case.
        if (isPageInvalid() || homeResult == null) return
        // Music starts once per created view, on the first usable home response.
        if (firstStatusUpdate) {
            AdCacheManager.playBgm()
            firstStatusUpdate = false
        }
        if (apiResult?.status == Status.SUCCESS) {
            // Any status other than 3 clears the flag, so the next time the server reports 3,
            // checkAnswerStatusPopups requests the result once more.
            if (homeResult?.bmCgStatus != 3) {
                KvStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
            }
            // 首次加载时检查状态弹窗，没有弹窗时直接获取签到列表
            if (!answerStateChecked) {
                // A shown popup makes this return true. The sign-in list, whose result may open
                // the sign-in dialog, then waits for that popup's close or confirm callback via
                // pendingRefresh.
                if (!checkAnswerStatusPopups()) {
                    mViewModel.requestAnswerSignInList()
                } else {
                    // 有弹窗显示，关闭后再获取签到列表
                    pendingRefresh = true
                }
                answerStateChecked = true
            }

            refreshTaskButtons()

            // Statuses 3 and 4 hide the broadcast flipper and skip its request; every other status
            // fetches and shows it.
            if (!(homeResult?.bmCgStatus == 3 || homeResult?.bmCgStatus == 4)){
                mViewModel.requestAnswerRollingList()
                mDatabind.vfRollingInfo.visible()
            }else {
                mDatabind.vfRollingInfo.gone()
            }
            // 闯关倒计时结束后的处理
            val leftSecond = homeResult?.cgingInfo?.remainingTime ?: 0
            // Only the first response after the challenge timer finished, with remaining time at
            // zero or below, enters here. For status 3 the flag is set to true before the result
            // is requested directly, so a later checkAnswerStatusPopups does not request it a
            // second time.
            if (leftSecond <= 0 && cgingEndPending) {
                cgingEndPending = false
                if (homeResult?.bmCgStatus == 3) {
                    KvStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    mViewModel.requestAnswerResult()
                } else {
                    checkAnswerStatusPopups()
                }
            }
            val lives = homeResult?.live?.lives  // 当前体力
            val nextLive = homeResult?.live?.next_live_time  // 下次体力恢复剩余秒数
            val rentSeconds = homeResult?.cgingInfo?.sjjsb_time
            val binding = mDatabind.includeHomeTopBar
            binding.lifeSumText.text = lives.toString()
            binding.txMoneyText.text = "¥${homeResult?.withdrawalLimit}"
            // A value of -1 from the server means lives are full, so fixed text is shown instead
            // of a time.
            binding.lifeTimeText.text = if (nextLive == -1) "已满" else TimeUtils.formatMinuteSecond(nextLive?.toLong())

            // The rent label and countdownSeconds are updated only in status 2; in other statuses
            // they keep their earlier values.
            if (homeResult?.bmCgStatus == 2) {
                binding.rentTimeText.visibility = if ((rentSeconds ?: 0) > 0) View.VISIBLE else View.GONE
                countdownSeconds = rentSeconds ?: 0
            }

            // 下次体力恢复倒计时
            if (nextLive != -1 && (nextLive ?: 0) > 0) {
                // Server seconds become milliseconds: next_live_time 90 starts a 90000 ms timer
                // that ticks every second. The rent flag is fixed when the timer starts, so the
                // rent label counts down only if sjjsb_time was positive in this response.
                startNextLiveCountdown((nextLive ?: 0) * 1000L, (rentSeconds ?: 0) > 0)
            } else {
                cancelNextLiveTimer()
            }

            // cgadopt is also in seconds. A value of 30 shows the group and schedules a home
            // refresh 30000 ms later; 0 hides the group and leaves any running timer untouched.
            val cgadopt = homeResult?.cgadopt ?: 0
            mDatabind.gpNoWithdraw.visibility = if (cgadopt > 0) View.VISIBLE else View.GONE
            if (cgadopt > 0) {
                startLivesCountdown(cgadopt * 1000L)
            }

            // 处理按钮状态
            if(homeResult?.bmCgStatus == 3 || homeResult?.bmCgStatus == 4 || homeResult?.bmCgStatus == 1){
                // Statuses 1, 3 and 4 share this layout: start button with a 36 dp top margin,
                // progress bar hidden, notice text shown. Status 2 changes the bottom margin of
                // the same view below.
                val layoutParams = mDatabind.root.findViewById<View>(R.id.iv_start_up).layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = DensityUtils.dpToPx(36)
                mDatabind.root.findViewById<View>(R.id.iv_start_up).layoutParams = layoutParams
                mDatabind.ivThree.setImageResource(R.mipmap.btn_start_up)
                mDatabind.includePassProgressBar.root.gone()
                mDatabind.tvNoticeInfo.visible()
            }
            when (homeResult?.bmCgStatus) {
                1 -> {
                    toggleYuanTipAnim(true)
                    mDatabind.tvNoticeInfo.text = Html.fromHtml("报名闯关，最高可得<font color='#F0393A'>1000元</font>", Html.FROM_HTML_MODE_LEGACY)
                }
                // Status 2 shows the progress bar instead of the notice. Progress and count come
                // from cgNum, and the label uses a fixed total of 1000.
                2 -> {   // 继续闯关
                    val layoutParams = mDatabind.root.findViewById<View>(R.id.iv_start_up).layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.bottomMargin = DensityUtils.dpToPx(25)
                    mDatabind.root.findViewById<View>(R.id.iv_start_up).layoutParams = layoutParams
                    toggleYuanTipAnim(true)
                    mDatabind.ivThree.setImageResource(R.mipmap.btn_continue_pass)
                    mDatabind.includePassProgressBar.root.visible()
                    mDatabind.tvNoticeInfo.gone()
                    val cgingInfo = homeResult?.cgingInfo
                    val progressBinding = mDatabind.includePassProgressBar
                    progressBinding.progressBar.progress = cgingInfo?.cgNum ?: 0
                    progressBinding.rentTimeText.text = Html.fromHtml("剩余时间:<font color='#F0393A'>${TimeUtils.formatDuration(cgingInfo?.remainingTime?.toLong())}</font>", Html.FROM_HTML_MODE_LEGACY)  // 剩余时间
                    progressBinding.progressValueText.text = "${cgingInfo?.cgNum}/1000"  // 闯关进度
                    // The timer starts only for positive remaining time. Its finish triggers the
                    // end-of-challenge handling above on the next response.
                    if ((cgingInfo?.remainingTime ?: 0) > 0) startCgCountdown((cgingInfo?.remainingTime ?: 0) * 1000L)  // 启动倒计时
                    progressBinding.passNumText.text = Html.fromHtml("已闯:<font color='#F0393A'>${cgingInfo?.cgNum}关</font>", Html.FROM_HTML_MODE_LEGACY)
                }

                3 -> {
                    toggleYuanTipAnim(false)
                    val drawRule = homeResult?.drawRule
                    // Elvis binds tighter than the comparison, so this reads (money ?: 0f) > 0.
                    // Money 5 shows the text built from num and money. Missing or zero money falls
                    // back to the routine_money text that status 4 also uses.
                    mDatabind.tvNoticeInfo.text = if (drawRule?.money?.toFloat() ?: 0f > 0) Html.fromHtml("再闯<font color='#F0393A'>${drawRule?.num}关，</font>即可提现<font color='#F0393A'>${drawRule?.money}元</font>", Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml("再赚<font color='#F0393A'>${drawRule?.routine_money}</font>元，即可提现", Html.FROM_HTML_MODE_LEGACY)
                }

                4 -> {
                    toggleYuanTipAnim(false)
                    val drawRule = homeResult?.drawRule
                    mDatabind.tvNoticeInfo.text = Html.fromHtml("再赚<font color='#F0393A'>${drawRule?.routine_money}</font>元，即可提现", Html.FROM_HTML_MODE_LEGACY)
                }
            }
        }
    }

    /**
     * Loaded once per view and bound to tvThousandsYuanTip. After this, toggleYuanTipAnim only
     * starts, pauses or resumes it.
     */
    private fun initTipAnimator() {
        tipAnimator = AnimatorInflater.loadAnimator(context, R.animator.repeat_infinite_rotate_y_10_dp)
        tipAnimator?.setTarget(mDatabind.tvThousandsYuanTip)
    }

    // 显示/隐藏千元提示及其动画
    private fun toggleYuanTipAnim(show: Boolean) {
        // Resume is tried before start, so a paused animator continues from where it stopped
        // instead of restarting; a running one is left as is.
        if (show) {
            mDatabind.tvThousandsYuanTip.visible()
            if (tipAnimator?.isPaused == true) {
                tipAnimator?.resume()
            } else if (tipAnimator?.isRunning == false) {
                tipAnimator?.start()
            }
        } else {
            mDatabind.tvThousandsYuanTip.gone()
            // Hiding pauses rather than cancels, so the next show resumes the same animation.
            if (tipAnimator?.isRunning == true) {
                tipAnimator?.pause()
            }
        }
    }

    // 应用音乐状态到图标和背景音乐
    private fun applyMusicState(isMusicOn: Boolean) {
        if (isMusicOn) {
            AdCacheManager.playBgm()
            mDatabind.includeHomeTopBar.switchSoundIcon.setImageResource(R.mipmap.icon_open_vioce)
        } else {
            AdCacheManager.pauseBgm()
            mDatabind.includeHomeTopBar.switchSoundIcon.setImageResource(R.mipmap.icon_close_vioce)
        }
    }

    // 刷新任务按钮上的引导和领奖提示
    private fun refreshTaskButtons() {
        // The guide stays visible until the task button is first tapped. A pending reward tip
        // overrides it, hiding the guide and showing the take-award view instead.
        if (isPageInvalid()) return
        if (!KvStore.getBoolean("KEY_ANSWER_TASK_GUIDE", false)){
            mDatabind.lavTaskLookup.visible()
        }

        if (homeResult?.is_task_tip == true){
            mDatabind.lavTaskTakeAward.visible()
            mDatabind.lavTaskLookup.gone()
        }else {
            mDatabind.lavTaskTakeAward.gone()
        }
    }

    /**
     * Only the value "1" is handled; any other value, including null, leaves the page unchanged.
     */
    private fun onLimitedActivityResult(s: String?) {
        if (isPageInvalid() || s != "1") return
        limitedActivityPopup?.ឮ()
        // Set locally before the refresh returns, so the reward animation started below, if it
        // runs, sees status 2 at its end and opens AnswerQYActivity. This holds unless newer home
        // data has replaced homeResult by then.
        homeResult?.bmCgStatus = 2
        requestHomeData()
        setupRewardAnim(mDatabind.includeHomeTopBar.ivEnergy)
    }

    // 释放定时器
    override fun onDestroyView() {
        // All three timers and the tip animator are cancelled so that their callbacks, which write
        // to the binding, do not run after the view is released.
        cancelTipTimer()
        cancelNextLiveTimer()
        cancelLivesCountdown()
        tipAnimator?.cancel()
        super.onDestroyView()
    }

    // 启动下次体力恢复倒计时
    private fun startNextLiveCountdown(millisUntilFinished: Long, isRentActive: Boolean) {
        // Cancelling first keeps at most one next-life timer running when home data arrives
        // repeatedly.
        cancelNextLiveTimer()
        nextLiveMillis = millisUntilFinished
        val timer = object : CountDownTimer(millisUntilFinished, 1000L) {
            override fun onTick(millisLeft: Long) {
                nextLiveMillis = millisLeft
                mDatabind.includeHomeTopBar.lifeTimeText.text = TimeUtils.formatMinuteSecond(millisLeft / 1000)
                // The rent countdown shares this one-second tick. With sjjsb_time 5, the label
                // shows 4, 3, 2, 1, 0 on successive ticks and then stops changing.
                if (isRentActive && countdownSeconds > 0) {
                    countdownSeconds--
                    mDatabind.includeHomeTopBar.rentTimeText.text = TimeUtils.formatMinuteSecond(countdownSeconds.toLong())
                }
            }

            // Refreshing on finish fetches the next next_live_time, which restarts this timer if
            // lives are still recovering.
            override fun onFinish() {
                cancelNextLiveTimer()
                requestHomeData()
            }
        }
        nextLiveTimer = timer
        nextLiveTimer?.start()
    }

    // 启动 cgadopt 倒计时
    private fun startLivesCountdown(millisUntilFinished: Long) {
        cancelLivesCountdown()
        val timer = object : CountDownTimer(millisUntilFinished, 1000L) {
            // No per-second work; only the finish matters.
            override fun onTick(millisLeft: Long) {}

            override fun onFinish() {
                cancelLivesCountdown()
                requestHomeData()
            }
        }
        livesTimer = timer
        livesTimer?.start()
    }

    // 启动闯关倒计时
    private fun startCgCountdown(millisUntilFinished: Long) {
        cancelTipTimer()
        val timer = object : CountDownTimer(millisUntilFinished, 1000L) {
            override fun onTick(millisLeft: Long) {
                mDatabind.includePassProgressBar.rentTimeText.text = Html.fromHtml("剩余时间:<font color='#F0393A'>${TimeUtils.formatDuration(millisLeft / 1000)}</font>", Html.FROM_HTML_MODE_LEGACY)
            }

            override fun onFinish() {
                // The flag is set before the request, so that handleHomeData runs the
                // end-of-challenge branch on that response.
                cgingEndPending = true
                cancelTipTimer()
                requestHomeData()
            }
        }
        cgCountdown = timer
        cgCountdown?.start()
    }

    private fun cancelLivesCountdown() {
        livesTimer?.cancel()
    }

    // 红包图标动画
    private fun setupRedPulse(anchor: View?) {
        // Both the page and the activity are checked, because the builder needs requireActivity
        // and the later starts touch the binding.
        if (isPageInvalid() || anchor == null) return
        if (activity == null) return
        // Only the first call's anchor is used; later calls reuse the manager built with it.
        if (redAnimManager == null) {
            redAnimManager = AnimManager.Builder().apply {
                context(requireActivity())
                animModule(AnimManager.AnimModule.SMALL)
                anchorView(anchor)
                targetView(mDatabind.includeHomeTopBar.ivRedPacket)
                setListener(object : AnimManager.Listener {
                    override fun onAnimEnd(manager: AnimManager?) {
                        // Two seconds after an animation ends, every animation manager is stopped,
                        // including the reward and ribbon ones.
                        MainThreadHelper.postDelayed(object : NamedRunnable() {
                            override fun run() {
                                stopAllAnims()
                            }
                        }, 2000L)
                    }

                    override fun onAnimStart(manager: AnimManager?) {}
                })
                tag("red")
                duration(1000L)
            }.build()
        }
        startRedAnim()
        // Together with the immediate start this gives five starts, at 0, 100, 200, 300 and 400
        // ms. Each one is skipped if the page has become invalid by then.
        val delayList = listOf(100L, 200L, 300L, 400L)
        delayList.forEach { postRedPulse(it) }
    }

    private fun postRedPulse(delayMs: Long) {
        MainThreadHelper.postDelayed(object : NamedRunnable() {
            override fun run() {
                startRedAnim()
            }
        }, delayMs)
    }

    private fun startRedAnim() {
        if (isPageInvalid()) return
        redAnimManager?.start()
    }

    // 体力图标动画
    private fun setupRibbonAnim(anchor: View?) {
        if (isPageInvalid() || anchor == null) return
        if (activity == null) return
        // Same pattern as setupRedPulse, but it targets ivEnergy. The delayed starts go through
        // postRewardPulse, which starts this ribbon manager.
        if (ribbonAnimManager == null) {
            ribbonAnimManager = AnimManager.Builder().apply {
                context(requireActivity())
                animModule(AnimManager.AnimModule.SMALL)
                anchorView(anchor)
                targetView(mDatabind.includeHomeTopBar.ivEnergy)
                setListener(object : AnimManager.Listener {
                    override fun onAnimEnd(manager: AnimManager?) {
                        MainThreadHelper.postDelayed(object : NamedRunnable() {
                            override fun run() {
                                stopAllAnims()
                            }
                        }, 2000L)
                    }

                    override fun onAnimStart(manager: AnimManager?) {}
                })
                tag("")
                duration(1000L)
            }.build()
        }
        startRibbonAnim()
        val delayList = listOf(100L, 200L, 300L, 400L)
        delayList.forEach { postRewardPulse(it) }
    }

    private fun postRewardPulse(delayMs: Long) {
        MainThreadHelper.postDelayed(object : NamedRunnable() {
            override fun run() {
                startRibbonAnim()
            }
        }, delayMs)
    }

    private fun startRibbonAnim() {
        if (isPageInvalid()) return
        ribbonAnimManager?.start()
    }

    /**
     * Managers that are still null are skipped, so this can run before every animation has been
     * built.
     */
    private fun stopAllAnims() {
        redAnimManager?.stop()
        rewardAnimManager?.stop()
        ribbonAnimManager?.stop()
    }

    private fun cancelTipTimer() {
        cgCountdown?.cancel()
    }

    private fun cancelNextLiveTimer() {
        nextLiveTimer?.cancel()
    }

    /**
     * 数据
     */
    // 今日未签到时弹出签到弹窗
    private fun onSignInList(result: AnswerSignInBean.Result?) {
        // No dialog opens when the result is null, when signed_finish is true, or when the first
        // entry marked as today already has is_signed 1. A null or empty daily list, or one with
        // no entry for today, still opens the dialog.
        if (isPageInvalid() || result == null) return
        if (result.signed_finish == true) return
        val todayList = result.daily_gold?.filter { it.is_today == true }
        if (!todayList.isNullOrEmpty()) {
            if (todayList[0].is_signed == 1) return
        }
        showSignInMoneyDialog(result.daily_gold)
    }

    // 签到成功后刷新首页并播放红包动画
    private fun onSignInSuccess(result: SignInResultBean.Result?) {
        // A null result and an invalid page both fall through to the failure toast.
        if (!isPageInvalid() && result != null) {
            signInPopup?.ឮ()
            requestHomeData()
            // Scrolls to the top before the red packet pulse, which is anchored at ivFour and
            // targets ivRedPacket in the top bar.
            mDatabind.nestedScrollView.smoothScrollTo(0, 0)
            setupRedPulse(mDatabind.ivFour)
        } else {
            ToastHelper.showToast("签到失败！")
        }
    }

    private fun onQYResult(result: AnswerQYResultBean.Result?) {
        if (isPageInvalid() || result == null) return
        // Result status 2 opens the result dialog with type 0, and status 5 with type 1; any other
        // status opens nothing.
        when (result.bm_cg_status) {
            2 -> showChallengeResultDialog(0)
            5 -> showChallengeResultDialog(1)
        }
    }

    // 滚动信息
    private fun onRollingInfo(result: AnswerRollingBean.Result?) {
        if (isPageInvalid()) return
        val rolling = result ?: return
        showRollingInfo(rolling)
    }

    // 每页两条滚动信息
    @SuppressLint("SetTextI18n")
    private fun showRollingInfo(result: AnswerRollingBean.Result) {
        // Old pages are removed and flipping is stopped before rebuilding. An empty list leaves
        // the flipper empty and stopped, while a null list yields zero pages and still reaches
        // startFlipping with no children.
        mDatabind.vfRollingInfo.removeAllViews()
        if (mDatabind.vfRollingInfo.isFlipping) mDatabind.vfRollingInfo.stopFlipping()
        if (result.broadcastList?.isEmpty() == true) return

        val itemCount = result.broadcastList?.size ?: 0
        // Two items per page, rounded up: 5 items give 5 / 2 + 1 = 3 pages.
        val pageCount = if (itemCount % 2 == 1) itemCount / 2 + 1 else itemCount / 2

        repeat(pageCount) { pageIndex ->
            val pageLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val itemLp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = DensityUtils.dpToPx(8)
            }

            // For 5 items, page 2 has first 4 and second 5. Since 5 is not below 5, the last page
            // holds one item.
            val first = pageIndex * 2
            if (first < itemCount) {
                val binding = ItemRollingInfoBinding.inflate(layoutInflater)
                binding.item = result.broadcastList?.get(first)
                pageLayout.addView(binding.root, itemLp)
            }
            val second = first + 1
            if (second < itemCount) {
                val binding = ItemRollingInfoBinding.inflate(layoutInflater)
                binding.item = result.broadcastList?.get(second)
                pageLayout.addView(binding.root, itemLp)
            }

            mDatabind.vfRollingInfo.addView(pageLayout)
        }
        mDatabind.vfRollingInfo.startFlipping()
    }

    // 拿到授权信息后调起支付宝授权
    private fun onAlipayAuthResult(result: AlipayAuthBean.Result?) {
        // The server's auth string goes to AliAuthHelper. Its success callback forwards the auth
        // code to requestAlipayBind, and the failure callback does nothing.
        if (isPageInvalid() || result == null || activity == null) return
        AliAuthHelper.authorize(requireActivity(),
            result.auth_str ?: "",
            { authCode -> mViewModel.requestAlipayBind(authCode) },
            { })
    }

    // 绑定手机成功后显示提现方式选择弹窗
    private fun onBindPhoneResult(success: Boolean?) {
        if (success != true) return
        // Updated locally, so the next withdraw tap in the result dialog goes straight to the
        // withdraw-way dialog without waiting for fresh home data.
        homeResult?.bind_phone = true
        securityPopup?.ឮ()
        showSelectWithdrawWayDialog()
    }

    // 提交提现结果
    private fun onWithdrawResult(success: Boolean?) {
        if (isPageInvalid()) return
        // ឮ() is called on the withdraw popup whatever the outcome; only success shows the toast
        // and hides the gpNoWithdraw group.
        withdrawPopup?.ឮ()
        if (success == true) {
            ToastHelper.showToast(getString(R.string.apply_withdraw_success))
            mDatabind.gpNoWithdraw.gone()
        }
    }

    // 领取体力结果
    private fun onTakeLivesResult(result: TakeLivesBean.Result?) {
        // The energy popup is handled before the null check, so a failed claim still reaches it.
        energyOverPopup?.ឮ()
        if (result == null) return
        // Shows the new lives count at once, before the refreshed home data arrives.
        mDatabind.includeHomeTopBar.lifeSumText.text = result.lives.toString()
        requestHomeData()
        setupRibbonAnim(mDatabind.ivFour)
        ToastHelper.showToast("免费领能量成功")
    }

    // 开始按钮动画，结束后进入闯关或提示体力不足
    private fun setupRewardAnim(anchor: View?) {
        // Requires both ClickUtil.allowTX() and a non-null anchor. The manager and its end
        // listener are built once and target ivOne.
        if (ClickUtil.allowTX() && anchor != null) {
            if (activity == null) return
            if (rewardAnimManager == null) {
                rewardAnimManager = AnimManager.Builder().apply {
                    context(requireActivity())
                    duration(600L)
                    animModule(AnimManager.AnimModule.SMALL)
                    anchorView(anchor)
                    targetView(mDatabind.ivOne)
                    setListener(object : AnimManager.Listener {
                        override fun onAnimEnd(manager: AnimManager?) {
                            rewardAnimManager?.stop()
                            // At animation end, statuses other than 2 need lives. With lives 0 and
                            // video_day_num 2 the energy dialog opens; with video_day_num 0 only a
                            // toast shows. Nothing is launched in either case, while status 2
                            // skips the lives check entirely.
                            if (homeResult?.bmCgStatus != 2) {
                                // 没有体力时：还有看视频次数则弹出体力不足弹窗，否则提示已领完
                                if ((homeResult?.live?.lives ?: 0) <= 0) {
                                    if ((homeResult?.live?.video_day_num ?: 0) <= 0) {
                                        ToastHelper.showToast("可领取的体力值已领取完毕！")
                                        return
                                    }
                                    showEnergyOverDialog()
                                    return
                                }
                            }
                            // Set before launching, so that home data is re-requested when the
                            // challenge screen closes.
                            needRefresh = true
                            if (homeResult?.bmCgStatus == 2) {
                                EventTracker.getInstance().track(AppContext.instance, "cgpg_qycganswer_ready")
                            }
                            if (homeResult?.bmCgStatus == 2) {
                                startActivity(Intent(getActivity(), AnswerQYActivity::class.java))
                            } else {
                                BaseReplaceFragmentActivity.launch(AnswerIdiomNewFragment(), getActivity())
                            }
                        }

                        override fun onAnimStart(manager: AnimManager?) {}
                    })
                    tag("animImgUrl")
                }.build()
            }
            rewardAnimManager?.start()
        }
    }

    /**
     * Status popups take precedence: if checkAnswerStatusPopups shows one, the start animation and
     * the launch do not happen.
     */
    fun checkAndStartReward() {
        if (checkAnswerStatusPopups()) return
        setupRewardAnim(mDatabind.includeHomeTopBar.ivEnergy)
    }

    /**
     * 根据闯关状态弹出对应弹窗，有弹窗时返回 true
     */
    private fun checkAnswerStatusPopups(): Boolean {
        // Missing data counts as status 0, which shows nothing and returns false.
        val status = homeResult?.bmCgStatus ?: 0
        // Status 1 always returns true. When bm_count is above 0 it requests the result, whose
        // dialog opens in onQYResult; otherwise it opens the limited-activity dialog directly. So
        // in status 1 the start button never reaches the reward animation.
        if (status == 1 && homeResult != null) {
            if ((homeResult?.bm_count ?: 0) > 0) {
                mViewModel.requestAnswerResult()
            } else {
                EventTracker.getInstance().track(AppContext.instance, "cgpg_qycgpopup_show")
                showLimitedActivityDialog()
            }
            return true
        }
        // Status 3 yields one result request per flag reset. The first check requests and sets the
        // flag; later checks return false until handleHomeData sees a status other than 3.
        if (status == 3 && !KvStore.getBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)) {
            mViewModel.requestAnswerResult()
            KvStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
            return true
        }
        return false
    }

    /**
     * Called on the first resume and on each later visible hint. Only the first call per view
     * makes the home request; the rest of the work needs loaded data.
     */
    private fun onPageShown() {
        EventTracker.getInstance().trackPageStart(null, "cghomepage_view")
        EventTracker.getInstance().track(AppContext.instance, "cgpg_ready")
        if (!dataLoaded) {
            requestHomeData()
            dataLoaded = true
        }
        // Without data nothing more happens here; handleHomeData covers the first load.
        homeResult ?: return
        if (!mDatabind.vfRollingInfo.isFlipping) mDatabind.vfRollingInfo.startFlipping()
        checkAnswerStatusPopups()
        AdCacheManager.playBgm()
    }

    private fun refreshOnSwipe() {
        // The spinner is hidden after at most four seconds even if no response arrives;
        // onHomeDataLoaded hides it earlier when one does.
        mDatabind.root.postDelayed({ stopRefreshSpinner() }, 4000L)
        requestHomeData()
    }

    private fun stopRefreshSpinner() {
        if (isPageInvalid()) return
        mDatabind.pullRefreshLayout.isRefreshing = false
    }

    private fun requestHomeData() {
        mViewModel.requestAnswerHome()
    }

    private fun showChallengeResultDialog(itemType: Int) {
        if (activity == null) return
        // A fresh dialog is built on every call, unlike the cached popups below. If Ὕ() returns
        // true for the previous one, ឮ() is called on it first.
        if (answerResultPopup?.Ὕ() == true) {
            answerResultPopup?.ឮ()
        }
        val builder = newPopupBuilder()
        val dialog = AnswerResultDialog(
            requireActivity(),
            itemType,
            mViewModel.qyResultState.value,
            { adType: Int ->
                when (adType) {
                    // Type 0 requests signup, whose result reaches onLimitedActivityResult. Type 1
                    // opens the security dialog only when bind_phone is false, so a null
                    // bind_phone goes straight to the withdraw-way dialog.
                    0 -> mViewModel.requestSignupActivity()
                    1 -> {  // 提现
                        EventTracker.getInstance().track(AppContext.instance, "qytxpopup_click")
                        if (homeResult?.bind_phone == false) showSecurityDialog() else showSelectWithdrawWayDialog()
                    }
                }
            },
            {
                // Close callback: runs the sign-in list request that handleHomeData deferred.
                if (pendingRefresh) {
                    mViewModel.requestAnswerSignInList()  // 弹窗关闭后获取签到列表
                    pendingRefresh = false
                }
            }
        )
        builder.asCustom(dialog)
        answerResultPopup = dialog
        dialog.ᓒ()
    }

    private fun onRequestRefresh(refresh: Boolean?) {
        if (refresh != true) return
        mViewModel.requestAnswerResult()
        requestHomeData()
    }

    private fun showEnergyOverDialog() {
        if (activity == null) return
        if (energyOverPopup?.Ὕ() == true) {
            energyOverPopup?.ឮ()
        }
        // Passed as the dialog's second argument. It is true when free_power_num is 0 or less,
        // when free_power_num_admin is not "1", or when there is no live data; free_power_num 3
        // with admin "1" gives false.
        val visibility = homeResult?.live?.let {
            (it.free_power_num ?: 0) <= 0 || !TextUtils.equals(it.free_power_num_admin, "1")
        } ?: true
        val builder = newPopupBuilder()
        builder.Ặ(DeviceUtil.getScreenWidth(context) - DensityUtils.dpToPx(40))
        val dialog = EnergyOverDialog(requireActivity(), visibility) { mViewModel.requestTakeLives() }
        builder.asCustom(dialog)
        energyOverPopup = dialog
        dialog.ᓒ()
    }

    private fun onQuickAnswerClick(view: View) {
        if (!ClickUtil.allowRefreshHomeNetShort()) return
        // Setting the flag before the check stops status 3 from requesting the result on this tap,
        // so the tap can reach the reward animation.
        KvStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
        EventTracker.getInstance().track(AppContext.instance, "46_cdyb_mdsj")
        checkAndStartReward()
    }

    //===================================弹窗===========================================
    private fun showLimitedActivityDialog() {
        // Rebuilt on every call. Its confirm callback also releases the sign-in list request
        // deferred by handleHomeData.
        if (activity == null) return
        val builder = newPopupBuilder()
        builder.Ặ(DeviceUtil.getScreenWidth(context))
        val dialog = LimitedActivityDialog(
            requireActivity(),
            object : LimitedActivityDialog.Listener {
                override fun onConfirm() {
                    if (pendingRefresh) {
                        mViewModel.requestAnswerSignInList()  // 弹窗关闭后获取签到列表
                        pendingRefresh = false
                    }
                }

                override fun onRuleClick() {
                    val url = homeResult?.ctivity_rules_link
                    if (!TextUtils.isEmpty(url)) {
                        val intent = Intent(getContext(), WebActivity::class.java)
                        intent.putExtras(bundleOf(
                            "web_url" to url,
                            "web_titlebar_bg_is_alpha" to true
                        ))
                        activity?.startActivity(intent)
                    } else {
                        ToastHelper.showToast("暂无链接")
                    }
                }

                override fun onActionClick() {
                    // Requests signup; a "1" result is handled in onLimitedActivityResult.
                    EventTracker.getInstance().track(AppContext.instance, "cgpg_qycgpopup_click")
                    mViewModel.requestSignupActivity()
                }
            }
        )
        builder.asCustom(dialog)
        limitedActivityPopup = dialog
        limitedActivityPopup?.ᓒ()
    }


    private fun showSignInMoneyDialog(gold: MutableList<AnswerSignInBean.Result.Daily_gold>?) {
        if (activity == null) return

        EventTracker.getInstance().track(AppContext.instance, "cgpg_signmoneypopup_show")

        // The popup and its gold list are fixed at first build; later calls show the existing
        // popup without the new list.
        if (signInPopup == null) {
            val builder = newPopupBuilder()
            builder.Ặ(DeviceUtil.getScreenWidth(context) - DensityUtils.dpToPx(40))
            val dialog = AnswerHomeSignInDialog(requireActivity(), mViewModel, gold)
            builder.asCustom(dialog)
            signInPopup = dialog
        }
        signInPopup?.ᓒ()
    }

    private fun showSecurityDialog() {
        if (activity == null) return
        // Built once with mViewModel, like the withdraw, task and rank popups, and shown again on
        // later calls.
        if (securityPopup == null) {
            val builder = newPopupBuilder()
            builder.ᰐ(true)
            builder.ဏ(true)
            val dialog = SecurityVerificationDialog(requireActivity(), mViewModel)
            builder.asCustom(dialog)
            securityPopup = dialog
        }
        securityPopup?.ᓒ()
    }

    private fun showSelectWithdrawWayDialog() {      // 提现方式选择
        if (activity == null) return
        if (withdrawPopup == null) {
            val builder = newPopupBuilder()
            builder.Ặ(DeviceUtil.getScreenWidth(context) - DensityUtils.dpToPx(40))
            val dialog = SelectWithdrawWayDialog(requireActivity(), mViewModel)
            builder.asCustom(dialog)
            withdrawPopup = dialog
        }
        withdrawPopup?.ᓒ()
    }

    private fun showGameTaskDialog() {
        if (activity == null) return
        if (gameTaskPopup == null) {
            // Unlike the others, this builder is created here directly, with a bottom translate
            // animation.
            val builder = XPopup.Builder(getContext())
            builder.popupAnimation(PopupAnimation.TranslateFromBottom)
            builder.ሼ(false)
            builder.ᛱ(true)
            builder.Ặ(DeviceUtil.getScreenWidth(getContext()))
            val dialog = GameTaskDialog(
                requireActivity(),
                mViewModel,
                {
                    // Start callback: sets the status-3 flag the same way a tap on the start
                    // button does, then runs the same check-and-start path.
                    EventTracker.getInstance().track(AppContext.instance, "cgtasklist_cgbutton_click")
                    KvStore.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                    checkAndStartReward()
                },
                {
                    // Wallet callback: marks a refresh for the return, as the top bar's wallet
                    // entry does.
                    needRefresh = true
                    BaseReplaceFragmentActivity.launch(
                        UserWalletFragment(),
                        getActivity()
                    )
                },
                { showTXHand: Boolean ->
                    requestHomeData()  // 刷新首页数据
                    // Refreshes home data every time; the red packet pulse runs only when the
                    // dialog passes true.
                    if (showTXHand) {
                        setupRedPulse(mDatabind.ivFour)
                    }
                },
                {
                    // Re-requests the sign-in list, whose result can open the sign-in dialog.
                    mViewModel.requestAnswerSignInList()
                }
            )
            builder.asCustom(dialog)
            gameTaskPopup = dialog
        }
        gameTaskPopup?.ᓒ()
    }

    private fun showRankDialog() {
        if (activity == null) return
        if (rankPopup == null) {
            val builder = newPopupBuilder()
            builder.Ặ(DeviceUtil.getScreenWidth(context) - DensityUtils.dpToPx(40))
            val dialog = RankDialog(requireActivity(), mViewModel)
            builder.asCustom(dialog)
            rankPopup = dialog
        }
        rankPopup?.ᓒ()
    }

    // 布局点击事件
    inner class ClickHandler {
        /**
         * Reached through mDatabind.clickHandler. ClickUtil.allowDobberClick5 gates both this and
         * onUserRefresh.
         */
        fun onRankClick() {
            if (!ClickUtil.allowDobberClick5()) return
            EventTracker.getInstance().track(AppContext.instance, "45_cdyb_mdsj")
            showRankDialog()
        }
    }

    /**
     * DefaultPageState callback: re-requests home data, after which onHomeDataLoaded updates the
     * page state.
     */
    override fun onUserRefresh() {
        if (!ClickUtil.allowDobberClick5()) return
        requestHomeData()
    }
}
