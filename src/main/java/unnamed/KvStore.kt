/*
 * Stores key-value pairs in one MMKV instance, opened with a fixed ID and key on first use.
 * Getters return the caller's default for missing keys.
 */
package unnamed

import com.tencent.mmkv.MMKV

/**
 * @desc 键值对简单封装
 * 使用mmkv
 */
object KvStore {
    private var mmkv = MMKV.mmkvWithID("MyID", 1, "My-Base-Key")

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        // decodeString returns a nullable String, and toString() turns a null result into the text
        // "null".
        return mmkv.decodeString(key, defaultValue).toString()
    }

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        return mmkv.decodeLong(key, defaultValue)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int = 0): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv.decodeFloat(key, defaultValue)
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        mmkv?.encode(key, value)
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun clearAll() {
        mmkv.clear()
    }

}
