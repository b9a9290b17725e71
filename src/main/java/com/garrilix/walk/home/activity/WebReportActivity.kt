package com.garrilix.walk.home.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.webview.WebViewActivity

/**
 * 举报: opens the report page ("url" extra) for the wallpaper of the "id" extra in the app's web
 * page, then leaves.
 */
class WebReportActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent.getStringExtra("url") ?: ""
        val id = intent.getStringExtra("id") ?: ""
        WebViewActivity.start(this, "$url?id=$id", "举报", true)
        finish()
    }
}
