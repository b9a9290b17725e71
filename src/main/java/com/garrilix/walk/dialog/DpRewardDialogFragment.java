package com.garrilix.walk.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.garrilix.walk.R;
import com.garrilix.walk.home.presenter.DpRewardPresenter;

import unnamed.RewardDialogListener;

/**
 * The reward of the content-watching circle: its gold, claimed doubled with a video or as it is.
 * Either choice claims the reward from the circle's presenter and closes the dialog; the listener
 * hears the choice, then the close.
 */
public class DpRewardDialogFragment extends BaseDialogFragment {
    private RewardDialogListener listener;
    private String gold;

    public static DpRewardDialogFragment newInstance() {
        return new DpRewardDialogFragment();
    }

    public void show(FragmentManager manager, String tag, String gold) {
        this.gold = gold;
        show(manager, tag);
    }

    public void setListener(RewardDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_dp_reward;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.goldTv)).setText("+" + gold + "金币");
        view.findViewById(R.id.closeIv).setOnClickListener(v -> dismissInternal(true));
        view.findViewById(R.id.doubleBtnIv).setOnClickListener(v -> {
            DpRewardPresenter.getInstance(requireActivity()).receiveReward(true);
            if (listener != null) listener.onDoubleClick();
            dismissInternal(true);
        });
        view.findViewById(R.id.normalBtnTv).setOnClickListener(v -> {
            DpRewardPresenter.getInstance(requireActivity()).receiveReward(false);
            if (listener != null) listener.onNormalClick();
            dismissInternal(true);
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) listener.onFinish();
    }
}
