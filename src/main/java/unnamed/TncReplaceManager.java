/*
 * Rewrites http and https URLs whose host is a key in a config's replacement map so they point at
 * the mapped host, unless that mapped host has failed three times. onNetError counts failures per
 * replacement host, onNetSuccess zeroes a counted host, and filterUrl checks those counts through
 * isOverErrorLimit, with all three sharing hostErrorCounts.
 */
package unnamed;

import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class TncReplaceManager {
	
	/**
	 * Keys are replacement hosts, meaning values of hostReplaceMap, not original hosts; a missing
	 * key means no failure has been recorded.
	 */
	private Map<String, Integer> hostErrorCounts = new HashMap<String, Integer>();
	
	/**
	 * Looks up the original host's replacement and checks that host's count, so once the target
	 * has three errors, no original host mapped to it is rewritten.
	 */
	private boolean isOverErrorLimit(String host, HostConfig config) {
		String target = config.hostReplaceMap.get(host);
		if (hostErrorCounts.get(target) == null) {
			return false;
		} else {
			return hostErrorCounts.get(target) >= 3;
		}
	}
	
	public TncReplaceManager resetErrorCounts() {
		hostErrorCounts.clear();
		return this;
	}
	
	public void onNetError(String netErrorHost, HostConfig config) {
		StrategyLogger.d("TNCReplaceManager", "onNetError",
			"host:", netErrorHost);
		if (config == null || TextUtils.isEmpty(netErrorHost)) {
			return;
		}
		Map<String, String> hostReplaceMap = config.hostReplaceMap;
		// Only replacement hosts are counted; an error on an unmapped or original host leaves the
		// counts unchanged.
		if (hostReplaceMap == null || !hostReplaceMap.containsValue(netErrorHost)) {
			StrategyLogger.i("TNCReplaceManager", "onNetError",
				"host not in hostReplaceMap");
			return;
		}
		if (hostErrorCounts.get(netErrorHost) == null) {
			hostErrorCounts.put(netErrorHost, 1);
		} else {
			int count = hostErrorCounts.get(netErrorHost);
			hostErrorCounts.put(netErrorHost, count + 1);
		}
		StrategyLogger.d("TNCReplaceManager", "onNetError",
			"host error count", hostErrorCounts.get(netErrorHost));
	}
	
	public void onNetSuccess(String netSuccessHost) {
		StrategyLogger.d("TNCReplaceManager", "onNetSuccess",
			"host:", netSuccessHost);
		if (TextUtils.isEmpty(netSuccessHost)) {
			return;
		}
		
		String logMsg;
		if (!hostErrorCounts.containsKey(netSuccessHost)) {
			// host不在替换列表里，不需要reset
			logMsg = "host not in hostReplaceMap";
		} else {
			logMsg = "host error count reset";
			// Setting zero instead of removing the key keeps the host counted, so later successes
			// still take this branch.
			hostErrorCounts.put(netSuccessHost, 0);
		}

		StrategyLogger.i("TNCReplaceManager", "onNetSuccess", logMsg);
	}

	public String filterUrl(String originUrl, HostConfig config) {
		StrategyLogger.d("TNCReplaceManager", "filterUrl",
				"TNC host: ", originUrl);
		String targetUrl = originUrl;
		if (config == null || TextUtils.isEmpty(originUrl)
				|| originUrl.contains("/get_domains/v4")) {
			StrategyLogger.i("TNCReplaceManager", "filterUrl",
					"TNC host ignore");
			return targetUrl;
		}
		String protocol = null, host = null, targetHost, targetProtocol;
		try {
			URL url = new URL(originUrl);
			protocol = url.getProtocol();
			host = url.getHost();
		} catch (Throwable throwable) {
			// For a malformed URL, protocol and host stay null, so the next check returns the
			// original URL.
			throwable.printStackTrace();
		}
		if (TextUtils.isEmpty(protocol) || (!"http".equals(protocol) && !"https"
				.equals(protocol)) || TextUtils.isEmpty(host)) {
			StrategyLogger.i("TNCReplaceManager", "filterUrl",
					"TNC host is bad");
			return targetUrl;
		}

		Map<String, String> hostReplaceMap = config.hostReplaceMap;
		if (hostReplaceMap == null || !hostReplaceMap.containsKey(host)) {
			StrategyLogger.i("TNCReplaceManager", "filterUrl",
					"TNC host not match 1");
			return targetUrl;
		}
		targetHost = hostReplaceMap.get(host);
		if (TextUtils.isEmpty(targetHost)) {
			StrategyLogger.i("TNCReplaceManager", "filterUrl",
					"TNC host not match 2");
			return targetUrl;
		}
		
		if (isOverErrorLimit(host, config)) {
			StrategyLogger.i("TNCReplaceManager", "filterUrl",
				"TNC host number of failures over limit");
			return targetUrl;
		}

		StrategyLogger.d("TNCReplaceManager", "filterUrl",
				"match, origin:", originUrl);
		targetProtocol = protocol;
		String oriHost = targetProtocol + "://" + host;
		String tarHost = targetProtocol + "://" + targetHost;
		if (originUrl.startsWith(oriHost)) {
			targetUrl = originUrl.replaceFirst(oriHost, tarHost);
		}
		StrategyLogger.d("TNCReplaceManager", "filterUrl",
				"match, target:", targetUrl);
		return targetUrl;

	}
}
