/*
 * Passes web page console output and load progress on to a WebPageListener, after the parent class
 * has handled each event; a null listener turns the passing off.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebView;

import com.bytedance.sdk.dp.host.core.web.uca6;

import java.util.Objects;

public class ConsoleWebChromeClient extends uca6 {

    private WebPageListener listener;

    public ConsoleWebChromeClient(WebPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        super.onConsoleMessage(message, lineNumber, sourceID);
        if (Objects.nonNull(listener)) {
            listener.onStart(message);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (Objects.nonNull(listener)) {
            listener.onStatusChanged(newProgress);
        }
    }

    /**
     * A non-null ConsoleMessage is unpacked into the three-argument overload, so its text reaches
     * listener.onStart, and false is returned; a null message goes straight to the parent.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (null != consoleMessage) {
            onConsoleMessage(
                    consoleMessage.message(),
                    consoleMessage.lineNumber(),
                    consoleMessage.sourceId());
            return false;
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
