/*
 * Provides a shared base for centered, non-cancelable reward dialogs. onCreateView sets up a
 * transparent full-width window, inflates the subclass layout, lets the subclass bind views and
 * fills an optional bottom ad container. When ads are enabled it then starts a countdown that
 * hides the close button. Subclasses start a reward video through loadRewardVideo, and results
 * come back through the GoldCallback methods; a full-error message closes the dialog.
 * releaseAndDismiss is the common exit: it stops the Lottie view and the countdown before
 * dismissing. show falls back to a reflection-based add when the normal show throws.
 */
package com.ralrolio.common_business.ninelottery.dialog.gold;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.R;
import com.garrilix.ad.msdk.presenter.RewardSinglePresenter;
import com.garrilix.ad.msdk.presenter.BottomAdPresenter;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.RewardVideoParam;

import java.lang.reflect.Field;

import unnamed.GoldCallback;
import unnamed.Logger;
import unnamed.Task;

/**
 * Subclasses supply getLayoutId and bindViews. bindViews must assign closeView for the countdown
 * to run. type and did should be set before the view is created, because loadExpressAd reads them.
 */
public abstract class BaseNineLotteryDialogFragment extends DialogFragment implements GoldCallback{
    /**
     * Gates the back key. While it is false, which is the default, back is swallowed without
     * closing the dialog.
     */
    protected boolean canDismiss;
    protected String logTag = "BaseDialogFragment";
    protected Activity activity;
    protected String did;
    protected String type;
    private RewardSinglePresenter rewardVideoPresenter;
    private Task videoAdHelper;
    protected LottieAnimationView animationView;
    protected View rootView;


    @Override
    public void onGoldReward(GoldBean goldBean, String msg) {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is cleared before super.onCreate runs; onDismiss sets it back to true.
        AppContext.instance.setAdShowing(false);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        activity = getActivity();

        // Window tuning runs only with an attached activity and a window; otherwise the layout
        // still inflates with default window settings.
        Window window = dialog.getWindow();
        if (activity != null && null != window) {
            dialog.setCanceledOnTouchOutside(false);
            // Dialog-level cancel is off for both outside touches and back, so back reaches only
            // the key listener below.
            dialog.setCancelable(false);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Both the window background and the decor view are made transparent, so only the
            // layout's own drawables are visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
        // Order matters here. rootView is assigned before startCloseCountDown looks up the
        // countdown label in it, and bindViews runs before the countdown so that closeView is
        // already set.
        rootView = inflater.inflate(getLayoutId(), container, false);
        bindViews(rootView);
        loadExpressAd(rootView);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is always consumed; it dismisses only while canDismiss is true. Every other
                // key returns false and gets default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (canDismiss) {
                        dismissAllowingStateLoss();
                    }
                    return true;
                } else {
                    return false;
                }

            }
        });
        onViewsReady();
        // Cached here; loadRewardVideo fetches it again if it is still null.
        rewardVideoPresenter = RewardSinglePresenter.Companion.getInstance(activity);

        // Without ads enabled no countdown runs, and the close button keeps whatever visibility
        // the layout gives it.
        if (AppContext.instance.isAdEnabled()) {
            startCloseCountDown();
        }
        return rootView;
    }

    protected abstract void bindViews(View view);

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stopping the timer here keeps onFinish from touching views after dismissal.
        cancelCloseCountDown();

        AppContext.instance.setAdShowing(true);
    }

    private void loadExpressAd(View rootView) {
        FrameLayout frameLayout = rootView.findViewById(R.id.tt_express_container);
        // Layouts without this container skip the bottom ad entirely.
        if (frameLayout == null) return;

        //屏蔽广告
        if (AppContext.instance.isLimited()) {
            // INVISIBLE rather than GONE, so the container keeps its space in the layout.
            frameLayout.setVisibility(View.INVISIBLE);
        } else {
            BottomAdPresenter bottomAdPresenter = BottomAdPresenter.Companion.getInstance(activity);
            bottomAdPresenter.setParams(true, type, did);
            bottomAdPresenter.show(activity, frameLayout);
        }
    }

    protected abstract int getLayoutId();

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Logger.info(tag, "===上报模块===");
        try {
            // Removes any earlier transaction entry for this fragment before showing. If either
            // step throws, showWithReflection adds the fragment instead.
            manager.beginTransaction().remove(BaseNineLotteryDialogFragment.this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showWithReflection(manager, tag);
        }
    }

    public void showWithReflection(FragmentManager manager, String tag) {
        try {
            // Sets the two private DialogFragment flags so the fragment counts as shown by this
            // call and not dismissed. If a field is missing, the failure is only printed and the
            // add still runs.
            Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Unlike commit, commitAllowingStateLoss does not throw when the manager's state has
        // already been saved.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 加载视频广告
     */

    protected void loadRewardVideo(RewardVideoParam rewardVideoParam) {
        // Fetched lazily in case this runs before onCreateView has cached the presenter.
        if (rewardVideoPresenter == null) {
            rewardVideoPresenter = RewardSinglePresenter.Companion.getInstance(activity);
        }

        String taskId = rewardVideoParam.getTaskId();
        String did = rewardVideoParam.getDid();
        // A null or empty task id or did is passed on as an empty string.
        rewardVideoPresenter.setPosition(rewardVideoParam.getPosition(),
                TextUtils.isEmpty(taskId) ? "" : taskId,
                TextUtils.isEmpty(did) ? "" : did);

        // This dialog is the callback, so reward outcomes arrive in onGoldReward and onMessage.
        rewardVideoPresenter.setRewardCallback(this);
        AppContext.instance.setRewardType(0);
        rewardVideoPresenter.showRewardVideo(rewardVideoParam.getType(), activity);
    }


    @Override
    public void onMessage(String msg) {
        // Only this exact message closes the dialog; every other message is ignored.
        if ("RewardVideoErrorFull".equals(msg)) {
            releaseAndDismiss(true);
        }
    }

    /**
     * Hook that runs after binding and the key listener setup, but before the countdown starts.
     */
    protected void onViewsReady() {

    }

    protected void releaseAndDismiss(boolean stopTimer) {
        // The helper runs only when stopTimer is true and a helper has been assigned.
        if (videoAdHelper != null && stopTimer) {
            videoAdHelper.execute();
        }

        if (animationView != null) {
            // Stops the animation and drops the reference so it is not cancelled twice.
            animationView.cancelAnimation();
            animationView = null;
        }
        cancelCloseCountDown();
        try {
            // Any dismiss exception is printed rather than propagated to the caller.
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Total countdown length in milliseconds, ticked at 1000 ms.
     */
    private static final int COUNTDOWN_TIME = 3500;
    protected ImageView closeView;
    private CountDownTimer closeCountDownTimer;
    /**
     * Prevents a second timer from starting while one is running; cancelCloseCountDown clears it,
     * including when called from onFinish.
     */
    private boolean countingDown;
    private int countdownSeconds;

    private void startCloseCountDown() {
        TextView countdownTv = rootView.findViewById(R.id.closeCountDownTv);
        // Without closeView nothing happens. The countdown label is optional.
        if (closeView != null) {
            if (countingDown) {
                return;
            }

            cancelCloseCountDown();
            countingDown = true;
            closeView.setVisibility(View.INVISIBLE);
            // The label starts at 3, and the close icon stays hidden until onFinish runs about 3.5
            // seconds later.
            countdownSeconds = 3;
            if (countdownTv != null) {
                countdownTv.setVisibility(View.VISIBLE);
                countdownTv.setText(countdownSeconds + "");
            }
            closeCountDownTimer = new CountDownTimer(COUNTDOWN_TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick writes the current count and then decrements it, so the first tick
                    // writes 3 again before 2 and 1 follow.
                    if (countdownTv != null) {
                        countdownTv.setText(countdownSeconds + "");
                        countdownSeconds--;
                    }
                }

                @Override
                public void onFinish() {
                    if (closeView != null) {
                        closeView.setVisibility(View.VISIBLE);
                    }
                    if (countdownTv != null) {
                        countdownTv.setVisibility(View.GONE);
                    }
                    // Resets countingDown so that a later startCloseCountDown call can run again.
                    cancelCloseCountDown();
                }
            };
            closeCountDownTimer.start();
        }
    }

    private void cancelCloseCountDown() {
        Logger.debug(logTag, "cancelTimerOut");
        // Can be called repeatedly; with no timer it only resets the flag.
        countingDown = false;
        if (closeCountDownTimer != null) {
            closeCountDownTimer.cancel();
            closeCountDownTimer = null;
        }
    }
}
