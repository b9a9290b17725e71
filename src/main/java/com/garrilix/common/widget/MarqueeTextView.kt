/*
 * Configures a single-line text view whose marquee keeps scrolling whatever the real focus is. It
 * always reports itself focused, and it passes focus and window-focus callbacks to the superclass
 * only when they signal a gain, so a loss is never handed on.
 */
package com.garrilix.common.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * @description 自定义跑马灯TextView
 */
class MarqueeTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Returns true always
     */
    override fun isFocused(): Boolean {
        return true
    }


    /**
     * 仅在获得焦点时交由父类处理
     */
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        if (focused) super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    /**
     * 仅在窗口获得焦点时交由父类处理
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (hasWindowFocus) super.onWindowFocusChanged(hasWindowFocus)
    }

    /**
     * Every constructor calls this, so each way of creating the view gets the same marquee setup.
     */
    private fun initView() {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A repeat limit of -1 makes the marquee repeat without end.
        marqueeRepeatLimit = -1
        isSingleLine = true
    }

}
