// Stand-in for the content SDK's DPSearchActivity: the search page opened from a trending word.
package com.bytedance.sdk.dp.host.act;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

public class DPSearchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DPPageLauncher.take(this);
        DPPageLauncher.showPlaceholder(this, savedInstanceState);
    }

    public static void start(Object wordsId, String pageTag, String enterFrom, Object groupId, String words, String type,
                             String scene, String categoryName, Object sceneType, Object componentType,
                             Map<String, Object> extra) {
        DPPageLauncher.start(DPSearchActivity.class, "search", wordsId, pageTag, enterFrom, groupId, words, type, scene,
                categoryName, sceneType, componentType, extra);
    }
}
