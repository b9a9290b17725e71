/*
 * Returns a notch height chosen by device maker. Huawei asks the system's HwNotchSizeUtil through
 * reflection, Oppo uses the fixed pair 324 by 80, and Vivo passes 100 and 27 through u915.ದ. Any
 * other device falls back to u1765.₰. Each size method returns a {width, height} array, and
 * getNotchHeight reads index 1.
 */
package unnamed;

import com.garrilix.common.utils.RomUtils;
import android.content.Context;

import java.lang.reflect.Method;

public class NotchUtils {


    /**
     * 需要区分度的刘海屏手机处理(eg位置挪动/适配)
     */
    public static int getNotchHeight(Context context) {
        if (context == null) {
            return 0;
        }
        if (RomUtils.isHuawei()) {
            int[] hw = getHuaweiNotchSize(context);
            return hw[1];
        } else if (RomUtils.isOppo()) {
            int[] oppo = getDefaultNotchSize(context);
            return oppo[1];
        } else if (RomUtils.isVivo()) {
            int[] vivo = getDpNotchSize(context);
            return vivo[1];
        }
        return com.bytedance.sdk.dp.utils.u1765.₰(context);
    }

    public static int[] getDefaultNotchSize(Context context) {
        int[] notchSize = new int[]{0, 0};
        notchSize[0] = 324;
        notchSize[1] = 80;
        return notchSize;
    }

    public static int[] getDpNotchSize(Context context) {
        int[] notchSize = new int[]{0, 0};
        notchSize[0] = com.bytedance.sdk.dp.utils.u915.ದ(100.0F);
        notchSize[1] = com.bytedance.sdk.dp.utils.u915.ದ(27.0F);
        return notchSize;
    }

    /**
     * 华为
     */
    public static int[] getHuaweiNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            // If the class or method is missing or the call throws, the catch leaves ret at {0,
            // 0}, so a Huawei height of 0 results.
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Throwable ignore) { // 与ClassNotFoundException, NoSuchMethodException, NoSuchFieldException兼容
        }

        return ret;
    }
}
