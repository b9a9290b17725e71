// Stand-in for the Alipay SDK's PayTask (a payment service, not rebuilt): no Alipay app and no money moves. A payment
// answers "6001" (cancelled, unpaid) unless a test sets resultStatus; the orders it answered paid are kept, as the
// notice Alipay sends the merchant server would tell it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PayTask {

    /** "9000" paid, "6001" cancelled by the user, "4000" failed. Only a test sets it. */
    public static volatile String resultStatus = "6001";
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        Map<String, String> out = new HashMap<>();
        out.put("resultStatus", status);
        if ("9000".equals(status)) {
            PAID.add(String.valueOf(orderInfo));
            out.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
            out.put("memo", "");
        } else {
            out.put("result", "");
            out.put("memo", "6001".equals(status) ? "用户中途取消" : "支付失败");
        }
        return out;
    }

    /** Whether this order was answered paid. */
    public static boolean isPaid(String orderInfo) {
        return orderInfo != null && PAID.contains(orderInfo);
    }
}
