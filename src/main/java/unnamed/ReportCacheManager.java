/*
 * Process-wide singleton that queues report payloads by scene for a background CacheWorker, which
 * shares the pending list and the released flag with it. A scene must be registered with a handler
 * before enqueue accepts data for it.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReportCacheManager {
  private static ReportCacheManager instance;
  private final Context appContext;
  private final Map<String, CacheHandler> handlers;
  private final LinkedList<CacheEvent> pendingEvents = new LinkedList<>();
  private final CacheWorker worker;

  private final AtomicBoolean released = new AtomicBoolean(false);

  private ReportCacheManager(Context context) {
    // Keeps the application context, so the singleton does not hold on to the caller's context.
    appContext = context.getApplicationContext();
    handlers = new ConcurrentHashMap<>();

    worker = new CacheWorker(appContext, this, pendingEvents, released);
    worker.start();
  }

  public static ReportCacheManager getInstance(Context context) {
    if (instance == null) {
      // Double-checked creation: only the first call's context is used, and contexts passed later
      // are ignored.
      synchronized (ReportCacheManager.class) {
        if (instance == null) {
          instance = new ReportCacheManager(context);
        }
      }
    }
    return instance;
  }

  boolean isReleased() {
    return released.get();
  }

  boolean enqueue(String name, byte[] data) {
    if (isReleased()) return false;
    if (data == null || data.length <= 0) return false;
    if (getHandler(name) == null) return false;

    synchronized (pendingEvents) {
      // Checked again under the lock, because the flag is shared with the worker and may change
      // after the first check.
      if (released.get()) return false;
      // Bounded at 2000: with 2000 queued, the head is removed before the add, so the size stays
      // at 2000.
      if (pendingEvents.size() >= 2000) pendingEvents.poll(); // drop oldest
      boolean added = pendingEvents.add(new CacheEvent(name, data));
      worker.notifyWorker();
      return added;
    }
  }

  public void register(String scene, CacheHandler handler) {
    if (isReleased()) return;
    if (handler == null) return;
    handlers.put(scene, handler);
  }

  CacheHandler getHandler(String scene) {
    return handlers.get(scene);
  }

  Map<String, CacheHandler> getHandlers() {
    return handlers;
  }

  static void logEvent(String tag, String data) {
  }

  static void logError(String msg) {
  }
}
