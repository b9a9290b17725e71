// Stand-in for GroMore's com.bytedance.msdk.api.AdError (ad SDK not rebuilt).
package com.bytedance.msdk.api;

/** An ad load or show error: a code and a message. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
