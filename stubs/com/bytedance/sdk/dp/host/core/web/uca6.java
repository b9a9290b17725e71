// Stand-in for the content SDK's scrambled base WebChromeClient (host.core.web.uca6), with the old console hook.
package com.bytedance.sdk.dp.host.core.web;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public class uca6 extends WebChromeClient {
    /** The old console callback; the new one passes its message here. */
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) {
            onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
