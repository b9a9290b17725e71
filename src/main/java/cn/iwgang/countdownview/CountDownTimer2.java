/*
 * Abstract countdown that drives onTick and onFinish from a Handler message loop. start records an
 * end time on the elapsed-realtime clock and posts a message, and each handled message then either
 * finishes or ticks and reschedules itself. State changes run under the instance lock, and cancel
 * stops the loop both by flag and by removing pending messages.
 */
package cn.iwgang.countdownview;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时计时器
 * 自定义定时器类，支持毫秒级倒计时和回调
 */
public abstract class CountDownTimer2 {

    private final long millisInFuture;     // 总倒计时时间（毫秒）
    private final long countdownInterval;  // 倒计时间隔（毫秒）
    private long stopTime;                // 结束时间戳
    private boolean cancelled = false;    // 是否已取消
    private boolean finished = false;     // 是否已完成

    /**
     * 构造函数
     * @param millisInFuture 总倒计时时间（毫秒）
     * @param countdownInterval 倒计时间隔（毫秒）
     */
    public CountDownTimer2(long millisInFuture, long countdownInterval) {
        // 间隔大于1秒时增加15毫秒缓冲
        this.millisInFuture = countdownInterval > 1000 ? millisInFuture + 15 : millisInFuture;
        this.countdownInterval = countdownInterval;
    }

    /**
     * 取消倒计时计时器
     * 停止计时并移除所有待处理消息
     */
    public final synchronized void cancel() {
        cancelled = true;
        // Code 1 is the only message the timer posts, so this clears the whole pending loop.
        handler.removeMessages(1);
    }

    /**
     * 开始倒计时计时器
     * 同步方法，确保线程安全
     */
    public final synchronized void start() {
        startTimer(millisInFuture);
    }

    /**
     * 倒计时进行中回调
     * @param millisUntilFinished 距离完成时间（毫秒）
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * 倒计时完成回调
     */
    public abstract void onFinish();

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimer2.this) {
                // 检查是否已取消或已完成
                if (cancelled || finished) {
                    return;
                }

                // 计算剩余时间
                final long millisLeft = stopTime - SystemClock.elapsedRealtime();

                // At zero or less remaining, onFinish runs and no further message is sent, which
                // ends the loop.
                if (millisLeft <= 0) {
                    // 倒计时结束
                    onFinish();
                } else {
                    // The clock is read before onTick so that its run time is subtracted from the
                    // next delay.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // 扣除onTick的执行时间
                    long delay = lastTickStart + countdownInterval - SystemClock.elapsedRealtime();

                    // onTick耗时超过间隔时，跳过错过的间隔
                    while (delay < 0) delay += countdownInterval;

                    // For example, with an interval of 1000 and an onTick taking 2300 ms, the
                    // delay is -1300, raised to 700, so ticks stay on the interval grid.
                    sendMessageDelayed(obtainMessage(1), delay);
                }
            }
        }
    };

    /**
     * 启动定时器
     * @param millisInFuture 定时器总时间
     * @return 定时器实例
     */
    private synchronized CountDownTimer2 startTimer(long millisInFuture) {
        // Clearing the flag lets a cancelled timer be restarted. start passes in the total, which
        // already includes the 15 ms buffer when one applies.
        cancelled = false;

        // 如果总时间小于等于0，直接完成
        if (millisInFuture <= 0) {
            onFinish();
            return this;
        }

        // 计算结束时间
        stopTime = SystemClock.elapsedRealtime() + millisInFuture;
        // 立即发送第一个消息
        handler.sendMessage(handler.obtainMessage(1));
        return this;
    }
}
