// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.rv.LoadMoreScrollListener.
package com.bytedance.sdk.dp.host.core.view.rv;

public interface LoadMoreScrollListener {
}
