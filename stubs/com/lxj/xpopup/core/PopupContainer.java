// Stands in for XPopup 2.x's size-limited content container (com.lxj.xpopup, not served): a FrameLayout no wider or taller than its popup allows.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

/** Holds a popup's own layout, limited to the popup's getMaxWidth()/getMaxHeight() when these are above 0. */
class PopupContainer extends FrameLayout {
    private final BasePopupView popup;

    PopupContainer(Context context, BasePopupView popup) {
        super(context);
        this.popup = popup;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = popup.getMaxWidth();
        int maxHeight = popup.getMaxHeight();
        if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.AT_MOST : MeasureSpec.getMode(widthMeasureSpec));
        }
        if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.AT_MOST : MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Inflates the popup's layout into a new container placed in the popup with the given size and gravity. */
    static void attach(BasePopupView popup, int width, int height, int gravity) {
        PopupContainer container = new PopupContainer(popup.getContext(), popup);
        int layoutId = popup.getImplLayoutId();
        if (layoutId != 0) {
            popup.setImplView(android.view.LayoutInflater.from(popup.getContext()).inflate(layoutId, container, false));
            container.addView(popup.popupImplView);
        }
        popup.addView(container, new FrameLayout.LayoutParams(
                popup.getPopupWidth() > 0 ? popup.getPopupWidth() : width,
                popup.getPopupHeight() > 0 ? popup.getPopupHeight() : height, gravity));
    }
}
