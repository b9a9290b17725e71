package com.garrilix.common.app;

import android.app.Activity;

/**
 * Closes pages when a screen may not be stayed on: {@link #check(Activity)} finishes the given
 * activity, {@link #exitApp()} every activity.
 */
public final class PackageSupportChecker {

    private static final PackageSupportChecker INSTANCE = new PackageSupportChecker();

    private PackageSupportChecker() {
    }

    public static PackageSupportChecker getInstance() {
        return INSTANCE;
    }

    public void check(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void exitApp() {
        ActivityStackManager.getInstance().finishAllActivities();
    }
}
