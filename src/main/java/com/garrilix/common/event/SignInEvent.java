package com.garrilix.common.event;

/** Result of a sign-in, and whether the home flow goes on after it. */
public class SignInEvent {
    public boolean success;
    public boolean homeFlow;

    public boolean isSuccess() { return success; }
    public void setSuccess(boolean success) { this.success = success; }

    public boolean isHomeFlow() { return homeFlow; }
    public void setHomeFlow(boolean homeFlow) { this.homeFlow = homeFlow; }
}
