package unnamed

import com.google.gson.Gson

/** Turns an object into its JSON text (used to log beans). */
object JsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(any: Any?): String = gson.toJson(any)
}
