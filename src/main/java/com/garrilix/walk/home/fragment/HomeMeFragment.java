package com.garrilix.walk.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.presenter.HomeMePresenter;

import unnamed.GoldCallback;
import unnamed.HomeMeListener;

/**
 * The home host's "me" tab: holds the page that {@link HomeMePresenter} makes, reloads its list
 * each time the tab is shown, and opens the settings from the user row.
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
        presenter.onPause();
        presenter.onDestroy();
        presenter = null;
        super.onDestroyView();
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
