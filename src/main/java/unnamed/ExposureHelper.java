package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.adapter.BaseDelegateAdapter;
import com.bytedance.sdk.dp.proguard.adapter3.ItemAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Watches which rows of a list are on screen: a row shown at least half for the delay counts as visible; when it
 * leaves (or the page pauses) it counts as hidden, and a content item reports how long it was seen.
 */
public class ExposureHelper {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Long> shownSince = new HashMap<>();
    private final Map<Integer, Object> shownData = new HashMap<>();
    private RecyclerView recyclerView;
    private ExposureCallback callback;
    private long delay;
    private boolean active = true;
    private long activeSince = SystemClock.elapsedRealtime();

    private final Runnable check = this::check;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            schedule();
        }
    };

    /** A row became visible, left the screen, or a content item was seen for a time (ms). */
    public interface ExposureCallback {
        void onItemVisible(@Nullable Object data, int position);

        void onItemInvisible(@Nullable Object data, int position);

        void onExposure(@Nullable VideoItem item, long shownMillis, long totalMillis);
    }

    public void attach(RecyclerView recyclerView, ExposureCallback callback) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        this.callback = callback;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
            schedule();
        }
    }

    public void bind(RecyclerView recyclerView, ExposureCallback callback) {
        attach(recyclerView, callback);
    }

    public void setDelay(long delayMillis) {
        this.delay = Math.max(0, delayMillis);
    }

    public void setInterval(long intervalMillis) {
        setDelay(intervalMillis);
    }

    public void onScrolled(RecyclerView rv, int dx, int dy) {
        schedule();
    }

    public void start() {
        resume();
    }

    public void resume() {
        active = true;
        activeSince = SystemClock.elapsedRealtime();
        schedule();
    }

    public void stop() {
        pause();
    }

    /** Everything on screen counts as hidden until resume. */
    public void pause() {
        active = false;
        handler.removeCallbacks(check);
        hideAll();
    }

    /** Forgets the rows seen so far (the list was replaced). */
    public void reset() {
        handler.removeCallbacks(check);
        shownSince.clear();
        shownData.clear();
        schedule();
    }

    private void schedule() {
        if (!active || recyclerView == null) {
            return;
        }
        handler.removeCallbacks(check);
        handler.postDelayed(check, delay);
    }

    private void check() {
        if (!active || recyclerView == null || callback == null) {
            return;
        }
        Map<Integer, Object> now = new HashMap<>();
        Rect rect = new Rect();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int pos = recyclerView.getChildAdapterPosition(child);
            if (pos == RecyclerView.NO_POSITION || child.getHeight() == 0) {
                continue;
            }
            if (child.getLocalVisibleRect(rect) && rect.height() * 2 >= child.getHeight()) {
                now.put(pos, dataAt(pos));
            }
        }
        Iterator<Map.Entry<Integer, Long>> it = shownSince.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Long> e = it.next();
            if (!now.containsKey(e.getKey())) {
                hide(e.getKey(), e.getValue());
                it.remove();
            }
        }
        long t = SystemClock.elapsedRealtime();
        for (Map.Entry<Integer, Object> e : now.entrySet()) {
            if (!shownSince.containsKey(e.getKey())) {
                shownSince.put(e.getKey(), t);
                shownData.put(e.getKey(), e.getValue());
                callback.onItemVisible(e.getValue(), e.getKey());
            }
        }
    }

    private void hideAll() {
        for (Map.Entry<Integer, Long> e : shownSince.entrySet()) {
            hide(e.getKey(), e.getValue());
        }
        shownSince.clear();
    }

    private void hide(int pos, long since) {
        Object data = shownData.remove(pos);
        if (callback == null) {
            return;
        }
        callback.onItemInvisible(data, pos);
        if (data instanceof VideoItem) {
            long t = SystemClock.elapsedRealtime();
            callback.onExposure((VideoItem) data, t - since, t - activeSince);
        }
    }

    private Object dataAt(int pos) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter instanceof ItemAdapter) {
            return ((ItemAdapter) adapter).getItem(pos);
        }
        if (adapter instanceof BaseDelegateAdapter) {
            return ((BaseDelegateAdapter) adapter).getItem(pos);
        }
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(pos);
        return holder == null ? null : holder.itemView.getTag();
    }
}
