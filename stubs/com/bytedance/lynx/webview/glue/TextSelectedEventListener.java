// Stand-in for TTWebView's TextSelectedEventListener: the listener of a custom text-selection menu item.
package com.bytedance.lynx.webview.glue;

public interface TextSelectedEventListener {
}
