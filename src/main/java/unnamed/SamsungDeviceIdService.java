/*
 * Binder interface for a remote service with a single call, getOaid. Stub.asInterface returns the
 * local object when the binder is in the same process; otherwise it wraps the binder in Proxy,
 * which marshals the call through Parcels.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SamsungDeviceIdService extends IInterface {

    String getOaid() throws RemoteException;

    abstract class Stub extends Binder implements SamsungDeviceIdService {
        public static SamsungDeviceIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            // A matching local interface is returned directly, so no parcel round trip is made.
            IInterface iin = binder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (iin != null && iin instanceof SamsungDeviceIdService) {
                return (SamsungDeviceIdService) iin;
            }

            return new Stub.Proxy(binder);
        }

        public static class Proxy implements SamsungDeviceIdService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public String getOaid() throws RemoteException {
                Parcel request = Parcel.obtain();
                Parcel response = Parcel.obtain();

                String result;
                try {
                    request.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    // Sends transaction code 1 with flags 0, which makes a blocking call. The
                    // remote side must use the same code and interface token.
                    remote.transact(1, request, response, 0);
                    // Rethrows any exception the remote side wrote into the reply before the
                    // string is read.
                    response.readException();
                    result = response.readString();
                } finally {
                    response.recycle();
                    request.recycle();
                }

                return result;
            }
        }
    }
}
