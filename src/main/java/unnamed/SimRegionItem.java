/*
 * Adds the SIM's country ISO code to the JSON under "sim_region" and always reports success.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

public class SimRegionItem extends JsonFlagParser {

    public final Context context;

    public SimRegionItem(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    public boolean parse(JSONObject json) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Read afresh on every parse and stored exactly as TelephonyManager returns it.
        String simRegion = telephonyManager.getSimCountryIso();
        ClientInfo.put(json, "sim_region", simRegion);
        return true;
    }
}
