// Stand-in for the content SDK's DPRefreshLayout: a FrameLayout that calls its listeners on pull-down (refresh) and pull-up (load).
package com.bytedance.sdk.dp.host.core.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.utils.DimenUtils;

/**
 * The first child that is not the header or footer is the content. Pulling the content down past the
 * pull-to-refresh height starts a refresh; pulling it up at its end past the load height starts a load.
 */
public class DPRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    public interface LoadListener {
        void onLoad();
    }

    private OnRefreshListener onRefreshListener;
    private RefreshListener refreshListener;
    private OnLoadListener onLoadListener;
    private LoadListener loadListener;
    private View refreshView;
    private View loadView;
    private boolean refreshEnable = true;
    private boolean loadEnable = true;
    private boolean refreshing;
    private boolean loading;
    private boolean needRequestDisallowIntercept;
    private boolean needStopIntercept;
    private int refreshHeight = DimenUtils.dp2px(50);
    private int pullToRefreshHeight = DimenUtils.dp2px(55);
    private int refreshOffset;
    private int loadHeight = DimenUtils.dp2px(60);
    private int loadToRefreshHeight = DimenUtils.dp2px(70);
    private int loadOffset;
    private final int touchSlop;
    private float downY;
    private float lastDy;
    private boolean dragging;

    public DPRefreshLayout(Context context) {
        this(context, null);
    }

    public DPRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener l) { onRefreshListener = l; }
    public void setOnRefreshListener(RefreshListener l) { refreshListener = l; }
    public void setOnLoadListener(OnLoadListener l) { onLoadListener = l; }
    public void setOnLoadListener(LoadListener l) { loadListener = l; }

    public void setRefreshView(View view) {
        if (refreshView != null) removeView(refreshView);
        refreshView = view;
        if (view != null) {
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight));
        }
    }

    public void setLoadView(View view) {
        if (loadView != null) removeView(loadView);
        loadView = view;
        if (view != null) {
            view.setVisibility(GONE);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, loadHeight);
            lp.gravity = android.view.Gravity.BOTTOM;
            addView(view, lp);
        }
    }

    public void setRefreshEnable(boolean enable) { refreshEnable = enable; }
    public void setLoadEnable(boolean enable) { loadEnable = enable; }
    public void setIsCanSecondFloor(boolean can) {}
    public void setNeedRequestDisallowIntercept(boolean need) { needRequestDisallowIntercept = need; }
    public void setNeedStopIntercept(boolean stop) { needStopIntercept = stop; }
    public void setRefreshHeight(int px) { refreshHeight = px; }
    public void setPullToRefreshHeight(int px) { pullToRefreshHeight = px; }
    public void setRefreshOffset(int px) { refreshOffset = px; }
    public void setLoadHeight(int px) { loadHeight = px; }
    public void setLoadToRefreshHeight(int px) { loadToRefreshHeight = px; }
    public void setLoadOffset(int px) { loadOffset = px; }

    public boolean isRefreshing() { return refreshing; }
    public boolean isLoading() { return loading; }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        View content = content();
        if (refreshView != null) refreshView.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshView instanceof com.bytedance.sdk.dp.host.core.view.refresh.RefreshListener) {
            com.bytedance.sdk.dp.host.core.view.refresh.RefreshListener r =
                    (com.bytedance.sdk.dp.host.core.view.refresh.RefreshListener) refreshView;
            if (refreshing) r.onRefresh(); else { r.onFinish(); r.onReset(); }
        }
        if (content != null) content.setTranslationY(refreshing ? refreshHeight + refreshOffset : 0);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        View content = content();
        if (loadView != null) loadView.setVisibility(loading ? VISIBLE : GONE);
        if (content != null) content.setTranslationY(loading ? -(loadHeight + loadOffset) : 0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != refreshView && c != loadView) return c;
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (needStopIntercept || refreshing || loading) return false;
        View content = content();
        if (content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshEnable && !content.canScrollVertically(-1)) dragging = true;
                if (dy < -touchSlop && loadEnable && !content.canScrollVertically(1)) dragging = true;
                if (dragging && needRequestDisallowIntercept && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                lastDy = (ev.getY() - downY) / 2f;
                content.setTranslationY(lastDy);
                if (lastDy > 0 && refreshView instanceof com.bytedance.sdk.dp.host.core.view.refresh.RefreshListener) {
                    refreshView.setVisibility(VISIBLE);
                    ((com.bytedance.sdk.dp.host.core.view.refresh.RefreshListener) refreshView)
                            .onMove(lastDy, pullToRefreshHeight * 2f, pullToRefreshHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (lastDy >= pullToRefreshHeight && refreshEnable) {
                    setRefreshing(true);
                    if (onRefreshListener != null) onRefreshListener.onRefresh();
                    if (refreshListener != null) refreshListener.onRefresh();
                } else if (-lastDy >= loadToRefreshHeight && loadEnable) {
                    setLoading(true);
                    if (onLoadListener != null) onLoadListener.onLoad();
                    if (loadListener != null) loadListener.onLoad();
                } else {
                    content.setTranslationY(0);
                    if (refreshView != null) refreshView.setVisibility(GONE);
                }
                lastDy = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
