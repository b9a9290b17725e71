/*
 * Click listener fixed to one position. Each click passes that position and the clicked view to
 * the callback, so one instance serves a single item.
 */
package unnamed;

import android.view.View;

/**
 * 点击事件回调
 */
public final class PositionClickListener implements View.OnClickListener {
    final OnItemClickCallback callback;
    final int position;

    public PositionClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }
}
