/*
 * Supplies a config provider that reports itself disabled and builds its JSON from the "cashier"
 * and "main" values.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierJsonConfig extends ConfigProvider {

    @Override
    public JSONObject buildConfig() throws JSONException {
        return ConfigProvider.createJson("cashier", "main");
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
