// Stands in for XPopup 2.x's interfaces.XPopupCallback (com.lxj.xpopup, not served): told when a popup is dismissed.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    void onDismiss(BasePopupView popupView);
}
