// Stand-in for the Pangle plugin framework's Zeus (not available): no plugin is installed.
package com.bytedance.pangle;

public final class Zeus {
    private Zeus() {
    }

    /** An installed plugin's record. */
    public static final class Plugin {
        private final int version;

        Plugin(int version) {
            this.version = version;
        }

        public int getVersion() {
            return version;
        }
    }

    public static boolean isPluginInstalled(String packageName) {
        return false;
    }

    /** The plugin's record; with none installed, version 0. */
    public static Plugin getPlugin(String packageName) {
        return new Plugin(0);
    }
}
