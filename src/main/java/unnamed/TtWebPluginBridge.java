/*
 * Forwards inform and query to a target object by reflection, using the method map
 * ReflectionUtil.getMethods builds once when the class loads. A missing target or method, or any
 * exception during the call, gives false or null instead of an error.
 */
package unnamed;

import com.bytedance.lynx.webview.glue.ITTWebViewPluginInvoker;

import java.lang.reflect.Method;
import java.util.Map;

public class TtWebPluginBridge implements ITTWebViewPluginInvoker {

    private static Map<String, Method> methods = ReflectionUtil.getMethods(TtWebPluginBridge.class, "com.bytedance.webview.chromium.plugin.TTWebPluginInvoker");
    private Object target;

    public TtWebPluginBridge(Object target) {
        this.target = target;
    }

    @Override
    public boolean inform(String key, Object value) {
        Method method = methods.get("inform");
        if (target == null || method == null) {
            return false;
        }

        try {
            // The result is unboxed to boolean; a null or non-Boolean return throws inside the try
            // and so yields false.
            return (boolean)method.invoke(target, key, value);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public Object query(String key) {
        Method method = methods.get("query");
        if (target == null || method == null) {
            return null;
        }

        try {
            return method.invoke(target, key);
        } catch (Exception e) {
            return null;
        }
    }
}
