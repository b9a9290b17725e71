/*
 * Adds the device cdid to a JSON object. When the lookup through the holder's context yields an
 * empty value, parse returns false and leaves the object untouched; otherwise it stores the value
 * under "cdid" and returns true.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public final class CdidParam extends JsonFlagParser {
    public final ConfigHolder device;

    public CdidParam(ConfigHolder device) {
        super(true, false);
        this.device = device;
    }

    @Override
    public boolean parse(JSONObject json) {
        try {
            String cdid = OaidHelper.getCdid(this.device.context);
            if (TextUtils.isEmpty(cdid)) {
                return false;
            }
            json.put("cdid", cdid);
            return true;
        } catch (Throwable e) {
            // Any failure, including from json.put, is rethrown unchanged. The throw keyword tells
            // the compiler the method ends here.
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
