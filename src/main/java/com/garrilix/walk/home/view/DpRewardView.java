/*
 * Runs a floating circular reward widget: initViews inflates it and adds it as a window, drags
 * move it and snap it to the nearest side, and the orientation sensor rotates it. refreshProgress
 * feeds the progress bar until the bar, holding this as its listener, calls onTaskDone, which sets
 * taskDone and plays the looping animations. Taps go with an AspectJ join point to the aspect
 * executor; onClickBody, taking the same arguments, passes a finished task on to the
 * VisibilityListener unless today is done. Fetch results and the reward dialog's buttons set the
 * flags, show ads and reset the view; these paths need showView to have set a live activity.
 */
package com.garrilix.walk.home.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.AdManager;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.qcjb.DailyTaskResultBean;
import com.garrilix.common.bean.walk.DpRewardData;
import com.garrilix.common.event.AdPositionConstants;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.AdFrequencyLimiter;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.utils.DeviceUtil;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.R;
import com.garrilix.walk.dialog.DpRewardDialogFragment;
import com.garrilix.walk.home.presenter.DpRewardPresenter;
import com.garrilix.walk.widget.CustomCircleProgressBar;

import org.aspectj.lang.JoinPoint;

import unnamed.AppConfigLoader;
import unnamed.AspectExecutor;
import unnamed.DisplayUtils;
import unnamed.EventTracker;
import org.aspectj.runtime.reflect.Factory;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.RewardAdListener;
import unnamed.RewardAdRequest;
import unnamed.RewardDialogListener;
import unnamed.TaskDoneListener;
import unnamed.VisibilityListener;

/**
 * 动画View+配置动画
 *
 */
public class DpRewardView implements TaskDoneListener, View.OnClickListener {
    /**
     * Join-point descriptor for onClick, built once when the class loads and reused for the join
     * point of every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    private OrientationEventListener orientationListener;
    private CustomCircleProgressBar progressBar;
    private ImageView redPacketImage;
    private LottieAnimationView animationView;
    private LottieAnimationView guideAnimationView;
    private RelativeLayout rewardLayout;
    private int clickCount = 0;
    /**
     * Public and static, so one value is shared by every instance; the factor 6 in
     * updateProgressMax matches this default.
     */
    public static int addProgress = 6;
    private Context context;
    private FragmentActivity activity;
    private DpRewardPresenter presenter;
    /**
     * onClickBody ignores taps while this is false; onTaskDone and the fetch handlers set it, and
     * updateProgressMax and resetView clear it.
     */
    private boolean taskDone;//任务是否完成
    /**
     * Written only by onFetchSuccess from data.isFinish(); while true, showView returns at once
     * and taps only show the completed toast.
     */
    private boolean todayDone;//今日是否完成
    /**
     * Last quadrant applied (0, 90, 180 or 270); it starts at 0, so an upright first reading
     * starts no animation.
     */
    private int rotation;
    private ObjectAnimator rotateAnimator;
    private DpRewardDialogFragment dialogFragment;
    private String redAmount;
    private String gold;
    private VisibilityListener callback;
    private WindowManager windowManager;
    private int screenWidth;
    /**
     * Saved by each snap step so a later showWindowView puts the window back where it was; a y of
     * 0 or less falls back to the default height.
     */
    private int windowX; // 窗口x坐标
    private int windowY; // 窗口y坐标
    /**
     * Raw finger positions at ACTION_DOWN and at the latest event, compared to tell a drag of more
     * than 20 px on either axis from a tap.
     */
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    /**
     * Pixels added to layoutParams.x per snap step: -80 toward the left edge, 80 toward the right.
     */
    private int moveStep;
    /**
     * Loop flag of the snap thread; the edge clamp, hideView and removeRootView clear it.
     */
    private boolean moving;
    /**
     * Built on the first snap and reused; every later snap starts a new thread on this same
     * instance.
     */
    private Runnable moveRunnable;

    /**
     * Shared by the touch handler and the snap thread; with LEFT|TOP gravity its x and y are
     * offsets from the screen's top-left corner.
     */
    private WindowManager.LayoutParams layoutParams;
    private View rootView;
    /**
     * 4 dp in pixels, set on the reward layout while the guide animation shows.
     */
    private int padding;

    static {
        initStaticParts();
    }

    /**
     * Only stores references: initViews must follow to inflate the layout, and showView to set the
     * activity that the ad and dialog paths check.
     */
    public DpRewardView(Context context, DpRewardPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }


    /**
     * Used for a normal claim; passes 1050 to the ad manager and does nothing when the context is
     * not an Activity.
     */
    private void showFullScreenAd() {
        if (isActivityUnavailable()) {
            return;
        }
        if (context instanceof Activity) {
            AdManager.getInstance((Activity) context).showAd(((Activity) context), 1050);
        }
    }

    /**
     * Adds rootView as a window once: returns while windowManager is set, and clears it again if
     * addView throws so a later call can retry. Needs rootView from initViews.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void showWindowView() {
        if (windowManager != null) {
            return;
        }
        screenWidth = DisplayUtils.getScreenWidth(context);

        layoutParams = new WindowManager.LayoutParams();
        // An Activity's window manager accepts a plain application window; any other context needs
        // an overlay type chosen by API level.
        if (context instanceof Activity) {
            windowManager = ((Activity) context).getWindowManager();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        } else {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // From API 26 apps must use TYPE_APPLICATION_OVERLAY for overlays; older levels use
            // the phone or toast types.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                    } else {
                        layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
                    }
                }
            }
        }


        layoutParams.format = PixelFormat.RGBA_8888;
        // 设置窗口不能获取焦点，并布局在整个屏幕内
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;

        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = Math.max(windowX, 0);
        // Default height example: a 1920 px tall screen gives (1920 * 2) / 3 = 1280.
        layoutParams.y = windowY > 0 ? windowY : (DisplayUtils.getScreenHeight(context) * 2) / 3;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Measuring with unspecified specs gives the wrapped size before layout; the touch handler
        // needs it to centre the window on the finger.
        rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        try {
            Log.e("DpRewardView", "initView addView mRootLay mContext = " + context);
            windowManager.addView(rootView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "initView addView Exception  e = " + e.getMessage());
            windowManager = null;
            return;
        }

        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final float positionX = event.getRawX();
                final float positionY = event.getRawY();
                // Every event recomputes the position so the view is centred on the finger and 25
                // px higher, e.g. raw (500, 900) with a 200 x 200 view gives x 400, y 775; it
                // reaches the window only on a move past the threshold.
                layoutParams.x = ((int) event.getRawX() - rootView.getMeasuredWidth() / 2);
                layoutParams.y = ((int) event.getRawY() - rootView.getMeasuredHeight() / 2 - 25);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = positionX;
                        lastY = positionY;
                        downX = positionX;
                        downY = positionY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        lastX = positionX;
                        lastY = positionY;
                        if (Math.abs(lastX - downX) > 20 || Math.abs(lastY - downY) > 20) {
                            // updateViewLayout throws for a view that is not attached, so the view
                            // is re-added first.
                            if (!isViewAttached()) {
                                windowManager.addView(rootView, layoutParams);
                            }
                            windowManager.updateViewLayout(rootView, layoutParams);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // True when the last recorded point stayed within 20 px of the down point
                        // on both axes; only the false case snaps.
                        boolean slide = Math.abs(lastX - downX) < 20 && Math.abs(lastY - downY) < 20;
                        if (!(slide)) // 阈值20像素，防止手指较敏感
                        {
                            // The side is chosen from the raw x of the release.
                            snapToEdge((int) positionX);
                            // A drag ends as a cancel for the view, so it is not taken as a tap.
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                        break;
                }

                // Returning false leaves the event to the view's own handling, so a tap still
                // reaches onClick.
                return false;
            }
        });
        rootView.setOnClickListener(this);
        // A task finished before the window was added gets its animations started again once the
        // view is on screen.
        if (taskDone) {
            playRewardAnimation();
            playGuideAnimation();
        }

    }


    /**
     * Runs after the reward dialog closes when the frequency limiter allows; passes 1069 to the
     * single interstitial presenter.
     */
    private void showInterFullAd() {
        if (isActivityUnavailable()) {
            return;
        }

        if (context instanceof Activity) {
            Activity mActivity = (Activity) context;
            InterFullSinglePresenter
                    .Companion
                    .getInstance(mActivity)
                    .showAd(1069, mActivity);
        }
    }

    /**
     * 旋转View
     *
     * @param rotation
     */
    private void rotateView(int rotation) {
        View rootView = this.rootView;
        if (rootView == null) {
            return;
        }
        // The sensor reports often, so an unchanged quadrant starts no new animation.
        if (this.rotation == rotation) {
            return;
        }
        this.rotation = rotation;

        // Turns by the opposite of the reported angle: 90 gives -90, 270 gives 90, 180 gives 180
        // and anything else 0, each over 300 ms.
        if (rotation == 90) {
            rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", -90);
            rotateAnimator.setDuration(300);
            rotateAnimator.start();
        } else if (rotation == 180) {
            rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 180);
            rotateAnimator.setDuration(300);
            rotateAnimator.start();
        } else if (rotation == 270) {
            rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 90);
            rotateAnimator.setDuration(300);
            rotateAnimator.start();
        } else {
            rotateAnimator = ObjectAnimator.ofFloat(rootView, "rotation", 0);
            rotateAnimator.setDuration(300);
            rotateAnimator.start();
        }
    }

    /**
     * 根据服务器返回结果更新进度条
     */
    private void updateProgressMax() {
        if (progressBar == null) {
            return;
        }
        // Example: a required count of 5 gives 30; a count of 0 or less falls back to 6.
        int maxProgress = AppConfigLoader.currentConfig.getRed_need_news_num() * 6;
        Logger.debug("DpRewardView", "maxProgress = " + maxProgress);
        if (maxProgress <= 0) {
            maxProgress = 6;
        }
        // Any new maximum starts a new round, so the task must complete again before taps count.
        taskDone = false;
        progressBar.setMaxProgress(maxProgress);
    }

    /**
     * 播放奖励转盘引导动画
     */
    private void playGuideAnimation() {
        if (guideAnimationView == null) {
            return;
        }
        // The padding on three sides holds only while the guide shows; resetView sets it back to
        // zero.
        rewardLayout.setPadding(padding, padding, padding, 0);
        guideAnimationView.setVisibility(View.VISIBLE);
        guideAnimationView.loop(true);
        guideAnimationView.setImageAssetsFolder("rewardguide");
        guideAnimationView.setAnimation("reward_guide.json");
        guideAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        guideAnimationView.playAnimation();

    }

    /**
     * Static, so the view instance comes in as an argument. A finished day is checked before a
     * finished task, so only a finished task on a day not yet done reaches the callback and the
     * event log.
     */
    static final void onClickBody(DpRewardView rewardView, View v, JoinPoint joinPoint) {
        Logger.debug("DpRewardView", "isTaskDone = " + rewardView.taskDone + " isTodayDone = " + rewardView.todayDone);
        if (rewardView.todayDone) {
            ToastUtils.show("今天的奖励任务已完成！");
            return;
        }
        if (!rewardView.taskDone) {
            return;
        }
        VisibilityListener callback = rewardView.callback;
        if (callback != null) {
            callback.onRefresh();
        }
        EventTracker.getInstance().trackEvent(AppContext.instance, "vediopg_circle_click");
    }

    /**
     * Builds the join-point descriptor for onClick(View) from its modifiers, declaring type,
     * parameter and return type.
     */
    private static void initStaticParts() {
        Factory factory = new Factory("DpRewardView.java", DpRewardView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.DpRewardView", "android.view.View", "v", "",
                        "void"), 618);
    }

    /**
     * 操作圈圈事件
     */
    @Override
    public void onClick(View v) {
        // The click is not handled here: this view, the clicked view and a fresh join point go to
        // the aspect executor as an invocation chain.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        AspectExecutor aspect = AspectExecutor.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspect.execute(new ReferenceClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    /**
     * 更新progressBar
     */
    public void refreshProgress() {
        // After the task is done the bar is left alone until resetView, updateProgressMax or
        // onFetchSuccess clears taskDone.
        Logger.info("DpRewardView", "setCircleProgress  isTaskDone = " + taskDone + " addProgress = " + addProgress);
        //如果任务没有完成才更新progress
        if (progressBar != null && !taskDone) {
            progressBar.setProgress(addProgress);
        }
    }

    /**
     * 任务完成时回调
     */
    @Override
    public void onTaskDone() {
        // Called through the listener registered on the progress bar in initViews; setting
        // taskDone makes taps count, then both looping animations start.
        Logger.debug("DpRewardView", " isTaskDone = " + taskDone);
        taskDone = true;
        playGuideAnimation();
        playRewardAnimation();

    }

    /**
     * Needs a live activity and the click gate's consent. One dialog fragment is reused and shown
     * only when not already showing, and a new listener is set on every call.
     */
    public void showRewardDialog(String rewardType) {
        if (isActivityUnavailable()) {
            return;
        }
        if (!ClickUtil.allowShowShareDialog()) {
            return;
        }

        //显示领取奖励弹窗
        if (dialogFragment == null) {
            dialogFragment = DpRewardDialogFragment.newInstance();
            dialogFragment.show(activity.getSupportFragmentManager(), "RewardDialog",
                    rewardType);
        } else {
            if (!(dialogFragment.isShowing())) {
                dialogFragment.show(activity.getSupportFragmentManager(), "RewardDialog",
                        rewardType);
            }
        }
        dialogFragment.setListener(new RewardDialogListener() {
            @Override
            public void onFinish() {
                //弹窗消失时
                resetView();
                clickCount++;
                AdFrequencyLimiter adFrequencyLimiter = AdFrequencyLimiter.INSTANCE;
                // An interstitial is shown only when the frequency limiter allows it for this key.
                if (adFrequencyLimiter.shouldShowAd("sspgbhbcp")) {
                    showInterFullAd();
                }
                updateProgressMax();
                if (callback != null) {
                    callback.onShow();
                }

            }

            @Override
            public void onDoubleClick() {
                //双倍领取
                clickCount = 0;
                // A double claim goes through a rewarded video; a normal claim goes through a
                // full-screen ad.
                showRewardAd();
                EventTracker.getInstance().trackEvent(AppContext.instance, "spzqjl_double_click");
            }

            @Override
            public void onNormalClick() {
                //普通领取
                clickCount = 0;
                showFullScreenAd();
                EventTracker.getInstance().trackEvent(AppContext.instance, "spzqjl_normal_click");
            }
        });
    }

    /**
     * False once removeRootView has dropped rootView; isAttachedToWindow needs API 19, hence the
     * marker.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private boolean isViewAttached() {
        final View view = rootView;

        if (view == null) {
            return false;
        }

        return view.isAttachedToWindow();
    }

    /**
     * Unlike hideView this also drops rootView, so nothing can be shown again until initViews
     * inflates a new one. Clearing moving first ends a running snap loop.
     */
    public void removeRootView() {
        moving = false;

        if (windowManager != null && rootView != null) {
            windowManager.removeViewImmediate(rootView);
            rootView = null;
            windowManager = null;
        }
    }

    public void setCallback(VisibilityListener callback) {
        this.callback = callback;
    }

    /**
     * A different activity first detaches the window from the old one and takes over both activity
     * and context; the same activity only re-adds a hidden window.
     */
    public void showView(FragmentActivity activity) {
        Log.d("DpRewardView", "showView isTodayDone = " + todayDone + " activity = " + activity + " mPreActivity = " + this.activity);
        if (todayDone) {
            return;
        }

        try {
            // A null activity throws here and the catch below swallows it.
            if (!(activity.equals(this.activity))) {
                hideView();
                this.activity = activity;
                this.context = activity;
            }
            showWindowView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放转盘奖励的动画
     */
    private void playRewardAnimation() {
        if (animationView == null) {
            return;
        }
        animationView.setVisibility(View.VISIBLE);
        animationView.loop(true);
        animationView.setImageAssetsFolder("dpreward");
        animationView.setAnimation("dp_reward.json");
        // Clearing listeners first keeps repeated calls from piling up handlers.
        animationView.removeAllAnimatorListeners();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                //隐藏红包
                if (redPacketImage != null) {
                    redPacketImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                //动画播放完成时候显示红包和隐藏动画
                if (redPacketImage != null) {
                    redPacketImage.setVisibility(View.VISIBLE);
                }
                if (animationView != null) {
                    animationView.setVisibility(View.GONE);
                }
                //更新进度条
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animationView.playAnimation();

    }

    /**
     * Rewarded video for the double claim, shown through the best-price presenter only when the
     * context is a live Activity.
     */
    private void showRewardAd() {
        if (isActivityUnavailable()) {
            return;
        }
        if (context instanceof Activity) {
            BestInterFullRewardAdPresenter adPresenter = BestInterFullRewardAdPresenter
                    .Companion.getInstance((Activity) context);
            RewardAdRequest adRequest = new RewardAdRequest((Activity) this.context,
                    16000);
            adRequest.setParams(AdPositionConstants.REWARD_VIDEO_AD, "", "");
            adRequest.setGoldCallback(null);
            adPresenter.showAd((Activity) this.context, adRequest.build(), new RewardAdListener(adRequest));
        }
    }

    /**
     * Returns without a context. Order matters: children are found, the maximum is set and this is
     * registered on the bar before showWindowView needs rootView.
     */
    public void initViews(Bundle savedInstanceState) {
        if (context == null) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.game_add_gold_view, null);

        redPacketImage = rootView.findViewById(R.id.red_packet_img);
        animationView = rootView.findViewById(R.id.animation_view);
        guideAnimationView = rootView.findViewById(R.id.animation_guide);
        rewardLayout = rootView.findViewById(R.id.games_add_gold_view);
        progressBar = rootView.findViewById(R.id.progressbar);
        padding = DeviceUtil.dip2px(context, 4);

        updateProgressMax();


        progressBar.setRewardListener(this);
        taskDone = false;
        showWindowView();
        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int rotation) {
                // ORIENTATION_UNKNOWN (-1) counts as upright. Angles fall into quadrants, e.g. 100
                // gives 90 and 300 gives 270; exact bounds such as 45 or 135 reach the last else
                // and give 0.
                if (rotation == ORIENTATION_UNKNOWN) rotation = 0;
                if (rotation > 315 || rotation < 45) {
                    rotation = 0;
                } else if (rotation > 45 && rotation < 135) {
                    rotation = 90;
                } else if (rotation > 135 && rotation < 225) {
                    rotation = 180;
                } else if (rotation > 225 && rotation < 315) {
                    rotation = 270;
                } else {
                    rotation = 0;
                }
                rotateView(rotation);
            }
        };
        // The listener is enabled only when a sensor can report orientation.
        if (orientationListener.canDetectOrientation()) {
            Logger.info("DpRewardView", "canDetectOrientation");
            orientationListener.enable();
        } else {
            Logger.info("DpRewardView", "Cannot detect orientation");
            orientationListener.disable();
        }

    }

    /**
     * True until showView has set an activity and after it finishes or is destroyed; the ad,
     * dialog and fetch methods return early on it.
     */
    private boolean isActivityUnavailable() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 检查提现任务是否完成
     *
     * @param result
     */
    public void checkWithdrawTask(DailyTaskResultBean.Result result) {
        if (result == null) {
            return;
        }
        DailyTaskResultBean.Result.Task task = result.getZqrwtx();
        if (task == null) {
            return;
        }
        int finishNum = task.getFinish_num();
        int needNum = task.getNeed_num();
        boolean isTx = task.is_tx();

        // Toasts only for a positive count that exactly meets the target with is_tx false: 3 of 3
        // toasts, 4 of 3 or 0 of 0 do not.
        if (finishNum > 0 && finishNum == needNum && !isTx) {
            //提示提现
            ToastHelper.showToast("恭喜完成提现任务！\n返回每日任务可领取提现奖励", false, true);
        }

    }

    /**
     * 重置View
     */
    public void resetView() {
        // Back to idle: task not done, red packet shown, bar at 0, both animations stopped and
        // hidden, padding removed.
        taskDone = false;
        if (redPacketImage != null) {
            redPacketImage.setVisibility(View.VISIBLE);
        }
        //更新进度条
        if (progressBar != null) {
            progressBar.setProgress(0);
        }

        if (animationView != null) {
            animationView.setVisibility(View.GONE);
            animationView.loop(false);
            animationView.cancelAnimation();
        }
        if (guideAnimationView != null) {
            // rewardLayout comes from initViews together with guideAnimationView, so it is set
            // whenever the guide is.
            rewardLayout.setPadding(0, 0, 0, 0);
            guideAnimationView.setVisibility(View.GONE);
            guideAnimationView.loop(false);
            guideAnimationView.cancelAnimation();

        }

    }

    /**
     * Stops the sensor and the rotation animation, then removes the window for good; removal
     * errors are printed, not thrown.
     */
    public void release() {
        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        try {
            removeRootView();
            Logger.debug("DpRewardView", "onDestroy removeView mRootLay ");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取领取奖励信息成功
     *
     * @param data
     * @param msg
     */
    public void onFetchSuccess(DpRewardData data, String msg) {
        if (isActivityUnavailable() || data == null) {
            return;
        }

        presenter.loadDailyTask();
        gold = data.getGold();
        redAmount = data.getRedAmount();
        taskDone = false;
        KvStore kvStore = KvStore.INSTANCE;
        kvStore.putBoolean("KEY_VIDEO_RED_JIANG_LI_FINISH", true);
        int need_news = data.getRedNeedNewsNum();
        // The server's count must go into the shared config before updateProgressMax reads it, or
        // the old maximum stays.
        AppConfigLoader.currentConfig.setRed_need_news_num(need_news);
        updateProgressMax();

        // A finished day sets both flags and removes the window for good; otherwise todayDone is
        // cleared so showView works again.
        if (data.isFinish()) {
            taskDone = true;
            todayDone = true;
            ToastUtils.show("今天的奖励任务已完成！");
            removeRootView();
        } else {
            todayDone = false;
        }
        Log.e("DpRewardView", "onFetchSuccess money = " + redAmount + " msg = " + gold + " isTodayDone = " + todayDone + " data.getRedNeedNewsNum() = " + need_news);
    }

    /**
     * 获取领取奖励信息失败
     */
    public void onFetchFail(String fail) {
        if (isActivityUnavailable()) {
            return;
        }

        // Only the literal "done" is handled: the view is hidden by visibility with the window
        // left attached, today's date is stored, and todayDone stays as it was.
        if ("done".equals(fail)) {
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            taskDone = true;
            KvStore kvStore = KvStore.INSTANCE;
            kvStore.putString("KEY_DP_REWARD", DateUtils.getToday());
            ToastUtils.show("今天的奖励任务已完成！");
        }
        Log.e("DpRewardView", "onFetchFail " + fail);
    }

    /**
     * 隐藏view;
     */
    public void hideView() {
        // Detaches the window but keeps rootView; clearing windowManager is what lets
        // showWindowView add the same view again.
        try {
            Log.e("DpRewardView", "hideView  mWindowManager = " + windowManager + " mRootView = " + rootView);
            moving = false;
            if (windowManager != null && rootView != null) {
                windowManager.removeViewImmediate(rootView);
                windowManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("DpRewardView", "hideView Exception = " + e.getMessage());
        }
    }

    /**
     * Slides the window to the nearer side on a background thread, 80 px every 10 ms, clamping x
     * at 0 or screenWidth. Example: on a 1080 px screen a release at 300 gives -80, and from x 250
     * the steps are 170, 90, 10, then -70 clamped to 0.
     */
    private void snapToEdge(int positionX) {
        if (positionX < screenWidth / 2) {
            moveStep = -80;
        } else {
            moveStep = 80;
        }
        moving = true;
        if (moveRunnable == null) {
            moveRunnable = new Runnable() {

                @Override
                public synchronized void run() {
                    while (moving) {
                        layoutParams.x += moveStep;

                        if (layoutParams.x <= 0) {
                            layoutParams.x = 0;
                            moving = false;
                        } else if (layoutParams.x >= screenWidth) {
                            layoutParams.x = screenWidth;
                            moving = false;
                        }

                        // Stops if the window was hidden or removed while sliding.
                        if (rootView == null || windowManager == null) {
                            break;
                        }

                        if (!isViewAttached()) {
                            windowManager.addView(rootView, layoutParams);
                        }

                        // Layout updates are posted to the view's UI thread, since window changes
                        // must run there.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (windowManager != null && isViewAttached()) {
                                    windowManager.updateViewLayout(rootView, layoutParams);
                                }
                            }
                        });
                        windowX = layoutParams.x;
                        windowY = layoutParams.y;

                        try {
                            // The 10 ms pause paces the steps.
                            Thread.sleep(10);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
        }
        new Thread(moveRunnable).start();
    }


}
