/*
 * Reads debug switches from static fields of com.bytedance.sdk.dp.DPDebugTools by reflection. The
 * draw flag decides whether a debug TextView is overlaid, and encode wraps encrypted text. Each
 * flag call repeats the lookup, so a change to those fields applies on the next call, and a failed
 * lookup falls back to a fixed default.
 */
package unnamed;

import android.graphics.Color;
import android.util.Base64;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;

import com.bytedance.sdk.dp.utils.Reflector;
import com.bytedance.sdk.dp.utils.u1c10;
import com.bytedance.sdk.dp.utils.u915;

public class DebugViewHelper {

    /**
     * Returns null and adds nothing when parent is null or the draw flag is off; otherwise the
     * caller gets the attached view so it can set its text.
     */
    public static TextView addDebugTextView(ViewGroup parent) {
        if (parent == null) {
            return null;
        }
        if (!DebugFlags.isDrawDebugInfo()) {
            return null;
        }

        TextView tvDebugInfo = new TextView(parent.getContext());
        tvDebugInfo.setTextSize(20f);
        tvDebugInfo.setGravity(Gravity.CENTER);
        tvDebugInfo.setTextColor(Color.YELLOW);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.topMargin = u915.ದ(50f);
        parent.addView(tvDebugInfo, layoutParams);
        return tvDebugInfo;
    }

    public static boolean isDebugViewEnabled(ViewGroup parent) {
        return parent != null && DebugFlags.isDrawDebugInfo();
    }

    /**
     * The output is the key text directly followed by the Base64 of the encrypted bytes, with no
     * separator, so splitting it back relies on the key's length. Base64.DEFAULT also inserts line
     * breaks and a trailing newline.
     */
    public static String encode(String data) {
        String key = u1c10.Ặ(u1c10.ದ());
        byte[] encryptData = com.bytedance.sdk.dp.utils.uca6.ದ(data, key);
        String encryptDataStr = Base64.encodeToString(encryptData, Base64.DEFAULT);
        return key + encryptDataStr;
    }

    /**
     * 通过反射读取 DPDebugTools 类中的调试开关
     */
    public static class DebugFlags {

        /**
         * 是否启用请求数据加密，默认开启
         */
        public static boolean isApiEncryptEnabled() {
            try {
                Object value = Reflector.on("com.bytedance.sdk.dp.DPDebugTools")
                        .field("sApiEncrypt")
                        .get();
                // An unset value counts as enabled, and so does any failure, such as an absent
                // class or field or a non-boolean value.
                return value == null || (boolean) value;
            } catch (Throwable throwable) {
                return true;
            }
        }

        /**
         * 是否启用日志打印，默认不开启
         */
        public static boolean isApplogPrintEnabled() {
            try {
                Object value = Reflector.on("com.bytedance.sdk.dp.DPDebugTools")
                        .field("sApplogPrint")
                        .get();
                // Unlike the encryption flag, null or any failure here means disabled.
                return value != null && (boolean) value;
            } catch (Throwable throwable) {
                return false;
            }
        }

        /**
         * 是否绘制 DebugView
         */
        public static boolean isDrawDebugInfo() {
            try {
                Object value = Reflector.on("com.bytedance.sdk.dp.DPDebugTools")
                        .field("sDrawDebugInfo")
                        .get();
                return value != null && (boolean) value;
            } catch (Throwable throwable) {
                return false;
            }
        }

        /**
         * 获取自定义 Host
         */
        public static String getHost() {
            try {
                Object value = Reflector.on("com.bytedance.sdk.dp.DPDebugTools")
                        .field("sHost")
                        .get();
                // A value that is not a String throws ClassCastException, which is caught and
                // becomes null, the same result as an unset host.
                return (String) value;
            } catch (Throwable throwable) {
                return null;
            }
        }
    }
}
