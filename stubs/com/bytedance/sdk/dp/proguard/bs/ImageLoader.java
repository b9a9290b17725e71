// Stand-in for the content SDK's proguard.bs.ImageLoader: the image loader under its second package.
package com.bytedance.sdk.dp.proguard.bs;

import android.content.Context;

public class ImageLoader extends com.bytedance.sdk.dp.proguard.image.ImageLoader {
    protected ImageLoader(Context context) {
        super(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    @Override
    public ImageRequest load(String url) {
        return new ImageRequest(context, url);
    }
}
