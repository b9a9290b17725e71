// Stand-in for the content SDK's host.HostSettings: whether the grid page is on screen.
package com.bytedance.sdk.dp.host;

public final class HostSettings {
    private static final HostSettings INSTANCE = new HostSettings();
    private boolean gridVisible;

    public static HostSettings getInstance() { return INSTANCE; }

    public void setGridVisible(boolean visible) { gridVisible = visible; }
    public boolean isGridVisible() { return gridVisible; }
}
