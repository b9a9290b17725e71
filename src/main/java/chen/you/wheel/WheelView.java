/*
 * Wheel-style picker built on a RecyclerView. A WheelAdapter reports data changes to a
 * DataSetObserver, which refreshes the inner RecyclerView adapter. The center decoration's
 * position yields the current item, and a lazily added tap detector reports clicks only on that
 * item. The methods assume the RecyclerView, its layout manager, the inner adapter and the
 * decoration are in place.
 */
package chen.you.wheel;

import android.database.DataSetObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WheelView extends FrameLayout {
    private int itemOffset;

    private ItemAdapter innerAdapter;
    private OnItemClickListener clickListener;
    private DataObserver dataObserver;
    private WheelAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CenterDecoration decoration;
    private ItemClickDetector touchListener;
    private int edgeCount;

    protected WheelView() {
        super(null);
    }

    private void refreshAdapter() {
        innerAdapter.notifyDataSetChanged();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        int maxCount = layoutManager.getItemCount();
        if (maxCount == 0)
            return -1;
        int result = decoration.currentPosition;
        // Clamps the decoration's position: a position past the end gives 0, and one at or beyond
        // count minus 2*edgeCount gives the index just below that bound. For example, with 10
        // items and edgeCount 2, position 7 returns 5, position 4 returns 4, and position 12
        // returns 0.
        if (result >= maxCount)
            return 0;
        else if (result >= maxCount - 2 * edgeCount)
            return maxCount - 2 * edgeCount - 1;
        else
            return result;
    }

    public void setAdapter(WheelAdapter adapter) {
        // The previous adapter is handed a null observer before the new one is stored.
        if (this.adapter != null)
            this.adapter.registerObserver(null);
        this.adapter = adapter;
        if (adapter != null) {
            // A single DataObserver is created lazily and reused across adapter swaps.
            if (dataObserver == null)
                dataObserver = new DataObserver();
            this.adapter.registerObserver(dataObserver);
            innerAdapter.wheelAdapter = adapter;
            innerAdapter.notifyDataSetChanged();
        }
    }

    public void setCurrentItem(int index) {
        layoutManager.scrollToPositionWithOffset(index, 0);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // The touch detector is added only once. Later calls only replace the listener, so passing
        // null silences clicks while the detector stays attached.
        if (touchListener == null) {
            touchListener = new ItemClickDetector(getContext()) {
                @Override
                void onItemPressed(int position) {
                    // The position is shifted by itemOffset, and the click fires only when the
                    // tapped row is the current item; taps on other rows do nothing.
                    position -= itemOffset;
                    if (clickListener != null && position == getCurrentItem())
                        clickListener.onItemClick(WheelView.this, position);
                }
            };
            recyclerView.addOnItemTouchListener(touchListener);
        }
        clickListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    }

    private class DataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            refreshAdapter();
        }

        @Override
        public void onInvalidated() {
            refreshAdapter();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(WheelView view, int index);
    }

    public interface OnItemSelectedListener {
    }

    public static abstract class WheelAdapter {
        abstract void registerObserver(DataSetObserver observer);
    }
}
