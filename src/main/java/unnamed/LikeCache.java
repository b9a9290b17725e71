/*
 * Keeps like, dislike and favorite marks for each item as bit flags in statusMap, keyed by the id
 * as a string, and persists them to a Base64 file named like_status.cache. The singleton loads the
 * file on PriorityTaskExecutor when it is first created. Public setters change the map through
 * updateStatus, and each change that reaches the map queues a full rewrite of the file through
 * scheduleSave; refreshing and pendingRefreshes make those writes run one after another. Reads
 * only consult the in-memory map. likedIds is a separate map of local likes that is never saved or
 * loaded.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.utils.IOUtil;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.u123c;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

public class LikeCache {
    private static volatile LikeCache instance;
    /**
     * Local likes live here, separate from the like bit in statusMap, so isLocalLike and isLiked
     * can disagree.
     */
    private final Map<String, Boolean> likedIds = new ConcurrentHashMap<>();
    private final Map<String, Integer> statusMap = new ConcurrentHashMap<>(); // 每条 id 的状态位图
    /**
     * True while a save task is writing; scheduleSave checks it so that writes do not overlap.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    /**
     * Counts the saves requested during a write; each one causes one more whole-map write after
     * the current write finishes.
     */
    private final AtomicInteger pendingRefreshes = new AtomicInteger();
    /**
     * Read by loadFromFile and written by saveToFile, in the directory that u123c.ଘ returns for
     * the app context.
     */
    private final File cacheFile = new File(u123c.ଘ(InnerManager.getContext()),
            "like_status.cache");

    private LikeCache() {
        // Loading runs on PriorityTaskExecutor, so lookups made right after the first getInstance may see
        // an empty map.
        loadAsync();
    }

    // 从文件加载：前三位为版本号，其后为 "id_状态位" 组成的 JSON 数组
    private void loadFromFile() {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(cacheFile);
            // The whole file is Base64-decoded before parsing. For example, the decoded text
            // 100["42_2"] gives version 100 and the payload ["42_2"]. A non-numeric prefix makes
            // parseInt throw into the outer catch, which leaves the map empty.
            String raw = new String(Base64.decode(u123c.Ꮿ(fis), Base64.DEFAULT));
            if (TextUtils.isEmpty(raw) || raw.length() < 3) {
                LG.d("LikeCache", "like cache load1");
                return;
            }
            int version = Integer.parseInt(raw.substring(0, 3));
            String payload = raw.substring(3);
            if (TextUtils.isEmpty(payload)) {
                LG.d("LikeCache", "like cache load2");
                return;
            }
            LG.d("LikeCache", "like cache: " + payload);
            // Any version other than CACHE_VERSION skips the payload entirely, and the next save
            // overwrites the file in the current format.
            if (version == LikeCache.CACHE_VERSION) {
                JSONArray arr = JSON.buildArr(payload);
                if (arr == null || arr.length() == 0) return;
                int size = 0;
                for (int i = 0; i < arr.length(); i++) {
                    try {
                        String s = arr.getString(i);
                        // "42_2" splits into id "42" and flags 2. An entry with no underscore,
                        // non-numeric flags or flags of zero or less is skipped, and the inner
                        // catch keeps one bad entry from ending the loop.
                        String[] parts = s.split("_");
                        if (parts == null || parts.length < 2) continue;
                        String id = parts[0];
                        int flags = Integer.parseInt(parts[1]);
                        if (TextUtils.isEmpty(id) || flags <= 0) continue;
                        ((ConcurrentHashMap<String, Integer>) statusMap).putIfAbsent(id, flags);
                        size += 1;
                        // size counts the entries taken, so with LIMIT 5000 the loop returns right
                        // after the 5001st entry is added.
                        if (size > LikeCache.LIMIT) {
                            return;
                        }
                    } catch (Throwable th) {
                    }
                }
            }
        } catch (Throwable th) {
            LG.d("LikeCache", "like cache init error: ", th);
        } finally {
            IOUtil.closeIOQuietly(fis);
        }
    }

    /**
     * Double-checked locking: the volatile field lets other threads see the fully built instance
     * without taking the lock.
     */
    public static LikeCache getInstance() {
        if (instance == null) {
            synchronized (LikeCache.class) {
                if (instance == null) {
                    instance = new LikeCache();
                }
            }
        }
        return instance;
    }

    // 正在写入时只记录待写次数，写完后再补写
    private void scheduleSave() {
        // While a write is running, the request only bumps pendingRefreshes (after resetting a
        // negative count to zero) and returns; the running task picks it up afterwards.
        if (refreshing.get()) {
            if (pendingRefreshes.get() < 0) {
                pendingRefreshes.set(0);
            }
            pendingRefreshes.addAndGet(1);
            return;
        }
        PriorityTaskExecutor.getInstance().execute(new CollectTask() {
            @Override
            public void run() {
                // If another write started between posting this task and running it, the task
                // returns without writing.
                if (refreshing.get()) {
                    return;
                }
                refreshing.set(true);
                saveToFile();
                refreshing.set(false);
                // Each pending request costs one further write. For example, three changes during
                // one write raise the count to 3 and cause three more whole-map writes in
                // sequence.
                if (pendingRefreshes.get() > 0) {
                    pendingRefreshes.decrementAndGet();
                    scheduleSave();
                }
            }
        });
    }

    private void loadAsync() {
        PriorityTaskExecutor.getInstance().execute(new CollectTask() {
            @Override
            public void run() {
                // A missing file is the first-run case, and the map simply starts empty.
                if (cacheFile == null || !cacheFile.exists()) {
                    LG.d("LikeCache", "like cache init error: file null");
                    return;
                }
                loadFromFile();
            }
        });
    }

    private void updateStatus(boolean on, String id, int bit) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        try {
            if (on) {
                // Setting a bit on an unknown id starts from 0; liking a new id 42 stores 0 | 1<<1
                // = 2.
                if (!statusMap.containsKey(id)) statusMap.put(id, 0);
                int cur = statusMap.get(id);
                cur = BitFlags.setBit(cur, bit);
                statusMap.put(id, cur);
                scheduleSave();
            } else {
                // Clearing a bit on an unknown id does nothing and saves nothing. Clearing the
                // only set bit leaves the entry at 0, which stays in memory but is not written.
                if (statusMap.containsKey(id)) {
                    int cur = statusMap.get(id);
                    cur = BitFlags.clearBit(cur, bit);
                    statusMap.put(id, cur);
                    scheduleSave();
                }
            }
        } catch (Throwable ignore) {
        }
    }

    // 存储到文件中
    private void saveToFile() {
        FileWriter fw = null;
        try {
            // An empty map leaves the existing file untouched. A map holding only zero flags is
            // written as an empty array.
            if (statusMap.isEmpty()) {
                return;
            }
            // Each entry is stored as "id_flags"; entries with flags of zero or less are left out.
            JSONArray arr = JSON.buildArr();
            for (Map.Entry<String, Integer> e : statusMap.entrySet()) {
                if (e == null) continue;
                String id = e.getKey();
                int flags = e.getValue();
                if (TextUtils.isEmpty(id) || flags <= 0) continue;
                arr.put(id + "_" + flags);
            }
            String s = null;
            // CACHE_VERSION adds three characters in front, matching substring(0, 3) in
            // loadFromFile. The map {42=2} becomes the Base64 of 100["42_2"], and FileWriter
            // replaces the old file content.
            s = Base64.encodeToString((LikeCache.CACHE_VERSION + arr.toString()).getBytes(), Base64.DEFAULT);
            if (TextUtils.isEmpty(s)) return;
            if (!cacheFile.exists()) {
                cacheFile.createNewFile();
            }
            fw = new FileWriter(cacheFile);
            fw.write(s);
            fw.flush();
        } catch (Throwable th) {
            LG.d("LikeCache", "like cache refresh error: ", th);
        } finally {
            IOUtil.closeIOQuietly(fw);
        }
    }

    private static final int CACHE_VERSION = 100;
    /**
     * These are bit positions, not masks: like is 1<<1 = 2, dislike is 4 and favorite is 8, so an
     * item that is both liked and favorited stores 10.
     */
    private static final int FLAG_LIKE = 1,
            FLAG_DISLIKE = 2,
            FLAG_FAVORITE = 3;
    private static final int LIMIT = 5000;

    /**
     * Int helpers that take a bit position; Java masks the shift count to five bits, so bit 33
     * acts like bit 1.
     */
    public static final class BitFlags {
        public static int setBit(int value, int bit) {
            return value | (1 << bit);
        }

        public static boolean hasBit(int value, int bit) {
            return (value & (1 << bit)) != 0;
        }

        public static int clearBit(int value, int bit) {
            return value & ~(1 << bit);
        }
    }

    /**
     * Returns false for an empty or unknown id and on any thrown error, so callers never see an
     * exception.
     */
    private boolean hasFlag(String id, int bit) {
        try {
            if (TextUtils.isEmpty(id)) return false;
            if (!statusMap.containsKey(id)) return false;
            return BitFlags.hasBit(statusMap.get(id), bit);
        } catch (Throwable ignore) {
        }
        return false;
    }

    /**
     * Ids of zero or less are rejected before conversion, and every public id method applies the
     * same guard.
     */
    public boolean isLiked(long id) {
        return id > 0 && hasFlag(String.valueOf(id), FLAG_LIKE);
    }

    public void likeItem(long id) {
        if (id > 0) {
            updateStatus(true, String.valueOf(id), FLAG_LIKE);
        }
    }

    public void removeLike(long id) {
        if (id > 0) {
            updateStatus(false, String.valueOf(id), FLAG_LIKE);
        }
    }

    /** 记录本地点赞ID */
    public void markLocalLike(long id) {
        // Uses the same decimal-string key as statusMap, but updateStatus never touches this map.
        if (id <= 0) return;
        likedIds.put("" + id, true);
    }

    public void unmarkLocalLike(long id) {
        if (id <= 0) return;
        likedIds.remove("" + id);
    }

    public boolean isLocalLike(long id) {
        if (id <= 0) return false;
        Boolean b = likedIds.get("" + id);
        return b != null && b;
    }

    public boolean isDisliked(long id) {
        return id > 0 && hasFlag(String.valueOf(id), FLAG_DISLIKE);
    }

    public void dislikeItem(long id) {
        if (id > 0) {
            updateStatus(true, String.valueOf(id), FLAG_DISLIKE);
        }
    }

    public void removeDislike(long id) {
        if (id > 0) {
            updateStatus(false, String.valueOf(id), FLAG_DISLIKE);
        }
    }

    public boolean isFavorite(long id) {
        return id > 0 && hasFlag(String.valueOf(id), FLAG_FAVORITE);
    }

    public void addFavorite(long id) {
        if (id > 0) {
            updateStatus(true, String.valueOf(id), FLAG_FAVORITE);
        }
    }
}
