/*
 * Ties a "me" page view to two models. MeModel receives this presenter, and HomeMainRewardModel
 * reports to the GoldCallback passed in. MeModel results come back through showTaskList or
 * showMessage and go on to the view. onPause cancels both models' requests, while onDestroy
 * releases the view and destroys both models.
 */
package com.garrilix.walk.home.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.walk.home.model.HomeMainRewardModel;
import com.garrilix.walk.home.model.MeModel;
import com.garrilix.walk.home.view.HomeMeView;

import java.util.List;

import unnamed.GoldCallback;
import unnamed.Logger;
import unnamed.HomeMeListener;
import unnamed.MeListener;
import unnamed.UidManager;

public class HomeMePresenter {
    private MeModel meModel;
    private HomeMeView homeView;
    private Context context;
    private MeListener listener;
    private HomeMainRewardModel mineTaskModel;

    /**
     * This constructor leaves listener null, so onFinish does nothing for presenters built with
     * it.
     */
    public HomeMePresenter(Context context, HomeMeListener callback, GoldCallback callback2) {
        this.context = context;
        homeView = new HomeMeView(context, this, callback);
        meModel = new MeModel(this);
        mineTaskModel = new HomeMainRewardModel(callback2);
    }

    /**
     * Returns silently when there is no context. currentPage is only logged, and every load asks
     * for "mine" with type 2 for the current uid.
     */
    public void onRefresh(int currentPage) {
        if (context == null) {
            return;
        }
        Logger.info("HomeMePresenter", "onRefresh  currentPage = " + currentPage);
        String uid = UidManager.getInstance().getUid();
        meModel.loadData(uid, "mine", 2);
    }

    public void onDestroy() {
        if (homeView != null) {
            homeView.release();
        }
        if (meModel != null) {
            meModel.onDestroy();
        }
        if(mineTaskModel!=null){
            mineTaskModel.onDestroy();
        }
    }

    /**
     * A reward claim is sent only for a non-empty uid, and taskId is passed on without any check.
     */
    public void requestData(String taskId) {
        String uid = UidManager.getInstance().getUid();
        if (mineTaskModel != null && !TextUtils.isEmpty(uid)) {
            mineTaskModel.requestReward(uid, taskId);
        }
    }


    /**
     * Only the list reaches the view, and currentPage plays no part.
     */
    public void showTaskList(List<Object> taskConfigList, int currentPage) {
        homeView.onDataLoaded(taskConfigList);
    }

    public void onResume() {
        if (homeView != null) {
            homeView.refreshIfNeeded();
        }
    }

    public void onPause() {
        if (homeView != null) {
            homeView.unregisterEventBus();
        }
        if (meModel != null) {
            meModel.cancel();
        }
        if(mineTaskModel!=null){
            mineTaskModel.cancel();
        }
    }

    public void onDetach() {
    }

    public void onFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * The message goes to the view's error display, and currentPage plays no part.
     */
    public void showMessage(String msg, int currentPage) {
        homeView.onLoadError(msg);
    }

    public void onStart() {
        if (homeView != null) {
            homeView.openSettings();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        homeView.initView(outState);
        meModel.onCreate(outState);
        mineTaskModel.onCreate(outState);
    }

    public void onLoadMore() {
        if (meModel != null) {
            meModel.loadUserData();
        }
    }

    public View getRootView() {
        if (homeView != null) {
            return homeView.getRootView();
        }
        return null;
    }

    /**
     * Does the same setup as the three-argument constructor and also keeps the listener that
     * onFinish notifies.
     */
    public HomeMePresenter(Context context, HomeMeListener callback, GoldCallback callback2, MeListener listener) {
        this.context = context;
        this.listener = listener;
        homeView = new HomeMeView(context, this, callback);
        meModel = new MeModel(this);
        mineTaskModel = new HomeMainRewardModel(callback2);
    }

}
