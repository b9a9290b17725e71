package unnamed;

import com.bytedance.lynx.webview.glue.TTWebViewSettings;
import com.bytedance.lynx.webview.glue.TextSelectedEventListener;

import java.lang.reflect.Method;
import java.util.Map;

public class ReflectiveWebViewSettings extends TTWebViewSettings {
    /**
     * The methods are looked up once when the class loads. A name that is not found gives null,
     * and that call then does nothing.
     */
    private static Map<String, Method> methods = ReflectionUtil.getMethods(TTWebViewSettings.class, "com.bytedance.webview.chromium.glue.TTWebViewSettings");
    private Object target = null;

    public ReflectiveWebViewSettings(Object target) {
        this.target = target;
    }

    @Override
    public void addActionModeMenuItem(String title, TextSelectedEventListener textSelectedEventListener) {
        // -1 is passed as the third argument when the caller gives none.
        addActionModeMenuItem(title, textSelectedEventListener, -1);
    }

    @Override
    public void addActionModeMenuItem(String title, TextSelectedEventListener textSelectedEventListener, int order) {
        // The cast to Object selects the overload that takes Object, so this method does not call
        // itself.
        addActionModeMenuItem(title, (Object) textSelectedEventListener, order);
    }

    /**
     * Each forwarding method here does nothing when target or the looked-up method is null, and it
     * drops any exception thrown by the reflected call.
     */
    @Override
    public void clearAllActionModeMenuItems() {
        Method method = methods.get("clearAllActionModeMenuItems");
        if (this.target != null && method != null) {
            try {
                method.invoke(this.target, new Object[0]);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void setDisabledActionModeMenuItems(int menuItems) {
        Method method = methods.get("setDisabledActionModeMenuItems");
        if (this.target != null && method != null) {
            try {
                method.invoke(this.target, Integer.valueOf(menuItems));
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void setIsNeedShowActionMode(boolean show) {
        Method method = methods.get("setIsNeedShowActionMode");
        if (this.target != null && method != null) {
            try {
                method.invoke(this.target, Boolean.valueOf(show));
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void addActionModeMenuItem(String title, Object listener, int order) {
        Method method = methods.get("addActionModeMenuItem");
        if (this.target != null && method != null) {
            try {
                method.invoke(this.target, title, listener, Integer.valueOf(order));
            } catch (Exception unused) {
            }
        }
    }
}
