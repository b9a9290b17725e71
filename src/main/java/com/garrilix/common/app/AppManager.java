package com.garrilix.common.app;

/**
 * Closes the app's pages; the activities are those kept by {@link ActivityStackManager}.
 */
public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void finishAllActivities() {
        ActivityStackManager.getInstance().finishAllActivities();
    }
}
