/*
 * Thread-safe counter whose acquire and release step by one atomically and return the count from
 * before the step.
 */
package com.ss.texturerender;

import java.util.concurrent.atomic.AtomicInteger;

public class RefCounter implements RefCounted {

    private AtomicInteger count;

    public RefCounter() {
        this(0);
    }

    public RefCounter(int initialValue) {
        count = new AtomicInteger(initialValue);
    }

    @Override
    public int release() {
        // Example: on a new RefCounter, acquire returns 0 and leaves 1, then release returns 1 and
        // leaves 0.
        return count.getAndDecrement();
    }

    @Override
    public int acquire() {
        return count.getAndIncrement();
    }

}
