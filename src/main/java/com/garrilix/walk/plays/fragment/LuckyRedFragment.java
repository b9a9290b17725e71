package com.garrilix.walk.plays.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garrilix.common.bean.walk.LuckyRedGoBean;
import com.garrilix.common.utils.ToastUtils;

import unnamed.LuckyRedGoListener;
import unnamed.LuckyRedPresenter;

/** The card flop / draw-a-red-packet page the inner splash opens (types 0 and 3): the lucky red packet card. */
public class LuckyRedFragment extends Fragment implements LuckyRedGoListener {

    private LuckyRedPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        presenter = new LuckyRedPresenter(requireActivity(), this, false);
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.addView(presenter.getView());
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDetach();
        presenter.onDestroy();
    }

    @Override
    public void onSuccess(LuckyRedGoBean bean) {
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onComplete() {
    }
}
