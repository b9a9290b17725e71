/*
 * Binds the home page's top card: step count, gold balance, an ad view, up to three task buttons,
 * a red packet countdown and several entry buttons. On each bind the binder fills the ViewHolder
 * from a HomeMainUserInfo and stores the data, the task beans and the per-slot enable flags on the
 * holder. The holder's single click handler then reads that stored state to choose between a
 * toast, a listener callback, an EventBus event or an activity launch. The countdown time is
 * shared state: the bind sets it, the interval listener writes it back into the data bean, detach
 * saves what remains and attach restarts from it.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.garrilix.common.app.AppGlobals;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.GetTaskListEvent;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.event.RedPacketEvent;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.utils.TimeUtils;
import com.garrilix.walk.utils.AmountFormatUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import unnamed.EventTracker;
import unnamed.GoldCallback;
import unnamed.NamedRunnable;
import unnamed.MainStepListener;
import unnamed.AdConfig;
import unnamed.MainThreadHelper;
import unnamed.Logger;
import unnamed.KvStore;

import me.drakeet.multitype.ItemViewBinder;

// 首页步数顶部view
public class MainStepItemViewBinder extends ItemViewBinder<HomeMainUserInfo, MainStepItemViewBinder.ViewHolder> {

    /**
     * Log tag used by both the binder and the holder's listeners.
     */
    private static String TAG = "MainFlowTopItemViewBinder";

    // 监听器
    private MainStepListener listener;

    /**
     * The listener is kept here and copied into a holder on each bind, so a holder only reaches it
     * after it has been bound once.
     */
    public MainStepItemViewBinder(MainStepListener listener) {
        this.listener = listener;
    }

    // 清除View的动画
    private void clearViewAnimation(View animationView) {
        if (animationView == null) {
            return;
        }
        animationView.clearAnimation();
    }

    // View的开启动画
    private void startBlinkAnimation(ViewHolder holder, View animationView) {
        if (animationView == null) {
            return;
        }
        if (holder == null) {
            return;
        }

        // 每次都清除上次保存的动画
        clearViewAnimation(animationView);

        // Built lazily on the first call and reused by every later call on this holder.
        if (holder.blinkAnimation == null) {
            holder.blinkAnimation = new TranslateAnimation(0, 0, 0, 15);
            holder.blinkAnimation.setDuration(500);
            holder.blinkAnimation.setRepeatMode(Animation.REVERSE);
            holder.blinkAnimation.setRepeatCount(Animation.INFINITE); // 无限循环
        }

        // 开启动画
        animationView.startAnimation(holder.blinkAnimation);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        Logger.d(TAG, "onCreateViewHolder  ");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return new ViewHolder(inflater.inflate(R.layout.home_main_step_top_layout, viewGroup, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull HomeMainUserInfo homeMainUserBean) {
        Logger.d(TAG, "onBindViewHolder  ");
        HomeMainUserDataBean homeMainUserDataBean = homeMainUserBean.getData();
        // With no data part, no view is touched, so the holder keeps what it showed for its
        // previous item.
        if (homeMainUserDataBean == null) {
            return;
        }
        // 步数数据
        viewHolder.stepCountTv.setText(Html.fromHtml(viewHolder.itemView.getContext().getString(R.string.home_step_count, homeMainUserBean.getStepSum())));

        // 保存数据
        viewHolder.listener = listener;
        // Saved on the holder because onClick reads the user info, sign task and task beans later,
        // long after this bind returns.
        viewHolder.userInfo = homeMainUserBean;
        viewHolder.signTask = homeMainUserBean.getHomeSignTask();

        // 设置金币数据
        Logger.d(TAG, "holder.mCoinCount = " + viewHolder.coinCount + " data.getGold() = " + homeMainUserDataBean.getGold());
        // coinCount starts at Integer.MIN_VALUE, so the first bind always writes the text; later
        // binds skip setText when the gold value has not changed.
        if (viewHolder.coinCount != homeMainUserDataBean.getGold()) {
            viewHolder.userGoldTv.setText(homeMainUserDataBean.getGold() + "");
        }
        viewHolder.coinCount = homeMainUserDataBean.getGold();

        // 广告
        if (ClickUtil.allowDobberClick1()) {
            // Runs only when ClickUtil.allowDobberClick1() passes. The ad is then loaded now and
            // once more 3000 ms later on the main thread, and the delayed run checks adView for
            // null first.
            viewHolder.adView.loadAd(AdConfig.adPosition + "", 1);
            MainThreadHelper.postDelayed(new NamedRunnable() {
                @Override
                public void run() {
                    if (viewHolder.adView != null) viewHolder.adView.loadAd(AdConfig.adPosition + "", 1);
                }
            }, 3000);
        }

        // 根据任务数量显示任务容器
        List<MainHeaderTaskBean> taskBeans = homeMainUserBean.getTaskBeanList();
        // Visibility by count: 1 shows only the left top slot, 2 shows left top and left bottom,
        // and 3 shows all three. Counts above 3 match no branch, and a null or empty list skips
        // the block, so visibility and the task fields keep their values from earlier binds.
        if (taskBeans != null && !taskBeans.isEmpty()) {
            int taskSize = taskBeans.size();
            if (taskSize == 0) {
                viewHolder.taskLayLeftTop.setVisibility(View.GONE);
                viewHolder.taskLayRightTop.setVisibility(View.GONE);
                viewHolder.taskLayLeftBottom.setVisibility(View.GONE);
            } else if (taskSize == 1) {
                viewHolder.taskLayLeftTop.setVisibility(View.VISIBLE);
                viewHolder.taskLayRightTop.setVisibility(View.GONE);
                viewHolder.taskLayLeftBottom.setVisibility(View.GONE);
            } else if (taskSize == 2) {
                viewHolder.taskLayLeftTop.setVisibility(View.VISIBLE);
                viewHolder.taskLayRightTop.setVisibility(View.GONE);
                viewHolder.taskLayLeftBottom.setVisibility(View.VISIBLE);

            } else if (taskSize == 3) {
                viewHolder.taskLayLeftTop.setVisibility(View.VISIBLE);
                viewHolder.taskLayRightTop.setVisibility(View.VISIBLE);
                viewHolder.taskLayLeftBottom.setVisibility(View.VISIBLE);
            }
        }


        // 根据接口data设置数据
        if (taskBeans != null && !taskBeans.isEmpty()) {
            // List order maps onto slots: index 0 goes to left top, 1 to left bottom and 2 to
            // right top. Entries after index 2 are ignored.
            for (int i = 0; i < taskBeans.size(); i++) {
                MainHeaderTaskBean mainHeaderTaskBean = taskBeans.get(i);

                if (i == 0) {// 左上角的任务
                    viewHolder.topLeftTask = mainHeaderTaskBean;
                    // A times value above 1 means the slot is cooling down, so clicks are refused
                    // and the label shows the time as a duration, e.g. 90 becomes
                    // formatDuration(90000). A value of 1 or less enables the slot and shows the
                    // task name.
                    if (mainHeaderTaskBean.getTimes() > 1) {
                        viewHolder.topLeftEnabled = false;

                        // 格式化时间
                        String msg = TimeUtils.formatDuration(mainHeaderTaskBean.getTimes() * 1000);
                        viewHolder.taskNameLeftTop.setText(msg);
                    } else {
                        viewHolder.topLeftEnabled = true;
                        // 显示红包的名称
                        viewHolder.taskNameLeftTop.setText(mainHeaderTaskBean.getName());
                    }
                    // Forced visible here regardless of the count branch above.
                    viewHolder.taskLayLeftTop.setVisibility(View.VISIBLE);

                    // 开启滚动动画
                    startBlinkAnimation(viewHolder, viewHolder.taskLayLeftTop);
                } else if (i == 1) { // 左下角的任务
                    viewHolder.bottomLeftTask = mainHeaderTaskBean;
                    // Same cooldown rule as the left top slot, applied to the second task.
                    if (mainHeaderTaskBean.getTimes() > 1) {
                        viewHolder.bottomLeftEnabled = false;
                        // 格式化时间
                        String msg = TimeUtils.formatDuration(mainHeaderTaskBean.getTimes() * 1000);
                        viewHolder.taskNameLeftBottom.setText(msg);
                    } else {
                        viewHolder.bottomLeftEnabled = true;
                        // 显示红包的名称
                        viewHolder.taskNameLeftBottom.setText(mainHeaderTaskBean.getName());
                    }
                    viewHolder.taskLayLeftBottom.setVisibility(View.VISIBLE);

                    // 开启滚动动画
                    startBlinkAnimation(viewHolder, viewHolder.taskLayLeftBottom);
                } else if (i == 2) {// 右上角的任务
                    viewHolder.topRightTask = mainHeaderTaskBean;
                    // Same cooldown rule, applied to the third task.
                    if (mainHeaderTaskBean.getTimes() > 1) {
                        viewHolder.topRightEnabled = false;
                        // 格式化时间
                        String msg = TimeUtils.formatDuration(mainHeaderTaskBean.getTimes() * 1000);
                        viewHolder.taskNameRightTop.setText(msg);
                    } else {
                        viewHolder.topRightEnabled = true;
                        // 显示红包的名称
                        viewHolder.taskNameRightTop.setText(mainHeaderTaskBean.getName());
                    }
                    viewHolder.taskLayRightTop.setVisibility(View.VISIBLE);

                    // 开启滚动动画
                    startBlinkAnimation(viewHolder, viewHolder.taskLayRightTop);
                }
            }
        }

        // 设置 领取运动渠道红包 能不能点击
        if (homeMainUserDataBean.getYundongRedTime() > 1) {
            // Same rule as the tasks: a yundong red time of 5 disables the step-to-gold button,
            // while 0 or 1 enables it.
            viewHolder.clickGetGoldEnabled = false;
        } else {
            viewHolder.clickGetGoldEnabled = true;
        }

        // 手气红包倒计时: runs from the seconds left in the data; with none left the packet is ready
        viewHolder.mCountDownTime = homeMainUserDataBean.getSqhbResiduetime() * 1000L;
        // Example: 75 seconds left gives 75000 ms, so the timer is shown and counts down from it,
        // and the claim stays disabled. Zero or less calls the end listener directly, which shows
        // "立即领取" and enables the claim without waiting for a tick.
        if (viewHolder.mCountDownTime > 0) {
            viewHolder.mEnableClickLuckCountDownImg = false;
            viewHolder.mLuckCountDownTips.setVisibility(View.GONE);
            viewHolder.mLuckCountDownView.setVisibility(View.VISIBLE);
            viewHolder.mLuckCountDownView.start(viewHolder.mCountDownTime);
        } else {
            viewHolder.mCountDownEndListener.onEnd(viewHolder.mLuckCountDownView);
        }

        // 签到红包金额
        String signHot = AmountFormatUtils.format(homeMainUserDataBean.getSign_hot());
        // The formatted sign amount is stored only when it is non-empty, so an empty result leaves
        // the earlier stored value in place.
        if (!TextUtils.isEmpty(signHot)) {
            KvStore.putString("KEY_SIGN_RMB_COUNT", signHot);
        }
    }

    /**
     * Holds the views and the per-item state. It is the click listener for every clickable view,
     * the attach listener for the countdown view, and a GoldCallback.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, GoldCallback, View.OnAttachStateChangeListener {
        /**
         * Set from the binder on each bind; the sign and help branches check it for null before
         * use.
         */
        public MainStepListener listener;

        // 金币数量
        private int coinCount = Integer.MIN_VALUE;
        // 签到
        public HomeSignTask signTask;
        // 动画
        private Animation blinkAnimation;

        // 用户信息
        private HomeMainUserInfo userInfo;

        /**
         * 步数
         */
        private TextView stepCountTv;
        /**
         * 任务左上角
         */
        private MainHeaderTaskBean topLeftTask;
        private TextView taskNameLeftTop;


        /**
         * 任务右上角
         */
        private MainHeaderTaskBean topRightTask;
        private TextView taskNameRightTop;


        /**
         * 任务左下角
         */
        private MainHeaderTaskBean bottomLeftTask;
        private TextView taskNameLeftBottom;

        /*
         * 任务容器
         */
        private RelativeLayout taskLayLeftTop;
        private RelativeLayout taskLayRightTop;
        private RelativeLayout taskLayLeftBottom;

        // 提现
        private TextView withdrawTv;
        // 金币
        private TextView userGoldTv;

        // 广告
        private TuiAAdView adView;

        // 帮助
        private TextView helpTv;

        // 点击领取分步数
        private TextView clickGetGoldTv;
        // 领取步数分能不能点击
        private boolean clickGetGoldEnabled = true;

        // 倒计时
        private CountdownView mLuckCountDownView;
        /**
         * Remaining countdown in milliseconds, set by the bind and saved on detach, to restart on attach.
         */
        private long mCountDownTime;
        private TextView mLuckCountDownTips;
        /**
         * Clickable container around the countdown; its clicks go to the count_down_lay_1 branch
         * of onClick.
         */
        private RelativeLayout mLuckCountDownX;


        /**
         * The end-of-countdown listener sets this flag and clears the other one; a bind with time left clears it.
         */
        private boolean mEnableClickLuckCountDownImg = false;// 允许领取的倒计时
        /**
         * onClick checks this before the enable flag, so when it is set the claim is refused even
         * if the enable flag is also set.
         */
        private boolean mDisableClickLuckCountDownImg = false;// 领取完成 等待下次倒计时

        private ImageView chbImg;
        private ImageView qdImg;
        private ImageView chargeImg;


        /**
         * Looks up every view once and wires each clickable one to this holder's onClick. The
         * countdown listeners are field initializers, which run before this constructor body, so
         * they are non-null when registered here.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            // 左上角的任务
            taskLayLeftTop = itemView.findViewById(R.id.task_lay_left_top);
            TextView taskGoldLeftTop = itemView.findViewById(R.id.task_gold_left_top);
            taskNameLeftTop = itemView.findViewById(R.id.task_name_left_top);


            taskLayRightTop = itemView.findViewById(R.id.task_lay_right_top);
            TextView taskGoldRightTop = itemView.findViewById(R.id.task_gold_right_top);
            taskNameRightTop = itemView.findViewById(R.id.task_name_right_top);

            taskLayLeftBottom = itemView.findViewById(R.id.task_lay_left_bottom);
            TextView taskGoldLeftBottom = itemView.findViewById(R.id.task_gold_left_bottom);
            taskNameLeftBottom = itemView.findViewById(R.id.task_name_left_bottom);

            mLuckCountDownX = itemView.findViewById(R.id.count_down_lay_1);
            mLuckCountDownView = itemView.findViewById(R.id.count_down_view_1);
            mLuckCountDownTips = itemView.findViewById(R.id.count_down_tips_1);

            withdrawTv = itemView.findViewById(R.id.withdrawTv);
            userGoldTv = itemView.findViewById(R.id.userGoldTv);
            adView = itemView.findViewById(R.id.ta_ad);
            helpTv = itemView.findViewById(R.id.helpTv);
            clickGetGoldTv = itemView.findViewById(R.id.clickGetGoldTv);
            chbImg = itemView.findViewById(R.id.chb_img);
            qdImg = itemView.findViewById(R.id.qd_img);
            chargeImg = itemView.findViewById(R.id.charge_img);
            stepCountTv = itemView.findViewById(R.id.stepCountTv);

            helpTv.setOnClickListener(this);
            clickGetGoldTv.setOnClickListener(this);

            chbImg.setOnClickListener(this);
            qdImg.setOnClickListener(this);
            chargeImg.setOnClickListener(this);

            withdrawTv.setOnClickListener(this);

            mLuckCountDownView.setOnCountdownEndListener(mCountDownEndListener);
            // With a 1000 ms interval, the bound bean is updated once per second.
            mLuckCountDownView.setOnCountdownIntervalListener(1000, mCountDownIntervalListener);

            mLuckCountDownX.setOnClickListener(this);

            taskLayLeftTop.setOnClickListener(this);
            taskLayRightTop.setOnClickListener(this);
            taskLayLeftBottom.setOnClickListener(this);
            // Registered on the countdown view itself, so scrolling the row off screen saves the
            // remaining time and scrolling it back restarts from it.
            mLuckCountDownView.addOnAttachStateChangeListener(this);
        }

        /**
         * Writes the remaining whole seconds back into the bound bean on each tick, e.g. 42500 ms
         * becomes 42. A later rebind with the same bean then restarts near the current point
         * instead of the value first received.
         */
        private CountdownView.OnCountdownIntervalListener mCountDownIntervalListener = new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                if (userInfo != null && userInfo.getData() != null) {
                    userInfo.getData().setSqhbResiduetime((int) remainTime / 1000);
                }
                Logger.d(TAG, "mLuckCountDownView onInterval  SqhbResiduetime = " + remainTime);
            }
        };

        /**
         * Switches the countdown to its claim state: the timer is hidden, the tips text is shown
         * and the claim is enabled. The bind also calls it directly when no time is left, so it
         * does not depend on the timer having run.
         */
        private CountdownView.OnCountdownEndListener mCountDownEndListener = new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                if (cv == null) {
                    return;
                }
                if (mLuckCountDownView != null && mLuckCountDownTips != null) {
                    long remainTime = cv.getRemainTime();
                    Logger.d(TAG, "mLuckCountDownView end RemainTime = " + remainTime);
                    // 剩余时间等于0, 表示手气红包可以领取了
                    mLuckCountDownView.setVisibility(View.GONE);
                    mLuckCountDownTips.setVisibility(View.VISIBLE);
                    mLuckCountDownTips.setText("立即领取");
                    mEnableClickLuckCountDownImg = true;// 开启拆红包功能
                    mDisableClickLuckCountDownImg = false;

                }
            }
        };


        /**
         * Dispatches on the clicked view's id. A click is dropped when
         * ClickUtil.allowAutoLotteryPlain() returns false or the item view has no context.
         */
        @Override
        public void onClick(View v) {
            //验证点击的合法性
            if (!ClickUtil.allowAutoLotteryPlain()) return;
            Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            int i = v.getId();
            if (i == R.id.withdrawTv) { // 提现
                // Opens InnerSplashActivity with extra type 10; the other launch branches differ
                // only in the extra value.
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 10);
                context.startActivity(intent);
            } else if (i == R.id.task_lay_left_top) { //左上角的
                MainHeaderTaskBean taskBean = topLeftTask;
                if (taskBean == null) {
                    return;
                }
                // The enable flag comes from the last bind's times value; a cooling slot only gets
                // a toast.
                if (!topLeftEnabled) {
                    ToastUtils.show("红包冷却中，请稍后再来!");
                    return;
                }
                String type = taskBean.getType();
                // The "zfblxj" type is tracked, then handed to listener.onTaskClick while
                // remain_num is above 0, otherwise the daily-limit toast is shown. Any other type,
                // including null, posts a YunDongEvent with the task id as a string and
                // POSITION_RED.
                if ("zfblxj".equals(type)) {//现金类
                    //事件上报
                    EventTracker.getInstance().trackEvent(AppGlobals.appContext, "cashicon-click", "cashicon-click-count(点击次数)");
                    //进行判断
                    int remain_num = topLeftTask.getRemain_num();
                    if (remain_num > 0) {
                        listener.onTaskClick(topLeftTask);
                    } else {
                        ToastUtils.show("今日领取已达上限，请明日再来~");
                    }
                } else {
                    EventBus.getDefault().post(new YunDongEvent(taskBean.getTask_id() + "", false, YunDongEvent.POSITION_RED));
                }
            } else if (i == R.id.task_lay_left_bottom) {// 左下角的
                // Same rules as the left top slot, for the task at index 1.
                MainHeaderTaskBean taskBean = bottomLeftTask;
                if (taskBean == null) {
                    return;
                }
                if (!bottomLeftEnabled) {
                    ToastUtils.show("红包冷却中，请稍后再来!");
                    return;
                }
                String type = taskBean.getType();
                if ("zfblxj".equals(type)) {//现金类
                    //事件上报
                    EventTracker.getInstance().trackEvent(AppGlobals.appContext, "cashicon-click", "cashicon-click-count(点击次数)");
                    //进行判断
                    int remain_num = bottomLeftTask.getRemain_num();
                    if (remain_num > 0) {
                        listener.onTaskClick(bottomLeftTask);
                    } else {
                        ToastUtils.show("今日领取已达上限，请明日再来~");
                    }
                } else {
                    EventBus.getDefault().post(new YunDongEvent(taskBean.getTask_id() + "", false, YunDongEvent.POSITION_RED));
                }
            } else if (i == R.id.task_lay_right_top) { // 右上角的
                // Same rules, for the task at index 2.
                MainHeaderTaskBean taskBean = topRightTask;
                if (taskBean == null) {
                    return;
                }
                if (!topRightEnabled) {
                    ToastUtils.show("红包冷却中，请稍后再来!");
                    return;
                }
                String type = taskBean.getType();
                if ("zfblxj".equals(type)) {//现金类
                    //事件上报
                    EventTracker.getInstance().trackEvent(AppGlobals.appContext, "cashicon-click", "cashicon-click-count(点击次数)");
                    //进行判断
                    int remain_num = topRightTask.getRemain_num();
                    if (remain_num > 0) {
                        listener.onTaskClick(topRightTask);
                    } else {
                        ToastUtils.show("今日领取已达上限，请明日再来~");
                    }
                } else {
                    EventBus.getDefault().post(new YunDongEvent(taskBean.getTask_id() + "", false, YunDongEvent.POSITION_RED));
                }
            } else if (i == R.id.count_down_lay_1) {// 手气红包, 等待领取倒计时
                Log.e(TAG, "手气红包 mDisableClickLuckCountDownImg = " + mDisableClickLuckCountDownImg + " mEnableClickLuckCountDownImg = " + mEnableClickLuckCountDownImg);
                if (mDisableClickLuckCountDownImg) { //手气红包领取完毕，请明天再来
                    ToastUtils.show("今日手气红包领取完毕，请明天再来");
                    return;
                }
                // Posts a RedPacketEvent for the limitSqhb position. The holder does not change
                // its countdown state here; a new state comes only from the next bind or the end
                // listener.
                if (mEnableClickLuckCountDownImg) {//可领取, 发送事件
                    EventBus.getDefault().post(new RedPacketEvent(true, "limitSqhb", RedPacketEvent.POSITION_LIMIT_SQHB, ""));
                } else { //手气红包冷却中，请稍后再来
                    // The timer is still running, so the claim is refused.
                    ToastUtils.show("手气红包冷却中，请稍后再来");
                }
            } else if (i == R.id.chb_img) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                context.startActivity(intent);
            } else if (i == R.id.qd_img) {//签到
                // Passes the sign task saved by the last bind.
                if (listener != null) {
                    listener.onSignTaskClick(signTask);
                }

            } else if (i == R.id.charge_img) {//充值中心
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 4);
                context.startActivity(intent);
            } else if (i == R.id.clickGetGoldTv) {//领取步数变金币
                // This flag comes from the bind's yundong red time; the button only gets a toast
                // while it is disabled.
                if (!clickGetGoldEnabled) {
                    ToastUtils.show("你刚兑换了金币，请再积累步数后来领取吧!");
                    return;
                }
                // Posts a YunDongEvent with an empty id and POSITION_STEP for a subscriber to
                // handle, then tracks the click.
                YunDongEvent yunDongEvent = new YunDongEvent("", false, YunDongEvent.POSITION_STEP);
                EventBus.getDefault().post(yunDongEvent);
                EventTracker.getInstance().trackEventWithContext(context, "count_click_llq");
            } else if (i == R.id.helpTv) {//帮助指导
                if (listener != null) {
                    // The help button is routed to the listener's onRewardEnd.
                    listener.onRewardEnd();
                }
            }

        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Restarts from the time the bind set or the detach saved.
            if (mLuckCountDownView != null && mCountDownTime > 0) {
                mLuckCountDownView.start(mCountDownTime);
            }
            Logger.d(TAG, "CountDown onViewAttachedToWindow  CountDownTime = " + mCountDownTime);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (mLuckCountDownView != null) {
                // Saves what remains, so the next attach resumes from here instead of from the
                // bound value.
                mCountDownTime = mLuckCountDownView.getRemainTime();
            }
            Logger.d(TAG, "CountDown onViewDetachedFromWindow  CountDownTime = " + mCountDownTime);
        }

        // 金币回调的出错信息
        @Override
        public void onMessage(String message) {
            // Errors from the gold callback are only logged.
            Logger.d(TAG, "errMsg = " + message);
        }

        // 金币结果返回后延迟刷新任务列表
        @Override
        public void onGoldReward(GoldBean response, String msg) {
            // Waits 1200 ms on the main thread, then posts GetTaskListEvent so a subscriber can
            // reload the task list.
            MainThreadHelper.postDelayed(new NamedRunnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new GetTaskListEvent());
                }
            }, 1200);
        }

        // 左上角的任务
        // 能否点击
        private boolean topLeftEnabled = true;

        // 右上角的任务
        // 能否点击
        private boolean topRightEnabled = true;

        // 左下角的任务
        // 能否点击
        private boolean bottomLeftEnabled = true;
    }
}
