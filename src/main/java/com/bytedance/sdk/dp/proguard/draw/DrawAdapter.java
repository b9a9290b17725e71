/*
 * Feeds a pager of draw items: each list that enters through reset, append or insert first loses
 * the videos posted by the blocked user, then each position is mapped to a view type and a holder
 * built from the adapter's configuration. The adapter keeps one current holder and moves play
 * state between holders as pages are selected. It also counts ad, live and special entries the
 * first time each position is read and adds them to getTotalCount. Holders receive the configured
 * values when they are constructed, so a later setter call reaches only holders created
 * afterwards.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.host.core.view.DrawPagerBase;
import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AdSlotConfig;
import unnamed.AdUtils;
import unnamed.ListenerInterface;
import unnamed.VideoInfo;
import unnamed.VideoItem;

public class DrawAdapter extends DrawPagerBase {

    /**
     * Callbacks and values that the adapter passes on to the ad, live and video holders it
     * creates; the adapter calls none of them itself.
     */
    public interface Host {
        Context getContext();

        void onItemEvent(Object item);

        void onAction();

        String getLabel();

        VideoEventDispatcher getEventDispatcher();

        void onVideoInfo(VideoInfo videoInfo);

        int getIndex();

        void refresh();

        void onVisibilityChanged(boolean isVisible);

        long getTime();

        void setEnabled(boolean enabled);

        int getOffset();

        String getItemText(VideoItem video);

        void onItemClick(View view, VideoItem video);

        void onItemShow(View view, VideoItem video);

        void onItemLongClick(View view, VideoItem video);
    }

    /**
     * Holds one entry per recorded ad, live or special position; its size is added to getCount in
     * getTotalCount.
     */
    private List<EventType> mExtraItems = new ArrayList<>();
    /**
     * Positions already read through getItem, so each one is counted into mExtraItems at most once
     * until onReset clears both.
     */
    private Set<Integer> mRecordedPositions = new HashSet<>();
    private DPWidgetDrawParams mDrawParams;
    private AdSlotConfig mAdConfig;
    private String mBlockedUserId;
    /**
     * Holder of the selected page, the only holder this class resumes; null when no page is
     * selected or after refreshData.
     */
    private BaseDrawHolder mHolder;
    /**
     * -1 means no page is selected, so the next onPageSelected call for any non-negative position
     * gets past the position check.
     */
    private int mSelectedPos = -1;
    private int mPageOffset = 0, mBaseOffset = 0;
    private Host mHostCallback;
    private String mCategory;
    private String mTag;
    private int mSource;
    private Map<String, Object> mExtras;
    private AdSlotConfig mDrawCallback;
    private AdSlotConfig mUserConfig;
    private AdSlotConfig mVideoConfig;

    public DrawAdapter(Context context, Map<String, Object> extra) {
        super(context);
        mExtras = extra;
    }

    /**
     * Returns the list itself when no user is blocked, even if it is null; otherwise returns a new
     * list, empty for null or empty input, that keeps each entry filterUser does not drop.
     */
    private List<Object> filterBlocked(List<Object> list) {
        if (TextUtils.isEmpty(mBlockedUserId)) {
            return list;
        }
        List<Object> filtered = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return filtered;
        }
        for (int i = 0; i < list.size(); i++) {
            Object object = filterUser(list.get(i));
            if (object != null) {
                filtered.add(object);
            }
        }
        return filtered;
    }

    /**
     * Only a VideoItem whose user id equals mBlockedUserId yields null; other objects, and videos
     * with no user, pass through.
     */
    private Object filterUser(Object object) {
        if (TextUtils.isEmpty(mBlockedUserId)) return object;
        if (!(object instanceof VideoItem)) return object;
        final VideoItem video = (VideoItem) object;

        final ListenerInterface listener = video.getUser();


        if (listener != null && TextUtils.equals(listener.getUserId(), mBlockedUserId)) {
            // 视频来自屏蔽用户，直接返回null
            LG.d("DrawAdapter2", "userId = " + listener.getUserId() + " isBlocked = " + listener.isBlocked());
            return null;
        }

        return video;
    }

    @Override
    protected DrawPagerBase.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, int pos) {
        return createHolder(parent, viewType, pos);
    }

    @Override
    protected void bindViewHolder(DrawPagerBase.ViewHolder holder, Object item, int position, boolean isSelected) {
        onBindHolder((BaseDrawHolder) holder, item, position, isSelected);
    }

    /**
     * Hook for subclasses; it is empty here, so binding does nothing unless it is overridden.
     */
    protected void onBindHolder(BaseDrawHolder holder, Object item, int position, boolean isSelected) {
    }

    @Override
    public void onAppend(List list) {
        list = filterBlocked(list);
        super.onAppend(list);
    }

    @Override
    public void onReset(List list) {
        list = filterBlocked(list);
        // The recorded positions belong to the old data, so they are dropped with it.
        mExtraItems.clear();
        mRecordedPositions.clear();
        super.onReset(list);
    }

    /**
     * Releases only the selected holder; other holders this adapter created are not touched here.
     */
    public void releaseHolder() {
        if (mHolder != null) {
            mHolder.onRelease();
        }
    }

    /**
     * The second argument is stored as mDrawCallback, and the third and fourth as mUserConfig and
     * mVideoConfig; cfg goes to every ad holder and all four go to video holders created later.
     */
    public void setListeners(AdSlotConfig cfg,
                                AdSlotConfig call,
                                AdSlotConfig uca,
                                AdSlotConfig ucb) {
        mAdConfig = cfg;
        mUserConfig = uca;
        mVideoConfig = ucb;
        mDrawCallback = call;
    }

    public void setBlockedUserId(String uid) {
        mBlockedUserId = uid;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    /**
     * Keeps the first total items and drops the rest, but only when total is below count - 1.
     * Example: with count 10 and total 3, positions 0 to 2 are kept, 7 items are reported removed
     * from position 3, and 7 is returned; with total 9 or more nothing changes and 0 is returned.
     */
    public int trimBefore(int total) {
        int count = getCount();
        int trimmed = 0;
        if (count > 0 && total < count - 1) {
            List<Object> nVideos = new ArrayList<>();
            for (int i = 0; i < count && i < total; i++) {
                Object video = getData(i);
                if (video != null) {
                    nVideos.add(video);
                }
            }
            mDataList.clear();
            mDataList.addAll(nVideos);
            trimmed = count - total;
            notifyItemsRemoved(total, trimmed);
        }
        return Math.max(trimmed, 0);
    }

    /**
     * Order matters: the current holder is set back to visible, the caller's runnable runs, then
     * the data is replaced and the selection cleared. Only then is the old holder paused and
     * dropped, so the next onPageSelected installs a fresh one.
     */
    public void refreshData(List<Object> videoList, Runnable run) {
        if (mHolder != null) {
            // 置为初始状态
            mHolder.onVisibilityChanged(true);
        }

        if (run != null) {
            run.run();
        }

        onReset(videoList);
        mSelectedPos = -1;

        if (mHolder != null) {
            mHolder.onPause();
            mHolder = null;
        }
    }

    /**
     * An entry is appended once per position, so repeated calls for one position are counted
     * only once.
     */
    @Override
    public Object getItem(int position) {
        Object item = super.getItem(position);
        if (!mRecordedPositions.add(position)) {
            return item;
        }
        if (item instanceof VideoItem) {
            VideoItem video = (VideoItem) item;
            if (video.isAd()) {
                mExtraItems.add(EventType.ofCodeA(position));
            } else if (video.isLive()) {
                mExtraItems.add(EventType.ofCodeB(position));
            } else if (video.isSpecialItem()) {
                mExtraItems.add(EventType.ofCodeC(position));
            }
        } else if (item instanceof DrawStub || item instanceof EmptyAdHolder) {
            // Stubs and empty ad placeholders are counted with the same code as ads.
            mExtraItems.add(EventType.ofCodeA(position));
        }
        return item;
    }

    /**
     * Example: an ad video gives 2003 when AdUtils.useNativeAd accepts the DrawParams codes and
     * 2002 otherwise; with no params, both codes are null. Live videos give 1001, and everything
     * else, including special items that are neither ads nor live, gives 1000.
     */
    @Override
    protected int getItemViewType(int position) {
        Object data = getData(position);
        if (data instanceof EmptyAdHolder) {
            return 2000;
        }
        if (data instanceof DrawStub) {
            return 2001;
        }

        if (data instanceof VideoItem) {
            VideoItem video = (VideoItem) data;
            if (video.isAd()) {
                DPWidgetDrawParams params = mDrawParams;
                String adCodeId = params == null ? null : params.mAdCodeId;
                String nAdCodeId = params == null ? null : params.mNativeAdCodeId;
                if (AdUtils.useNativeAd(adCodeId, nAdCodeId)) {
                    return 2003;
                }
                return 2002;
            } else if (video.isLive()) {
                return 1001;
            }
        }
        return 1000;
    }

    /**
     * Each type from getItemViewType maps to one holder class, and any unknown type falls back to
     * a video holder. Ad holders get mAdConfig, while live and video holders also get the source,
     * category, tag and extras.
     */
    protected BaseDrawHolder createHolder(ViewGroup parent, int viewType, int position) {
        if (viewType == 2000) {
            return new DrawAdViewHolder(mBaseOffset, mAdConfig,
                    mHostCallback, mDrawParams);
        }

        if (viewType == 2001) {
            return new DrawAdPlaceholderHolder(mBaseOffset, mAdConfig,
                    mHostCallback, mDrawParams);
        }

        if (viewType == 2002) {
            return new DrawAdHolder(mBaseOffset, mAdConfig,
                    mHostCallback, mDrawParams);
        }

        if (viewType == 2003) {
            return new DrawNativeAdHolder(mBaseOffset, mAdConfig,
                    mHostCallback, mDrawParams);
        }

        if (viewType == 1001) {
            return new DrawLiveHolder(mBaseOffset, mHostCallback, mDrawParams, mSource, mCategory, mTag, mExtras);
        }

        return new DrawVideoHolder(mBaseOffset, mPageOffset,
                mHostCallback, mDrawParams, mSource, mCategory, mTag, mAdConfig, mDrawCallback, mExtras, mUserConfig, mVideoConfig);
    }

    public void setHostCallback(Host host) {
        this.mHostCallback = host;
    }

    public void setPageOffset(int offset) {
        this.mPageOffset = offset;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public void onUserInvisible() {
        if (mHolder != null) {
            // 需要做停止操作
            mHolder.onStop();
            LG.i("DrawAdapter2", "onUserInvisible holder pause");
        }
    }

    /**
     * Adds the recorded extras to the item count, so the total grows as positions are first read
     * through getItem.
     */
    public int getTotalCount() {
        return getCount() + mExtraItems.size();
    }

    public void setSource(int source) {
        this.mSource = source;
    }

    /**
     * A repeat of the selected position is ignored, and a new position shown by the same holder
     * only updates mSelectedPos. Otherwise the old holder is hidden and paused before the new one
     * is resumed, and isNeedPause stops the new holder right after it resumes.
     */
    public void onPageSelected(int position, BaseDrawHolder holder, boolean isNeedPause) {
        if (position == mSelectedPos) {
            return;
        }
        mSelectedPos = position;
        if (mHolder == holder) {
            return;
        }

        if (mHolder != null) {
            mHolder.onVisibilityChanged(false);
            mHolder.onPause();
            mHolder = null;
        }

        mHolder = holder;
        if (mHolder != null) {
            mHolder.onResume();

            if (isNeedPause) {
                // 需要做停止操作
                mHolder.onStop();
                LG.i("DrawAdapter2", "DrawAdapter2 onPageSelected holder pause, pos = " + position
                        + " , holder = " + holder + " ,isNeedPause = " + isNeedPause);
            }
        }
    }

    /**
     * Resets with the current data list, which passes through the blocked-user filter again.
     */
    public void refresh() {
        refreshData(getDataList(), null);
    }

    @Override
    public void onInsert(int position, List list) {
        list = filterBlocked(list);
        super.onInsert(position, list);
    }

    public void setDrawParams(DPWidgetDrawParams params) {
        this.mDrawParams = params;
    }

    public void setBaseOffset(int baseOffset) {
        this.mBaseOffset = baseOffset;
    }
}
