// Stand-in for the content SDK's DPAuthor2Activity: the author page.
package com.bytedance.sdk.dp.host.act;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class DPAuthor2Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DPPageLauncher.take(this);
        DPPageLauncher.showPlaceholder(this, savedInstanceState);
    }

    /** Opens the author of a video (or the given author) with the page tag, scene, widget params and extras. */
    public static void start(Object video, Object author, String pageTag, String scene, Object paramsBuilder,
                             Map<String, Object> extra) {
        DPPageLauncher.start(DPAuthor2Activity.class, "author", video, author, pageTag, scene, paramsBuilder, extra);
    }
}
