/*
 * Shows the sport red packet dialog for a task. It has a get button that requests a rewarded
 * video, a close button, a Lottie hint and a feed ad at the bottom. showWithTask stores the task
 * id and position before showing, and the click handler and video request read them. Clicks go
 * through an AspectJ join point toward the static handleClick. A KvStore flag under guideKey keeps
 * the hint playing until the get button has been tapped once.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.FeedAdPresenter;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.RewardVideoParam;
import com.garrilix.common.bean.BottomSmallADParam;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.event.GuideCloseEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideMainUtils;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AdClickStatus;
import unnamed.AppConfigLoader;
import unnamed.AspectExecutor;
import unnamed.EventTracker;
import org.aspectj.runtime.reflect.Factory;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.MainThreadHelper;
import unnamed.NamedRunnable;

public class NewYunDongRedDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    private LottieAnimationView lottieView;

    private String taskId;
    private int position;

    /**
     * KvStore key. It reads as true by default and is stored as false on the first get-button tap,
     * after which the Lottie hint no longer plays.
     */
    private String guideKey = "new_yun_dong_red_dialog_guide_view_key";

    /**
     * Builds the video request from type 21000 and the task id and position that showWithTask
     * stored.
     */
    private void requestRewardVideo() {
        RewardVideoParam rewardVideoParam = new RewardVideoParam();
        rewardVideoParam.setType(21000);
        rewardVideoParam.setTaskId(taskId);
        rewardVideoParam.setPosition(position);
        loadRewardVideo(rewardVideoParam);
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        initClickJoinPoint();
    }

    private static void initClickJoinPoint() {
        Factory factory = new Factory("NewYunDongRedDialogFragment.java",
                NewYunDongRedDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.garrilix.walk.dialog.NewYunDongRedDialogFragment", "android.view.View", "v", "", "void"), 112);
    }

    /**
     * Close dismisses at once, or 1500 ms later when getXxlWrongClickSwitch returns 1 and
     * AdClickStatus reports 111. In both cases the position's close event and the guide event are
     * posted immediately. The get button clears the hint flag, tracks the tap, requests the video
     * and then dismisses.
     */
    static final void handleClick(NewYunDongRedDialogFragment fragment, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.closeIv) {
            if (AppConfigLoader.currentConfig.getXxlWrongClickSwitch() == 1 && AdClickStatus.getStatus() == 111) {
                MainThreadHelper.postDelayed(new NamedRunnable() {
                    @Override
                    public void run() {
                        fragment.dismissDialog();
                    }
                }, 1500L);
            } else {
                fragment.dismissDialog();
            }
            // Only the red and step positions post a GoldCloseEvent; any other position posts
            // none.
            if (YunDongEvent.POSITION_RED == fragment.position) {
                EventBus.getDefault().post(new GoldCloseEvent("金币领取", false));
            } else if (YunDongEvent.POSITION_STEP == fragment.position) {
                EventBus.getDefault().post(new GoldCloseEvent("计步领取", false));
            }
            // A GuideCloseEvent is posted only when the guide is not due to show.
            if (!GuideMainUtils.INSTANCE.shouldShowGuide()) {
                EventBus.getDefault().post(new GuideCloseEvent(true));
            }

        } else if (id == R.id.btnIv) {
            KvStore.putBoolean(fragment.guideKey, false);
            EventTracker.getInstance().trackEvent(AppContext.instance, "26_cdyb_mdsj");
            fragment.requestRewardVideo();
            fragment.dismissDialog();
        }
    }

    @Override
    public void onClick(View v) {

        // Hands a closure holding the fragment, the view and the join point to the aspect executor
        // instead of calling handleClick directly.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        AspectExecutor.aspectOf().execute(new YunDongRedClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }


    /**
     * Logged-in users get no ad: the container is hidden and nothing is loaded. Otherwise a
     * FeedAdPresenter is configured with the param's module type and renders into the container.
     */
    private void loadBottomAd(FrameLayout container, BottomSmallADParam bottomADParam) {
        if (AppContext.instance.isLogin()) {
            container.setVisibility(View.GONE);
            return;
        }
        FeedAdPresenter widget = new FeedAdPresenter(context);
        widget.config(1, bottomADParam.getModule_type());
        widget.show(container,context);
    }


    public static NewYunDongRedDialogFragment newInstance() {
        NewYunDongRedDialogFragment fragment = new NewYunDongRedDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * handleClick and its delayed Runnable both close the dialog through this method.
     */
    final void dismissDialog() {
        super.dismissInternal(true);
    }

    /**
     * taskId and position are set before super.show because handleClick and requestRewardVideo
     * read them. pageName is assigned after show returns.
     */
    public void showWithTask(FragmentManager manager, String tag, String taskId, int position) {
        this.taskId = taskId;
        this.position = position;
        Logger.d(editTag, "taskId = " + taskId);
        super.show(manager, tag);
        pageName = "运动红包弹窗";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_yun_dong_red;
    }

    /** The window feature is asked for before the DialogFragment sets the content view. */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉对话框标题
        return dialog;
    }

    @Override
    protected void initView(View view) {
        editTag = "YunDongRedDialogFragment";
        ImageView clickBtn = view.findViewById(R.id.btnIv);
        closeView = view.findViewById(R.id.closeIv);
        FrameLayout container = view.findViewById(R.id.fl_ad_container);
        lottieView = view.findViewById(R.id.clickGetGoldShouZhiTv);
        closeView.setOnClickListener(this);
        clickBtn.setOnClickListener(this);
        clickBtn.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim);
        clickBtn.setAnimation(animation);

        // The default of true means the hint plays until the get button stores false.
        if (KvStore.getBoolean(guideKey, true)) {
            lottieView.setVisibility(View.VISIBLE);
            lottieView.playAnimation();
        }

        // loadBottomAd reads only getModule_type from this param, and only when the user is not
        // logged in.
        loadBottomAd(container, new BottomSmallADParam(true, "领金币弹窗底部广告", "", 150));
    }
}
