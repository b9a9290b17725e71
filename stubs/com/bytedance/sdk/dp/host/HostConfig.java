// Stand-in for the content SDK's host.HostConfig: the session id and whether the reward view is shown.
package com.bytedance.sdk.dp.host;

import java.util.UUID;

public final class HostConfig {
    private static final HostConfig INSTANCE = new HostConfig();
    private final String sessionId = UUID.randomUUID().toString();
    private boolean luckVisible = true;

    public static HostConfig getInstance() { return INSTANCE; }

    /** One id for this run of the app. */
    public String getSessionId() { return sessionId; }

    public void setLuckVisible(boolean visible) { luckVisible = visible; }
    public boolean isLuckVisible() { return luckVisible; }
}
