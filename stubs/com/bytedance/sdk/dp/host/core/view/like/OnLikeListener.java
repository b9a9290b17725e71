// Stand-in for the content SDK's OnLikeListener: told when a like button is liked or unliked.
package com.bytedance.sdk.dp.host.core.view.like;

public interface OnLikeListener {
    void onLiked(DPLikeButton likeButton);

    void onUnliked(DPLikeButton likeButton);

    /** False keeps the button as it is. */
    boolean canLike(DPLikeButton likeButton);
}
