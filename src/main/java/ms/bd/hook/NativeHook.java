package ms.bd.hook;

/** Hook strategy: through the native library. */
final class NativeHook extends HookStrategy {
}
