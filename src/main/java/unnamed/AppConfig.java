package unnamed;

public class AppConfig extends SwitchState {

	public String appKey;
	public String channel;
	public String versionName;
	public String deviceId;
	public String installId;
	public String region;
	public String enabledFlag;
	public String serverUrl;
	public String extraInfo = "";

	/**
	 * 
	 * @return {@link #deviceId} if it's not null, otherwise "0".
	 */
	public String getDeviceId() {
		return deviceId != null ? deviceId : "0";
	}

	/**
	 * 1 when initialized with a server url, 2 when initialized without one or not initialized for
	 * another reason, 3 only for the "APPKEY_ERROR" error code.
	 */
	public int getStatusCode() {
		return on ? (LogTextUtils.isEmpty(serverUrl) ? 2 : 1)
				: ("APPKEY_ERROR".equals(from) ? 3 : 2);
	}

	public boolean isEnabled() {
		// Only the exact string "1" counts; null or any other value is false.
		return "1".equals(enabledFlag);
	}
}
