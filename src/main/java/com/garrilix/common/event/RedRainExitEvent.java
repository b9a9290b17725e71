package com.garrilix.common.event;

/** Posted when the red rain page is left, with whether a withdraw succeeded. */
public class RedRainExitEvent {
    public boolean withdrawSucceeded;

    public RedRainExitEvent(boolean withdrawSucceeded) {
        this.withdrawSucceeded = withdrawSucceeded;
    }

    public boolean isWithdrawSucceeded() { return withdrawSucceeded; }
    public void setWithdrawSucceeded(boolean withdrawSucceeded) { this.withdrawSucceeded = withdrawSucceeded; }
}
