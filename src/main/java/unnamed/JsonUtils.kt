package unnamed

import com.google.gson.Gson

/** Turns objects into JSON text and back (also to copy one bean into another of like fields). */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? = gson.fromJson(json, type)
}
