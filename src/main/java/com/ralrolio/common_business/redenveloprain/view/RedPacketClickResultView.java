/*
 * Shows a short-lived result where a red packet was tapped. A text view and an inflated animation
 * view are added at the given positions, and a countdown timer removes both after half a second.
 * Pending timers are kept in a list, so any that are still running are cancelled when the view
 * leaves the window.
 */
package com.ralrolio.common_business.redenveloprain.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrolio.common_business.R;
import com.garrilix.common.utils.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class RedPacketClickResultView extends FrameLayout {

    /**
     * Holds only timers still pending, because each one removes itself in onFinish.
     */
    private List<CountDownTimer> timers = new ArrayList<>();

    public RedPacketClickResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timers != null) {
            for (CountDownTimer timer : timers) {
                timer.cancel();
            }
        }
    }

    @SuppressLint("InflateParams")
    public void showResult(int textLeftMargin, int textTopMargin, int iconCenterX, int iconCenterY, String resultText, boolean isPointType) {
        final TextView resultTextView = new TextView(getContext());
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = textLeftMargin;
        layoutParams.topMargin = textTopMargin;
        // Point results get a leading plus sign, so a result of "5" shows as "+5".
        resultTextView.setText(isPointType ? "+" + resultText : resultText);
        resultTextView.setTextColor(Color.parseColor("#FFEAD8"));
        resultTextView.setTextSize(29);
        addView(resultTextView, layoutParams);
        final Animation tipAnim = AnimationUtils.loadAnimation(getContext(), R.anim.red_result_tip_anim);
        resultTextView.startAnimation(tipAnim);

        final View clickResultAnimView = LayoutInflater.from(getContext()).inflate(R.layout.red_fall_click_anim_view, null);
        ViewGroup.MarginLayoutParams animLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centres the 145dp animation on the icon. If dip2px gives 290px, an icon centre at x 400
        // gives a left margin of 400 - 145 = 255.
        animLayoutParams.leftMargin = iconCenterX - DeviceUtil.dip2px(getContext(), 145) / 2;
        animLayoutParams.topMargin = iconCenterY - DeviceUtil.dip2px(getContext(), 145) / 2;
        addView(clickResultAnimView, animLayoutParams);

        // Runs for 500ms in total. The 100ms ticks do nothing; only onFinish acts.
        CountDownTimer tipTimer = new CountDownTimer(500, 100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                tipAnim.cancel();
                removeView(resultTextView);
                removeView(clickResultAnimView);
                // The timer drops itself here, so the list does not grow with every tap.
                timers.remove(this);
            }
        };
        timers.add(tipTimer);
        tipTimer.start();
    }
}
