package unnamed;

import com.bytedance.sdk.adtnc.sdk.bean.TNCResponse;
import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

/**
 * Probes hosts after answered requests while the config enables it; the probe results are kept
 * here, as no probe server is reached.
 */
public class ProbeManager extends TncDependentTask {
    private int probeCount;
    private int lastHttpCode;

    public ProbeManager(ITNCDepend depend) {
        super(depend);
    }

    public void probe(TNCResponse response, HostConfig config) {
        if (response == null || config == null || !config.probeEnabled) {
            return;
        }
        probeCount++;
        lastHttpCode = response.getHttpCode();
        StrategyLogger.d("ProbeManager", "probe", "code:", lastHttpCode, "count:", probeCount);
    }
}
