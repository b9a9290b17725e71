/*
 * Builds the request-parameter string sent to an API and turns its replies back into feed items,
 * with one framed layout used in both directions. getApiParams joins the parameter map into a
 * key=value string, runs it through uca6.ದ with a key from u1c10.Ặ, Base64-encodes it and puts a
 * length-tagged header in front. parseApiData reads that header, drops replies whose timestamp has
 * passed and reverses the step with uca6.ᴟ. parseFeedItems passes that text to JSON.build and
 * AuthorParser. The class keeps no state beyond its lazily created singleton.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPApiScene;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.u1c10;
import com.bytedance.sdk.dp.utils.uca6;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class ApiParamsUtil {

    private static volatile ApiParamsUtil sInstance;

    private ApiParamsUtil() {
    }

    /**
     * Returns defVal on any parse failure, including null, empty or non-numeric text, so malformed
     * header fields are read as 0.
     */
    private int parseIntOr(String value, int defVal) {
        int result;
        try {
            result = Integer.parseInt(value);
        } catch (Throwable ignore) {
            result = defVal;
        }
        return result;
    }

    /**
     * 接口数据反解析
     */
    private String decodeV0(String data) {
        try {
            // The first two digits give the prefix length N, and the header spans N+2 chars.
            // Example: data starting "22" gives offset 24, so the header is "22" + "00" + six-char
            // randKey + partner + ten-digit timestamp, which is the layout buildParams writes.
            int offset = parseIntOr(data.substring(0, 2), 0) + 2;
            String version = data.substring(0, offset);

            // randKey sits right after the two-digit length and the two-digit version, at chars 4
            // to 9.
            String randKey = version.substring(4, 10);
            // The last ten header chars are a seconds timestamp; text that fails to parse becomes
            // 0 and so always counts as expired below.
            long time = parseIntOr(version.substring(offset - 10), 0);
            if (((System.currentTimeMillis() / 1000) > time)) {
                LG.d("ApiParamsUtil", "parse v0 expire data: " + time);
                return null;
            }

            // The body after the header is Base64 text; it is decoded and run through uca6.ᴟ with
            // the key u1c10.Ặ builds from randKey. Any exception from slicing or decoding ends in
            // the catch and yields null.
            byte[] decBytes = uca6.ᴟ(Base64.decode(data.substring(offset).getBytes(), Base64.DEFAULT),
                    u1c10.Ặ(randKey));

            String decData = new String(decBytes);
            return decData;
        } catch (Throwable e) {
            LG.d("ApiParamsUtil", "parse v0 error: ", e);
        }
        return null;
    }

    /**
     * 接口数据拼装
     */
    private String buildParams(DPApiScene scene) {
        try {
            // awake_type is put into whatever map FeedRepository returns, and only for the stream
            // scene.
            Map<String, String> params = FeedRepository.getInstance().getParams(null);
            if (scene == DPApiScene.API_STREAM) {
                params.put("awake_type", DPApiScene.API_STREAM.getScene());
            }

            StringBuilder strParams = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                // Entries with an empty key are skipped; values are appended as they are, so a
                // null value appears as the text null.
                if (!TextUtils.isEmpty(key)) {
                    strParams.append(key).append("=")
                            .append(entry.getValue()).append("&");
                }
            }
            // If nothing was appended there are no usable parameters, so no header is built.
            if (strParams.length() <= 0) {
                LG.d("ApiParamsUtil", "params v0 is null");
                return null;
            }

            // Drops the trailing & left by the loop, e.g. "a=1&b=2&" becomes "a=1&b=2".
            strParams.deleteCharAt(strParams.length() - 1);

            // The version field is always "00"; parseApiData reads it back from chars 2 and 3 to
            // choose decodeV0.
            String version = formatPadded(0, 2);
            // The same six chars travel in the header, so the reader can rebuild the key with
            // u1c10.Ặ.
            String randKey = u1c10.ଘ().substring(0, 6);
            String partner = DevInfo.sPartner;
            long currTimeStamp = System.currentTimeMillis() / 1000;
            String prefix = version + randKey + partner + currTimeStamp;
            byte[] encBytes = uca6.ದ(strParams.toString(), u1c10.Ặ(randKey));
            String encData = Base64.encodeToString(encBytes, Base64.DEFAULT);
            // The prefix length goes first in decimal, e.g. a 22-char prefix yields "22" + prefix
            // + Base64 body, which decodeV0 reads as offset 24.
            return prefix.length() + prefix + encData;
        } catch (Throwable e) {
            LG.d("ApiParamsUtil", "params v0 error: ", e);
        }
        return null;
    }

    private String formatPadded(int value, int padSize) {
        // Zero-pads value to padSize digits, e.g. (0, 2) gives "00"; Locale.US keeps ASCII digits
        // whatever the device locale.
        return String.format(Locale.US, "%0" + padSize + "d", value);
    }

    /**
     * Double-checked locking on the volatile field creates one shared instance on the first call.
     */
    public static ApiParamsUtil getInstance() {
        if (sInstance == null) {
            synchronized (ApiParamsUtil.class) {
                if (sInstance == null) {
                    sInstance = new ApiParamsUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取接口请求参数
     *
     * @param scene 请求场景
     */
    public String getApiParams(@Nullable DPApiScene scene) {
        // A null scene falls back to WINDOW; only API_STREAM changes the built parameters.
        return buildParams(scene == null ? DPApiScene.WINDOW : scene);
    }

    /**
     * 解析接口返回数据
     *
     * @param data 接口返回数据
     */
    public String parseApiData(String data) {
        // Twenty chars is the minimum accepted before any header slicing; shorter or empty input
        // returns null.
        if (TextUtils.isEmpty(data) || data.length() < 20) {
            LG.d("ApiParamsUtil", "parse api data error, data not valid");
            return null;
        }
        // Chars 2 and 3 hold the format version; non-numeric text parses as 0 and also goes to
        // decodeV0, while any other number yields null.
        int version = parseIntOr(data.substring(2, 4), 0);
        if (version == 0) {
            return decodeV0(data);
        }
        return null;
    }

    public List<VideoItem> parseFeedItems(String data) {
        try {
            String json = parseApiData(data);
            JSONObject obj = JSON.build(json);
            // This check covers a null or empty object from JSON.build, including the case where
            // parseApiData returned null.
            if (obj == null || obj.length() <= 0) {
                LG.d("ApiParamsUtil", "parse json is null");
                return null;
            }

            PagedListData listData = AuthorParser.parse(obj);
            // A reply that AuthorParser marks unsuccessful yields null rather than its items.
            if (!listData.isSuccess()) {
                LG.d("ApiParamsUtil", "parse rsp error: " + listData.getPageNumber() + ", " + listData.getTitle());
                return null;
            }

            LG.d("ApiParamsUtil", "parse result: " + listData.getItems());

            // Each non-null item is flagged displayed before the list is returned; the returned
            // list itself may still be null.
            if (listData.getItems() != null && !listData.getItems().isEmpty()) {
                for (VideoItem item : listData.getItems()) {
                    if (item != null) {
                        item.setDisplayed(true);
                    }
                }
            }
            return listData.getItems();
        } catch (Throwable e) {
            LG.d("ApiParamsUtil", "parse feed error: ", e);
        }

        return null;
    }
}
