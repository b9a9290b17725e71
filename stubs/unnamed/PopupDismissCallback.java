// Stands in for XPopup 2.x's popup callback (com.lxj.xpopup, not served; the callers name it unnamed.PopupDismissCallback): hears a popup's dismissal, set through XPopup.Builder.ᐍ.
package unnamed;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PopupDismissCallback {
    /** The popup was dismissed. */
    public void onDismiss(BasePopupView popupView) {
    }
}
