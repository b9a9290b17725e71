// Stands in for XPopup 2.x's core.ImageViewerPopupView (com.lxj.xpopup, not served): a full-screen popup around a PhotoView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.lxj.xpopup.photoview.PhotoView;

public class ImageViewerPopupView extends BasePopupView {
    public ImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected void ᄘ() {
        super.ᄘ();
        PhotoView photoView = new PhotoView(getContext());
        photoView.setBackgroundColor(Color.BLACK);
        addView(photoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
