package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Binder interface of the open device identifier service; OpenDeviceIdentifierProxy makes its calls. */
public interface OpenDeviceIdentifierService extends IInterface {

    abstract class Stub extends Binder implements OpenDeviceIdentifierService {
        public static OpenDeviceIdentifierService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iin = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (iin instanceof OpenDeviceIdentifierService) {
                return (OpenDeviceIdentifierService) iin;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements OpenDeviceIdentifierService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
