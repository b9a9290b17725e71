package com.garrilix.common.event;

import com.garrilix.common.bean.walk.WithdrawResult;

/** Result of a withdraw of the home page. */
public class WithdrawResultEvent {
    public WithdrawResult result;
    public boolean success;
    public String message = "";

    public WithdrawResult getResult() { return result; }
    public void setResult(WithdrawResult result) { this.result = result; }

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
