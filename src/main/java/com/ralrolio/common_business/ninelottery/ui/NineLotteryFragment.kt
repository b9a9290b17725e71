/*
 * Runs a nine-cell lottery screen on top of NineLotteryViewModel. It requests lottery data, draws
 * the grid, the remaining count and the start button, and reacts to a result by showing a gold
 * dialog, a withdrawal dialog, or a gift animation followed by a reward ad. Each result dialog's
 * close callback calls updateAutoLotteryState, which reads the stored auto flag and starts another
 * draw while draws remain. This is how the auto loop keeps going. Observers are registered in
 * createObserver, and the first request is sent in initView. Gold earned is collected in goldTotal
 * and posted over EventBus when the host activity's finish LiveData fires.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentNineLotteryBinding
import com.ralrolio.common_business.ninelottery.dialog.HomeRandomTxDialog
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery.dialog.gold.NineLotteryGoldDialogFragment
import com.ralrolio.common_business.ninelottery.viewmodel.NineLotteryViewModel
import com.garrilix.ad.msdk.presenter.FeedAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.app.PackageSupportChecker
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigLoader
import unnamed.AspectClick
import unnamed.JsonUtil as JsonUtils
import unnamed.KvStore
import unnamed.LotteryGridAdapter
import unnamed.StatusBarUtils
import unnamed.ViewHeightHelper
import unnamed.onViewClick

/**
 * 九宫格抽现金
 */
class NineLotteryFragment
    : WithdrawBaseFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {

    // Replaced by setLotteryList on every lotteryLiveData emission. loadingState only refreshes
    // whichever adapter is current, and does nothing before the first data arrives.
    private var lotteryAdapter: LotteryGridAdapter? = null

    /**
     * 礼包视频类型
     */
    private var videoType = 0
    // In-memory copy of the stored "KEY_AUTO_LOTTERY" flag, refreshed by bindAutoLotteryIcon and
    // updateAutoLotteryState. The selectLayout toggle writes the inverse of this cached value.
    private var autoLottery = false
    // Success flag from the most recent gold dialog close. It decides whether GoldCloseEvent is
    // posted when the activity finishes.
    private var isGetGold = false
    // Running sum of parsed gold amounts for this fragment instance. For example, "50" followed by
    // "abc" leaves it at 50.
    private var goldTotal = 0

    private val TAG = "NineLotteryFragment"
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    // Copied into the withdrawal bean only when startWithdraw is called with txMode 1.
    private var txType: Int = 2

    override fun layoutId(): Int = R.layout.fragment_nine_lottery

    override fun createObserver() {
        super.createObserver()
        // Full refresh: counts, button image, grid and marquee. An auto draw starts here only when
        // showEnterInterFullAd returns false. eventLiveData emitting true is the other path into
        // updateAutoLotteryState.
        mViewModel.lotteryLiveData.observe(this) { data ->
            updateLotteryUi(data)
            setLotteryList(data.list!!)
            val animationList: MutableList<String> = mutableListOf()
            data.lunbo!!.forEach { animation -> animationList.add(animation.text!!) }

            // The marquee row is hidden when lunbo yields no texts, and started only when it has
            // some.
            mDatabind.marqueeLayout.visibility = if (animationList.isNotEmpty()) View.VISIBLE else View.GONE
            if (animationList.isNotEmpty()) {
                mDatabind.marqueeView.startWithList(animationList)
            }
            if (!mViewModel.showEnterInterFullAd(requireActivity())) {
                updateAutoLotteryState()
            }
        }
        // A true value means the draw has stopped and the result held in resultLiveData should be
        // shown.
        mViewModel.stopLiveData.observe(this) { show ->
            onLotteryResultShow(show)
        }
        // Unlike lotteryLiveData, this only updates the counts and the button, and keeps the
        // current grid adapter.
        mViewModel.lotteryUpdateLiveData.observe(this) { data ->
            updateLotteryUi(data)
        }
        mViewModel.loadingState.observe(this) {
            lotteryAdapter?.notifyDataSetChanged()
        }
        mViewModel.eventLiveData.observe(this) { data ->
            if (data == true) {
                updateAutoLotteryState()
            }
        }
        /**
         * 提现成功观察类
         */
        mViewModel.txInfoLive.observe(this) {
            //提现成功
            showWithdrawSuccessDialog("${mViewModel.withdrawInfo?.money}", mViewModel.txInfoBean?.txType!!)
        }
        // 监听每日任务变化
        mViewModel.dailyTaskLiveData.observe(this) { result ->
            if (mActivity.isDestroyed) return@observe  // 先校验activity是否销毁
            // The toast appears only when the task has a nonzero finish count equal to need_num
            // and is_tx is false. For example, finish 3, need 3, is_tx false shows the toast after
            // 500 ms, while finish 0, need 0 shows nothing.
            result ?: return@observe
            result.xjdrwtx?.let { tixianTask ->
                val finish = tixianTask.finish_num
                val need = tixianTask.need_num
                val withdrawed = tixianTask.is_tx
                if (finish > 0 && finish == need && !withdrawed) {
                    mDatabind.root.postDelayed({
                        ToastHelper.show(
                            "恭喜完成提现任务！\n返回每日任务列表可领取提现奖励"
                        )
                    }, 500)
                }
            }
        }
        (activity as BaseReplaceFragmentActivity).finishLiveData().observe(this) { _ ->
            Log.e("666666","抽现金大奖-finish-isGetGold:$isGetGold")
            // GoldCloseEvent carries the accumulated goldTotal, and is posted only if the last
            // gold dialog reported success.
            if (isGetGold) {
                EventBus.getDefault().post(
                    GoldCloseEvent(
                        "抽现金大奖金币弹窗",
                        true,
                        goldTotal
                    )
                )
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        activity?.let { activity ->
            StatusBarUtils.clearStatusBarDarkMode(activity)
            StatusBarUtils.setActivityStatusBarTranslucent(activity)
            mDatabind.flStatusBar.let {
                ViewHeightHelper.setHeight(it, StatusBarUtils.getStatusBarHeight(activity))
            }
        }
        // The reply arrives through the lotteryLiveData observer registered in createObserver.
        mViewModel.requestNineLottery("0", "1")
        loadBottomAd()
        bindAutoLotteryIcon()

        //设置item点击
        mDatabind.lotteryGridView.setOnItemClickListener { _, _, position, _ ->
            Log.e("ralrolio", "点击position:${position}")
            if (!ClickUtil.allowClick700()) return@setOnItemClickListener
            // Only grid position 4 starts a draw. It passes auto = true, so with zero draws left
            // the click does nothing: no ad and no extra times.
            if (!mViewModel.isRunning() && position == 4) {
                startLottery(true)
            }
        }
        //点击抽奖
        mDatabind.startIv.onViewClick {
            if (ClickUtil.allowClick700()) {
                if (!mViewModel.isRunning()) {
                    // startLottery asserts the counts are non-null, so the button only reacts once
                    // lottery data has loaded. It passes auto = false, which allows the ad or
                    // add-times path.
                    if (mViewModel.lotteryLiveData.value != null) {
                        startLottery(false)
                    }
                }
            }
        }

        mDatabind.selectLayout.setOnClickListener @AspectClick {
            // Flips the stored flag based on the cached value, then rereads it through
            // bindAutoLotteryIcon. Switching it on while idle starts a draw at once.
            KvStore.putBoolean("KEY_AUTO_LOTTERY", !isAutoLottery())
            bindAutoLotteryIcon()
            Log.e("666666", "isAutoLottery:$autoLottery")
            Log.e("666666", "isLotteryRunning:${mViewModel.isRunning()}")
            if (autoLottery && !mViewModel.isRunning()) {
                updateAutoLotteryState()
            }
        }
        //返回页面
        mDatabind.backIv.run {
            setOnClickListener @AspectClick {
                // Releases the view model before the activity finishes.
                mViewModel.release()
                activity?.finish()
            }
        }

        (activity as BaseReplaceFragmentActivity).finishLiveData().observe(this) {
            // Runs PackageSupportChecker each time the host's finish LiveData emits.
            PackageSupportChecker.getInstance().check(
                activity,
            )
        }
    }

    private fun updateAutoLotteryState() {
        // The default is true, so an unset flag counts as auto on. A null remaining count is
        // treated as 0, which means no draw.
        autoLottery = KvStore.getBoolean(
            "KEY_AUTO_LOTTERY",
            true
        )
        val residueTimes = mViewModel.lotteryLiveData.value?.cxjdj_num
        if (autoLottery) {
            if ((residueTimes ?: 0) > 0) {
                startLottery(true)
            }
        }
    }

    // Example cases: cxjdj_num 2 requests a result. With 0 and auto, nothing happens. With 0,
    // manual, and lingqu_ad_type 1, reward ad 20081 is shown with that type. With 0, manual, and
    // type 0, requestAddTimes is called.
    private fun startLottery(auto: Boolean) {
        val adType: Int? = mViewModel.lotteryLiveData.value?.lingqu_ad_type
        val resetNum: Int? = mViewModel.lotteryLiveData.value?.cxjdj_num
        if (resetNum!! > 0) {
            mViewModel.requestLotteryResult()
        } else {
            if (!auto) {
                if (adType!! > 0) {
                    mViewModel.showRewardAd(requireActivity(), 20081, adType) {
                    }
                } else {
                    mViewModel.requestAddTimes()
                }
            }
        }
    }

    private fun startWithdraw(
        data: WithdrawInfoData?,
        txMode: Int
    ) {
        mViewModel.setWithdrawInfo(data)
        // Example cases: a money value of "0.5" gives true, "0.1" gives false, and a missing value
        // counts as 0 and gives false.
        mViewModel.needPayTypeSelect = (mViewModel.withdrawInfo?.money?.toFloat() ?: 0f) >= 0.3
        // The WithdrawInfoData is converted to WithdrawInfoBean through a JSON round trip, so
        // fields carry over by matching JSON names.
        var txInfo = JsonUtils.fromJson(JsonUtils.toJson(data), WithdrawInfoBean::class.java)
        if (txMode == 1) {
            txInfo?.txType = txType
        }
        // user_money is set to the same value as money before the request is sent.
        txInfo?.user_money = txInfo?.money
        Log.e("ralrolio", "txInfo:${JsonUtils.toJson(txInfo)}")
        Log.e("ralrolio", "提现参数:${JsonUtils.toJson(txInfo)}")
        mViewModel.requestWithdraw(requireActivity(), txInfo!!, txMode)
    }

    private fun setLotteryList(lotteryList: MutableList<LotteryData>) {
        // A new adapter is built for each list, so the grid always shows the latest data.
        lotteryAdapter = LotteryGridAdapter(context, lotteryList)
        mDatabind.lotteryGridView.adapter = lotteryAdapter
    }

    private fun onGoldDialogDismiss(result: Int, success: Boolean) {
        // Stores the dialog outcome for the finish-time event, then resumes the auto loop.
        isGetGold = success
        Log.e("666666", "OnGoldDismiss:$success")
        updateAutoLotteryState()
    }

    private fun showWithdrawSuccessDialog(money: String, txType: Int) {
        NewTwoWithdrawSuccessDialog.show(
            requireActivity(), money, 0, 4, txType,
        ) {
            updateAutoLotteryState()
        }
    }

    /**
     * 中奖提现
     */
    private fun showWithdrawMoneyDialog(money: String) {
        // Only txAll == 1 withdraws, in mode 1, using tixian_gui_ze from the current result. Any
        // other value simply closes the dialog.
        HomeRandomTxDialog.show(mActivity, money) { txAll ->
            if (txAll == 1) {
                //直接提现
                startWithdraw(mViewModel.resultLiveData.value?.tixian_gui_ze, 1)
            }
        }
    }

    /**
     * 中奖金币
     */
    fun showGoldDialog(gold: String?, did: String) {
        // The gold is added before the click throttle, so it counts even when allowClick700 blocks
        // the dialog.
        goldTotal += gold?.toIntOrNull() ?: 0
        if (ClickUtil.allowClick700()) {
            NineLotteryGoldDialogFragment.newInstance().run {
                setGoldInfo(
                    gold,
                    RefreshHomeEvent.POSITION_NINE_LOTTERY,
                    false,
                    "抽现金大奖金币弹窗",
                    did
                )
                setResultListener { result, success ->
                    onGoldDialogDismiss(result, success)
                }
                show(this@NineLotteryFragment.childFragmentManager, TAG)
            }
        }
    }

    private fun loadBottomAd() {
        if (AppContext.isAdDisabled()) {
            return
        }
        FeedAdPresenter(requireActivity()).run {
            config(1, "抽现金大奖底部")
            show(mDatabind.adContainer, requireActivity())
        }
    }

    /**
     * 播放礼包动画
     */
    private fun playGiftAnimation() {
        // The animation is cancelled, cleared and stripped of listeners first. Otherwise listeners
        // from earlier plays would stay attached and fire again, showing extra reward ads when the
        // animation ends.
        mDatabind.lotteryAnimationView.cancelAnimation()
        mDatabind.lotteryAnimationView.clearAnimation()
        mDatabind.lotteryAnimationView.removeAllAnimatorListeners()
        mDatabind.lotteryAnimationLayout.visibility = View.VISIBLE
        mDatabind.lotteryAnimationView.setImageAssetsFolder("giftlottery")
        mDatabind.lotteryAnimationView.setAnimation("gift_lottery.json")
        mDatabind.lotteryAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                Log.e("ralrolio", "礼包动画结束----")
                // When allowShowLotteryVideo returns false, the animation layout stays visible and
                // no ad is shown.
                if (ClickUtil.allowShowLotteryVideo()) {
                    mDatabind.lotteryAnimationLayout.visibility = View.GONE
                    Log.e("ralrolio", "展示视频----:" + getVideoType())
                    // The ad type comes from videoType, which onLotteryResultShow sets before it
                    // calls this method.
                    mViewModel.showRewardAd(requireActivity(), 20080, getVideoType()) {
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        mDatabind.lotteryAnimationView.playAnimation()
    }

    private fun bindAutoLotteryIcon() {
        autoLottery = KvStore.getBoolean(
            "KEY_AUTO_LOTTERY",
            true
        )
        // The selected or unselected icon follows the flag that was just read.
        mDatabind.chooseAuto.setImageResource(
            if (autoLottery)
                R.mipmap.luck_red_icon_select
            else
                R.mipmap.luck_red_icon_unselect
        )
    }

    private fun onLotteryResultShow(shouldShow: Boolean) {
        // False emissions are ignored. A true emission makes the start button visible again before
        // the result is shown.
        if (shouldShow) {
            mDatabind.startIv.visibility = View.VISIBLE
            // 开始展示接口结果
            when (mViewModel.resultLiveData.value?.type) {
                1 -> {
                    //金币
                    showGoldDialog(
                        mViewModel.resultLiveData.value?.gold.toString(),
                        did = ""
                    )
                }

                2 -> {
                    //提现
                    showWithdrawMoneyDialog(mViewModel.resultLiveData.value?.tixian_gui_ze?.money.toString())
                }

                3, 4 -> {
                    //礼包
                    Log.e("ralrolio", "幸运礼包-后台返回-type:" + mViewModel.resultLiveData.value?.type)
                    // Result type 4 sets videoType to 1, and type 3 sets it to 3.
                    videoType = if (mViewModel.resultLiveData.value?.type == 4) {
                        1
                    } else {
                        3
                    }
                    Log.e("ralrolio", "幸运礼包--videoType:" + videoType)
                    playGiftAnimation()
                }
            }
            // Runs after every true emission, including unmatched types. The reply comes back
            // through dailyTaskLiveData.
            mViewModel.requestFinishDailyTask()
        }
    }

    /**
     * 更新抽奖状态
     */
    private fun updateLotteryUi(data: NineLotteryBean) {
        // Example cases: cxjdj_num 0 with lingqu_ad_type 2 shows a visible "限时+2" label and the ad
        // button image. cxjdj_num 3 hides the label and shows the start image.
        mDatabind.residueTimes.text = "${data.cxjdj_num}"
        mDatabind.addTimesTv.text = "限时+${data.lingqu_ad_type}"
        mDatabind.addTimesTv.visibility = if (data.cxjdj_num!! > 0) View.GONE else View.VISIBLE
        if (data.cxjdj_num!! <= 0) {
            mDatabind.startIv.setImageResource(
                if (data.lingqu_ad_type!! > 0) {
                    R.mipmap.circle_lottery_btn_ad
                } else {
                    R.mipmap.circle_lottery_btn
                }
            )
        } else {
            mDatabind.startIv.setImageResource(
                R.mipmap.icon_nine_lottery_start
            )
        }
    }

    fun isAutoLottery(): Boolean = autoLottery

    fun getVideoType() = videoType

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.release()
        val cddnConfig = AppConfigLoader.currentConfig.ad_cddn_list
        // Only a configured value of exactly 1 enables this; a missing config counts as 0.
        val cddnAllowed = (cddnConfig?.cddn_ad_ccxjdjymfhcdy ?: 0) == 1
        // The companion flag is set once. Later instances see it as already true.
        if (cddnAllowed && !hasShownCddnAd) {
            hasShownCddnAd = true
        }
    }

    companion object {
        /**
         * Held in the companion object, so the value is shared by every instance of this fragment
         * within the process.
         */
        private var hasShownCddnAd = false
    }
}
