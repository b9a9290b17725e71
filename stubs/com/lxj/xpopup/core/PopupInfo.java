// Stands in for XPopup 2.x's core.PopupInfo (com.lxj.xpopup, not served): the settings an XPopup.Builder hands to a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

import unnamed.PopupDismissCallback;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public int shadowBgColor = 0x7F000000;
    public int maxWidth;
    public int maxHeight;
    public PopupAnimation popupAnimation;
    public PopupDismissCallback callback;
}
