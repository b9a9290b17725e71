/*
 * Keeps crash callbacks in separate lists by crash type, plus a list of u13ef callbacks. Every
 * getter hands out the live list itself rather than a copy. CopyOnWriteArrayList lets callers
 * iterate while other threads register.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.apm.insight.CrashType;
import com.apm.insight.u13ef;
import com.apm.insight.u20b0;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CrashCallbackRegistry {
  private final List<u20b0> launchList = new CopyOnWriteArrayList<>();
  private final List<u20b0> javaList = new CopyOnWriteArrayList<>();
  private final List<u20b0> nativeList = new CopyOnWriteArrayList<>();
  private final List<u20b0> anrList = new CopyOnWriteArrayList<>();
  private final List<u13ef> callbacks = new CopyOnWriteArrayList<>();
  
  public CrashCallbackRegistry() {
  }
  
  @NonNull
  public List<u13ef> getCallbacks() {
    return this.callbacks;
  }
  
  @NonNull
  public List<u20b0> getAnrList() {
    return this.anrList;
  }
  
  @NonNull
  public List<u20b0> getJavaList() {
    return this.javaList;
  }
  
  @NonNull
  public List<u20b0> getNativeList() {
    return this.nativeList;
  }
  
  @NonNull
  public List<u20b0> getLaunchList() {
    return this.launchList;
  }
  
  /**
   * ALL adds the callback to the launch, Java and native lists, then falls into the ANR case, so
   * it lands in all four; any other type is ignored. Nothing prevents duplicates, so registering
   * one callback twice puts it in a list twice.
   */
  void register(u20b0 callback, CrashType type) {
    List<u20b0> list;
    switch (type) {
      case ALL:
        this.launchList.add(callback);
        this.javaList.add(callback);
        this.nativeList.add(callback);
        // falls through: ALL is registered for ANR as well
      case ANR:
        list = this.anrList;
        break;
      case JAVA:
        list = this.javaList;
        break;
      case LAUNCH:
        list = this.launchList;
        break;
      case NATIVE:
        list = this.nativeList;
        break;
      default:
        return;
    }
    list.add(callback);
  }
}
