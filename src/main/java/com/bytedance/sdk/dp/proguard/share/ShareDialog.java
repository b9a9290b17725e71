/*
 * Dialog showing a horizontal row of action keys such as report or copy_link and reporting the
 * chosen key to a ShareSelectListener. The key list is built once in the constructor from saved
 * keys filtered by getAllowedItems, or from getDefaultItems when nothing is saved; subclasses
 * reshape the menu by overriding these three. The setXShown methods remove keys from that list,
 * and onCreate later copies it into a ShareItemAdapter, so removals count only before the dialog
 * is first created. A pick notifies the listener, then dismisses, which clears it.
 */
package com.bytedance.sdk.dp.proguard.share;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_live.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedConfig;

public class ShareDialog extends Dialog {
    private View cancelLayout;
    private TextView cancelText;
    private RecyclerView recyclerView;
    private ShareItemAdapter adapter;
    private ShareSelectListener shareListener;

    /**
     * Ordered action keys, shared with subclasses whose setters remove entries.
     */
    protected List<String> items;

    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.ttdp_draw_share_dialog_style);
        // Calls the overridable key methods before subclass fields are set; none of the overrides
        // in BlockShareDialog, DrawMoreShareDialog or FullShareDialog read instance fields.
        loadItems();
    }

    /**
     * Defaults apply only when the saved list is empty; if it has entries but none pass the
     * filter, the menu stays empty.
     */
    private void loadItems() {
        items = new ArrayList<>(getSavedItems());
        if (!items.isEmpty()) {
            filterItems(items);
        } else {
            items = getDefaultItems();
        }
    }

    /**
     * Rebuilds keys in place, keeping saved order and dropping disallowed or repeated keys;
     * ["report","x","report","me"] becomes ["report","me"] with the base allowed list.
     */
    private void filterItems(@NonNull List<String> keys) {
        List<String> backup = new ArrayList<>(keys);
        keys.clear();
        List<String> allowed = getAllowedItems();
        for (int i = 0; i < backup.size(); i++) {
            String key = backup.get(i);
            if (allowed.contains(key) && !keys.contains(key)) {
                keys.add(key);
            }
        }
    }

    private void initViews() {
        cancelLayout = findViewById(R.id.ttdp_share_layout_cancel1);
        cancelText = (TextView) findViewById(R.id.ttdp_share_layout_cancel2);
        cancelLayout.setOnClickListener(dismissListener);
        cancelText.setOnClickListener(dismissListener);
        recyclerView = (RecyclerView) findViewById(R.id.ttdp_recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ShareItemAdapter(getContext(), new ShareItemAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(String item) {
                if (shareListener != null) {
                    shareListener.onShareSelected(item);
                }
                // The listener runs before dismiss, which nulls it.
                dismiss();
            }
        });
        // The adapter gets its own copy, so setters called after this no longer change the shown
        // menu.
        List<Object> datas = new ArrayList<>();
        datas.addAll(items);
        adapter.addItems(datas);
        recyclerView.setAdapter(adapter);
    }

    public static ShareDialog create(Context context) {
        return new ShareDialog(context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // A dialog shown again reports nothing until setShareListener is called again.
        shareListener = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_draw_share_layout);
        if (getWindow() != null) {
            try {
                getWindow().setWindowAnimations(R.style.ttdp_animation_share_style);
            } catch (Throwable th) {
            }
        }


        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initViews();
    }

    @Override
    public void show() {
        // After super.show the window is anchored to the bottom at full width with decor padding
        // cleared; any error is swallowed, leaving the default layout.
        super.show();
        if (getWindow() != null) {
            try {
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(lp);
            } catch (Throwable th) {
            }
        }
    }

    public void setCopyLinkShown(boolean show) {
        if (!show && items != null) {
            items.remove("copy_link");
        }
    }

    public void setShareShown(boolean show) {
        if (!show && items != null) {
            items.remove("share");
        }
    }

    public void setSaveShown(boolean show) {
        if (!show && items != null) {
            items.remove("save");
        }
    }

    public void setReportShown(boolean show) {
        if (!show && items != null) {
            items.remove("report");
        }
    }

    protected List<String> getAllowedItems() {
        List<String> allows = new ArrayList<>();
        allows.add("me");
        allows.add("report");
        allows.add("copy_link");
        allows.add("dislike");
        allows.add("privacy_setting");
        allows.add("share");
        return allows;
    }

    protected List<String> getSavedItems() {
        return FeedConfig.getInstance().getTabNames();
    }

    public void setMeShown(boolean show) {
        if (!show && items != null) {
            items.remove("me");
        }
    }

    public void setDislikeShown(boolean show) {
        if (!show && items != null) {
            items.remove("dislike");
        }
    }

    public void setShareListener(ShareSelectListener listener) {
        this.shareListener = listener;
    }

    protected List<String> getDefaultItems() {
        List<String> defaults = new ArrayList<>();
        defaults.add("me");
        defaults.add("report");
        defaults.add("copy_link");
        defaults.add("dislike");
        defaults.add("privacy_setting");
        return defaults;
    }

    public interface ShareSelectListener {
        void onShareSelected(String action);
    }
}
