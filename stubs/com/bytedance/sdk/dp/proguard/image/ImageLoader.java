// Stand-in for the content SDK's proguard.image.ImageLoader: image loading done with the served Glide.
package com.bytedance.sdk.dp.proguard.image;

import android.content.Context;

import com.bumptech.glide.Glide;

public class ImageLoader {
    protected final Context context;

    protected ImageLoader(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader getInstance(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequest load(String url) {
        return new ImageRequest(context, url);
    }

    /** Stops loading (the tag is not used: Glide pauses all requests of the context). */
    public void pauseTag(String tag) {
        Glide.with(context).pauseRequests();
    }

    public void resumeTag(String tag) {
        Glide.with(context).resumeRequests();
    }
}
