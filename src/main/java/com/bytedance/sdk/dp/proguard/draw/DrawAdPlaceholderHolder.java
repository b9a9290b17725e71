package com.bytedance.sdk.dp.proguard.draw;

import android.graphics.Color;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.utils.InnerManager;

import unnamed.AdSlotConfig;

/** The page of a draw slot held for an ad that is not there: an empty black page the pager can pass. */
class DrawAdPlaceholderHolder extends BaseDrawHolder<DrawStub> {

    DrawAdPlaceholderHolder(int offset, AdSlotConfig adConfig, DrawAdapter.Host host, DPWidgetDrawParams params) {
    }

    @Override
    protected Object getLayout() {
        FrameLayout page = new FrameLayout(InnerManager.getContext());
        page.setBackgroundColor(Color.BLACK);
        return page;
    }
}
