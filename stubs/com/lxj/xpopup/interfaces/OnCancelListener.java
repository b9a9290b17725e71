// Stands in for XPopup 2.x's interfaces.OnCancelListener (com.lxj.xpopup, not served).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
