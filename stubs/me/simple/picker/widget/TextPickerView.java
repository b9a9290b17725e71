// Stands in for TextPickerView (me.simple.picker.widget, not served): a vertical list of texts whose centred row is the selection.
package me.simple.picker.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows five rows; the row in the middle is selected. Scrolling snaps a row to the middle, a tap
 * on a row moves it there, and each new selection is passed to the listeners added with ᴟ.
 */
public class TextPickerView extends RecyclerView {
    private static final int VISIBLE_ROWS = 5;
    private final List<String> items = new ArrayList<>();
    private final List<Function1<Integer, Unit>> listeners = new ArrayList<>();
    private final int rowHeight;
    private int selected = -1;

    public TextPickerView(@NonNull Context context) {
        this(context, null);
    }

    public TextPickerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        setPadding(0, rowHeight * (VISIBLE_ROWS / 2), 0, rowHeight * (VISIBLE_ROWS / 2));
        setClipToPadding(false);
        new LinearSnapHelper().attachToRecyclerView(this);
        setAdapter(new TextAdapter());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                    int first = manager.findFirstVisibleItemPosition();
                    if (first != NO_POSITION) {
                        android.view.View row = manager.findViewByPosition(first);
                        int offset = row == null ? 0 : Math.round((getPaddingTop() - row.getTop()) / (float) rowHeight);
                        select(Math.min(items.size() - 1, first + Math.max(0, offset)));
                    }
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            heightSpec = MeasureSpec.makeMeasureSpec(rowHeight * VISIBLE_ROWS, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setData(List<String> data) {
        items.clear();
        items.addAll(data);
        selected = -1;
        getAdapter().notifyDataSetChanged();
        if (!items.isEmpty()) {
            scrollTo(0);
        }
    }

    /** Selects the row showing the given text; a text not in the list changes nothing. */
    public void ᛱ(String text) {
        int index = items.indexOf(text);
        if (index >= 0) {
            scrollTo(index);
        }
    }

    /** Adds a listener told the position of each new selection. */
    public void ᴟ(Function1<Integer, Unit> listener) {
        listeners.add(listener);
    }

    private void scrollTo(int position) {
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        select(position);
    }

    private void select(int position) {
        if (position < 0 || position == selected) {
            return;
        }
        int old = selected;
        selected = position;
        if (old >= 0) getAdapter().notifyItemChanged(old);
        getAdapter().notifyItemChanged(position);
        for (Function1<Integer, Unit> listener : new ArrayList<>(listeners)) {
            listener.invoke(position);
        }
    }

    private class TextAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            row.setGravity(Gravity.CENTER);
            return new ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TextView row = (TextView) holder.itemView;
            row.setText(items.get(position));
            boolean isSelected = position == selected;
            row.setTextColor(isSelected ? Color.BLACK : Color.GRAY);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, isSelected ? 18 : 15);
            row.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at != NO_POSITION) scrollTo(at);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
