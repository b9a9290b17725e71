/*
 * Binds the second small card every time and, when mode is 1, the first big card with a circular
 * icon, title, description, button text and close button. The big card is not shown by bind.
 * onProgress schedules it to fade in 5 s later on the main thread, and fadeInPending stops a
 * second schedule while one waits. hideViews cancels anything pending and resets that flag. The
 * close button hides only the big card, so a later onProgress call can schedule it again.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdItem;

/**
 * 直播间广告 holder
 */
class DrawAdLiveHolder extends DrawAdCardHolder {
    /**
     * Bound to the main looper, so the delayed fade-in changes views on the UI thread whatever
     * thread calls onProgress.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private View smallCardLayout;
    private View closeButton;
    private View smallActionButton;

    private View bigCardLayout;
    private ImageView iconView;
    private TextView titleView;
    private TextView descView;
    private TextView liveRoomText;
    private View actionButton;

    private Animation fadeInAnimation;

    private boolean fadeInPending;

    public DrawAdLiveHolder(View rootView, AdItem adData) {
        super(rootView, adData);
    }

    /**
     * Built once and reused: alpha from 0 to 1 over 500 ms with an accelerating curve.
     */
    private Animation getFadeInAnimation() {
        if (fadeInAnimation == null) {
            fadeInAnimation = new AlphaAnimation(0f, 1f);
            fadeInAnimation.setDuration(500);
            fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        }
        return fadeInAnimation;
    }

    @Override
    public List<View> getVisibleViews() {
        List<View> views = new ArrayList<>();
        // small card
        views.add(smallActionButton);
        // When mode is not 1 the big-card fields are never set, so only the small action button is
        // listed.
        if (mode == 1) {
            // big card
            views.add(iconView);
            views.add(titleView);
            views.add(descView);
            views.add(actionButton);
        }
        return views;
    }

    @Override
    public void hideViews() {
        // A null token removes every pending callback, including a scheduled fade-in. Resetting
        // the flag lets the next onProgress schedule again.
        handler.removeCallbacksAndMessages(null);
        fadeInPending = false;
        if (smallCardLayout != null) {
            smallCardLayout.setVisibility(View.GONE);
        }
        if (bigCardLayout != null) {
            bigCardLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(long progress, long duration) {
        // Outside mode 1 bigCardLayout stays null, so progress updates do nothing.
        if (bigCardLayout == null || bigCardLayout.getVisibility() == View.VISIBLE) {
            // 大卡片已经展示，不需要再显示
            return;
        }
        if (fadeInPending) {
            return;
        }
        fadeInPending = true;
        // The big card fades in 5000 ms after the first call while none is pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The flag is cleared first. After the card becomes visible, the early return
                // above still stops new schedules.
                fadeInPending = false;
                bigCardLayout.startAnimation(getFadeInAnimation());
                bigCardLayout.setVisibility(View.VISIBLE);
            }
        }, 5000);
    }

    @Override
    public List<View> getAnimatedViews() {
        List<View> views = new ArrayList<>();
        views.add(smallCardLayout);
        // Outside mode 1 this entry is null.
        views.add(bigCardLayout);
        return views;
    }

    @Override
    public void bind() {
        // small card
        smallCardLayout = rootView.findViewById(R.id.ttdp_draw_item_video_ad_small_card2_layout);
        TextView sourceView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source);
        sourceView.setText(String.format("@%s", adData.getSource()));
        TextView descView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);
        descView.setText(buildTitle(smallCardLayout.getContext(), adData.getDescription(), adData.getImage()));
        smallActionButton = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
        TextView smallLiveRoomText = smallCardLayout.findViewById(R.id.ttdp_enter_live_room_tv);
        smallLiveRoomText.setText(adData.getButtonText());
        smallCardLayout.setVisibility(View.VISIBLE);

        if (mode == 1) {
            // big card layout
            bigCardLayout = rootView.findViewById(R.id.ttdp_draw_item_video_ad_big_card1_layout);
            iconView = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_icon);
            titleView = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_title);
            this.descView = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc);
            liveRoomText = bigCardLayout.findViewById(R.id.ttdp_enter_live_room_tv);
            actionButton = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_btn);
            closeButton = bigCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_close);

            // 30 dp is converted to pixels, and the icon is cropped to a circle and resized to
            // that square.
            final int size = DimenUtils.dp(30.0F);
            ImageRequest request = ImageLoader.with(iconView.getContext()).load(adData.getSource());
            request.circleCrop();
            request.resize(size, size);
            request.into(iconView);
            titleView.setText(adData.getSource());
            this.descView.setText(adData.getDescription());
            liveRoomText.setText(adData.getButtonText());

            // Only the big card is hidden. Its GONE state means the next onProgress schedules
            // another fade-in.
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bigCardLayout.setVisibility(View.GONE);
                }
            });
        }
    }
}
