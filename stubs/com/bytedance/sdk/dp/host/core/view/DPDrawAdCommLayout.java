// Stand-in for the content SDK's DPDrawAdCommLayout: the avatar/title/music strip over a draw-feed ad.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.dp.utils.DimenUtils;

public class DPDrawAdCommLayout extends LinearLayout {
    private final DPCircleImage avatar;
    private final ImageView musicImg;
    private final TextView marquee;
    private Object clickListener;

    public DPDrawAdCommLayout(Context context) {
        this(context, null);
    }

    public DPDrawAdCommLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        avatar = new DPCircleImage(context);
        marquee = new TextView(context);
        marquee.setSingleLine(true);
        musicImg = new ImageView(context);
        addView(avatar);
        addView(marquee);
        addView(musicImg);
    }

    /** The draw page's click host, told of clicks on the strip. */
    public void setClickDrawListener(Object listener) {
        this.clickListener = listener;
    }

    public DPCircleImage getAvatarView() { return avatar; }
    public ImageView getMusicImgView() { return musicImg; }

    public void setBottomOffset(int offsetDp) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), DimenUtils.dp2px(offsetDp));
    }

    public void setMarqueeVisible(boolean visible) { marquee.setVisibility(visible ? VISIBLE : GONE); }
    public void bindView() { setVisibility(VISIBLE); }
    public void show() { setVisibility(VISIBLE); }
    public void refresh() { requestLayout(); }
    public void reset() { marquee.setText(""); }

    public void release() {
        clickListener = null;
        avatar.setImageDrawable(null);
        musicImg.setImageDrawable(null);
    }
}
