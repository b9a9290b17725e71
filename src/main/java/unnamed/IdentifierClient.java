package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.reflect.Method;

/**
 * Reads the open device id from the phone maker's identifier provider (vivo's id service), and
 * reads it again when the provider says it changed.
 */
public class IdentifierClient {
    private static final String AUTHORITY = "content://com.vivo.vms.IdProvider/IdentifierId/";
    private static final int OAID = 0;
    private static IdentifierClient instance;

    private final Context context;
    private String oaid;

    private IdentifierClient(Context context) {
        this.context = context;
    }

    public static synchronized IdentifierClient getInstance(Context context) {
        if (instance == null) {
            instance = new IdentifierClient(context.getApplicationContext());
            try {
                context.getContentResolver().registerContentObserver(Uri.parse(AUTHORITY + "OAID"), true,
                        new IdentifierChangeObserver(instance, OAID, null));
            } catch (Throwable ignored) {
            }
        }
        return instance;
    }

    /** The system says whether it serves ids. */
    public boolean isSupported() {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return "1".equals(get.invoke(null, "persist.sys.identifierid.supported", "0"));
        } catch (Throwable e) {
            return false;
        }
    }

    public synchronized String getOaid() {
        if (oaid == null) {
            oaid = query("OAID");
        }
        return oaid;
    }

    /** Called by IdentifierChangeObserver: the stored id is read anew. */
    public synchronized void onIdentifierChanged(int clientId, String key) {
        if (clientId == OAID) {
            oaid = query("OAID");
        }
    }

    private String query(String name) {
        try (Cursor cursor = context.getContentResolver().query(Uri.parse(AUTHORITY + name), null, null, null, null)) {
            if (cursor != null && cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex("value"));
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
