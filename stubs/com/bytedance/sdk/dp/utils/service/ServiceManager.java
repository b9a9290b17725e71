// Stand-in for the content SDK's utils.service.ServiceManager: a registry of service implementations by interface.
package com.bytedance.sdk.dp.utils.service;

import java.util.HashMap;
import java.util.Map;

/**
 * A service not registered is made from its default implementation when it has one (found by name, so this class
 * does not depend on it): the luckycat bridge defaults to the tree's no-op {@code unnamed.NoOpDpService}, the live
 * room service to the live stand-in's {@code TTLiveRoomService}.
 */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private static final Map<String, String> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("unnamed.LuckycatBridge", "unnamed.NoOpDpService");
        DEFAULTS.put("unnamed.LiveRoomService", "com.bytedance.sdk.dp.live.vod.TTLiveRoomService");
    }

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ServiceManager getInstance() { return INSTANCE; }

    public synchronized <T> void register(Class<T> type, T impl) { services.put(type, impl); }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> type) {
        Object impl = services.get(type);
        if (impl == null && DEFAULTS.containsKey(type.getName())) {
            try {
                impl = Class.forName(DEFAULTS.get(type.getName())).getDeclaredConstructor().newInstance();
                services.put(type, impl);
            } catch (Exception ignored) {
            }
        }
        return (T) impl;
    }
}
