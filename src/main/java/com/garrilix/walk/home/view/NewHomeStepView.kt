/*
 * Drives the home screen's task list. It inflates the layout, registers one item binder per data
 * type on a MultiTypeAdapter, and renders the lists HomeStepPresenter hands over, while forwarding
 * user actions to StepListener. onCreate must run first, because it registers with EventBus,
 * inflates rootLayout and wires the views before the first load; onDestroy unregisters and stops
 * the tickers. dataList is given to the adapter with the header at index 0, so three per-second
 * tickers and the EventBus handlers change its items in place and refresh single rows. After each
 * render, either an RTA check or the new-user guide check follows.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.RtaEvent
import com.garrilix.common.event.RtaTargetEvent
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.TargetWithdrawDialog
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.HomeStepPresenter
import com.garrilix.walk.home.view.binder.ATMTaskItemViewBinder
import com.garrilix.walk.home.view.binder.HomeDividerItemViewBinder
import com.garrilix.walk.home.view.binder.HomeFlowLotteryItemViewBinder
import com.garrilix.walk.home.view.binder.HorizontalImageViewBinder
import com.garrilix.walk.home.view.binder.MainChargeItemViewBinder
import com.garrilix.walk.home.view.binder.MainImageViewBinder
import com.garrilix.walk.home.view.binder.NewHomeSingleTaskViewBinder
import com.garrilix.walk.home.view.binder.NewHomeTaskItemViewBinder
import com.garrilix.walk.home.view.binder.NewMarqueeImageViewListBinder
import com.garrilix.walk.home.view.binder.HomeSingleImageItemViewBinder
import com.garrilix.walk.home.view.binder.HomeTaskCategoryTitleViewBinder
import com.garrilix.walk.home.view.binder.VideoTaskItemViewBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.CountdownTicker
import com.garrilix.walk.widget.FloatingWidget

import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.GoldCallback
import unnamed.HomeStepCallback
import unnamed.ImageClickListener
import unnamed.AppConfigLoader
import unnamed.KvStore
import unnamed.Logger
import unnamed.NumberParser
import unnamed.StepListener
import unnamed.ViewVisibilityHelper

/**
 * 首页视图，仅做视图控制
 */
class NewHomeStepView(
    private val activity: Activity,
    private val presenter: HomeStepPresenter,
    private val stepListener: StepListener,
) : PullRefreshLayout.OnRefreshListener, GoldCallback, HomeStepCallback, View.OnTouchListener {

    private val TAG = "HomeStepView"

    /**
     * Set to true by showLoadFailed and cleared by a successful showUserInfo or by resetLoadFlag.
     */
    private var loadFailed = false

    private var refreshLayout: PullRefreshLayout? = null        // 下拉刷新
    private var rootLayout: RelativeLayout? = null      // 当前视图最外层容器
    private var recyclerView: RecyclerView? = null      // 任务列表

    /**
     * Second floating widget, fed by the cgpfrk_icon URL with an 800 ms delay; it stays null when
     * the layout has no fw_thousands_yuan_pass view.
     */
    private var thousandsPassWidget: FloatingWidget? = null

    // MultiType 适配器
    private var adapter: MultiTypeAdapter? = null
    private var loadingBar: ProgressBar? = null
    private var layoutManager: XLinearLayoutManager? = null

    // 浮动弹框
    private var floatingWidget: FloatingWidget? = null

    // 空数据提示
    private var emptyView: TextView? = null

    // 红包动画入口
    private var animationLay: LinearLayout? = null

    // 数据集合
    private val dataList = ArrayList<Any>()

    // 头部
    var userInfo: NewHomeMainUserInfo? = null
        /**
         * Header taken from element 0 of the latest valid list; it can be read from outside but is
         * replaced only inside showUserInfo.
         */
        private set

    // 任务定时器
    private val timeTicker = CountdownTicker()
    /**
     * timeTicker above counts down video rows, taskTicker counts down task-list rows and hbTicker
     * counts down the header's timers; the three run independently and are stopped only in
     * onDestroy.
     */
    private val taskTicker = CountdownTicker()
    private val hbTicker = CountdownTicker()

    /**
     * Returns null until onCreate has inflated the layout.
     */
    fun getRootView(): View? = rootLayout

    private fun hideProgressBar() {
        loadingBar?.visibility = View.GONE
    }

    private fun loadData() {
        stepListener.onLoadData()
    }

    // 初始化控件相关
    private fun initView() {
        // Binders must be registered before the adapter receives items, and every type placed into
        // dataList needs one here.
        adapter = MultiTypeAdapter()
        adapter?.register(NewHomeMainUserInfo::class.java, MainChargeItemViewBinder(activity, presenter, this))
        adapter?.register(HomeSingleImageTask::class.java, HomeSingleImageItemViewBinder())
        adapter?.register(NewHomeSingleTask::class.java, NewHomeSingleTaskViewBinder())
        if (activity is FragmentActivity) {
            // NewHomeDoubleTask gets a binder only when the host is a FragmentActivity, because
            // this binder takes one.
            adapter?.register(NewHomeDoubleTask::class.java, NewMarqueeImageViewListBinder(activity))
        }
        adapter?.register(
            HomeLotteryTask::class.java,
            HomeFlowLotteryItemViewBinder()
        )
        adapter?.register(HomeImageTask::class.java, HorizontalImageViewBinder())
        adapter?.register(
            HomeToolImageTask::class.java,
            MainImageViewBinder(object : ImageClickListener {
                // A guide tile tap on a tool-image task reloads the data.
                override fun onGuideClick() {
                    this@NewHomeStepView.loadData()
                }
            })
        )
        adapter?.register(HomeMeDivider::class.java, HomeDividerItemViewBinder())
        adapter?.register(HomeTaskCategoryTitle::class.java, HomeTaskCategoryTitleViewBinder())
        adapter?.register(VideoTaskInfo::class.java, VideoTaskItemViewBinder())
        adapter?.register(ATMTaskInfo::class.java, ATMTaskItemViewBinder())
        adapter?.register(
            HomeTask.DataBean.ListBean::class.java,
            NewHomeTaskItemViewBinder(AdPositionConstants.HOME_TASK_LIST, 0)
        )
        // These lookups use rootLayout!!, so initView may only run after onCreate has inflated the
        // layout.
        recyclerView = rootLayout!!.findViewById(R.id.recycler_view)
        emptyView = rootLayout!!.findViewById(R.id.empty_view)
        loadingBar = rootLayout!!.findViewById(R.id.loading_bar)
        refreshLayout = rootLayout!!.findViewById(R.id.pull_refresh_layout)
        animationLay = rootLayout!!.findViewById(R.id.animationLay)
        layoutManager = XLinearLayoutManager(activity)
        layoutManager!!.orientation = RecyclerView.VERTICAL
        recyclerView?.layoutManager = layoutManager
        // With no item animator, the once-per-second notifyItemChanged calls from the tickers
        // redraw rows directly instead of running a change animation on every tick.
        recyclerView?.itemAnimator = null
        recyclerView?.adapter = adapter
        // The touch listener clears the header's guide hint on the first touch; see onTouch.
        recyclerView?.setOnTouchListener(this)
        emptyView?.setOnClickListener(View.OnClickListener {
            // A tap on the empty view reloads through autoRefresh only when
            // ClickUtil.allowClick700 lets it pass.
            if (ClickUtil.allowClick700()) {
                autoRefresh()
            }
        })
        refreshLayout?.setOnRefreshListener(this)
        floatingWidget = rootLayout!!.findViewById(R.id.floatingWidget)
        floatingWidget?.setOnClickListener { stepListener.onFloatClick() }
        animationLay?.setOnClickListener {
            val intent = Intent(activity, CashRedEnvelopeActivity::class.java)
            activity.startActivity(intent)
        }
        thousandsPassWidget = rootLayout?.findViewById(R.id.fw_thousands_yuan_pass)
        // The widget is optional in the layout; only when it is found is it handed to
        // ViewVisibilityHelper, with a click action that forwards to onThousandsPassClick.
        if(thousandsPassWidget!=null){
            ViewVisibilityHelper.bindVisibility(thousandsPassWidget!!){
                stepListener.onThousandsPassClick()
            }
        }
    }

    override fun onStepReady() {
        stepListener.onStepReady()
    }

    private fun stopTimeTicker() {
        timeTicker.stop()
    }

    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    private fun stopHbTicker() {
        hbTicker.stop()
    }

    private fun stopTaskTicker() {
        taskTicker.stop()
    }

    // 视频任务倒计时
    private fun startVideoCountdown() {
        // Each tick scans the whole list and lowers remain_time by one on every VideoTaskInfo
        // still above zero, redrawing only that row. For example, 3 becomes 2, then 1, then 0,
        // after which the row is left alone. A tick does nothing while the adapter is missing or
        // the list is empty.
        timeTicker.start(delay = 0L, interval = 1100L) {
            if (adapter == null || dataList.isEmpty()) {
                return@start
            }
            val listSize = dataList.size
            for (pos in 0 until listSize) {
                val item = dataList[pos]
                if (item is VideoTaskInfo) {
                    if (item.data.remain_time > 0) {
                        item.data.remain_time = item.data.remain_time.dec()
                        adapter?.notifyItemChanged(pos)
                    }
                }
            }
        }
    }

    // 普通任务倒计时
    private fun startTaskTicker() {
        // Same scan for task rows: countdown drops by one per tick until it reaches zero, e.g. 2
        // -> 1 -> 0, and each changed row is redrawn by its position.
        taskTicker.start(delay = 0L, interval = 1100L) {
            if (adapter == null || dataList.isEmpty()) {
                return@start
            }
            val listSize = dataList.size
            for (pos in 0 until listSize) {
                val item = dataList[pos]
                if (item is HomeTask.DataBean.ListBean && item.countdown > 0) {
                    item.countdown = item.countdown.dec()
                    adapter?.notifyItemChanged(pos)
                }
            }
        }
    }

    // 红包倒计时
    private fun startHbTicker() {
        // Header timers stop at one rather than zero. A task bean's times or the header's
        // yundong_red_time is lowered only while above one, e.g. 3 -> 2 -> 1, and then left. The
        // header row is redrawn once per tick when any of its values changed.
        hbTicker.start(delay = 0L, interval = 1100L) {
            if (adapter == null || dataList.isEmpty()) {
                return@start
            }
            val listSize = dataList.size
            var refresh = false
            for (pos in 0 until listSize) {
                val item = dataList[pos]
                if (item is NewHomeMainUserInfo) {
                    if (item.taskBeanList != null && item.taskBeanList!!.isNotEmpty()) {
                        val taskListSize = item.taskBeanList!!.size
                        for (i in 0 until taskListSize) {
                            val bean = item.taskBeanList!![i]
                            // Null entries in taskBeanList are skipped.
                            if (bean != null && bean.times > 1) {
                                bean.times = bean.times.dec()
                                refresh = true
                            }
                        }
                    }
                    // A missing data block counts as 0, so nothing is lowered.
                    val yundongRedTime = item.data?.yundong_red_time ?: 0
                    if (yundongRedTime > 1) {
                        item.data?.yundong_red_time = yundongRedTime.dec()
                        refresh = true
                    }
                    if (refresh) {
                        adapter?.notifyItemChanged(pos)
                    }
                }
            }
        }
    }

    // 更新列表
    @SuppressLint("NotifyDataSetChanged")
    fun showUserInfo(listBean: List<Any>?) {
        Logger.i(TAG, "showUserInfo----")
        hideProgressBar()
        // A delivered list clears the failure flag and ends any pull-to-refresh spinner, even when
        // the list then turns out to be unusable.
        loadFailed = false
        refreshLayout?.let {
            it.isRefreshing = false
        }
        adapter?.let {
            // An empty or null list keeps the rows already shown, and the empty view appears only
            // when nothing is displayed. This return leaves showUserInfo entirely, so the RTA and
            // guide checks at the end are skipped.
            if (listBean == null || listBean.isEmpty()) {
                if (it.items.isEmpty()) {
                    showEmptyView()
                }
                return
            }
            // A list not headed by NewHomeMainUserInfo shows the empty view but only leaves the
            // let block, so the RTA or guide check below still runs.
            if (listBean[0] == null || listBean[0] !is NewHomeMainUserInfo) {
                showEmptyView()
                return@let
            }
            userInfo = listBean[0] as NewHomeMainUserInfo
            val userData = userInfo?.data
            // Without header data the whole method returns, which skips both the list update and
            // the later checks.
            if (userData == null) {
                showEmptyView()
                return
            }
            if (floatingWidget != null && !isActivityGone()) {
                val floatUrl = userData.pfhb_icon
                // An empty pfhb_icon stops the floating widget. Otherwise the widget is
                // reinitialised, loaded through Glide with home_icon_piao as the error image,
                // attached to the activity, set to GONE and started.
                val showFloat = !TextUtils.isEmpty(floatUrl)
                Logger.i(TAG, "floatUrl = $floatUrl")

                if (!showFloat) {
                    floatingWidget!!.stop()
                    Logger.i(TAG, "floatingWidget stop ")
                } else {
                    floatingWidget!!.init()
                    Glide.with(AppContext.instance).load(floatUrl)
                        .error(R.mipmap.home_icon_piao).into(floatingWidget!!)
                    floatingWidget!!.attach(activity)
                    floatingWidget!!.setWidgetVisibility(View.GONE)
                    floatingWidget!!.start()
                    Logger.i(TAG, "floatingWidget start ")
                }
            }
            // 千元通行证浮窗
            if (!isActivityGone() && thousandsPassWidget != null) {
                val thousandsUrl = userData.cgpfrk_icon
                if (TextUtils.isEmpty(thousandsUrl)) {
                    thousandsPassWidget?.stop()
                } else {
                    // The thousands-pass widget is set up 800 ms later on the root view's queue,
                    // with home_float_thousands_pass as its error image; an empty cgpfrk_icon
                    // stops it at once.
                    rootLayout?.postDelayed(Runnable {
                        thousandsPassWidget?.run {
                            init()
                            Glide.with(AppContext.instance).load(thousandsUrl)
                                .error(R.mipmap.home_float_thousands_pass).into(this)
                            attach(activity)
                            setWidgetVisibility(View.GONE)
                            start()
                        }
                    }, 800)
                }
            }

            val size = listBean.size
            // Scanning starts at 1 because index 0 is the header. Only the first VideoTaskInfo
            // decides: its timer starts only when remain_time is above one, and the loop stops
            // there either way.
            for (i in 1 until size) {
                val info = listBean[i]
                if (info is VideoTaskInfo) {
                    if (info.data != null) {
                        if (info.data.remain_time > 1) {
                            startVideoCountdown()
                        }
                    }
                    break
                }
            }
            // timerNeedEv becomes true as soon as any task row exists, and the scan stops at the
            // first row whose countdown is above one, after starting taskTicker. For example, rows
            // with countdowns 0 and 5 post true and start the ticker, while a list with no task
            // rows posts false.
            var timerNeedEv = false
            for (i in 1 until size) {
                val info = listBean[i]
                if (info is HomeTask.DataBean.ListBean) {
                    timerNeedEv = true
                    val taskBean = info
                    if (taskBean.countdown > 1) {
                        startTaskTicker()
                        break
                    }
                }
            }
            EventBus.getDefault().post(HomeShowListTitleEvent(timerNeedEv))
            animationLay?.visibility = if (userData.isBaiyuan_guide) View.VISIBLE else View.GONE
            hideEmptyView()
            // The tickers read and change dataList, which is also what the adapter is given here,
            // so both address rows by the same positions.
            dataList.clear()
            dataList.addAll(listBean)
            it.items = dataList
            it.notifyDataSetChanged()
            // hbTicker starts here only for the header's yundong_red_time; task-bean timers start
            // it in updateTaskBeanList.
            if (userInfo?.data?.yundong_red_time ?: 0 > 1) {
                startHbTicker()
            }
        }

        // When the package named here is installed, a pending RTA flag is set and the RTA check
        // runs; otherwise the guide check runs directly. The RTA path reaches the guide check
        // later through endRtaCheck.
        if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            GuideHomeHelper.setZfbRtaPending(true)
            checkRtaTarget()
        } else {
            checkGuide()
        }
    }

    fun requestRefresh() {
        stepListener.onRefreshRequest()
    }

    private fun isActivityGone(): Boolean {
        return if (activity.isFinishing || activity.isDestroyed) {
            true
        } else false
    }

    /**
     * Pull-to-refresh also posts TabConfigEvent before reloading, which autoRefresh does not.
     */
    override fun onRefresh() {
        EventBus.getDefault().post(TabConfigEvent())
        Logger.i(TAG, "loadPageData--onRefresh")
        presenter.loadPageData()
    }

    /**
     * RTA 目标用户事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowRtaTargetEvent(event: RtaTargetEvent?) {
        if (event == null) {
            return
        }
        // Only a positive target flag matters. The check is retried 400 ms later on the root view,
        // and it is dropped when that view does not exist yet.
        if (event.isTarget == true) {
            getRootView()?.postDelayed({
                checkRtaTarget()
            }, 400)
        }
    }

    /** Set while the RTA check runs for the new user's dialogs, which asked for it (RtaEvent); its end goes on. */
    private var rtaForDialogs = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRtaEvent(event: RtaEvent?) {
        if (event == null) return
        // Marking the check as requested by the dialogs makes endRtaCheck resume them instead of
        // running the guide check.
        rtaForDialogs = true
        checkRtaTarget()
    }

    /** The RTA check's end: the new user's dialogs go on where they asked for it, else the guide check. */
    private fun endRtaCheck() {
        if (!rtaForDialogs) return checkGuide()
        rtaForDialogs = false
        GuideHomeHelper.getInstance(activity).showNextDialog()
    }

    /**
     * 检查 RTA 状态，不满足条件时走引导检查
     */
    private fun checkRtaTarget() {
        // A check that arrives while the presenter is requesting is dropped without calling
        // endRtaCheck, so a set rtaForDialogs stays set until a later check ends.
        if (presenter.isRequesting()) return
        presenter.setPending(true)

        // Polling runs only when isRta_is_tx is off and the Zfb RTA switch is on. Every other
        // combination ends the RTA check at once.
        if (!AppConfigLoader.currentConfig.isRta_is_tx && AppConfigLoader.currentConfig.isZfb_rta_switch) {
            // The presenter's position is set to 1 here and set back to -1 when
            // showRtaTargetDialog or checkGuideOnResume ends the check.
            presenter.setCurrentPosition(1)
            presenter.startPolling()
        } else {
            endRtaCheck()
        }
    }

    fun updateTaskBeanList(listBean: List<MainHeaderTaskBean>?) {
        // Fresh header tasks mark the header as not cached and redraw row 0; because of adapter!!,
        // initView must have run first.
        userInfo?.cache = false
        userInfo?.taskBeanList = listBean
        userInfo?.taskBeanList?.let {
            adapter!!.notifyItemChanged(0)
            val size = it.size
            for (i in 0 until size) {
                val taskBean = it[i]
                // hbTicker starts if any bean still has more than one unit left; for example,
                // times of 1, 1 and 4 start it on the third bean.
                if (taskBean != null && taskBean.times > 1) {
                    startHbTicker()
                    break
                }
            }
        }
    }

    fun showRewardDialog(rewardBean: SignRewardBean) {
        Logger.d("NewUserToAds ", "---签到获得奖励，金币弹窗---")
        stepListener.showRewardDialog(rewardBean.gold, true)
    }

    fun showRewardDialog(data: FlowRewardBean) {
        stepListener.showRewardDialog(data.gold, false)
    }

    private fun checkGuide() {
        GuideHomeHelper.getInstance(activity).checkNewUserReward()
        Logger.d(
            TAG,
            "GuideMainUtils.isGuideShowing()==${GuideMainUtils.isGuideShowing()},GuideHomeHelper.shouldShowGuideHome()==${GuideHomeHelper.shouldShowGuideHome()}"
        )
        // The header's guide hint shows only when neither the main guide nor the home guide is
        // pending; row 0 is redrawn to apply it.
        userInfo?.data?.isShowGuideLmk = !GuideMainUtils.isGuideShowing() && !GuideHomeHelper.shouldShowGuideHome()
        adapter?.notifyItemChanged(0)
    }

    fun showRtaTargetDialog() {
        // Acts only when getTabIndex returns 1. For RTA-target users a withdraw dialog is shown,
        // and the check ends when it is closed or when the success dialog is dismissed. The
        // position is reset to -1 right after the dialog is shown, not when it closes. In every
        // other case the check ends immediately.
        if (AppConfigLoader.currentConfig.isIs_rta_target) {
            val tab = presenter.getTabIndex()
            if (tab == 1) {
                TargetWithdrawDialog.show(
                    activity,
                    withdrawResultListener = { mMoney ->
                        NewWithdrawSuccessDialog.show(activity, mMoney, 4, 0, onDismiss = {
                            endRtaCheck()
                        })
                    },
                    closeListener = {
                        endRtaCheck()
                    }
                )
                presenter.setCurrentPosition(-1)
            }
        } else {
            if (presenter.getTabIndex() == 1) {
                endRtaCheck()
                presenter.setCurrentPosition(-1)
            }
        }
    }

    // 结束加载与下拉刷新
    fun onRefreshDone() {
        hideProgressBar()
        refreshLayout?.isRefreshing = false
    }

    // 刷新头部
    fun notifyHeaderChanged() {
        adapter?.notifyItemChanged(0)
    }

    // 加载失败
    fun showLoadFailed(msg: String?) {
        Logger.d(TAG, msg)
        loadFailed = true
        hideProgressBar()
        // Resets HomeActivity.pageLoadState to 0. Rows from an earlier success stay visible, and
        // only an empty adapter shows the empty view.
        HomeActivity.pageLoadState = 0
        refreshLayout?.isRefreshing = false
        adapter?.let {
            if (it.items.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
    }

    /**
     * 自动刷新
     */
    fun autoRefresh() {
        hideProgressBar()
        hideEmptyView()
        // lmkhbPosition is reset to -1 before reloading, as resetAndRefresh also does.
        MainChargeItemViewBinder.lmkhbPosition = -1
        Logger.i(TAG, "loadPageData--onAutoRefresh")
        presenter.loadPageData()
    }

    fun showWithdrawInfo(withdrawMoneyInfo: HomeWithdrawMoneyInfo) {
        stepListener.showWithdraw(withdrawMoneyInfo)
    }

    fun resetLoadFlag() {
        if (loadFailed) {
            loadFailed = false
        }
    }

    @SuppressLint("InflateParams")
    fun onCreate(savedInstanceState: Bundle?) {
        // Registering with EventBus comes first so the @Subscribe handlers receive events from the
        // first load onward; onDestroy must undo it.
        EventBus.getDefault().register(this)
        // Inflated with a null parent, so the view has no parent until whoever uses getRootView
        // places it.
        rootLayout = LayoutInflater.from(activity).inflate(R.layout.new_home_step_view, null) as RelativeLayout
        initView()
        KvStore.getInt("KEY_TO_MAIN_ACTIVITY", 1)
        ClickUtil.allowPlainClick()
        Logger.i("HomeStepView", "loadPageData--onCreate")
        resetAndRefresh()
    }

    fun onDestroy() {
        EventBus.getDefault().unregister(this)
        stopTimeTicker()
        stopHbTicker()
        stopTaskTicker()
    }

    fun onResume() {
    }

    fun checkGuideOnResume() {
        // Mirrors the non-target branch of showRtaTargetDialog: only when getTabIndex returns 1 is
        // the check ended and the position reset to -1.
        if (presenter.getTabIndex() == 1) {
            endRtaCheck()
            presenter.setCurrentPosition(-1)
        }
    }

    private fun resetAndRefresh() {
        MainChargeItemViewBinder.lmkhbPosition = -1
        presenter.loadPageData()
    }

    fun onPause() {
    }

    fun onHidden() {
    }

    override fun onTaskSelected(bean: MainHeaderTaskBean) {
        stepListener.onTaskClick(bean)
    }

    override fun onSignTask(task: HomeSignTask?) {
    }

    override fun onMessage(errMsg: String) {
        Logger.i(TAG, "errMsg = $errMsg")
    }

    override fun onGoldReward(goldBean: GoldBean, msg: String) {
        // The gold amount is passed on as a string.
        stepListener.onGoldCollected("" + goldBean.gold)
    }

    fun onAdClosed() {
    }

    fun onAdLoaded() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // The first touch on the list hides the header's guide hint. Returning false lets the
        // RecyclerView still handle the touch for scrolling.
        if (userInfo?.data?.isShowGuideLmk == true) {
            userInfo?.data?.isShowGuideLmk = false
            adapter?.notifyItemChanged(0)
        }
        return false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        if (event == null) {
            return
        }
        // Position 10000 scrolls the nested_view scroll view to the top; other positions are
        // ignored here.
        if (event.position == 10000) {
            val layoutRoot = rootLayout
            if (layoutRoot != null) {
                val scrollView = layoutRoot.findViewById<NestedScrollView>(R.id.nested_view)
                scrollView?.scrollTo(0, 0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(event: GoldUpdateEvent?) {
        if (event == null) {
            return
        }
        if (dataList.isNotEmpty()) {
            val mainHeader = dataList[0]
            if (mainHeader is NewHomeMainUserInfo) {
                // Gold is read from KvStore under KEY_USER_GOLD, defaulting to "0", and written
                // into the header at index 0 before that row is redrawn. Nothing happens before
                // the first list arrives.
                mainHeader.data?.gold = NumberParser.parseInt(KvStore.getString("KEY_USER_GOLD", "0"))
                adapter?.notifyItemChanged(0)
            }
        }
    }
}
