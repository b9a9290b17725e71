// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.NoDoubleClickListener.
package com.bytedance.sdk.dp.host.core.view;

public interface NoDoubleClickListener {
}
