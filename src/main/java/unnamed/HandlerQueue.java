/*
 * Runs messages and runnables on its own looper thread, while also accepting them before that
 * thread is ready. Until the looper thread creates its Handler, enqueueMessage stores each message
 * with its absolute uptime in delayedQueue. Once the handler exists, a PendingFlushRunnable posted
 * on it resends the queued messages at their stored times, and later calls go straight to the
 * handler. The lock ties the null check and the queueing together, so each message either lands in
 * delayedQueue before the handler is set or goes to the handler directly. startThread must be
 * called, or buffered messages are never delivered.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Handler 创建之前通过 post 系列发送的 message 都会被缓存，在 Handler 线程启动并创建 Handler 后再发送。
 */
public class HandlerQueue {

    private final HandlerThread thread;
    /**
     * Volatile so the unlocked null check in enqueueMessage sees the handler created on the looper
     * thread.
     */
    private volatile Handler handler;
    private final Queue<DelayedMessage> delayedQueue = new ConcurrentLinkedQueue<>();
    /**
     * Messages here are sent to the front of the handler's queue, ahead of the buffered delayed
     * ones.
     */
    private final Queue<Message> frontQueue = new ConcurrentLinkedQueue<>();
    //创建同步对象
    private final Object lock = new Object();

    public HandlerQueue(String name) {
        thread = new LooperThread(name);
    }


    public void startThread() {
        thread.start();
    }

    /**
     * Before the handler exists, the message is obtained with a null handler and gets its target
     * only when later sent through the handler.
     */
    private Message messageOf(Runnable r) {
        return Message.obtain(handler, r);
    }

    /**
     * Enqueue a message in the handler thread that this HandlerQueue is serving.
     *
     * @param mes   : message to be added to the queue
     * @param delay : uptime (in milliseconds) at which the message should be
     *              delivered
     * @return true: if message has been enqueued
     */
    public final boolean enqueueMessage(Message mes, long delay) {
        // Double-checked: the second null check under the lock covers the looper thread setting
        // the handler between the first check and the queueing. The stored time is absolute, so a
        // message already due is delivered as soon as the flush runs.
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    delayedQueue.add(new DelayedMessage(mes, delay));
                    return true;
                }
            }
        }
        return handler.sendMessageAtTime(mes, delay);
    }

    public final void removeCallbacks(Runnable r) {
        // Each pending queue is passed to u123c.ದ with the matcher for its element type, only when
        // either queue holds something. The live handler's callbacks are cleared separately below.
        if (!delayedQueue.isEmpty() || !frontQueue.isEmpty()) {
            com.bytedance.framwork.core.de.ha.u123c.ದ(
                    delayedQueue, r, nodeCallbackMatcher);
            com.bytedance.framwork.core.de.ha.u123c.ದ(
                    frontQueue, r, messageCallbackMatcher);
        }
        if (handler != null) {
            handler.removeCallbacks(r);
        }
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return sendMessageDelayed(messageOf(r), delayMillis);
    }

    public final boolean sendMessageDelayed(Message message, long delayMillis) {
        // Negative delays clamp to 0, then the delay becomes an absolute uptime, as enqueueMessage
        // expects. For example, a delay of 500 at uptime 10000 gives 10500.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        delayMillis += SystemClock.uptimeMillis();

        return this.enqueueMessage(message, delayMillis);
    }

    public final boolean post(Runnable r) {
        return sendMessageDelayed(messageOf(r), 0);
    }

    /**
     * Matches a buffered node to a runnable. With a null runnable, nodes with no message or no
     * callback match; otherwise the message's callback must equal the runnable.
     */
    static final com.bytedance.framwork.core.de.ha.u123c.uca6<DelayedMessage, Runnable> nodeCallbackMatcher =
            new com.bytedance.framwork.core.de.ha.u123c.uca6<DelayedMessage, Runnable>() {
                @Override
                public boolean ದ(DelayedMessage first, Runnable callback) {
                    if (callback == null) {
                        return first == null || first.message == null || first.message.getCallback() == null;
                    }

                    return !(first == null || first.message == null
                            || !callback.equals(first.message.getCallback()));
                }
            };

    /**
     * Same rule as nodeCallbackMatcher, applied to plain messages.
     */
    static final com.bytedance.framwork.core.de.ha.u123c.uca6<Message, Runnable> messageCallbackMatcher =
            new com.bytedance.framwork.core.de.ha.u123c.uca6<Message, Runnable>() {
                @Override
                public boolean ದ(Message first, Runnable callback) {
                    if (callback == null) {
                        return first == null || first.getCallback() == null;
                    }

                    return !(first == null
                            || !callback.equals(first.getCallback()));
                }
            };

    static class DelayedMessage {
        Message message;
        /**
         * Absolute uptime in milliseconds, not a delay.
         */
        long time;

        DelayedMessage(Message message, long time) {
            this.message = message;
            this.time = time;
        }
    }

    class PendingFlushRunnable implements Runnable {

        @Override
        public void run() {
            //首先转发前置消息
            flushFrontQueue();

            //然后发送延迟的消息
            drainDelayed();
        }

        void drainDelayed() {
            while (!delayedQueue.isEmpty()) {
                // Each node is resent with its stored absolute time, not a fresh delay.
                DelayedMessage node = delayedQueue.poll();
                if (handler != null) {
                    handler.sendMessageAtTime(node.message, node.time);
                }
            }
        }

        void flushFrontQueue() {
            while (!frontQueue.isEmpty()) {
                if (handler != null) {
                    handler.sendMessageAtFrontOfQueue(frontQueue.poll());
                }
            }
        }
    }

    class LooperThread extends HandlerThread {

        LooperThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();

            // Once the handler is set under the lock, a later enqueueMessage call sees it and
            // sends directly instead of queueing.
            synchronized (lock) {
                handler = new Handler();
            }

            // The flush runs as the first message on the new looper.
            handler.post(new PendingFlushRunnable());
            // onLooperPrepared never returns, so HandlerThread's own loop call after it is not
            // reached and the thread does not end by itself.
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable e) {
                    // keep the looper running after an uncaught exception
                }
            }
        }
    }
}
