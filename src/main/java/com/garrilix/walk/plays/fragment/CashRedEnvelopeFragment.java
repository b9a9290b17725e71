package com.garrilix.walk.plays.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.common.bean.yd.CashRedFirstBean;
import com.garrilix.common.bean.yd.CashRedPageBean;
import com.garrilix.common.bean.yd.CashRedVideoSignBean;
import com.garrilix.common.event.AdPositionConstants;
import com.garrilix.common.event.ContinueEvent;
import com.garrilix.common.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CashRedEnvelopePresenter;
import unnamed.RewardAdListener;
import unnamed.RewardAdRequest;

/**
 * Cash red packet page: loads the first-visit data and the page through CashRedEnvelopePresenter,
 * and signs the day with the reward video of the "百元现金天天领" position when the sign button is tapped.
 */
public class CashRedEnvelopeFragment extends Fragment {

    private CashRedEnvelopePresenter presenter;
    private CashRedFirstBean firstBean;
    private CashRedPageBean pageBean;
    private Button signButton;
    private TextView titleText;
    private TextView moneyText;
    private TextView daysText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleText = new TextView(inflater.getContext());
        moneyText = new TextView(inflater.getContext());
        daysText = new TextView(inflater.getContext());
        root.addView(titleText);
        root.addView(moneyText);
        root.addView(daysText);
        signButton = new Button(inflater.getContext());
        signButton.setText("签到");
        signButton.setOnClickListener(v -> showSignVideo());
        root.addView(signButton);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new CashRedEnvelopePresenter(requireContext(), this);
        EventBus.getDefault().register(this);
        presenter.loadFirstPage();
        presenter.loadPage();
    }

    private void showSignVideo() {
        RewardAdRequest request = new RewardAdRequest(requireActivity(), 5000)
                .setParams(AdPositionConstants.POSITION_HUNDRED_CASH, "", "");
        BestInterFullRewardAdPresenter.Companion.getInstance(requireActivity())
                .showAd(requireActivity(), request.build(), new RewardAdListener(request));
    }

    /** The sign video was watched: the day is signed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(ContinueEvent event) {
        if (event.type == 5000 && event.code == AdPositionConstants.POSITION_HUNDRED_CASH) {
            presenter.requestVideoSign(1);
        }
    }

    public void onFirstDataLoaded(CashRedFirstBean bean) {
        firstBean = bean;
        titleText.setText((bean.is_first == 1 ? "欢迎来到" : "") + "百元现金红包：每天看视频签到领" + bean.sign_money
                + "元，攒满" + bean.target + "元");
    }

    public void onPageDataLoaded(CashRedPageBean bean) {
        pageBean = bean;
        moneyText.setText("已攒" + bean.money + "元，还差" + bean.cha + "元");
        daysText.setText("已签到" + bean.sign_days + "天");
        signButton.setEnabled(bean.is_sign == 0);
        signButton.setText(bean.is_sign == 0 ? "签到" : "今日已签到");
    }

    public void onVideoSignLoaded(CashRedVideoSignBean bean) {
        ToastUtils.show("+" + bean.add_money + "元");
        onPageDataLoaded(bean);
    }

    public void onRequestFailed(int code, String msg) {
        if (msg != null && isAdded()) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroyView();
    }
}
