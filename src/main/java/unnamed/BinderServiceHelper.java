package unnamed;

import android.os.IBinder;

/** Reads identifiers from a bound device-id service. */
public final class BinderServiceHelper {

    /** Turns the service's binder into its interface, then reads the identifiers from it. */
    public interface BinderConverter {
        Object getIdentifiers(Object service);

        Object asInterface(IBinder binder);
    }
}
