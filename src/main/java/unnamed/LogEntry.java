/*
 * Holds one log report's identifiers and text in public mutable fields and formats them as a
 * single line in toString.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class LogEntry {
    public String appId;
    public String appVersion;
    public String deviceId;
    public String userId;
    public String stackTrace;

    public String logcat;
    public String extra;

    public LogEntry(String appId, String appVersion, String deviceId, String userId, String stackTrace, String logcat, String extra) {
        this.appId = appId;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.userId = userId;
        this.stackTrace = stackTrace;

        this.logcat = logcat;
        this.extra = extra;
    }


    /**
     * Comma-separated line starting with a timestamp; the last three fields are cut to 20 characters.
     */
    @Override
    public final String toString() {
        // The timestamp is the time toString runs, not construction time, written as 17 digits
        // from year down to milliseconds with no separators.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");

        // A 25-character value keeps its first 20 characters; a field the isEmpty check accepts is
        // appended as is, so null prints as null, and commas inside values are not escaped.
        StringBuffer strBuff = new StringBuffer(sdf.format(Calendar.getInstance().getTime()))
                .append("," + appId)
                .append("," + appVersion)
                .append("," + deviceId)
                .append("," + userId)
                .append("," + (LogTextUtils.isEmpty(stackTrace) || stackTrace.length() < 20 ? stackTrace : stackTrace.substring(0, 20)))
                .append("," + (LogTextUtils.isEmpty(logcat) || logcat.length() < 20 ? logcat : logcat.substring(0, 20)))
                .append("," + (LogTextUtils.isEmpty(extra) || extra.length() < 20 ? extra : extra.substring(0, 20)));

        return strBuff.toString();
    }

}
