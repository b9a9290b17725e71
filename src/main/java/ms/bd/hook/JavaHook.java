package ms.bd.hook;

/** Hook strategy: in Java, through proxies. */
final class JavaHook extends HookStrategy {
}
