// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.like.DPLikeButton.
package com.bytedance.sdk.dp.host.core.view.like;

public class DPLikeButton {
}
