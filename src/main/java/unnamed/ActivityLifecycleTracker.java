/*
 * Turns activity lifecycle callbacks into page-view events sent to AppLog, with all state kept in
 * static fields shared by every instance. On resume, a start event is created with the last page's
 * name as referrer. On pause, a copy of that event is sent with the measured duration, the page
 * name is remembered and the current event is cleared. activityHashes holds the hash codes of
 * activities created but not yet resumed. That lets a resume mark the page as new or not.
 * activityCount tracks started activities so the referrer can be reset once none remain.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.apm.applog.AppLog;

import java.util.HashMap;
import java.util.HashSet;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Hash codes of created activities; a resume or a destroy removes the entry, so each activity
     * counts as just created only once.
     */
    public static final HashSet<Integer> activityHashes;

    /**
     * Incremented on every start but decremented on stop only while lastPageName is set.
     */
    public static int activityCount = 0;
    public static String lastPageName = null;
    public static long pageStartTime = 0;
    public static PageEvent currentPageEvent = null;
    public static PageEvent manualPageEvent = null;

    static {
        new HashMap<>();
        activityHashes = new HashSet<>(8);
    }

    /**
     * A manual event, when set, wins over the lifecycle event; the result is null when neither
     * exists.
     */
    public static PageEvent getCurrentPageEvent() {
        PageEvent out = currentPageEvent;
        if (manualPageEvent != null) out = manualPageEvent;
        if (out == null) out = null;
        return out;
    }

    /**
     * With pageName "Main" and type "list" the name becomes "Main:list"; an empty or null type
     * leaves "Main". Duration -1 marks an open page, and the event is sent at once.
     */
    public static PageEvent createPageEvent(String pageName, String type, long currentTime, String referrer) {
        PageEvent event = new PageEvent();
        if (!TextUtils.isEmpty(type)) {
            event.pageName = pageName + ":" + type;
        } else {
            event.pageName = pageName;
        }
        event.setTimestamp(currentTime);
        event.duration = -1L;
        event.referrer = referrer == null ? "" : referrer;
        AppLog.receive(event);
        return event;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activityHashes.add(activity.hashCode());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        int key = activity.hashCode();
        activityHashes.remove(key);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (currentPageEvent != null) {
            lastPageName = currentPageEvent.pageName;
            long currentTime = System.currentTimeMillis();
            // pageStartTime is set to the pause time, not to the time the page opened.
            pageStartTime = currentTime;
            PageEvent originalEvent = currentPageEvent;

            // The copy carries the end timestamp and duration, so the start event's own fields are
            // left unchanged.
            PageEvent event = (PageEvent)originalEvent.clone();
            event.setTimestamp(currentTime);
            long durationVal = currentTime - originalEvent.startTime;
            // A zero or negative difference, for example when the clock moved back or pause came
            // in the same millisecond, is reported as 1000.
            event.duration = durationVal > 0 ? durationVal : 1000L;

            AppLog.receive(event);
            // Clearing the event means a second pause with no resume in between sends nothing.
            currentPageEvent = null;

            if (activity != null) {
                activity.isChild();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long currentTime = System.currentTimeMillis();
        currentPageEvent = createPageEvent(activity.getClass().getName(), "", currentTime, lastPageName);

        int key = activity.hashCode();
        // If the hash was still in the set (first resume after create), isNewPage is 0; otherwise
        // it is 1.
        currentPageEvent.isNewPage = !activityHashes.remove(key) ? 1 : 0;

        if (!activity.isChild()) {
            Window window = activity.getWindow();
            if (window != null && window.getDecorView() != null) {
                window.getDecorView().hashCode();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (lastPageName != null) {
            activityCount--;
            // When the count drops to zero, the next resumed page starts with no referrer and a
            // start time of 0.
            if (activityCount <= 0) {
                lastPageName = null;
                pageStartTime = 0;
            }
        }
    }

    /**
     * Manual counterpart of onActivityResumed with a given name and hash; it replaces
     * currentPageEvent, not manualPageEvent.
     */
    public void startPage(String pageName, int activityHash) {
        long currentTime = System.currentTimeMillis();
        currentPageEvent = createPageEvent(pageName, "", currentTime, lastPageName);
        currentPageEvent.isNewPage = !activityHashes.remove(activityHash) ? 1 : 0;
    }
}
