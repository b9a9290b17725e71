/*
 * Reports live SDK initialization and plugin-loading events through SDKMonitorUtils under a fixed
 * monitor id. Each method builds an ordered string category map and a numeric metric map, then
 * sends one event. The events are live_init, live_cannot_init, live_plugin_availability_init and
 * live_plugin_load.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bytedance.framwork.core.apm.SDKMonitorUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LiveSdkMonitor {

    @NonNull
    public static final LiveSdkMonitor INSTANCE = new LiveSdkMonitor();

    private LiveSdkMonitor() {
    }

    /**
     * 初始化成功
     *
     * @param version 直播SDK版本号
     */
    public final void reportInitSuccess(@NonNull String version) {
        // LinkedHashMap keeps keys in insertion order, here status then version.
        Map<String, String> categoryMap = new LinkedHashMap<>();
        categoryMap.put("status", "0");
        // A null version is left out rather than stored, despite the @NonNull annotation.
        if (version != null)
            categoryMap.put("version", version);

        // This event carries no numeric metrics, so an empty map is sent.
        Map<String, Double> metricMap = new HashMap<>();

        SDKMonitorUtils
                .getInstance("YOUR_MONITOR_AID")
                .monitorEvent("live_init", categoryMap, metricMap);
    }

    /**
     * 初始化失败
     *
     * @param version 直播SDK版本号
     */
    public final void reportInitFailure(@NonNull String version) {
        Map<String, String> categoryMap = new LinkedHashMap<>();
        // Shares the live_init event with reportInitSuccess; only status "1" versus "0" separates
        // failure from success.
        categoryMap.put("status", "1");
        if (version != null)
            categoryMap.put("version", version);

        Map<String, Double> metricMap = new HashMap<>();

        SDKMonitorUtils
                .getInstance("YOUR_MONITOR_AID")
                .monitorEvent("live_init", categoryMap, metricMap);
    }

    /**
     * 无法初始化
     *
     * @param reason 原因
     */
    public final void reportCannotInit(@NonNull String version, @NonNull String reason) {

        Map<String, String> categoryMap = new LinkedHashMap<>();
        // No status key and no null check here; the version and reason go in as given.
        categoryMap.put("version", version);
        categoryMap.put("reason", reason);

        Map<String, Double> metricMap = new HashMap<>();

        SDKMonitorUtils
                .getInstance("YOUR_MONITOR_AID")
                .monitorEvent("live_cannot_init", categoryMap, metricMap);
    }

    /**
     * 汇报可用性初始化状态
     *
     * @param availability 为 true 时 status 为 "0"，否则为 "1"
     */
    public final void reportPluginAvailability(boolean availability) {
        Map<String, String> categoryMap = new LinkedHashMap<>();
        // true maps to "0" and false to "1", the same convention as live_init.
        categoryMap.put("status", availability ? "0" : "1");

        Map<String, Double> metricMap = new HashMap<>();

        SDKMonitorUtils
                .getInstance("YOUR_MONITOR_AID")
                .monitorEvent("live_plugin_availability_init", categoryMap, metricMap);
    }

    /**
     * 汇报插件加载成功
     *
     * @param scene    相关插件
     * @param tryCount 尝试加载次数
     * @param duration 加载总耗时
     * @param version  相关插件版本号
     */
    public final void reportPluginLoadSuccess(@NonNull String scene, int tryCount, long duration, @NonNull String version) {
        Map<String, String> categoryMap = new LinkedHashMap<>();
        // For live_plugin_load, status "1" marks success and "0" marks failure, the reverse of the
        // live_init convention.
        categoryMap.put("status", "1");
        categoryMap.put("scene", scene);
        categoryMap.put("version", version);

        Map<String, Double> metricMap = new LinkedHashMap<>();
        // Both values are widened to double, e.g. a duration of 1500 becomes 1500.0.
        metricMap.put("duration", (double) duration);
        metricMap.put("try_count", (double) tryCount);

        SDKMonitorUtils
                .getInstance("YOUR_MONITOR_AID")
                .monitorEvent("live_plugin_load", categoryMap, metricMap);
    }

    /**
     * 汇报插件加载失败
     *
     * @param scene     相关插件
     * @param errorCode 错误码
     * @param duration  加载总耗时
     */
    public final void reportPluginLoadFailure(@NonNull String scene, int errorCode, long duration) {
        Map<String, String> categoryMap = new LinkedHashMap<>();
        categoryMap.put("status", "0");
        categoryMap.put("scene", scene);
        // The numeric error code is sent as a category string, e.g. -3 becomes "-3", not as a
        // metric.
        categoryMap.put("error_code", String.valueOf(errorCode));

        Map<String, Double> metricMap = new LinkedHashMap<>();
        metricMap.put("duration", (double) duration);

        SDKMonitorUtils
                .getInstance("YOUR_MONITOR_AID")
                .monitorEvent("live_plugin_load", categoryMap, metricMap);
    }
}
