/*
 * Builds and drives the step page of the home screen. onCreate inflates the layout, registers with
 * EventBus, wires a MultiTypeAdapter with one binder per item class and asks the presenter for
 * page data. The presenter answers through onLoadSuccess or onLoadError. A successful list, whose
 * first entry must be a HomeMainUserInfo header, replaces the shared items list and may start up
 * to three countdown timers, which decrement fields inside those items every 1100 ms. Clicks and
 * events from binders and listeners are forwarded to the StepListener callback. onDestroyView must
 * be called to unregister from EventBus and cancel the timers.
 */
package com.garrilix.walk.home.view;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeUpdateFloatViewEvent;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.event.AdPositionConstants;
import com.garrilix.common.event.SignInEvent;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.view.binder.ATMTaskItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeDividerItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeFlowLotteryItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeSingleImageItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeTaskCategoryTitleViewBinder;
import com.garrilix.walk.home.view.binder.HomeTaskItemViewBinder;
import com.garrilix.walk.home.view.binder.HorizontalImageViewBinder;
import com.garrilix.walk.home.view.binder.MainImageViewBinder;
import com.garrilix.walk.home.view.binder.MainStepItemViewBinder;
import com.garrilix.walk.home.view.binder.VideoTaskItemViewBinder;
import com.garrilix.walk.widget.FloatingWidget;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.GoldCallback;
import unnamed.MainThreadHelper;
import unnamed.NamedRunnable;
import unnamed.NumberParser;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.StepListener;
import unnamed.MainStepListener;
import unnamed.SafeHandler;

/**
 * 这是当前项目的 计步 页面
 * */
public class HomeStepView implements SafeHandler.Callback,
        PullRefreshLayout.OnRefreshListener,GoldCallback, MainStepListener {

    /**
     * Package-visible: AnimationLayClickListener reads it directly. When it is null, onCreate
     * returns before building any views.
     */
    final Activity activity;
    private String logTag = "HomeStepView";
    /**
     * Guard flags for startStepCountdown, startVideoCountdown and startTaskCountdown. Once set, a
     * flag stays true, so each timer is scheduled at most once per instance.
     */
    private boolean stepStarted;
    private boolean videoStarted;
    private boolean taskStarted;
    /**
     * Set by onLoadError and cleared by onLoadSuccess; retryIfPending reloads only while it is
     * set.
     */
    private boolean pendingReload;
    private RelativeLayout rootView;
    private RecyclerView recyclerView;
    private PullRefreshLayout refreshLayout;
    private TextView emptyView;
    private ProgressBar loadingBar;

    private Timer stepTimer;
    private Timer videoTimer;
    private Timer idleTimer;
    private Timer taskTimer;
    private FloatingWidget floatingWidget;
    private MultiTypeAdapter adapter;
    private XLinearLayoutManager layoutManager;

    /**
     * Header item from the last successful load. updateHeaderTasks edits it in place and refreshes
     * adapter position 0, which relies on the header still being the first item.
     */
    private HomeMainUserInfo userInfo;
    private LinearLayout animationLayout;
    /**
     * Package-visible: FloatingWidgetClickListener reads it. It may be null, and every use in this
     * class checks for that first.
     */
    StepListener callback;
    /**
     * Delivers messages to handleMsg. onDestroyView clears its pending callbacks and messages.
     */
    private final SafeHandler messageHandler = new SafeHandler(this);
    private com.garrilix.walk.home.presenter.HomeNetSpeedPresenter presenter;

    /**
     * The one list that backs the adapter. onLoadSuccess refills it, while the timer runnables and
     * onGoldUpdateEvent change its entries in place and then notify those positions.
     */
    private List<Object> items = new ArrayList<>();

    public HomeStepView(Activity activity, com.garrilix.walk.home.presenter.HomeNetSpeedPresenter presenter, StepListener callback) {
        this.activity = activity;
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * Loads with mode 2; onRefresh uses mode 1 instead.
     */
    private void loadData() {
        if (presenter == null) {
            return;
        }
        presenter.loadPageData(2);

    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }

    }


    private void initViews() {

        // Each data class maps to one binder, so onLoadSuccess should only be given items of these
        // classes.
        adapter = new MultiTypeAdapter();
        // The header binder is given this view, which implements MainStepListener and
        // GoldCallback, so header interactions come back to the methods below.
        adapter.register(HomeMainUserInfo.class, new MainStepItemViewBinder(this));
        adapter.register(HomeLotteryTask.class, new HomeFlowLotteryItemViewBinder());
        adapter.register(HomeSingleImageTask.class, new HomeSingleImageItemViewBinder());
        adapter.register(HomeImageTask.class, new HorizontalImageViewBinder());
        adapter.register(HomeToolImageTask.class, new MainImageViewBinder(this::onToolClick));
        adapter.register(HomeMeDivider.class, new HomeDividerItemViewBinder());
        adapter.register(HomeTaskCategoryTitle.class, new HomeTaskCategoryTitleViewBinder());
        adapter.register(VideoTaskInfo.class,new VideoTaskItemViewBinder());
        adapter.register(ATMTaskInfo.class, new ATMTaskItemViewBinder());
        adapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskItemViewBinder(AdPositionConstants.HOME_TASK_POSITION, 0));


        // Views are looked up in rootView, so onCreate must inflate rootView before calling
        // initViews.
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        refreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        animationLayout = rootView.findViewById(R.id.animationLay);
        layoutManager = new XLinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the per-tick notifyItemChanged calls from the countdowns redraw
        // rows without RecyclerView's change animation.
        recyclerView.setItemAnimator(null);

        recyclerView.setAdapter(adapter);

        // Each listener keeps this view and reads its activity, callback or resetAndReload
        // directly.
        emptyView.setOnClickListener(new EmptyViewClickListener(HomeStepView.this));
        refreshLayout.setOnRefreshListener(this);
        floatingWidget = rootView.findViewById(R.id.floatingWidget);
        floatingWidget.setOnClickListener(new FloatingWidgetClickListener(HomeStepView.this));
        animationLayout.setOnClickListener(new AnimationLayClickListener(HomeStepView.this));

    }



    private void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleMsg(Message msg) {
        if (activity == null || messageHandler == null) {
            return;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent updateEvent) {
        if (updateEvent == null || items == null || items.isEmpty()) {
            return;
        }
        // Only position 0 is checked, because onLoadSuccess only accepts a list whose first entry
        // is the header.
        Object obj = items.get(0);
        if (obj instanceof HomeMainUserInfo) {
            HomeMainUserInfo userInfo = (HomeMainUserInfo) obj;
            HomeMainUserDataBean dataBean = userInfo.getData();
            if (dataBean == null) {
                return;
            }
            // The gold value is read from KvStore, not from the event. When no value is stored it
            // defaults to "0" and is parsed by NumberParser.
            dataBean.setGold(NumberParser.parseInt(KvStore.getString("KEY_USER_GOLD", "0")));
            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }

        }

    }

    @Override
    public void onRefresh() {
        if (presenter == null) {
            return;
        }
        // A TabConfigEvent is posted before the reload, which uses mode 1 (pull-to-refresh) rather
        // than mode 2.
        EventBus.getDefault().post(new TabConfigEvent());
        presenter.loadPageData(1);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(SignInEvent signInEvent) {
        if (signInEvent == null) {
            return;
        }
        if (signInEvent.isSuccess()) {
            // Posting to rootView delays reloadData by 200 ms; this needs rootView, so it must
            // only run after onCreate.
            rootView.postDelayed(this::reloadData, 200);
        }
    }

    private void reloadData() {
        // HomeActivity.refreshState is shared static state. onLoadError resets it to 0, and only
        // at 0 does the sign-task reload go ahead.
        if (com.garrilix.walk.home.activity.HomeActivity.refreshState != 0) {
            return;
        }
        onSignTaskClick(null);
    }

    public void showFlowReward(FlowRewardBean rewardBean) {
        if (callback != null) {
            // Passes false as the second argument, while onSignRewardEvent passes true. rewardBean
            // must not be null.
            callback.showGold(rewardBean.getGold(), false);
        }

    }

    @Override
    public void onSignTaskClick(HomeSignTask signTask) {
    }

    public HomeMainUserInfo getUserInfo() {
        return userInfo;
    }

    public void updateHeaderTasks(List<MainHeaderTaskBean> list) {
        if (list == null || userInfo == null) {
            return;
        }
        userInfo.setTaskBeanList(list);
        adapter.notifyItemChanged(0);
        // One step timer ticks every header task, so the loop stops at the first task with times
        // above 1. For example, with times [0, 5, 3] the timer starts at index 1 and the loop
        // returns.
        for (int i = 0; i < list.size(); i++) {
            MainHeaderTaskBean taskBean = list.get(i);
            if (taskBean != null && taskBean.getTimes() > 1) {
                startStepCountdown();
                return;
            }
        }
    }

    public void refreshStepView(){
        if (callback != null) {
            callback.onStepRefresh();
        }
    }

    public void onLoadSuccess(List<Object> data){
        // The loading bar, the pendingReload flag and the refresh spinner are reset first, so they
        // end in the same state whichever branch returns.
        hideLoading();
        pendingReload = false;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter == null) {
            return;
        }
        if (data == null || data.isEmpty()) {
            // An empty result keeps whatever is already shown; the empty view appears only if the
            // adapter has no items.
            if (adapter.getItems().isEmpty()) {
                showEmptyView();
            }
            return;
        }
        // If the first entry is not a header, the empty view is shown but items are left
        // unchanged, and control still reaches the HomeUpdateFloatViewEvent post.
        if (data.get(0) == null || !(data.get(0) instanceof HomeMainUserInfo)) {
            showEmptyView();
        } else {
            userInfo = (HomeMainUserInfo) data.get(0);
            HomeMainUserDataBean dataBean = userInfo.getData();
            if (dataBean == null) {
                // Returns without replacing items and without posting HomeUpdateFloatViewEvent.
                showEmptyView();
                return;
            }
            // The widget is only changed while the activity is neither finishing nor destroyed.
            if (floatingWidget != null && !isActivityGone()) {
                String floatUrl = dataBean.getPfhbIcon();
                Logger.info(logTag,"floatUrl = " + floatUrl);
                // A null or empty pfhbIcon stops the widget. Otherwise the icon is loaded with
                // home_icon_piao as the error fallback, and the widget is initialised, given the
                // activity and position 8, and started.
                if (TextUtils.isEmpty(floatUrl)) {
                    floatingWidget.stop();
                    Logger.info(logTag,"floatingWidget stop ");
                } else {
                    floatingWidget.init();
                    Glide.with(AppContext.instance).load(floatUrl).error(R.mipmap.home_icon_piao).into(floatingWidget);

                    floatingWidget.setActivity(activity);
                    floatingWidget.setPosition(8);
                    floatingWidget.start();
                    Logger.info(logTag,"floatingWidget start ");
                }
            }
            // Starts at index 1 to skip the header. Only the first VideoTaskInfo is examined,
            // because break runs whether or not its remain_time is above 1.
            for (int i = 1; i < data.size(); i++) {
                Object obj = data.get(i);
                if (obj instanceof VideoTaskInfo) {
                    VideoTaskInfo taskInfo = (VideoTaskInfo) obj;
                    if (taskInfo.getData() != null && taskInfo.getData().getRemain_time() > 1) {
                        startVideoCountdown();
                    }
                    break;
                }
            }
            // Unlike the video loop, this one keeps searching until it finds a task whose
            // countdown is above 1.
            for (int i = 1; i < data.size(); i++) {
                Object obj = data.get(i);
                if (obj instanceof HomeTask.DataBean.ListBean) {
                    HomeTask.DataBean.ListBean taskBean = (HomeTask.DataBean.ListBean) obj;
                    if (taskBean.getCountdown() > 1) {
                        startTaskCountdown();
                        break;
                    }
                }
            }
            if (animationLayout != null) {
                if (dataBean.isBaiYuanFinish() == true){
                    animationLayout.setVisibility(View.GONE);
                }else {
                    animationLayout.setVisibility(View.VISIBLE);
                }
            }

            hideEmptyView();
            // The list is cleared and refilled rather than replaced, so the adapter and the timer
            // runnables keep working on the same list instance.
            items.clear();
            items.addAll(data);
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            // Starts the header countdown when yundongRedTime is above 1; the step timer also
            // ticks the header task times.
            if (userInfo != null && userInfo.getData() != null && userInfo.getData().getYundongRedTime() > 1) {
                startStepCountdown();
            }
        }
        // Reached after a full replace and also after a load whose first entry was not a header.
        EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
    }
    @Override
    public void onGoldReward(GoldBean goldBean, String action) {
        if (callback != null && goldBean != null) {
            // The gold amount is sent to the callback as a string.
            callback.onGoldUpdated(goldBean.getGold() + "");
        }

    }

    public void onTick() {

    }

    @Override
    public void onMessage(String message) {
        Logger.info(logTag,"errMsg = " + message);
    }

    @Override
    public void onRewardEnd() {
        if (callback != null) {
            callback.onRewardEnd();
        }

    }

    @Override
    public void onTaskClick(MainHeaderTaskBean itemBean) {
        if (callback != null) {
            callback.onTaskClick(itemBean);
        }
    }

    public void onToolClick() {
        if (callback != null) {
            callback.onToolClicked();
        }
    }


    public void onLoadError(String msg){
        Logger.debug(logTag,msg);
        // Marks the data as needing a reload so a later retryIfPending can load again, and resets
        // HomeActivity.refreshState to 0 so reloadData is allowed to run.
        pendingReload = true;
        hideLoading();
        com.garrilix.walk.home.activity.HomeActivity.refreshState = 0;

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null){
            // Existing items stay visible after a failed refresh; the empty view appears only if
            // nothing was loaded before.
            if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    public void stopStepTimer(){
        if (stepTimer != null) {
            // cancel stops the Timer's thread and its task, purge drops the cancelled task, and
            // clearing the field lets a second cancel call do nothing.
            stepTimer.cancel();
            stepTimer.purge();
            stepTimer = null;
        }

    }

    public void startStepCountdown(){
        if (stepStarted) {
            return;
        }
        Logger.debug(logTag, "countdown== " + "startStepTime");
        stepStarted = true;
        // java.util.Timer runs its task on a background thread, which only posts a runnable
        // through MainThreadHelper; items and the adapter are touched only inside that runnable.
        stepTimer = new Timer();
        // Runs the first time with no delay, then repeats at a fixed delay of 1100 ms.
        stepTimer.schedule(new TimerTask() {

            @Override
            public void run() {

                MainThreadHelper.post(new NamedRunnable() {
                    @Override
                    public void run() {
                        if (adapter == null || items== null || items.isEmpty()) {
                            return;
                        }
                        // Set once any counter has been decremented; affected header positions are
                        // then notified.
                        boolean refreshStep = false;
                        for (int i = 0; i < items.size(); i++) {
                            Object obj = items.get(i);
                            if (obj == null || !(obj instanceof HomeMainUserInfo)) {
                                continue;
                            }
                            HomeMainUserInfo userInfoBean = (HomeMainUserInfo) obj;
                            List<MainHeaderTaskBean> list = userInfoBean.getTaskBeanList();
                            if (list != null) {
                                for (int j = 0; j < list.size(); j++) {
                                    MainHeaderTaskBean taskBean = list.get(j);
                                    if (taskBean != null) {
                                        int taskTime = taskBean.getTimes();
                                        // Header counters stop at 1, not 0. For example, times 3
                                        // becomes 2 and then 1, and later ticks leave it at 1.
                                        // yundongRedTime below follows the same rule.
                                        if (taskTime > 1) {
                                            taskTime--;
                                            taskBean.setTimes(taskTime);
                                            refreshStep = true;
                                        }
                                    }
                                }
                            }
                            if (userInfoBean.getData() != null && userInfoBean.getData().getYundongRedTime() > 1) {
                                int stepTime = userInfoBean.getData().getYundongRedTime();
                                if (stepTime > 1) {
                                    stepTime--;
                                    userInfoBean.getData().setYundongRedTime(stepTime);
                                    refreshStep = true;
                                }

                            }
                            if (refreshStep) {
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });

            }
        }, 0, 1100);
    }

    public void startVideoCountdown(){
        if (videoStarted) {
            return;
        }
        Logger.debug(logTag, "countdown== " + "startTime");
        videoStarted = true;
        videoTimer = new Timer();
        videoTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                MainThreadHelper.post(new NamedRunnable() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < items.size(); i++) {
                            Object obj = items.get(i);
                            if (obj == null || !(obj instanceof VideoTaskInfo)) {
                                continue;
                            }

                            VideoTaskInfo taskInfo = (VideoTaskInfo) obj;
                            if (taskInfo.getData() == null) {
                                continue;
                            }
                            int time = taskInfo.getData().getRemain_time();
                            // Video counters run down to 0, for example 2, 1, 0, and then stop
                            // changing.
                            if (time > 0) {
                                time--;
                                taskInfo.getData().setRemain_time(time);
                                adapter.notifyItemChanged(i);
                            }
                        }


                    }
                });
            }
        }, 0, 1100);

    }

    public void startTaskCountdown(){
        if (taskStarted) {
            return;
        }
        Logger.debug(logTag, "startTaskTime == " + "startTime");
        taskStarted = true;
        taskTimer = new Timer();
        taskTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                MainThreadHelper.post(new NamedRunnable() {
                    @Override
                    public void run() {
                        if (adapter == null || items == null || items.isEmpty()) {
                            return;
                        }
                        for (int i = 0; i < items.size(); i++) {
                            Object obj = items.get(i);
                            if (obj == null || !(obj instanceof HomeTask.DataBean.ListBean)) {
                                continue;
                            }

                            HomeTask.DataBean.ListBean taskBean = (HomeTask.DataBean.ListBean) obj;
                            int time = taskBean.getCountdown();
                            // Task countdowns also stop at 0, and each decrement refreshes only
                            // that row.
                            if (time > 0) {
                                time--;
                                taskBean.setCountdown(time);
                                adapter.notifyItemChanged(i);
                            }
                        }
                    }
                });
            }
        }, 0, 1100);

    }

    public void cancelVideoTimer(){
        if (videoTimer != null) {
            videoTimer.cancel();
            // Same cancel, purge and clear sequence as stopStepTimer.
            videoTimer.purge();
            videoTimer = null;
        }

    }

    public void cancelIdleTimer(){
        // idleTimer is only ever cancelled here; no code in this class schedules it.
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer.purge();
            idleTimer = null;
        }

    }

    public void cancelTaskTimer(){
        if (taskTimer != null) {
            taskTimer.cancel();
            taskTimer.purge();
            taskTimer = null;
        }
    }

    public void retryIfPending() {
        if (pendingReload) {
            // The flag is cleared before loading, so one failure leads to one retry unless
            // onLoadError sets it again.
            pendingReload = false;
            loadData();
        }
    }

    public void onAttach() {

    }

    public void onDetach() {

    }

    public void onVisible() {

    }

    public void onHidden() {

    }

    /**
     * Called by EmptyViewClickListener. Hides both indicators and then loads with mode 2, the same
     * mode loadData uses.
     */
    public void resetAndReload(){
        hideLoading();
        hideEmptyView();
        if (presenter == null) {
            return;
        }
        presenter.loadPageData(2);

    }

    public void onCreate(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        // Registering here enables the @Subscribe handlers; onDestroyView must unregister, or
        // EventBus keeps a reference to this view.
        EventBus.getDefault().register(this);
        // The layout is inflated with no parent, so the caller must attach the view returned by
        // getRootView.
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.home_step_view, null);
        initViews();
        KvStore.putInt("KEY_TO_MAIN_ACTIVITY", 1);
        ClickUtil.allowPlainClick();
        loadData();
    }

    private boolean isActivityGone() {
        if (activity == null) {
            return true;
        }
        // Returns true when there is no activity, or when the activity is finishing or already
        // destroyed.
        return activity instanceof Activity && (activity.isFinishing() || activity.isDestroyed());
    }

    public View getRootView() {
        return rootView;
    }

    public void onSignRewardEvent(SignRewardBean rewardBean) {
        Logger.debug("NewUserToAds ", "---签到获得奖励，金币弹窗---");
        if (callback != null) {
            callback.showGold(rewardBean.getGold(), true);
        }

    }

    public void stopFloatingWidget() {
        if (floatingWidget != null) {
            floatingWidget.stop();
        }
    }

    public void onDestroyView() {
        // Teardown removes queued handler work, unregisters from EventBus and cancels all four
        // timers; each cancel method can be called safely when its timer was never created.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        cancelVideoTimer();
        stopStepTimer();
        cancelIdleTimer();
        cancelTaskTimer();
    }
}
