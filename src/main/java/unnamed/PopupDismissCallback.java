package unnamed;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** A popup callback that only hears the popup being dismissed. */
public abstract class PopupDismissCallback implements XPopupCallback {
}
