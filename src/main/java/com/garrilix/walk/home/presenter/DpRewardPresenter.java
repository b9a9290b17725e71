/*
 * Coordinates a reward view with three request models and a daily-task adapter, kept as one lazily
 * created shared instance. A refresh requests gold data, which is kept in goldData and shown in a
 * reward dialog. receiveReward then uses that entry's task id to claim the reward through dpModel.
 * A claim result clears goldData, updates the view and rewardListener, and on state "1" stores
 * today's date under KEY_DP_REWARD. Callbacks return early once the view is gone or the Activity
 * context is finishing or destroyed. onDestroy cancels the models and clears the shared instance.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.bean.walk.DpRewardGoldData;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.model.DpRewardDataModel;
import com.garrilix.walk.home.model.DpRewardGoldModel;
import com.garrilix.walk.home.model.DpRewardModel;
import com.garrilix.walk.home.view.DpRewardView;
import com.garrilix.walk.utils.MoneyFormatUtils;

import unnamed.AppConfigLoader;
import unnamed.DailyTaskCallbackAdapter;
import unnamed.DpRewardGoldListener;
import unnamed.DpRewardListener;
import unnamed.EventTracker;
import unnamed.KvStore;
import unnamed.RewardListener;
import unnamed.UidManager;
import unnamed.ValueSink;
import unnamed.VisibilityListener;

/**
 * 短视频和金币奖励
 */
public class DpRewardPresenter implements VisibilityListener {

    /**
     * Declared volatile so the double-checked lock in getInstance hands other threads a fully
     * constructed presenter.
     */
    private static volatile DpRewardPresenter instance;
    private DpRewardView view;
    private DpRewardModel dpModel;
    private Context context;
    private DpRewardDataModel webModel;
    private DpRewardGoldModel goldModel;
    private DpRewardGoldData goldData;
    private RewardListener rewardListener;
    private DailyTaskCallbackAdapter taskModel;
    private boolean isLoading;

    /**
     * The first check skips the lock once an instance exists, and the second check inside the lock
     * stops two threads from each building one. While an instance lives, the context passed on
     * later calls is ignored and the first caller's context is kept until onDestroy clears the
     * instance.
     */
    public static DpRewardPresenter getInstance(Context context) {
        if (instance == null) {
            synchronized (DpRewardPresenter.class) {
                if (instance == null) {
                    instance = new DpRewardPresenter(context);
                }
            }
        }
        return instance;
    }

    public DpRewardPresenter(Context context) {
        this.context = context;
        // The view receives this presenter twice: once as its owner and once through setCallback.
        view = new DpRewardView(context, this);
        view.setCallback(this);
        dpModel = new DpRewardModel(new DpRewardGoldListener<DpRewardData>() {

            @Override
            public void onSuccess(DpRewardData data, String state) {
                // isLoading is reset before the liveness check, so a result that arrives after the
                // screen closed still clears it.
                isLoading = false;
                if (view == null || isActivityFinished()) {
                    return;
                }
                hideLoading();
                // The gold entry is consumed here, so a repeated receiveReward cannot reuse its
                // task id until new gold data arrives.
                goldData = null;
                view.onFetchSuccess(data, state);
                if (rewardListener != null && data != null) {
                    rewardListener.onGoldUpdate(MoneyFormatUtils.format(data.getGold()));
                }
                // State "1" marks today's reward task as complete: today's date is saved under
                // KEY_DP_REWARD and a completion toast is shown.
                if ("1".equals(state)) {
                    KvStore.putString("KEY_DP_REWARD", DateUtils.getToday());
                    ToastUtils.showMessage("今天的奖励任务已完成！");
                }
            }

            @Override
            public void onError(String errCode) {
                isLoading = false;
                if (view == null || isActivityFinished()) {
                    return;
                }
                view.onFetchFail(errCode);
            }
        });

        goldModel = new DpRewardGoldModel(new DpRewardGoldListener<DpRewardGoldData>() {
            @Override
            public void onSuccess(DpRewardGoldData data, String errorMsg) {
                // The data is stored before the liveness check, so receiveReward can still use it
                // even when the dialog is skipped.
                goldData = data;
                if (view == null || isActivityFinished() || goldData == null) {
                    return;
                }
                view.showRewardDialog(goldData.getGold());
            }

            @Override
            public void onError(String error) {
                // An error brings no new data, so the dialog is shown again with the amount from
                // any earlier goldData. With no earlier data nothing happens.
                if (view == null || isActivityFinished() || goldData == null) {
                    return;
                }
                view.showRewardDialog(goldData.getGold());
            }
        });

        taskModel = new DailyTaskCallbackAdapter(new ValueSink<DailyTaskResultBean.Result>() {
            @Override
            public void accept(DailyTaskResultBean.Result result, int requestId) {
                // Only a non-null result reaches the view's withdraw-task check. acceptKey has an
                // empty body, so its message goes nowhere.
                if (view == null || isActivityFinished() || result == null) {
                    return;
                }
                view.checkWithdrawTask(result);
            }

            @Override
            public void acceptKey(String message, int result) {

            }
        });

        webModel = new DpRewardDataModel();
    }

    /**
     * A missing context counts as finished, while a context that is not an Activity is never
     * treated as finished.
     */
    private boolean isActivityFinished() {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing() || ((Activity) context).isDestroyed();
        }
        return false;
    }

    public void onSaveInstanceState(Bundle outState) {
        view.initViews(outState);
        dpModel.onCreate(outState);
        webModel.onCreate(outState);
        goldModel.onCreate(outState);
    }

    public void onViewShown(FragmentActivity activity) {
        if (view != null && AppConfigLoader.currentConfig.getRedSwitch() != 1) {
            EventTracker.getInstance().track(null, "shipinpage_view");
            view.showView(activity);
        }
    }

    public void onViewHidden() {
        if (view != null && AppConfigLoader.currentConfig.getRedSwitch() != 1) {
            EventTracker.getInstance().trackEnd(null, "shipinpage_view");
            view.hideView();
        }
    }

    public void onDestroy() {
        if (view != null) {
            view.release();
        }
        if (dpModel != null) {
            dpModel.cancel();
        }
        if (webModel != null) {
            webModel.cancel();
        }
        if (goldModel != null) {
            goldModel.cancel();
        }
        // Clearing the shared instance makes the next getInstance call build a new presenter with
        // a new view and new models.
        instance = null;
    }

    public void dismissDialog() {
        if (view == null) {
            return;
        }
        view.refreshProgress();
    }

    @Override
    public void onRefresh() {
        requestGoldData();
    }

    /**
     * 获取奖励具体的金额
     */
    public void requestGoldData() {
        // Gold data is requested only when the uid is non-empty. A null or empty uid sends
        // nothing.
        String uid = UidManager.getInstance().getUid();
        if (dpModel != null && !TextUtils.isEmpty(uid)) {
            goldModel.loadGoldData(uid);
        }
    }

    public void loadWebData(String channel, String version) {
        String uid = UidManager.getInstance().getUid();
        if (webModel != null && !TextUtils.isEmpty(uid)) {
            webModel.loadData(uid, channel, version);
        }
    }

    public void loadDailyTask() {
        if (taskModel != null) {
            taskModel.execute();
        }
    }

    /**
     * Claims the reward for the task id in the last gold data, sending "2" for a double reward and
     * "1" otherwise. Nothing is sent when the uid, goldData or its task id is missing.
     */
    public void receiveReward(boolean isDoubleReward) {
        String uid = UidManager.getInstance().getUid();
        if (dpModel != null && goldData != null && !TextUtils.isEmpty(uid)) {
            String taskId = goldData.getTaskId();
            if (!TextUtils.isEmpty(taskId)) {
                dpModel.requestDpReward(uid, taskId, isDoubleReward ? "2" : "1");
            }
        }
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * The listener is handed straight to webModel, so results of loadWebData go to it rather than
     * through this presenter.
     */
    public void setDpRewardListener(DpRewardListener dpRewardListener) {
        if (webModel != null) {
            webModel.setCallback(dpRewardListener);
        }
    }

    @Override
    public void onShow() {
        // Resetting goldData on show means a receiveReward call made before the next gold result
        // sends nothing.
        goldData = null;
    }

    public void hideLoading() {
        if (view == null) {
            return;
        }
        view.resetView();
    }
}
