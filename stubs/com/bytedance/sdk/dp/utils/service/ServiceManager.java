// Stand-in for the content SDK's utils.service.ServiceManager: a registry of service implementations by interface.
package com.bytedance.sdk.dp.utils.service;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.bytedance.sdk.dp.live.vod.TTLiveRoomService;

import unnamed.LiveRoomService;
import unnamed.LuckycatBridge;
import unnamed.NoOpDpService;

/**
 * A service not registered is made from its default implementation when it has one: the luckycat bridge defaults to
 * the tree's no-op {@link NoOpDpService}, the live room service to the live stand-in's {@link TTLiveRoomService}.
 */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private static final Map<Class<?>, Supplier<?>> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put(LuckycatBridge.class, NoOpDpService::new);
        DEFAULTS.put(LiveRoomService.class, TTLiveRoomService::new);
    }

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ServiceManager getInstance() { return INSTANCE; }

    public synchronized <T> void register(Class<T> type, T impl) { services.put(type, impl); }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> type) {
        Object impl = services.get(type);
        if (impl == null && DEFAULTS.containsKey(type)) {
            impl = DEFAULTS.get(type).get();
            services.put(type, impl);
        }
        return (T) impl;
    }
}
