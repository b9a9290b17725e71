// Stands in for XPopup 2.x's core.BottomPopupView (com.lxj.xpopup, not served): the popup's layout full width at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.enums.PopupAnimation;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
        popupInfo.popupAnimation = PopupAnimation.TranslateFromBottom;
    }

    @Override
    protected void ᄘ() {
        super.ᄘ();
        PopupContainer.attach(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
}
