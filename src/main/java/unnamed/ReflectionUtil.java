package unnamed;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/** Finds the methods of a class loaded by name that match the methods an interface declares. */
public final class ReflectionUtil {
    /** Name to method; empty when the class is not there. */
    public static Map<String, Method> getMethods(Class<?> type, String className) {
        Map<String, Method> methods = new HashMap<>();
        try {
            Class<?> target = Class.forName(className);
            for (Method declared : type.getDeclaredMethods()) {
                for (Method m : target.getMethods()) {
                    if (m.getName().equals(declared.getName())
                            && m.getParameterTypes().length == declared.getParameterTypes().length) {
                        methods.put(m.getName(), m);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return methods;
    }
}
