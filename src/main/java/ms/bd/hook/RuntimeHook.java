package ms.bd.hook;

/** Hook entry registered under its key by HookInstaller; the tree calls none of its members. */
final class RuntimeHook {
}
