package unnamed;

import android.content.Context;

/** The OAID of vivo phones, through IdentifierClient. */
public final class VivoOaidHelper {
    private static IdentifierClient client;

    public static void init(Context context) {
        client = IdentifierClient.getInstance(context);
    }

    public static boolean isSupported() {
        return client != null && client.isSupported();
    }

    public static String getOaid(Context context) {
        return IdentifierClient.getInstance(context).getOaid();
    }
}
