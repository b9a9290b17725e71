package com.garrilix.common.app;

/**
 * Handles the server's answer that the session may not go on (code 11007): every page is closed.
 */
public final class ApiErrorHandler {

    private static final ApiErrorHandler INSTANCE = new ApiErrorHandler();

    private ApiErrorHandler() {
    }

    public static ApiErrorHandler getInstance() {
        return INSTANCE;
    }

    public void handleError() {
        ActivityStackManager.getInstance().finishAllActivities();
    }
}
