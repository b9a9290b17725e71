package ms.bd.hook;

/**
 * Which implementations this runtime can use: neither the TTNet client nor the native hook
 * library is present here.
 */
final class PlatformCheck {
    private PlatformCheck() {
    }

    static boolean useTtNetClient() {
        return false;
    }

    static boolean useNativeHook() {
        return false;
    }
}
