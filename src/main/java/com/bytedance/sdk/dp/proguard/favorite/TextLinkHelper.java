/*
 * Puts hint text into a TextView with clickable spans that forward taps to a caller's listener.
 * The invalid-video hint formats a count into a string resource. It draws the text before the 点击清理
 * marker in white and the four-character marker itself in the clear colour. Only the marker
 * triggers the listener. The no-more-videos hint makes everything from offset 7 onward clickable.
 * Each method sets a LinkMovementMethod so the spans receive touches.
 */
package com.bytedance.sdk.dp.proguard.favorite;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.utils.InnerManager;

class TextLinkHelper {

    public interface OnLinkClickListener {

        void onClick2(View v);
    }

    /**
     * 设置失效视频提示语，设置点击
     *
     * @param view     显示失效提示的 TextView
     * @param count    失效视频数量
     * @param listener 点击“点击清理事件回调”
     */
    public static void setInvalidVideoHint(TextView view, int count,
                                           final OnLinkClickListener listener) {
        // Resources come from the SDK's global context rather than the view's, both for the string
        // and for the colours applied at draw time.
        final Context context = InnerManager.getContext();
        String text = context.getResources()
                .getString(R.string.ttdp_invalid_video_hint, count);
        SpannableString string = new SpannableString(text);

        // The highlighted span covers exactly the four characters of this marker, hence the end at
        // lowlightStart + 4; for example, a marker found at index 6 gives a span from 6 to 10.
        int lowlightStart = text.indexOf("点击清理");
        string.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick2(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.ttdp_favorite_invalid_clear));
            }
        }, lowlightStart, lowlightStart + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // This leading span does nothing on click; it only draws the preceding text white without
        // an underline, for example indices 0 to 6 in the case above.
        string.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.ttdp_white_color));
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        }, 0, lowlightStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        view.setText(string);
        // Without a LinkMovementMethod, the TextView would not dispatch touches to the
        // ClickableSpans.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置暂无更多视频提示
     */
    public static void setNoMoreVideoHint(TextView view, final OnLinkClickListener listener) {
        final Context context = InnerManager.getContext();
        SpannableString string = new SpannableString(context.getResources()
                .getString(R.string.ttdp_no_more_video_hint2));
        int length = string.length();
        // Everything from index 7 to the end of the resource string is clickable and drawn white
        // without an underline; the first seven characters keep the view's own style.
        string.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick2(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.ttdp_white_color));
            }
        }, 7, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        view.setText(string);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
