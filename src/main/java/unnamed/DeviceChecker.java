package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The phone makers and ROMs whose status bars need special handling (StatusBarUtils), told from
 * Build and the ROM's system properties.
 */
public class DeviceChecker {
    private static final Pattern VERSION = Pattern.compile("(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?");

    private static String prop(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object v = get.invoke(null, key);
            return v == null ? "" : v.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    private static boolean brandIs(String... names) {
        String brand = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase(Locale.ROOT);
        for (String name : names) {
            if (brand.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMiui() {
        return !TextUtils.isEmpty(prop("ro.miui.ui.version.name"));
    }

    public static boolean isVivo() {
        return brandIs("vivo");
    }

    public static boolean isOppo() {
        return brandIs("oppo");
    }

    public static boolean isSmartisan() {
        return brandIs("smartisan");
    }

    public static boolean isHuawei() {
        return brandIs("huawei", "honor");
    }

    private static boolean isFlyme() {
        return brandIs("meizu") || flymeDisplay().contains("flyme");
    }

    private static String flymeDisplay() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        return display.toLowerCase(Locale.ROOT);
    }

    /** Flyme version as {major, minor, patch}; zeros when it cannot be read. */
    private static int[] flymeVersion() {
        int[] v = new int[3];
        Matcher m = VERSION.matcher(flymeDisplay());
        if (isFlyme() && m.find()) {
            for (int i = 0; i < 3; i++) {
                String g = m.group(i + 1);
                v[i] = g == null ? 0 : Integer.parseInt(g);
            }
        }
        return v;
    }

    /** A Flyme ROM older than major version [version] (it needs Meizu's own status-bar flags). */
    public static boolean romTypeIs(int version) {
        return isFlyme() && flymeVersion()[0] < version;
    }

    /** A Flyme ROM newer than 5.2.4, which follows the system's light status bar. */
    public static boolean isNewFlyme() {
        if (!isFlyme()) {
            return false;
        }
        int[] v = flymeVersion();
        return v[0] > 5 || (v[0] == 5 && (v[1] > 2 || (v[1] == 2 && v[2] > 4)));
    }

    /** A ROM with its own status-bar API before Android M (MIUI). */
    public static boolean isLegacyRom() {
        return isMiui();
    }

    /** Meizu tablets use the larger status bar height. */
    public static boolean hasLargeStatusBarHeight() {
        int size = Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return brandIs("meizu") && size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Essential phones, whose translucent status bar works only from Android O. */
    public static boolean isOldDevice() {
        return brandIs("essential");
    }

    /** ZUK Z1, which cannot draw dark status-bar icons. */
    public static boolean isMeizuUnsupported() {
        return Build.MODEL != null && Build.MODEL.toLowerCase(Locale.ROOT).contains("zuk z1");
    }

    /** ZTE C2016, which cannot change its status bar. */
    public static boolean isUnsupportedDevice() {
        return Build.MODEL != null && Build.MODEL.toLowerCase(Locale.ROOT).contains("zte c2016");
    }
}
