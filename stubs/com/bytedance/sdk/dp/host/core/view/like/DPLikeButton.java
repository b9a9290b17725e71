// Stand-in for the content SDK's DPLikeButton: a heart that toggles liked on tap.
package com.bytedance.sdk.dp.host.core.view.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DPLikeButton extends TextView {
    private boolean liked;
    private OnLikeListener listener;

    public DPLikeButton(Context context) {
        this(context, null);
    }

    public DPLikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("♡");
        setOnClickListener(v -> {
            if (listener != null && !listener.canLike(this)) return;
            setLiked(!liked);
            if (listener != null) {
                if (liked) listener.onLiked(this); else listener.onUnliked(this);
            }
        });
    }

    public void setOnLikeListener(OnLikeListener listener) { this.listener = listener; }
    public boolean isLiked() { return liked; }

    public void setLiked(boolean liked) {
        this.liked = liked;
        setText(liked ? "♥" : "♡");
    }

    public void reset() { setLiked(false); }
}
