// Stand-in for the content SDK's utils.service.ServiceManager: a registry of service implementations by interface.
package com.bytedance.sdk.dp.utils.service;

import java.util.HashMap;
import java.util.Map;

public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ServiceManager getInstance() { return INSTANCE; }

    public synchronized <T> void register(Class<T> type, T impl) { services.put(type, impl); }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> type) { return (T) services.get(type); }
}
