/*
 * Binder interface for a remote service with two calls: one returns a string id, the other returns
 * a supported flag. Stub.asInterface hands back the object directly when it lives in the same
 * process, and otherwise wraps the IBinder in a Proxy. Each Proxy call writes the interface
 * descriptor, sends a numbered transaction and rethrows any exception the remote side wrote before
 * reading the result. Both parcels are recycled on every path.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ZuiDeviceIdService extends IInterface {

    String getId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    public abstract class Stub extends Binder implements ZuiDeviceIdService {
        /**
         * A null binder gives null. Callers get a usable object only when a binder was supplied.
         */
        public static ZuiDeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A local object is found only when the binder was created in this process under the
            // same descriptor.
            IInterface iInterfaceQueryLocalInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            // A local object that does not implement this interface is also wrapped in a Proxy
            // rather than cast, so the cast below cannot fail.
            if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof ZuiDeviceIdService)) {
                return new Proxy(iBinder);
            }
            return (ZuiDeviceIdService) iInterfaceQueryLocalInterface;
        }

        /**
         * Client-side proxy that sends each call across the binder to the remote object it holds.
         */
        public static class Proxy implements ZuiDeviceIdService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public String getId() throws RemoteException {
                // One parcel carries the request and the other receives the reply.
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    // The descriptor written first must match the one the remote side checks, or
                    // the call is rejected there.
                    parcelObtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction code 1 selects getId. Flag 0 makes this a blocking call that
                    // waits for the reply.
                    this.remote.transact(1, parcelObtain, parcelObtain2, 0);
                    // Rethrows an exception recorded by the remote side before the string is read.
                    parcelObtain2.readException();
                    return parcelObtain2.readString();
                } finally {
                    // The reply parcel is recycled before the request parcel, whether the call
                    // returned or threw.
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                Parcel parcelObtain = Parcel.obtain();
                Parcel parcelObtain2 = Parcel.obtain();
                try {
                    parcelObtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Transaction code 3 selects isSupported on the remote side.
                    this.remote.transact(3, parcelObtain, parcelObtain2, 0);
                    parcelObtain2.readException();
                    // Any non-zero int counts as true, for example 1 gives true and 0 gives false.
                    return parcelObtain2.readInt() != 0;
                } finally {
                    parcelObtain2.recycle();
                    parcelObtain.recycle();
                }
            }
        }
    }
}
