// Stands in for XPopup 2.x's interfaces.OnConfirmListener (com.lxj.xpopup, not served).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
