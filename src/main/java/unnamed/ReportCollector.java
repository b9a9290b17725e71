/*
 * Contract: collect a log string, or turn ReportData into AppConfig.
 */
package unnamed;

import org.json.JSONException;

public interface ReportCollector {
    public boolean logCollect(String ts) throws JSONException;

    public AppConfig execute(ReportData ts) throws InterruptedException;
}
