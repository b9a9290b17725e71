package com.bytedance.sdk.dp.proguard.draw;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.host.core.base.FragmentProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.VideoInfo;
import unnamed.VideoItem;

/**
 * The draw page: the short videos in a pager, one DrawAdapter holder a page. The selected page's holder plays
 * while the page is shown, and pauses when it is left or hidden.
 */
public class DrawFragment extends FragmentProxy implements DrawAdapter.Host {
    private final List<Object> items = new ArrayList<>();
    private final Map<Integer, BaseDrawHolder> holders = new HashMap<>();
    private final VideoEventDispatcher dispatcher = new VideoEventDispatcher(null);
    private final long createTime = System.currentTimeMillis();
    private DPWidgetDrawParams params;
    private Map<String, Object> extra;
    private int feedType;
    private int index;
    /** The position last handed to the adapter as selected, -1 before the first. */
    private int selected = -1;
    private DrawAdapter adapter;
    private ViewPager pager;

    /** The videos to show from a position, with the page's widget params, feed type and report extras. */
    public static DrawFragment create(List<?> items, int position, DPWidgetDrawParams params, int feedType,
                                      Map<String, Object> extra) {
        DrawFragment page = new DrawFragment();
        page.items.addAll(items);
        page.index = position;
        page.params = params == null ? DPWidgetDrawParams.obtain() : params;
        page.feedType = feedType;
        page.extra = extra == null ? new HashMap<>() : extra;
        return page;
    }

    @Override
    protected Object getLayoutId() {
        pager = new ViewPager(getContext());
        pager.setId(View.generateViewId());
        pager.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return pager;
    }

    @Override
    protected void initView(View view) {
        adapter = new DrawAdapter(getContext(), extra) {
            @Override
            protected void onBindHolder(BaseDrawHolder holder, Object item, int position, boolean isSelected) {
                holders.put(position, holder);
                if (isSelected && isVisibleToUser()) {
                    select(position);
                }
            }
        };
        adapter.setHostCallback(this);
        adapter.setDrawParams(params);
        adapter.setBaseOffset(feedType);
        adapter.setCategory(params.mScene);
        adapter.setTag(params.mScene);
        adapter.onReset(items);
        adapter.setSelected(index);
        pager.setAdapter(adapter);
        pager.setCurrentItem(index, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index = position;
                adapter.setSelected(position);
                select(position);
            }
        });
    }

    private void select(int position) {
        selected = position;
        adapter.onPageSelected(position, holders.get(position), false);
    }

    @Override
    protected void onVisible() {
        if (holders.get(index) == null) return;
        // Back on screen: the holder stopped by onInvisible resumes (a pause the user made stays); a page not yet
        // played is selected.
        if (selected == index) adapter.releaseHolder(); else select(index);
    }

    /** Off screen (page left or hidden): the playing holder pauses. */
    @Override
    protected void onInvisible() {
        if (adapter != null) adapter.onUserInvisible();
    }

    @Override
    public void onItemEvent(Object item) {
    }

    @Override
    public void onAction() {
    }

    @Override
    public String getLabel() {
        return params.mScene;
    }

    @Override
    public VideoEventDispatcher getEventDispatcher() {
        return dispatcher;
    }

    @Override
    public void onVideoInfo(VideoInfo videoInfo) {
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void refresh() {
        if (adapter != null) adapter.refresh();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public long getTime() {
        return createTime;
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (pager != null) pager.setEnabled(enabled);
    }

    /** No follow-feed end: the follow tip never shows. */
    @Override
    public int getOffset() {
        return 0;
    }

    @Override
    public String getItemText(VideoItem video) {
        return "online_video";
    }

    @Override
    public void onItemClick(View view, VideoItem video) {
        DrawSocialActions.showMore(getHostActivity(), video, params.mScene);
    }

    /** The comment panel goes over the page, in the container that holds it. */
    @Override
    public void onItemShow(View view, VideoItem video) {
        DrawSocialActions.showComments(supportFragment.getParentFragmentManager(), ((View) rootView.getParent()).getId(),
                video, params.mScene, params.mScene, extra);
    }

    @Override
    public void onItemLongClick(View view, VideoItem video) {
    }

}
