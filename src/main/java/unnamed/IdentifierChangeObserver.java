/*
 * Forwards each content change notification to an IdentifierClient along with the client id and
 * key given at construction, and logs an error instead when the client is null.
 */
package unnamed;

import android.database.ContentObserver;
import android.util.Log;

public class IdentifierChangeObserver extends ContentObserver {

    private int clientId;
    private String key;
    private IdentifierClient client;

    public IdentifierChangeObserver(IdentifierClient client, int clientId, String key) {
        // With a null Handler, onChange runs directly on the thread delivering the notification
        // instead of being posted to a Looper.
        super(null);
        this.client = client;
        this.clientId = clientId;
        this.key = key;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (client != null) {
            client.onIdentifierChanged(clientId, key);
        } else {
            Log.e("VMS_IDLG_SDK_Observer", "mIdentifierIdClient is null");
        }
    }
}
