// Stands in for TitleBar's OnTitleBarListener (com.hjq.bar, not served).
package com.hjq.bar;

public interface OnTitleBarListener {
    /** The left (back) item was clicked. */
    void onLeftClick(TitleBar titleBar);
}
