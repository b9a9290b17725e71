/*
 * Shows a horizontal, swipeable strip of video cards inside an over-scroll container. When the
 * strip is dragged or scrolled past its end, or its title is tapped, it opens DPDrawPlayActivity
 * with a filtered list of items. create() stores the inputs and then builds views, the adapter,
 * header/footer entries and the reporter, in that order. While attached, an EventBus listener
 * keeps the list position and its contents in step with events from elsewhere. Exposure tracking
 * is paused on every adapter data change and resumed by adapter callbacks.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.view.DPOverScrollLayout;
import com.bytedance.sdk.dp.host.core.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.host.core.view.rv.DPHorizontalRecyclerView;
import com.bytedance.sdk.dp.proguard.adapter.a;
import com.bytedance.sdk.dp.proguard.decoration.b;
import com.bytedance.sdk.dp.proguard.bo.u1721;
import com.bytedance.sdk.dp.proguard.bo.u1a08;
import com.bytedance.sdk.dp.proguard.bo.u1bc1;
import com.bytedance.sdk.dp.proguard.bo.u1da0;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.u915;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频卡片集合容器
 */
class VideoCardView extends FrameLayout {
    private DPOverScrollLayout overScrollLayout;
    private TextView titleView;
    private DPHorizontalRecyclerView recyclerView;
    private RelativeLayout titleLayout;
    private ImageView dislikeView;
    private DPWidgetVideoCardParams cardParams;
    private AdSlotConfig dataSource;
    private VideoCardListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private int cardStyle;
    private String sourceId;
    private FeedReporter sceneLoader;
    /**
     * Only checked for emptiness, in collectPlayableItems.
     */
    private List rawItems;
    /**
     * The caller's list, changed in place: a header marker goes at 0 and a footer at the end.
     * Removals and insertions use the same index here as in the adapter so the two stay aligned.
     */
    private List items;
    @Nullable
    private ExposureHelper exposureHelper;
    private ExposureHelper.ExposureCallback exposureCallback;
    /**
     * Shared by the over-scroll listener and the RecyclerView listener; a value of 0.5 or more
     * when a gesture ends opens the player.
     */
    private float scrollProgress;
    private int currentIndex; // 当前阅读数据的位置
    /**
     * While attached, handles three bus event types: it moves to the item reported by u1da0, and
     * it routes removals and insertions.
     */
    private BusEventListener eventListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            if (event instanceof u1da0) {
                VideoItem videoItem = ((u1da0) event).ሼ();
                // If the item is not found, currentIndex keeps its previous value.
                if (!(items.indexOf(videoItem) < 0)) {
                    currentIndex = items.indexOf(videoItem);
                }
                if (layoutManager != null) {
                    // Near the end the strip jumps to the footer instead. With 10 entries, index 8
                    // satisfies 8 >= 8, so currentIndex becomes 9 and the strip scrolls to the end
                    // after 1000 ms.
                    if (currentIndex >= items.size() - 2) {
                        currentIndex = items.size() - 1;
                        scrollToEndDelayed(1000, 0);
                    } else {
                        layoutManager.scrollToPositionWithOffset(currentIndex, (int) getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                    }
                }
            } else if (event instanceof u1721) {
                onItemRemoveEvent((u1721) event);
            } else if (event instanceof u1bc1) {
                onItemInsertEvent((u1bc1) event);
            }
        }
    };
    private VideoCardListAdapter.OnItemRemoveListener itemRemoveListener = new VideoCardListAdapter.OnItemRemoveListener() {
        @Override
        public void onItemRemove(View view, int position) {
            if (view != null || adapter == null || items == null || items.isEmpty()) {
                return;
            }
            // Removes the same position from the adapter and from items. The posted u1721 then
            // comes back through eventListener to onItemRemoveEvent while the view is attached.
            adapter.ឮ(position);
            items.remove(position);
            EventBus.getInstance().post(new u1721());
        }
    };
    /**
     * Any structural or content change pauses exposure tracking; the adapter callbacks set up in
     * initViews resume it. Registered only while attached.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (exposureHelper != null) {
                exposureHelper.pause();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (exposureHelper != null) {
                exposureHelper.pause();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            if (exposureHelper != null) {
                exposureHelper.pause();
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (exposureHelper != null) {
                exposureHelper.pause();
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (exposureHelper != null) {
                exposureHelper.pause();
            }
        }
    };

    public VideoCardView(@NonNull Context context) {
        super(context);
    }

    private void openDrawPlay(List<VideoItem> items, int position) {
        // Reports the scene first, then launches the player. The component report uses the first
        // list entry, or null when the list is null or empty.
        sceneLoader.reportScene(cardParams.mScene);
        DPDrawPlayActivity.ሾ(items, cardParams.mVideoCardInnerAdCodeId,
                cardParams.mVideoCardInnerNativeAdCodeId, position,
                cardParams.mScene, cardParams.mListener, cardParams.mAdListener,
                cardParams.mReportTopPadding, cardStyle, cardParams.mDisableLuckView);
        ComponentEventReporter.report(sourceId, cardParams.mComponentPosition,
                cardParams.mScene, items != null && !items.isEmpty() ? items.get(0) : null, null);
    }

    private void scrollToEndDelayed(long delay, final float progress) {
        // After the delay, pushes progress to the u1a08 holder and scrolls the last adapter
        // position (the footer) into place at a fixed offset. Callers use delay 0 to snap back and
        // 1000 to reset after opening the player.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                u1a08 holder = u1a08.Ꮿ();
                holder.ᰐ(progress);
                holder.ᴟ();
                layoutManager.scrollToPositionWithOffset(layoutManager.getItemCount() - 1, u915.₰(InnerManager.getContext()) - u915.ದ(20f));
            }
        }, delay);
    }

    /**
     * 卡片 item 的动画效果
     */
    private void animateScrollTo(final int position, final int target) {
        // Reads the item's current on-screen x and animates from it to target over 200 ms,
        // linearly. Each frame re-applies scrollToPositionWithOffset, so from x=300 to target 40
        // the item slides through offsets 300…40. If the view is not laid out, nothing happens.
        if (layoutManager == null) {
            return;
        }
        View view = layoutManager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        int[] array = new int[2];
        view.getLocationOnScreen(array);
        ValueAnimator animator = ValueAnimator.ofInt(array[0], target);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                layoutManager.scrollToPositionWithOffset(position, value);
            }
        });
        animator.start();
    }


    /**
     * 初始化上报器
     */
    private void initSceneLoader() {
        // Built once. cardStyle 1 and 4 map to "cross_card_1_4", 2 to "cross_card_2_4" and 3 to
        // "cross_card_custom"; any other value keeps the "cross_card_1_4" default.
        if (sceneLoader == null) {
            String cardType = "cross_card_1_4";
            switch (cardStyle) {
                case 1:
                case 4:
                    cardType = "cross_card_1_4";
                    break;
                case 2:
                    cardType = "cross_card_2_4";
                    break;
                case 3:
                    cardType = "cross_card_custom";
                    break;

            }
            sceneLoader = new FeedReporter(null, sourceId, cardType, null);
        }
    }

    private List<VideoItem> collectPlayableItems(VideoItem item) {
        // Returns null, so the player gets no list, when either list is null or empty.
        if (items == null || items.isEmpty()) {
            return null;
        }
        if (rawItems == null || rawItems.isEmpty()) {
            return null;
        }
        List<VideoItem> filterList = null;

        if (item == null) {
            // With no chosen item, falls back to the last VideoItem in items, which is the one
            // nearest the footer.
            List<VideoItem> array = new ArrayList<>();
            for (Object i : items) {
                if (i instanceof VideoItem) {
                    array.add((VideoItem) i);
                }
            }
            if (array.isEmpty()) {
                return null;
            }
            item = array.get(array.size() - 1);
        }

        // In this mode the player gets only the chosen item.
        if (AdUtils.isOnlyFirst(3)) {
            filterList = new ArrayList<>();
            filterList.add(item);
        } else {
            filterList = new ArrayList<>();
            for (Object i : items) {
                if (i instanceof VideoItem) {
                    // Ads are kept only when AdUtils.isAllowed(3) is true. For example, with
                    // [header, A, B(ad), C, footer] and ads not allowed, the filtered list is [A,
                    // C], and choosing A yields [A, C].
                    if (AdUtils.isAllowed(3) || !((VideoItem) i).isAd()) {
                        filterList.add((VideoItem) i);
                    }
                }
            }
            // Keeps the chosen item and everything after it, or only the last remaining item when
            // the chosen one was filtered out. The result is a view onto the new ArrayList.
            int index = filterList.indexOf(item);
            if (index < 0) {
                index = Math.max(filterList.size() - 1, 0);
            }
            filterList = filterList.subList(index, filterList.size());
        }

        return filterList;
    }

    private void bindData(List rawItems, List<?> items, DPWidgetVideoCardParams params, int cardStyle, AdSlotConfig adConfig, String sourceId, ExposureHelper.ExposureCallback exposureCallback) {
        // Everything is stored before setup() because initViews reads cardParams, cardStyle,
        // dataSource and exposureCallback.
        this.rawItems = rawItems;
        this.items = items;
        this.dataSource = adConfig;
        this.cardParams = params;
        this.cardStyle = cardStyle;
        this.sourceId = sourceId;
        this.exposureCallback = exposureCallback;
        setup();
    }

    private void setup() {
        // Order matters: addHeaderAndFooter needs the adapter created in initViews, and the
        // reporter needs cardStyle and sourceId set.
        initViews();
        addHeaderAndFooter();
        initSceneLoader();
    }

    /**
     * 检测数据列表是否只有头尾！
     */
    private boolean hasNoContentItems() {
        // Returns true when no adapter entry is a VideoItem or Placeholder; this covers an adapter
        // holding only header and footer, and also an empty one.
        List<Object> objects = adapter.Ặ();
        boolean ret = true;
        for (Object o : objects) {
            if (o instanceof VideoItem || o instanceof Placeholder) {
                ret = false;
                break;
            }
        }
        return ret;
    }

    private void onItemInsertEvent(u1bc1 event) {
        VideoItem item = event.Ꮿ();
        if (item == null) {
            return;
        }
        // Inserts only into an empty strip. Index 1 is right after the header, which assumes the
        // adapter holds at least header and footer.
        if (hasNoContentItems()) {
            List<Object> objectList = adapter.Ặ();
            // A ReservedHolder left by an earlier removal is replaced rather than shown next to
            // the new item.
            if (objectList.get(1) instanceof ReservedHolder) {
                adapter.ឮ(1);
            }
            adapter.insert(1, item);
            items.add(1, item);
        }
    }

    /**
     * 在 Adapter 移除 item 的时候在对应的列表也移除数据
     */
    private void onItemRemoveEvent(u1721 event) {
        VideoItem item = event.Ꮿ();
        VideoItem replacement = event.ሼ();
        // With no item to remove, the strip only gets a ReservedHolder if it has run out of
        // content.
        if (item == null) {
            if (hasNoContentItems()) {
                adapter.insert(1, new ReservedHolder());
            }
            return;
        }
        if (adapter == null || adapter.Ặ() == null) {
            return;
        }
        int index = -1;
        List<Object> objectList = adapter.Ặ();
        // Matches by group id, not by identity, so an equal item from another source is found;
        // only the first match is removed.
        for (int i = 0; i < objectList.size(); i++) {
            Object o = objectList.get(i);
            if (o instanceof VideoItem) {
                if (((VideoItem) o).getGroupId() == item.getGroupId()) {
                    index = i;
                    break;
                }
            }
        }
        if (index < 0) {
            return;
        }
        // Same index in both lists, so adapter and items stay aligned.
        adapter.ឮ(index);
        items.remove(index);
        if (replacement != null) {
            adapter.insert(index, replacement);
            items.add(index, replacement);
        } else {
            // Without a replacement, a ReservedHolder is added at 1 once the last video is gone,
            // so the strip is not left with only header and footer.
            if (hasNoContentItems()) {
                adapter.insert(1, new ReservedHolder());
            }
        }
    }

    public static VideoCardView create(Context context, DPWidgetVideoCardParams params, List<Object> objs, List<Object> items, int cardStyle, AdSlotConfig adConfig, String sourceId, ExposureHelper.ExposureCallback exposureCallback) {
        // Call this rather than the constructor, which leaves every field unset.
        VideoCardView cardView = new VideoCardView(context);
        cardView.bindData(objs, items, params, cardStyle, adConfig, sourceId, exposureCallback);
        return cardView;
    }


    private void initViews() {
        // The extra-large-font layout is used only for cardStyle 1.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL && cardStyle == 1) {
            inflate(InnerManager.getContext(), R.layout.ttdp_video_card_view_xl_font, this);
        } else {
            inflate(InnerManager.getContext(), R.layout.ttdp_video_card_view, this);
        }

        overScrollLayout = (DPOverScrollLayout) findViewById(R.id.ttdp_scroll_layout);
        recyclerView = (DPHorizontalRecyclerView) findViewById(R.id.ttdp_video_card_rv);
        // Exposure tracking exists only when a callback is given; it uses a 1000 ms delay.
        // Otherwise exposureHelper stays null, and every pause/resume call skips it.
        if (exposureCallback != null) {
            exposureHelper = new ExposureHelper();
            exposureHelper.setDelay(1000);
            exposureHelper.bind(recyclerView, exposureCallback);
        }

        titleView = (TextView) findViewById(R.id.ttdp_video_card_title_tv);
        dislikeView = (ImageView) findViewById(R.id.ttdp_video_card_dislike);
        titleLayout = (RelativeLayout) findViewById(R.id.ttdp_video_card_title_layout);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        adapter = new VideoCardListAdapter(getContext(), cardParams, dataSource, itemRemoveListener, recyclerView, cardStyle, sourceId);
        // These adapter callbacks resume tracking after the pause triggered by dataObserver.
        adapter.ሼ(new a.u1d1f() {
            @Override
            public void a(int positionStart, int itemCount) {
                if (exposureHelper != null) {
                    exposureHelper.resume();
                }
            }

            @Override
            public void b(int positionStart, int itemCount) {
                if (exposureHelper != null) {
                    exposureHelper.resume();
                }
            }

            @Override
            public void a() {

            }
        });

        /**
         * 是否隐藏标题
         */
        if (cardParams != null && cardParams.mIsHideTitle) {
            titleLayout.setVisibility(View.GONE);
        }

        Drawable drawable = getResources().getDrawable(R.drawable.ttdp_more_left);
        // Sets explicit bounds because setCompoundDrawables, unlike
        // setCompoundDrawablesWithIntrinsicBounds, draws nothing without them.
        drawable.setBounds(0, 0, u915.ದ(16), u915.ದ(16));
        titleView.setCompoundDrawables(null, null, drawable, null);
        b itemDecoration = new b(0);
        itemDecoration.Ꮿ(getResources().getColor(R.color.ttdp_transparent_color));
        itemDecoration.ᜡ((int) getResources().getDimension(R.dimen.ttdp_video_card_item_divider_width));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        // A custom height applies only to cardStyle 3 with a positive mCardHeight. The cast
        // assumes the RecyclerView's parent is a LinearLayout.
        if (cardStyle == 3 && cardParams.mCardHeight > 0) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            params.height = u915.ದ(cardParams.mCardHeight);
            recyclerView.setLayoutParams(params);
        }

        overScrollLayout.setScrollListener(new DPOverScrollLayout.uca6() {
            @Override
            public void a(int scrolledX, boolean isEnd) {
                // Only negative, leftward over-scroll counts.
                if (scrolledX > 0) {
                    return;
                }

                int offsetX = Math.abs(scrolledX);// 0 - distance
                final float distance = u915.ದ(40);
                // Progress is |scrolledX| / distance; dragging half the distance gives 0.5, and
                // dragging past the distance gives values above 1.
                float progress = offsetX / distance; // 0.0f - 1.0f
                scrollProgress = progress;
                // While the finger is down, only the u1a08 holder is updated.
                if (!isEnd) {
                    u1a08 holder = u1a08.Ꮿ();
                    holder.ᰐ(progress);
                    holder.ᴟ();
                    return;
                }

                // On release at 0.5 or more, the full playable list opens at position 16, progress
                // resets, the host is notified, and after 1000 ms the holder is set back to 0.
                if (scrollProgress >= 0.5f && isEnd) {
                    openDrawPlay(collectPlayableItems(null), 16);
                    scrollProgress = 0;
                    if (cardParams != null && cardParams.mListener != null) {
                        cardParams.mListener.onDPLSwipeEnter();
                    }
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            u1a08 holder = u1a08.Ꮿ();
                            holder.ᰐ(0);
                            holder.ᴟ();
                        }
                    }, 1000);
                }
            }
        });
        recyclerView.addOnScrollListener(new com.bytedance.sdk.dp.host.core.view.rv.b() {
            @Override
            protected void a(int scrolledX, boolean isEnd) {
                // Progress here is measured from a reference position: offsetX = ₰(context) −
                // scrolledX − extDistance, divided by distance.
                super.a(scrolledX, isEnd);
                final float distance = u915.ದ(65);
                final float extDistance = u915.ದ(20);
                float offsetX = u915.₰(getContext()) - (float) scrolledX - extDistance;
                float realProgress = 0;
                // On release below 0.5, the strip snaps straight back to the footer resting
                // position.
                if (isEnd) {
                    if (scrollProgress < 0.5f) {
                        scrollToEndDelayed(0, 0);
                    }
                } else {
                    realProgress = offsetX / distance; // 0.0 - 1.0
                    scrollProgress = realProgress;
                    u1a08 holder = u1a08.Ꮿ();
                    holder.ᰐ(realProgress);
                    holder.ᴟ();
                }
                if (scrollProgress >= 0.5f && isEnd) {
                    openDrawPlay(collectPlayableItems(null), 16);
                    scrollProgress = 0;
                    if (cardParams != null && cardParams.mListener != null) {
                        cardParams.mListener.onDPLSwipeEnter();
                    }

                    // realProgress is still 0 here, because this branch needs isEnd, so the holder
                    // is reset after one second.
                    scrollToEndDelayed(1000, realProgress);
                }
            }

            @Override
            protected void ᴟ(boolean toRight, int position) {
                super.ᴟ(toRight, position);
                // Snaps after a fling. For example, with itemCount 10 and a rightward fling at
                // position 7, 7+2 equals 9, so the strip goes to the footer; other positions slide
                // to the standard item offset.
                int itemCount = layoutManager.getItemCount();
                if (toRight) { // ===>
                    if (position + 2 == itemCount - 1) { // 居右滚动到最后一项
                        layoutManager.scrollToPositionWithOffset(itemCount - 1, u915.₰(InnerManager.getContext()) - u915.ದ(20f));
                    } else {
                        animateScrollTo(position, (int) getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                    }
                } else {
                    // A leftward fling targets the next item, position+1. If that is the footer or
                    // the entry before it, the strip goes to the end instead.
                    if (position + 1 == itemCount - 1 || position + 1 == itemCount - 2) {
                        layoutManager.scrollToPositionWithOffset(itemCount - 1, u915.₰(InnerManager.getContext()) - u915.ದ(20f));
                    } else {
                        animateScrollTo(position + 1, (int) getResources().getDimension(R.dimen.ttdp_video_card_item_offset));
                    }
                }

            }
        });

        /**
         * 元素点击事件监听回调，打开沉浸式播放
         */
        adapter.ᜡ(new a.u13ef() {
            @Override
            public void ದ(View view, Object obj, com.bytedance.sdk.dp.proguard.ar.a holder, int position) {
                // Without a holder the click is ignored.
                if (holder == null) {
                    return;
                }
                if (obj instanceof VideoItem) {
                    VideoItem videoItem = (VideoItem) obj;
                    // Adapter position 0 is the header, so position−1 is the index among cards,
                    // capped at 15; the other entry points pass 16.
                    openDrawPlay(collectPlayableItems(videoItem), Math.min(position - 1, 15));
                    currentIndex = items.indexOf(videoItem);
                    if (cardParams != null && cardParams.mListener != null) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("group_id", videoItem.getGroupId());
                        cardParams.mListener.onDPItemClick(map);
                    }
                }else if (obj instanceof ReservedHolder) {
                    // A ReservedHolder still opens the player, but with a null list.
                    openDrawPlay(null, Math.min(position - 1, 15));
                }
            }

            @Override
            public boolean ₰(View view, Object obj, com.bytedance.sdk.dp.proguard.ar.a holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });

        /**
         * 标题区域点击事件，打开沉浸式播放
         */
        titleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openDrawPlay(collectPlayableItems(null), 16);
            }
        });

        /**
         * 标题区域右侧不喜欢的点击事件
         */
        dislikeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dislike popup needs the activity and listener from cardParams; otherwise the
                // tap does nothing.
                if (cardParams == null || cardParams.mActivity == null || cardParams.mDislikeListener == null) {
                    return;
                }
                com.bytedance.sdk.dp.host.core.view.dislike.u13ef.₰().ᴟ(cardParams.mActivity, v, new DPDislikeRelativeLayout.uca6() {
                    @Override
                    public void call() {
                        cardParams.mDislikeListener.onSelected(getResources().getString(R.string.ttdp_dislike_index_dislike_text));
                    }
                });
            }
        });
    }

    /**
     * 在首尾添加占位项
     */
    private void addHeaderAndFooter() {
        // With no items, nothing is added and the adapter is not cleared.
        if (items == null || items.isEmpty()) {
            return;
        }
        // Clears the adapter first so repeated calls do not duplicate the header or footer. The
        // markers are added to the caller's list itself before it is handed to the adapter.
        adapter.क();
        items.add(0, new EmptyMarker());
        items.add(new FooterItem());
        adapter.ᯁ(items);
    }

    @Override
    protected void onAttachedToWindow() {
        // The bus listener and data observer are active only while attached. onDPClientShow fires
        // on every attach, not just the first.
        super.onAttachedToWindow();
        LG.d("onAttachedToWindow");
        EventBus.getInstance().register(eventListener);
        if (cardParams != null && cardParams.mListener != null) {
            cardParams.mListener.onDPClientShow(null);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LG.d("onDetachedFromWindow");
        EventBus.getInstance().unregister(eventListener);
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(dataObserver);
        }
    }

    /**
     * Lets the host resume or pause tracking, for example as the card enters or leaves view. Both
     * are no-ops without an exposure callback.
     */
    public void resumeExposure() {
        if (exposureHelper != null) {
            exposureHelper.resume();
        }
    }

    public void pauseExposure() {
        if (exposureHelper != null) {
            exposureHelper.pause();
        }
    }
}
