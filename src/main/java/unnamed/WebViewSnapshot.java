package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

/** A picture of what a web view shows, for the page-state report; null for a view not laid out. */
public class WebViewSnapshot {
    public static Bitmap take(WebView webView) {
        if (webView == null || webView.getWidth() <= 0 || webView.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.RGB_565);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
