package unnamed;

import android.content.Context;

/** A phone maker's source of the open device id. */
public interface IdSupplier {
    Result getId(Context context);

    boolean isSupported(Context context);

    class Result {
        public String oaid;
    }
}
