/*
 * Keeps process-wide app state (the Application, launch time, and debuggable and inited flags) in
 * one lazily created instance that the static helpers also read and write; getContext returns null
 * until setApplication runs.
 */
package com.bytedance.pangrowthsdk.luckycat.repackage;

import android.app.Application;
import android.content.Context;

public class AppGlobals {

  private long launchTime;
  private Application application;
  private boolean debuggable;
  private boolean inited;

  private AppGlobals() {
    debuggable = false;
    inited = false;
  }

  /**
   * The nested holder class is initialized on the first call, which creates the instance lazily
   * under the JVM's class-initialization locking.
   */
  public static AppGlobals getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static long getLaunchTime() {
    return getInstance().launchTime;
  }

  public static Context getContext() {
    return getInstance().getApplication();
  }

  /**
   * Unboxing the Long means a null argument throws NullPointerException.
   */
  public static void setLaunchTime(Long launchTimeParam) {
    AppGlobals.getInstance().launchTime = launchTimeParam;
  }

  public Application getApplication() {
    return application;
  }

  public void setApplication(Application application) {
    this.application = application;
  }

  public void setTestMode(boolean isTestMode) {
  }

  public void setDebuggable(boolean debuggable) {
    this.debuggable = debuggable;
  }

  public void setInited(boolean inited) {
    this.inited = inited;
  }

  public void setTimeout(long timeouts) {
  }

  public boolean isDebuggable() {
    return debuggable;
  }

  public boolean isInited() {
    return this.inited;
  }

  static class SingletonHolder {

    private static final AppGlobals INSTANCE = new AppGlobals();
  }
}
