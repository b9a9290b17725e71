// Stand-in for the content SDK's DPNewsDetailActivity: the article page.
package com.bytedance.sdk.dp.host.act;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.dp.host.core.bunewsdetail.NewsDetailParams;

public class DPNewsDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DPPageLauncher.take(this);
        DPPageLauncher.showPlaceholder(this, savedInstanceState);
    }

    public static void start(NewsDetailParams params) {
        DPPageLauncher.start(DPNewsDetailActivity.class, "news_detail", params);
    }
}
