// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.bulivecard.LiveCardRecyclerView.
package com.bytedance.sdk.dp.host.core.bulivecard;

public class LiveCardRecyclerView {
}
