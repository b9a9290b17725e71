package com.garrilix.walk.plays.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.garrilix.walk.R;

import unnamed.HongBaoListener;
import unnamed.RedEnvelopePresenter;

/**
 * The group red-envelope chat, as a home tab or in RedEnvelopesActivity: a tapped envelope is
 * opened on the server, and the chat is reloaded with it opened; the bar under the chat then
 * offers the opened envelope's money to withdraw.
 */
public class RedEnvelopesFragment extends Fragment implements HongBaoListener {

    private static final String ARG_IS_TAB = "is_tab";

    /** The withdraw request's type: the group red envelope's money. */
    private static final String WITHDRAW_TYPE = "hongbao";

    private RedEnvelopePresenter presenter;
    private View withdrawBar;
    private TextView withdrawInfoView;
    /** The last opened envelope's withdraw info, which the bar's button withdraws. */
    private EnvelopeWithdrawInfoBean withdrawInfo;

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
        View root = inflater.inflate(R.layout.fragment_red_envelopes, container, false);
        ((ViewGroup) root.findViewById(R.id.chat_container)).addView(presenter.getView());
        withdrawBar = root.findViewById(R.id.withdraw_bar);
        withdrawInfoView = root.findViewById(R.id.withdraw_info_tv);
        root.findViewById(R.id.withdraw_btn).setOnClickListener(v -> {
            if (withdrawInfo != null) {
                presenter.submitWithdraw(withdrawInfo.getMoney(), WITHDRAW_TYPE, withdrawInfo.getWithdraw_id(), "2",
                        withdrawInfo.getPay_type());
            }
        });
        return root;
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
        presenter.requestWithdraw(data.getHongbao_id());
    }

    // The chat sends no ad-type or captcha request of its own, so the presenter's answers to
    // those have nothing to show here.
    public void handleAdType(EnvelopeGetAdTypeBean data) {
    }

    /** The opened envelope's money and the balance, in the bar under the chat. */
    public void showWithdrawInfo(EnvelopeWithdrawInfoBean data) {
        if (data == null || !isAdded()) {
            return;
        }
        withdrawInfo = data;
        withdrawInfoView.setText(data.getIs_tx() == 1 ? "红包" + data.getMoney() + "元已提现"
                : "红包" + data.getMoney() + "元可提现，余额" + data.getUser_money() + "元");
        withdrawBar.setVisibility(View.VISIBLE);
    }

    /** A withdrawal went through: what arrived and the balance left; a refusal was shown as a toast. */
    public void onWithdrawResult(boolean success, EnvelopeWithdrawResultBean data) {
        if (!success || data == null || !isAdded()) {
            return;
        }
        withdrawInfoView.setText("提现成功，" + data.getWithdraw_tips2() + "，余额" + data.getUser_money() + "元");
    }

    public void onVerifyError(YiDunVerifyErrorBean data) {
    }
}
