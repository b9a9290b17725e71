package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Picks the OAID source for the maker of this device; null where the tree has none for it.
 */
public final class DeviceIdSupplierFactory {
    private DeviceIdSupplierFactory() {
    }

    public static LabelProvider create(Context context) {
        String maker = Build.MANUFACTURER;
        if (maker != null && maker.equalsIgnoreCase("nubia")) {
            return new NubiaOaidProvider();
        }
        if (maker != null && maker.equalsIgnoreCase("vivo")) {
            return new OaidProvider();
        }
        return null;
    }
}
