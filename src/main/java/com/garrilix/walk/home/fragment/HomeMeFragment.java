package com.garrilix.walk.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.common.bean.walk.AppUpdateEvent;
import com.garrilix.common.network.RequestManager;
import com.garrilix.common.utils.AppUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.presenter.HomeMePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import unnamed.ApiCallback;
import unnamed.GoldCallback;
import unnamed.HomeMeListener;
import unnamed.UpdateDialogHelper;

/**
 * The home host's "me" tab: holds the page that {@link HomeMePresenter} makes, reloads its list
 * each time the tab is shown, and opens the settings from the user row. Its 版本更新 row's tap
 * (AppUpdateEvent) runs the update check of the tool page's 版本更新, whose dialog opens here.
 */
public class HomeMeFragment extends Fragment implements HomeMeListener, GoldCallback {

    private HomeMePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        presenter = new HomeMePresenter(inflater.getContext(), this, this);
        // The presenter's onSaveInstanceState is where its view and models are set up.
        presenter.onSaveInstanceState(savedInstanceState);
        EventBus.getDefault().register(this);
        return presenter.getRootView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && presenter != null) {
            presenter.onRefresh(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        presenter.onPause();
        presenter.onDestroy();
        presenter = null;
        super.onDestroyView();
    }

    /** Asks the server for the newest version on the event's channel and offers it in the update dialog. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppUpdateEvent(AppUpdateEvent event) {
        RequestManager.create(this).getNewVersion(String.valueOf(AppUtils.getVersionCode()), event.getSource(),
                new ApiCallback<UpdateInfoBean>(info -> {
                    if (isAdded()) new UpdateDialogHelper().checkUpdate(this, info);
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public void onSettingsClick() {
        presenter.onStart();
    }

    @Override
    public void onMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onGoldReward(GoldBean resp, String enterTime) {
        if (presenter != null) {
            presenter.onRefresh(1);
        }
    }
}
