/*
 * Receives WebView page events: page start and finish, resource loads, load progress, and both
 * request-level and HTTP-status errors.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebViewCallback {

    void onPageFinished(WebView webView, String url);

    /**
     * Reports a failed request, as distinct from onReceivedHttpError below, which carries the
     * response that had an error status.
     */
    void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error);

    void onProgressChanged(WebView webView, int progress);

    void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onLoadResource(WebView webView, String url);
}
