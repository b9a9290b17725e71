/*
 * Reads the Samsung OAID by binding to the com.samsung.android.deviceidservice package through
 * AbstractIdSupplier. getConverter turns the bound IBinder into a SamsungDeviceIdService and then
 * reads the id from it. createIntent names the exact service component to bind.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public final class SamsungDeviceIdProvider extends AbstractIdSupplier<SamsungDeviceIdService> {

  public SamsungDeviceIdProvider() {
    super("com.samsung.android.deviceidservice");
  }

  @Override public BinderHelper.BinderConverter<SamsungDeviceIdService, String> getConverter() {
    return new BinderHelper.BinderConverter<SamsungDeviceIdService, String>() {
      @Override public SamsungDeviceIdService convert(IBinder service) {
        return SamsungDeviceIdService.Stub.asInterface(service);
      }

      @Override public String convert(SamsungDeviceIdService service) throws android.os.RemoteException {
        // getOaid is called through the Stub.Proxy class, so it is a binder call that can throw
        // the declared RemoteException.
        return ((SamsungDeviceIdService.Stub.Proxy) service).getOaid();
      }
    };
  }

  @Override public Intent createIntent(Context context) {
    Intent intent = new Intent();
    intent.setClassName("com.samsung.android.deviceidservice",
        "com.samsung.android.deviceidservice.DeviceIdService");
    return intent;
  }
}
