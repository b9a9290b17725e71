// Stand-in for the content SDK's host.HostStatus: whether the news tabs page is on screen.
package com.bytedance.sdk.dp.host;

public final class HostStatus {
    private static final HostStatus INSTANCE = new HostStatus();
    private boolean visible;

    public static HostStatus getInstance() { return INSTANCE; }

    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
}
