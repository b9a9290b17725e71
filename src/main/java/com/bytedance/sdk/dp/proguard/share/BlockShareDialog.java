/*
 * Share dialog variant that retitles itself with the "draw more" string and limits keys to block,
 * unblock and privacy_setting. Keys come from FeedConfig's tab names after filtering; when that
 * list is empty only privacy_setting is shown, so block and unblock appear only if the saved list
 * holds them. Its two setters, like those in ShareDialog, change the menu only before the dialog
 * is first created.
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

public class BlockShareDialog extends ShareDialog {

    public BlockShareDialog(@NonNull Context context) {
        super(context);
    }

    public static BlockShareDialog create4(Context context) {
        return new BlockShareDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: super.onCreate sets the content view that findViewById searches.
        super.onCreate(savedInstanceState);
        TextView tvTitle = (TextView) findViewById(R.id.ttdp_tv_share_dialog_title);
        tvTitle.setText(getContext().getResources().getString(R.string.ttdp_str_draw_more));
    }

    public void setUnblockShown(boolean show) {
        if (!show && items != null) {
            items.remove("unblock");
        }
    }

    @Override
    protected List<String> getAllowedItems() {
        List<String> allowedItems = new ArrayList<>();
        allowedItems.add("block");
        allowedItems.add("unblock");
        allowedItems.add("privacy_setting");
        return allowedItems;
    }

    @Override
    protected List<String> getSavedItems() {
        return FeedConfig.getInstance().getTabNames();
    }

    public void setBlockShown(boolean show) {
        if (!show && items != null) {
            items.remove("block");
        }
    }

    @Override
    protected List<String> getDefaultItems() {
        List<String> defaults = new ArrayList<>();
        defaults.add("privacy_setting");
        return defaults;
    }
}
