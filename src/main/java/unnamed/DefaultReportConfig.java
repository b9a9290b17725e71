/*
 * Answers the seven ReportConfig methods it overrides with fixed values: a count of 100, an
 * interval of 120, a remove switch of false, 4 failure repeats with base time 15, and null for
 * both the URL list and the JSON header.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class DefaultReportConfig implements ReportConfig {
    @Override
    public int reportCount() {
        return 100;
    }

    @Override
    public int reportInterval() {
        return 120;
    }

    @Override
    public boolean getRemoveSwitch() {
        return false;
    }

    @Override
    public int reportFailRepeatCount() {
        return 4;
    }

    @Override
    public int reportFailRepeatBaseTime() {
        return 15;
    }

    @Override
    public List<String> reportUrl(String eventType) {
        return null;
    }

    @Override
    public JSONObject reportJsonHeaderInfo() {
        return null;
    }
}
