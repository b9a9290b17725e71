/*
 * Drives the home step page through a HomeStepView and several request models. Four of the models
 * receive this presenter, and the two reward models receive the GoldCallback passed in.
 * loadPageData records the uid in currentAccount and requests the home list. A successful list
 * goes to the view, and 300 ms later loadSignData requests the header tasks. Other methods forward
 * header tasks, sign and flow rewards, countdowns and lifecycle events to the view or to the
 * matching model. Load callbacks return early once the Activity is finishing or destroyed.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.model.HomeNetFlowRewardModel;
import com.garrilix.walk.home.model.GoldQueryModel;
import com.garrilix.walk.home.model.HomeMainHeaderTaskModel;
import com.garrilix.walk.home.model.HomeMainRewardModel;
import com.garrilix.walk.home.model.HomeNetSpeedModel;
import com.garrilix.walk.home.model.HomeYunDongModel;
import com.garrilix.walk.home.model.UserGuideModel;
import com.garrilix.walk.home.model.WithdrawGenericModel;
import com.garrilix.walk.home.view.HomeStepView;

import java.util.List;

import unnamed.DataLoadCallback;
import unnamed.GoldCallback;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.MainThreadHelper;
import unnamed.NamedRunnable;
import unnamed.StepListener;
import unnamed.UidManager;
import unnamed.ValueCallback;
import unnamed.ValueSink;

public class HomeNetSpeedPresenter implements DataLoadCallback<Object> {
    private Activity activity;
    private HomeStepView view;
    private HomeNetSpeedModel netSpeedModel;
    private HomeMainHeaderTaskModel signModel;
    private HomeYunDongModel rewardModel;
    private HomeMainRewardModel walkModel;
    private WithdrawGenericModel dailyTaskModel;
    private HomeNetFlowRewardModel flowModel;
    private GoldQueryModel headerTaskModel;
    /**
     * Set from outside through setTimer. Until then startCountdown does nothing.
     */
    private ValueCallback timer;
    /**
     * Static, so it is shared by every instance. It holds the uid used by the latest loadPageData
     * request and is empty before the first one.
     */
    public static String currentAccount = "";

    public HomeNetSpeedPresenter(Activity context, StepListener listener, GoldCallback callback) {
        this.activity = context;
        view = new HomeStepView(context, this, listener);
        netSpeedModel = new HomeNetSpeedModel(this);
        signModel = new HomeMainHeaderTaskModel(this);
        flowModel = new HomeNetFlowRewardModel(this);
        headerTaskModel = new GoldQueryModel(this);
        walkModel = new HomeMainRewardModel(callback);
        new UserGuideModel();
        rewardModel = new HomeYunDongModel(callback);
    }

    private boolean isActivityFinished() {
        if (activity == null) {
            return true;
        }
        if (activity instanceof Activity) {
            return ((Activity) activity).isFinishing() || ((Activity) activity).isDestroyed();
        }
        return false;
    }

    public void onDestroy() {
        if (view != null) {
            view.onHidden();
        }
        if (netSpeedModel != null) {
            netSpeedModel.onDestroy();
        }
        if (signModel != null) {
            signModel.onDestroy();
        }
        if (headerTaskModel != null) {
            headerTaskModel.onDestroy();
        }
    }

    public HomeStepView getView() {
        if (view != null) {
            return view;
        }
        return null;
    }

    public View getRootView() {
        if (view != null) {
            return view.getRootView();
        }
        return null;
    }

    public void onSaveInstanceState(Bundle outState) {
        view.onCreate(outState);
        netSpeedModel.onCreate(outState);
        signModel.onSaveInstanceState(outState);
    }

    /**
     * Only List results reach the view, but any successful result schedules the sign data load 300
     * ms later, so the header tasks refresh after each successful load.
     */
    @Override
    public void onSuccess(Object result, int requestId) {
        if (view == null || isActivityFinished()) {
            return;
        }
        if (result instanceof List) {
            List<Object> list = (List<Object>) result;
            view.onLoadSuccess(list);
        }
        MainThreadHelper.postDelayed(new NamedRunnable() {
            @Override
            public void run() {
                loadSignData();
            }
        }, 300L);
    }

    /**
     * countDownTime is in seconds and is passed on in milliseconds, so 30 becomes 30000.
     * Multiplying by 1000L does the math in long, so large values do not overflow int.
     */
    public void startCountdown(int countDownTime, int hadRequestCount) {
        if (timer != null) {
            timer.onValue(countDownTime * 1000L, hadRequestCount);
        }
    }

    public void loadPageData(int requestType) {
        if (activity == null || netSpeedModel == null) {
            return;
        }
        Logger.debug("HomeNetSpeedPresenter", "---loadPageData----- requestType = " + requestType);
        String uid = UidManager.getInstance().getUid();
        currentAccount = uid;
        netSpeedModel.loadHomeList(uid, requestType);
    }

    /**
     * The withdraw model is created on the first call and reused after that. On success it
     * refreshes the step view, and on failure its message is shown as an error toast.
     */
    public void loadDailyTask() {
        if (dailyTaskModel == null) {
            dailyTaskModel = new WithdrawGenericModel(new ValueSink<Object>() {
                @Override
                public void accept(Object t, int requestId) {
                    if (view == null) {
                        return;
                    }
                    view.refreshStepView();
                }

                @Override
                public void acceptKey(String message, int result) {
                    ToastUtils.showError(message);
                }
            });
        }
        dailyTaskModel.requestWithdrawAll();
    }

    public void loadSignData() {
        if (activity == null || signModel == null) {
            return;
        }
        String uid = UidManager.getInstance().getUid();
        signModel.requestMainHeaderTasks(uid);
    }

    public void showHeaderTasks(List<MainHeaderTaskBean> mTaskBeans, String isSignTaskAllFinish) {
        if (view == null) {
            return;
        }
        view.updateHeaderTasks(mTaskBeans);
    }

    public void hideProgress() {
        if (view != null) {
            view.onTick();
        }
    }

    /**
     * The numeric task id is sent as a string, so 5 becomes "5".
     */
    public void loadFlowData(int taskId) {
        if (flowModel != null) {
            String uid = UidManager.getInstance().getUid();
            flowModel.requestFlowReward(uid, "" + taskId);
        }
    }

    /**
     * Unlike onDestroy, this cancels netSpeedModel and headerTaskModel instead of destroying them.
     * signModel is destroyed in both methods.
     */
    public void onDestroyView() {
        if (view != null) {
            view.onDestroyView();
        }
        if (netSpeedModel != null) {
            netSpeedModel.cancel();
        }
        if (signModel != null) {
            signModel.onDestroy();
        }
        if (headerTaskModel != null) {
            headerTaskModel.cancel();
        }
    }

    public void onPause() {
        if (view != null) {
            view.stopFloatingWidget();
        }
    }

    public void onStop() {
        if (view != null) {
            view.onDetach();
        }
    }


    public void onSpeedUpdate(int speed, int requestId) {
    }

    /**
     * Load errors are shown on the view only while the view exists and the Activity is alive.
     */
    @Override
    public void onError(String message, int requestId) {
        if (view == null || isActivityFinished()) {
            return;
        }
        view.onLoadError(message);
    }

    public void retryIfPending() {
        if (view != null) {
            view.retryIfPending();
        }
    }

    /**
     * A reward claim is sent through walkModel only for a non-empty uid.
     */
    public void requestReward(String taskId) {
        String uid = UidManager.getInstance().getUid();
        if (walkModel != null && !TextUtils.isEmpty(uid)) {
            walkModel.requestReward(uid, taskId);
        }
    }

    public void setTimer(ValueCallback timer) {
        this.timer = timer;
    }

    public void onViewShown() {
        if (view != null) {
            view.onAttach();
        }
    }

    public void onViewHidden() {
        if (view != null) {
            view.onVisible();
        }
    }

    public void loadRewardData() {
        if (rewardModel != null) {
            rewardModel.requestYunDongGold();
        }
    }

    /**
     * Sends a gold request for a specific task id, whereas loadRewardData asks rewardModel for
     * gold with no task id.
     */
    public void submitReward(String taskId) {
        if (rewardModel != null) {
            rewardModel.requestGold(taskId);
        }
    }

    public void showSignReward(SignRewardBean result) {
        if (view != null) {
            view.onSignRewardEvent(result);
        }
    }

    /**
     * After the view shows the flow reward, the stored flow gold is reset to 0.0 and the flow
     * count to 0. The reset happens even when the view is null.
     */
    public void showFlowReward(FlowRewardBean result) {
        if (view != null) {
            view.showFlowReward(result);
        }

        KvStore.putDouble("KEY_FLOW_REWARD_GOLD", 0.0);
        KvStore.putLong("KEY_FLOW_COUNT", 0L);
    }
}
