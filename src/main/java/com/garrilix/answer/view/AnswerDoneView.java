/*
 * Drives the idiom quiz's result panel. onCreateView inflates the layout, binds the views and
 * registers with EventBus. After that the presenter pushes data in through setQuestionData,
 * showAnswerResult, updatePageInfo, showRedPackageGrid, onRedPackageReceived and onLifeAdded.
 * These store into the shared questionBean and resultBean and redraw through refreshQuestionInfo,
 * which also keeps a one-second stamina countdown running. onClick routes taps by view id; the
 * next button loads the next question directly, opens a stamina dialog, or first plays a reward or
 * interstitial ad that leads to toNextLevel.
 */
package com.garrilix.answer.view;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.BottomAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.UserProfileBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerRedBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.event.AdPositionConstants;
import com.garrilix.common.event.AdSkipEvent;
import com.garrilix.common.utils.DateCheckUtils;
import com.garrilix.common.utils.MoneyFormatUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonAdapter;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.InterFullAdListener;
import unnamed.RewardAdRequest;
import unnamed.DateUtils;
import unnamed.AdCacheManager;
import unnamed.RewardAdListener;
import unnamed.Logger;
import unnamed.RedPacketCallback;
import unnamed.AnswerIdiomPresenter;
import unnamed.KvStore;

/**
 * 答题结果辅助类
 */
public class AnswerDoneView implements View.OnClickListener {

    /**
     * Host activity. isActivityInvalid checks it before each UI update arriving from timers, ads
     * or the presenter, and it is also handed to the ad presenters and the wallet screen.
     */
    private Activity activity;
    /**
     * Loads questions, requests red packages and refreshes user info; every use here is
     * null-checked.
     */
    private AnswerIdiomPresenter presenter;
    /**
     * Handles the actions this view passes outward: the stamina URL and dialog, opening a red
     * package by index, and clearing the stamina ad state.
     */
    private RedPacketCallback eventListener;

    /**
     * Null until onCreateView inflates it; the host gets it through getRootView.
     */
    private FrameLayout rootLayout;

    private TextView lifeTimeText;//体力恢复时间
    private TextView lifeSumText;//总体力
    private TextView withdrawMoneyText;//提现金额
    private FrameLayout redPackageLayout;//红包数量布局
    private TextView redPackageTipsText;//红包数量
    private TextView levelText;// 当前关卡
    private ImageView homeIcon;// 返回主页
    private ImageView nextIcon;// 去下一关
    private ImageView explainIcon;// 成语解释
    private TextView getMoneyTipsText;//提现规则说明
    private FrameLayout expressContainer;// 结果页信息流容器
    private View analyzeLayout;//成语解析布局
    private View openRedLayout;//拆红包布局
    private GridView openRedGrid;//红包宫格
    private FrameLayout moneyAnimLayout;// 红包动画布局
    private LottieAnimationView addMoneyAnim;//加钱动画
    private TextView addMoneyText;//加钱数字
    /**
     * Shown and played only while the current result is correct; paused and hidden otherwise.
     */
    private LottieAnimationView clickRightAnim;

    /**
     * Non-null only while a countdown exists; cancelCountDown sets it back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Decremented once per tick, and compared with the server's next_live_time in
     * refreshQuestionInfo to decide whether the running timer must restart.
     */
    private int remainingSeconds; // 体力剩余时间 秒

    /**
     * Makes startCountDown return early while a timer is active; only cancelCountDown clears it.
     */
    private boolean timerRunning;

    /**
     * Set only by setQuestionData. onLifeAdded, showAnswerResult and updatePageInfo change it in
     * place, and they do nothing while it is null.
     */
    private QuestionIdiomBean questionBean;
    /**
     * Set by showAnswerResult; the next button does nothing while it is null.
     */
    private AnswerResultBean resultBean;

    private List<AnswerRedBean> redBeanList;
    private CommonAdapter<AnswerRedBean> redAdapter;
    /**
     * Grid item tapped last; a tap uses it to send that package's index.
     */
    private AnswerRedBean selectedRedBean;

    /**
     * Only stores collaborators; no view exists until onCreateView runs.
     */
    public AnswerDoneView(Activity activity, AnswerIdiomPresenter presenter, RedPacketCallback callback) {
        this.activity = activity;
        this.presenter = presenter;
        this.eventListener = callback;

    }

    /**
     * 隐藏成语解析
     */
    private void hideAnalyzeLayout() {
        if (analyzeLayout != null && analyzeLayout.getVisibility() == View.VISIBLE) {
            analyzeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 切换分析解析视图
     */
    private void toggleAnalyzeLayout() {
        if (analyzeLayout == null) {
            return;
        }

        if (analyzeLayout.getVisibility() == View.VISIBLE) {
            analyzeLayout.setVisibility(View.GONE);
        } else {
            analyzeLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 更新信息
     */
    private void refreshQuestionInfo() {

        // Without stamina data nothing is redrawn, so the red package count and the withdrawal
        // limit also keep their old text.
        if (questionBean == null || questionBean.getLive() == null) {
            return;
        }

        LiveBean liveBean = questionBean.getLive();
        lifeSumText.setText("" + liveBean.getLives());

        // Three cases: positive counts down, zero shows 00:00, negative shows "已满" (full).
        int nextLiveTime = liveBean.getNext_live_time();
        //计时倒计时逻辑

        if(nextLiveTime > 0){
            // On a mismatch the timer is cancelled so startCountDown, which otherwise returns
            // early while timerRunning is set, restarts from the server value. Example: local 115,
            // server 100 gives a restart at 100; server 115 keeps the same timer.
            if (remainingSeconds != nextLiveTime)
                cancelCountDown();
            startCountDown(nextLiveTime);
        }else if(nextLiveTime == 0){
            lifeTimeText.setText("00:00");
        }else{
            lifeTimeText.setText("已满");
        }

        //红包数量
        if (questionBean.getRemove_red_num()<0){
            redPackageLayout.setVisibility(View.GONE);
        }else {
            int redNum = questionBean.getRemove_red_num();
            redPackageLayout.setVisibility(View.VISIBLE);
            redPackageTipsText.setVisibility(redNum==0?View.INVISIBLE:View.VISIBLE);
            redPackageTipsText.setText(redNum+"");
        }

        withdrawMoneyText.setText(MoneyFormatUtils.formatWithdrawalLimit(questionBean.getWithdrawal_limit()));

    }

    private void showExpressAd() {
        // With ads disabled the container is left in whatever visibility the layout gives it.
        if (AppContext.isAdDisabled()) {
            return;
        }


        if (expressContainer == null) {
            return;
        }
        // Made visible before the bottom feed ad is rendered into it.
        expressContainer.setVisibility(View.VISIBLE);
        BottomAdPresenter bottomAdPresenter = BottomAdPresenter.Companion.getInstance(activity);
        bottomAdPresenter.setParams(false,"答题结果页","");
        bottomAdPresenter.show(activity,expressContainer);

    }

    private void startCountDown(int seconds) {
        //防止多次重启计时
        if (timerRunning) {
            return;
        }
        // The field is set before the timer exists because onTick shows the field, not its millis
        // argument.
        remainingSeconds = seconds;
        // Drops any leftover timer object before a new one is built.
        cancelCountDown();
        timerRunning = true;
        // Total time is seconds times 1000 ms, ticking each second; 90 seconds gives 90000 ms and
        // about 90 ticks.
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // 因为这个页面存在弹窗和广告回调事件，所以需要判断ui不可用的问题。
                if (isActivityInvalid()) {
                    return;
                }

                if (lifeTimeText == null) {
                    return;
                }

                // Shows the field and then counts it down, never below 0, so refreshQuestionInfo
                // compares against the value on screen.
                lifeTimeText.setText(DateUtils.formatDuration(remainingSeconds));
                if (remainingSeconds > 0) {
                    remainingSeconds--;
                }

            }

            @Override
            public void onFinish() {

                if (isActivityInvalid()) {
                    return;
                }

                // Clears timerRunning so the next refresh can start a fresh countdown.
                cancelCountDown();
                lifeTimeText.setText("00:00");

                // Asks the presenter for fresh user info so the new stamina replaces 00:00.
                notifyListener();

            }
        };
        countDownTimer.start();
    }

    /**
     * 是否activity不可用了
     */
    private boolean isActivityInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 设置答对动画的播放
     */
    private void setClickRightAnimPlaying(boolean isRight) {

        if (clickRightAnim == null) {
            return;
        }

        if (isRight) {
            clickRightAnim.setVisibility(View.VISIBLE);
            clickRightAnim.playAnimation();
        } else {
            clickRightAnim.pauseAnimation();
            clickRightAnim.setVisibility(View.GONE);
        }

    }

    /**
     * 取消倒计时
     */
    private void cancelCountDown() {
        // Cleared even when no timer exists, so startCountDown is never blocked by a stale flag.
        timerRunning = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * 绑定视图控件
     */
    private void bindViews(FrameLayout rootLayout) {

        lifeTimeText = rootLayout.findViewById(R.id.lifeTimeTv);
        lifeSumText = rootLayout.findViewById(R.id.lifeSumTv);
        ImageView lifeAdd = rootLayout.findViewById(R.id.lifeAddIv);
        withdrawMoneyText = rootLayout.findViewById(R.id.txMoneyTv);
        ImageView toTixianIcon = rootLayout.findViewById(R.id.toTxIv);
        redPackageLayout = rootLayout.findViewById(R.id.topRedPackageLay);
        ImageView redPopIcon = rootLayout.findViewById(R.id.topRedPackageIv);
        redPackageTipsText = rootLayout.findViewById(R.id.topRedPackageTipsTv);
        levelText = rootLayout.findViewById(R.id.levelTv);
        ImageView titlePic = rootLayout.findViewById(R.id.titleIv);
        homeIcon = rootLayout.findViewById(R.id.toHomeIv);
        nextIcon = rootLayout.findViewById(R.id.toNextIv);
        explainIcon = rootLayout.findViewById(R.id.toExplainIv);
        getMoneyTipsText = rootLayout.findViewById(R.id.getMoneyTipsTv);
        expressContainer = rootLayout.findViewById(R.id.tt_express_container);
        analyzeLayout = rootLayout.findViewById(R.id.questionAnalyzeLay);
        View dialogCloseLay = rootLayout.findViewById(R.id.dialogLay);
        clickRightAnim = rootLayout.findViewById(R.id.clickRightLav);


        // These ids must exist in view_answer_done; a missing view would throw here.
        dialogCloseLay.setOnClickListener(this);
        homeIcon.setOnClickListener(this);
        nextIcon.setOnClickListener(this);
        explainIcon.setOnClickListener(this);

        //拆红包dialog
        openRedLayout = rootLayout.findViewById(R.id.openRedLay);
        openRedGrid = rootLayout.findViewById(R.id.openRedGv);

        //红包动画加钱
        moneyAnimLayout = rootLayout.findViewById(R.id.moneyAnimLay);
        addMoneyAnim = rootLayout.findViewById(R.id.addMoneyLav);
        addMoneyText = rootLayout.findViewById(R.id.addMoneyTv);


        // Tapping the red package overlay itself closes it.
        openRedLayout.setOnClickListener(this);
        lifeAdd.setOnClickListener(this);
        toTixianIcon.setOnClickListener(this);
        redPopIcon.setOnClickListener(this);

        // Must follow the lookup of addMoneyAnim, which it configures.
        initRewardAnim();
    }

    /**
     * 下一题显示广告
     *
     * @param interReward true 失败复活看广告， false 成功下一题激励广告
     */
    private void showRewardAd(boolean interReward, int adPosition) {
        //失败复活是插屏
        if (!interReward) {
            // 下一题显示广告
            if (rewardAdPresenter == null) {
                //广告对象
                rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
            }

            // Reward video path. The presenter is created on first use and reused. What happens
            // after this video is handled by onAdSkipEvent for NEXT_LEVEL, not by a listener here.
            RewardAdRequest rewardRequest = new RewardAdRequest(activity, 5000);
            rewardRequest.setParams(adPosition, "","");
            rewardRequest.setGoldCallback(null);
            rewardAdPresenter.showAd(activity, rewardRequest.build(), new RewardAdListener(rewardRequest));
        } else {


            // Interstitial path, used for revive: only onAdClose acts, moving on through
            // toNextLevel.
            InterFullSinglePresenter fullSinglePresenter = InterFullSinglePresenter.Companion.getInstance(activity);
            fullSinglePresenter.showAd(adPosition, new InterFullAdListener() {
                @Override
                public void onAdClose() {
                    toNextLevel();
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClick() {
                }
            }, activity);

        }
    }

    /**
     * 显示加钱动画
     */
    private void showAddMoneyAnim(String money) {
        if (moneyAnimLayout == null || addMoneyAnim == null || addMoneyText == null) {
            return;
        }
        // The formatted amount gets a plus sign; if formatMoney gives 0.3, the text is +0.3.
        addMoneyText.setText("+" + money);
        moneyAnimLayout.setVisibility(View.VISIBLE);
        // The end listener set in initRewardAnim hides this layout again and refreshes user info.
        addMoneyAnim.playAnimation();
    }

    /**
     * 更新答题结果
     */
    private void updateResultView(AnswerResultBean resultBean, QuestionsBean questions,
                                  UserProfileBean userProfile) {

        // A question_num of 12 shows 第12关.
        levelText.setText("第" + questions.getQuestion_num() + "关");

        //回答错误时换复活图标并隐藏解析按钮
        if (resultBean.isRight()) {
            // The same button means next or revive; onClick rereads resultBean.isRight to choose
            // its action.
            nextIcon.setImageResource(R.mipmap.dialog_answer_next);
            explainIcon.setVisibility(View.VISIBLE);
        } else {
            nextIcon.setImageResource(R.mipmap.dialog_answer_revive);
            explainIcon.setVisibility(View.GONE);
        }

        // The rule message is HTML; null or empty hides the line. FROM_HTML_MODE_COMPACT needs API
        // 24.
        if (TextUtils.isEmpty(resultBean.getWithdraw_rule_msg())) {
            getMoneyTipsText.setVisibility(View.GONE);
        } else {
            getMoneyTipsText.setVisibility(View.VISIBLE);
            getMoneyTipsText.setText(Html.fromHtml(resultBean.getWithdraw_rule_msg(), Html.FROM_HTML_MODE_COMPACT));
        }

        setClickRightAnimPlaying(resultBean.isRight());

    }

    /** The next question, loaded as the result panel goes; also where each ad before it ends. */
    private void toNextLevel() {
        // Ad callbacks can arrive after the activity is gone, so those calls are dropped.
        if (isActivityInvalid() || presenter == null) {
            return;
        }
        // Asks for the next question first, then calls showResult(false).
        presenter.loadNextQuestion();
        presenter.showResult(false);
    }

    /** The NEXT_LEVEL reward video's end: RewardAdListener posts it on the close. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdSkipEvent(AdSkipEvent event) {
        // Only NEXT_LEVEL advances here; the revive path advances through the interstitial's close
        // callback.
        if (event != null && event.getCode() == AdPositionConstants.NEXT_LEVEL) {
            toNextLevel();
        }
    }

    private void notifyListener() {
        if (presenter != null) {
            presenter.refreshUserInfo();
        }
    }

    private void initRewardAnim() {
        if (addMoneyAnim == null) {
            return;
        }
        // The asset folder and JSON names must match the app's assets. A repeat count of 0 plays
        // once, so onAnimationEnd fires once per showAddMoneyAnim.
        addMoneyAnim.setRenderMode(RenderMode.AUTOMATIC);
        addMoneyAnim.setImageAssetsFolder("reward_tips");
        addMoneyAnim.setAnimation("reward_tips.json");
        addMoneyAnim.setRepeatCount(0);
        addMoneyAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isActivityInvalid()) {
                    return;
                }

                if (addMoneyAnim == null || moneyAnimLayout == null) {
                    return;
                }
                // Hides the reward overlay once it has played, then refreshes the user's balance.
                addMoneyAnim.pauseAnimation();
                moneyAnimLayout.setVisibility(View.GONE);
                Logger.d("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
                // 通知刷新用户信息
                notifyListener();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        // A click is dropped whenever ClickUtil.allowDispatchClick() returns false.
        if (!ClickUtil.allowDispatchClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.openRedLay) {
            if (openRedLayout.getVisibility() == View.VISIBLE)
                openRedLayout.setVisibility(View.GONE);

        } else if (id == R.id.topRedPackageIv) { //消除红包
            // With no data or a count of zero or less, a toast is shown and nothing is requested.
            if (questionBean == null || questionBean.getRemove_red_num() <= 0) {
                ToastUtils.showToast("今日红包已拆完，请明日再来");
                return;
            }

            //已显示时再次点击只做隐藏
            if (openRedLayout.getVisibility() == View.VISIBLE) {
                openRedLayout.setVisibility(View.GONE);
            } else {
                if (presenter != null) {
                    // The grid opens later, when the presenter hands packages to
                    // showRedPackageGrid.
                    presenter.requestRedPackages();
                }
            }

        } else if (id == R.id.toTxIv) {// 去提现
            BaseReplaceFragmentActivity.Companion.startFragment(new UserWalletFragment(), activity);
        } else if (id == R.id.lifeAddIv) {// 加体力
            if (questionBean != null && eventListener != null) {
                // questionBean supplies the stamina URL; the callback decides how to open it.
                eventListener.openLifeUrl(questionBean.getTi_li_url());
            }

        } else if (id == R.id.toHomeIv) {
            // 返回主页
            hideAnalyzeLayout();
            if (activity != null) {
                // Finishing the activity also makes every later isActivityInvalid check true.
                activity.finish();
            }

        } else if (id == R.id.toNextIv) {
            // 下一步
            AdCacheManager.clearCache();

            hideAnalyzeLayout();

            // Advancing needs a result, the user profile and the presenter; the analysis panel is
            // already hidden by this point.
            if (resultBean == null || questionBean.getUser_profile() == null || presenter == null) {
                return;
            }

            // 处理体力问题，没体力时，点下一关弹出体力恢复窗口
            if (questionBean.getLive() != null && questionBean.getLive().getLives() <= 0) {
                if (eventListener != null) {
                    eventListener.showLifeDialog(questionBean.getLive());
                }
            } else if (resultBean.isRight()) {
                // 回答正确，前两次直接进入下一关，之后显示激励广告
                if (questionBean.getUser_profile().getClose_red_num() < 2) {
                    toNextLevel();
                } else {
                    showRewardAd(false, AdPositionConstants.NEXT_LEVEL);
                }

            } else {// 失败复活，开始下一关
                // Wrong answer: the REVIVE interstitial plays and its close starts the next
                // question.
                showRewardAd(true, AdPositionConstants.REVIVE);

            }

        } else if (id == R.id.toExplainIv) {// 成语解析
            toggleAnalyzeLayout();

        } else if (id == R.id.dialogLay) {
            hideAnalyzeLayout();

        }
    }

    public void onRedPackageReceived(RedPackageBean redPackageBean) {
        if (isActivityInvalid()) {
            return;
        }
        //开始播放动画
        String money = MoneyFormatUtils.formatMoney(redPackageBean.getRed());
        // The amount is formatted once and shown by the add-money animation.
        showAddMoneyAnim(money);

    }

    public void setQuestionData(QuestionIdiomBean questionBean) {
        if (isActivityInvalid()) {
            return;
        }
        // Data without questions is ignored, so the previous question stays.
        if (questionBean == null || questionBean.getQuestions() == null) {
            return;
        }
        this.questionBean = questionBean;
        // Redraws stamina, the red package count and the withdrawal limit from the new data.
        refreshQuestionInfo();
    }

    public void onLifeAdded(LiveBean liveBean) {
        if (isActivityInvalid()) {
            return;
        }
        ToastUtils.showToast("增加体力成功！");
        if (questionBean != null && liveBean != null) {
            // The new stamina replaces the stored one before the redraw, which may restart the
            // countdown.
            questionBean.setLive(liveBean);
            refreshQuestionInfo();
        }

        //点加号增加体力后，清除体力广告状态并记录日期
        if(!DateCheckUtils.isWithinDays(7)){
            // When DateCheckUtils.isWithinDays(7) is false, the stamina ad state is cleared and
            // today is saved under KEY_CP_AD_LIFE; with no callback nothing is saved.
            RedPacketCallback callback = eventListener;
            if (callback != null) {
                callback.clearLifeAd();
                KvStore.putString("KEY_CP_AD_LIFE", DateCheckUtils.getToday());
            }
        }

    }

    public View getRootView() {

        return rootLayout;
    }

    public void showAnswerResult(AnswerResultBean resultBean) {
        if (isActivityInvalid()) {
            return;
        }
        // setQuestionData must have run first; the result alone is ignored.
        if (questionBean == null) {
            return;
        }
        //更新答题结果，更新体力、正确答案、成语解析信息，显示信息流广告
        this.resultBean = resultBean;
        // Stamina sent with the result replaces the stored value before the panel is drawn.
        if (resultBean.getUser_live() != null) {
            questionBean.setLive(resultBean.getUser_live());
            refreshQuestionInfo();
        }
        // Draws the level, the next or revive icon, the rule text and the correct-answer animation
        // from the stored question.
        updateResultView(resultBean, questionBean.getQuestions(), questionBean.getUser_profile());

        // The feed ad loads after the result is drawn.
        showExpressAd();

    }

    public void updatePageInfo(AnswerPageBean pageBean) {
        if (isActivityInvalid()) {
            return;
        }

        if (pageBean == null || questionBean == null) {
            return;
        }
        // Page values are written into questionBean so refreshQuestionInfo shows them; stored
        // stamina is kept when the page has none.
        questionBean.setRemove_red_num(pageBean.getRemove_red_num());
        questionBean.setWithdrawal_limit(pageBean.getWithdrawalLimit());
        if (pageBean.getLive() != null) {
            questionBean.setLive(pageBean.getLive());
        }
        refreshQuestionInfo();

    }

    public void showRedPackageGrid(List<AnswerRedBean> rediListBeanS) {
        //展示拆红包窗口，刷新红包adapter
        if (isActivityInvalid()) {
            return;
        }

        // An empty list leaves the grid closed and unchanged.
        if (rediListBeanS == null || rediListBeanS.isEmpty()) {
            return;
        }

        if (openRedLayout == null) {
            return;
        }

        redBeanList = rediListBeanS;
        openRedLayout.setVisibility(View.VISIBLE);
        // The adapter is built and attached once; later lists replace its contents.
        if (redAdapter == null) {
            redAdapter = new CommonAdapter<AnswerRedBean>(activity, R.layout.item_answer_red, redBeanList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, AnswerRedBean item, int position) {

                    ImageView imageView = (ImageView) helper.getView(R.id.redIv);
                    // Only status 1 shows an openable package; every other status disables the
                    // image.
                    imageView.setEnabled(item.getStatus() == 1);

                }
            };
            openRedGrid.setAdapter(redAdapter);
        } else {
            redAdapter.replaceAll(redBeanList);
        }

        // Rebound on each call; the listener reads the redBeanList field at tap time, so it always
        // uses the latest list.
        openRedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Finds the item at the tapped position.
                int count = redBeanList.size();
                for (int i = 0; i < count; i++) {
                    if (position == i) {
                        selectedRedBean = redBeanList.get(i);
                        break;
                    }
                }

                if (selectedRedBean == null) {
                    return;
                }

                // Status 0 marks a package already opened, so a repeat tap does nothing.
                if (selectedRedBean.getStatus() == 0) {// 已经点击了
                    return;
                }

                // Marked opened and redrawn before the callback, so a second tap is ignored even
                // before the server answers.
                selectedRedBean.setStatus(0);
                redAdapter.notifyDataSetChanged();

                if (eventListener != null && selectedRedBean != null) {
                    // The package index is sent as a string.
                    eventListener.openRedPackage(selectedRedBean.getIndex() + "");
                }

            }
        });

    }

    //激励广告对象
    private BestInterFullRewardAdPresenter rewardAdPresenter;

    /**
     * Must run before anything that touches views; with no activity nothing is inflated.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (activity == null) {
            return;
        }
        // With a null parent the root's XML layout params are ignored; the host attaches the view
        // through getRootView.
        rootLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_answer_done, null);
        bindViews(rootLayout);

        onInit();
    }

    public void setRootVisible(boolean isVisible) {
        if (rootLayout == null) {
            return;
        }
        if (isVisible) {
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            rootLayout.setVisibility(View.GONE);
        }
    }

    private void onInit() {
        // EventBus throws when one subscriber registers twice, so repeated onCreateView calls
        // check first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }


    public void onResume() {

    }

    /** The presenter's onDestroy calls this. */
    public void onPause() {
        // Stops NEXT_LEVEL events and the countdown; the countdown restarts only when
        // refreshQuestionInfo next sees a positive time.
        EventBus.getDefault().unregister(this);
        cancelCountDown();
    }

    public void onDestroy() {

    }
}
