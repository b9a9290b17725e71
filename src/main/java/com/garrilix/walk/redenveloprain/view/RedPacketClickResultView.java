/*
 * Overlay that, on each showResultTip call, adds an animated text tip at one point and a
 * click-effect view centred on another. A CountDownTimer removes the text tip after 500 ms. Every
 * timer is kept so that detaching the view can cancel the removals still pending.
 */
package com.garrilix.walk.redenveloprain.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.common.utils.DeviceUtil;
import com.garrilix.walk.R;

import java.util.ArrayList;
import java.util.List;

public class RedPacketClickResultView extends FrameLayout {

    /**
     * Holds each timer started by showResultTip so that onDetachedFromWindow can cancel it.
     */
    private List<CountDownTimer> timers = new ArrayList<>();


    public RedPacketClickResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    private void setup() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops onFinish from running removeView on a view that has left the window.
        if (timers != null) {
            for (CountDownTimer timer : timers) {
                timer.cancel();
            }
        }
    }

    @SuppressLint("InflateParams")
    public void showResultTip(int x, int y, int xc, int yc, String resultDesc, boolean positiveStyle) {
        TextView resultTip = new TextView(getContext());
        // 设置位置
        MarginLayoutParams params = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        params.leftMargin = x;
        params.topMargin = y;
        String content = positiveStyle ? ("+" + resultDesc) : resultDesc;
        resultTip.setText(content);
        resultTip.setTextColor(Color.parseColor("#FFEAD8"));
        resultTip.setTextSize(29);
        addView(resultTip, params);

        //设置动画效果
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.red_result_tip_anim);
        resultTip.startAnimation(animation);

        // Inflated with no parent, so the layout's own root params are not applied and imageParams
        // decides the placement.
        View clickResultView = LayoutInflater.from(getContext()).inflate(R.layout.red_fall_click_anim_view, null);
        // 设置位置
        MarginLayoutParams imageParams = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
        // Subtracts half of the 145dp size to centre the effect on (xc, yc). If dip2px returns
        // 290, then xc = 500 gives leftMargin 355.
        imageParams.leftMargin = xc - DeviceUtil.dip2px(getContext(), 145) / 2;
        imageParams.topMargin = yc - DeviceUtil.dip2px(getContext(), 145) / 2;
        addView(clickResultView, imageParams);


        // Runs for 500 ms. The 100 ms ticks do nothing; only onFinish acts, by cancelling the
        // animation and removing the text tip.
        CountDownTimer timer = new CountDownTimer(500, 100) {
            @Override
            public void onFinish() {
                animation.cancel();
                removeView(resultTip);
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }
        };

        timers.add(timer);
        timer.start();

    }
}
