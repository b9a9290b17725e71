package unnamed;

import android.content.Context;

public class OuidSdk {

    /**
     * 初始化并加载OUID状态
     *
     * @param context 应用上下文
     */
    public static void init(Context context) {
        // The load result is stored before initialized is set, so isLoaded never sees the flag
        // without a result.
        OuidState.loaded = OuidCore.Holder.INSTANCE.load(context.getApplicationContext());
        // If load throws, this line is never reached and both getters keep throwing.
        OuidState.initialized = true;
    }

    /**
     * 获取缓存的ouid
     *
     * @param context 应用上下文
     * @return 缓存的ouid
     * @throws RuntimeException 没有调用{@link #init(Context)}方法
     */
    public static String getOuid(Context context) {
        if (!OuidState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return OuidCore.Holder.INSTANCE.read(context.getApplicationContext(), "OUID");
    }

    /**
     * 应用可以通过该方法判断OUID加载是否成功
     *
     * @return OUID加载是否成功
     * @throws RuntimeException 没有调用{@link #init(Context)}方法
     */
    public static boolean isLoaded() {
        if (!OuidState.initialized) {
            throw new RuntimeException("SDK Need Init First!");
        }
        return OuidState.loaded;
    }

}
