// Stand-in for the content SDK's proguard.image.ImageRequest: one image load, options set then into(view), with Glide.
package com.bytedance.sdk.dp.proguard.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import android.graphics.drawable.Drawable;

public class ImageRequest {
    protected final Context context;
    protected final String url;
    protected RequestOptions options = new RequestOptions();
    protected String tag;
    protected String scene;
    protected boolean animate = true;

    public ImageRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public ImageRequest centerCrop() { options = options.centerCrop(); return this; }
    public ImageRequest centerInside() { options = options.centerInside(); return this; }
    public ImageRequest circleCrop() { options = options.circleCrop(); return this; }
    public ImageRequest fit() { options = options.fitCenter(); return this; }
    /** Loads at the target view's size (the default with Glide). */
    public ImageRequest prepare() { return this; }
    public ImageRequest resize(int width, int height) { options = options.override(width, height); return this; }
    public ImageRequest size(int width, int height) { return resize(width, height); }
    public ImageRequest placeholder(int resId) { options = options.placeholder(resId); return this; }
    public ImageRequest skipMemoryCache() { options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE); return this; }
    public ImageRequest noAnimate() { animate = false; options = options.dontAnimate(); return this; }
    public ImageRequest disableFade() { return noAnimate(); }

    public ImageRequest config(Bitmap.Config config) {
        options = options.format(config == Bitmap.Config.RGB_565 ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888);
        return this;
    }

    public ImageRequest setConfig(Bitmap.Config config) { return config(config); }
    public ImageRequest tag(String tag) { this.tag = tag; return this; }
    public ImageRequest setTag(String tag) { return tag(tag); }
    public ImageRequest setScene(String scene) { this.scene = scene; return this; }

    private RequestBuilder<Drawable> builder() {
        return Glide.with(context).load(url).apply(options);
    }

    public void into(ImageView view) {
        if (view == null) return;
        Glide.with(view).load(url).apply(options).into(view);
    }

    /** Loads into the cache only. */
    public void fetch() {
        builder().preload();
    }

    public void preload() {
        fetch();
    }
}
