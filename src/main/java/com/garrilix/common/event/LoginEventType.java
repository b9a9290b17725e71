package com.garrilix.common.event;

/** Why the red rain page asks for a login or a bind. */
public final class LoginEventType {
    public static final String FIRST_LOGIN = "first_login";
    public static final String WITHDRAW_LOGIN = "withdraw_login";
    public static final String WX_BIND = "wx_bind";
    public static final String ZF_BIND = "zf_bind";

    private LoginEventType() {
    }
}
