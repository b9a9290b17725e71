// Stand-in for the content SDK's DPAuthor2Activity: the author page, the tree's AuthorFragment in a plain host.
package com.bytedance.sdk.dp.host.act;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.sdk.dp.proguard.author.AuthorFragment;
import com.bytedance.sdk.dp.proguard.author.DPWidgetParamsBuilder;

import java.util.Map;

import unnamed.ListenerInterface;
import unnamed.VideoItem;

/** Shows the author (the given one, else the video's) with the page tag as channel, the scene and the widget params. */
public class DPAuthor2Activity extends FragmentActivity {
    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object[] args = DPPageLauncher.take(this);
        if (args.length < 6) return;
        VideoItem video = (VideoItem) args[0];
        ListenerInterface author = args[1] instanceof ListenerInterface ? (ListenerInterface) args[1]
                : video == null ? null : video.getAuthor();
        if (author == null) {
            finish();
            return;
        }
        AuthorFragment page = new AuthorFragment();
        page.setAuthorData(video, author);
        page.setParams((DPWidgetParamsBuilder) args[4], (String) args[2], (String) args[3], (Map<String, Object>) args[5]);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page.getFragment()).commitNow();
    }

    /** Opens the author of a video (or the given author) with the page tag, scene, widget params and extras. */
    public static void start(Object video, Object author, String pageTag, String scene, Object paramsBuilder,
                             Map<String, Object> extra) {
        DPPageLauncher.start(DPAuthor2Activity.class, "author", video, author, pageTag, scene, paramsBuilder, extra);
    }
}
