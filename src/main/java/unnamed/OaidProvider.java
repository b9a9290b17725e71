/*
 * Supplies the device OAID through VivoOaidHelper, initialising the helper once per instance on
 * first use and returning null for a null context or when the helper reports no support.
 */
package unnamed;

import android.content.Context;

public class OaidProvider implements LabelProvider {
    public boolean initialized = false;
    @Override
    public String getLabel(Context context) {
        if (context == null) return null;
        if (!initialized) {
            VivoOaidHelper.init(context);
            initialized = true;
        }
        boolean isSupported = VivoOaidHelper.isSupported();
        LogUtils.logValue("getOAID", "isSupported", isSupported);
        if (!isSupported) return null;
        return VivoOaidHelper.getOaid(context);
    }
}
