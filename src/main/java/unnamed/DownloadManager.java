package unnamed;

import com.bytedance.lynx.webview.internal.TTWebContext;

import java.util.HashMap;

/**
 * Keeps one instance per name for the life of the process. Config reads go through a cached copy
 * once a valid one has been found.
 */
public class DownloadManager {
    private volatile DownloadConfig cachedConfig;
    private final String name;
    private final SegmentInfoStore info;
    private final Object lock = new Object();
    private static HashMap<String, DownloadManager> instances = null;

    public static class DownloadConfig {
        private final String path;
        private final String url;

        /**
         * md5 and abi are accepted but not stored, so only url and path are kept.
         */
        public DownloadConfig(String url, String md5, String path, String abi) {
            this.url = url;
            this.path = path;
        }

        public String getPath() {
            return this.path;
        }

        public String getUrl() {
            return this.url;
        }
    }

    private DownloadManager(String name) {
        this.name = name;
        this.info = new SegmentInfoStore(name);
    }

    private void saveConfig(String url, String md5, String path, String decompressPath, String version, String decompressMd5, long size) {
        synchronized (this.lock) {
            this.info.setUseInfo(url, md5, path, decompressPath, version, decompressMd5, size);
        }
    }

    /**
     * Both the static synchronized modifier and the inner block lock DownloadManager.class. The
     * map is created on first use, and each name always maps to the same instance.
     */
    public static synchronized DownloadManager getInstance(String name) {
        DownloadManager downloadManager;
        synchronized (DownloadManager.class) {
            if (instances == null) {
                instances = new HashMap<>();
            }
            downloadManager = instances.get(name);
            if (downloadManager == null) {
                downloadManager = new DownloadManager(name);
                instances.put(name, downloadManager);
            }
        }
        return downloadManager;
    }

    public DownloadConfig getConfig() {
        // cachedConfig is volatile, so this unlocked read sees a value fully written by another
        // thread. Once set, it is never cleared in this class.
        if (this.cachedConfig != null) {
            return this.cachedConfig;
        }
        synchronized (this.lock) {
            String useDecompressPath = this.info.getUseDecompressPath();
            String useMd5 = this.info.getUseMd5();
            String useVersion = this.info.getUseVersion();
            String useAbi = this.info.getUseAbi();
            // A stored entry counts only when both its path and its md5 are present and it matches
            // the running ABI. Otherwise an all-empty config is returned and nothing is cached, so
            // the next call checks again.
            if (!useDecompressPath.isEmpty() && !useMd5.isEmpty() && useAbi.equals(TTWebContext.getCurrentAbi())) {
                // The constructor order is (url, md5, path, abi), so the version lands in url and
                // the decompress path lands in path.
                this.cachedConfig = new DownloadConfig(useVersion, useMd5, useDecompressPath, useAbi);
                return this.cachedConfig;
            }
        }
        return new DownloadConfig("", "", "", "");
    }

    /**
     * Copies the pending fields into the in-use set and then clears the pending ones. It returns
     * false and touches neither set when no decompress path was recorded.
     */
    private boolean update() {
        String url = this.info.getUrl();
        String md5 = this.info.getMd5();
        String path = this.info.getPath();
        String version = this.info.getVersion();
        String decompressMd5 = this.info.getAbi();
        String decompressPath = this.info.getDecompressPath();
        long size = this.info.getSize();
        if (decompressPath.isEmpty()) {
            WebViewLogger.warn("DownloadManager", "update fail. Reason: decompress. DownloadName: " + this.name + " url: " + url);
            return false;
        }
        saveConfig(url, md5, path, decompressPath, version, decompressMd5, size);
        this.info.clear();
        WebViewLogger.warn("DownloadManager", "update success. DownloadName: " + this.name + " url: " + url);
        return true;
    }
}
