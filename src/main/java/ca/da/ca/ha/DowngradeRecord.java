/*
 * Restores a per-key downgrade level from shared preferences when the last stored downgrade time
 * is under three hours old; otherwise it erases the stored time and index. It also exposes the
 * congestion-control switch from the held config's settings.
 */
package ca.da.ca.ha;

import unnamed.CachedDataStore;
import unnamed.ConfigHolder;

/**
 * 降级记录类
 * 用于记录和管理应用的降级策略
 */
public class DowngradeRecord {
    
    // 降级规则配置表
    public static final long[][] DOWNGRADE_RULES = new long[][] {
            {120000L, 0L, 12L},
            {120000L, 5L, 1L},
            {240000L, 5L, 1L},
            {480000L, 4L, 1L},
            {960000L, 2L, 1L}
    };
    
    public String key;
    public int downgradeIndex;
    public long startTime;
    public long timestamp;
    public int count;
    public ConfigHolder config;
    public int retryCount;
    
    /**
     * 构造函数
     * @param key 降级记录标识
     * @param config 配置管理对象
     */
    public DowngradeRecord(String key, ConfigHolder config) {
        this.config = config;
        this.key = key;
        this.downgradeIndex = 0;
        
        // 降级记录在3小时内则恢复降级索引，否则清除记录
        long congestionTime = config.prefs.getLong(CachedDataStore.buildKey(new StringBuilder(), this.key, "downgrade_time"), 0L);
        // Three hours is 10,800,000 ms. A time stored two hours ago gives 7,200,000, so the saved
        // index is reused. A missing time reads as 0, which gives a huge difference and takes the
        // clearing branch, leaving the index at 0.
        if (System.currentTimeMillis() - congestionTime < 60 * 60 * 3 * 1000) {
            this.downgradeIndex = config.prefs.getInt(this.key + "downgrade_index", 0);
        } else {
            config.prefs.edit().remove(this.key + "downgrade_time").remove(this.key + "downgrade_index").apply();
        }
    }
    
    /**
     * 检查拥塞控制是否启用
     * @return 是否启用拥塞控制
     */
    public final boolean isCongestionControlEnabled() {
        return config.settings.isCongestionControlEnable();
    }
}
