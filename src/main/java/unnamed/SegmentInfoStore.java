/*
 * Keeps two records in a named SharedPreferences file: a pending one (url, md5, path, decompress
 * path, version, abi, size, segment count) and a set of use_ prefixed keys. Getters return an
 * empty string, or -1 for segNum and size, when a key is absent. setUseInfo writes the use_ keys
 * in one batch. clear removes the pending keys, each per-segment key and some progress flags, and
 * leaves the use_ keys in place.
 */
package unnamed;

import android.content.SharedPreferences;

import com.bytedance.lynx.webview.internal.TTWebContext;

public class SegmentInfoStore {
    private final SharedPreferences prefs;

    public SegmentInfoStore(String name) {
        // Mode 0 opens the file as private to the app.
        this.prefs = TTWebContext.ᴇ().getContext().getSharedPreferences(name, 0);
    }

    /**
     * Example: index 3 gives the key segNum_3; clear removes these keys for indices 0 to segNum
     * minus 1.
     */
    private String segmentKey(int index) {
        return "segNum_" + index;
    }

    public String getAbi() {
        return this.prefs.getString("abi", "");
    }

    public String getDecompressPath() {
        return this.prefs.getString("decompress_path", "");
    }

    public String getMd5() {
        return this.prefs.getString("md5", "");
    }

    public String getPath() {
        return this.prefs.getString("path", "");
    }

    public int getSegNum() {
        return this.prefs.getInt("segNum", -1);
    }

    public long getSize() {
        return this.prefs.getLong("size", -1L);
    }

    public String getUrl() {
        return this.prefs.getString("url", "");
    }

    public String getUseAbi() {
        return this.prefs.getString("use_abi", "");
    }

    public String getUseDecompressPath() {
        return this.prefs.getString("use_decompress_path", "");
    }

    public String getUseMd5() {
        return this.prefs.getString("use_md5", "");
    }

    public String getUseVersion() {
        return this.prefs.getString("use_version", "");
    }

    public String getVersion() {
        return this.prefs.getString("version", "");
    }

    public void setUseInfo(String url, String md5, String path, String decompressPath, String version, String abi, long size) {
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString("use_url", url);
        editor.putString("use_md5", md5);
        editor.putString("use_path", path);
        editor.putString("use_decompress_path", decompressPath);
        editor.putString("use_version", version);
        editor.putString("use_abi", abi);
        editor.putLong("use_size", size);
        // apply commits all seven values together and writes to disk asynchronously, so a later
        // read in this process already sees them.
        editor.apply();
    }

    public void clear() {
        SharedPreferences.Editor editor = this.prefs.edit();
        int segNum = getSegNum();
        if (segNum > 0) {
            for (int i = 0; i < segNum; i++) {
                editor.remove(segmentKey(i));
            }
        }
        editor.remove("url");
        editor.remove("md5");
        editor.remove("path");
        editor.remove("decompress_path");
        editor.remove("version");
        editor.remove("abi");
        editor.remove("segNum");
        editor.remove("size");
        editor.remove("finish");
        editor.remove("decompress_fail_count");
        editor.remove("download_handler_type");
        editor.apply();
    }
}
