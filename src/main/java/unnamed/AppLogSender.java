/*
 * Posts packed event data through the AppLog net client, trying each url in turn until one answers
 * with the expected magic tag and a success message. The last parsed reply then updates the config
 * holder and its v1 and v3 block lists. Each reply parsed here with a positive server_time also
 * refreshes a shared server-time snapshot. A separate path builds a verification body and posts it
 * with a cookie through the raw HttpURLConnection helper, which returns the reply text and throws
 * HttpStatusException for a non-200 status. Headers and url query encoding both depend on
 * AppLog.getEncryptAndCompress().
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import applog.internal.net.http.HttpStatusException;

import com.apm.applog.AppLog;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppLogSender {
	/**
	 * Indexed by the method argument of request: 0 is GET, 1 is POST.
	 */
	public static final String[] HTTP_METHODS = { "GET", "POST" };

	/**
	 * Query keys kept as plain parameters when the url query is encoded.
	 */
	public static final String[] ENCRYPTED_QUERY_KEYS = { "aid", "app_version", "tt_data",
			"device_id" };

	public static final String[] HEADER_PARAM_KEYS = { "aid", "version_code", "ab_version", "iid",
			"device_platform", };

	/**
	 * 
	 * @param urls
	 *            A string url array as the first argument.
	 * @param pack
	 *            real content data,
	 * @param config
	 *            data container.
	 * @return Response code.
	 */
	public static int sendEvents(String[] urls, byte[] pack, ConfigHolder config) {
		// 设置header
		HashMap<String, String> headers = buildHeaders();

		JSONObject response = null;
		// Holds the result of the last url that set it: 200 on success, 101 for a tagged reply
		// without "success", 102 for a wrong tag or when nothing set it, otherwise the HTTP status
		// thrown. Empty bodies and non-HTTP exceptions leave it unchanged.
		int code = 102;
		for (String url : urls) {
			try {
				String returnData = ((AppLogNetClient) AppLog.getNetClient()).send(url, pack,
						headers);

				if (!TextUtils.isEmpty(returnData)) {
					response = new JSONObject(returnData);
					// Runs before the tag check, so a reply rejected below can still refresh the
					// server-time snapshot.
					updateServerTime(response);

					String magicTag = response.optString("magic_tag");
					// A reply whose magic_tag is not "ss_app_log" is rejected and the next url is
					// tried, though it stays in response.
					if (!"ss_app_log".equals(magicTag)) {
						code = 102;
						// 尝试下一个地址
						continue;
					}
					// Only the exact message "success" ends the loop; any other message sets 101
					// and moves on to the next url.
					if ("success".equals(response.optString("message"))) {
						code = 200;
						break;
					} else {
						// 数据发送失败
						code = 101;
						continue;
					}
				}
			} catch (Exception e) {
				// 根据异常捕获的错误码不同，返回相应的Code
				if (e instanceof HttpStatusException) {
					code = ((HttpStatusException) e).statusCode;
					// With congestion control on, a 5xx stops all remaining urls: for urls [a, b],
					// a 503 from a returns 503 without trying b; with it off, or for a 404, b is
					// still tried.
					if (config.settings.isCongestionControlEnable() && isServerError(
							code)) {// 5XX,网络问题,类似网络拥塞控制，直接终止重试
						break;
					}
				} else {
					// Other failures are reported, keep the previous code, and the loop goes on.
					ErrorReporter.report(e);
				}
			}
		}

		// response is the last body parsed, possibly one rejected for its tag or message, and it
		// is applied even when code is not 200.
		if (response != null) {
			config.update(response);
			JSONObject blockObj = response.optJSONObject("blocklist");
			if (blockObj != null) {
				HashSet<String> v1Set;
				HashSet<String> v3Set;
				{
					JSONArray v1Array = blockObj.optJSONArray("v1");
					int v1Size = v1Array != null ? v1Array.length() : 0;
					v1Set = new HashSet<>(v1Size);
					for (int i = 0; i < v1Size; i++) {
						// Only non-empty strings are kept; an index with no value yields the null
						// fallback and is skipped.
						String tmp = v1Array.optString(i, null);
						if (!TextUtils.isEmpty(tmp)) {
							v1Set.add(tmp);
						}
					}
				}
				{
					JSONArray v3Array = blockObj.optJSONArray("v3");
					int v3Size = v3Array != null ? v3Array.length() : 0;
					v3Set = new HashSet<>(v3Size);
					for (int i = 0; i < v3Size; i++) {
						String tmp = v3Array.optString(i, null);
						if (!TextUtils.isEmpty(tmp)) {
							v3Set.add(tmp);
						}
					}
				}

				// This method only adds entries, so the block lists grow across calls.
				config.blockListV1.addAll(v1Set);
				config.blockListV3.addAll(v3Set);
			}
		}

		return code;
	}

	public static HashMap<String, String> buildHeaders() {
		HashMap<String, String> header = new HashMap<>(2);
		// The gzip Content-Encoding and octet-stream type are sent only in encrypt-and-compress
		// mode, so the body must be built for the same mode.
		if (AppLog.getEncryptAndCompress()) {
			header.put("Content-Type", "application/octet-stream;tt-data=a");
			header.put("Content-Encoding", "gzip");
		} else {
			header.put("Content-Type", "application/json; charset=utf-8");
		}
		return header;
	}

	public static boolean verifyEventLog(AppContext context, JSONObject sendJSON, String cookie) {
		JSONObject data = new JSONObject();
		try {
			data.put("header", context.appConfig.getHeader());
			JSONArray array = new JSONArray();
			// A null event gives an empty event_v3 array; JSON errors are swallowed, which leaves
			// a partly built body.
			if (sendJSON != null) {
				array.put(sendJSON);
			}
			data.put("event_v3", array);

		} catch (JSONException e) {
		}

		HashMap<String, String> headers = buildHeaders();
		headers.put("Cookie", cookie);
		String returnData;
		boolean keep;
		try {
			String rootUrl = "https://databyterangers.com.cn";
			String url = rootUrl + "/simulator/mobile/log";
			// Method 1 is POST. A non-200 status throws HttpStatusException, and a null or
			// non-JSON reply fails parsing; both end in the catch below.
			returnData = request(1, url, headers,
					PackageSupportChecker.toBytes(data.toString()));

			JSONObject jsonObject = new JSONObject(returnData);
			JSONObject response = jsonObject.getJSONObject("data");
			keep = response.getBoolean("keep");
		} catch (Exception e) {
			// Returns false whenever no usable data.keep boolean came back; verification mode is
			// then left as it is.
			return false;
		}

		// 验证服务端:如果请求服务端成功，且keep字段为false,需要关闭调试模式。否则不需要操作
		if (!keep) {
			// A keep of false turns verification off on the AppLog instance for the device id,
			// which is "0" when unset; true changes nothing.
			AppLog.getInstance(context.appConfig.getDeviceId()).setRangersEventVerifyEnable(false,
					cookie);
		}

		return true;
	}

	/**
	 * Last pair of server_time and local time in seconds, shared by all callers and replaced by
	 * each reply with a positive server_time.
	 */
	public static JSONObject serverTimeOffset;

	public static void updateServerTime(JSONObject response) {
		try {
			final long serverTime = response.optLong("server_time");
			if (serverTime > 0) {
				final JSONObject time = new JSONObject();
				time.put("server_time", serverTime);
				// Integer division, for example 1,234,567 ms gives 1234.
				time.put("local_time", System.currentTimeMillis() / 1000);
				serverTimeOffset = time;
			}
		} catch (Exception e) {
			// no op
		}
	}

	/**
	 * Keeps only selected query parameters in plain text and moves the whole
	 * query into an encoded "tt_info" parameter.
	 */
	public static String encryptUrl(String rawUrl) {
		// Empty input, or encrypt-and-compress mode off, returns the url unchanged.
		if (TextUtils.isEmpty(rawUrl) || !AppLog.getEncryptAndCompress()) {
			return rawUrl;
		}
		final Uri url = Uri.parse(rawUrl);
		final String fullQuery = url.getQuery();
		final List<Pair<String, String>> queryList = new ArrayList<>();
		// Keys are re-added in this array's order and only when their values are non-empty; all
		// other parameters survive only inside tt_info.
		for (String key : ENCRYPTED_QUERY_KEYS) {
			String value = url.getQueryParameter(key);
			if (!TextUtils.isEmpty(value))
				queryList.add(new Pair<>(key, value));
		}
		Uri.Builder urlBuilder = url.buildUpon();
		// Clears the query first so the kept keys are not duplicated.
		urlBuilder.clearQuery();
		for (Pair<String, String> pair : queryList) {
			urlBuilder.appendQueryParameter(pair.first, pair.second);
		}
		final byte[] q = PackageSupportChecker.toBytes(fullQuery);
		// With only URL_SAFE set, Android Base64 also pads and inserts line breaks, which
		// appendQueryParameter then percent-encodes.
		byte[] qv = Base64.encode(q, Base64.URL_SAFE);
		urlBuilder.appendQueryParameter("tt_info", new String(qv));

		return urlBuilder.build().toString();
	}

	/**
	 * 网络请求
	 */
	public static String request(int method, String url, HashMap<String, String> headers,
			byte[] body) {
		HttpURLConnection urlConnection = null;
		BufferedReader in = null;
		InputStream inputStream = null;
		DataOutputStream out = null;
		String returnData = null;
		try {

			if (ErrorReporter.debug) {
				ErrorReporter.log("http: " + url, null);

				if (headers != null && !headers.isEmpty()) {
					for (Map.Entry<String, String> entry : headers.entrySet()) {
						if (!TextUtils.isEmpty(entry.getKey())
								&& !TextUtils.isEmpty(entry.getValue())) {
							StringBuilder sb = new StringBuilder();
							// Cookie values are masked as *** in the debug log; entries with an
							// empty key or value are not logged.
							sb.append("http headers key:").append(entry.getKey())
									.append(" value:")
									.append("Cookie".equalsIgnoreCase(entry.getKey()) ? "***"
											: entry.getValue());
							ErrorReporter.log(sb.toString(), null);
						}
					}
				}

				if (body != null) {
					StringBuilder sb = new StringBuilder();
					sb.append("http data length:").append(body.length);
					ErrorReporter.log(sb.toString(), null);
				}
			}

			URL Url = new URL(url);
			urlConnection = (HttpURLConnection) Url.openConnection();
			// 0: GET, 1: POST
			if (method == 0) {
				urlConnection.setDoOutput(false);
			} else if (method == 1) {
				urlConnection.setDoOutput(true);
			} else {
				ErrorReporter.report(null);
			}
			// A method other than 0 or 1 is reported above, then this index throws and the call
			// ends in the catch, returning null.
			urlConnection.setRequestMethod(HTTP_METHODS[method]);
			if (headers != null && !headers.isEmpty()) {
				for (Map.Entry<String, String> entry : headers.entrySet()) {
					// Headers with an empty key or value are reported and not sent.
					if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
						urlConnection.addRequestProperty(entry.getKey(), entry.getValue());
					} else {
						ErrorReporter.report(null);
					}
				}
			}
			// 接收log服务器的压缩类型
			urlConnection.setRequestProperty("Accept-Encoding", "gzip");

			if (body != null && body.length > 0) {
				// Only a non-empty body is written; it is flushed and closed before the response
				// code is read.
				out = new DataOutputStream(urlConnection.getOutputStream());
				out.write(body);
				out.flush();
				out.close();
			}

			int responseCode = urlConnection.getResponseCode();
			// Only 200 is read. getContentLength is -1 when the length is unknown, which passes
			// the check below, while 10240 or more is reported and gives null.
			if (responseCode == HttpURLConnection.HTTP_OK) {
				// 如果返回的长度过长，存在溢出风险
				if (urlConnection.getContentLength() < 10240) {
					inputStream = urlConnection.getInputStream();
					// 根据是否有压缩决定返回的缓冲内容
					boolean isCompress = "gzip"
							.equalsIgnoreCase(urlConnection.getContentEncoding());
					if (isCompress) {
						// 使用压缩方式
						in = new BufferedReader(new InputStreamReader(new GZIPInputStream(inputStream)));
					} else {
						in = new BufferedReader(new InputStreamReader(inputStream));
					}

					// available() only sizes the builder; every line read gets a trailing newline,
					// so a one-line body abc becomes abc followed by a newline.
					StringBuilder sBuffer = new StringBuilder(inputStream.available());
					String line = "";
					while ((line = in.readLine()) != null) {
						sBuffer.append(line).append("\n");
					}
					returnData = sBuffer.toString();

					// The body is re-serialized with the Set-Cookie header added, and a missing
					// header adds no key; if parsing fails, the raw text set just above is still
					// returned after the error is reported.
					JSONObject jsonObject = new JSONObject(returnData);
					jsonObject.put("Set-Cookie", urlConnection.getHeaderField("Set-Cookie"));
					returnData = jsonObject.toString();
				} else {
					ErrorReporter.report(null);
				}
			} else {
				// The catch reports this exception and rethrows it to the caller; any other
				// throwable is reported and gives null.
				throw new HttpStatusException(responseCode, urlConnection.getResponseMessage());
			}

		} catch (Throwable e) {
			ErrorReporter.report(e);
			if (e instanceof HttpStatusException) {
				throw (HttpStatusException) e;
			}
		} finally {
			CommonUtils.closeQuietly(out);
			CommonUtils.closeQuietly(in);
			CommonUtils.closeQuietly(inputStream);
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}

		return returnData;
	}

	/**
	 * Whether server failed.
	 * 
	 * @param statusCode
	 *            Response code.
	 * @return true for a 5xx status code, false otherwise.
	 */
	public static boolean isServerError(int statusCode) {
		// 500 is inclusive and 600 exclusive: 599 is true, 600 false.
		return statusCode >= 500 && statusCode < 600;
	}
}
