package com.garrilix.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.walk.R

/**
 * Shows the page at the "Url" extra in a WebView under a title bar with the "Title" extra. The
 * back button goes back in the page history first; the close button ("isShowClose") closes the
 * screen at once.
 */
class WebViewActivity : AppCompatActivity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_web_view)
        val url = intent.getStringExtra(KEY_URL)
        val title = intent.getStringExtra(KEY_TITLE)

        val titleView = findViewById<TextView>(R.id.webview_title)
        titleView.text = title ?: ""
        findViewById<View>(R.id.webview_back).setOnClickListener { onBackPressed() }
        val closeView = findViewById<View>(R.id.webview_close)
        closeView.visibility = if (intent.getBooleanExtra(KEY_SHOW_CLOSE, false)) View.VISIBLE else View.GONE
        closeView.setOnClickListener { finish() }

        webView = findViewById(R.id.webview_web)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, pageTitle: String?) {
                // A title given by the caller stays; otherwise the page's own title is shown.
                if (title.isNullOrEmpty() && !pageTitle.isNullOrEmpty()) titleView.text = pageTitle
            }
        }
        if (!url.isNullOrEmpty()) webView.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (::webView.isInitialized) webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "Url"
        private const val KEY_TITLE = "Title"
        private const val KEY_SHOW_CLOSE = "isShowClose"

        /** Opens [url] under [title]; [showClose] shows the close button. */
        @JvmStatic
        fun start(context: Context?, url: String?, title: String?, showClose: Boolean) {
            if (context == null) return
            val intent = Intent(context, WebViewActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_SHOW_CLOSE, showClose)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
