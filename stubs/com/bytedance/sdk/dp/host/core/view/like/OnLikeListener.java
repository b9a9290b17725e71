// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.like.OnLikeListener.
package com.bytedance.sdk.dp.host.core.view.like;

public interface OnLikeListener {
}
