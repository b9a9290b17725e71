/*
 * Mutable holder of plugin settings, made of plain getter and setter pairs over int, long, boolean
 * and list fields, with no validation or derived values. Two methods differ: saveBlocklist and
 * savePluginMode skip the fields and write straight through the object returned by u100f.ᯁ().
 * Nothing here synchronizes, so sharing one instance across threads needs outside coordination.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.utils.u100f;

import java.util.Collections;
import java.util.List;

public class PluginConfig {
    /**
     * Numeric fields without an initializer start at 0; those given 1 below keep that value until
     * a setter changes it.
     */
    private int cacheLimit = 0;
    private int lastRate = 0;
    /**
     * Null until setBlacklist runs. The setter keeps the caller's list itself, so the caller's
     * later edits show through getBlacklist.
     */
    private List<String> blacklist;
    /**
     * Also null until set and kept by reference, as is tags.
     */
    private List<String> whitelist;
    private List<String> tags;
    /**
     * No setter exists, so getExcludedKeys always returns this immutable empty list, and adding to
     * it throws UnsupportedOperationException.
     */
    private List<String> excludedKeys = Collections.emptyList();
    private int priority = 1;
    private long timestamp;
    private int maxRetries;
    private int timeout;
    private int retryCount;
    private int cacheSize;
    private int bufferSize;
    private int maxSize;
    private int pollInterval;
    private int batchSize;
    private int threadCount;
    private int initialCount;
    private int sampleRate;
    private int delayMillis;
    private int quality;
    private int offset = 0;
    private int level = 1;
    private int scale;
    /**
     * autoRetry, enabled, loggingEnabled and ready start as true, so a fresh instance has them
     * switched on.
     */
    private boolean autoRetry = true;
    private int frequency = 1;
    private boolean enabled = true;
    private boolean loggingEnabled = true;
    private int minLevel = 1;
    private int windowSize = 1;
    private int weight = 1;
    /**
     * offlineMode, ready, minLevel and windowSize have no setter in this class, so their getters
     * return their initial values 0, true, 1 and 1.
     */
    private int offlineMode;
    private boolean ready = true;

    /**
     * Neither this nor any other setter in the class checks ranges; any int is stored as given.
     */
    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * A null or empty string removes the "plugin_adsdk_blocklist" key instead of storing an empty
     * value. That key name matches the one SdkSettings.isAdSdkEnabled reads through SPUtils, where
     * the value is parsed as a JSON array of "low-high" version ranges.
     */
    public void saveBlocklist(String blocklist) {
        if (TextUtils.isEmpty(blocklist)) {
            u100f.ᯁ().remove("plugin_adsdk_blocklist");
        } else {
            u100f.ᯁ().put("plugin_adsdk_blocklist", blocklist);
        }
    }

    public int getMinLevel() {
        return minLevel;
    }

    public void setBlacklist(List<String> blacklist) {
        this.blacklist = blacklist;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPriority() {
        return priority;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getLevel() {
        return level;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getCacheLimit() {
        return cacheLimit;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getExcludedKeys() {
        return excludedKeys;
    }

    public void setInitialCount(int initialCount) {
        this.initialCount = initialCount;
    }

    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }

    public List<String> getBlacklist() {
        return blacklist;
    }

    public int getScale() {
        return scale;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public int getOffset() {
        return offset;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stored under "plugin_mode"; SdkSettings.isPluginMode reads that key name and treats only 1
     * as plugin mode, with a missing key counting as 0.
     */
    public void savePluginMode(int pluginMode) {
        u100f.ᯁ().put("plugin_mode", pluginMode);
    }

    public void setWhitelist(List<String> whitelist) {
        this.whitelist = whitelist;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public List<String> getWhitelist() {
        return whitelist;
    }

    public void setLastRate(int lastRate) {
        this.lastRate = lastRate;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getWindowSize() {
        return windowSize;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public void setCacheLimit(int cacheLimit) {
        this.cacheLimit = cacheLimit;
    }

    public int getLastRate() {
        return lastRate;
    }

    public int getQuality() {
        return quality;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public void setThreadCount(int threadCount) {
        this.threadCount = threadCount;
    }

    public int getPollInterval() {
        return pollInterval;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getInitialCount() {
        return initialCount;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getFrequency() {
        return frequency;
    }

    public int getDelayMillis() {
        return delayMillis;
    }

    public void setLoggingEnabled(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public int getWeight() {
        return weight;
    }

    public void setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
    }

    public boolean isAutoRetry() {
        return autoRetry;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getOfflineMode() {
        return offlineMode;
    }

    public boolean isReady() {
        return ready;
    }
}
