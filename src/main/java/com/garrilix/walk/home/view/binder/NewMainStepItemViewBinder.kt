/*
 * Binds the home step item in a MultiType list. Its ViewHolder handles clicks on the withdraw,
 * task, luck countdown, sign, charge, step reward, help and feedback views. onClick builds an
 * AspectJ join point and hands a StepClickInvoker to AspectExecutor; the invoker's proceed calls
 * handleClick with the holder, view and join point. handleClick reads the holder's tasks,
 * readiness flags and countdown flags. Depending on these, it shows a toast, starts
 * InnerSplashActivity or WebViewActivity, calls the MainStepListener presenter, or posts an
 * EventBus event. Attach and detach register the holder with EventBus and unregister it, keep the
 * countdown's remaining time across detach, and add or remove a forever observer on the
 * guide-showing flag.
 */
package com.garrilix.walk.home.view.binder

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.GuideTouchEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.GoldEvent
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.InnerSplashActivity
import me.drakeet.multitype.ItemViewBinder
import org.aspectj.lang.JoinPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigLoader
import unnamed.AspectExecutor
import unnamed.EventTracker
import unnamed.GoldCallback
import org.aspectj.runtime.reflect.Factory
import unnamed.Logger
import unnamed.MainStepListener
import unnamed.MainThreadHelper
import unnamed.NamedRunnable

/**
 * 首页步数
 */
class NewMainStepItemViewBinder : ItemViewBinder<NewHomeMainUserInfo, NewMainStepItemViewBinder.ViewHolder>() {
    companion object {
        /**
         * Shared by every holder: in onGuideTouchEvent, 0, 1 or 2 selects the top, middle or
         * bottom luck layout, and -1 or any other value selects none.
         */
        private var lastPosition = -1

        fun getLastPosition(): Int {
            return lastPosition
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: NewHomeMainUserInfo) {
        throw AbstractMethodError()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        throw AbstractMethodError()
    }

    class ViewHolder protected constructor() : RecyclerView.ViewHolder(View::class.java.cast(null)), View.OnClickListener,
        GoldCallback, View.OnAttachStateChangeListener {
        private var signTask: HomeSignTask? = null
        private var leftTopTask: MainHeaderTaskBean? = null
        private var rightTopTask: MainHeaderTaskBean? = null
        private var leftBottomTask: MainHeaderTaskBean? = null

        /**
         * A type of "lmkhb" makes a non-cash corner click post POSITION_MONEY_RED and track the
         * flowhb icon event; any other value posts POSITION_RED and tracks the flowjb icon event.
         */
        private var leftTopType: String? = null
        private var rightTopType: String? = null
        private var leftBottomType: String? = null
        /**
         * Each flag gates its corner task: while false, a click only shows the cooldown toast.
         */
        private var leftTopReady = false
        private var rightTopReady = false
        private var leftBottomReady = false
        private lateinit var luckTopLayout: RelativeLayout
        private lateinit var luckMiddleLayout: RelativeLayout
        private var countDownView: CountdownView? = null
        private lateinit var luckBottomLayout: RelativeLayout
        /**
         * Saved from countDownView.remainTime on detach and used to restart the countdown on
         * attach; a value of 0 or less leaves it unstarted.
         */
        private var countDownTime: Long = 0
        private var presenter: MainStepListener? = null
        /**
         * While false, the step reward button only shows the toast asking the user to gather more
         * steps.
         */
        private var stepRewardReady = false
        private lateinit var guideTextView: TextView
        private lateinit var guideView1: View            //icon1-引导点击事件
        private lateinit var guideText2: TextView        //icon2-引导点击事件
        private var userInfo: NewHomeMainUserInfo? = null
        private var disableLuckCountDown = false
        private var enableLuckCountDown = false
        private var flashAnimation: Animation? = null
        /**
         * observeForever and removeObserver on attach and detach read this lateinit, so it must be
         * set before the first attach or the access throws.
         */
        private lateinit var guideObserver: Observer<Boolean>

        /**
         * Replays a guide step as a real click, so the guide takes the same handleClick path as a
         * tap. Position 4 clicks guideTextView, 3 clicks the luck layout chosen by lastPosition, 2
         * clicks guideText2 and 1 clicks guideView1; other positions do nothing. It is delivered
         * on the main thread, and only while the holder is registered, which is between attach and
         * detach.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onGuideTouchEvent(event: GuideTouchEvent) {
            when (event.position) {
                4 -> guideTextView.performClick()
                3 -> {
                    val view = when (NewMainStepItemViewBinder.getLastPosition()) {
                        0 -> luckTopLayout
                        1 -> luckMiddleLayout
                        2 -> luckBottomLayout
                        else -> null
                    }
                    view?.performClick()
                }
                2 -> guideText2.performClick()
                1 -> guideView1.performClick()
            }
        }

        override fun onViewAttachedToWindow(v: View) {
            // Guarded because EventBus throws when the same subscriber is registered twice, and
            // attach can happen more than once.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            //计时器开始
            countDownView?.let {
                // Resumes from the time saved at the last detach; for example, 5000 left at detach
                // restarts the countdown at 5000.
                if (countDownTime > 0) {
                    it.start(countDownTime)
                }
            }
            // The one flash animation is restarted on each luck layout that is visible;
            // clearAnimation drops any animation still running on that layout first.
            flashAnimation?.let {
                if (luckBottomLayout.visibility == View.VISIBLE) {
                    luckBottomLayout.clearAnimation()
                    luckBottomLayout.startAnimation(it)
                }
                if (luckTopLayout.visibility == View.VISIBLE) {
                    luckTopLayout.clearAnimation()
                    luckTopLayout.startAnimation(it)
                }
                if (luckMiddleLayout.visibility == View.VISIBLE) {
                    luckMiddleLayout.clearAnimation()
                    luckMiddleLayout.startAnimation(it)
                }
            }
            // observeForever has no lifecycle owner, so only the removeObserver in
            // onViewDetachedFromWindow stops these callbacks once the view leaves the window.
            GuideMainUtils.goldWithdrawBean.guideShowing.observeForever(guideObserver)
            Logger.d("MainFlowTopItemViewBinder", "CountDown onViewAttachedToWindow  CountDownTime = $countDownTime")
        }


        override fun onViewDetachedFromWindow(v: View) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
            countDownView?.let {
                // Kept so the next attach resumes the countdown from here instead of from an older
                // value.
                countDownTime = it.remainTime
            }
            GuideMainUtils.goldWithdrawBean.guideShowing.removeObserver(guideObserver)
            Logger.d("MainFlowTopItemViewBinder", "CountDown onViewDetachedFromWindow  CountDownTime = $countDownTime")
        }

        /**
         * Errors reported through GoldCallback are only logged.
         */
        override fun onMessage(errMsg: String) {
            Logger.d("MainFlowTopItemViewBinder", "errMsg = $errMsg")
        }

        override fun onGoldReward(goldBean: GoldBean, msg: String) {
            // Waits 1200 ms through MainThreadHelper, then posts GetTaskListEvent so that
            // listeners can reload the task list after a reward.
            MainThreadHelper.postDelayed(object : NamedRunnable() {
                override fun run() {
                    EventBus.getDefault().post(GetTaskListEvent())
                }
            }, 1200)
        }

        companion object {
            /**
             * Builds the static join point for this ViewHolder's onClick(View); onClick combines
             * it with the holder and view to make one join point per click.
             */
            private fun initJoinPoints() {
                val union = Factory("NewMainStepItemViewBinder.kt", ViewHolder::class.java)
                onClickStaticPart = union.makeSJP(
                    "method-execution",
                    union.makeMethodSig(
                        "1",
                        "onClick",
                        "com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder\$ViewHolder",
                        "android.view.View",
                        "v",
                        "",
                        "void"
                    ),
                    0
                )
            }

            private lateinit var onClickStaticPart: JoinPoint.StaticPart

            /**
             * Runs when the companion is first used, so onClickStaticPart is set before any
             * onClick reads it; lateinit has no initializer that could overwrite it afterwards.
             */
            init {
                initJoinPoints()
            }

            @JvmStatic
            internal fun handleClick(holder: ViewHolder, v: View, jpoint: JoinPoint) {

                // Returns before any dispatch when ClickUtil.allowAutoLotteryPlain is false or the
                // item view has no context; ids not listed below do nothing.
                if (!ClickUtil.allowAutoLotteryPlain()) return
                val context = holder.itemView.context ?: return
                when (v.id) {
                    R.id.withdrawTv -> {
                        val intent2 = Intent(context, InnerSplashActivity::class.java)
                        intent2.putExtra(InnerSplashActivity.EXTRA_TYPE, 10)
                        context.startActivity(intent2)
                        EventTracker.getInstance().trackEvent(AppContext.instance, "homepg_jbtx_click")
                    }
                    // A null task ignores the click, and a task that is not ready shows the
                    // cooldown toast. Type "zfblxj" tracks a cash icon click and calls
                    // presenter.onTaskClick only while remain_num is above 0, with null counted as
                    // 0; otherwise it shows the daily-limit toast. Any other type posts a
                    // YunDongEvent with the task id as a string and false.
                    R.id.task_lay_left_top -> {
                        if (holder.leftTopTask == null) return
                        if (!holder.leftTopReady) {
                            ToastUtils.show("红包冷却中，请稍后再来!")
                        } else {
                            if ("zfblxj" == holder.leftTopTask?.type) {
                                EventTracker.getInstance()
                                    .trackEventWithParam(AppContext.instance, "cashicon-click", "cashicon-click-count(点击次数)")
                                if ((holder.leftTopTask?.remain_num ?: 0) > 0) {
                                    holder.presenter?.onTaskClick(holder.leftTopTask)
                                } else {
                                    ToastUtils.show("今日领取已达上限，请明日再来~")
                                }
                            } else {
                                EventBus.getDefault().post(
                                    YunDongEvent(
                                        holder.leftTopTask?.task_id.toString() + "",
                                        false,
                                        if (holder.leftTopType == "lmkhb") YunDongEvent.POSITION_MONEY_RED else YunDongEvent.POSITION_RED
                                    )
                                )
                                if (holder.leftTopType == "lmkhb") {
                                    EventTracker.getInstance().trackEvent(AppContext.instance, "homepg_flowhbicon_click")
                                } else {
                                    EventTracker.getInstance().trackEvent(AppContext.instance, "homepg_flowjbicon_click")
                                }
                            }
                        }
                    }
                    // Same flow as the left top branch, using the left bottom task, type and
                    // readiness flag.
                    R.id.task_lay_left_bottom -> {
                        if (holder.leftBottomTask == null) return
                        if (!holder.leftBottomReady) {
                            ToastUtils.show("红包冷却中，请稍后再来!")
                        } else {
                            if ("zfblxj" == holder.leftBottomTask?.type) {
                                EventTracker.getInstance()
                                    .trackEventWithParam(AppContext.instance, "cashicon-click", "cashicon-click-count(点击次数)")
                                if ((holder.leftBottomTask?.remain_num ?: 0) > 0) {
                                    holder.presenter?.onTaskClick(holder.leftBottomTask)
                                } else {
                                    ToastUtils.show("今日领取已达上限，请明日再来~")
                                }
                            } else {
                                EventBus.getDefault().post(
                                    YunDongEvent(
                                        holder.leftBottomTask?.task_id.toString() + "",
                                        false,
                                        if (holder.leftBottomType == "lmkhb") YunDongEvent.POSITION_MONEY_RED else YunDongEvent.POSITION_RED
                                    )
                                )
                                if (holder.leftBottomType == "lmkhb") {
                                    EventTracker.getInstance().trackEvent(AppContext.instance, "homepg_flowhbicon_click")
                                } else {
                                    EventTracker.getInstance().trackEvent(AppContext.instance, "homepg_flowjbicon_click")
                                }
                            }
                        }
                    }
                    // Same flow as the left top branch, using the right top task, type and
                    // readiness flag.
                    R.id.task_lay_right_top -> {
                        if (holder.rightTopTask == null) {
                            return
                        }

                        if (!holder.rightTopReady) {
                            ToastUtils.show("红包冷却中，请稍后再来!")
                        } else {
                            if ("zfblxj" == holder.rightTopTask?.type) {
                                EventTracker.getInstance()
                                    .trackEventWithParam(AppContext.instance, "cashicon-click", "cashicon-click-count(点击次数)")
                                if ((holder.rightTopTask?.remain_num ?: 0) > 0) {
                                    holder.presenter?.onTaskClick(holder.rightTopTask)
                                } else {
                                    ToastUtils.show("今日领取已达上限，请明日再来~")
                                }
                            } else {
                                EventBus.getDefault().post(
                                    YunDongEvent(
                                        holder.rightTopTask?.task_id.toString() + "",
                                        false,
                                        if (holder.rightTopType == "lmkhb") YunDongEvent.POSITION_MONEY_RED else YunDongEvent.POSITION_RED
                                    )
                                )
                                if (holder.rightTopType == "lmkhb") {
                                    EventTracker.getInstance().trackEvent(AppContext.instance, "homepg_flowhbicon_click")
                                } else {
                                    EventTracker.getInstance().trackEvent(AppContext.instance, "homepg_flowjbicon_click")
                                }
                            }
                        }
                    }
                    R.id.count_down_lay_1 -> {
                        Log.e(
                            "MainFlowTopItemViewBinder",
                            "手气红包 mDisableClickLuckCountDownImg = " + holder.disableLuckCountDown + " mEnableClickLuckCountDownImg = " + holder.enableLuckCountDown
                        )
                        // Checked before enableLuckCountDown, so the finished-for-today state
                        // wins; with both flags true, the finished toast shows and nothing is
                        // posted.
                        if (holder.disableLuckCountDown) {
                            ToastUtils.show("今日手气红包领取完毕，请明天再来")
                            return
                        }
                        if (holder.enableLuckCountDown) {
                            EventBus.getDefault().post(GoldEvent(true, "limitSqhb", AdPositionConstants.POSITION_SQHB, ""))
                        } else {
                            ToastUtils.show("手气红包冷却中，请稍后再来")
                        }
                    }
                    R.id.chb_img -> {
                        val intent = Intent(context, InnerSplashActivity::class.java)
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3)
                        context.startActivity(intent)
                    }
                    R.id.qd_img -> {
                        // signTask is passed as it stands, including null, and nothing happens
                        // when no presenter is set.
                        holder.presenter?.onSignTaskClick(holder.signTask)
                    }
                    R.id.charge_img -> {
                        val intent = Intent(context, InnerSplashActivity::class.java)
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 4)
                        context.startActivity(intent)
                    }
                    R.id.stepClickGetGoldBtn -> {
                        //领取步数金币
                        if (!holder.stepRewardReady) {
                            ToastUtils.show("你刚兑换了金币，请再积累步数后来领取吧!")
                        } else {
                            // The event's second argument is the negation of isCd_reward_ad; for
                            // example, when the config flag is true, false is posted.
                            val rewardAd = AppConfigLoader.currentConfig.isCd_reward_ad
                            EventBus.getDefault().post(YunDongEvent("", !rewardAd, YunDongEvent.POSITION_STEP))
                            EventTracker.getInstance().trackEvent(AppContext.instance, "homepg_walkingreward_click")
                        }
                    }
                    R.id.helpTv -> {
                        holder.presenter?.onRewardEnd()
                    }
                    R.id.withdrawMoneyTv -> {
                        //提现
                        EventTracker.getInstance().trackEvent(AppContext.instance, "homepg_hbtx_click")
                        EventBus.getDefault().post(MoneyWithDrawEvent())
                    }
                    R.id.feedback_tv -> {
                        //意见反馈
                        val intent1 = Intent(context, WebViewActivity::class.java)
                        val bundle = Bundle()
                        // Requires userInfo to have been set on this holder, since the !! throws
                        // otherwise; its kf_url becomes the page the WebViewActivity loads.
                        bundle.putString("Url", holder.userInfo!!.data.kf_url)
                        bundle.putString("Task", "H5")
                        bundle.putString("Title", "意见反馈")
                        bundle.putBoolean("isShowClose", true)
                        intent1.putExtras(bundle)
                        context.startActivity(intent1)
                    }
                }
            }
        }

        /**
         * The click logic lives in handleClick. This method builds a join point from the static
         * part, the holder and the view, then gives AspectExecutor a StepClickInvoker holding
         * holder, view and join point in that order.
         */
        override fun onClick(v: View) {
            val jpoint = Factory.makeJP(onClickStaticPart, this, this, v)
            val executor = AspectExecutor.aspectOf()
            val args = arrayOf<Any>(this, v, jpoint)
            executor.execute(StepClickInvoker(args).linkClosureAndJoinPoint(0x11010))
        }
    }
}
