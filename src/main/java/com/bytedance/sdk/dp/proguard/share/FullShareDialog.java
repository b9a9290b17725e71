/*
 * Share dialog variant that keeps the layout's title and allows me, report, copy_link, share,
 * dislike and privacy_setting. Its saved keys come from FeedConfig's block ids rather than tab
 * names; if that list is empty, only copy_link is shown.
 */
package com.bytedance.sdk.dp.proguard.share;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedConfig;

public class FullShareDialog extends ShareDialog {

    public FullShareDialog(@NonNull Context context) {
        super(context);
    }

    public static ShareDialog create2(Context context) {
        return new FullShareDialog(context);
    }

    @Override
    protected List<String> getAllowedItems() {
        List<String> allows = new ArrayList<>();
        allows.add("me");
        allows.add("report");
        allows.add("copy_link");
        allows.add("share");
        allows.add("dislike");
        allows.add("privacy_setting");
        return allows;
    }

    @Override
    protected List<String> getSavedItems() {
        return FeedConfig.getInstance().getBlockIds();
    }

    @Override
    protected List<String> getDefaultItems() {
        List<String> defaults = new ArrayList<>();
        defaults.add("copy_link");
        return defaults;
    }
}
