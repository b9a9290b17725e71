package unnamed;

import android.view.View;

/** The host's view pinned above the news list, shown as the list's stick row. */
public class HeaderItem extends StickViewData {
    public HeaderItem(View view) {
        this.view = view;
    }
}
