/*
 * Static lookups of the channel name and the debug flag, both read from the AppInfoProvider
 * instance obtained for the given context on every call.
 */
package unnamed;

import android.content.Context;

/**
 * App基础数据
 */

public class AppInfo {

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        return AppInfoProvider.getInstance(context).getChannelName();
    }

    /**
     * 获取是否Debug模式
     *
     * @param context 上下文
     * @return 是否debug模式
     */
    public static boolean isDebugMode(Context context) {
        return AppInfoProvider.getInstance(context).isDebugMode();
    }
}
