/*
 * Shows the phone's battery level and charging state with a BatteryProgressView bar, percentage
 * text, two Lottie animations and two button layouts. initView inflates the layout into this
 * LinearLayout, collects the child views and calls updateBatteryUI. That method reads level and
 * charging state from BatteryUtils and switches between the charging layout, where the bar sweeps
 * and the animations play, and the not-charging layout, where the bar shows the clamped level in a
 * colour pair picked by a 20 percent threshold and the button background depends on a config flag
 * and reward state. Clicks on the charge text and the uncharge view go to two listener classes.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.graphics.Color;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.walk.R;
import com.garrilix.walk.home.presenter.HomeStepPresenter;
import com.garrilix.walk.utils.BatteryUtils;

import unnamed.AppConfigLoader;
import unnamed.Logger;

public class BatteryView extends LinearLayout {
    private int batteryStatus;
    private Context context;
    private LottieAnimationView chargingAnim;
    private BatteryProgressView powerView;
    private TextView currentPowerText;
    private TextView chargeTextTv;
    private LottieAnimationView scanAnim;
    private TextView batteryPercentageText;
    private RotateAnimation rotateAnimation;
    private View rootView;
    private LinearLayout chargeLay, unchargeLay;
    private View unchargeView;
    private RelativeLayout rewardGoldLay;

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void startAnim() {
        scanAnim.setVisibility(VISIBLE);
        // playAnimation is posted to the view's message queue so it runs after the visibility
        // change, not inside the caller's work.
        scanAnim.post(new Runnable() {
            @Override
            public void run() {
                scanAnim.playAnimation();
            }
        });
        chargingAnim.setVisibility(VISIBLE);
        chargingAnim.post(new Runnable() {
            @Override
            public void run() {
                chargingAnim.playAnimation();
            }
        });
    }

    private String getUsedRemainingTime() {
        StringBuilder stringBuilder = new StringBuilder();
        if (context == null) {
            stringBuilder.append(0);
            stringBuilder.append("分钟");
            return stringBuilder.toString();
        }
        int leftBattery = BatteryUtils.getBatteryLevel(context);
        // Assumes 12.2 minutes of use per percent left; level 50 gives 610 minutes, floor(610 /
        // 60) = 10 hours and 610 % 60 = 10 minutes, so "10小时10分钟". A level of 0 appends neither
        // part and returns an empty string.
        double minutes = leftBattery * 12.2;  //电量剩余的分钟
        int hours = (int) Math.floor(minutes / 60);
        // The cast to int happens before the modulo, so fractional minutes are dropped.
        int mins = (int) minutes % 60;
        if (hours > 0) {
            stringBuilder.append(hours);
            stringBuilder.append("小时");
        }
        if (mins > 0) {
            stringBuilder.append(mins);
            stringBuilder.append("分钟");
        }
        Logger.log("BatteryView", "UsedRemainingTime  leftBattery = " + leftBattery + " BatteryStatus = " + batteryStatus);
        return stringBuilder.toString();
    }

    private void stopAnim() {
        // The scan animation turns INVISIBLE and keeps its space, while the charging animation
        // turns GONE and frees it.
        scanAnim.setVisibility(INVISIBLE);
        scanAnim.post(new Runnable() {
            @Override
            public void run() {
                scanAnim.pauseAnimation();
            }
        });
        chargingAnim.setVisibility(GONE);
        chargingAnim.post(new Runnable() {
            @Override
            public void run() {
                chargingAnim.pauseAnimation();
            }
        });
    }

    private void initView(Context context) {
        // Returning early leaves every child field null, which makes updateBatteryUI return at its
        // null guard.
        if (context == null) return;
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.battery_view_layout, this, true);
        if (rootView == null) return;
        rewardGoldLay = rootView.findViewById(R.id.battery_bg_lay);
        chargingAnim = rootView.findViewById(R.id.charging_run);
        powerView = rootView.findViewById(R.id.powerView);
        currentPowerText = rootView.findViewById(R.id.currentPowerText);
        batteryPercentageText = rootView.findViewById(R.id.battery_percentage_tv);
        chargeTextTv = rootView.findViewById(R.id.chargeTextTv);
        scanAnim = rootView.findViewById(R.id.ll_anmation_scan);
        chargeLay = rootView.findViewById(R.id.chargeLay);
        unchargeLay = rootView.findViewById(R.id.unchargeLay);
        unchargeView = rootView.findViewById(R.id.unchargeView);
        // Same pair that updateBatteryUI applies above 20 percent.
        int startColor = Color.parseColor("#03DE7C"), endColor = Color.parseColor("#1CE9B2");
        powerView.setGradientColors(startColor, endColor);

        // A full turn about the view's own centre every 800 ms, repeating forever and holding its
        // end state, with a 10 ms delay before it starts.
        rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(800);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);//执行前的等待时间

        // Called only after all children are found so the null guard passes and the first state
        // reflects the current battery; when charging, the 0 is replaced by
        // BATTERY_STATUS_CHARGING.
        updateBatteryUI(0);

        chargeTextTv.setOnClickListener(new ChargeTextClickListener(this));
        unchargeView.setOnClickListener(new PowerRewardClickListener(this));

        setClipChildren(false);
    }

    private String getChargingRemainingTime() {
        StringBuilder stringBuilder = new StringBuilder();
        if (context == null) {
            stringBuilder.append(0);
            stringBuilder.append("分钟");
            return stringBuilder.toString();
        }
        int remainingValue = BatteryUtils.getBatteryTotal(context) - BatteryUtils.getBatteryLevel(context);  //电量剩余的百分比
        // Assumes 1.5 minutes per missing percent; with getBatteryTotal at 100 and level 40 that
        // is 60 × 1.5 = 90 minutes, giving "1小时30分钟".
        double minutes = remainingValue * 1.5;  //电量剩余的分钟
        int hours = (int) Math.floor(minutes / 60);
        int mins = (int) minutes % 60;
        if (hours > 0) {
            stringBuilder.append(hours);
            stringBuilder.append("小时");
        }
        if (mins > 0) {
            stringBuilder.append(mins);
            stringBuilder.append("分钟");
        }
        Logger.log("BatteryView", "ChangingRemainingTime  leftBattery = " + remainingValue + " BatteryStatus = " + batteryStatus);
        return stringBuilder.toString();
    }

    public View getRewardGoldLay() {
        return rewardGoldLay;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the Lottie animations on attach when charging, besides the start that
        // updateBatteryUI does.
        if (BatteryUtils.isCharging(context)) {
            startAnim();
        }
    }

    public void setBatteryStatus(int status) {
        batteryStatus = status;
    }

    public void updateBatteryUI(int status) {
        if (context == null || powerView == null || currentPowerText == null
                || batteryPercentageText == null || chargingAnim == null
                || chargeTextTv == null || chargeLay == null) {
            return;
        }
        // The passed status survives only when not charging; the charging branch overwrites it
        // with BATTERY_STATUS_CHARGING.
        batteryStatus = status;
        int level = BatteryUtils.getBatteryLevel(context);
        Logger.log("BatteryView", "updateBatteryUI  level = " + level + " BatteryStatus = " + batteryStatus);

        boolean charging = BatteryUtils.isCharging(context);
        batteryPercentageText.setText(level + "%");
        if (charging) {
            chargeLay.setVisibility(View.VISIBLE);
            unchargeLay.setVisibility(View.INVISIBLE);

            currentPowerText.setVisibility(View.GONE);
            batteryPercentageText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.battery_charge, 0, 0, 0);
            batteryPercentageText.setTextColor(Color.parseColor("#008140"));

            chargeTextTv.setEnabled(false);
            chargeTextTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            chargeTextTv.setTextColor(Color.parseColor("#56685B"));
            chargeTextTv.setText("充电赚金币中...");
            chargeLay.setBackgroundResource(R.drawable.bg_3da97c_radius_30);

            batteryStatus = BatteryManager.BATTERY_STATUS_CHARGING;

            getChargingRemainingTime(); //充电
        } else {
            batteryPercentageText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            batteryPercentageText.setTextColor(context.getColor(R.color.textColor33));

            currentPowerText.setVisibility(View.VISIBLE);

            chargeTextTv.setEnabled(true);
            chargeTextTv.setTextColor(Color.WHITE);
            chargeTextTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_battery_charge, 0, 0, 0);
            chargeTextTv.setText("一键省电");

            stopAnim();
            chargeLay.setBackgroundResource(R.drawable.bg_1ce9b2_radius_30_g);
            getUsedRemainingTime();//使用过程中
            // The clamp to 1..100 comes after the percentage text is set, so the text shows the
            // raw level while the bar is never drawn empty; e.g. 0 becomes 1.
            if (level > 100) level = 100;
            if (level <= 0) level = 1;
            // Cancelling any running charge sweep first keeps its next update from overwriting the
            // static level set below.
            powerView.stop();
            // Levels up to 20, e.g. 15, get the first colour pair; 21 and above get the default
            // pair.
            if (level <= 20) {
                powerView.setGradientColors(Color.parseColor("#D63810"), Color.parseColor("#FF8975"));
            } else {
                powerView.setGradientColors(Color.parseColor("#03DE7C"), Color.parseColor("#1CE9B2"));
            }
            powerView.setProgress(level);
        }

        if (charging) {
            // Here level is unclamped: 100 or more fills the bar through complete(), anything
            // lower starts the looping sweep, and start() does nothing if a sweep already runs.
            if (level >= 100) {
                powerView.complete();
            } else {
                powerView.start();
            }
        }

        if (!charging) {
            chargeLay.setVisibility(View.INVISIBLE);
            unchargeLay.setVisibility(View.VISIBLE);
            // Four backgrounds come from two switches: the cd_reward_ad flag picks the set and
            // hasRewardGold picks the reward variant within it.
            if (AppConfigLoader.currentConfig.isCd_reward_ad()) {
                if (HomeStepPresenter.hasRewardGold()) {
                    unchargeLay.setBackgroundResource(R.mipmap.button_lingqu_se_reward);
                } else {
                    unchargeLay.setBackgroundResource(R.mipmap.button_lingqu_se);
                }
            } else {
                if (HomeStepPresenter.hasRewardGold()) {
                    unchargeLay.setBackgroundResource(R.mipmap.button_lingqu_se_reward_b);
                } else {
                    unchargeLay.setBackgroundResource(R.mipmap.button_lingqu_se_b);
                }
            }
        }
        // Runs after the layout switch so the animations follow the same charging reading as the
        // rest of the method.
        if (charging == true) {
            startAnim();
        } else {
            stopAnim();
        }
    }
}
