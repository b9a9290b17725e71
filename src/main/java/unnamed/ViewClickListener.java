package unnamed;

import android.view.View;

/**
 * A click listener that hands the click on: to {@link #onViewClick} when subclassed, or to a {@link ClickCallback}
 * with the id of the view it was made for (a binding's listener).
 */
public class ViewClickListener implements View.OnClickListener {
    /** Gets the clicks of a binding's views, by the id each listener was made with. */
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    private final ClickCallback callback;
    private final int sourceId;

    public ViewClickListener() {
        this(null, 0);
    }

    public ViewClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            callback.onClick(sourceId, v);
        } else {
            onViewClick(v);
        }
    }

    public void onViewClick(View v) {
    }
}
