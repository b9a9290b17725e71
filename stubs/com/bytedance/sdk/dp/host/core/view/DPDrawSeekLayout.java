// Stand-in for the content SDK's DPDrawSeekLayout: the seek bar under a draw video.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.bytedance.sdk.dp.utils.DimenUtils;

public class DPDrawSeekLayout extends FrameLayout {
    private final SeekBar seekBar;
    private boolean paused;

    public DPDrawSeekLayout(Context context) {
        this(context, null);
    }

    public DPDrawSeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) { seekBar.setOnSeekBarChangeListener(l); }
    public void setProgress(int progress) { seekBar.setProgress(progress); }
    public long getProgress() { return seekBar.getProgress(); }
    public void setMax(int max) { seekBar.setMax(max); }
    /** 1 thin line, 2 thick bar. */
    public void setSeekBarStyle(int style) { seekBar.setMinimumHeight(DimenUtils.dp2px(style == 2 ? 4 : 2)); }
    public void setDragHeight(int dp) { setMinimumHeight(DimenUtils.dp2px(dp)); }
    public void setSeekEnabled(boolean enabled) { seekBar.setEnabled(enabled); }
    public void setPauseState(boolean paused) { this.paused = paused; seekBar.setAlpha(paused ? 1f : 0.6f); }
}
