// Stand-in for NetEase YiDun one-click login (QuickLogin): answers for the phone number a test sets, no carrier involved.
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {

    /** The number on this device's SIM; null (no SIM) makes prefetch fail. Set only by a test. */
    public static volatile String phoneNumber;
    /** When true the auth page is cancelled instead of confirmed. Set only by a test. */
    public static volatile boolean cancel;

    private static QuickLogin instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String businessId;
    private UnifyUiConfig uiConfig;
    private boolean pageShown;

    public static synchronized QuickLogin getInstance() {
        if (instance == null) {
            instance = new QuickLogin();
        }
        return instance;
    }

    public void init(Context context, String businessId) {
        this.businessId = businessId;
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
        this.uiConfig = config;
    }

    public UnifyUiConfig getUnifyUiConfig() {
        return uiConfig;
    }

    public boolean isAuthPageShown() {
        return pageShown;
    }

    private String token() {
        return "yd" + Integer.toHexString((businessId + ":" + phoneNumber).hashCode()) + Long.toHexString(System.nanoTime());
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        final String number = phoneNumber;
        main.post(() -> {
            if (number == null || number.length() < 7) {
                listener.onGetMobileNumberError("", "no SIM number");
            } else {
                String masked = number.substring(0, 3) + "****" + number.substring(number.length() - 4);
                listener.onGetMobileNumberSuccess(token(), masked);
            }
        });
    }

    public void onePass(QuickLoginTokenListener listener) {
        final String number = phoneNumber;
        pageShown = true;
        main.post(() -> {
            if (cancel) {
                listener.onCancelGetToken();
            } else if (number == null) {
                listener.onGetTokenError("", "no SIM number");
            } else {
                // The access code carries the number, as the carrier would vouch for it.
                listener.onGetTokenSuccess(token(), "ac-" + number);
            }
        });
    }

    public void quitActivity() {
        pageShown = false;
    }
}
