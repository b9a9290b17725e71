package com.garrilix.walk.home.activity;

import com.zzxy.httplibrary.RetrofitClient;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import standin.server.WalkServer;

/**
 * Starts the stand-in servers of stubs/ before Robolectric creates the Application of a test, and
 * points the client settings at them: the client reads {@code walk.api.base} once, when the
 * Application's config request makes it. One server per Robolectric sandbox, kept for its tests.
 * Found by Robolectric through META-INF/services.
 */
public class StandInServers implements TestEnvironmentLifecyclePlugin {

    private static WalkServer walk;

    @Override
    public void onSetupApplicationState() {
        walk();
    }

    /** The app's server of this sandbox, started on a free port at the first call. */
    public static synchronized WalkServer walk() {
        if (walk == null) {
            walk = WalkServer.start(0);
            if ("1".equals(System.getProperty("start.tool"))) {
                walk.state().switches.put("toolSwitch", 1);
            }
        }
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, walk.baseUrl());
        return walk;
    }
}
