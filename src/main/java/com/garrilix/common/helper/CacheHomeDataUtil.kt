package com.garrilix.common.helper

import androidx.room.Room
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MainHeaderTaskBeanList
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.mvvm.room.database.HomeDatabase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import unnamed.HomeCacheEntity
import unnamed.KvStore
import unnamed.Logger
import java.util.concurrent.Executors

/**
 * The home page data: turns the home response JSON into the list the home page shows, keeps the
 * last list in memory and the last JSON in the Room table home_cache (one row), so the next start
 * can show it before the network answers.
 */
class CacheHomeDataUtil {
    companion object {
        private const val TAG = "CacheHomeDataUtil"
        private val writer = Executors.newSingleThreadExecutor()

        @Volatile
        private var list: List<Any>? = null

        @Volatile
        private var cacheTime: Long = 0L

        private val database: HomeDatabase by lazy {
            Room.databaseBuilder(AppContext.instance, HomeDatabase::class.java, "home_cache.db").build()
        }

        /** The list made from the latest JSON of this run, or null. */
        @JvmStatic
        fun getList(): List<Any>? = list

        /** The list made from the JSON stored by an earlier run, or null (reads the database). */
        @JvmStatic
        fun getCachedList(): List<Any>? {
            val entity = try {
                database.getHomeDao().getAll().maxByOrNull { it.time }
            } catch (e: Exception) {
                Logger.e(TAG, "read cache failed: " + e.message)
                null
            } ?: return null
            cacheTime = entity.time
            return parse(entity.data)
        }

        /** When the shown data was stored, in seconds since 1970 (0 when nothing is stored). */
        @JvmStatic
        fun getCacheTime(): Int = (cacheTime / 1000L).toInt()

        /** The header row of the latest list. */
        @JvmStatic
        fun getHomeUserInfo(): NewHomeMainUserInfo? =
            list?.firstOrNull { it is NewHomeMainUserInfo } as? NewHomeMainUserInfo

        /** Parses a fresh response and keeps it as the current list. */
        @JvmStatic
        fun toHomeData(json: String?): List<Any>? {
            val parsed = parse(json)
            if (parsed != null) list = parsed
            return parsed
        }

        /** Stores a fresh response: the current list and the database row. */
        @JvmStatic
        fun saveJson(json: String?) {
            if (json.isNullOrEmpty()) return
            val now = System.currentTimeMillis()
            cacheTime = now
            writer.execute {
                try {
                    val dao = database.getHomeDao()
                    val old = dao.getAll()
                    if (old.isNotEmpty()) dao.delete(*old.toTypedArray())
                    dao.insert(HomeCacheEntity().apply { data = json; time = now })
                } catch (e: Exception) {
                    Logger.e(TAG, "write cache failed: " + e.message)
                }
            }
        }

        /** Stores a response fetched outside the home page (the start-up prefetch). */
        @JvmStatic
        fun saveHomeData(json: String?) {
            toHomeData(json)
            saveJson(json)
        }

        /**
         * {"list":[{type,…}], "header":[…]}: type 1 user header, 3 image row, 4 task list (one
         * entry per task), 6 divider, 8 category title, 9/16 lottery, 15 video task, 17 ATM task,
         * 13 banner marquee, 19 tool images, 21 single image; the header tasks come as one MainHeaderTaskBeanList.
         */
        private fun parse(json: String?): List<Any>? {
            if (json.isNullOrEmpty()) return null
            return try {
                val root = JsonParser.parseString(json).asJsonObject
                val rows = root.getAsJsonArray("list") ?: return null
                val gson = Gson()
                val items = ArrayList<Any>()
                for (element in rows) {
                    if (!element.isJsonObject) continue
                    val row = element.asJsonObject
                    val type = row.get("type")?.takeIf { it.isJsonPrimitive }?.asInt ?: continue
                    when (type) {
                        1 -> gson.fromJson(row, NewHomeMainUserInfo::class.java)?.let { info ->
                            items.add(info)
                            info.data?.let { KvStore.putString("KEY_USER_GOLD", "" + it.gold) }
                        }
                        3 -> gson.fromJson(row, HomeImageTask::class.java)?.let { items.add(it) }
                        4 -> addTasks(gson, row, items)
                        6 -> gson.fromJson(row, HomeMeDivider::class.java)?.let { items.add(it) }
                        8 -> gson.fromJson(row, HomeTaskCategoryTitle::class.java)?.let { items.add(it) }
                        9, 16 -> gson.fromJson(row, HomeLotteryTask::class.java)?.let { items.add(it) }
                        13 -> gson.fromJson(row, NewHomeDoubleTask::class.java)?.let { items.add(it) }
                        15 -> gson.fromJson(row, VideoTaskInfo::class.java)?.let { items.add(it) }
                        17 -> gson.fromJson(row, ATMTaskInfo::class.java)?.let { items.add(it) }
                        19 -> gson.fromJson(row, HomeToolImageTask::class.java)?.let { items.add(it) }
                        21 -> gson.fromJson(row, HomeSingleImageTask::class.java)?.let { items.add(it) }
                    }
                }
                val header = root.getAsJsonArray("header")
                if (header != null) {
                    val tasks: List<MainHeaderTaskBean> =
                        gson.fromJson(header, object : TypeToken<List<MainHeaderTaskBean>>() {}.type)
                    items.add(MainHeaderTaskBeanList().apply { data = tasks })
                }
                items
            } catch (e: Exception) {
                Logger.e(TAG, "parse failed: " + e.message)
                null
            }
        }

        private fun addTasks(gson: Gson, row: JsonObject, items: MutableList<Any>) {
            val task = gson.fromJson(row, HomeTask::class.java) ?: return
            val tasks = task.data?.list ?: return
            for (i in tasks.indices) {
                val bean = tasks[i] ?: continue
                bean.setFirst(i == 0)
                bean.setLast(i == tasks.size - 1)
                bean.setHideDivider(i == tasks.size - 1)
                items.add(bean)
            }
        }
    }
}
