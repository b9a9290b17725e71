package com.garrilix.walk.plays.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilix.common.bean.yd.CashRedFirstBean;
import com.garrilix.common.bean.yd.CashRedPageBean;
import com.garrilix.common.bean.yd.CashRedVideoSignBean;
import com.garrilix.common.utils.ToastUtils;

import unnamed.CashRedEnvelopePresenter;

/**
 * Cash red packet page: loads the first-visit data and the page through CashRedEnvelopePresenter,
 * and signs the day when the sign button is tapped.
 */
public class CashRedEnvelopeFragment extends Fragment {

    private CashRedEnvelopePresenter presenter;
    private CashRedFirstBean firstBean;
    private CashRedPageBean pageBean;
    private Button signButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        signButton = new Button(inflater.getContext());
        signButton.setText("签到");
        signButton.setOnClickListener(v -> presenter.requestVideoSign(1));
        root.addView(signButton);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new CashRedEnvelopePresenter(requireContext(), this);
        presenter.loadFirstPage();
        presenter.loadPage();
    }

    public void onFirstDataLoaded(CashRedFirstBean bean) {
        firstBean = bean;
    }

    public void onPageDataLoaded(CashRedPageBean bean) {
        pageBean = bean;
    }

    public void onVideoSignLoaded(CashRedVideoSignBean bean) {
        signButton.setEnabled(false);
        presenter.loadPage();
    }

    public void onRequestFailed(int code, String msg) {
        if (msg != null && isAdded()) {
            ToastUtils.show(msg);
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.cancelRequests();
        }
        super.onDestroyView();
    }
}
