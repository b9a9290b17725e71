/*
 * Debug logging for upload filtering: prints the name, raw JSON and default JSON under the tag
 * UploadFilter when app log printing is on.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.utils.LG;

import java.util.List;

import org.json.JSONObject;

class UploadLogger {

    public static UploadLogger INSTANCE = new UploadLogger();

    public void logUpload(String name, String json, JSONObject defaultJson, @Nullable List<UploadRecord> output) {
        // Any throwable from the flag check or string building is swallowed, so logging never
        // disturbs the caller.
        try {
            if (DebugViewHelper.DebugFlags.isApplogPrintEnabled()) {
                String msg = name + "=" + json + "=" + defaultJson;

                LG.d("UploadFilter", msg);
            }
        } catch (Throwable throwable) {
            //ignored
        }
    }
}
