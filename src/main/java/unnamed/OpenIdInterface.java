/*
 * Binder client for an open-id service. asInterface turns an IBinder into an OpenIdInterface, and
 * OpenIdProxy marshals getOpenId calls into parcels sent over that binder.
 */
package unnamed;

public interface OpenIdInterface extends android.os.IInterface {

    public abstract class OpenIdStub extends android.os.Binder implements unnamed.OpenIdInterface
    {
        public static unnamed.OpenIdInterface asInterface(android.os.IBinder binder)
        {
            // A null binder yields null rather than a proxy.
            if ((binder == null)) {
                return null;
            }
            // An object in the same process registered under the same descriptor is returned
            // directly, so no parcels are used.
            android.os.IInterface iin = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (((iin != null) && (iin instanceof OpenIdInterface))) {
                return ((OpenIdInterface) iin);
            }
            return new OpenIdProxy(binder);
        }

        public static class OpenIdProxy implements unnamed.OpenIdInterface {

            public android.os.IBinder remote;

            public OpenIdProxy(android.os.IBinder binder)
            {
                remote = binder;
            }

            @Override
            public android.os.IBinder asBinder()
            {
                return remote;
            }

            /**
             * The write order must match the service side: the interface token, then packageName,
             * appId and openIdAppKey, then transaction code 1. Flags of 0 make the call
             * synchronous, so it waits for the reply.
             */
            public java.lang.String getOpenId(java.lang.String packageName, java.lang.String appId, java.lang.String openIdAppKey)throws android.os.RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(appId);
                    data.writeString(openIdAppKey);
                    remote.transact(1, data, reply, 0);
                    // readException rethrows any exception the service wrote into the reply,
                    // before the result string is read.
                    reply.readException();
                    _result = reply.readString();
                } finally {
                    // The finally block recycles both parcels even when transact or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }
        }


    }
}
