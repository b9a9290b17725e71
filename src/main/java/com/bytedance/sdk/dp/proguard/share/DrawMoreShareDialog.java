/*
 * Share dialog variant for the "draw more" menu: it retitles the dialog and limits keys to report,
 * copy_link and privacy_setting. Keys come from FeedConfig's tab names after filtering; when that
 * list is empty, all three allowed keys are used, in that order.
 */
package com.bytedance.sdk.dp.proguard.share;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.dpsdk_live.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedConfig;

public class DrawMoreShareDialog extends ShareDialog {

    public DrawMoreShareDialog(@NonNull Context context) {
        super(context);
    }

    public static ShareDialog create3(Context context) {
        return new DrawMoreShareDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: super.onCreate sets the content view that findViewById searches.
        super.onCreate(savedInstanceState);
        TextView tvTitle = (TextView) findViewById(R.id.ttdp_tv_share_dialog_title);
        tvTitle.setText(getContext().getResources().getString(R.string.ttdp_str_draw_more));
    }

    @Override
    protected List<String> getAllowedItems() {
        List<String> allowedItems = new ArrayList<>();
        allowedItems.add("report");
        allowedItems.add("copy_link");
        allowedItems.add("privacy_setting");
        return allowedItems;
    }

    @Override
    protected List<String> getSavedItems() {
        return FeedConfig.getInstance().getTabNames();
    }

    @Override
    protected List<String> getDefaultItems() {
        List<String> defaults = new ArrayList<>();
        defaults.add("report");
        defaults.add("copy_link");
        defaults.add("privacy_setting");
        return defaults;
    }
}
