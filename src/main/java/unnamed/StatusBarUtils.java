/*
 * Controls an Android window's status bar: translucent or edge-to-edge coloring, dark icon modes,
 * and status and navigation bar heights. setStatusBarDarkMode tries the setMiuiStatusBarDarkMode
 * path, then the setFlymeStatusBarDarkMode path, then the platform light-status-bar flag. It
 * caches the first that worked in the static statusBarMode, which later calls and
 * clearStatusBarDarkMode reuse without probing again. The status bar height is computed once and
 * cached, with a 25dp fallback. All cached state is static and shared by every caller.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    /**
     * Mode codes stored in statusBarMode; 0 means no mode has been detected yet.
     */
    private static final int TYPE_MIUI = 1;
    private static final int TYPE_FLYME= 2;
    private static final int TYPE_MARSHMALLOW = 3;
    /**
     * -1 means not yet loaded; getStatusBarHeight fills it on first use.
     */
    private static int statusBarHeight = -1;
    /**
     * Set only by a successful probe in setStatusBarDarkMode and never reset back to 0.
     */
    private static int statusBarMode = 0;
    /**
     * Left at -1, the 25dp fallback goes through DisplayUtils. Any other value is used directly as
     * the pixels-per-dp factor.
     */
    public static float density = -1.0F;

    /**
     * 设置半透明状态栏
     */
    public static void setStatusBarTranslucent(Window window) {
        // ARGB color with alpha 0x40 (64 of 255, about 25%) over black. setStatusBarColor may
        // still use transparent instead on devices where canUseLightStatusBar holds.
        setStatusBarColor(window, 0x40000000);
    }

    public static void setActivityStatusBarTranslucent(Activity activity) {
        setStatusBarTranslucent(activity.getWindow());
    }

    /**
     * 清除状态栏深色模式，设回到默认值
     */
    public static boolean clearStatusBarDarkMode(Activity activity) {
        if (activity == null) {
            return false;
        }

        // Nothing has been applied through a detected mode, so there is nothing to undo, and this
        // counts as success.
        if (statusBarMode == 0) {
            return true;
        }

        if (statusBarMode == TYPE_MIUI) {
            return setMiuiStatusBarDarkMode(activity.getWindow(), false);
        } else if (statusBarMode == TYPE_FLYME) {
            return setFlymeStatusBarDarkMode(activity.getWindow(), false);
        } else if (statusBarMode == TYPE_MARSHMALLOW) {
            return setDarkStatusBarIcons(activity.getWindow(), false);
        }

        return true;
    }

    /**
     * 设置为深色模式，可根据该方法的返回值判断是否成功,返回true说明当前版本有相应方法可以设置
     */
    public static boolean setStatusBarDarkMode(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (DeviceChecker.isUnsupportedDevice()) {
            return false;
        }
        // Reuses the cached mode and returns that path's own result.
        if (statusBarMode != 0) {
            return applyStatusBarMode(activity, statusBarMode);
        }

        // On the second branch, setFlymeStatusBarDarkMode has already set the platform light flag
        // even when it returns false. The third branch reports true because setDarkStatusBarIcons
        // always returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (supportsStatusBarDarkMode() && setMiuiStatusBarDarkMode(activity.getWindow(), true)) {
                statusBarMode = TYPE_MIUI;
                return true;
            } else if (setFlymeStatusBarDarkMode(activity.getWindow(), true)) {
                statusBarMode = TYPE_FLYME;
                return true;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setDarkStatusBarIcons(activity.getWindow(), true);
                statusBarMode = TYPE_MARSHMALLOW;
                return true;
            }
        }
        return false;
    }

    /**
     * Gates the setMiuiStatusBarDarkMode probe. It passes for MIUI only below Android M, and for
     * each of the other device kinds checked here at any version.
     */
    private static boolean supportsStatusBarDarkMode() {
        return (DeviceChecker.isMiui() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                || DeviceChecker.isVivo()
                || DeviceChecker.isOppo()
                || DeviceChecker.isSmartisan()
                || DeviceChecker.isHuawei();
    }

    /**
     * Replays a cached mode; an unknown code returns false.
     */
    private static boolean applyStatusBarMode(Activity activity, int mode) {
        if (mode == TYPE_MIUI) {
            return setMiuiStatusBarDarkMode(activity.getWindow(), true);
        } else if (mode == TYPE_FLYME) {
            return setFlymeStatusBarDarkMode(activity.getWindow(), true);
        } else if (mode == TYPE_MARSHMALLOW) {
            return setDarkStatusBarIcons(activity.getWindow(), true);
        }

        return false;
    }

    /**
     * 设置MIUI深色模式
     *
     * @return 是否成功
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean dark) {
        // The flag value is read by reflection from a ROM-specific class. setExtraFlags(value,
        // mask) sets the bits when dark and writes 0 under the same mask to clear them. Any
        // reflection failure, such as the class missing on other ROMs, returns false.
        if (window != null) {
            Class<? extends Window> clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed here is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    //黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                return true;
            } catch (Exception ignored) {

            }
        }
        return false;
    }

    /**
     * 设置Flyme深色模式
     *
     * @return 是否成功
     */
    public static boolean setFlymeStatusBarDarkMode(Window window, boolean dark) {
        // Always sets the platform flag first. When DeviceChecker.romTypeIs(7) holds, it also
        // toggles the bit in the hidden meizuFlags field. Otherwise it reports success only on
        // isNewFlyme, relying on the platform flag alone.
        if (window != null) {
            setDarkStatusBarIcons(window, dark);
            if (DeviceChecker.romTypeIs(7)) {
                try {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    Field darkFlag = WindowManager.LayoutParams.class
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                    Field meizuFlags = WindowManager.LayoutParams.class
                            .getDeclaredField("meizuFlags");
                    darkFlag.setAccessible(true);
                    meizuFlags.setAccessible(true);
                    // Static field, so null serves as the receiver.
                    int bit = darkFlag.getInt(null);
                    int value = meizuFlags.getInt(lp);
                    if (dark) {
                        value |= bit;
                    } else {
                        value &= ~bit;
                    }
                    meizuFlags.setInt(lp, value);
                    // The changed flags take effect only once the attributes are written back to
                    // the window.
                    window.setAttributes(lp);
                    return true;
                } catch (Exception ignored) {
                }
            } else {
                if (DeviceChecker.isNewFlyme()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 设置浅色模式状态栏
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean setDarkStatusBarIcons(Window window, boolean dark) {
        View decorView = window.getDecorView();
        int systemUiVisibility = decorView.getSystemUiVisibility();
        if (dark) {
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(systemUiVisibility);
        if (DeviceChecker.isMiui()) {
            setMiuiStatusBarDarkMode(window, dark);
        }
        return true;
    }

    /**
     * 计算状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // The -1 sentinel makes the load run until a value is stored. After that the cached height
        // is returned.
        if (statusBarHeight == -1) {
            loadStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    /**
     * Reflection yields the integer id of an internal dimen resource, which is then resolved to
     * pixels. Any failure leaves the height at -1 or 0, and the final step replaces it with 25dp.
     * For example, density 3.0 gives (int)(75 + 0.5) = 75.
     */
    private static void loadStatusBarHeight(Context context) {
        Object dimenObj = null;
        Field heightField = null;
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            dimenObj = dimenClass.newInstance();
            if (DeviceChecker.hasLargeStatusBarHeight()) {
                try {
                    heightField = dimenClass.getField("status_bar_height_large");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The large variant may be absent, so the standard field is tried instead.
                if (heightField == null) {
                    heightField = dimenClass.getField("status_bar_height");
                }
            } else {
                heightField = dimenClass.getField("status_bar_height");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (heightField != null && dimenObj != null) {
            try {
                // The field holds a resource id; it is turned into a string and parsed back into
                // the int that getDimensionPixelSize needs.
                statusBarHeight = context.getResources().getDimensionPixelSize(Integer.parseInt(heightField.get(dimenObj).toString()));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Covers both a failed lookup and a resource that resolved to 0.
        if (statusBarHeight <= 0) {
            if (density == -1f) {
                statusBarHeight = DisplayUtils.dp2px(context, 25);
            } else {
                statusBarHeight = (int) (25 * density + 0.5f);
            }
        }
    }

    /**
     * 设置状态栏颜色，只适用于4.4以上版本，5.0以上版本才正式支持
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarColor(Window window, @ColorInt int color) {
        // On unsupported versions or devices the window is left unchanged.
        if (!isStatusBarApiSupported()) {
            return;
        }
        if (VersionUtils.isAndroidPOrLater()) {
            applyDisplayCutoutMode(window);
        }
        // DeviceChecker.romTypeIs(8), or a legacy ROM below M, gets only the translucent flag, and
        // the color argument is ignored there.
        boolean statusBarTranslucentNotCompat = DeviceChecker.romTypeIs(8)
                || (DeviceChecker.isLegacyRom() && Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
        if (statusBarTranslucentNotCompat) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The flags are ORed in so that earlier visibility flags survive and content lays out
            // under the bar.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.getDecorView().setSystemUiVisibility(option | window.getDecorView().getSystemUiVisibility());
            // Both branches clear the translucent flag and add the draw-backgrounds flag, because
            // setStatusBarColor has no effect without them. Where light status bars are usable,
            // the bar becomes transparent and color is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && canUseLightStatusBar()) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }

    /**
     * 是否可以使用白色状态栏
     */
    public static boolean canUseLightStatusBar() {
        return !DeviceChecker.isMeizuUnsupported() && !DeviceChecker.isUnsupportedDevice();
    }

    /**
     * Requires KitKat or later. Devices flagged as old also need Android O or later.
     */
    private static boolean isStatusBarApiSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (!DeviceChecker.isOldDevice() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.O);
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void applyDisplayCutoutMode(final Window window) {
        final View decorView = window.getDecorView();
        if (decorView == null) return;
        if (ViewCompat.isAttachedToWindow(decorView)) {
            extendIntoDisplayCutout(window, decorView);
        } else {
            decorView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    extendIntoDisplayCutout(window, v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private static void extendIntoDisplayCutout(Window window, View decorView) {
        // Short-edges mode is applied only when a cutout is actually reported, letting the window
        // draw into that area.
        if (decorView.getRootWindowInsets() != null
                && decorView.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }
    }

    /**
     * Reads the platform default dimen from system resources, whether or not a navigation bar is
     * shown. Returns 0 when the resource is not defined.
     */
    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId != 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }
}
