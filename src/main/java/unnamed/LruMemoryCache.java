/*
 * Fixed-size cache built on an insertion-ordered LinkedHashMap. Both get and put move a key to the
 * end, so the first key is always the least recently used.
 */
package unnamed;

import android.util.Log;

import java.util.LinkedHashMap;

public class LruMemoryCache<K,V> {
  LinkedHashMap<K, V> map;
  int maxSize;
  
  LruMemoryCache.EvictionListener<V> evictionListener;
  
  public LruMemoryCache(int size) {
    map = new LinkedHashMap<K, V>(size);
    maxSize = size;
  }
  
  public V get(K key) {
    if (!map.containsKey(key)) return null;
    V v = map.get(key);
    map.remove(key);
    map.put(key, v);
    return v;
  }
  
  public void put(K key, V value) {
    map.remove(key);
    // Removing the key first means replacing an existing key never evicts. With size 2: put a, put
    // b, get a, then put c evicts b. A size of 0 would make iterator().next() fail on the empty
    // map.
    if (maxSize == map.size()) {
      // evict the least recently used entry
      K eldestKey = map.keySet().iterator().next();
      V evicted = map.remove(eldestKey);
      if (evictionListener != null) {
        evictionListener.onEvicted(evicted);
        Log.d("LiveCardAdItemModel", "put: remove");
      }
    }
    map.put(key, value);
  }
  
  public interface EvictionListener<V> {
    void onEvicted(V data);
  }
}
