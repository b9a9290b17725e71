/*
 * Binds the home page's charge card, one item of a multi-type RecyclerView list, and keeps it in
 * step with charging state, reward data and guide state. Each bind fills the charge tip from
 * HomeStepPresenter.chargeRewardLiveData, rebuilds the app-promotion flipper and places header
 * tasks into four fixed slots by their 1-based position. Attaching the item registers a battery
 * receiver whose callback refreshes the battery view, the tip text and the presenter. The
 * ViewHolder ties its EventBus registration, countdown resume and forever-observers to its
 * countdown view's attach state. A main-thread Handler ticks coin gains while charging, and the
 * companion fields are shared by every binder and holder.
 */
package com.garrilix.walk.home.view.binder

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import cn.iwgang.countdownview.CountdownView

import com.airbnb.lottie.LottieAnimationView
import com.garrilix.common.app.AppKT
import com.garrilix.common.app.ApplicationHolder
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeListCornersEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.JumpAppDataBean
import com.garrilix.common.bean.walk.MainGuideEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.GoldEvent
import com.garrilix.common.event.GuideStateEvent
import com.garrilix.common.event.RandomTaskEvent
import com.garrilix.common.event.SignTaskEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.MarketUtils
import com.garrilix.common.utils.RomUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.TuiAAdTaskWrapper
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemAppFlowBinding
import com.garrilix.walk.databinding.MainChargeItemLayoutBinding
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.presenter.HomeStepPresenter
import com.garrilix.walk.home.view.HomeBatteryView
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.BatteryUtils
import com.garrilix.walk.utils.MoneyFormatUtils
import com.garrilix.walk.utils.NetworkUtils
import com.garrilix.walk.utils.TimeFormatUtils

import kotlin.math.max

import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DensityUtils
import unnamed.ApkDownloader
import unnamed.EventTracker
import unnamed.GlideUtils
import unnamed.GoldCallback
import unnamed.HomeStepCallback
import unnamed.KvStore
import unnamed.Logger
import unnamed.MainThreadHelper
import unnamed.NamedRunnable
import unnamed.UidManager

/**
 * Holds per-binder state (download, one-shot flags) while all view state lives in the ViewHolder;
 * one binder can serve several holders, so its flags are not reset per holder.
 */
class MainChargeItemViewBinder(private val mContext: Context,
                               private val mPresenter: HomeStepPresenter,
                               private val mFlowTopListener: HomeStepCallback
) :
    ItemViewBinder<NewHomeMainUserInfo, MainChargeItemViewBinder.ViewHolder>() {

    /**
     * Shared across all instances: written during bind and read by the holder's guide observer and
     * guide-touch handler.
     */
    companion object {

        // 提现区域在窗口中的位置
        val touchRect = RectF()
        /**
         * True while the guide for the "lmkhb" slot is showing; while set, each bind clears that
         * slot's floating animation again, because bindTaskSlot has just restarted it.
         */
        private var animationPending = false
        /**
         * Zero-based slot index of the first "lmkhb" task, or -1 when there is none; a task at
         * position 3 gives index 2. It is reset to -1 at the start of every bind.
         */
        var lmkhbPosition = -1

    }

    /**
     * Null until the first download starts; clickAppGuide reads it to refuse a new download while
     * one is running.
     */
    private var downloader: ApkDownloader? = null
    /**
     * Makes the "cashicon-show" tracking event fire at most once per binder instance.
     */
    private var tagIconHasShowed = false
    private var liveDataObserver: Observer<Boolean>? = null
    /**
     * Guards the one-time MainGuideEvent posted one second after the first bind of this binder.
     */
    private var firstBind: Boolean = true

    /**
     * A single receiver instance, registered when the item attaches and unregistered when it
     * detaches.
     */
    private val batteryChangingReceiver by lazy { BatteryChangingReceiver() }

    /**
     * Starts a download only when the link is non-empty and the downloader is idle; a busy
     * downloader makes the apply block exit without changing its URL or restarting it.
     */
    private fun startDownload(bean: JumpAppDataBean?){

        if (TextUtils.isEmpty(bean?.down_link)){
            ToastHelper.show("下载链接为空！")
            return
        }

        downloader = ApkDownloader.getInstance(mContext)
        downloader?.apply {
            if (isDownloading()){
                return@apply
            }
            setFileName("${ApplicationHolder.application.getString(R.string.app_name)}.apk")
            setUrl(bean?.down_link)
            setShowNotification(false)
            setDescription(bean?.desc)
            setIconRes(R.mipmap.ic_launcher)
            start()
        }
    }

    /**
     * Switches between two gold-button Lotties. clickGetGoldTv2 plays while the presenter reports
     * reward gold; otherwise clickGetGoldLottie shows only when remain_reward_gold is above 0. The
     * finger hint is handled last, and only when the cash-red guide is not visible.
     */
    private fun updateGoldButtons(holder: ViewHolder, userInfoBean: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean) {
        if (HomeStepPresenter.hasRewardGold()) {
            // Visibility and play calls on clickGetGoldTv2 are posted to the layout's queue, so
            // they run after the current bind pass.
            holder.clickGetGoldLay.post {
                holder.mViewBinder.clickGetGoldTv2.visible()
                holder.mViewBinder.clickGetGoldTv2.playAnimation()
            }
            holder.clickGetGoldLottie.invisible()
        } else {
            holder.clickGetGoldLay.post {
                holder.mViewBinder.clickGetGoldTv2.pauseAnimation()
                holder.mViewBinder.clickGetGoldTv2.invisible()
            }
            val chargeReward = HomeStepPresenter.chargeRewardLiveData.value
            val remainGold = chargeReward?.remain_reward_gold ?: 0
            // With no reward data yet, the remaining gold counts as 0, so the button stays
            // invisible.
            holder.clickGetGoldLottie.visibility = if (remainGold <= 0) View.INVISIBLE else View.VISIBLE
        }
        // While the cash-red guide Lottie is visible, the finger hint is left in whatever state it
        // already had, so the two guides never play together.
        if (holder.clickCashRedLav.visibility != View.VISIBLE) {
            if (HomeStepPresenter.hasRewardGold()) {
                holder.shouZhiLottie.visible()
                holder.clickGetGoldLay.post {
                    holder.shouZhiLottie.playAnimation()
                }
            } else {
                holder.shouZhiLottie.invisible()
                holder.shouZhiLottie.pauseAnimation()
            }
        }
    }

    /**
     * Tolerates a null view so callers can pass optional slot views directly.
     */
    private fun clearViewAnimation(view:View?){
        view ?: return
        view.clearAnimation()
    }

    /**
     * Three outcomes, in order: if the app is installed, its flipper page is removed and the app
     * launched. Else, if the device's ROM vendor has its online flag set, the store page opens.
     * Otherwise a download is offered after a destroyed-activity, busy-download and network check.
     */
    private fun clickAppGuide(holder: ViewHolder, view: View, jumpAppData: JumpAppDataBean?) {

        // Missing fields become "" and app id 0, so the checks below never see null.
        val packageName = jumpAppData?.pkg_name ?: ""
        val downLink = jumpAppData?.down_link ?: ""
        val appId: Int? = jumpAppData?.yd_app_id

        when {
            AppUtils.isAppInstalled(packageName) -> {
                // The installed app's page leaves the rotation until the next bind rebuilds all
                // pages.
                holder.appFlipper.removeView(view)
                AppUtils.launchApp(packageName, appId ?: 0)
            }
            // Each vendor check is paired with its own flag, since && binds tighter than ||; a
            // vendor whose flag is false falls through to the download branch.
            RomUtils.isXiaomi() && jumpAppData?.online_xiaomi == true
                    || RomUtils.isHuawei() && jumpAppData?.online_huawei == true
                    || RomUtils.isOppo() && jumpAppData?.online_oppo == true
                    || RomUtils.isVivo() && jumpAppData?.online_vivo == true -> {
                MarketUtils.openMarket(mContext, packageName, downLink)
            }

            else -> {
                // A non-Activity context passes this check; only a destroyed Activity stops the
                // dialog.
                if ((mContext as? Activity)?.isDestroyed == true) return
                // Only one download at a time; a second tap while the first runs just shows a
                // toast.
                if (downloader?.isDownloading() == true){
                    ToastHelper.show("请等待上个下载完成")
                    return
                }
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    ToastHelper.show("当前网络不可用")
                    return
                }
                //下载前确认提示框
                DialogUtils.showConfirmDialog(mContext, "确定下载该app?", confirmListener = {
                    startDownload(jumpAppData)
                })
            }
        }
    }

    /**
     * Stores the task in its slot and sets text, images and the enabled state by type, then starts
     * the slot's floating animation. A times value above 1 means the slot is cooling down: it is
     * disabled and its title shows the formatted time, so times = 90 becomes formatTime(90000).
     * Otherwise the slot is enabled and shows the task name.
     */
    private fun bindTaskSlot(holder: ViewHolder, taskSlot: TaskSlot, task: MainHeaderTaskBean) {
        // If the slot held a "zfbhd" ad task and is now given a different object (checked by
        // identity, not content), the old ad is detached before the new bind; the "zfbhd" branch
        // then attaches again.
        val isInterAd = taskSlot.task?.type == "zfbhd"
        if (isInterAd && taskSlot.task !== task) {
            holder.adTaskWrapper.detachAd()
        }
        taskSlot.task = task
        // A times value of exactly 1 still counts as ready, the same as 0.
        if (task.times > 1) {
            taskSlot.enabledState = false
            taskSlot.titleView.text = TimeFormatUtils.formatTime(task.times * 1000)
        } else {
            taskSlot.enabledState = true
            taskSlot.titleView.text = task.name
        }
        val contentLay = taskSlot.contentView.layoutParams
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT; it undoes the 100dp width a recycled slot may
        // keep from an earlier "zfbhd" task.
        contentLay.width = -2
        taskSlot.contentView.layoutParams = contentLay

        taskSlot.rootView.visible()
        taskSlot.titleView.visible()
        // The tag starts hidden; only "random", "signed" and "lmkhb" show it again.
        taskSlot.tagView.invisible()

        val taskType = task.type

        when (taskType) {
            "random" -> {
                taskSlot.tagView.visible()
                taskSlot.tagView.setBackgroundResource(R.mipmap.home_pic_xjttl_tag)
                taskSlot.contentView.setImageResource(R.mipmap.home_pic_xjttl)
            }
            "signed" -> {
                taskSlot.tagView.visible()
                taskSlot.tagView.setBackgroundResource(R.mipmap.home_pic_qdlxj_tag)
                taskSlot.contentView.setImageResource(R.mipmap.home_pic_qdlxj)
            }
            "zfblxj" -> {
                taskSlot.contentView.setImageResource(R.mipmap.home_pic_zfb_hb)
            }
            "baiyuan" -> {
                taskSlot.contentView.setImageResource(R.mipmap.home_pic_byhb)
            }
            "lmkhb" -> {
                taskSlot.tagView.visible()
                taskSlot.tagView.setBackgroundResource(R.mipmap.ic_xuanfuhongbao_tag)
                taskSlot.contentView.setImageResource(R.mipmap.ic_xuanfuhongbao_bg)
            }
            "zfbhd" -> {
                // The ad slot gets a fixed 100dp width and no title; the wrapper draws the ad into
                // the content view.
                val params = taskSlot.contentView.layoutParams
                params.width = DensityUtils.dpToPx(100F)
                taskSlot.contentView.layoutParams = params
                holder.adTaskWrapper.attachAd(taskSlot.contentView,task, 1)
                taskSlot.titleView.gone()
            }
            else -> {
                taskSlot.contentView.setImageResource(R.mipmap.ic_xuanfujinbi_bg)
            }
        }

        playFlowAnimation(holder,taskSlot.rootView)
    }

    /**
     * Sets the charge tip and schedules the next coin tick. The daily cap counts as reached when
     * the accumulated reward_gold exceeds remain_reward_gold, or remain_reward_gold is 0 or less;
     * the grey icon then shows with the limit text. Example: reward 30, remain 100 and gold true
     * give charge_coin_text with "+30". When gold is false and reward is 0, the plain no-coin text
     * is used instead.
     */
    private fun updateChargeText(holder: ViewHolder,gold:Boolean) {
        val remainRewardGold = HomeStepPresenter.chargeRewardLiveData.value
        if (remainRewardGold != null) {
            val dailyCoinsFull =
                remainRewardGold.reward_gold > remainRewardGold.remain_reward_gold || remainRewardGold.remain_reward_gold <= 0
            val str = if (!dailyCoinsFull) {
                holder.disableGoldIcon.gone()
                if (gold) {
                    Html.fromHtml(mContext.getString(R.string.charge_coin_text, "+${remainRewardGold.reward_gold}"))
                } else {
                    if (remainRewardGold.reward_gold <= 0) {
                        mContext.getString(R.string.charge_no_coin_not_withdraw_text)
                    } else {
                        Html.fromHtml(mContext.getString(R.string.charge_no_coin_text, "+${remainRewardGold.reward_gold}"))
                    }
                }
            } else {
                holder.disableGoldIcon.visible()
                mContext.getString(R.string.charge_coin_reach_limit_text)
            }
            holder.mViewBinder.chargeTipsTv.text = str

            // True while reward_gold is still below remain_reward_gold, that is while there is
            // room to add more; ticks run only while charging and in that state.
            val currentCoinsFull = remainRewardGold.reward_gold < remainRewardGold.remain_reward_gold
            if (BatteryUtils.isCharging(mContext) && currentCoinsFull) {
                // At most one tick is queued; the delay is every_reward_time minus 1 seconds,
                // floored at 0, so 60 gives 59000 ms and 0 fires at once.
                if (!holder.weakHandler.hasMessages(holder.handlerWhat)) {
                    holder.mViewBinder.chargeGoldAnimationTv.invisible()
                    holder.weakHandler.sendMessageDelayed(
                        holder.weakHandler.obtainMessage(holder.handlerWhat),
                        max(remainRewardGold.every_reward_time - 1, 0) * 1000L
                    )
                }
            } else {
                // Not charging or no room left: any queued tick is dropped and the floating "+n"
                // hidden.
                holder.weakHandler.removeMessages(holder.handlerWhat)
                holder.mViewBinder.chargeGoldAnimationTv.invisible()
            }
        } else {
            // No reward data yet: the tip is blank and no tick is scheduled.
            holder.mViewBinder.chargeTipsTv.text = ""
            holder.mViewBinder.chargeGoldAnimationTv.invisible()
        }
    }

    /**
     * Gives each visible task slot an endless 15px down-and-back bob that repeats every 500 ms.
     * One Animation object is created lazily per holder and shared by all its slots. It restarts a
     * view only when that view is not already running this exact animation, so rebinds don't reset
     * a bob in progress.
     */
    private fun playFlowAnimation(holder:ViewHolder?,targetView: View?) {
        targetView ?: return
        holder ?: return
        val taskAnimation: Animation = holder.taskAnimation ?: TranslateAnimation(0f, 0f, 0f, 15f).apply {
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
            holder.taskAnimation = this@apply
        }

        if (targetView.animation != taskAnimation
            || !targetView.animation.hasStarted()
            || targetView.animation.hasEnded()
        ) {
            clearViewAnimation(targetView)
            targetView.startAnimation(taskAnimation)
        }
    }

    /**
     * Inflates with attachToRoot false, as RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        Logger.d("MainFlowTopItemViewBinder","onCreateViewHolder  ")
        val view = inflater.inflate(R.layout.main_charge_item_layout,parent,false)
        val viewHolder = ViewHolder(view, mContext)
        return viewHolder
    }

    /**
     * Undoes onViewAttachedToWindow: the battery receiver is unregistered so it cannot update a
     * detached holder.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        liveDataObserver?.let {
            AppKT.getViewModel().chargingLiveData.removeObserver(it)
            liveDataObserver = null
        }
        batteryChangingReceiver.unregister(mContext)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        userInfo: NewHomeMainUserInfo
    ) {
        Logger.d("MainFlowTopItemViewBinder","onBindViewHolder  ")
        // Data-less items return early and leave the holder showing its previous content.
        val it = userInfo.data ?: return
        userInfo.isCache
        // An unknown charging state is treated as not charging.
        val charging = AppKT.getViewModel().chargingLiveData.value
        updateChargeText(holder, charging ?: false)
        holder.batteryView.updateBatteryState()

        // The feedback link is shown only when kf_url is non-empty, and the feedback click reads
        // that URL.
        holder.feedbackTv.visibility = if (TextUtils.isEmpty(it.kf_url)) View.GONE else View.VISIBLE
        holder.uidTv.text = UidManager.getInstance().getUid()

        // Click handling in the holder reads the listener and data stored here, so they must be
        // set before any tap.
        holder.flowTopListener = mFlowTopListener
        holder.userInfo = userInfo
        // The countdown restarts only for a new data object; a rebind of the same object keeps the
        // running countdown.
        holder.startSqhbCountdown(userInfo)
        // Posted so withdrawLay has a size; the touch rect is computed only once, on the first
        // bind where that layout has been measured.
        holder.itemView.post {
            holder.updateTouchRect()
        }
        val jumpAppData: List<JumpAppDataBean>? = it.jump_app_data
        val layoutInflater = mContext.layoutInflater
        // Flipping stops before the pages are rebuilt; it restarts below only when there are at
        // least two pages.
        holder.appFlipper.stopFlipping()

        // All pages are rebuilt on every bind, one page per promoted app.
        if (jumpAppData != null && jumpAppData.size > 0 && layoutInflater != null){
            holder.appFlipper.removeAllViews()

            for (jumpAppInfo in jumpAppData) {
                val itemAppFlowBinding: ItemAppFlowBinding = ItemAppFlowBinding.inflate(layoutInflater)

                // An empty logo URL falls back to a drawable resource id, so the value is typed
                // Comparable to hold either a String or an Int.
                val logo: Comparable<*> = jumpAppInfo.logo.takeUnless { logoUrl -> TextUtils.isEmpty(logoUrl) }
                    ?: R.drawable.bg_pic_default
                val btnText: String? = if (TextUtils.isEmpty(jumpAppInfo.btn_text)) "去下载" else jumpAppInfo.btn_text
                val desc: String? = if (TextUtils.isEmpty(jumpAppInfo.desc)) "暂无描述" else jumpAppInfo.desc
                GlideUtils.loadRoundedCorners(ApplicationHolder.application, logo, itemAppFlowBinding.ivLogo, 5f)
                itemAppFlowBinding.tvDesc.text = desc
                itemAppFlowBinding.tvDownload.text = btnText
                itemAppFlowBinding.tvDownload.clickNoRepeat {
                    clickAppGuide(holder, itemAppFlowBinding.root, jumpAppInfo)
                }
                holder.appFlipper.addView(itemAppFlowBinding.root)
            }

            // The interval is given in seconds and stored in ms; a missing value gives 6 s, that
            // is 6000 ms.
            holder.appFlipper.flipInterval = (userInfo.data?.app_lunbo_time ?: 6) * 1000
            holder.mainLayout.visible()
            if (holder.appFlipper.childCount > 1) {
                holder.appFlipper.startFlipping()
            } else {
                holder.appFlipper.stopFlipping()
            }

        }else{
            holder.mainLayout.gone()
        }
        // Tells subscribers whether the app list is missing or empty, and is posted on every bind.
        EventBus.getDefault().post(HomeListCornersEvent(jumpAppData == null || jumpAppData.size <= 0))

        // gold starts at Int.MIN_VALUE, so the first bind always sets the text; later binds only
        // rewrite it when the value changed.
        if (holder.gold != it.gold) {
            holder.userGoldTv.text = "" + it.gold
        }
        holder.gold = it.gold
        // Recomputed from scratch below, so a removed "lmkhb" task doesn't leave a stale index.
        lmkhbPosition = -1
        // All slots are hidden first, so slots with no task in the data stay gone. Positions are
        // 1-based; out-of-range values such as 0 or 5 are skipped by getOrNull. A later task with
        // the same position overwrites the earlier one in that slot.
        val taskBeans: List<MainHeaderTaskBean> = userInfo.taskBeanList ?: emptyList()
        //先清空全部item view
        holder.taskItems.forEach { item ->
            item.rootView.gone()
        }
        //根据返回data的position填充
        for (taskBean in taskBeans) {
            val taskSlot = holder.taskItems.getOrNull(taskBean.position - 1)
            if (taskSlot != null) {
                bindTaskSlot(holder, taskSlot, taskBean)
                // Only the first "lmkhb" found is recorded, even if a later task at the same
                // position then replaces it.
                if (taskBean.type == "lmkhb" && lmkhbPosition == -1) {
                    lmkhbPosition = taskBean.position - 1
                }
            }
        }

        // Scans the task last stored in each of the four slots, which includes slots hidden in
        // this bind that keep their previous task.
        val hasExist = holder.taskItems.any {
            it.task?.type == "zfblxj"
        }
        if (hasExist && !tagIconHasShowed) {
            tagIconHasShowed = true
            EventTracker.getInstance().onEvent(ApplicationHolder.application, "cashicon-show")
        }
        holder.updateSportRedState(it.yundong_red_time <= 1)

        updateGoldButtons(holder, it)

        val lmkTask = holder.taskItems.getOrNull(0)
        // The guide Lottie is shown only when slot 0 holds an "lmkhb" task, the guide flag is set
        // and the slot is visible after binding.
        val isLmk = lmkTask != null && it.isShowGuideLmk && lmkTask.task?.type == "lmkhb" && lmkTask.rootView.visibility == View.VISIBLE
        if (isLmk) {
            // Shown after the slot's layout pass, so the guide appears together with the visible
            // slot.
            lmkTask?.rootView?.post {
                holder.clickCashRedLav.visibility = View.VISIBLE
                holder.redTipsTv.visibility = View.VISIBLE
                holder.clickCashRedLav.playAnimation()
            }
        }else{
            holder.clickCashRedLav.pauseAnimation()
            holder.clickCashRedLav.visibility = View.INVISIBLE
            holder.redTipsTv.visibility = View.INVISIBLE
        }
        // Stored only when the formatted amount is non-empty, so an empty result keeps the last
        // saved value.
        val signHot = MoneyFormatUtils.format(it.sign_hot)
        if (!TextUtils.isEmpty(signHot)) {
            KvStore.putString("KEY_SIGN_RMB_COUNT", signHot)
        }
        // One-time per binder: the guide flow is triggered one second after the first bind that
        // reaches this point.
        if (firstBind){
            firstBind = false

            holder.itemView.postDelayed(
               {
                   EventBus.getDefault().post(MainGuideEvent(0,"首页数据初始化"))
               },1000L
            )
        }

        // Keeps the "lmkhb" slot still while its guide shows, undoing the restart done by
        // bindTaskSlot above.
        if (animationPending) {
            val targetView = holder.taskItems.getOrNull(lmkhbPosition)?.rootView
            targetView?.clearAnimation()
        }
    }

    /**
     * Registers the battery receiver and routes its charging callback through a fresh observer
     * that captures this holder. The observer refreshes the battery view and tip, asks the
     * presenter to reload rewards and then change status. Each attach replaces the callback, so
     * only the last attached holder is updated.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        batteryChangingReceiver.register(mContext)
        val observer = Observer<Boolean> {
            holder.batteryView.updateBatteryState()
            updateChargeText(holder, it)
            mPresenter.reloadRewards()
            // The charging reward's clock follows the charger (Charge/reward with the charging state).
            mPresenter.changeStatus()
        }
        batteryChangingReceiver.changeCallback = { charging ->
            observer.onChanged(charging)
        }
    }

    /**
     * One of the four fixed header positions. enabledState is false while the bound task is
     * cooling down, and task is the bean bound last, which is kept even when the slot is hidden.
     */
    class TaskSlot(
        val rootView: ViewGroup,
        val contentView: ImageView,
        val titleView: TextView,
        val tagView: ImageView
    ) {
        var enabledState: Boolean = true
        var task: MainHeaderTaskBean? = null
    }

    /**
     * Owns the card's views, click dispatch, coin-tick handler and lucky-packet countdown. Its
     * EventBus registration and guide observers follow the attach state of countDownView, which is
     * wired in init.
     */
    class ViewHolder(itemView: View, private val mContext: Context): RecyclerView.ViewHolder(itemView), View.OnClickListener, GoldCallback,View.OnAttachStateChangeListener  {

        val mViewBinder: MainChargeItemLayoutBinding = MainChargeItemLayoutBinding.bind(itemView)

        /**
         * True once the countdown has ended or started at 0; a tap then posts the claim event.
         */
        private var sqhbReady: Boolean = false
        var flowTopListener: HomeStepCallback? = null
        var userInfo: NewHomeMainUserInfo? = null
        var taskAnimation: Animation? = null
        /**
         * True when the day's "sqjl" packets are used up; it takes priority over sqhbReady on tap.
         */
        private var sqhbFinished: Boolean = false
        private var signTask: HomeSignTask? = null

        //倒计时
        private var countDownTime: Long = 0

        /**
         * Sentinel so the first bind always writes the gold text.
         */
        var gold: Int = Int.MIN_VALUE
        /**
         * Message id of the coin tick; onBindViewHolder's checks and removals use it to find the
         * pending tick.
         */
        val handlerWhat = 100012

        // 充电时定时播放金币增加动画
        val weakHandler = Handler(Looper.getMainLooper()) { message ->
            if (message.what == handlerWhat) {
                mViewBinder.chargeGoldAnimationTv.post {
                    val liveData = HomeStepPresenter.chargeRewardLiveData
                    if (liveData.value == null) return@post
                    val animation = mViewBinder.chargeGoldAnimationTv.animation
                    if (animation == null || !animation.hasStarted() || animation.hasEnded()) {
                        mViewBinder.chargeGoldAnimationTv.run {
                            visible()
                            val lastGold = liveData.value?.reward_gold ?: 0
                            liveData.value?.reward_gold =
                                (liveData.value?.reward_gold ?: 0) + (liveData.value?.every_reward_gold ?: 0)
                            if ((liveData.value?.reward_gold ?: 0) > (liveData.value?.remain_reward_gold ?: 0)) {
                                liveData.value?.reward_gold = liveData.value?.remain_reward_gold ?: 0
                            }
                            text = "+" + max((liveData.value?.reward_gold ?: 0) - lastGold, 1)
                            showGoldAnimation(this) {
                                invisible()
                                HomeStepPresenter.chargeRewardLiveData.value = liveData.value
                            }
                        }
                    }
                }
                true
            } else {
                false
            }
        }
        /**
         * One ad wrapper per holder, used by whichever slot holds the "zfbhd" task.
         */
        val adTaskWrapper = TuiAAdTaskWrapper(mContext)
        /**
         * Index order is left-top, right-top, left-bottom, right-bottom; a task's position p maps
         * to index p - 1.
         */
        val taskItems = mutableListOf(
            TaskSlot(mViewBinder.taskLayLeftTop, mViewBinder.taskGoldLeftTop,
                mViewBinder.taskNameLeftTop,mViewBinder.taskGoldLeftTopTag),
            TaskSlot(mViewBinder.taskLayRightTop, mViewBinder.taskGoldRightTop,
                mViewBinder.taskNameRightTop,mViewBinder.taskGoldRightTopTag),
            TaskSlot(mViewBinder.taskLayLeftBottom, mViewBinder.taskGoldLeftBottom,
                mViewBinder.taskNameLeftBottom,mViewBinder.taskGoldLeftBottomTag),
            TaskSlot(mViewBinder.taskLayRightBottom, mViewBinder.taskGoldRightBottom,
                mViewBinder.taskNameRightBottom,mViewBinder.taskGoldRightBottomTag)
        )

        val batteryView: HomeBatteryView = mViewBinder.batteryView
        val uidTv: TextView = mViewBinder.uidTv
        val redTipsTv: TextView = mViewBinder.clickCashRedTipsTv
        val clickCashRedLav: LottieAnimationView = mViewBinder.clickCashRedLav
        private val countDownLay: RelativeLayout = mViewBinder.countDownLay1
        private val countDownView: CountdownView = mViewBinder.countDownView1
        private val countDownTips: TextView = mViewBinder.countDownTips1
        private val withdrawTv: TextView = mViewBinder.withdrawTv
        val userGoldTv: TextView = mViewBinder.userGoldTv
        val clickGetGoldLay: View = mViewBinder.clickGetGoldLay
        val shouZhiLottie: LottieAnimationView = mViewBinder.clickGetGoldShouZhiTv
        val clickGetGoldLottie: LottieAnimationView = mViewBinder.clickGetGoldTv
        private val chbImg: ImageView = mViewBinder.chbImg
        private val qdImg: ImageView = mViewBinder.qdImg
        private val chargeImg: ImageView = mViewBinder.chargeImg
        private val helpView: View = mViewBinder.helpTv
        private val stepBtn: View = mViewBinder.stepClickGetGoldBtn
        val feedbackTv: TextView = mViewBinder.feedbackTv
        val appFlipper: ViewFlipper = mViewBinder.vfAppFlow
        val mainLayout: ConstraintLayout = mViewBinder.clMain
        private val withdrawLay: LinearLayout = mViewBinder.withdrawLay
        val disableGoldIcon: ImageView = mViewBinder.ivDisableChargeGetGold

        init {
            taskItems.forEach {
                // All four slot roots share this listener; onClick tells them apart by view id.
                it.rootView.setOnClickListener(this)
            }

            stepBtn.setOnClickListener(this)
            chbImg.setOnClickListener(this)
            qdImg.setOnClickListener(this)
            chargeImg.setOnClickListener(this)
            withdrawTv.setOnClickListener(this)
            countDownLay.setOnClickListener(this)
            helpView.setOnClickListener(this)
            feedbackTv.setOnClickListener(this)
            // Ties EventBus registration, countdown resume and guide observers to this view's
            // attach state.
            countDownView.addOnAttachStateChangeListener(this)
            // Each second the remaining time is written back into the bound data as whole seconds,
            // so 65400 ms becomes 65.
            countDownView.setOnCountdownIntervalListener(1000L) { _, remainTime ->
                userInfo?.data?.sqhb_residuetime = remainTime.toInt() / 1000
                Logger.d("MainFlowTopItemViewBinder",
                    "mLuckCountDownView onInterval  SqhbResiduetime = $remainTime")
            }
            countDownView.setOnCountdownEndListener { cv ->
                if (cv == null) return@setOnCountdownEndListener
                Logger.d("MainFlowTopItemViewBinder", "mLuckCountDownView end RemainTime = ${cv.remainTime}")
                showSqhbReady()
            }
            // Each time the battery wave animator is replaced, the coin Lottie plays while
            // reward_gold is below remain_reward_gold and is cancelled otherwise.
            batteryView.setWaveAnimatorReplaceListener {
                val chargeReward = HomeStepPresenter.chargeRewardLiveData.value
                if (chargeReward != null && chargeReward.reward_gold < chargeReward.remain_reward_gold) {
                    startGoldAnimation()
                } else {
                    mViewBinder.chargeGoldLottie.cancelAnimation()
                }
            }
        }

        /**
         * Follows whether the "lmkhb" guide is showing. While it is, the slot's animation is
         * cleared and animationPending set; when it hides, the slot is made visible and its bob
         * restarted. With lmkhbPosition at -1, getOrNull returns null and nothing happens.
         */
        private val chargeObserver = Observer<Boolean?> { b ->
            if (b == null) return@Observer
            val taskSlot = taskItems.getOrNull(lmkhbPosition)
            val group = taskSlot?.rootView
            if (group != null) {
                if (b == true) {
                    animationPending = true
                    group.clearAnimation()
                } else {
                    animationPending = false
                    group.visibility = View.VISIBLE
                    group.clearAnimation()
                    group.startAnimation(taskAnimation)
                }
            }
        }

        /**
         * Posts GuideStateEvent(true) only when the withdraw guide reports false; null and true
         * are ignored.
         */
        private val guideObserver = Observer<Boolean?> { b ->
            if (b == false) {
                EventBus.getDefault().post(GuideStateEvent(true))
            }
        }

        /**
         * Old listeners are removed first so repeated calls don't stack hide actions; the Lottie
         * hides after it ends or is cancelled, and playback is posted after it is made visible.
         */
        private fun startGoldAnimation() {
            val it = mViewBinder.chargeGoldLottie
            it.removeAllAnimatorListeners()
            it.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    it.post {
                        it.pauseAnimation()
                        it.invisible()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    it.post {
                        it.pauseAnimation()
                        it.invisible()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            it.visible()
            it.post {
                it.playAnimation()
            }
        }

        /**
         * Dispatches taps by view id; every branch either opens a screen, posts an EventBus event
         * or calls the listener, and most record a tracking event.
         */
        override fun onClick(v: View) {
            val context = itemView.context
            if (context == null) return
            val id = v.id
            val isLaylast = id == R.id.task_lay_right_top ||
                    id == R.id.task_lay_right_bottom ||
                    id == R.id.task_lay_left_bottom ||
                    id == R.id.task_lay_left_top
            if (id == R.id.withdrawTv) {
                //提现
                val intent = Intent(context, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 10)
                context.startActivity(intent)
                EventTracker.getInstance().onEvent(ApplicationHolder.application,"23_cdyb_mdsj")
            } else if (isLaylast) {
                // The shared click throttle applies only to the four task slots.
                if (!ClickUtil.allowDispatchClick()) {
                    return
                }
                val currentItem: TaskSlot = taskItems.firstOrNull {
                    it.rootView.id == id
                } ?: return
                val bean = currentItem.task ?: return
                // A slot disabled by its cooldown only shows a toast; nothing is posted.
                if (!currentItem.enabledState) {
                    ToastUtils.show("红包冷却中，请稍后再来!")
                    return
                }
                val type = bean.type
                if (type == "random") {
                    //现金天天领
                    val remainNum = bean.remain_num
                    // At the daily limit only a toast shows, but the tracking event below still
                    // fires.
                    if (remainNum <= 0) {
                        ToastHelper.show("今日领取已达上限，明日再来吧！")
                    } else {
                        EventBus.getDefault().post(RandomTaskEvent(bean))
                    }
                    EventTracker.getInstance().onEvent(ApplicationHolder.application,"28_cdyb_mdsj")
                } else if (type == "signed") {
                    EventBus.getDefault().post(SignTaskEvent(true, false))
                    EventTracker.getInstance().onEvent(ApplicationHolder.application,"27_cdyb_mdsj")
                } else if (type == "zfblxj") {
                    // Tracked before the limit check, so refused taps are counted too.
                    EventTracker.getInstance().onEventWithValue(ApplicationHolder.application,
                        "cashicon-click",
                        "cashicon-click-count(点击次数)")
                    val remainNum = bean.remain_num
                    if (remainNum <= 0) {
                        ToastUtils.show("今日领取已达上限，请明日再来~")
                        return
                    }
                    flowTopListener?.onTaskSelected(bean)
                } else if (type == "baiyuan") {
                    val intent = Intent(mContext, CashRedEnvelopeActivity::class.java)
                    mContext.startActivity(intent)
                    EventTracker.getInstance().onEvent(ApplicationHolder.application,"30_cdyb_mdsj")
                } else if (type == "gold") {
                    EventBus.getDefault().post(YunDongEvent("" + bean.task_id, false, YunDongEvent.POSITION_RED))
                    EventTracker.getInstance().onEvent(ApplicationHolder.application,"25_cdyb_mdsj")
                } else if (type == "sqjl") {
                    val yundongEvent = YunDongEvent("" + bean.task_id, true, YunDongEvent.POSITION_SHOU_QI)
                    yundongEvent.setBean(bean)
                    EventBus.getDefault().post(yundongEvent)
                    EventTracker.getInstance().onEvent(ApplicationHolder.application,"29_cdyb_mdsj")
                } else if (type == "lmkhb") {
                    EventBus.getDefault().post(YunDongEvent("" + bean.task_id, false, YunDongEvent.POSITION_MONEY_RED))
                    EventTracker.getInstance().onEvent(ApplicationHolder.application,"homepg_flowhbicon_click")
                }
            } else if (id == R.id.count_down_lay_1) {
                // Finished takes priority over ready, so a finished day never posts the claim
                // event.
                if (sqhbFinished) {
                    ToastUtils.show("今日手气红包领取完毕，请明天再来")
                    return
                }
                if (sqhbReady) {
                    EventBus.getDefault().post(GoldEvent(true, "limitSqhb", AdPositionConstants.SOURCE_HOME, ""))
                } else {
                    ToastUtils.show("手气红包冷却中，请稍后再来")
                }
            } else if (id == R.id.chb_img) {
                val intent = Intent(context, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3)
                context.startActivity(intent)
            } else if (id == R.id.qd_img) {
                flowTopListener?.onSignTask(signTask)
            } else if (id == R.id.charge_img) {
                val intent = Intent(context, InnerSplashActivity::class.java)
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 4)
                context.startActivity(intent)
            } else if (id == R.id.stepClickGetGoldBtn) {
                // 充电领金币
                val chargeBean = HomeStepPresenter.chargeRewardLiveData.value
                // Missing reward data counts as 0 remaining, so the tap only shows the limit
                // toast.
                val remainRewardGold = chargeBean?.remain_reward_gold ?: 0
                if (remainRewardGold <= 0) {
                    ToastHelper.show("太厉害了，您充电赚金币已达到上限，今日后续充电不再下发奖励，次日恢复，请明日继续！",false)
                } else {
                    EventBus.getDefault().post(EventTaskClick("power_reward_btn"))
                }
                // The tracking id depends on whether reward gold is currently waiting.
                if (HomeStepPresenter.hasRewardGold()) {
                    EventTracker.getInstance().onEvent(ApplicationHolder.application,"33_cdyb_mdsj")
                } else {
                    EventTracker.getInstance().onEvent(ApplicationHolder.application,"31_cdyb_mdsj")
                }
            } else if (id == R.id.helpTv) {

                // An empty URL opens no page, but the tap is still tracked.
                val url = userInfo?.data?.rhzq_url ?: ""
                if (!TextUtils.isEmpty(url)) {
                    val intent = Intent(context, WebViewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("Url", url)
                    bundle.putString("Task", "H5")
                    bundle.putString("Title", "如何赚钱")
                    bundle.putBoolean("isShowClose", false)
                    bundle.putBoolean("isShow", false)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                EventTracker.getInstance().onEvent(ApplicationHolder.application,"24_cdyb_mdsj")
            } else if (id == R.id.feedback_tv) {
                val intent = Intent(context, WebViewActivity::class.java)
                val bundle = Bundle()
                // This button is only visible when kf_url is non-empty, as set in
                // onBindViewHolder.
                bundle.putString("Url", userInfo!!.data.kf_url)
                bundle.putString("Task", "H5")
                bundle.putString("Title", "意见反馈")
                bundle.putBoolean("isShowClose", true)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }

        /**
         * Replays a guide's tap on the matching view: 1 the step button, 2 withdraw, 3 the "lmkhb"
         * slot. With lmkhbPosition at -1, position 3 does nothing. Events arrive only while the
         * holder is registered, that is while countDownView is attached.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onGuideTouchEvent(event: GuideTouchEvent) {
            when (event.position) {
                1 -> stepBtn.performClick()
                2 -> withdrawTv.performClick()
                3 -> taskItems.getOrNull(lmkhbPosition)?.rootView?.performClick()
            }
        }

        /**
         * Undoes onViewAttachedToWindow: unregisters from EventBus, saves the remaining countdown
         * and removes the forever-observers so they don't outlive the view.
         * removeCallbacksAndMessages(null) also drops any queued coin tick.
         */
        override fun onViewDetachedFromWindow(v: View) {
            if (EventBus.getDefault().isRegistered(this@ViewHolder)) {
                EventBus.getDefault().unregister(this@ViewHolder)
            }

            countDownTime = countDownView.remainTime
            Logger.d("MainFlowTopItemViewBinder","CountDown onViewDetachedFromWindow  CountDownTime = $countDownTime")
            GuideMainUtils.lmkRedPacketBean.guideShowing.removeObserver(chargeObserver)
            GuideMainUtils.goldWithdrawBean.guideShowing.removeObserver(guideObserver)
            weakHandler.removeCallbacksAndMessages(null)
        }

        /**
         * Resumes from the time saved on detach, restarts the bob on each visible slot and
         * observes the guide flags forever; LiveData delivers a flag's current value at once if
         * one is set.
         */
        override fun onViewAttachedToWindow(v: View) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }

            if (countDownTime > 0) {
                countDownView.start(countDownTime)
            }
            if (taskAnimation != null) {
                taskItems.forEach {
                    if (it.rootView.visibility == View.VISIBLE) {
                        it.rootView.clearAnimation()
                        it.rootView.startAnimation(taskAnimation)
                    }
                }
            }

            GuideMainUtils.lmkRedPacketBean.guideShowing.observeForever(chargeObserver)
            GuideMainUtils.goldWithdrawBean.guideShowing.observeForever(guideObserver)
            Logger.d("MainFlowTopItemViewBinder","CountDown onViewAttachedToWindow  CountDownTime = $countDownTime")
        }

        override fun onMessage(errMsg: String) {
            Logger.d("MainFlowTopItemViewBinder","errMsg = $errMsg")
        }

        /**
         * Refreshes the task list 1.2 s after a gold reward by posting GetTaskListEvent.
         */
        override fun onGoldReward(goldBean: GoldBean, msg: String) {
            MainThreadHelper.postDelayed(
                object : NamedRunnable() {
                    override fun run() {
                        EventBus.getDefault().post(GetTaskListEvent())
                    }
                },
                1200L
            )
        }

        // 金币文字放大、渐显并上移一个高度
        fun showGoldAnimation(targetView: View, overAction: () -> Unit) {
            // The set does not share one interpolator, so the translate keeps its decelerate
            // curve. The text scales up from its bottom centre and fades in over 500 ms while
            // rising one view height over 1000 ms. The set ends with its longest child, at 1000
            // ms, and the end action is posted to the view.
            targetView.clearAnimation()
            val animationSet = AnimationSet(false)
            val anim1 = ScaleAnimation(
                0f, 1f, 0f, 1f,
                targetView.width / 2.0f,
                targetView.height.toFloat()
            )
            anim1.duration = 500
            val anim2 = AlphaAnimation(0f, 1f)
            anim2.duration = 500
            //向上移动一个高度值
            val anim3 = TranslateAnimation(0f, 0f, 0f, -targetView.height.toFloat())
            anim3.duration = 1000
            anim3.interpolator = DecelerateInterpolator()
            animationSet.addAnimation(anim2)
            animationSet.addAnimation(anim1)
            animationSet.addAnimation(anim3)
            animationSet.setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    targetView.post {
                        overAction()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            })
            targetView.startAnimation(animationSet)
        }

        // 仅在尚未记录时计算提现区域在窗口中的位置
        fun updateTouchRect() {
            // The rect's left edge is moved 22dp left of the layout. If the layout has no size
            // yet, the rect stays empty and the next bind tries again. Example: a 200 x 60 layout
            // at (300, 800) gives left 300 minus 22dp, top 800, right 500 and bottom 860.
            val location = IntArray(2)
            if (touchRect.isEmpty) {
                val layout: LinearLayout = withdrawLay
                layout.getLocationInWindow(location)
                if (layout.width > 0 && layout.height > 0) {
                    touchRect.set(
                        location[0].toFloat() - DensityUtils.dp2px(22),
                        location[1].toFloat(),
                        location[0].toFloat() + layout.width,
                        location[1].toFloat() + layout.height
                    )
                }
            }
        }

        fun updateSportRedState(finished: Boolean) {}

        /** The home data the lucky red packet's countdown was started from. */
        private var sqhbInfo: NewHomeMainUserInfo? = null

        /**
         * Runs the lucky red packet's countdown from the seconds left of newly loaded home data
         * (a rebind of the same data leaves the running countdown); at 0 the packet is ready, as
         * when the countdown ends. With none of the day's packets left (remain_num of the header's
         * 手气奖励 task, the same packet) the row says so and a tap tells it.
         */
        fun startSqhbCountdown(info: NewHomeMainUserInfo) {
            // With no "sqjl" task in the list the count defaults to 1, so the packet is not
            // treated as finished.
            sqhbFinished = (info.taskBeanList?.firstOrNull { it.type == "sqjl" }?.remain_num ?: 1) <= 0
            if (sqhbFinished) {
                countDownView.stop()
                showSqhbTips("今日已领完")
                return
            }
            // Identity check: only a new data object restarts the countdown, while a rebind of the
            // same object keeps the one running.
            if (info === sqhbInfo) return
            sqhbInfo = info
            val seconds = info.data?.sqhb_residuetime ?: 0
            // Kept in ms for the detach and attach resume, so 90 seconds becomes 90000.
            countDownTime = seconds * 1000L
            if (seconds > 0) {
                sqhbReady = false
                countDownTips.visibility = View.GONE
                countDownView.visibility = View.VISIBLE
                countDownView.start(seconds * 1000L)
            } else {
                countDownView.stop()
                showSqhbReady()
            }
        }

        /** The lucky red packet is ready to claim: its countdown ended, or there was none to run. */
        private fun showSqhbReady() {
            showSqhbTips("立即领取")
            sqhbReady = true
            // Being ready clears finished, since both come from the same countdown.
            sqhbFinished = false
        }

        /**
         * The row's words in place of the countdown, which has none left: an ended countdown keeps
         * its last tick's remaining time, which the detach would save and the attach start again.
         */
        private fun showSqhbTips(text: String) {
            // Zeroes the remaining time that the detach saves, so a later attach does not restart
            // an ended countdown.
            countDownView.updateShow(0)
            countDownView.visibility = View.GONE
            countDownTips.visibility = View.VISIBLE
            countDownTips.text = text
        }

    }

}
