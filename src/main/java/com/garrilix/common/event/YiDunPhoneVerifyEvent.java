package com.garrilix.common.event;

/** Result of a YiDun one-key phone check. */
public class YiDunPhoneVerifyEvent {
    public boolean success;
    public int code;
    public String msg;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }

    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
