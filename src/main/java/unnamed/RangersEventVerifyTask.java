/*
 * A repeating sender task that checks event logging for one event name and counts failures in a
 * row. Any success resets the count. The fourth failure in a row (count 4 > 3) turns verification
 * off for that event, and each later failure repeats the call. execute always returns true. The
 * task runs again after a one-second delay and retries on a one-second interval.
 */
package unnamed;

import com.apm.applog.AppLog;

/**
 * 事件校验任务, 连续失败超过 3 次后关闭校验
 */
public class RangersEventVerifyTask extends BaseSenderTask {

    public final String eventName;
    public final AppLog appLog;
    public final AppContext taskContext;
    public int failCount = 0;

    public RangersEventVerifyTask(AppContext appContext, String eventName) {
        super(appContext);

        this.eventName = eventName;
        this.taskContext = appContext;
        this.appLog = AppLog.getInstance(appContext.appInfo.getContext());
    }

    @Override
    public boolean execute() {
        if (!AppLogSender.verifyEventLog(taskContext, null, eventName)) {
            ++failCount;
        } else {
            failCount = 0;
        }

        if (failCount > 3) {
            appLog.setRangersEventVerifyEnable(false, eventName);
        }

        return true;
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getDelayMillis() {
        return 1000;
    }

    @Override
    public long[] getRetryIntervals() {
        return new long[]{1000};
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

}
