/*
 * Item delegate that shows each action-key String of the share menu as an icon and a title and
 * reports taps on the row to an ItemSelectListener. Both resources are picked by matching the key;
 * block and unblock share one icon but keep separate titles.
 */
package com.bytedance.sdk.dp.proguard.share;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.adapter2.ItemHolder;
import com.bytedance.sdk.dp.proguard.adapter2.ItemViewDelegate;

public class ShareItemDelegate extends ItemViewDelegate {
    private ShareItemAdapter.ItemSelectListener listener;

    /**
     * Returns a layout resource id as an Integer. BaseDelegateAdapter inflates it because it is not a
     * View.
     */
    @LayoutRes
    @Override
    public Object getItem() {
        return R.layout.ttdp_item_share_dialog;
    }

    @Override
    public boolean isForViewType(Object item, int viewType) {
        // Accepts any String whatever the view type, so in ShareItemAdapter every key, even one
        // with no icon or title mapping, is bound here.
        return item instanceof String;
    }

    @Override
    public void onBindData(ItemHolder holder, Object item, int position) {
        String itemData = (String) item;
        holder.setBackgroundRes(R.id.ttdp_iv_icon, getIconRes(itemData));
        holder.setTextRes(R.id.ttdp_tv_title, getTitleRes(itemData));
        // The listener field is read at tap time, not bind time, so a listener set after binding
        // still gets taps; with none set, taps do nothing. Each bind captures its own key.
        holder.setOnClickListener2(R.id.ttdp_ll_channel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(itemData);
                }
            }
        });
    }

    @StringRes
    public int getTitleRes(String itemData) {
        // Keys outside the listed cases give -1, which onBindData hands to the holder unchanged.
        switch (itemData) {
            case "me":
                return R.string.ttdp_str_mine;
            case "report":
                return R.string.ttdp_str_report;
            case "copy_link":
                return R.string.ttdp_str_copylink;
            case "share":
                return R.string.ttdp_str_share_tag1;
            case "unblock":
                return R.string.ttdp_unblock_author;
            case "block":
                return R.string.ttdp_block_author;
            case "dislike":
                return R.string.ttdp_dislike_index_dislike_text;
            case "privacy_setting":
                return R.string.ttdp_str_privacy_setting;
            default:
                return -1;
        }
    }

    @DrawableRes
    public int getIconRes(String itemData) {
        // Keys outside the listed cases give -1, which onBindData hands to the holder unchanged.
        switch (itemData) {
            case "me":
                return R.drawable.ttdp_share_mine;
            case "report":
                return R.drawable.ttdp_share_report;
            case "copy_link":
                return R.drawable.ttdp_share_copylink;
            case "share":
                return R.drawable.ttdp_share_to_others;
            case "block":
            case "unblock":
                return R.drawable.ttdp_block_icon_white;
            case "dislike":
                return R.drawable.ttdp_share_dislike;
            case "privacy_setting":
                return R.drawable.ttdp_share_privacy_setting;
            default:
                return -1;
        }
    }

    public void setListener(ShareItemAdapter.ItemSelectListener listener) {
        this.listener = listener;
    }
}
