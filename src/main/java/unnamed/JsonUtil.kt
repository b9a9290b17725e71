package unnamed

import com.google.gson.Gson

/** Turns an object into its JSON text (used to log beans), and JSON text back into a bean. */
object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    /** The bean of [type] the text holds, or null for empty or malformed text. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? =
        try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
}
