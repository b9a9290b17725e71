// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.bunewsdetail.NewsDetailParams.
package com.bytedance.sdk.dp.host.core.bunewsdetail;

public class NewsDetailParams {
}
