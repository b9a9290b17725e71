package unnamed;

import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the local reports of request outcomes (path, ip, http code; -1 for an error) while the
 * config enables local reporting.
 */
public class ReportManager extends TncDependentTask {
    private final List<String> reports = new ArrayList<>();

    public ReportManager(ITNCDepend depend) {
        super(depend);
    }

    public void report(String path, String ip, HostConfig config) {
        reportResponse(-1, path, ip, config);
    }

    public synchronized void reportResponse(int httpCode, String path, String ip, HostConfig config) {
        if (config == null || !config.localEnabled) {
            return;
        }
        reports.add(httpCode + " " + path + " " + ip);
        StrategyLogger.d("ReportManager", "report", httpCode, path, ip);
    }
}
