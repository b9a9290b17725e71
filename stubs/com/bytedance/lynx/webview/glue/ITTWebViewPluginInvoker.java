// Stand-in for TTWebView's ITTWebViewPluginInvoker: the host side of the kernel's plugin calls.
package com.bytedance.lynx.webview.glue;

public interface ITTWebViewPluginInvoker {
    boolean inform(String key, Object value);

    Object query(String key);
}
