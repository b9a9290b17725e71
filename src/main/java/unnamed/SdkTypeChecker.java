package unnamed;

/** Tells which ad SDK the app carries: the Vf build (com.bykv.vk) or the open ad SDK. */
public final class SdkTypeChecker {
    public static boolean isVfSdk() {
        try {
            Class.forName("com.bykv.vk.openvk.TTVfSdk");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
