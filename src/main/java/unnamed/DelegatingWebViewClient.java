/*
 * Forwards WebView page events to a WebPageListener, after or before the superclass's own
 * handling. A page finish goes to onMessage and a page start to onStart. Every error kind (legacy
 * network error, HTTP error, SSL error, request-based error) goes to onResult as a URL, a numeric
 * code and a text. The request-based error overload feeds into the legacy one, so both error paths
 * share one report.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

public class DelegatingWebViewClient extends com.bytedance.sdk.dp.host.core.web.u20b0 {
    /**
     * May be null; each callback checks it before use, so a null listener just turns this into the
     * plain superclass behaviour.
     */
    private WebPageListener listener;

    public DelegatingWebViewClient(WebPageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (listener != null) {
            listener.onMessage(url);
        }
    }

    @Override
    public void onPageStarted(WebView webView, String startUrl, Bitmap bitmap) {
        super.onPageStarted(webView, startUrl, bitmap);
        if (listener != null) {
            listener.onStart(startUrl);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        if (listener != null) {
            listener.onResult(failingUrl, errorCode, description);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, request, errorResponse);
        if (listener != null) {
            // The HTTP status code becomes the code and the reason phrase becomes the description,
            // so a 404 reaches the listener as 404 with its phrase.
            listener.onResult(request.getUrl().toString(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // The listener hears about the SSL error before the superclass acts on the handler. The
        // primary error is the code and the full SslError text is the description.
        if (listener != null) {
            listener.onResult(sslError.getUrl(), sslError.getPrimaryError(), sslError.toString());
        }
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Converts the request and error into URL, code and text, then reuses the legacy overload.
        // If anything in that path throws, including the listener, the newer superclass overload
        // handles the error instead.
        try {
            onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
        } catch (Throwable tr) {
            super.onReceivedError(view, request, error);
        }
    }
}
