// Stand-in for the content SDK's utils.Reflector: reads static or instance fields by name.
package com.bytedance.sdk.dp.utils;

import java.lang.reflect.Field;

public class Reflector {
    public static class DPReflectedException extends Exception {
        public DPReflectedException(Throwable cause) {
            super(cause);
        }
    }

    private final Class<?> type;
    private Field field;

    private Reflector(Class<?> type) {
        this.type = type;
    }

    public static Reflector on(String className) throws DPReflectedException {
        return on(className, true, Reflector.class.getClassLoader());
    }

    public static Reflector on(String className, boolean initialize, ClassLoader loader) throws DPReflectedException {
        try {
            return new Reflector(Class.forName(className, initialize, loader));
        } catch (Throwable e) {
            throw new DPReflectedException(e);
        }
    }

    public Reflector field(String name) throws DPReflectedException {
        try {
            Class<?> c = type;
            while (c != null) {
                try {
                    field = c.getDeclaredField(name);
                    field.setAccessible(true);
                    return this;
                } catch (NoSuchFieldException e) {
                    c = c.getSuperclass();
                }
            }
            throw new NoSuchFieldException(name);
        } catch (Throwable e) {
            throw new DPReflectedException(e);
        }
    }

    /** The value of the static field. */
    @SuppressWarnings("unchecked")
    public <T> T get() throws DPReflectedException {
        return get(null);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Object target) throws DPReflectedException {
        try {
            return (T) field.get(target);
        } catch (Throwable e) {
            throw new DPReflectedException(e);
        }
    }
}
