package com.garrilix.walk.plays.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.cddn.EnvelopeGetAdTypeBean;
import com.garrilix.common.bean.walk.EnvelopeAwardResultBean;
import com.garrilix.common.bean.walk.EnvelopeWithdrawInfoBean;
import com.garrilix.common.bean.walk.EnvelopeWithdrawResultBean;
import com.garrilix.common.bean.walk.HongBaoBean;
import com.garrilix.common.utils.ToastUtils;

import unnamed.HongBaoListener;
import unnamed.RedEnvelopePresenter;

/**
 * The group red-envelope chat, as a home tab or in RedEnvelopesActivity: a tapped envelope is
 * opened on the server, and the chat is reloaded with it opened.
 */
public class RedEnvelopesFragment extends Fragment implements HongBaoListener {

    private static final String ARG_IS_TAB = "is_tab";

    private RedEnvelopePresenter presenter;

    public static RedEnvelopesFragment newInstance(boolean isTab) {
        RedEnvelopesFragment fragment = new RedEnvelopesFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_TAB, isTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        presenter = new RedEnvelopePresenter(requireActivity(), this, this);
        return presenter.getView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadPage(100);
    }

    @Override
    public void onPause() {
        presenter.pause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroyView() {
        presenter.cancelTimer();
        presenter.release();
        super.onDestroyView();
    }

    @Override
    public void onReceive(HongBaoBean bean) {
        presenter.openEnvelope(bean.getHongbao_id());
    }

    public void handleAwardResult(EnvelopeAwardResultBean data) {
        if (data == null || !isAdded()) {
            return;
        }
        ToastUtils.showToast("+" + data.getGold() + "金币");
        presenter.loadPage(101);
    }

    // The chat sends no ad-type, withdraw or captcha request of its own, so the presenter's
    // answers to those have nothing to show here.
    public void handleAdType(EnvelopeGetAdTypeBean data) {
    }

    public void showWithdrawInfo(EnvelopeWithdrawInfoBean data) {
    }

    public void onWithdrawResult(boolean success, EnvelopeWithdrawResultBean data) {
    }

    public void onVerifyError(YiDunVerifyErrorBean data) {
    }
}
