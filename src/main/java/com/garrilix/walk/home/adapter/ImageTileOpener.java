package com.garrilix.walk.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.utils.UrlUtils;

/** Opens a tapped picture tile's link: an inner route through DispatchActivity, else the web view. */
final class ImageTileOpener {
    private ImageTileOpener() {
    }

    static void open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return;
        if (UrlUtils.isInnerRoute(url)) {
            DispatchActivity.start(context, UrlUtils.getRoute(url), "");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "");
        intent.putExtras(bundle);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A tile: a picture filling the cell, 4dp apart, its height following the picture. */
    static android.widget.ImageView newTile(Context context) {
        android.widget.ImageView imageView = new android.widget.ImageView(context);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        imageView.setPadding(pad, pad, pad, pad);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        return imageView;
    }
}
