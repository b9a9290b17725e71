/*
 * Declares a dispatcher that accepts event payloads from any thread, where each payload is built
 * from a nullable string.
 */
package ca.da.ca;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 事件分发器接口
 */
public interface Dispatcher {
    
    /**
     * 分发事件
     * @param eventPayload 事件数据
     */
    @AnyThread
    void dispatch(@NonNull EventPayload eventPayload);
    
    /**
     * 事件数据类
     */
    final class EventPayload {
        public EventPayload(@Nullable String value) {
        }
    }
}
