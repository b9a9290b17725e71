// Stand-in for the content SDK's DPAuthorHoverView: the author page's floating title bar (close, name, follow, more, works count).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DPAuthorHoverView extends LinearLayout {
    public interface HoverListener {
        void onClose(View view);

        void onFollow(View view);

        void onMore(View view);
    }

    private final LinearLayout titleBar;
    private final TextView title;
    private final TextView follow;
    private final TextView worksTitle;
    private HoverListener listener;

    public DPAuthorHoverView(Context context) {
        this(context, null);
    }

    public DPAuthorHoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new LinearLayout(context);
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setOnClickListener(v -> { if (listener != null) listener.onClose(v); });
        title = new TextView(context);
        titleBar.addView(title);
        follow = new TextView(context);
        follow.setText("关注");
        follow.setOnClickListener(v -> { if (listener != null) listener.onFollow(v); });
        TextView more = new TextView(context);
        more.setText("更多");
        more.setOnClickListener(v -> { if (listener != null) listener.onMore(v); });
        titleBar.addView(close, 0);
        titleBar.addView(follow);
        titleBar.addView(more);
        addView(titleBar);
        worksTitle = new TextView(context);
        addView(worksTitle);
    }

    public void setListener(HoverListener listener) {
        this.listener = listener;
    }

    public int getTitleHeight() {
        return titleBar.getHeight();
    }

    public void setTitleVisible(boolean visible) {
        titleBar.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setWorksTitleVisible(boolean visible) {
        worksTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setWorksCount(int count) {
        worksTitle.setText("作品 " + count);
    }

    /** The author's name in the title bar, and the follow button unless follow is hidden. */
    public void bindUser(unnamed.ListenerInterface user, boolean hideFollow) {
        title.setText(user == null ? "" : user.getName());
        follow.setVisibility(hideFollow ? GONE : VISIBLE);
        if (user != null) follow.setText(user.isFollowed() ? "已关注" : "关注");
    }
}
