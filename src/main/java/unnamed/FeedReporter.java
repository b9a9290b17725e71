package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Map;

/**
 * Page events of a content widget (feed tab, grid, banner, card): entering, staying, scrolling, clicking and being
 * shown, each under the widget's category and the place it sits in, with the widget's extra params.
 */
public class FeedReporter {
    private final String category;
    private final String position;
    private final Map<String, Object> extra;
    private long startTime;

    public FeedReporter(Context context, String category, String position, Map<String, Object> extra) {
        this.category = category;
        this.position = position;
        this.extra = extra;
    }

    private EventBuilder event(String name, String scene) {
        return EventBuilder.create(category, name, position, extra).putString("scene", scene);
    }

    public void reportEnter(String scene) {
        event("enter_category", scene).send();
    }

    /** Starts the stay time of the page. */
    public void reportStart(String scene) {
        startTime = SystemClock.elapsedRealtime();
    }

    /** Sends how long the page stayed since reportStart, once. */
    public void reportStop() {
        if (startTime <= 0) {
            return;
        }
        long stay = SystemClock.elapsedRealtime() - startTime;
        startTime = 0;
        event("stay_category", null).putLong("stay_time", stay).send();
    }

    public void reportScroll(String scene) {
        event("category_scroll", scene).send();
    }

    public void reportClick(String scene) {
        event("click_widget", scene).send();
    }

    public void reportScene(String scene) {
        event("widget_show", scene).send();
    }

    public void trackScene(String scene) {
        reportScene(scene);
    }

    /** The page goes away: a running stay time is sent. */
    public void release() {
        reportStop();
    }
}
