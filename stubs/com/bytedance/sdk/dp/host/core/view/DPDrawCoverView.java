// Stand-in for the content SDK's DPDrawCoverView: the cover image over a draw video, sized to the video's ratio.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class DPDrawCoverView extends ImageView {
    private int videoWidth;
    private int videoHeight;

    public DPDrawCoverView(Context context) {
        this(context, null);
    }

    public DPDrawCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;
        setScaleType(width > height ? ScaleType.FIT_CENTER : ScaleType.CENTER_CROP);
        requestLayout();
    }
}
