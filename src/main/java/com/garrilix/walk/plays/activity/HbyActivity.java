package com.garrilix.walk.plays.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.garrilix.common.webview.WebViewActivity;

/** The red-envelope-rain (红包雨) task page: opens the "url" extra, titled by "Title", in WebViewActivity. */
public class HbyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        String url = extras == null ? null : extras.getString("url");
        String title = extras == null ? null : extras.getString("Title");
        if (url != null && !url.isEmpty()) {
            WebViewActivity.start(this, url, title == null ? "" : title, true);
        }
        finish();
    }
}
