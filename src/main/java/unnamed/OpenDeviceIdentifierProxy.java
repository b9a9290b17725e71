/*
 * Reads the open device identifier through a binder. asInterface wraps the IBinder, and
 * getIdentifiers makes two raw transactions on the proxy's remote binder, reading a string and
 * then an int flag. It returns them as Pair(string, Boolean), or null for a null service. Each
 * transaction writes the interface token first and recycles its parcels in finally. Any failure is
 * rethrown unchecked.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.util.Pair;

public final class OpenDeviceIdentifierProxy implements BinderServiceHelper.BinderConverter {

    @Override
    public Object getIdentifiers(Object serviceInterface) {
        OpenDeviceIdentifierService service = (OpenDeviceIdentifierService) serviceInterface;
        if (service == null) {
            return null;
        } else {
            // Transaction 1 returns the identifier string, transaction 2 an int flag.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            String oaid;
            Boolean isLimited = null;
            try {
                try {
                    _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    ((OpenDeviceIdentifierService.Stub.Proxy) service).remote.transact(1, _data, _reply, 0);
                    // readException raises any exception the remote side wrote before the string
                    // is read.
                    _reply.readException();
                    oaid = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                // Recycled parcels must not be reused, so fresh ones are obtained for the second
                // call.
                _data = Parcel.obtain();
                _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    ((OpenDeviceIdentifierService.Stub.Proxy) service).remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int becomes true.
                    isLimited = _reply.readInt() != 0;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            } catch (Throwable e) {
                // rethrow never returns; the throw only lets the method end here.
                throw rethrow(e);
            }

            return new Pair(oaid, isLimited);
        }
    }

    @Override
    public Object asInterface(IBinder binder) {
        return OpenDeviceIdentifierService.Stub.asInterface(binder);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
