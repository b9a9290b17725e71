/*
 * Drives a wallet screen: it inflates the layout, asks the presenter for wallet data, and shows a
 * three-column grid of normal withdraw amounts and a list of tiered withdraw items. Every withdraw
 * request passes through canWithdraw, which checks the rule list, balance, WeChat binding,
 * captcha, phone verification and account status in turn, and starts the first step that is still
 * missing. Presenter callbacks such as setWalletData, onWithdrawResult, onCaptchaVerifySuccess,
 * onPhoneVerified and onWechatBound update the shared walletBean, selectedRule and firstAttempt,
 * then usually call requestWithdraw again. onCreateView must run before setWalletData, because
 * updateViews writes into views that initViews binds.
 */
package com.garrilix.answer.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.app.AppContext;
import com.garrilix.common.app.PackageSupportChecker;
import com.garrilix.common.auth.yidun.YiDunAuthUtil;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletItemBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.VerifyDialog;
import com.garrilix.common.event.AdPositionConstants;
import com.garrilix.common.utils.AdUtil;
import com.garrilix.common.utils.MoneyFormatUtils;
import com.garrilix.common.utils.RouteUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.ClickUtil;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import unnamed.WalletPresenter;
import unnamed.Logger;
import unnamed.RuleCallback;
import unnamed.KvStore;

public class UserWalletView implements View.OnClickListener {
    /**
     * Used as the log tag for every Logger.d call in this class.
     */
    private String tag = "UserWalletView";
    private Activity activity;
    private
    WalletPresenter presenter;
    private FrameLayout rootLayout;

    private
    PullRefreshLayout refreshLayout;

    //标题
    private
    TextView titleView;
    private
    TextView subtitleView;
    //提现额度
    private
    TextView goldView;
    //普通提现
    private
    TextView normalTxView;

    //==========普通提现=========
    private
    RecyclerView gridView;
    private
    TextView des2View;
    //==========分级提现=========
    private View speedTxLayout;
    private
    RecyclerView recyclerView;
    private
    TextView des3View;
    private
    TextView des4View;

    private StrokeTextView withdrawButton;

    /**
     * Created once on the first data load, then refreshed with replaceAll; levelAdapter follows
     * the same rule for the tiered list.
     */
    private
    CommonRecyclerAdapter<UserWalletRuleListBean> normalAdapter;
    private
    CommonRecyclerAdapter<UserWalletRuleListBean> levelAdapter;
    /**
     * Reassigned from walletBean in updateViews; grid clicks also change the select flags of its
     * items.
     */
    private
    List<UserWalletRuleListBean> normalRuleList;
    private
    List<UserWalletRuleListBean> levelRuleList;

    /**
     * 当前选择的提现项目
     */
    private
    UserWalletRuleListBean selectedRule;
    /**
     * Receives rule text through onRuleLoaded, the withdraw rule URL through onError, and onFinish
     * from the ad counter.
     */
    private
    RuleCallback callback;
    /**
     * Last wallet data. Flags such as bind_wx and captcha_verify_out are changed here in memory,
     * so the next canWithdraw sees them without a reload.
     */
    private
    UserWalletBean walletBean;
    /**
     * True means the next captcha-gated request must first send a pre-withdraw with retry "1";
     * onWithdrawResult sets it to false once that succeeds.
     */
    private boolean firstAttempt = true;

    public UserWalletView(Activity activity, WalletPresenter presenter, RuleCallback callback) {
        this.activity = activity;
        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * Requests a one-pass phone token and passes the pair to onAuthResult; the ClickUtil guard
     * stops repeated dialogs from rapid taps.
     */
    private void startCaptchaAuth() {
        if (isActivityInvalid()) {
            return;
        }
        if (!ClickUtil.allowShowDialog1()) {
            return;
        }
        // The Kotlin callback expects a Unit result, so the lambda returns null.
        YiDunAuthUtil.Companion.getInstance().requestOnePassToken((token, accessCode) -> {
            onAuthResult(token, accessCode);
            return null;
        });
    }

    /**
     * 打开消息验证页面
     */
    private void openMessageAuthActivity() {
        try {
            // The activity class is loaded by name; if it cannot be found, the exception is caught
            // and nothing opens.
            Intent intent = new Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            // The position constant is sent as a string by concatenating it with "".
            intent.putExtra("position", AdPositionConstants.POSITION_MESSAGE_AUTH + "");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * retry 1 starts a fresh attempt and resets firstAttempt, but only after canWithdraw passes.
     * retry 2 is the follow-up submit that onWithdrawResult sends after a successful pre-withdraw.
     */
    private void requestWithdraw(int retry) {
        if (!canWithdraw()) {
            return;
        }
        if (presenter != null) {
            if (retry == 1) {
                firstAttempt = true;
            }
            // selectedRule is not null here, because canWithdraw returns false when it is null.
            presenter.submitWithdraw(selectedRule.getWithdraw_id() + "", retry + "");
        }
    }

    /**
     * If quick login cannot run, the flow falls back to the message verification page.
     */
    private Unit onYiDunAuthFailed() {
        onAuthRequired("", "");
        return null;
    }

    /**
     * Binds every view field and listener; updateViews depends on these fields, so this must run
     * first.
     */
    private void initViews(FrameLayout view) {
        ImageView backBtn = view.findViewById(R.id.backIv);
        titleView = view.findViewById(R.id.titleTv);
        subtitleView = view.findViewById(R.id.subtitleTv);
        goldView = view.findViewById(R.id.goldTv);
        normalTxView = view.findViewById(R.id.normalTxTv);

        gridView = view.findViewById(R.id.gridView);
        recyclerView = view.findViewById(R.id.recyclerView);
        des2View = view.findViewById(R.id.des2Tv);
        des3View = view.findViewById(R.id.des3Tv);
        des4View = view.findViewById(R.id.des4Tv);
        speedTxLayout = view.findViewById(R.id.speedTxLay);
        withdrawButton = (StrokeTextView) view.findViewById(R.id.tv_btn_withdraw);

        refreshLayout = view.findViewById(R.id.pull_refresh_layout);
        gridView.setLayoutManager(new XGridLayoutManager(activity, 3));
        recyclerView.setLayoutManager(new XLinearLayoutManager(activity));

        //标题
        titleView.setText("我的钱包");
        subtitleView.setText("提现规则");

        //设置下拉刷新
        refreshLayout.setOnRefreshListener(() -> onRefresh());
        backBtn.setOnClickListener(this);
        subtitleView.setOnClickListener(this);
        normalTxView.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);

        // Sets up quick login at start; its failure callback opens message verification.
        YiDunAuthUtil.Companion.getInstance().initQuickLogin(activity, () -> onYiDunAuthFailed());
    }

    /**
     * Built on the first showCaptcha call and reused by later calls.
     */
    private CaptchaListener captchaListener;

    /**
     * Turns on the global loading indicator, then starts a captcha only if the selected rule has a
     * captcha id. Without one, nothing starts and the indicator stays on until hideLoading runs.
     */
    private void showCaptcha() {
        AppContext.instance.setLoadingVisible(true);
        //请注意此处的回调为验证码的各种状态返回调用
        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {
                @Override
                public void onClose(Captcha.CloseType closeType) {
                    //请注意此处的关闭各种验证码界面的关闭动作
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        Logger.d(tag, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.d(tag, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    Logger.d(tag, "YiDunVerify code = " + code + " msg = " + msg);
                }

                @Override
                public void onReady() {
                    Logger.d(tag, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String msg) {
                    Logger.d(tag, "YiDunVerify result = " + result +
                            " validate = " + validate + " msg = " + msg);
                    // A non-empty validate token goes to the server with the rule's captcha id; if
                    // the server accepts it, the flow continues in onCaptchaVerifySuccess.
                    if (!TextUtils.isEmpty(validate)) { //验证成功走上报，上报成功之后终结果提现流程
                        Logger.d(tag, "YiDunVerify 验证成功 ");
                        if (presenter != null) {
                            if (selectedRule != null) {
                                presenter.verifyCaptcha(validate, selectedRule.getCaptcha_id());
                            }
                        }
                    } else { //失败走上传
                        Logger.d(tag, "YiDunVerify 验证失败 ");
                        if (presenter != null) {
                            // The server's answer to a failed check comes back through
                            // onVerifyErrorReported.
                            presenter.onCaptchaFailed();
                        }
                    }
                }
            };
        }

        if (selectedRule != null && !TextUtils.isEmpty(selectedRule.getCaptcha_id())) {
            String captchaId = selectedRule.getCaptcha_id();
            // verify_mode is compared with the enum's string form; any other value, including
            // null, selects the no-sense intelligent mode.
            boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
            Logger.d(tag, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    .timeout(10000L)
                    .build(activity);
            Captcha.getInstance().init(configuration)
                    .validate();
        }
    }

    /**
     * For large withdraw items, shows a notice dialog with the wallet's zysm HTML text; its button
     * closes the dialog and starts the captcha.
     */
    private void showVerifyDialog() {
        VerifyDialog dialog = new VerifyDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true); // 设置点击屏幕Dialog消失

        View view = View.inflate(activity, R.layout.dialog_withdraw_verify, null);
        TextView msgTv = view.findViewById(R.id.tv_msg);
        Button button = view.findViewById(R.id.verify_btn);
        ImageView closeIv = view.findViewById(R.id.closeIv);

        if (walletBean != null && !TextUtils.isEmpty(walletBean.getZysm())) {
            msgTv.setText(Html.fromHtml(walletBean.getZysm()));
        }


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                showCaptcha();
            }
        });

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setView(view);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * If either token is empty, the flow falls back to message verification; otherwise both are
     * sent to the presenter for phone verification.
     */
    private Unit onAuthResult(String accessToken, String token) {
        if (accessToken.isEmpty() || token.isEmpty()) {
            onAuthRequired("", "");
            return null;
        } else {
            submitVerify(accessToken, token);
            return null;
        }

    }

    /**
     * 是否可以提现，true 可以 false 不可以
     */
    private boolean canWithdraw() {
        if (walletBean == null || selectedRule == null || walletBean.getNormal_withdraw() == null) {
            showStatus(2);
            return false;
        }

        UserWalletItemBean normalWithdraw = walletBean.getNormal_withdraw();
        // This local variable hides the field with the same name, so the empty check reads the
        // wallet's own list, not the field.
        List<UserWalletRuleListBean> normalRuleList = normalWithdraw.getRule_list(); //提现列表
        double selectedValue = selectedRule.getMoney(); //选择的提现金额

        if (normalRuleList == null || normalRuleList.isEmpty()) {
            //提现列表为空
            showStatus(2);
            return false;
        } else if (selectedValue > walletBean.getMoney()) {
            //余额不足
            showStatus(1);
            return false;
        } else if (!walletBean.isBind_wx()) {
            //用户微信未绑定
            showStatus(0);
            return false;
        } else if (selectedRule.isIs_verify_captcha()) {
            if (firstAttempt) { //判断是不是第一次提现，第一次提现则走预提现
                if (presenter != null) {
                    // The pre-withdraw goes straight to the presenter and skips requestWithdraw,
                    // so firstAttempt stays true until onWithdrawResult sees prepay "1".
                    presenter.submitWithdraw(selectedRule.getWithdraw_id() + "", "1");
                }
            } else if (!walletBean.isCaptcha_verify_out()) { //验证码没有超出限制则弹出验证码弹窗
                // Large items show the notice dialog first; others go straight to the captcha.
                if (selectedRule.isIs_big()) {
                    showVerifyDialog();
                } else {
                    showCaptcha();
                }
            } else {
                ToastUtils.showToast(walletBean.getCaptcha_verify_out_text());
            }
            return false;
        } else if (selectedRule.getIs_verify_phone() != 0) {
            startCaptchaAuth();
            return false;
        } else if (walletBean.getStatus() == 2) {
            showStatus(5);
            return false;
        }
        return true;
    }

    /**
     * Wraps the failure reason in a RuleBean titled "转账失败" and hands it to the callback for
     * display.
     */
    private void showTransferError(String data) {
        if (callback != null) {
            RuleBean ruleBean = new RuleBean();
            ruleBean.setTitle("转账失败");
            ruleBean.setContent(data);
            callback.onRuleLoaded(ruleBean);
        }
    }

    /**
     * The first call builds the adapter over the current levelRuleList and attaches it; later
     * calls only swap the data.
     */
    private void setupLevelAdapter() {
        if (levelAdapter == null) {
            //分级提现
            levelAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_wallet_speed, levelRuleList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
                    TextView taskTargetTv = helper.getView(R.id.taskTargetTextTv);
                    TextProgressBar targetBar = helper.getView(R.id.taskTargetPb);
                    TextView taskTv = helper.getView(R.id.taskTargetTipsTv);
                    StrokeTextView txButton = helper.getView(R.id.txTargetTv);

                    //设置进度条
                    targetBar.setMax(item.getLevel());
                    targetBar.setProgress(Math.min(item.getUser_level(), item.getLevel()));
                    taskTargetTv.setText(item.getDescribe());
                    // Status 3 and status 5 disable the button, so only statuses 1, 2 and 4 can
                    // reach its click handler.
                    txButton.setEnabled(item.getWithdraw_status() != 3 && item.getWithdraw_status() != 5);

                    // A failed item shows the failure text in place of its amount.
                    if (item.getWithdraw_status() == 4) {
                        taskTv.setText("提现失败");
                    } else {
                        taskTv.setText(MoneyFormatUtils.formatMoney(item.getMoney()) + "元");
                    }

                    // Status 1 means the target is not yet reached, 2 ready, 3 done and 4 failed;
                    // any other value, including the 5 set in onWithdrawResult, shows the
                    // transferring look.
                    if (item.getWithdraw_status() == 1) {
                        //待提现
                        txButton.setStrokeColor(Color.parseColor("#36A231"));
                        txButton.setText("待提现");
                        txButton.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
                    } else if (item.getWithdraw_status() == 2) {
                        //立即提现
                        txButton.setStrokeColor(Color.parseColor("#CD660A"));
                        txButton.setText("立即提现");
                        txButton.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);
                    } else if (item.getWithdraw_status() == 3) {
                        //已经提现
                        txButton.setStrokeColor(Color.parseColor("#A2A2A2"));
                        txButton.setText("已提现");
                        txButton.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                    } else if (item.getWithdraw_status() == 4) {
                        //查看原因
                        txButton.setStrokeColor(Color.parseColor("#C01B21"));
                        txButton.setText("查看原因");
                        txButton.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                    } else {
                        //正在转账
                        txButton.setStrokeColor(Color.parseColor("#A2A2A2"));
                        txButton.setText("正在转账");
                        txButton.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                    }

                    //Button的点击事件
                    //注意此处绑定的是txButton
                    txButton.setTag(R.id.tagId, item);
                    txButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserWalletRuleListBean tagItem = (UserWalletRuleListBean) v.getTag(R.id.tagId);
                            //注意此处必须把tagItem赋值给selectedRule
                            selectedRule = tagItem;
                            if (tagItem.getWithdraw_status() == 2) {
                                requestWithdraw(1);
                            } else if (tagItem.getWithdraw_status() == 4) {
                                showTransferError(tagItem.getWithdraw_error_msg());
                            } else if (tagItem.getWithdraw_status() == 1) {
                                //进度还不够
                                showStatus(3);
                            }
                        }
                    });
                }
            };
            recyclerView.setAdapter(levelAdapter);
        } else {
            //分级提现规则列表数据更新
            levelAdapter.replaceAll(levelRuleList);
        }
    }

    /**
     * Marks the first item selected on each data load; selectedRule then follows whichever item is
     * bound with its select flag set.
     */
    private void setupNormalAdapter() {
        if (normalRuleList != null && !normalRuleList.isEmpty()) {
            //默认选择第一个
            normalRuleList.get(0).setSelect(true);
        }

        if (normalAdapter == null) {
            //普通提现
            normalAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_wallet_normal, normalRuleList) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, final UserWalletRuleListBean item, final int position) {
                    TextView txView = helper.getView(R.id.goldTv);
                    txView.setSelected(item.isSelect());
                    //更新提现内容
                    txView.setText(MoneyFormatUtils.formatMoney(item.getMoney()) + "元");

                    //记录当前选中项
                    if (item.isSelect()) {
                        selectedRule = item;
                    }
                    txView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // position is captured when the row is bound; after the loop exactly
                            // one item is selected.
                            int count = normalRuleList.size();
                            for (int i = 0; i < count; i++) {
                                if (position == i) {
                                    normalRuleList.get(i).setSelect(true);
                                } else {
                                    normalRuleList.get(i).setSelect(false);
                                }
                            }
                            // A full rebind redraws the highlight and updates selectedRule through
                            // onUpdate.
                            normalAdapter.notifyDataSetChanged();
                        }
                    });
                }
            };
            gridView.setAdapter(normalAdapter);
        } else {
            normalAdapter.replaceAll(normalRuleList);
        }
    }

    /**
     * The result comes back through setWalletData.
     */
    private void loadWallet() {
        if (presenter != null) {
            presenter.refreshWallet();
        }
    }

    /**
     * Expects walletBean and both its normal and level withdraw items to be non-null, since all
     * three are used directly.
     */
    private void updateViews() {
        goldView.setText(MoneyFormatUtils.formatMoney(walletBean.getMoney()));
        UserWalletItemBean normalWithdraw = walletBean.getNormal_withdraw();
        UserWalletItemBean levelWithdraw = walletBean.getLevel_withdraw();
        des2View.setText(normalWithdraw.getTitle());
        des3View.setText(levelWithdraw.getTitle());
        des4View.setText(levelWithdraw.getDesc());

        //设置普通提现规则
        normalRuleList = normalWithdraw.getRule_list();
        setupNormalAdapter();
        //设置分级提现规则
        levelRuleList = levelWithdraw.getRule_list();
        // The tiered section is hidden when its list is null or empty, and its adapter is only
        // built when there is data.
        if (levelRuleList != null && !levelRuleList.isEmpty()) {
            speedTxLayout.setVisibility(View.VISIBLE);
            setupLevelAdapter();
        } else {
            speedTxLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 检测广告是否为第2次显示
     */
    private void handleAdCount() {
        if (!AdUtil.isAdEnabled(6)) {
            //默认是1
            int viewNum = KvStore.getInt("KEY_AD_USERWALLETVIEW_NUM", 1);
            KvStore.putInt("KEY_AD_USERWALLETVIEW_NUM", viewNum);
            KvStore.putString("KEY_AD_USERWALLETVIEW", AdUtil.getAdValue());
        }
        if (AdUtil.isAdEnabled(6)) {
            int viewNum = KvStore.getInt("KEY_AD_USERWALLETVIEW_NUM", 1);
            if (viewNum == 2) {
                callback.onFinish();
                //显示
                int updateViewNum = KvStore.getInt("KEY_AD_USERWALLETVIEW_NUM", 1);
                updateViewNum++;
                //更新显示次数
                KvStore.putInt("KEY_AD_USERWALLETVIEW_NUM", updateViewNum);
                return;
            }
        }

        //更新广告显示次数
        int updateViewNum = KvStore.getInt("KEY_AD_USERWALLETVIEW_NUM", 1);
        updateViewNum++;
        KvStore.putInt("KEY_AD_USERWALLETVIEW_NUM", updateViewNum);
    }

    //下拉刷新
    private void onRefresh() {
        loadWallet();
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopRefresh();
            }
        }, 4000L);
    }

    /**
     * Passed to initQuickLogin after a submit error; it also routes to message verification.
     */
    private Unit onYiDunAuthPassed() {
        onAuthRequired("", "");
        return null;
    }

    //========================================================实现view的点击事件===============================================================
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backIv) {
            if (this.activity != null) {
                this.activity.onBackPressed();
            }
        } else if (id == R.id.subtitleTv) {
            if (callback != null && walletBean != null) {
                // The rule URL goes out through the callback's onError.
                callback.onError(walletBean.getWithdraw_rule_url());
            }
        } else if (id == R.id.normalTxTv) { //普通提现
            // Re-reads the selected grid item, because a tiered click may have pointed
            // selectedRule at a tiered item.
            if (normalRuleList != null) {
                for (UserWalletRuleListBean rule : normalRuleList) {
                    if (rule.isSelect()) {
                        selectedRule = rule;
                    }
                }
            }
            // retry 1 makes this a fresh attempt.
            requestWithdraw(1);
        } else if (id == R.id.tv_btn_withdraw) { //跳转提现页
            // Navigates by route path without extras.
            RouteUtils.navigateTo("/b_walk_feed/AtmWithDrawActivity", null);
        }
    }

    private void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Activity已经被销毁或者正在finish中,不再继续执行,避免各种问题
     */
    private boolean isActivityInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Called after the server accepts the captcha. Clearing the captcha flag on this rule in
     * memory lets canWithdraw pass that branch; a wallet reload brings the server's flag back.
     */
    public
    void onCaptchaVerifySuccess() {
        Logger.d(tag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityInvalid()) {
            return;
        }
        if (selectedRule != null) {
            selectedRule.setIs_verify_captcha(false);
        }
        requestWithdraw(1);
    }

    /**
     * Quick login is set up again before the error is shown.
     */
    public
    void onSubmitError(String msg, int type) {
        if (isActivityInvalid()) {
            return;
        }

        YiDunAuthUtil.Companion.getInstance().initQuickLogin(activity, () -> onYiDunAuthPassed());
        ToastUtils.showError(msg);
    }

    /**
     * Turns off the loading indicator that showCaptcha turned on.
     */
    public
    void hideLoading() {
        AppContext.instance.setLoadingVisible(false);
    }

    /**
     * Passes no custom text, so statuses 4 and 6 fall back to their built-in messages.
     */
    public
    void showStatus(int type) {
        showStatusDialog(type, "");
    }

    /**
     * Both tokens are ignored; this opens message verification if the activity is still alive.
     */
    public
    void onAuthRequired(String token, String accessToken) {
        if (isActivityInvalid()) {
            return;
        }

        openMessageAuthActivity();
    }

    /**
     * Inflates without a parent, so the caller must attach getRootView; then starts the first
     * wallet load.
     */
    public
    void onCreateView(Bundle bundle) {
        if (activity == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.view_user_wallet, null);
        rootLayout = (FrameLayout) view;
        initViews(rootLayout);
        loadWallet();
    }

    /**
     * Stores the server's over-limit flag, so the next captcha-gated attempt shows the limit text
     * instead of a captcha, and destroys the captcha instance once the limit is reached.
     */
    public
    void onVerifyErrorReported(YiDunVerifyErrorBean data) {
        Logger.d(tag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityInvalid()) {
            return;
        }
        if (data != null && walletBean != null) {
            boolean isOut = data.isCaptchaVerifyOut();
            walletBean.setCaptcha_verify_out(isOut);
            if (isOut) {
                try {
                    Captcha.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(data.getCaptchaVerifyOutText())) {
                String text = data.getCaptchaVerifyOutText();
                walletBean.setCaptcha_verify_out_text(text);
                ToastUtils.showToast(text);
            }
            Logger.d(tag, "YiDunVerify isCaptchaVerifyOut = " + isOut +
                    " tips = " + data.getCaptchaVerifyOutText());
        }
    }

    public
    void onWithdrawRetry() {
        requestWithdraw(1);
    }

    /**
     * 绑定微信失败
     */
    public
    void onBindWechatFailed() {
        if (isActivityInvalid()) {
            return;
        }
        ToastUtils.showError("绑定失败！");
    }

    /**
     * Returns null until onCreateView has run.
     */
    public
    View getRootView() {
        return rootLayout;
    }

    /**
     * 验证手机成功，开始进行提现
     */
    public
    void onPhoneVerified() {
        if (isActivityInvalid()) {
            return;
        }

        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            requestWithdraw(1);
        } else {
            loadWallet();
            ToastUtils.showToast("恭喜认证成功，请继续提现！");
        }
    }

    /**
     * Each call replaces walletBean and re-renders, which also resets the grid selection to the
     * first item.
     */
    public
    void setWalletData(UserWalletBean data) {
        if (isActivityInvalid()) {
            return;
        }
        walletBean = data;
        updateViews();
    }

    public
    void submitVerify(String accessToken, String data) {
        if (isActivityInvalid()) {
            return;
        }
        if (presenter != null) {
            presenter.verifyPhone(accessToken, data);
        }
    }

    /**
     * Builds a dialog for a status code: 0 unbound WeChat, 1 low balance, 3 target not reached, 4
     * risk (cannot be dismissed, exits the app), 5 abnormal account, 6 over the daily limit, 8
     * submitted, and any other value a generic failure. The dialog is built first but shown only
     * if the activity is alive.
     */
    public
    void showStatusDialog(final int status, String text) {
        final VerifyDialog dialog = new VerifyDialog(activity, true);

        if (status == 4) {
            //重大风险状态不能点击其他地方取消
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true); // 设置点击屏幕Dialog消失
        }

        View view = View.inflate(activity, R.layout.dialog_withdraw_status, null);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView contentTv = view.findViewById(R.id.contentTv);

        ImageView closeIv = view.findViewById(R.id.close_btn);
        TextView tvWithdrawRecord = view.findViewById(R.id.submitBtnTv);

        if (status == 0) {
            //微信没有绑定
            tvWithdrawRecord.setText("立即绑定");
            contentTv.setText("红包直接提现至微信账户\n请先绑定微信");
        } else if (status == 1) {
            //余额不足
            tvWithdrawRecord.setText("做任务");
            contentTv.setText("账户余额不足");
        } else if (status == 3) {
            //进度不足够
            tvWithdrawRecord.setText("做任务");
            contentTv.setText("请先完成任务");
        } else if (status == 2) {
            //无法提现
            tvWithdrawRecord.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (status == 4) {
            //疑似作弊
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            tvWithdrawRecord.setText("退出App");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (TextUtils.isEmpty(text)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(text);
            }
        } else if (status == 5) {
            //账号状态异常
            tvWithdrawRecord.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            contentTv.setText("系统检测账号状态异常，提现失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (status == 6) {
            //超过次数
            tvWithdrawRecord.setText("好的");
            contentTv.setText(TextUtils.isEmpty(text) ? "今日提现次数超过限制！请明日再来" : text);
        } else if (status == 8) {
            //提现成功提示
            tvWithdrawRecord.setText("知道了");
            contentTv.setText("提款申请提交成功\n请稍后查看你的微信余额");
        } else {
            //无法提现
            tvWithdrawRecord.setText("知道了");
            contentTv.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }
        // Only statuses 0, 4 and 8 add an action; every press closes the dialog.
        tvWithdrawRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 0) {
                    //立即绑定
                    if (presenter != null) {
                        presenter.bindWechat();
                    }
                } else if (status == 4) {
                    //退出APP
                    PackageSupportChecker.getInstance().exitApp();
                } else if (status == 8) {
                    if (activity != null) {
                        // After a successful submit, going back leaves the wallet page.
                        activity.onBackPressed();
                    }
                }
                dialog.dismiss();
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        if (isActivityInvalid()) {
            return;
        }
        dialog.show();
    }

    public
    void onPageShown() {
        handleAdCount();
    }

    /**
     * Marks WeChat as bound in memory so the retried gate passes the binding check; without wallet
     * data, it reloads and reports success.
     */
    public
    void onWechatBound(WechatBean data) {
        if (isActivityInvalid()) {
            return;
        }
        if (walletBean != null) {
            walletBean.setBind_wx(true);
            //立即进行提现
            requestWithdraw(1);
        } else {
            loadWallet();
            ToastUtils.showSuccess("绑定成功！");
        }
    }

    public
    void onRiskCodeError(int riskCode, String msg) {
        if (isActivityInvalid()) {
            return;
        }
        // Risk code 11007 shows the non-dismissable dialog 4 and 11004 shows dialog 6, both with
        // the server message; any other code only shows a toast.
        if (riskCode == 11007) {
            //重大风险
            showStatusDialog(4, msg);
        } else if (riskCode == 11004) {
            //提现次数超过限制
            showStatusDialog(6, msg);
        } else {
            ToastUtils.showError(msg);

        }
    }

    /**
     * A prepay of "1" means the pre-withdraw succeeded; only the first such answer flips
     * firstAttempt and sends retry 2, so a repeated answer does nothing. Any other answer is
     * final: risk 2 shows dialog 4, otherwise the item is marked as transferring and dialog 8 or 2
     * is shown.
     */
    public
    void onWithdrawResult(UserWithdrawResultBean data) {
        if (isActivityInvalid()) {
            return;
        }
        if ("1".equals(data.getPrepay())) {
            //预提现成功
            if (firstAttempt) {
                firstAttempt = false;

                //预提现成功，再提交一次提现
                requestWithdraw(2);
            }
        } else {
            if (data.getRisk() == 2) {
                //疑似风险用户
                showStatusDialog(4, data.getRisk_tips());
            } else {
                //更新提现item状态
                if (selectedRule != null && levelAdapter != null) {
                    // Status 5 makes the tiered button show the transferring look and stay
                    // disabled. The change is made on whichever item selectedRule points to, but
                    // it only applies when the tiered adapter exists.
                    selectedRule.setWithdraw_status(5);
                    //更新提现item状态
                    levelAdapter.notifyDataSetChanged();
                }

                if (data.getContact_tips() == 1) {
                    showStatus(8); //显示提示框
                } else {
                    showStatus(2);
                }
                //通知提现成功
                EventBus.getDefault().post(new withDrawSuccessEvent());
            }
        }
    }
}
