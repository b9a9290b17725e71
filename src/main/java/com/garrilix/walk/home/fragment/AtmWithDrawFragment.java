package com.garrilix.walk.home.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilix.cddn.ui.dialog.NewTwoWithdrawSuccessDialog;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.qcjb.SignupActivityBean;
import com.garrilix.common.bean.walk.UserInfo;
import com.garrilix.common.bean.walk.WithdrawResult;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.presenter.WithdrawPresenter;

/**
 * Withdraw page: shows the balance and the amounts from the user info; picking an available amount
 * withdraws it through WithdrawPresenter, and the success popup follows.
 */
public class AtmWithDrawFragment extends Fragment {

    private WithdrawPresenter presenter;
    private TextView balanceTv;
    private TextView hintTv;
    private LinearLayout optionsLay;
    private ProgressBar loading;
    private UserInfo userInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding((int) (16 * dp), (int) (16 * dp), (int) (16 * dp), (int) (16 * dp));
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(requireContext());
        title.setText("提现");
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        balanceTv = new TextView(requireContext());
        balanceTv.setTextSize(24);
        balanceTv.setTextColor(Color.parseColor("#FF5A3C"));
        balanceTv.setGravity(Gravity.CENTER);
        root.addView(balanceTv);
        optionsLay = new LinearLayout(requireContext());
        optionsLay.setOrientation(LinearLayout.VERTICAL);
        root.addView(optionsLay);
        hintTv = new TextView(requireContext());
        hintTv.setTextColor(Color.parseColor("#999999"));
        root.addView(hintTv);
        loading = new ProgressBar(requireContext());
        loading.setVisibility(View.GONE);
        root.addView(loading);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new WithdrawPresenter(requireActivity(), this);
        setLoading(true);
        presenter.loadUserInfo();
    }

    public void showUserInfo(UserInfo info) {
        setLoading(false);
        userInfo = info;
        if (info == null || getContext() == null) {
            return;
        }
        balanceTv.setText("余额 " + (info.user_money == null ? "0.00" : info.user_money) + "元");
        optionsLay.removeAllViews();
        if (info.list == null) {
            return;
        }
        for (UserInfo.Option option : info.list) {
            TextView item = new TextView(requireContext());
            item.setText(option.money + "元");
            item.setTextSize(16);
            item.setPadding(0, 24, 0, 24);
            item.setEnabled(option.can_withdraw == 1);
            item.setTextColor(option.can_withdraw == 1 ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC"));
            item.setOnClickListener(v -> withdraw(option));
            optionsLay.addView(item);
        }
    }

    private void withdraw(UserInfo.Option option) {
        if (loading != null && loading.getVisibility() == View.VISIBLE) {
            return;
        }
        setLoading(true);
        String timer = String.valueOf(System.currentTimeMillis() / 1000);
        presenter.submitWithdraw(timer, "", "", Build.MODEL, option.withdraw_id);
    }

    public void onWithdrawResult(int requestCode, WithdrawResult result) {
        setLoading(false);
        Activity activity = getActivity();
        if (activity == null || result == null) {
            return;
        }
        activity.setResult(Activity.RESULT_OK);
        result.withdrawType = userInfo != null && userInfo.bind_zfb == 1 && userInfo.bind_wx != 1 ? 2 : 1;
        NewTwoWithdrawSuccessDialog.showPopup(activity, result, confirmed -> {
            presenter.loadUserInfo();
            return kotlin.Unit.INSTANCE;
        });
    }

    public void onWithdrawAllSuccess() {
        setLoading(false);
        presenter.loadUserInfo();
    }

    public void setLoading(boolean show) {
        if (loading != null) {
            loading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showErrorMessage(int errorCode, String msg) {
        setLoading(false);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(msg);
        }
    }

    public void showVerifyMessage(String msg, int errorCode) {
        showErrorMessage(errorCode, msg);
    }

    public void showHintMessage(String hint, int errorCode) {
        if (hintTv != null) {
            hintTv.setText(hint);
        }
    }

    public void showVerifyError(YiDunVerifyErrorBean error) {
        if (error != null && !TextUtils.isEmpty(error.captchaVerifyOutText)) {
            ToastUtils.showToast(error.captchaVerifyOutText);
        }
    }

    public void onSmsSent() {
        ToastUtils.showToast("验证码已发送");
    }

    public void onBindSuccess() {
        presenter.loadUserInfo();
    }

    public void onVerifyPassed() {
        presenter.loadUserInfo();
    }

    public void showSignupActivity(SignupActivityBean.Result data) {
        if (data != null && !TextUtils.isEmpty(data.getMsg())) {
            showHintMessage(data.getMsg(), 0);
        }
    }
}
