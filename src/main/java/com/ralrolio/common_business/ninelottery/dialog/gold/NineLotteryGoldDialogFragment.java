/*
 * Shows a gold reward dialog with an optional doubling step. setGoldInfo supplies the amount,
 * position, type and did before the dialog is shown. bindViews then fills the views, adds the
 * amount to the user gold stored in KvStore and shows its money value. Clicks pass through
 * AspectExecutor and ClickInvoker to handleClick, which either requests doubling or closes the
 * dialog and posts a home refresh. When a doubling reward arrives in onGoldReward, it either
 * closes the dialog at once for the red-fall position or turns the button into a plain close and
 * updates the stored total again.
 */
package com.ralrolio.common_business.ninelottery.dialog.gold;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrolio.common_business.R;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.GoldDoubleSuccessEvent;
import com.garrilix.common.bean.walk.RefreshHomeEvent;

import java.text.DecimalFormat;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.AppConfigLoader;
import unnamed.AspectExecutor;
import org.aspectj.runtime.reflect.Factory;
import unnamed.JsonUtil;
import unnamed.KvStore;
import unnamed.NumberParser;

public class NineLotteryGoldDialogFragment extends BaseNineLotteryDialogFragment implements View.OnClickListener {
    private TextView goldText;
    private TextView userGoldText;
    private TextView doubleButton;
    private TextView userMoneyText;
    private ImageView doubleIcon;
    /**
     * Receives 1 from handleClick when doubling is requested and 0 when the dialog closes, each
     * time with resultFlag.
     */
    private ResultListener resultListener;
    private String goldAmount;
    private String goldHtml;
    private int position;
    /**
     * Set once doubling has been requested; while it is false, closing with a non-empty did shows
     * the not-clicked-double ad.
     */
    private boolean doubled = false;

    public static int parseIntOrHex(String input, int defaultValue) {
        // Null or empty input returns defaultValue.
        if (input == null || input.length() == 0) {
            return defaultValue;
        }
        // Only the lowercase "0x" prefix selects hex. "0x2710" gives 10000, "10000" gives 10000,
        // and "abc" falls back to defaultValue.
        boolean isHex = input.startsWith("0x");
        if (isHex) {
            input = input.substring(2);
        }
        try {
            // The hex value is parsed as a long and then cast, so inputs above 0x7FFFFFFF wrap to
            // negative ints.
            return isHex ? (int) Long.parseLong(input, 16) : Integer.parseInt(input);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return defaultValue;
    }

    public static String formatGoldAsMoney(int goldAmount) {
        String withdrawGold = AppConfigLoader.currentConfig.getWithdraw_gold();
        int goldPerUnit = 10000;
        // A missing or unparsable config value leaves the default of 10000.
        goldPerUnit = parseIntOrHex(withdrawGold, goldPerUnit);
        // A zero or negative rate falls back to 10000. For example, 12345 gold at 10000 per unit
        // gives 1.2345.
        float balance = (float) goldAmount / (goldPerUnit > 0 ? goldPerUnit : 10000);
        // Keeps at most two decimals and drops trailing zeros: 1.2345 becomes "1.23" and 15000
        // gold becomes "1.5".
        DecimalFormat format = new DecimalFormat("#.##");
        return format.format(balance);
    }

    public static NineLotteryGoldDialogFragment newInstance() {
        NineLotteryGoldDialogFragment fragment = new NineLotteryGoldDialogFragment();
        // The bundle stays empty; the data comes from setGoldInfo.
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    public String getType() {
        return type;
    }

    private void requestDouble() {
        // This fragment is passed both as the dialog and as the reward callback, together with the
        // current did.
        GoldDialogAdManager.INSTANCE.clickDoubleBtn(this, did, this);
    }


    @Override
    public void onClick(View v) {
        // Clicks go through AspectExecutor. The actual handling is in handleClick, reached via
        // ClickInvoker.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // The static part, this fragment as both this and target, and the clicked view make up the
        // join point. The aspect decides whether ClickInvoker proceeds into handleClick.
        AspectExecutor aspectOf = AspectExecutor.aspectOf();

        aspectOf.execute(new ClickInvoker(
                new Object[]{this, v, joinPoint}
        )
                .linkClosureAndJoinPoint(69648));
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }


    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        // Builds clickJoinPoint once at class load, before any onClick can use it.
        staticInit();
    }

    private static void staticInit() {
        Factory factory = new Factory("NineLotteryGoldDialogFragment.java", NineLotteryGoldDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ralrolio.common_business.ninelottery.dialog.gold.NineLotteryGoldDialogFragment", "android.view.View", "v", "", "void"), 174);
    }

    static final void handleClick(NineLotteryGoldDialogFragment dialogFragment, View v, JoinPoint joinPoint) {
        // The doubling path needs the double button and a non-empty did. It returns without
        // dismissing, so the dialog stays open until onGoldReward or a later close.
        if (v.getId() == R.id.doubleBtnIv && !TextUtils.isEmpty(dialogFragment.did)) {
            // 点击了双倍奖励的逻辑分支
            dialogFragment.requestDouble();
            dialogFragment.doubled = true; // 标志已点击翻倍
            if (dialogFragment.resultListener != null) {
                dialogFragment.resultListener.onResult(1, dialogFragment.resultFlag);
            }
            return;
        }
        // The double button reaches this branch once did is empty, for example after onGoldReward
        // clears it, so it then acts as a close button.
        if (v.getId() == R.id.closeIv || v.getId() == R.id.doubleBtnIv) {
            // 点击了关闭按钮或普通的双倍按钮的逻辑分支
            if (!dialogFragment.doubled && !TextUtils.isEmpty(dialogFragment.did)) {
                // 可翻倍但未点击翻倍
                GoldDialogAdManager.INSTANCE.showNotClickDoubleAd(dialogFragment);
            }
            if (dialogFragment.resultListener != null) {
                dialogFragment.resultListener.onResult(0, dialogFragment.resultFlag);
            }
            dialogFragment.finishDialog(); // 关闭弹窗
            if (!TextUtils.isEmpty(dialogFragment.type)) {
                // This is set after the listener call, so the listener sees the value resultFlag
                // had before the click.
                dialogFragment.resultFlag = true;
            }
            EventBus.getDefault()
                    .post(new RefreshHomeEvent(true, dialogFragment.position));
        }
    }

    @Override
    public void onGoldReward(GoldBean goldBean, String msg) {
        super.onGoldReward(goldBean,msg);
        // Marked before the red-fall early return, so both paths leave resultFlag true.
        resultFlag = true;

        Log.e("666666", "get gold success");

        if (!TextUtils.isEmpty(type)) {
        }

        EventBus.getDefault().post(new RefreshHomeEvent(true, position));

        Log.e("devtag", "翻倍成功:" + JsonUtil.toJson(goldBean));

        int gold = 0;
        // For the red-fall position, a GoldDoubleSuccessEvent is posted and the dialog closes,
        // skipping all view and total updates below.
        if (position == RefreshHomeEvent.POSITION_RED_FALL) {
            EventBus.getDefault().post(new GoldDoubleSuccessEvent(goldBean, 1081));
            finishDialog();
            return;
        } else {
            gold = goldBean.getGold();
        }

        if (doubleButton != null) {
            // Clearing did sends later double-button clicks down the close branch of handleClick.
            did = "";
            doubleButton.clearAnimation();
            doubleButton.setText("开心收下");
            doubleIcon.clearAnimation();
            doubleIcon.setVisibility(View.GONE);
        }
        if (goldText != null) {
            goldText.setText(Html.fromHtml(getString(R.string.dialog_gold, "" + gold)));
        }

        // This adds goldAmount, not the bean's gold, on top of the total that bindViews already
        // stored. With a stored 500 and an amount of "100", bindViews writes 600 and this writes
        // 700.
        int originalGold = NumberParser.parseInt(KvStore.INSTANCE.getString("KEY_USER_GOLD", "0"));
        int addGold = NumberParser.parseInt(goldAmount);
        int newUserGold = originalGold + addGold;
        KvStore.INSTANCE.putString("KEY_USER_GOLD", String.valueOf(newUserGold));
        if (userGoldText != null && userMoneyText != null) {
            userGoldText.setText(String.valueOf(newUserGold));
            userMoneyText.setText(getString(R.string.dialog_user_money, formatGoldAsMoney(newUserGold)));
        }
    }


    public interface ResultListener {
        void onResult(int position, boolean isDouble);
    }

    /**
     * Must run before the view is created, because bindViews and the base ad loader read these
     * fields; gameEnd is not stored.
     */
    public void setGoldInfo(String goldAmount, int pos,boolean gameEnd,String type, String did) {
        this.goldAmount = goldAmount;
        this.position = pos;
        this.type = type;
        this.did = did;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_nine_lottery_gold;
    }

    @Override
    protected void bindViews(View rootView) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Dims the area behind the dialog more strongly than the window default.
            getDialog().getWindow().setDimAmount(0.85f);
        }
        resultFlag = true;
        logTag = "ShowGoldDialogFragment";
        goldText = rootView.findViewById(R.id.goldTv);
        doubleButton = rootView.findViewById(R.id.doubleBtnIv);
        doubleIcon = rootView.findViewById(R.id.ivDouble);
        userGoldText = rootView.findViewById(R.id.userGoldTv);
        // Assigned here so that the base countdown, which runs after bindViews, has a close view
        // to hide and reveal.
        closeView = rootView.findViewById(R.id.closeIv);
        userMoneyText = rootView.findViewById(R.id.userMoneyTv);

        closeView.setOnClickListener(this);
        doubleButton.setOnClickListener(this);

        Log.e("devtag","did:"+did);
        if (TextUtils.isEmpty(did)) {
            doubleButton.clearAnimation();
            doubleIcon.clearAnimation();
            doubleButton.setText("开心收下");
            doubleIcon.setVisibility(View.GONE);
        } else {
            doubleButton.setText("翻倍领取");
            // The ad icon shows only when the manager allows a doubling ad for this did; the
            // button label is set either way.
            if (GoldDialogAdManager.INSTANCE.canShowDoubleAd(did)) {
                doubleIcon.setVisibility(View.VISIBLE);
            } else {
                doubleIcon.setVisibility(View.GONE);
            }

            doubleButton.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim);
            doubleButton.setAnimation(animation);
            // Both views share a single Animation instance.
            doubleIcon.setAnimation(animation);
        }

        // A non-empty goldHtml replaces the formatted amount text.
        if (TextUtils.isEmpty(goldHtml)) {
            goldText.setText(Html.fromHtml(getString(R.string.dialog_gold, "" + goldAmount)));
        } else {
            goldText.setText(Html.fromHtml((goldHtml)));
        }

        int originalGold = NumberParser.parseInt(KvStore.INSTANCE.getString("KEY_USER_GOLD", "0"));
        int addGold = NumberParser.parseInt(goldAmount);
        // Runs on every view creation. A stored "500" with goldAmount "100" becomes 600, and any
        // later creation of the view adds again.
        int newUserGold = originalGold + addGold;
        KvStore.INSTANCE.putString("KEY_USER_GOLD", String.valueOf(newUserGold));
        userGoldText.setText(String.valueOf(newUserGold));
        userMoneyText.setText(getString(R.string.dialog_user_money, formatGoldAsMoney(newUserGold)));
    }

    /**
     * bindViews sets this to true, so the listener normally receives true.
     */
    private boolean resultFlag = false;

    private void finishDialog() {
        // Always passes true, so a set helper also runs on close.
        super.releaseAndDismiss(true);
    }
}
