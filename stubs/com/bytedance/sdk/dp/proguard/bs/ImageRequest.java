// Stand-in for the content SDK's proguard.bs.ImageRequest: the image request under its second package.
package com.bytedance.sdk.dp.proguard.bs;

import android.content.Context;

public class ImageRequest extends com.bytedance.sdk.dp.proguard.image.ImageRequest {
    public ImageRequest(Context context, String url) {
        super(context, url);
    }
}
