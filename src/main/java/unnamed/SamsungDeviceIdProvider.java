package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public final class SamsungDeviceIdProvider extends AbstractIdSupplier<DeviceIdInterface> {

  public SamsungDeviceIdProvider() {
    super("com.samsung.android.deviceidservice");
  }

  @Override public Converters.BinderConverter<DeviceIdInterface, String> getConverter() {
    return new Converters.BinderConverter<DeviceIdInterface, String>() {
      @Override public DeviceIdInterface convert(IBinder service) {
        // Turns the raw binder from the service connection into the interface type.
        return DeviceIdInterface.Stub.asInterface(service);
      }

      @Override public String convert(DeviceIdInterface service) {
        // Reads the id string from the bound interface.
        return ((DeviceIdInterface.Stub.Proxy) service).getId();
      }
    };
  }

  @Override public Intent createIntent(Context context) {
    Intent intent = new Intent();
    // The package here must match the one passed to the superclass constructor.
    intent.setClassName("com.samsung.android.deviceidservice",
        "com.samsung.android.deviceidservice.DeviceIdService");
    return intent;
  }
}
