package cn.iwgang.countdownview;

import android.content.Context;

/**
 * 显示工具类
 * 提供DP/PX转换、文本格式化等显示相关工具方法
 */
final class DisplayUtils {
    
    /**
     * 将dp转换为px
     * @param context 上下文
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(Context context, float dpValue) {
        // Non-positive input gives 0. Adding 0.5 rounds to the nearest pixel: 10dp at density
        // 2.625 gives 26.75, so 26.
        if (dpValue <= 0.0f) return 0;
        final float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
    
    /**
     * 将sp转换为px
     * @param context 上下文
     * @param spValue sp值
     * @return px值
     */
    public static float spToPx(Context context, float spValue) {
        // Non-positive input gives 0. No rounding is done, so the result may be fractional.
        if (spValue <= 0.0f) return 0.0f;
        final float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return spValue * scaledDensity;
    }
    
    /**
     * 数字补零处理
     * 小于10的数字补零，大于等于10的数字直接转字符串
     * @param digit 数字
     * @return 处理后的字符串
     */
    public static String padZero(int digit) {
        // For example, 7 gives "07" and 12 gives "12".
        return digit < 10 ? "0" + digit : String.valueOf(digit);
    }
    
    /**
     * 两位数格式化处理
     * 大于99时除以10，小于10时补零，否则直接转字符串
     * @param digit 数字
     * @return 处理后的字符串
     */
    public static String formatTwoDigits(int digit) {
        // For example, 123 gives "12", 5 gives "05" and 42 gives "42". Values of 1000 or more
        // still give three or more digits.
        return digit > 99 ? String.valueOf(digit / 10) : digit <= 9 ? "0" + digit : String.valueOf(digit);
    }
}
