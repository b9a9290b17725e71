package com.bytedance.pangrowthsdk.luckycat.repackage;

/**
 * Marks a request interceptor of the task-tab client; DidWaitInterceptor holds requests until
 * the device id is loaded.
 */
public interface RequestInterceptor {
}
