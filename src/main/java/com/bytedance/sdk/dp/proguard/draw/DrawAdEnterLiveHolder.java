/*
 * Binds the first small card and an enter-live button. The small card shows the source prefixed
 * with "@" and the description, with the tag image added when showTag is on. The button's inner
 * and outer strokes start their animations on each bind, and the button gets a fixed background
 * colour. The card and the button text count as visible views, but only the card is animated.
 * Progress is ignored.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.graphics.Color;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_live.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdItem;

class DrawAdEnterLiveHolder extends DrawAdCardHolder {
    private View smallCardLayout;
    private View enterLiveBtn;
    private TextView enterLiveText;

    public DrawAdEnterLiveHolder(View rootView, AdItem adData) {
        super(rootView, adData);
    }

    @Override
    public List<View> getVisibleViews() {
        List<View> views = new ArrayList<>();
        // small card
        views.add(smallCardLayout);
        views.add(enterLiveText);
        return views;
    }

    @Override
    public void hideViews() {
        // Both views are assigned in bind, so checking the card alone guards both. Before bind
        // nothing happens.
        if (smallCardLayout != null) {
            smallCardLayout.setVisibility(View.GONE);
            enterLiveBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgress(long progress, long duration) {
    }

    @Override
    public List<View> getAnimatedViews() {
        List<View> views = new ArrayList<>();
        views.add(smallCardLayout);
        return views;
    }

    @Override
    public void bind() {
        // small card
        smallCardLayout = rootView.findViewById(R.id.ttdp_draw_item_video_ad_small_card1_layout);
        TextView sourceView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_source);
        sourceView.setText(String.format("@%s", adData.getSource()));
        TextView descView = smallCardLayout.findViewById(R.id.ttdp_draw_item_video_ad_desc_tv);
        descView.setText(buildTitle(smallCardLayout.getContext(), adData.getDescription(), adData.getImage()));
        smallCardLayout.setVisibility(View.VISIBLE);
        enterLiveBtn = rootView.findViewById(R.id.ttdp_draw_item_ad_enter_live_btn);
        enterLiveText = enterLiveBtn.findViewById(R.id.ttdp_draw_item_ad_enter_live_tv);
        View innerStroke = enterLiveBtn.findViewById(R.id.ttdp_draw_item_ad_inner_stroke);
        View outerStroke = enterLiveBtn.findViewById(R.id.ttdp_draw_item_ad_outer_stroke);
        // Each animation is loaded fresh from resources on every bind call.
        innerStroke.startAnimation(AnimationUtils.loadAnimation(enterLiveBtn.getContext(), R.anim.ttdp_enter_live_btn_inner_stroke));
        outerStroke.startAnimation(AnimationUtils.loadAnimation(enterLiveBtn.getContext(), R.anim.ttdp_enter_live_btn_outer_stroke));
        enterLiveBtn.setBackgroundColor(Color.parseColor("#10000000"));
        enterLiveBtn.setVisibility(View.VISIBLE);
    }
}
