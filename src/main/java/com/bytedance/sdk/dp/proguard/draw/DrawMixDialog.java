/*
 * A full-window dialog anchored at the bottom that lists a drama's episodes through an
 * ItemAdapter, with pull-to-refresh and load-more handled by DPRefreshLayout. The items, title,
 * episode count, selected position and flags are read once by initView during onCreate, so the
 * setters must be called before the dialog is created. Afterwards, appendItems, insertItems and
 * setLoadEnabled change the live adapter, and appendItems and insertItems need onCreate to have
 * run. Refresh, load-more and episode selection are passed to a Listener. When refresh is disabled
 * and the list is at its top, dragging down moves the whole layout, and releasing it far enough
 * dismisses the dialog.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPInterceptLinearLayout;
import com.bytedance.sdk.dp.host.core.view.refresh.DPDmtLoadView;
import com.bytedance.sdk.dp.host.core.view.refresh.DPDmtRefreshView;
import com.bytedance.sdk.dp.host.core.view.refresh.DPRefreshLayout;
import com.bytedance.sdk.dp.host.core.view.rv.LoadMoreScrollListener;
import com.bytedance.sdk.dp.proguard.adapter3.ItemAdapter;
import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemResolver;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoItem;

/**
 * @desc: 混排剧集列表弹窗
 */
public class DrawMixDialog extends Dialog {
    /**
     * The list passed to setItems is kept by reference; the resolver looks up episode indexes in
     * it to mark the selection.
     */
    private List<Object> items = new ArrayList<>();
    private ItemAdapter adapter;
    private DPInterceptLinearLayout contentLayout;
    private RecyclerView recyclerView;
    /**
     * -1 means no episode is selected.
     */
    private int selectedPosition = -1;
    private boolean refreshEnabled = true;
    private boolean loadEnabled = true;
    private DPRefreshLayout refreshLayout;
    /**
     * A single footer instance is created lazily and reused so that indexOfItem and removeItem
     * find the same object.
     */
    private DrawFooterItem footerItem;
    private int episodeCount;
    private String dramaTitle;
    private Listener listener;
    private View dialogLayout;

    public DrawMixDialog(@NonNull Context context) {
        super(context, R.style.ttdp_draw_share_dialog_style);
    }

    /**
     * Drag-to-dismiss is allowed only when refresh is off, so it does not compete with
     * pull-to-refresh, and when the list cannot scroll further up.
     */
    private boolean canDragDismiss() {
        return !refreshEnabled && (recyclerView.getScrollY() <= 0) && !recyclerView.canScrollVertically(-1);
    }

    /**
     * Adds the footer once when loading is disabled and removes it when loading is enabled. Before
     * the adapter exists, only the footer object is created.
     */
    private void updateFooter() {
        if (footerItem == null) {
            footerItem = new DrawFooterItem();
        }
        if (adapter == null) {
            return;
        }
        // 不能继续加载时在列表底部展示 footer
        if (!loadEnabled) {
            if (adapter.indexOfItem(footerItem) < 0) {
                adapter.addItem(footerItem);
            }
        } else {
            adapter.removeItem(footerItem);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ttdp_draw_mix_dialog_layout);
        if (getWindow() != null) {
            try {
                getWindow().setWindowAnimations(R.style.ttdp_animation_share_style);
            } catch (Throwable ignore) {
            }
        }
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

    /**
     * While dragging is allowed, each move scrolls the layout by the negative finger delta. A
     * finger moving down by 30px gives scrollY -30, and positive scrollY is reset to 0, so the
     * layout cannot move above its origin. On release, a content height of 800 sets the threshold
     * at -200, so scrollY -250 dismisses. The layout always snaps back.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (canDragDismiss()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // A lastTouchY of 0 means no earlier sample, so the first move only records a
                    // position.
                    if (lastTouchY > 0.0f) {
                        float space = event.getY() - lastTouchY;
                        dialogLayout.scrollBy(0, -(int) space);
                        if (dialogLayout.getScrollY() > 0) {
                            dialogLayout.scrollTo(0, 0);
                        }
                    }
                    lastTouchY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (dialogLayout.getScrollY() < -contentLayout.getHeight() / 4) {
                        dismiss();
                    }
                    dialogLayout.scrollTo(0, 0);
                    lastTouchY = 0.0f;
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    private float lastTouchY;

    /**
     * After showing, the window is stretched to fill the screen, anchored at the bottom, and its
     * decor padding is removed; failures are ignored.
     */
    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            try {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(attributes);
            } catch (Throwable ignore) {
            }
        }
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    public void initView() {
        dialogLayout = findViewById(R.id.ttdp_dialog_layout);
        contentLayout = findViewById(R.id.ttdp_content_layout);
        // The content layout intercepts child touches under the same condition, so drags over the
        // list reach this dialog's onTouchEvent.
        contentLayout.setOnInterceptListener(new DPInterceptLinearLayout.OnInterceptListener() {
            @Override
            public boolean shouldIntercept() {
                return canDragDismiss();
            }
        });
        View cancelView = findViewById(R.id.ttdp_view_cancel1);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View closeView = findViewById(R.id.ttdp_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView titleView = findViewById(R.id.ttdp_draw_mix_dialog_title);
        // For title "X" and count 30 this gives "X·更新至30集"; a null title is formatted as "null".
        titleView.setText(String.format("%s·更新至%d集", dramaTitle, episodeCount));
        refreshLayout = findViewById(R.id.ttdp_refresh_layout);
        // Refresh and load sizes are given in dp and converted to pixels.
        refreshLayout.setRefreshHeight(DimenUtils.dp2px(50.0f));
        refreshLayout.setPullToRefreshHeight(DimenUtils.dp2px(55.0f));
        refreshLayout.setRefreshOffset(DimenUtils.dp2px(22.0f));
        refreshLayout.setRefreshView(new DPDmtRefreshView(getContext()));
        refreshLayout.setOnRefreshListener(new DPRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listener != null) {
                    listener.onRefresh();
                }
            }
        });
        refreshLayout.setLoadView(new DPDmtLoadView(getContext()));
        refreshLayout.setLoadHeight(DimenUtils.dp2px(60.0f));
        refreshLayout.setLoadToRefreshHeight(DimenUtils.dp2px(70.0f));
        refreshLayout.setLoadOffset(DimenUtils.dp2px(10.0f));
        refreshLayout.setOnLoadListener(new DPRefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        });
        refreshLayout.setRefreshEnable(refreshEnabled);
        refreshLayout.setLoadEnable(loadEnabled);
        recyclerView = findViewById(R.id.ttdp_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Episodes become DrawMixItemHolder entries. An episode is highlighted when its index in
        // the items list equals selectedPosition. The footer becomes an item with a fixed layout
        // and nothing to bind. Any other data resolves to null.
        adapter = new ItemAdapter(new ItemResolver() {
            @Nullable
            @Override
            public Item resolve(@Nullable Object data) {
                if (data instanceof VideoItem) {
                    // 剧集 Item
                    DrawMixItemHolder holder = new DrawMixItemHolder((VideoItem) data);
                    // 标记当前选中的剧集
                    if (selectedPosition == items.indexOf(data)) {
                        holder.setMixMode(true);
                    }
                    return holder;
                } else if (data instanceof DrawFooterItem) {
                    // 列表底部的 footer Item
                    Item holder = new Item<DrawFooterItem>((DrawFooterItem) data) {
                        @Override
                        public int getViewType() {
                            return R.layout.ttdp_draw_mix_dialog_footer_item_view;
                        }

                        @Override
                        public void bind(ItemViewHolder holder) {
                        }
                    };
                    return holder;
                }
                return null;
            }
        });
        // Scroll-based load-more runs alongside the refresh layout's load callback, but only while
        // loading is enabled.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener() {
            @Override
            protected void onLoadMore() {
                super.onLoadMore();
                if (loadEnabled && listener != null) {
                    listener.onLoadMore();
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Items are added after the adapter is attached to the list.
        adapter.addItems(items);
        adapter.setClickListener(new ItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object data, ItemViewHolder holder, int position) {
                // Only episode clicks notify the listener, passing the adapter position, and close
                // the dialog; footer clicks are ignored.
                if (data instanceof VideoItem) {
                    if (listener != null) {
                        listener.onItemSelected(position);
                    }
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, Object data, ItemViewHolder holder, int position) {
                return false;
            }
        });
        // Scrolls to the item before the selected one, so the selection is not flush with the top.
        // Selected 5 scrolls to 4; selected 0 or -1 scrolls to 0.
        int scrollPosition = Math.max(0, selectedPosition - 1);
        RecyclerView.LayoutManager LayoutManager = recyclerView.getLayoutManager();
        if (LayoutManager != null) {
            LayoutManager.scrollToPosition(scrollPosition);
        }
        // Sets the footer for the initial loadEnabled value.
        updateFooter();
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Acts only when the value changes. Before creation, only the flag is stored, because
     * refreshLayout and the adapter are still null.
     */
    public void setLoadEnabled(boolean enabled) {
        if (this.loadEnabled != enabled) {
            this.loadEnabled = enabled;
            if (refreshLayout != null) {
                refreshLayout.setLoadEnable(enabled);
            }
            updateFooter();
        }
    }

    /**
     * Null or empty lists are ignored; otherwise the items go straight to the adapter and are not
     * added to the items list.
     */
    public void appendItems(List items) {
        if (items != null && !items.isEmpty()) {
            adapter.addItems(items);
        }
    }

    public void setLoading(boolean loading) {
        if (refreshLayout != null) {
            refreshLayout.setLoading(loading);
        }
    }

    /**
     * Besides toggling pull-to-refresh, this also controls whether drag-to-dismiss is possible.
     */
    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
        if (refreshLayout != null) {
            refreshLayout.setRefreshEnable(enabled);
        }
    }

    public void setDramaName(String dramaTitle) {
        this.dramaTitle = dramaTitle;
    }

    /**
     * Inserts at the given adapter index and ignores null or empty lists.
     */
    public void insertItems(int start, List items) {
        if (items != null && !items.isEmpty()) {
            adapter.insertItems(start, items);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    /**
     * Empty marker type; the footer is found by object identity.
     */
    public static class DrawFooterItem {

    }

    /**
     * Receives load-more from both the refresh layout and the scroll listener, refresh requests,
     * and the adapter position of a tapped episode.
     */
    public interface Listener {
        void onLoadMore();

        void onItemSelected(int position);

        void onRefresh();
    }
}
