// Stand-in for TTWebView's TTWebViewSettings: the text-selection menu settings of a TT web view (no effect on the system WebView).
package com.bytedance.lynx.webview.glue;

public class TTWebViewSettings {
    public void addActionModeMenuItem(String title, TextSelectedEventListener listener) {
    }

    public void addActionModeMenuItem(String title, TextSelectedEventListener listener, int order) {
    }

    public void addActionModeMenuItem(String title, Object listener, int order) {
    }

    public void clearAllActionModeMenuItems() {
    }

    public void setDisabledActionModeMenuItems(int items) {
    }

    public void setIsNeedShowActionMode(boolean show) {
    }
}
