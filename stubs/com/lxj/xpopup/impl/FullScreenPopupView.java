// Stands in for XPopup 2.x's impl.FullScreenPopupView (com.lxj.xpopup, not served): the popup's layout over the whole screen.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void ᄘ() {
        super.ᄘ();
        android.widget.FrameLayout container = new android.widget.FrameLayout(getContext());
        if (getImplLayoutId() != 0) {
            setImplView(android.view.LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false));
            container.addView(popupImplView);
        }
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }
}
