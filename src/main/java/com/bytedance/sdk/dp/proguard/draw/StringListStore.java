/*
 * Keeps process-wide string lists by key. updateList adds or removes one value, creating the list
 * on first use, and getList returns a copy. Empty keys and empty values are ignored, and once a
 * list is created no code here removes it from the map.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class StringListStore {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile StringListStore instance;
    private final Map<String, List<String>> lists = new ConcurrentHashMap<>();

    private StringListStore() {
    }

    public static StringListStore getInstance() {
        if (instance == null) {
            synchronized (StringListStore.class) {
                if (instance == null) {
                    instance = new StringListStore();
                }
            }
        }
        return instance;
    }

    private List<String> getOrCreateList(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        List<String> list = lists.get(key);
        if (list == null) {
            // The lock and the recheck stop two threads that both saw no list from each putting
            // one, which would lose the adds made to the replaced list.
            synchronized (lists) {
                if (lists.get(key) == null) {
                    lists.put(key, new CopyOnWriteArrayList<String>());
                }
            }
        }
        return lists.get(key);
    }

    public void updateList(String key, String data, boolean add) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        if (TextUtils.isEmpty(data)) {
            return;
        }

        List<String> list = getOrCreateList(key);
        if (list != null) {
            if (add) {
                // Adding allows duplicates, and remove drops only the first equal entry. For
                // example, adding "a" twice and removing it once leaves one "a".
                list.add(data);
            } else {
                list.remove(data);
            }
        }
    }

    public List<String> getList(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        final List<String> list = lists.get(key);
        // Callers get a snapshot they can change without touching the store, or null for an empty
        // or unknown key.
        return list != null ? new ArrayList<>(list) : null;
    }
}
