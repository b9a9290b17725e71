package ms.bd.hook;

import java.util.HashMap;
import java.util.Map;

/**
 * The hooks and clients by their key (0x10001… hooks, 0x20001… strategy, 0x30001… HTTP).
 */
final class HookRegistry {
    private static final Map<Integer, Object> HOOKS = new HashMap<>();

    private HookRegistry() {
    }

    static synchronized void register(int key, Object hook) {
        HOOKS.put(key, hook);
    }

}
