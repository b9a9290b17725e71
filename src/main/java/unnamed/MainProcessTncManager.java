/*
 * Coordinates host replacement, probing and reporting for network requests. init builds each
 * helper from one ITNCDepend and wires them together, and the request callbacks then feed results
 * into them. SdkConfigManager pushes JSON into ConfigHandler through a callback that also resets
 * TncReplaceManager error counts. Four helpers share one listener that sends foreground changes
 * back to SdkConfigManager. init must run before the other methods, which use its fields without
 * null checks.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.adtnc.sdk.bean.TNCRequest;
import com.bytedance.sdk.adtnc.sdk.bean.TNCResponse;
import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;
import com.garrilix.common.utils.ConnectivityUtils;

import java.net.URL;

import org.json.JSONObject;

public class MainProcessTncManager implements TncManager2 {

    private ITNCDepend depend;
    private ConfigHandler configHandler;
    /**
     * Rewrites URLs in resolveIp and is told of each host's failures and successes.
     */
    private TncReplaceManager hostCache;
    private ProbeManager probeManager;
    private ReportManager reportManager;
    private ActivityTimerStrategy ipManager;
    private StrategyInitializer dnsManager;

    private SdkConfigManager configManager;

    /**
     * Returns this so calls can be chained; calling it again replaces every helper with new
     * instances.
     */
    @Override
    public TncManager2 init(ITNCDepend depend) {
        this.depend = depend;

        configHandler = new ConfigHandler(depend);
        configHandler.start();

        configManager = new SdkConfigManager(depend);
        // The callback reads configHandler and hostCache only when it fires. hostCache is assigned
        // after this registration, hence its null check.
        configManager.setCallback(new JsonCallback() {
            @Override
            public void onJsonReady(JSONObject json) {
                if (configHandler != null) {
                    configHandler.handleConfig(json);
                }

                if (hostCache != null) {
                    hostCache.resetErrorCounts();
                }
            }
        });

        hostCache = new TncReplaceManager();

        // A single instance is shared by the four helpers below, so a state change from any of
        // them reaches configManager.
        StateListener stateListener = new StateListener() {
            @Override
            public void onStateChanged(boolean bForeground) {

                if (configManager != null) {
                    configManager.onStateChanged(bForeground);
                }
            }
        };

        probeManager = new ProbeManager(depend);
        probeManager.setListener(stateListener);

        reportManager = new ReportManager(depend);
        reportManager.setListener(stateListener);

        ipManager = new ActivityTimerStrategy(depend);
        ipManager.setListener(stateListener);

        dnsManager = new StrategyInitializer(this.depend);
        dnsManager.setListener(stateListener);

        return this;
    }

    /**
     * config may be null here and is passed to filterUrl as is.
     */
    @Override
    public String resolveIp(String url) {
        HostConfig config = configHandler.getHostConfig();
        return hostCache.filterUrl(url, config);
    }

    /**
     * Returns early on a null request, no connectivity, no config, an unparsable URL or a scheme
     * other than http or https. The host is therefore marked as failed only for http(s) requests
     * made while connected.
     */
    @Override
    public void onError(TNCRequest reqInfo, Throwable error) {
        if (reqInfo == null) {
            return;
        }

        // An offline failure returns here, before hostCache.onNetError, so it is never recorded
        // against the host.
        if (!ConnectivityUtils.isConnected(depend.getContext())) {
            StrategyLogger.info("MainProcessTNCManager", "onError", "no internet connection");
            return;
        }

        HostConfig config = configHandler.getHostConfig();
        if (config == null) {
            return;
        }

        URL url = null;
        try {
            url = new URL(reqInfo.getUrl());
        } catch (Exception e) {
            StrategyLogger.error("MainProcessTNCManager", "onError", "new URL exception", e);
        }

        if (url == null) {
            return;
        }

        String scheme = url.getProtocol();
        String host = url.getHost();
        String reqPath = url.getPath();
        String ip = reqInfo.getIp();
        StrategyLogger.debug("MainProcessTNCManager", "onError", "new URL ", url);

        // 不是http https
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            StrategyLogger.debug("MainProcessTNCManager", "onError", "scheme is error",
                    scheme);
            return;
        }

        // localEnabled decides only whether the failure is reported; hostCache.onNetError below
        // runs in both cases.
        if (!config.localEnabled) {
            StrategyLogger.info("MainProcessTNCManager", "onError", "local disable");
        } else {
            StrategyLogger.info("MainProcessTNCManager", "onError", "local enable");
            reportManager.report(reqPath, ip, configHandler.getHostConfig());
        }
        hostCache.onNetError(host, configHandler.getHostConfig());
    }

    @Override
    public void onResponse(TNCRequest reqInfo, TNCResponse response) {
        // Unlike onError, this skips the connectivity check but also requires a non-empty IP.
        if (reqInfo == null || response == null) {
            return;
        }

        HostConfig config = configHandler.getHostConfig();
        if (config == null) {
            return;
        }

        URL url = null;
        try {
            url = new URL(reqInfo.getUrl());
        } catch (Exception e) {
            StrategyLogger.error("MainProcessTNCManager", "onResponse", "new URL exception", e);
        }

        if (url == null) {
            return;
        }

        String scheme = url.getProtocol();
        String host = url.getHost();
        String reqPath = url.getPath();
        String ip = reqInfo.getIp();
        int httpCode = response.getHttpCode();

        StrategyLogger.logResponse("MainProcessTNCManager", "onResponse", url, ip, httpCode);

        // scheme错误
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            StrategyLogger.debug("MainProcessTNCManager", "onResponse", "scheme is error",
                    scheme);
            return;
        }

        // ip为空
        if (TextUtils.isEmpty(ip)) {
            // A response without an IP returns here, so no probe, report or onNetSuccess happens
            // for it.
            StrategyLogger.info("MainProcessTNCManager", "onResponse", "ip is empty");
            return;
        }

        // 探测
        if (config.probeEnabled) {
            StrategyLogger.info("MainProcessTNCManager", "onResponse", "probe Enable");
            probeManager.probe(response, config);
        } else {
            StrategyLogger.info("MainProcessTNCManager", "onResponse", "probe disable");
        }

        // 网络请求回调上报
        if (!config.localEnabled) {
            StrategyLogger.info("MainProcessTNCManager", "onResponse", "local disable");
        } else {
            StrategyLogger.info("MainProcessTNCManager", "onResponse", "local Enable ");
            reportManager.reportResponse(httpCode, reqPath, ip, config);
        }

        // Reached once the scheme and IP checks pass, whatever the probe and local flags are.
        hostCache.onNetSuccess(host);
    }
}
