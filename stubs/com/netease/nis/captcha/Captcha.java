// Stand-in for NetEase YiDun captcha: no puzzle is shown; a check passes, or fails when a test says so.
package com.netease.nis.captcha;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Captcha {

    public enum CloseType {
        USER_CLOSE,
        VERIFY_SUCCESS_CLOSE,
        TIP_CLOSE
    }

    /** Whether the next checks pass. Set only by a test. */
    public static volatile boolean pass = true;

    private static Captcha instance;
    private static int issued;

    private final Handler main = new Handler(Looper.getMainLooper());
    private CaptchaConfiguration configuration;

    public static synchronized Captcha getInstance() {
        if (instance == null) {
            instance = new Captcha();
        }
        return instance;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    /** Runs one check: ready, then the validate result, then the close of the captcha window. */
    public void validate() {
        final CaptchaConfiguration c = configuration;
        if (c == null || c.listener == null) return;
        final CaptchaListener l = c.listener;
        if (TextUtils.isEmpty(c.captchaId)) {
            main.post(() -> l.onError(501, "captchaId is empty"));
            return;
        }
        final boolean ok = pass;
        main.post(() -> {
            l.onReady();
            if (ok) {
                String validate;
                synchronized (Captcha.class) {
                    validate = "ydv-" + c.captchaId + "-" + (++issued);
                }
                l.onValidate("true", validate, "");
                l.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
            } else {
                l.onValidate("false", "", "验证失败");
                l.onClose(CloseType.USER_CLOSE);
            }
        });
    }

    public void destroy() {
        configuration = null;
    }
}
