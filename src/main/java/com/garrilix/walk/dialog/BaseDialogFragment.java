package com.garrilix.walk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.garrilix.ad.msdk.helper.ADHelper;
import com.garrilix.common.bean.RewardVideoParam;

import unnamed.EventTracker;

/**
 * Base of the home dialogs: the content is inflated from {@link #getLayoutId()} on a transparent
 * window and handed to {@link #initView(View)}. {@link #show} falls back to a state-loss commit
 * when the normal show fails; {@link #shown} is true from show until dismissal, when the dismiss
 * listener runs. While resumed, the dialog counts as the page {@link #pageName}.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** Called once the dialog has been dismissed. */
    public interface OnDismissListener {
        void onDismiss();
    }

    /** The hosting activity and context, set when the dialog is attached. */
    protected FragmentActivity activity;
    protected Context context;

    /** Name of this dialog as a page for the event log. */
    protected String pageName = "";

    /** Tag of this dialog's log lines. */
    protected String editTag = "BaseDialogFragment";

    /** The close button, when a subclass binds one. */
    protected ImageView closeIv;
    protected View closeView;

    /** True from show until the dialog is dismissed. */
    protected boolean shown;

    private OnDismissListener dismissListener;

    /** The layout of the dialog's content. */
    protected abstract int getLayoutId();

    /** Binds the inflated content; the dialog and its window exist when this runs. */
    protected void initView(View view) {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        initView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(pageName)) {
            EventTracker.getInstance().trackPageStart(context, pageName);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(pageName)) {
            EventTracker.getInstance().trackPageEnd(context, pageName);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        shown = true;
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /** Adds the dialog with a commit that may lose state, e.g. after onSaveInstanceState. */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        shown = true;
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    /** Whether the dialog is on screen. */
    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /** Whether the dialog's content is built and on screen. */
    public boolean isReady() {
        return getView() != null && isShowing();
    }

    public boolean isDialogAdded() {
        return isAdded();
    }

    /** Dismisses the dialog; with {@code allowStateLoss} it may be done after the state was saved. */
    protected void dismissInternal(boolean allowStateLoss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    /** Whether back and a touch outside close the dialog. */
    protected void applyDismissible(boolean dismissible) {
        setCancelable(dismissible);
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(dismissible);
        }
    }

    /** Plays a reward video; its reward is paid as the param's type tells (see RewardSinglePresenter). */
    protected void loadRewardVideo(RewardVideoParam rewardVideoParam) {
        ADHelper.showRewardVideo(activity, rewardVideoParam);
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        shown = false;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
