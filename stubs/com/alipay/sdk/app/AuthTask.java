// Stand-in for the Alipay SDK's AuthTask: answers an auth request with the account a test sets, no Alipay app involved.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    /** "9000" is success, "6001" a user cancel, "4000" a failure. Set by a test. */
    public static volatile String resultStatus = "9000";
    /** The Alipay account handed back. Set by a test. */
    public static volatile String userId = "2088000000000001";
    public static volatile String alipayOpenId = "standin-open-id";
    /** The auth code handed back; null makes one from the auth string. */
    public static volatile String authCode;

    public AuthTask(Activity activity) {
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> out = new HashMap<>();
        out.put("resultStatus", resultStatus);
        if ("9000".equals(resultStatus)) {
            String code = authCode != null ? authCode
                    : "auth" + Integer.toHexString(String.valueOf(authInfo).hashCode());
            out.put("result", "success=true&result_code=200&auth_code=" + code
                    + "&alipay_open_id=" + alipayOpenId + "&user_id=" + userId);
            out.put("memo", "");
        } else {
            out.put("result", "");
            out.put("memo", "6001".equals(resultStatus) ? "用户取消" : "授权失败");
        }
        return out;
    }
}
