// Stands in for a queue helper of the SDK monitor (com.bytedance.framwork.core.de.ha, scrambled names kept).
package com.bytedance.framwork.core.de.ha;

import java.util.Collection;
import java.util.Iterator;

public class u123c {
    /** Removes every element of the queue that the matcher pairs with the key. */
    public static <T, K> void ದ(Collection<T> queue, K key, uca6<T, K> matcher) {
        if (queue == null || matcher == null) {
            return;
        }
        Iterator<T> it = queue.iterator();
        while (it.hasNext()) {
            if (matcher.ದ(it.next(), key)) {
                it.remove();
            }
        }
    }

    public interface uca6<T, K> {
        boolean ದ(T element, K key);
    }
}
