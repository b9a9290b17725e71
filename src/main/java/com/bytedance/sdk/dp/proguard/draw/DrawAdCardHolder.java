/*
 * Base for ad card holders that wrap one root view and one AdItem. A subclass finds and fills its
 * views in bind, reports which views to show and which to animate, hides them, and reacts to
 * playback progress. mode (default 1) and showTag are read during bind, so they must be set before
 * it. buildTitle gives subclasses a description text with an optional image tag appended.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import com.bytedance.sdk.dp.host.core.view.TagImageSpan;

import java.util.List;

import unnamed.AdItem;

/**
 * 广告 view holder
 */
abstract class DrawAdCardHolder {
    protected int mode = 1;
    protected AdItem adData;
    protected View rootView;
    protected boolean showTag;

    public DrawAdCardHolder(View rootView, AdItem adData) {
        this.rootView = rootView;
        this.adData = adData;
    }

    public abstract void bind();

    /**
     * With showTag on, the title gets two spaces appended and the tag image covers the second one.
     * For "Sale" (length 4) the text is "Sale  " with the span over [5, 6), leaving one space
     * between the words and the image.
     */
    protected CharSequence buildTitle(Context context, String title, Bitmap tag) {
        if (!showTag) {
            return title;
        }
        String suffix = title + "  ";
        SpannableString string = new SpannableString(suffix);
        string.setSpan(new TagImageSpan(context, tag), title.length() + 1, title.length() + 2,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    /**
     * 在 bind 之前调用才能生效
     *
     * @param show 是否展示标签
     */
    void setShowTag(boolean show) {
        showTag = show;
    }

    void setMode(int mode) {
        this.mode = mode;
    }

    public abstract void onProgress(long progress, long duration);

    /**
     * 获取可见的 view
     *
     * @return 可见的 view
     */
    public abstract List<View> getVisibleViews();

    public abstract void hideViews();

    /** Shows the views hideViews hid: the visible views. */
    public void showViews() {
        // Entries can be null for views that bind has not yet found, hence the check.
        for (View view : getVisibleViews()) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 获取卡片布局 view
     *
     * @return view 列表
     */
    public abstract List<View> getAnimatedViews();
}
